/*
 * Lists the poems for one tag, passed in the intent extra "lableBean", with pull-to-refresh and
 * page-by-page load-more. initData reads the tag, or finishes the screen if the tag is absent,
 * then triggers a refresh whose handler requests page 1. onLoadMore requests the next page only
 * when the last response reported one. The getData callback replaces or appends to mData, ends the
 * refresh or load animation, turns load-more on or off and toggles the empty view. The mPage field
 * is shared between the event handlers and the callback, and it is rolled back when a later page
 * fails.
 */
package com.dalvetra.ai.book.literature.ui.lable;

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
import com.dalvetra.ai.book.literature.model.PoemLableBean;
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

public class LablePoemListActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout layout_search;
    private TextView search_bg;

    private EasyRefreshLayout easyRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private FamousListRecycleAdapter famousListAdapter;
    private ImageView noDataView;
    /**
     * 1-based number of the page most recently requested. A refresh resets it to 1.
     */
    protected int mPage = 1;

    private List<PoemBean> mData = null;

    /**
     * The last successful page response. It is null until the first success, and while it is null
     * load-more does nothing.
     */
    private PageInfoResponse<PoemBean> listResponse = null;
    private ViewGroup bannerContainer;
    private UnifiedBannerView bv;

    private PoemLableBean lableBean = null;

    /**
     * The tag travels as a serializable extra under the key "lableBean", and initData reads it
     * back under the same key.
     */
    public static void startActivity(Context context, PoemLableBean lableBean) {
        context.startActivity(new Intent(context, LablePoemListActivity.class).putExtra("lableBean", lableBean));
    }

    @Override
    public int bindLayout() {
        return R.layout.lable_poem_list;
    }

    @Override
    public void initView(View view) {
        action_layout.setVisibility(View.VISIBLE);
        layout_search = (LinearLayout) view.findViewById(R.id.layout_search);
        layout_search.setVisibility(View.VISIBLE);
        search_bg = (TextView) view.findViewById(R.id.search_bg);
        search_bg.setHint(R.string.search_hit);
        noDataView = view.findViewById(R.id.iv_no_data);
        easyRefreshLayout = view.findViewById(R.id.easylayout);
        recyclerView = view.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Tapping a row opens the detail screen for that poem.
        famousListAdapter = new FamousListRecycleAdapter(this, new OnClickLisetener<PoemBean>() {
            @Override
            public void onClicked(int tag, int position, PoemBean poemBean, boolean flag) {
                PoemDetailActivity.startActivity(getContext(), poemBean);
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
        lableBean = (PoemLableBean) getIntent().getSerializableExtra("lableBean");
        // Without a tag the screen closes before any request, so the refresh that calls getData
        // with lableBean.getId() is never started.
        if (lableBean == null) {
            finish();
            return;
        }
        action_title.setText(lableBean.getName());
        mData = new ArrayList<>();
        // The first page is requested through the refresh event rather than by calling getData
        // directly, so the refresh indicator shows during the first load.
        easyRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        search_bg.setOnClickListener(this);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Nothing is requested before the first success or after the server reports the
                // last page.
                if (listResponse != null) {
                    if (listResponse.isHasNextPage()) {
                        // The page number is advanced before the request. On failure the callback
                        // steps it back.
                        mPage++;
                        getData(mPage);
                    }
                }
            }

            @Override
            public void onRefreshing() {
                // Resetting to 1 makes the callback clear the list instead of appending to it.
                mPage = 1;
                getData(mPage);
            }
        });
    }


    @Override
    public void destroy() {
        if (bv != null) {
            bv.destroy();
        }
    }

    @Override
    public void resume() {

    }

    /**
     * The parameter shadows the field, so the callback sees the page this request asked for even
     * if the field changes in the meantime.
     */
    private void getData(int mPage) {
        // Only the tag id and the page number are filled in; all the other filter arguments are
        // empty strings.
        HttpUtils.getPoemList(getContext(), DataConst.deptId, DataConst.shopId, "",
                "", "", "", "", "", "",
                "", lableBean.getId(), mPage,
                new OnClickLisetener<PageInfoResponse<PoemBean>>() {
                    @Override
                    public void onClicked(int tag, int position, PageInfoResponse<PoemBean> pageInfoResponse, boolean flag) {
                        if (flag) {
                            listResponse = pageInfoResponse;
                            // Page 1 replaces the list and later pages append to it. For example,
                            // page 1 with 10 poems gives 10 rows, and then page 2 with 10 more
                            // gives 20.
                            if (mPage == 1) {
                                mData.clear();
                            }
                            List<PoemBean> response = listResponse.getList();
                            if (CollectionUtil.isValid(response)) {
                                mData.addAll(response);
                            }
                            // Page 1 comes from a refresh, so the refresh animation is ended;
                            // later pages come from load-more, so the load view is closed.
                            if (mPage == 1) {
                                easyRefreshLayout.refreshComplete();
                            } else {
                                easyRefreshLayout.closeLoadView();
                            }
                            // Load-more stays enabled only while the server says another page
                            // exists.
                            if (listResponse.isHasNextPage()) {
                                easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                            } else {
                                easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                            }
                            // The empty image depends on the whole accumulated list, not on this
                            // page alone. It shows only when nothing has been loaded at all.
                            if (mData.size() > 0) {
                                noDataView.setVisibility(View.GONE);
                            } else {
                                noDataView.setVisibility(View.VISIBLE);
                            }
                            famousListAdapter.setData(mData);
                            famousListAdapter.notifyDataSetChanged();
                        } else if (mPage == 1) {
                            easyRefreshLayout.refreshComplete();
                        } else {
                            // A failed page n sets the field back to n-1, so the next load-more
                            // asks for page n again. For example, page 3 fails, the field becomes
                            // 2, and the next load-more requests 3.
                            LablePoemListActivity.this.mPage = mPage - 1;
                            easyRefreshLayout.closeLoadView();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_bg) {
            SearchActivituy.startActivity(getContext());
            PageAnimationUtil.right_left(getContext());
        }
    }

    private void loadBanner() {
        // Any existing banner is detached and destroyed before a new one is created, so the
        // container holds only one banner.
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        bv = QQ_ADSutil.getBanner(getContext());
        bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
        bv.loadAD();
    }
}
