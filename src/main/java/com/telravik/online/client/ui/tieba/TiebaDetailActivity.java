/*
 * Shows one post (avatar, name, time, text, image grid) above the inherited comment list, and lets
 * the user comment, open all comments, preview images and toggle a favourite. startActivity packs
 * the post, a PoemBean and a refresh flag into the intent, and initData reads them back. initData
 * then paints the intent copy through resumeInfo. When the flag is set, getStory fetches the post
 * again and a usable reply replaces tiebaBean and repaints. Favourite state lives in the shared
 * TokenApplication.cang map keyed by type, and refreshCang reads it on resume and after a toggle.
 * initView must run before initData, because initData writes to the views that initView finds.
 */
package com.telravik.online.client.ui.tieba;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.TokenApplication;
import com.telravik.online.client.adapter.AlbumGrideViewAdapter;
import com.telravik.online.client.album.upload.AlbunPreviewActivity;
import com.telravik.online.client.bean.BaseBean;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.TiebaBean;
import com.telravik.online.client.comment.CommentListActivity;
import com.telravik.online.client.comment.CommentMoreListActivity;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ModelResponse;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.widget.CustomGridView;
import com.telravik.online.client.widget.RoundImageView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TiebaDetailActivity extends CommentListActivity implements
		View.OnClickListener {
	/**
	 * Post being shown; starts as the intent copy and is replaced by a successful getStory result,
	 * so image previews and collection calls use the latest version.
	 */
	private TiebaBean tiebaBean;
	private RoundImageView roundImageView;
	private TextView nameTextView, contentTextView, timeTextView;
	private CustomGridView gridView;
	private AlbumGrideViewAdapter grideViewAdapter = null;
	/**
	 * Add and remove favourite buttons; refreshCang keeps exactly one of them visible.
	 */
	private Button hasButton, has_cancelButton;
	/**
	 * Loading overlay, visible from initView until initData ends and again while getStory is in
	 * flight.
	 */
	private LinearLayout loding;

	/**
	 * The extra keys here must match those read in initData; isFresh travels as "flag" and asks
	 * initData to reload the post from the server.
	 */
	public static void startActivity(Context packageContext,
			TiebaBean tiebaBean, PoemBean poemBean, boolean isFresh) {
		Intent intent = new Intent(packageContext, TiebaDetailActivity.class)
				.putExtra("tiebaBean", tiebaBean)
				.putExtra("poemBean", poemBean).putExtra("flag", isFresh);
		packageContext.startActivity(intent);
	}

	@Override
	public int bindLayout() {
		return R.layout.tiebadetail;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		isCourse = false;
		roundImageView = (RoundImageView) findViewById(R.id.roundImage);
		nameTextView = (TextView) findViewById(R.id.name);
		contentTextView = (TextView) findViewById(R.id.content);
		timeTextView = (TextView) findViewById(R.id.time);
		gridView = (CustomGridView) findViewById(R.id.gridView);
		grideViewAdapter = new AlbumGrideViewAdapter(this, true);
		gridView.setAdapter(grideViewAdapter);
		loding = (LinearLayout)findViewById(R.id.loading);
		loding.setVisibility(View.VISIBLE);
		hasButton = (Button) findViewById(R.id.hasBt);
		has_cancelButton = (Button) findViewById(R.id.has_cancel);
	}

	@Override
	public void resume() {
		// Runs on every resume, so the favourite controls are re-read from the shared cang map
		// each time the screen comes back.
		refreshCang();
	}

	@Override
	public void destroy() {

	}

	private boolean isFresh = false;

	@Override
	public void initData(Context mContext) {
		super.initData(mContext);
		tiebaBean = (TiebaBean) getIntent().getSerializableExtra("tiebaBean");
		poemBean = (PoemBean) getIntent().getSerializableExtra("poemBean");
		isFresh = getIntent().getBooleanExtra("flag", false);
		// Without a post there is nothing to show, so AppManager is asked to finish the activity
		// and no view or request is touched.
		if (tiebaBean == null) {
			AppManager.getAppManager().finishActivity();
			return;
		}
		// type and sId are inherited fields that key the favourite lookup in refreshCang and are
		// passed to the comment, collection and comment-list calls.
		type = poemBean.getCid();
		sId = tiebaBean.getId();
		action_title.setText(poemBean.getName());
		// The intent copy is painted first, so the post is visible even when the refresh below
		// fails.
		resumeInfo(tiebaBean);
		if (isFresh) {
			getStory(tiebaBean);
		}
		getCommentList(getContext(), mPage);
		// Hidden right after the requests are started, not when they answer; getStory shows it
		// again for its own duration.
		loding.setVisibility(View.GONE);
	}

	private void resumeInfo(TiebaBean tiebaBean) {
		contentTextView.setText(tiebaBean.getStr());
		timeTextView.setText(tiebaBean.getTimes());
		nameTextView.setText(tiebaBean.getUsername());
		ImageLoderUtil.getIstance().load(roundImageView,
				tiebaBean.getTouxiang(), R.drawable.touxiang);
		// Replaces the grid's images; runs again after a refresh so the grid follows the new bean.
		grideViewAdapter.setData(tiebaBean.getImageBeans());
		grideViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void initListener() {
		hint_action.setOnClickListener(this);
		hint_ping.setOnClickListener(this);
		hint_share.setOnClickListener(this);
		hint_cang.setOnClickListener(this);
		hasButton.setOnClickListener(this);
		has_cancelButton.setOnClickListener(this);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pose,
					long arg3) {
				// The tapped position is handed over together with the image list of the current
				// bean.
				AlbunPreviewActivity.startActivity(getContext(),
						tiebaBean.getImageBeans(), pose);
				PageAnimationUtil.right_left(getContext());
			}
		});
	}

	/**
	 * Example: if cang maps type to {5, 9} and sId is 9, the light icon and cancel button show;
	 * with sId 7, the normal icon and add button show.
	 */
	private void refreshCang() {
		Set<Long> set = TokenApplication.cang.get(type);
		if (set == null) {
			set = new HashSet<Long>();
		}
		// Stores a new empty set for a type seen for the first time; for an existing set it writes
		// back the same object.
		TokenApplication.cang.put(type, set);
		if (set.contains(sId)) {
			hint_cang.setImageResource(R.drawable.cang_light);
			has_cancelButton.setVisibility(View.VISIBLE);
			hasButton.setVisibility(View.GONE);
		} else {
			hint_cang.setImageResource(R.drawable.cang_normal);
			has_cancelButton.setVisibility(View.GONE);
			hasButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hint_action:
			showCommentDialog();
			break;
		case R.id.hint_ping:
			CommentMoreListActivity.startActivity(getContext(), poemBean, sId,
					false);
			PageAnimationUtil.right_left(getContext());
			break;
		case R.id.hasBt:
		case R.id.has_cancel:
		case R.id.hint_cang:
			// All three controls share one path and are made unclickable until the callback
			// answers, so a second tap cannot start another request meanwhile. Action 1 re-enables
			// them and action 2 re-reads the favourite state.
			if (dialog()) {
				has_cancelButton.setClickable(false);
				hasButton.setClickable(false);
				hint_cang.setClickable(false);
				collection(getContext(), sId, type, "", tiebaBean.getStr(),
						new OnClickLisetener<BaseBean>() {

							@Override
							public void onClicked(int action, int size,
									BaseBean bean, boolean addAndDel) {
								if (action == 1) {
									has_cancelButton.setClickable(true);
									hasButton.setClickable(true);
									hint_cang.setClickable(true);
								} else if (action == 2) {
									refreshCang();
								}
							}

						});
			}
			break;

		default:
			break;
		}

	}
	
	/**
	 * Reloads the post by its id and the PoemBean's cid. Only a successful reply with a non-null
	 * result replaces tiebaBean and repaints the views.
	 */
	public void getStory(final TiebaBean bean) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", bean.getId());
		map.put("stype", poemBean.getCid());
		loding.setVisibility(View.VISIBLE);
		HttpGetMethod.getInstance().getData(
				getContext(),
				"http://203.0.113.1:8080/mamababy_tieba_poem",
				"/tieba/getStory", map,
				new HttpResultInterface() {

					@Override
					public void onHttpSuccess(String result, int code) {
						loding.setVisibility(View.GONE);
						// Parsing only happens for code 1 with a non-empty body. A code of 0 or
						// less, or a null result, leaves the bean from the intent on screen.
						if (code == 1 && StringUtil.isVale(result)) {
							Gson gson = new Gson();
							ModelResponse<TiebaBean> response = gson.fromJson(
									result,
									new TypeToken<ModelResponse<TiebaBean>>() {
									}.getType());
							// The body's own code must also be positive; a transport code of 1
							// alone does not apply the result.
							if (response.getCode() > 0) {
								TiebaBean resultBean = response.getResult();
								if (resultBean != null) {
									tiebaBean = resultBean;
									resumeInfo(tiebaBean);
								}
							}
						}
					}
				});
	}
}
