/*
 * Shows the full, paged comment list for one poem whose PoemBean and story id arrive through the
 * launch Intent. initView reads the extras and builds the CommentAdapter, and initData loads page
 * 1 and hooks up pull-to-refresh and load-more. Every load goes through getCommentList, which
 * replaces or appends rows in mData and decides whether more pages can be pulled. The row callback
 * sends taps on a comment to the reply list, or to the like and report handlers, which first
 * require a login through dialog(). On resume the favourite icon is refreshed from the shared
 * TokenApplication.cang map, keyed by the poem's category id.
 */
package com.telravik.online.client.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.TokenApplication;
import com.telravik.online.client.bean.BaseBean;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.UserBean;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.util.UploadUtil;
import com.telravik.online.client.widget.XListView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommentMoreListActivity extends BaseActivity implements View.OnClickListener {
	private TextView hint_action, reply_title, hitNumTextView;
	private ImageView hint_ping, hint_share, hint_cang;
	private LinearLayout loding;
	private XListView listView;
	// 数据列表
	private List<CommentBean> mData = new ArrayList<CommentBean>();
	/**
	 * Holds only the rows of the most recent response. It is cleared before every request, so
	 * after a failed or empty reply it has size 0, which stops onLoadMore from advancing and
	 * switches further loading off.
	 */
	private List<CommentBean> resultData = new ArrayList<CommentBean>();
	/**
	 * One-based page number sent as "page". It is reset to 1 on refresh and after the comment
	 * dialog reports back, and incremented on load-more.
	 */
	private int mPage = 1;
	/**
	 * Category id from poemBean.getCid(). It is sent as "stype", picks the server domain and is
	 * the key into TokenApplication.cang.
	 */
	private int type;
	private long sId;
	private PoemBean poemBean;

	// 判断是回复列表
	private boolean isReply = false;
	/**
	 * Passed to UploadUtil.getDomainByType and to the comment dialog, so course content can be
	 * fetched from and posted to a different domain.
	 */
	private boolean isCourse = false;
	// 评论适配器
	private CommentAdapter commentAdapter;
	/** 评论输入框 **/
	private CommentDialog commentDialog;

	private View noDataView;

	/**
	 * These extra keys must match the ones initView reads; a missing poemBean or a sid of 0 makes
	 * the new screen finish at once.
	 */
	public static void startActivity(Context context, PoemBean poemBean, long sId, boolean isCourse) {
		Intent intent = new Intent(context, CommentMoreListActivity.class).putExtra("sid", sId)
				.putExtra("poemBean", poemBean).putExtra("isCourse", isCourse);
		context.startActivity(intent);

	}

	@Override
	public int bindLayout() {
		return R.layout.commentmore;
	}

	@Override
	public void initView(View view) {
		action_fav.setVisibility(View.GONE);
		action_share.setVisibility(View.GONE);
		listView = (XListView) findViewById(R.id.listview);
		listView.setPullLoadEnable(true);
		loding = (LinearLayout) findViewById(R.id.loading);
		loding.setVisibility(View.GONE);
		noDataView = (View) findViewById(R.id.iv_no_data);
		reply_title = (TextView) findViewById(R.id.reply_title);

		hint_action = (TextView) findViewById(R.id.hint_action);
		hint_ping = (ImageView) findViewById(R.id.hint_ping);
		hitNumTextView = (TextView) findViewById(R.id.ping_num);
		hint_cang = (ImageView) findViewById(R.id.hint_cang);
		hint_share = (ImageView) findViewById(R.id.hint_share);

		// The like, count, share and favourite icons are hidden but keep their layout space, so
		// only the comment prompt remains usable.
		hint_ping.setVisibility(View.INVISIBLE);
		hitNumTextView.setVisibility(View.INVISIBLE);
		hint_share.setVisibility(View.INVISIBLE);
		hint_cang.setVisibility(View.INVISIBLE);

		poemBean = (PoemBean) getIntent().getSerializableExtra("poemBean");
		sId = getIntent().getLongExtra("sid", 0);
		isCourse = getIntent().getBooleanExtra("isCourse", false);
		// With no poem, or with the default sid of 0, there is nothing to query, so the activity
		// closes and returns before the adapter is built.
		if (poemBean == null || sId == 0) {
			AppManager.getAppManager().finishActivity();
			return;
		}
		type = poemBean.getCid();
		action_title.setText(poemBean.getName());
		reply_title.setText(R.string.comment_all);
		if (isReply) {
			hint_action.setText(R.string.comment_reply_hit);
		} else {
			hint_action.setText(R.string.comment_hit);
		}

		// Rows report taps by code: 1 (the row) and 3 (the reply count) open the reply list for
		// that comment, while 2 (like) and 4 (report) run only when dialog() confirms a logged-in
		// user.
		commentAdapter = new CommentAdapter(this, isReply, new OnClickLisetener<CommentBean>() {
			@Override
			public void onClicked(int state, int code, CommentBean object, boolean canceled) {
				if (code == 1) {// 回复
					// 跳到回复活动
					if (!isReply)
						CommentReplyListActivity.startActivity(getContext(), object, sId, poemBean);
					PageAnimationUtil.right_left(getContext());
				} else if (code == 2) {// 赞
					if (dialog())
						comment(getContext(), object);
				} else if (code == 3) {// 回复数
					if (!isReply)
						CommentReplyListActivity.startActivity(getContext(), object, sId, poemBean);
				} else if (code == 4) {// 举报
					if (dialog())
						comment_report(getContext(), object);
				}
			}
		});
		listView.setAdapter(commentAdapter);

	}

	@Override
	public void initData(final Context mContext) {
		// The first page is requested before the listeners are attached, while mPage is still 1.
		getCommentList(mContext);
		// 设置监听事件
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Refresh restarts at page 1 and re-enables load-more, because an earlier short
				// page may have switched it off.
				mPage = 1;
				listView.setPullLoadEnable(true);
				getCommentList(mContext);
			}

			@Override
			public void onLoadMore() {
				// Advances the page only if the last response yielded rows that pass
				// CollectionUtil.isValid; otherwise the load-more gesture sends no request.
				if (CollectionUtil.isValid(resultData)) {
					mPage++;
					getCommentList(mContext);
				}
			}
		});

	}

	/**
	 * Builds the request from mPage, sId and type and picks the comment or reply endpoint by
	 * isReply. For example, page 1 returns 10 rows, so mData has 10 and load-more stays on. Page 2
	 * returns 4, so mData grows to 14, and since resultData holds 4, which is under 10, the "no
	 * more" toast shows and load-more is turned off.
	 */
	public void getCommentList(Context context) {

		// 评论数据
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("page", mPage);
		map.put("sid", sId);
		map.put("stype", type);

		String method = "/comment/getStoryByTypeAndPage";
		if (isReply) {
			method = "/reply/getStoryByTypeAndPage";
		}
		// Cleared before the request so that a response with no rows leaves it empty, and the size
		// check below treats that as the last page.
		resultData.clear();

		String domain = UploadUtil.getDomainByType(type, isCourse);

		HttpGetMethod.getInstance().getData(getContext(), domain, method, map, new HttpResultInterface() {
			@Override
			public void onHttpSuccess(String str, int code) {
				// Stops both the refresh and the load-more indicators before the body is parsed,
				// whatever the result code.
				onLoad();
				if (code == 1) {// 结果成功
					if (StringUtil.isVale(str)) {// 判断有数据
						ListResponse<CommentBean> response = new Gson().fromJson(str,
								new TypeToken<ListResponse<CommentBean>>() {
								}.getType());
						// Rows are used only when the transport code is 1 and the parsed response
						// code is positive.
						if (response.getCode() > 0) {
							List<CommentBean> listTemp = response.getResult();
							if (CollectionUtil.isValid(listTemp)) {// 判断有数据
								// 下拉刷新
								if (mPage == 1) {
									// A page-1 load replaces the list, and later pages are
									// appended.
									mData.clear();
								}
								mData.addAll(listTemp);
								resultData = listTemp;
							}
						}
					}
				}
				// A page of fewer than 10 rows counts as the last one. The toast appears only
				// while paging, not on the first load.
				if (resultData.size() < 10) {
					if (mPage > 1) {
						ToastTool.toastMessage(getContext(), "没有更多内容了");
					}
					onLoaded();
					listView.setPullLoadEnable(false);
				}
				// With no rows at all, the list stays visible and the no-data image is shown. The
				// adapter receives mData only when it has rows.
				if (CollectionUtil.isValid(mData)) {
					listView.setVisibility(View.VISIBLE);
					noDataView.setVisibility(View.GONE);
					commentAdapter.setData(mData);
				} else {

					listView.setVisibility(View.VISIBLE);
					noDataView.setVisibility(View.VISIBLE);

				}
				commentAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 评论
	 */
	public void comment(Context context, CommentBean bean) {

	}

	/**
	 * 举报
	 */
	public void comment_report(Context context, CommentBean bean) {

	}

	/**
	 * The dialog is built once, on the first tap by a logged-in user, and then reused, so it keeps
	 * the user, sId, type and isReply from that first call. Its callback reloads from page 1 so
	 * the list reflects the posted comment.
	 */
	protected void showCommentDialog() {
		if (dialog()) {
			if (commentDialog == null) {
				UserBean userBean = UserBean.getUser(mApplication);
				commentDialog = new CommentDialog(this, sId, type, userBean, isReply,
						new OnClickLisetener<BaseBean>() {
							@Override
							public void onClicked(int state, int code, BaseBean object, boolean canceled) {
								mPage = 1;
								getCommentList(getContext());
							}
						}, isCourse);
			}
			commentDialog.show();
		}

	}

	@Override
	public void initListener() {
		// All four hint views get this listener, but onClick acts only on hint_action.
		hint_action.setOnClickListener(this);
		hint_ping.setOnClickListener(this);
		hint_share.setOnClickListener(this);
		hint_cang.setOnClickListener(this);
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

	@Override
	public void resume() {
		refreshCang();
	}

	/**
	 * Makes sure TokenApplication.cang holds a set for this category, storing a new empty one if
	 * none exists, then lights the favourite icon when sId is in that set.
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

	/**
	 * Runs after every response. It ends both indicators and stamps the refresh time; onLoaded is
	 * used instead of it once the last page is reached.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * 加载完毕
	 */
	private void onLoaded() {
		listView.stopRefresh();
		listView.stopLoaded();
		listView.setRefreshTime("刚刚");
	}

	/** 加载登录框 **/
	public boolean dialog() {
		// Returns false and starts the login flow when no user is logged in. The login callback is
		// empty, so the caller's action is not retried after login.
		boolean canInput = true;
		if (!UserBean.isLogin(mApplication)) {
			ToastTool.toastMessage(getContext(), R.string.login_please);
			canInput = false;
			login(new OnClickLisetener<BaseBean>() {
				@Override
				public void onClicked(int state, int code, BaseBean object, boolean canceled) {
				}
			});
		}
		return canInput;
	}

}
