/*
 * Renders a list of CommentBean rows into the parenting_item_comment layout and routes every tap
 * on a row back to one listener. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag, then rebinds the name, a reformatted time, the content and the avatar for that
 * position. The row body, like button, reply button and report button each call the listener with
 * a fixed code (1 to 4) and the row's bean. The list is handed in through setData, and the caller
 * must then call notifyDataSetChanged.
 */
package com.dalvetra.ai.book.literature.ui.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.R;
import com.common.client.impl.OnClickLisetener;
import com.common.client.util.DateTimeTool;
import com.common.client.util.ImageLoderUtil;
import com.common.client.util.StringUtil;
import com.common.client.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Receives row actions; the code is passed as both position and type (1 row body, 2 like, 3
     * reply, 4 report), so position is not the list index.
     */
    private OnClickLisetener<CommentBean> lisenter;
    /**
     * Live list backing the adapter; getData returns this same reference and setData swaps it
     * without copying.
     */
    private List<CommentBean> data = new ArrayList<>();
    /**
     * True when the rows are replies; then the reply_out section is hidden in every row.
     */
    private boolean isReply = false;

    public CommentAdapter() {
    }

    public CommentAdapter(Context context, boolean isReply, OnClickLisetener<CommentBean> lisenter) {
        this.isReply = isReply;
        this.lisenter = lisenter;
        inflater = LayoutInflater.from(context);
    }

    public List<CommentBean> getData() {
        return data;
    }

    /**
     * Only replaces the reference; the list redraws after the caller calls notifyDataSetChanged,
     * as CommentListActivity does after each fetch.
     */
    public void setData(List<CommentBean> data) {
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The position doubles as the id, so ids do not follow a comment when setData changes the
     * order.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up child views only for a fresh row; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.parenting_item_comment, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.headImageView = (RoundImageView) convertView.findViewById(R.id.avatar);
            holder.userNameTextView = (TextView) convertView.findViewById(R.id.name);
            holder.dateTextView = (TextView) convertView.findViewById(R.id.time);
            holder.contentTextView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.reply_out = (LinearLayout) convertView.findViewById(R.id.reply_out);

            holder.btn_zan = (ImageView) convertView.findViewById(R.id.btn_zan);
            holder.btn_reply = (TextView) convertView.findViewById(R.id.btn_reply);
            holder.btn_warming = (TextView) convertView.findViewById(R.id.btn_jubao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //评论列表
        final CommentBean bean = data.get(position);
        // The raw server string is shown as a fallback: it is replaced by the formatFriendly
        // result only if StringUtil.isVale accepts it and parsing succeeds, otherwise any
        // exception is printed and the original text stays.
        String times = bean.getTimes();
        try {
            if (StringUtil.isVale(times)) {
                Date date = DateTimeTool.parseDate(times);
                times = DateTimeTool.formatFriendly(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set in both branches because a recycled row keeps whatever visibility it had before.
        if (isReply) {
            holder.reply_out.setVisibility(View.GONE);
        } else {
            holder.reply_out.setVisibility(View.VISIBLE);
        }
        holder.userNameTextView.setText(bean.getUsername());
        holder.dateTextView.setText(times);
        holder.contentTextView.setText(bean.getContent());
        ImageLoderUtil.getIstance().load(holder.headImageView, bean.getTouxiang(), R.mipmap.touxiang);

        // Listeners are replaced on each bind so a recycled row reports the bean captured for its
        // current position, not the one it first showed.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisenter.onClicked(1, 1, bean, false);
            }
        });
        holder.btn_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisenter.onClicked(2, 2, bean, false);
            }
        });
        holder.btn_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisenter.onClicked(3, 3, bean, false);
            }
        });
        holder.btn_warming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisenter.onClicked(4, 4, bean, false);
            }
        });
        return convertView;
    }

    /**
     * Caches child views of one inflated row so getView skips findViewById on reuse.
     */
    class ViewHolder {
        private LinearLayout layout;
        private RoundImageView headImageView;
        private TextView userNameTextView, dateTextView, contentTextView;
        private LinearLayout reply_out;
        private ImageView btn_zan;
        private TextView btn_reply, btn_warming;
    }

}
