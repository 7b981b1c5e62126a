/*
 * Shows a paged, pull-to-refresh list of poems fetched with one fixed filter value, under the
 * famous title string, with a search bar and a banner ad. initData creates mData and calls
 * autoRefresh. onRefreshing loads page 1, and onLoadMore loads the next page while the last
 * response reports one. getData's callback merges each page into mData, closes the matching
 * indicator and hands the list to FamousListRecycleAdapter, whose row taps open
 * PoemDetailActivity. Tapping the search bar opens SearchActivituy.
 */
package com.dalvetra.ai.book.literature.ui.home;

import android.content.Context;
import android.content.Intent;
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
import com.telravik.online.base.client.BaseActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;
import java.util.List;

public class FamousListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private FamousListRecycleAdapter famousListAdapter;
    private EasyRefreshLayout easyRefreshLayout;
    /**
     * Page most recently requested: reset to 1 on refresh, raised on load-more, and lowered again
     * when a later page fails.
     */
    protected int mPage = 1;

    private LinearLayout layout_search;
    private TextView search_bg;

    /**
     * Poems from every page loaded so far; it stays null until initData runs.
     */
    private List<PoemBean> mData = null;
    /**
     * Last successful response; onLoadMore checks its isHasNextPage and does nothing while it is
     * null.
     */
    private PageInfoResponse<PoemBean> listResponse = null;
    private ImageView noDataView;

    private UnifiedBannerView bv;
    private ViewGroup bannerContainer;

    /**
     * Takes no extras, because the list query is fixed.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FamousListActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.famous_list;
    }

    @Override
    public void initView(View contentView) {
        action_title.setText(R.string.famous);
        action_layout.setVisibility(View.VISIBLE);
        layout_search = (LinearLayout) contentView.findViewById(R.id.layout_search);
        // The search bar's TextView only shows a hint and acts as a button to the search screen.
        layout_search.setVisibility(View.VISIBLE);
        search_bg = (TextView) contentView.findViewById(R.id.search_bg);
        search_bg.setHint(R.string.search_hit);
        noDataView = (ImageView) contentView.findViewById(R.id.iv_no_data);

        easyRefreshLayout = (EasyRefreshLayout) contentView.findViewById(R.id.easylayout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Each row tap opens the detail screen for that row's poem; the other callback arguments
        // are ignored.
        famousListAdapter = new FamousListRecycleAdapter(this, new OnClickLisetener<PoemBean>() {
            @Override
            public void onClicked(int postion, int operateCode, PoemBean bean, boolean flag) {
                PoemDetailActivity.startActivity(getContext(), bean);
                PageAnimationUtil.right_left(getContext());
            }
        });
        recyclerView.setAdapter(famousListAdapter);

        bannerContainer = (ViewGroup) contentView.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();
    }

    @Override
    public void initData(Context mContext) {
        // mData has to exist before the first getData callback clears and fills it.
        mData = new ArrayList<>();
        easyRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        search_bg.setOnClickListener(this);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // A load-more before the first response, or after the last page, does nothing.
                if (listResponse != null && listResponse.isHasNextPage()) {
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
        // Uses the same paging query as the book list, but with "1" in one filter slot and every
        // other filter, including the book id, left empty.
        HttpUtils.getPoemList(getContext(), DataConst.deptId, DataConst.shopId, "", "", "", "", "", "1", "", "", "", page, new OnClickLisetener<PageInfoResponse<PoemBean>>() {
            @Override
            public void onClicked(int postion, int operateCode, PageInfoResponse<PoemBean> response, boolean flag) {
                if (flag) {
                    listResponse = response;
                    // A refresh replaces the list, while later pages add to it. For example, 10
                    // poems on page 1 plus 10 on page 2 give 20, and the next refresh resets the
                    // list to 10.
                    if (page == 1) {
                        mData.clear();
                    }
                    List<PoemBean> list = listResponse.getList();
                    if (CollectionUtil.isValid(list)) {
                        mData.addAll(list);
                    }

                    // Page 1 ends the pull-to-refresh animation, while other pages close the
                    // load-more footer.
                    if (page == 1) {
                        easyRefreshLayout.refreshComplete();
                    } else {
                        easyRefreshLayout.closeLoadView();
                    }

                    // Load-more is enabled only while the server reports another page.
                    if (listResponse.isHasNextPage()) {
                        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                    } else {
                        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                    }

                    // The no-data picture appears only when the whole list is empty.
                    if (mData.size() > 0) {
                        noDataView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    // The same mData object is handed over each time, then fully redrawn.
                    famousListAdapter.setData(mData);
                    famousListAdapter.notifyDataSetChanged();
                } else if (page == 1) {
                    easyRefreshLayout.refreshComplete();
                } else {
                    mPage = page - 1;
                    easyRefreshLayout.closeLoadView();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.search_bg:
                // Opens the search screen with the right-to-left page animation.
                SearchActivituy.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Frees the banner when the screen is destroyed.
        if (bv != null) {
            bv.destroy();
        }
    }

    /**
     * Removes and destroys any banner already present before adding a fresh one and starting its
     * load, so the container holds at most one banner from this method.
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
