/*
 * Lists authors page by page in a pull-to-refresh RecyclerView, under a search entry and a banner
 * ad. initData creates the empty backing list and starts an automatic refresh. The refresh
 * listener resets mPage to 1 and the load-more listener raises it, and both call getData. Its
 * callback merges the server page into mData and updates the refresh state, the load-more mode and
 * the empty-state image. Tapping an author opens that author's poem list, and tapping the search
 * bar opens the search screen.
 */
package com.dalvetra.ai.book.literature.ui.poemer;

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
import com.dalvetra.ai.book.literature.model.PoemerBean;
import com.dalvetra.ai.book.literature.ui.adapter.PoemerListRecycleAdapter;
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

public class PoemerFragment extends BaseFragment implements View.OnClickListener {
    private EasyRefreshLayout easyRefreshLayout;
    //////////////////////////////////////////////////////
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private PoemerListRecycleAdapter listRecycleAdapter;
    ///////////////////广告////////////////////////////////////
    private ViewGroup bannerContainer;
    private UnifiedBannerView bv;

    /**
     * Holds the 1-based number of the page last requested. A failed load-more steps it back.
     */
    protected int mPage = 1;
    /**
     * This is the single list the adapter is given. It is null until initData, so getData's
     * callback needs initData to have run first.
     */
    private List<PoemerBean> mData = null;
    private ImageView noDataView;
    /**
     * Holds the last successful page response and stays null until the first success. onLoadMore
     * reads it to decide whether another page exists.
     */
    private PageInfoResponse<PoemerBean> listResponse = null;
    private LinearLayout layout_search;
    private TextView search_bg;

    @Override
    public int bindLayout() {
        return R.layout.fragment_poemer;
    }

    @Override
    public void initView(View view) {
        action_title.setText(R.string.tab_title_05);
        action_layout.setVisibility(View.VISIBLE);
        layout_search = view.findViewById(R.id.layout_search);
        layout_search.setVisibility(View.VISIBLE);
        search_bg = view.findViewById(R.id.search_bg);
        search_bg.setHint(R.string.search_hit);
        noDataView = view.findViewById(R.id.iv_no_data);
        easyRefreshLayout = view.findViewById(R.id.easylayout);
        ////////////////////////////////////////////////////////////////////////////////////
        recyclerView = view.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The callback ignores tag, flag and success, and opens the clicked author's poem list.
        listRecycleAdapter = new PoemerListRecycleAdapter(getContext(), new OnClickLisetener<PoemerBean>() {
            @Override
            public void onClicked(int tag, int flag, PoemerBean poemerBean, boolean success) {
                PoemerPoemListActivity.startActivity(getContext(), poemerBean);
                PageAnimationUtil.right_left(getContext());
            }
        });
        recyclerView.setAdapter(listRecycleAdapter);
        bannerContainer = view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();
    }

    @Override
    public void initData(Context context) {
        mData = new ArrayList<>();
        // Starts the pull-to-refresh that leads to onRefreshing and page 1.
        easyRefreshLayout.autoRefresh();//自动刷新
    }

    @Override
    public void initListener() {
        search_bg.setOnClickListener(this);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // No request is sent before a first successful response, or once the server
                // reports no next page. For example, after page 3 returns hasNextPage false,
                // scrolling to the end does nothing.
                if (listResponse != null && listResponse.isHasNextPage()) {
                    mPage++;
                    getData(mPage);
                }
            }

            @Override
            public void onRefreshing() {
                // A refresh always starts again from page 1, however many pages were loaded.
                mPage = 1;
                getData(mPage);
            }
        });
    }

    /**
     * The two empty strings leave those filters unset. page is captured as final, so the async
     * callback knows which request it answers, even if mPage has changed since.
     */
    private void getData(final int page) {
        HttpUtils.getPoemerList(getContext(), DataConst.deptId, DataConst.shopId, "", "", page, new OnClickLisetener<PageInfoResponse<PoemerBean>>() {
            @Override
            public void onClicked(int tag, int flag, PageInfoResponse<PoemerBean> poemPageInfoResponse, boolean success) {
                if (success) {
                    listResponse = poemPageInfoResponse;
                    // Rows are cleared only after page 1 succeeds, so a failed refresh keeps the
                    // old rows on screen. For example, page 1 with 10 rows replaces the list, and
                    // page 2 with 10 more makes it 20.
                    if (page == 1) {
                        mData.clear();
                    }
                    List<PoemerBean> beanList = listResponse.getList();
                    if (CollectionUtil.isValid(beanList)) {
                        mData.addAll(beanList);
                    }
                    if (page == 1) {
                        easyRefreshLayout.refreshComplete();
                    } else {
                        easyRefreshLayout.closeLoadView();
                    }
                    // Load-more stays enabled only while the server says another page follows.
                    if (listResponse.isHasNextPage()) {
                        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                    } else {
                        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                    }
                    // The empty-state image depends on the merged list, not on the size of this
                    // page.
                    if (mData.size() > 0) {
                        noDataView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    // The whole list is handed over again and fully redrawn on each success.
                    listRecycleAdapter.setData(mData);
                    listRecycleAdapter.notifyDataSetChanged();
                } else if (page == 1) {
                    easyRefreshLayout.refreshComplete();
                } else {
                    // Steps back past the failed page. For example, if page 3 fails, mPage becomes
                    // 2, so the next load-more asks for page 3 again.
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

    /**
     * The banner is released here because it is the only ad this fragment creates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }

    }

    /**
     * Removes and destroys any earlier banner first, so the container holds one banner at a time.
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
