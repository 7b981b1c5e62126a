/*
 * Searches poems by a typed term and shows the matches in a paged list. search_button saves the
 * trimmed term in name and starts a refresh. getData then calls the same list endpoint as the list
 * tab, with name as the first filter, and pages the results the same way. While name is empty,
 * getData sends no request and only stops the refresh and load indicators. initData does not start
 * a refresh, so the list stays empty until the first search.
 */
package com.dalvetra.ai.book.literature.ui.poem;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.common.client.util.StringUtil;
import com.telravik.online.base.client.BaseActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivituy extends BaseActivity implements View.OnClickListener{

	protected int mPage = 1;
	private List<PoemBean> mData = null;
	private PageInfoResponse<PoemBean> listResponse = null;
	/**
	 * name holds the last term that was submitted. An empty string means no search has run yet,
	 * and getData sends nothing while it is empty.
	 */
	private String name = "";

	// 视图
	private EasyRefreshLayout easyRefreshLayout;
	private ImageView noDataView;
	private RecyclerView recyclerView;
	private RecyclerView.LayoutManager layoutManager;
	private PoemListRecycleAdapter famousListAdapter;

	private LinearLayout layout_search;
	private TextView search_bg;
	private EditText search_edit;
	private ImageView search_button;
	// QQ广告
	private ViewGroup bannerContainer;
	private UnifiedBannerView bv;
	
	public static void startActivity(Context context) {
		context.startActivity(new Intent(context,SearchActivituy.class));
	}

	@Override
	public int bindLayout() {
		return R.layout.search_layout;
	}

	@Override
	public void initView(View view) {
		action_title.setText(R.string.search_title);
		action_layout.setVisibility(View.VISIBLE);

		layout_search = (LinearLayout) view.findViewById(R.id.layout_search);
		layout_search.setVisibility(View.VISIBLE);
		search_bg = (TextView) view.findViewById(R.id.search_bg);
		search_edit = (EditText) view.findViewById(R.id.search_edit);
		search_button = (ImageView) view.findViewById(R.id.search_button);
		search_bg.setHint(R.string.search_hit);
		search_bg.setVisibility(View.GONE);
		search_edit.setVisibility(View.VISIBLE);
		search_button.setVisibility(View.VISIBLE);

		noDataView = (ImageView) view.findViewById(R.id.iv_no_data);
		easyRefreshLayout = (EasyRefreshLayout) view
				.findViewById(R.id.easylayout);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
		layoutManager = new LinearLayoutManager(getContext());
		((LinearLayoutManager) layoutManager)
				.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		// Tapping a result opens the detail screen for that PoemBean.
		famousListAdapter = new PoemListRecycleAdapter(SearchActivituy.this,
				new OnClickLisetener<PoemBean>() {

					@Override
					public void onClicked(int position, int flag, PoemBean responseData,
							boolean isSuccess) {
						PoemDetailActivity.startActivity(getContext(), responseData);
						PageAnimationUtil.right_left(getContext());
					}
				});
		recyclerView.setAdapter(famousListAdapter);

		// QQ广告
		bannerContainer = (ViewGroup) view.findViewById(R.id.bannerContainer);
		loadBanner();
	}

	@Override
	public void initData(Context context) {
		// No refresh starts here, unlike the list tab. The first load waits for the user to
		// search.
		mData = new ArrayList<>();
	}

	@Override
	public void initListener() {
		search_button.setOnClickListener(this);
		easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {

			@Override
			public void onLoadMore() {
				// Load-more moves to the next page only when the last reply says one exists.
				// Otherwise the page number stays as it is.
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
		// All results are filtered by the saved term. Page 1 replaces mData and later pages append
		// to it. The success and failure handling is the same as on the list tab.
		if (StringUtil.isVale(name)){
			HttpUtils.getPoemList(getContext(), DataConst.deptId,DataConst.shopId
					,name,"","","","","","","","",page,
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
								if (listResponse.isHasNextPage()) {
									easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
								} else {
									easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
								}
								if (mData.size() > 0) {
									noDataView.setVisibility(View.GONE);
								} else {
									noDataView.setVisibility(View.VISIBLE);
								}
								famousListAdapter.setData(mData);
								famousListAdapter.notifyDataSetChanged();
							} else if (page == 1) {
								easyRefreshLayout.refreshComplete();
							} else {
								// A failed load-more sets mPage back by one, so the same page is
								// asked for again next time.
								mPage = page - 1;
								easyRefreshLayout.closeLoadView();
							}
						}
					});
		}else{
			// With no term, the pull-to-refresh and load-more indicators are closed and load-more
			// is turned off, so the spinner does not keep turning.
			easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
			easyRefreshLayout.refreshComplete();
			easyRefreshLayout.closeLoadView();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_button:
			// This local name hides the field of the same name. The field changes only when the
			// term is new.
			String name = search_edit.getText().toString().trim();
			if (StringUtil.isVale(name)){
				// Submitting the same term again does nothing. For example, "moon" after "moon"
				// starts no refresh, and neither does "moon " because it trims to "moon". An empty
				// or blank box is ignored as well.
				if (!name.equals(this.name)) {
					this.name = name;
					easyRefreshLayout.autoRefresh();
				}
			}
			break;
		}
	}
	// QQ广告
	private void loadBanner() {
		// An existing banner is removed and destroyed before a new one is made, so the container
		// holds at most one banner.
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
	@Override
	public void resume() {
		
	}

	@Override
	public void destroy() {
		// Teardown here only releases the banner ad.
		if (null != bv) {
			bv.destroy();
		}
	}
}
