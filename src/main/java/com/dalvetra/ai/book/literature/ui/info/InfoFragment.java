/*
 * Shows a paged, pull-to-refresh list of PoemBean items from HttpUtils.getPoemList, with a search
 * entry and a banner ad. A refresh starts the flow and the refresh layout's onRefreshing handler
 * loads page 1. Load-more asks for the next page only while the last successful response reports
 * one. mPage, mData and listResponse are shared between those handlers and the getData callback.
 * That callback clears or appends, closes the matching indicator, sets the load-more mode and
 * pushes mData to the adapter.
 */
package com.dalvetra.ai.book.literature.ui.info;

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
import com.dalvetra.ai.book.literature.ui.adapter.FamousListRecycleAdapter;
import com.dalvetra.ai.book.literature.ui.poem.PoemDetailActivity;
import com.dalvetra.ai.book.literature.ui.poem.SearchActivituy;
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

/**
 * 职责：
 * 底部导航切换的Fragmnt
 */

public class InfoFragment extends BaseFragment implements View.OnClickListener {

    private ViewGroup bannerContainer;
    private UnifiedBannerView bv;
    /**
     * Last requested page: reset to 1 on refresh, incremented by load-more, and stepped back by
     * one when a later page fails.
     */
    protected int mPage = 1; // 页数
    /**
     * Accumulates every loaded page and is handed to the adapter as the same list object each
     * time.
     */
    private List<PoemBean> mData = null;
    /**
     * Last successful response; null until then, so load-more requests nothing before the first
     * page arrives.
     */
    private PageInfoResponse<PoemBean> listResponse = null;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private FamousListRecycleAdapter famousListAdapter;
    private EasyRefreshLayout easyRefreshLayout;

    private LinearLayout layout_search;


    private ImageView noDataView;

    private TextView search_bg;

    @Override
    public int bindLayout() {
        return R.layout.fragment_info;
    }

    @Override
    public void initView(View view) {
        action_title.setText(R.string.famous);
        // action_layout is inherited from BaseFragment and is forced visible for this tab.
        action_layout.setVisibility(View.VISIBLE);

        layout_search = view.findViewById(R.id.layout_search);
        layout_search.setVisibility(View.VISIBLE);

        search_bg=view.findViewById(R.id.search_bg);
        search_bg.setHint(R.string.search_hit);

        noDataView = view.findViewById(R.id.iv_no_data);
        easyRefreshLayout = view.findViewById(R.id.easylayout);


        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);


        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Item changes are assumed not to alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        famousListAdapter = new FamousListRecycleAdapter(getContext(), new OnClickLisetener<PoemBean>() {
            @Override
            public void onClicked(int position, int subPosition, final PoemBean goodBean, boolean success) {
                PoemDetailActivity.startActivity(getContext(), goodBean);
                PageAnimationUtil.right_left(getContext());
            }
        });
        recyclerView.setAdapter(famousListAdapter);


        bannerContainer = (ViewGroup) view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();

    }

    @Override
    public void initData(Context context) {
        // mData must exist before any getData callback, since the callback clears and appends to
        // it.
        mData = new ArrayList<>();
        easyRefreshLayout.autoRefresh();

    }

    @Override
    public void initListener() {

        search_bg.setOnClickListener(this);


        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // If page 2 was the last success and reported a next page, mPage becomes 3 and
                // getData(3) is sent.
                if (listResponse != null && listResponse.isHasNextPage()) {
                    mPage++;
                    getData(mPage);
                }

            }

            @Override
            public void onRefreshing() {
                // A refresh always restarts from the first page, whatever had been loaded.
                mPage = 1;
                getData(mPage);
            }


        });
    }


    /**
     * The callback tests the captured page, not mPage, so a late reply is still handled as the
     * page it asked for.
     */
    private void getData(final int page) {
        HttpUtils.getPoemList(getContext(), DataConst.deptId, DataConst.shopId, "", "", "", "", "", "", "", "", "",
                page, new OnClickLisetener<PageInfoResponse<PoemBean>>() {
                    @Override
                    public void onClicked(int position, int subPosition, PageInfoResponse<PoemBean> response, boolean success) {

                        // Replies without success keep the list; they close the indicator and a
                        // failed later page is asked for again on the next load-more.
                        if (success) {
                            listResponse = response;
                            // Page 1 replaces the list and later pages append. With 10 items on
                            // page 1 and 10 on page 2, mData holds 20.
                            if (page == 1) {
                                mData.clear();
                            }

                            List<PoemBean> poemList = listResponse.getList();
                            if (CollectionUtil.isValid(poemList)) {
                                mData.addAll(poemList);
                            }


                            // A page-1 reply ends the pull-to-refresh indicator; any other page
                            // ends the load-more footer.
                            if (page == 1) {
                                easyRefreshLayout.refreshComplete();
                            } else {
                                easyRefreshLayout.closeLoadView();
                            }
                            // Load-more is switched off once the server reports no further page,
                            // and on again after a refresh that has more.
                            if (listResponse.isHasNextPage()) {
                                easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                            } else {
                                easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                            }
                            // The empty-state image reflects the whole accumulated list, not just
                            // this page.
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
                            // For example, a failed page 3 leaves mPage at 2.
                            mPage = page - 1;
                            easyRefreshLayout.closeLoadView();
                        }

                    }
                });

    }


    /**
     * This fragment is the click listener for search_bg, registered in initListener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.search_bg) {
            //搜索
            SearchActivituy.startActivity(getContext());
            PageAnimationUtil.right_left(getContext());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }
    }

    /**
     * Removes and destroys any earlier banner before adding a new one, so only one banner is ever
     * attached.
     */
    private void loadBanner() {
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }

        bv = QQ_ADSutil.getBanner(getContext());
        bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
        bv.loadAD();
    }
}
