/*
 * Lists stories page by page in a pull-to-refresh XListView and opens a story's detail screen when
 * an entry is tapped. The PoemBean from the Intent only supplies the title and is passed on to the
 * detail screen; the request always sends city 1 and the current page. Refresh resets mPage to 1
 * and load-more increments it, and both go through getStoryList. Its callback merges the results
 * into mData and hands that list to the adapter. A page with fewer than 10 items counts as the
 * last one and turns load-more off until the next refresh.
 */
package com.telravik.online.client.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.adapter.FamousListAdapter;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.StoryBean;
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

/*
 * 推荐列表
 */
public class FamousListActivity extends BaseActivity {
	private FamousListAdapter adapter;
	/**
	 * 1-based page number sent as "page".
	 */
	protected int mPage = 1;
	private PoemBean bean;
	private XListView listView;
	private ImageView noDataView;
	/**
	 * Everything loaded so far and shown by the adapter; cleared only when page 1 returns data.
	 */
	private List<StoryBean> mData = null;
	/**
	 * Items from the latest reply only; its size decides whether paging stops.
	 */
	private List<StoryBean> resultData = new ArrayList<StoryBean>();
	private LinearLayout loding;

	public static void startActivity(Context context, PoemBean bean) {
		context.startActivity(new Intent(context, FamousListActivity.class).putExtra("bean", bean));
	}

	@Override
	public int bindLayout() {
		return R.layout.storylistview;
	}

	@Override
	public void initView(View view) {
		mData = new ArrayList<StoryBean>();
		action_fav.setVisibility(View.GONE);
		action_share.setVisibility(View.GONE);
		noDataView = (ImageView) findViewById(R.id.iv_no_data);
		listView = (XListView) findViewById(R.id.listview);
		listView.setPullLoadEnable(true);
		listView.setDivider(null);
		loding = (LinearLayout) findViewById(R.id.loading);
		// The Intent must carry a PoemBean under "bean"; its name is read at once for the title.
		bean = (PoemBean) getIntent().getSerializableExtra("bean");
		action_title.setText(bean.getName());
		adapter = new FamousListAdapter(this, new OnClickLisetener<StoryBean>() {
			@Override
			public void onClicked(int type, int position, StoryBean t, boolean isChecked) {
				StoryDetailActivity.startActivity(getContext(), t, bean);
				PageAnimationUtil.right_left(getContext());
			}
		});
		listView.setAdapter(adapter);
	}

	@Override
	public void initData(Context mContext) {
		loding.setVisibility(View.VISIBLE);
		getStoryData(mContext);

		listView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				mPage = 1;
				listView.setPullLoadEnable(true);
				getStoryData(mContext);
			}

			
			@Override
			public void onLoadMore() {
				// Asks for the next page only if the previous reply brought items.
				if (CollectionUtil.isValid(resultData)) {
					mPage++;
					getStoryData(mContext);
				}
			}
		});

	}

	private void getStoryData(Context mContext) {
		getStoryList(mContext);
	}

	/**
	 * 获得文章列表
	 */
	private void getStoryList(Context mContext) {
		// A reply that fails or brings no items therefore leaves this empty. The list cleared here
		// came from an earlier reply whose items addAll already copied into mData, so they stay
		// displayed.
		resultData.clear();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("city", 1);
		map.put("page", mPage);
		HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.1:8060/mamababy_poem", "/story/selectStoryByHotByPage", map, new HttpResultInterface() {
			@Override
			public void onHttpSuccess(String responseResult, int what) {
				onLoad();
				loding.setVisibility(View.GONE);
				if (what == 1) {
					if (StringUtil.isVale(responseResult)) {
						ListResponse<StoryBean> listResponse = new Gson().fromJson(responseResult,
								new TypeToken<ListResponse<StoryBean>>() {
								}.getType());
						if (listResponse.getCode() > 0) {
							List<StoryBean> datas = listResponse.getResult();
							if (datas != null && datas.size() > 0) {
								// Page 1 replaces what was shown; later pages append.
								if (mPage == 1)
									mData.clear();
								mData.addAll(datas);
								resultData = datas;
							}
						}
					}
				}

				// Example: page 3 returns 4 items, so the size is 4 and the toast shows, the
				// footer is finished and load-more is disabled. Page 1 with under 10 items
				// disables it silently, and onRefresh turns it back on.
				if (resultData.size() < 10) {
					if (mPage > 1)
						ToastTool.toastMessage(getContext(), "没有更多内容了");
					onLoaded();
					listView.setPullLoadEnable(false);
				}

				// The list stays visible either way; only the no-data image toggles, and it shows
				// when nothing at all has loaded.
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

	@Override
	public void initListener() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void destroy() {

	}

	/**
	 * Ends both the header and footer animations after every reply, successful or not.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * Like onLoad, but stopLoaded puts the footer into its finished state once the last page is
	 * reached.
	 */
	private void onLoaded() {
		listView.stopRefresh();
		listView.stopLoaded();
		listView.setRefreshTime("刚刚");
	}

}
