/*
 * Lists posts of one fixed category page by page in a pull-to-refresh list, opening the detail
 * screen on a tap and the submit screen from the title bar. Every onResume resets to page 1 and
 * calls getStoryList, which first shows the cached page-1 response, then requests the page and
 * either replaces (page 1) or extends mData. mPage, mData and resultData are shared between the
 * list listener and the request callback. resultData holds the last page fetched and decides both
 * whether load-more may advance and when pull-load is switched off. The list listener is attached
 * in initData, after initView has created listView.
 */
package com.telravik.online.client.ui.tieba;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telravik.online.client.BaseFragment;
import com.telravik.online.client.adapter.TiebaListAdapter;
import com.telravik.online.client.album.upload.TiebaSubmitActivity;
import com.telravik.online.client.bean.HomeBean;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.TiebaBean;
import com.telravik.online.client.bean.UserBean;
import com.telravik.online.client.constant.DataConst;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.widget.XListView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class TiebaFragment extends BaseFragment implements View.OnClickListener {

	private XListView listView;
	private TiebaListAdapter adapter;
	private ImageView noDataView;
	/**
	 * Page to request next; reset to 1 by refresh and onResume, incremented by load-more.
	 */
	private int mPage = 1;
	/**
	 * Everything loaded so far across pages; the adapter is pointed at it after each successful
	 * reply.
	 */
	private List<TiebaBean> mData = null;
	/**
	 * Items of the most recent page only; emptied whenever a request starts.
	 */
	private List<TiebaBean> resultData = new ArrayList<TiebaBean>();

	@Override
	public int bindLayout() {
		return R.layout.fragment_tieba;
	}

	@Override
	public void initView(View view) {
		mData = new ArrayList<TiebaBean>();
		action_back.setVisibility(View.INVISIBLE);
		action_title.setText(R.string.tab_title_03);
		action_fav.setVisibility(View.GONE);
		action_share.setVisibility(View.GONE);

		noDataView = (ImageView) $(R.id.iv_no_data);
		listView = (XListView) $(R.id.listview);
		listView.setPullLoadEnable(true);
		adapter = new TiebaListAdapter(getContext(),
				new OnClickLisetener<TiebaBean>() {

					@Override
					public void onClicked(int action, int size,
							TiebaBean baseBean, boolean addAndDel) {
						// Posts open with the refresh flag false, so the detail screen shows the
						// list copy without refetching it.
						TiebaDetailActivity.startActivity(
								getContext(),
								baseBean,
								new PoemBean(res
										.getString(R.string.tab_title_03),
										51), false);
						PageAnimationUtil.right_left(getContext());
					}
				});
		listView.setAdapter(adapter);

	}

	@Override
	public void initData(final Context mContext) {
		listView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				mPage = 1;
				// Re-enables pull-load, since a short last page may have switched it off.
				listView.setPullLoadEnable(true);
				getStoryList(mContext);
			}

			@Override
			public void onLoadMore() {
				// Advances only when CollectionUtil.isValid accepts the previous page, so after a
				// failed reply the page number stays put.
				if (CollectionUtil.isValid(resultData)) {
					mPage++;
					getStoryList(mContext);
				}
			}
		});
	}

	private void getStoryList(final Context context) {
		// Cleared before the request, so a failed reply leaves it empty, which the size check in
		// the callback treats as the end of the list.
		resultData.clear();
		// Page 1 shows the cached copy at once; with no readable cache the adapter gets an empty
		// list until the reply arrives.
		if (mPage == 1) {
			List<TiebaBean> cacheDatas = new ArrayList<TiebaBean>();
			if (mApplication.isReadDataCache(DataConst.CACHE_TIEBA_LIST_ONE
					+ "_" + 1)) {
				ListResponse<TiebaBean> responses = (ListResponse<TiebaBean>) mApplication
						.readObject(DataConst.CACHE_TIEBA_LIST_ONE + "_" + 1);
				if (responses != null
						&& CollectionUtil.isValid(responses.getResult())) {
					cacheDatas.addAll(responses.getResult());
				}
			}
			adapter.setData(cacheDatas);
			adapter.notifyDataSetChanged();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("stype", 51);
		map.put("city", 1);
		map.put("page", mPage);
		HttpGetMethod.getInstance().getData(getContext(),
				"http://203.0.113.1:8080/mamababy_tieba_poem",
				"/tieba/getStoryByTypeAndPage", map,
				new HttpResultInterface() {

					@Override
					public void onHttpSuccess(String result, int code) {
						onLoad();
						if (code == 1 && StringUtil.isVale(result)) {
							Gson gson = new Gson();
							ListResponse<TiebaBean> response = gson
									.fromJson(
											result,
											new TypeToken<ListResponse<TiebaBean>>() {
											}.getType());
							if (response.getCode() > 0) {
								List<TiebaBean> resultBeans = response
										.getResult();
								// Page 1 starts the list over once it has arrived, so a failed
								// request keeps the posts on screen. Later pages are appended.
								if (mPage == 1) {
									mData.clear();
								}
								if (resultBeans != null) {
									mData.addAll(resultBeans);
								}
								// May be null here; the check below replaces null with an empty
								// list.
								resultData = resultBeans;
								// Only page 1 is cached, under the same key read at the start of
								// getStoryList.
								if (mPage == 1) {
									mApplication
											.saveObject(
													response,
													DataConst.CACHE_TIEBA_LIST_ONE
															+ "_" + 1);
								}
								adapter.setData(mData);
								adapter.notifyDataSetChanged();
							}
						}
						if (resultData == null) {
							resultData = new ArrayList<TiebaBean>();
						}
						// A page of fewer than 10 items is taken as the last. Example: page 3
						// returning 4 posts shows the toast and turns pull-load off, page 1 with 4
						// posts turns it off without a toast, and 10 posts leave it on.
						if (resultData.size() < 10) {
							if (mPage > 1) {
								ToastTool.toastMessage(getContext(), "没有更多内容了");
							}
							onLoaded();
							listView.setPullLoadEnable(false);
						}
					}
				});

	}

	/**
	 * Ends both the refresh and load-more indicators after every reply, successful or not.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * Used once the end of the list is reached; calls stopLoaded where onLoad calls stopLoadMore.
	 */
	private void onLoaded() {
		listView.stopRefresh();
		listView.stopLoaded();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void initListener() {
		action_right.setOnClickListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		action_title.setText(res.getString(R.string.tab_title_03));
		// Each return to the fragment restarts at page 1, showing the cache and then reloading.
		mPage = 1;
		getStoryList(getContext());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_right:
			// Submitting needs a login; without one a toast asks for it and login(null) is called.
			if (UserBean.isLogin(mApplication)) {
				TiebaSubmitActivity.startActivity(getContext(), new HomeBean(
						51, res
								.getString(R.string.tab_title_03)));
				PageAnimationUtil.right_left(getContext());
			} else {
				ToastTool.toastMessage(getContext(), R.string.login_please);
				login(null);
			}
			break;
		default:
			break;
		}
	}
}
