/*
 * Shows the poem list tab as a paged list. Pages come from HttpUtils.getPoemList, are stored in
 * mData, and are shown by PoemListRecycleAdapter. Tapping a row opens PoemDetailActivity, and
 * tapping the search bar opens SearchActivituy. Pull-to-refresh reloads page 1, and load-more asks
 * for the next page only when the last reply said one exists. The refresh handlers and the request
 * callback share mPage, mData and listResponse.
 */
package com.dalvetra.ai.book.literature.ui.poem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.http.HttpUtils;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.dalvetra.ai.book.literature.ui.adapter.PoemListRecycleAdapter;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.response.PageInfoResponse;
import com.common.client.util.CollectionUtil;
import com.common.client.util.PageAnimationUtil;
import com.telravik.online.base.client.BaseFragment;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;
import java.util.List;

public class PoemFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * mPage holds the last page asked for. It is set back by one when a load-more request fails.
	 */
	protected int mPage = 1;
	private List<PoemBean> mData = null;
	/**
	 * listResponse holds the newest successful page reply. It is null until the first success, and
	 * load-more does nothing while it is null.
	 */
	private PageInfoResponse<PoemBean> listResponse = null;

	// 视图
	private EasyRefreshLayout easyRefreshLayout;
	private ImageView noDataView;
	private RecyclerView recyclerView;
	private RecyclerView.LayoutManager layoutManager;
	private PoemListRecycleAdapter listRecycleAdapter;

	private LinearLayout layout_search;
	private TextView search_bg;

	// QQ广告
	private ViewGroup bannerContainer;
	private UnifiedBannerView bv;
	
	@Override
	public int bindLayout() {
		return R.layout.fragment_poem;
	}

	@Override
	public void initView(View view) {
		action_title.setText(R.string.tab_title_02);
		action_layout.setVisibility(View.VISIBLE);

		layout_search = (LinearLayout) view.findViewById(R.id.layout_search);
		layout_search.setVisibility(View.VISIBLE);
		search_bg = (TextView) view.findViewById(R.id.search_bg);
		search_bg.setHint(R.string.search_hit);

		noDataView = (ImageView) view.findViewById(R.id.iv_no_data);
		easyRefreshLayout = (EasyRefreshLayout) view
				.findViewById(R.id.easylayout);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
		layoutManager = new LinearLayoutManager(getContext());
		((LinearLayoutManager) layoutManager)
				.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		// Each row click passes the tapped PoemBean to the detail screen together with a
		// right-to-left page animation.
		listRecycleAdapter = new PoemListRecycleAdapter(getContext(),
				new OnClickLisetener<PoemBean>() {

					@Override
					public void onClicked(int position, int flag, PoemBean responseData,
							boolean isSuccess) {
						PoemDetailActivity.startActivity(getContext(), responseData);
						PageAnimationUtil.right_left(getContext());
					}
				});
		recyclerView.setAdapter(listRecycleAdapter);

		// QQ广告
		bannerContainer = (ViewGroup) view.findViewById(R.id.bannerContainer);
		bannerContainer.setVisibility(View.VISIBLE);
		loadBanner();
	}

	@Override
	public void initData(Context context) {
		mData = new ArrayList<>();
		// This starts the first load. The layout reports it through the onRefreshing handler,
		// which asks for page 1.
		easyRefreshLayout.autoRefresh();
	}

	@Override
	public void initListener() {
		search_bg.setOnClickListener(this);
		easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {

			@Override
			public void onLoadMore() {
				// Load-more only moves ahead when the previous reply had a next page. Otherwise
				// mPage stays where it is.
				if (null != listResponse
						&& listResponse.isHasNextPage()) {
					mPage++;
					getData(mPage);
				}
			}

			@Override
			public void onRefreshing() {
				mPage = 1;
				getData(mPage);
			}
		});
	}

	private void getData(final int page) {
		// The blank strings leave every filter after the two ids empty, so the whole list is
		// paged. Page 1 clears mData before adding to it, and later pages append. For example, 20
		// loaded items plus a successful page 3 of 10 gives 30 items, all passed to the adapter
		// again.
		HttpUtils.getPoemList(getContext(), DataConst.deptId,DataConst.shopId
				,"","","","","","","","","",page,
				new OnClickLisetener<PageInfoResponse<PoemBean>>() {

			@Override
			public void onClicked(int position, int flag, PageInfoResponse<PoemBean> responseData,
								  boolean isSuccess) {
				if (isSuccess) {
					listResponse = responseData;
					if (page == 1) {
						mData.clear();
					}
					List<PoemBean> list = listResponse.getList();
					if (CollectionUtil.isValid(list)) {
						mData.addAll(list);
					}

					if (page == 1) {
						easyRefreshLayout.refreshComplete();
					} else {
						easyRefreshLayout.closeLoadView();
					}
					// The load-more footer stays on only while the server reports more pages,
					// which stops scrolling past the last page.
					if (listResponse.isHasNextPage()) {
						easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
					} else {
						easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
					}
					// The empty-state image shows only when no items have been loaded at all.
					if (mData.size() > 0) {
						noDataView.setVisibility(View.GONE);
					} else {
						noDataView.setVisibility(View.VISIBLE);
					}
					listRecycleAdapter.setData(mData);
					listRecycleAdapter.notifyDataSetChanged();
				} else if (page == 1) {
					easyRefreshLayout.refreshComplete();
				} else {
					// When page 3 fails, mPage goes back to 2, so the next load-more asks for page
					// 3 again.
					mPage = page - 1;
					easyRefreshLayout.closeLoadView();
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_bg:
			SearchActivituy.startActivity(getContext());
			PageAnimationUtil.right_left(getContext());
			break;
		}
	}

	@Override
	public void onDestroy() {
		// The banner ad is released when the fragment is destroyed.
		super.onDestroy();
		if (null != bv) {
			bv.destroy();
		}
	}

	// QQ广告
	private void loadBanner() {
		// An existing banner is removed and destroyed before a new one is made, so the container
		// never holds two banners.
		if (null != bv) {
			bannerContainer.removeView(bv);
			bv.destroy();
		}
		bv = QQ_ADSutil.getBanner(getContext());
		bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
		/**
		 * 发起广告请求，收到广告数据后会展示数据
		 */
		bv.loadAD();
	}
}
