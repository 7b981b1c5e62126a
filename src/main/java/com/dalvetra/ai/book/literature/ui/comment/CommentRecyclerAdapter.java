/*
 * Binds comment rows into a RecyclerView and reports taps on each row to one OnClickLisetener.
 * Each tap carries a type code from 1 to 4, for the row body, btn_zan, btn_reply and btn_jubao.
 * The owner supplies the list through setData and then calls notifyDataSetChanged; the adapter
 * reads that list by reference and never changes it. In reply mode the reply_out section of every
 * row is hidden.
 */
package com.dalvetra.ai.book.literature.ui.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetra.ai.book.literature.R;
import com.common.client.impl.OnClickLisetener;
import com.common.client.util.DateTimeTool;
import com.common.client.util.ImageLoderUtil;
import com.common.client.util.StringUtil;
import com.common.client.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentRecyclerAdapter extends RecyclerView.Adapter<CommentRecyclerAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 before the first setData.
     */
    private List<CommentBean> data = new ArrayList<>();
    private OnClickLisetener<CommentBean> lisenter;
    private boolean isReply = false;

    /**
     * isReply is a boxed Boolean unboxed into the field, so passing null throws
     * NullPointerException.
     */
    public CommentRecyclerAdapter(Context context, Boolean isReply, OnClickLisetener<CommentBean> lisenter) {
        this.inflater = LayoutInflater.from(context);
        this.lisenter = lisenter;
        this.isReply = isReply;
    }

    public List<CommentBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself rather than a copy; later changes to it show once the caller
     * notifies the adapter.
     */
    public void setData(List<CommentBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.parenting_item_comment, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CommentBean bean = data.get(position);
        setViewData(holder, bean, position);
    }

    /**
     * time keeps the raw string unless StringUtil.isVale accepts it and both parsing and friendly
     * formatting succeed. Any exception leaves the raw value shown.
     */
    private void setViewData(ViewHolder holder, final CommentBean bean, int position) {
        String time = bean.getTimes();
        try {
            if (StringUtil.isVale(time)) {
                time = DateTimeTool.formatFriendly(DateTimeTool.parseDate(time));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isReply) {
            holder.reply_out.setVisibility(View.GONE);
        } else {
            holder.reply_out.setVisibility(View.VISIBLE);
        }
        holder.userNameTextView.setText(bean.getUsername());
        holder.dateTextView.setText(time);
        holder.contentTextView.setText(bean.getContent());
        ImageLoderUtil.getIstance().load(holder.headImageView, bean.getTouxiang(), R.mipmap.touxiang);

        // Listeners are set again on every bind, so a recycled holder reports the bean it now
        // shows. The first argument repeats the type code rather than the row position, and the
        // activity's listener reads only type and bean.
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
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * Looks up the row views once per inflation; btn_warming is bound to the btn_jubao id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private RoundImageView headImageView;
        private TextView userNameTextView;
        private TextView dateTextView;
        private TextView contentTextView;
        private LinearLayout reply_out;
        private ImageView btn_zan;
        private TextView btn_reply;
        private TextView btn_warming;

        public ViewHolder(View view) {
            super(view);
            layout= (LinearLayout) view.findViewById(R.id.layout);
            headImageView= (RoundImageView) view.findViewById(R.id.avatar);
            userNameTextView= (TextView) view.findViewById(R.id.name);
            dateTextView= (TextView) view.findViewById(R.id.time);
            contentTextView= (TextView) view.findViewById(R.id.tv_content);
            reply_out=view.findViewById(R.id.reply_out);
            btn_zan=view.findViewById(R.id.btn_zan);
            btn_reply=view.findViewById(R.id.btn_reply);
            btn_warming=view.findViewById(R.id.btn_jubao);
        }
    }
}
