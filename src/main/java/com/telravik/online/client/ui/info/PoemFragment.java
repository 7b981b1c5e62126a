/*
 * Shows a paged list of StoryBean items in an XListView with pull-to-refresh and load-more,
 * fetched from /story/selectStoryByAds with city 1 and the current page. mPage is the page to
 * request, mData collects every page shown, and resultData holds the last page received. The
 * listener set in initData moves mPage and calls getStoryList, whose callback merges the page into
 * mData and rebinds the adapter. A page of fewer than ten items counts as the last one and turns
 * load-more off until the next refresh. Tapping a story opens StoryDetailActivity.
 */
package com.telravik.online.client.ui.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telravik.online.client.BaseFragment;
import com.telravik.online.client.adapter.StoryListAdapter;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.StoryBean;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.ui.home.StoryDetailActivity;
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
public class PoemFragment extends BaseFragment {

	private XListView listView;
	private LinearLayout loding;
	private StoryListAdapter adapter;
	protected int mPage = 1;
	private ImageView noDataView;
	private boolean flag = false;
	private boolean isShow = false;

	private List<StoryBean> mData = null;
	private List<StoryBean> resultData = new ArrayList<StoryBean>();

	public int bindLayout() {
		return R.layout.storylistview;
	}

	public void initView(View v) {
		mData = new ArrayList<StoryBean>();
		action_fav.setVisibility(View.GONE);
		action_share.setVisibility(View.GONE);
		action_back.setVisibility(View.INVISIBLE);
		noDataView = (ImageView) v.findViewById(R.id.iv_no_data);
		listView = (XListView) v.findViewById(R.id.listview);
		listView.setPullLoadEnable(true);
		loding = (LinearLayout) v.findViewById(R.id.loading);
		action_title.setText(R.string.tab_title_02);
		// The PoemBean sent with each tapped story carries the tab title string and the number 1.
		// isShow is still false when the adapter is built.
		adapter = new StoryListAdapter(getContext(),
				new OnClickLisetener<StoryBean>() {
					public void onClicked(int state, int code,
										  StoryBean value, boolean flag) {
						StoryDetailActivity
								.startActivity(
										getContext(),
										value,
										new PoemBean(getResources().getString(
												R.string.tab_title_02),1));
						PageAnimationUtil.right_left(getContext());
					}
				}, isShow);
		listView.setAdapter(adapter);
	}

	public void initData(Context mContext) {
		getStoryList(getContext());
		// The loading panel is shown after the request is sent and hidden at the top of the
		// callback.
		loding.setVisibility(View.VISIBLE);
		listView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// A refresh restarts from page 1 and turns load-more back on, since an earlier
				// short page may have turned it off.
				mPage = 1;
				listView.setPullLoadEnable(true);
				getStoryList(mContext);
			}

			@Override
			public void onLoadMore() {
				// resultData is cleared when each request starts and is refilled only by a
				// non-empty page. Load-more therefore advances only while the previous page came
				// back with items.
				if (CollectionUtil.isValid(resultData)) {
					mPage++;
					getStoryList(mContext);
				}
			}
		});
	}

	private void getStoryList(Context mContext) {
		// Clearing empties the previous response list; mData keeps its own references copied by
		// addAll, so those items stay.
		resultData.clear();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("city", 1);
		map.put("page", mPage);
		HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.10:8060/api",
				"/story/selectStoryByAds", map, new HttpResultInterface() {

					@Override
					public void onHttpSuccess(String str, int flag) {
						onLoad();
						loding.setVisibility(View.GONE);
						if (flag == 1 && StringUtil.isVale(str)) {
							ListResponse<StoryBean> result = new Gson().fromJson(
									str, new TypeToken<ListResponse<StoryBean>>() {
									}.getType());
							// A code of zero or less leaves mData and resultData as they were.
							if (result.getCode()>0) {
								List<StoryBean> data = result.getResult();
								if (data != null && data.size() > 0) {
									// Page 1 replaces the accumulated list; later pages are
									// appended to it.
									if (mPage == 1) {
										mData.clear();
									}
									mData.addAll(data);
									resultData = data;
								}
							}
						}
						// Example: page 3 returns 7 items, so 7 < 10 shows the end-of-list toast
						// and disables load-more. A failed or empty reply leaves resultData at
						// size 0 and does the same, but skips the toast on page 1.
						if (resultData.size() < 10) {
							if (mPage > 1) {
								ToastTool
										.toastMessage(getContext(), "没有更多内容了");
							}
							onLoaded();
							listView.setPullLoadEnable(false);
						}
						// The list view stays visible in both branches; only the no-data image is
						// toggled.
						if (mData.isEmpty()) {
							listView.setVisibility(View.VISIBLE);
							noDataView.setVisibility(View.VISIBLE);
						} else {
							listView.setVisibility(View.VISIBLE);
							noDataView.setVisibility(View.GONE);
						}
						adapter.setData(mData);
						adapter.notifyDataSetChanged();
					}
				});
	}

	public void initListener() {
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	private void onLoaded() {
		listView.stopRefresh();
		listView.stopLoaded();
		listView.setRefreshTime("刚刚");
	}

}
