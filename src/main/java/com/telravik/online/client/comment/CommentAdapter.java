/*
 * ListView adapter that turns a list of CommentBean into comment rows for CommentListActivity.
 * getView inflates or recycles a row, caches its child views in a ViewHolder, fills in the name,
 * formatted time, content and avatar, and binds four click targets. All four report to one
 * OnClickLisetener, with the state and code set to 1 for a row tap, 2 for the like button, 3 for
 * reply and 4 for report. The isReply flag given at construction hides the reply section of every
 * row.
 */
package com.telravik.online.client.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.client.impl.OnClickLisetener;
import com.common.client.util.DateTimeTool;
import com.common.client.util.ImageLoderUtil;
import com.common.client.util.StringUtil;
import com.common.client.widget.RoundImageView;
import com.dalvetra.ai.book.literature.ui.comment.CommentBean;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章评论
 *
 */
public class CommentAdapter extends BaseAdapter {

    /**
     * When true, every row hides reply_out, so a reply list shows no reply area.
     */
    private boolean isReply = false;
    /**
     * Starts empty, so getCount is 0 until setData is called; setData swaps the list reference and
     * the caller must then call notifyDataSetChanged.
     */
    private List<CommentBean> data = new ArrayList<>();

    /**
     * Leaves inflater and the listener unset; only the three-argument constructor prepares what
     * getView needs.
     */
    public CommentAdapter() {
        super();
    }

    private OnClickLisetener<CommentBean> lisenter;
    private LayoutInflater inflater;

    public CommentAdapter(Context con, boolean flag, OnClickLisetener<CommentBean> lisenter) {
        super();
        this.isReply = flag;
        this.lisenter = lisenter;
        inflater = LayoutInflater.from(con);
    }

    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow row order rather than a particular comment.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it and store the holder as its tag. A
        // recycled row reuses the holder and skips every findViewById.
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = inflater.inflate(R.layout.parenting_item_comment, null);
            holder.layout = (LinearLayout) contentView.findViewById(R.id.layout);
            holder.headImageView = (RoundImageView) contentView.findViewById(R.id.avatar);
            holder.userNameTextView = (TextView) contentView.findViewById(R.id.name);
            holder.dateTextView = (TextView) contentView.findViewById(R.id.time);
            holder.contentTextView = (TextView) contentView.findViewById(R.id.tv_content);
            holder.reply_out = (LinearLayout) contentView.findViewById(R.id.reply_out);
            holder.btn_zan = (ImageView) contentView.findViewById(R.id.btn_zan);
            holder.btn_reply = (TextView) contentView.findViewById(R.id.btn_reply);
            holder.btn_warming = (TextView) contentView.findViewById(R.id.btn_jubao);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        // Kept final so the click listeners below capture the comment for this position.
        final CommentBean bean = data.get(position);
        String time = bean.getTimes();
        // Reformats the time only when StringUtil.isVale accepts it; if parsing throws, the raw
        // string from getTimes is shown unchanged.
        try {
            if (StringUtil.isVale(time)) {
                time = (DateTimeTool.formatFriendly(DateTimeTool.parseDate(time)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every bind, because a recycled row may carry any earlier visibility.
        if (isReply) {
            holder.reply_out.setVisibility(View.GONE);
        } else {
            holder.reply_out.setVisibility(View.VISIBLE);
        }
        holder.userNameTextView.setText(bean.getUsername());
        holder.dateTextView.setText(time);
        holder.contentTextView.setText(bean.getContent());
        ImageLoderUtil.getIstance().load(holder.headImageView, bean.getTouxiang(), R.mipmap.touxiang);
        // Listeners are replaced on each bind, so a recycled row reports the bean now shown
        // instead of the one it first held.
        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lisenter.onClicked(1, 1, bean, false);
            }
        });
        holder.btn_zan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lisenter.onClicked(2, 2, bean, false);
            }
        });
        holder.btn_reply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lisenter.onClicked(3, 3, bean, false);
            }
        });
        holder.btn_warming.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lisenter.onClicked(4, 4, bean, false);
            }
        });
        return contentView;
    }

    /**
     * Holds the child views of one inflated row, so rebinding avoids new lookups.
     */
    class ViewHolder {
        private LinearLayout layout, reply_out;
        private RoundImageView headImageView;
        private TextView userNameTextView;
        private TextView dateTextView, btn_reply, btn_warming;
        private ImageView btn_zan;
        private TextView contentTextView;
    }
}
