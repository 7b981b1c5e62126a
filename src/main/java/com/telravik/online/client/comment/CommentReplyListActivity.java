/*
 * Shows one comment at the top of the screen with the list of replies to it, reusing
 * CommentListActivity's list handling in reply mode. It reads the comment and the poem from the
 * Intent and fills the header from the comment. It then points sId at the comment's own id, so the
 * reply request and the favourite lookup both use that id. New replies are posted through
 * showCommentDialog from the hint bar.
 */
package com.telravik.online.client.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.TokenApplication;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.widget.RoundImageView;
import com.telravik.online.poem.client.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 回复列表
 */
public class CommentReplyListActivity extends CommentListActivity implements View.OnClickListener {
	private RoundImageView roundImageView;
	private TextView nameTextView, contentTextView, timeTextView;
	private LinearLayout loding;
	private CommentBean commentBean;

	/**
	 * The "sid" extra is sent as well, but initData replaces sId with commentBean.getId() once the
	 * superclass setup has run.
	 */
	public static void startActivity(Context context, CommentBean commentBean, long sId, PoemBean poemBean) {
		Intent intent = new Intent(context, CommentReplyListActivity.class).putExtra("commentBean", commentBean).putExtra("sid", sId)
				.putExtra("poemBean", poemBean);
		context.startActivity(intent);

	}

	@Override
	public int bindLayout() {
		return R.layout.commentdetail;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// Set after super.initView returns, so anything the superclass sets up during initView
		// still sees the earlier value, while later loads run in reply mode.
		isReply = true;
		roundImageView = (RoundImageView) findViewById(R.id.roundImage);
		nameTextView = (TextView) findViewById(R.id.name);
		contentTextView = (TextView) findViewById(R.id.content);
		timeTextView = (TextView) findViewById(R.id.time);
		loding = (LinearLayout) findViewById(R.id.loading);
		// The loading view stays visible until initData has issued the first reply request.
		loding.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData(Context mContext) {
		// super.initData runs before the extras are read, so type and sId switch to the poem's
		// category and the comment's id only afterwards. The getCommentList call below uses the
		// new values.
		super.initData(mContext);
		commentBean = (CommentBean) getIntent().getSerializableExtra("commentBean");
		PoemBean poemBean = (PoemBean) getIntent().getSerializableExtra("poemBean");
		// Without both beans there is no header to show and no reply query to make, so the screen
		// closes.
		if (commentBean == null || poemBean == null) {
			AppManager.getAppManager().finishActivity();
			return;
		}
		type = poemBean.getCid();
		sId = commentBean.getId();
		action_title.setText(poemBean.getName());

		resumeInfo(commentBean);
		getCommentList(getContext(), mPage);
		loding.setVisibility(View.GONE);

	}

	/**
	 * The header shows the comment's time string as received, without reformatting.
	 */
	private void resumeInfo(CommentBean commentBean) {
		contentTextView.setText(commentBean.getContent());
		timeTextView.setText(commentBean.getTimes());
		nameTextView.setText(commentBean.getUsername());
		ImageLoderUtil.getIstance().load(roundImageView, commentBean.getTouxiang(), R.drawable.touxiang);
	}

	@Override
	public void initListener() {
		// All four hint views share this listener, but onClick reacts only to hint_action.
		hint_action.setOnClickListener(this);
		hint_ping.setOnClickListener(this);
		hint_share.setOnClickListener(this);
		hint_cang.setOnClickListener(this);
	}

	@Override
	public void resume() {
		refreshCang();
	}

	/**
	 * Uses the same category-keyed lookup as the list screen, but tests the comment id now held in
	 * sId.
	 */
	private void refreshCang() {
		Set<Long> set = TokenApplication.cang.get(type);
		if (set == null) {
			set = new HashSet<Long>();
		}
		TokenApplication.cang.put(type, set);

		if (set.contains(sId)) {// 已经收藏
			hint_cang.setImageResource(R.drawable.cang_light);
		} else {// 未收藏
			hint_cang.setImageResource(R.drawable.cang_normal);
		}
	}

	@Override
	public void destroy() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hint_action:// 评论
			showCommentDialog();
			break;
		default:
			break;
		}
	}

}
