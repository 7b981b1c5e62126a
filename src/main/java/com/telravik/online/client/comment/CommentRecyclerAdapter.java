/*
 * Draws each CommentBean as a row with avatar, name, friendly time and content, and reports taps
 * back through a single OnClickLisetener. Each row wires four tap targets and passes the same
 * number as both state and code, together with that row's bean: 1 for the whole row, 2 for the
 * like icon, 3 for the reply button and 4 for the report button. In reply mode the reply area of
 * every row is hidden.
 */
package com.telravik.online.client.comment;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class CommentRecyclerAdapter extends RecyclerView.Adapter {
	private List<CommentBean> data = new ArrayList<CommentBean>();
	private LayoutInflater inflater;
	private OnClickLisetener<CommentBean> lisenter;
	private boolean isReply = false;

	public List<CommentBean> getData() {
		return data;
	}

	/**
	 * Stores the given list itself rather than a copy. The caller must call notifyDataSetChanged,
	 * and later changes to that list appear on the next bind.
	 */
	public void setData(List<CommentBean> data) {
		this.data = data;
	}

	/**
	 * isReply is a boxed Boolean that is unboxed on assignment, so passing null throws a
	 * NullPointerException.
	 */
	public CommentRecyclerAdapter(Context context, Boolean isReply, OnClickLisetener<CommentBean> lisenter) {
		this.inflater = LayoutInflater.from(context);
		this.lisenter = lisenter;
		this.isReply = isReply;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflater.inflate(R.layout.parenting_item_comment, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final CommentBean bean = data.get(position);
		ViewHolder h = (ViewHolder) holder;
		String time = bean.getTimes();
		// A non-empty time string is parsed and reformatted by DateTimeTool. If that throws, the
		// error is printed and the raw string is shown unchanged.
		try {
			if(StringUtil.isVale(time)){
				time = DateTimeTool.formatFriendly(DateTimeTool.parseDate(time));	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// isReply is fixed at construction, so every row gets the same visibility for its reply
		// area.
		if (isReply) {
			h.reply_out.setVisibility(View.GONE);
		} else {
			h.reply_out.setVisibility(View.VISIBLE);
		}
		h.userNameTextView.setText(bean.getUsername());
		h.dateTextView.setText(time);
		h.contentTextView.setText(bean.getContent());
		ImageLoderUtil.getIstance().load(h.headImageView, bean.getTouxiang(), R.mipmap.touxiang);

		// Listeners are replaced on every bind, so a recycled holder reports the bean at its
		// current position, captured here as the final bean.
		h.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				lisenter.onClicked(1, 1, bean, false);
			}
		});

		// 赞
		h.btn_zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				lisenter.onClicked(2, 2, bean, false);
			}
		});
		// 回复
		h.btn_reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				lisenter.onClicked(3, 3, bean, false);
			}
		});

		// 举报
		h.btn_warming.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				lisenter.onClicked(4, 4, bean, false);
			}
		});

	}

	@Override
	public int getItemCount() {

		return data.size();
	}

	private class ViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout layout;
		private RoundImageView headImageView;
		private TextView userNameTextView, dateTextView, contentTextView, btn_reply,  btn_warming;
		private ImageView btn_zan;
		private LinearLayout reply_out;

		public ViewHolder(View view) {
			super(view);
			layout = (LinearLayout) view.findViewById(R.id.layout);
			headImageView = (RoundImageView) view.findViewById(R.id.avatar);
			userNameTextView = (TextView) view.findViewById(R.id.name);
			dateTextView = (TextView) view.findViewById(R.id.time);
			contentTextView = (TextView) view.findViewById(R.id.tv_content);
			reply_out = (LinearLayout) view.findViewById(R.id.reply_out);
			
			btn_zan = (ImageView) view.findViewById(R.id.btn_zan);
			btn_reply = (TextView) view.findViewById(R.id.btn_reply);
			// The report button is looked up by the btn_jubao id.
			btn_warming = (TextView) view.findViewById(R.id.btn_jubao);
		
		}

	}
}
