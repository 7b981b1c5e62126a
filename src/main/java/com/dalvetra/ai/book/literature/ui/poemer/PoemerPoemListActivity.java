/*
 * Lists the poems of one author, received in the launching Intent under "poemerBean", in a
 * pull-to-refresh RecyclerView with a banner ad. The paging fields mPage, mData and listResponse
 * work as in the author list, with the author's id passed as a filter to getPoemList. initData
 * finishes the screen when the extra is missing. Tapping a poem opens its detail screen. The right
 * action-bar button first loads a reward video ad and opens the author detail screen from the ad's
 * callback.
 */
package com.dalvetra.ai.book.literature.ui.poemer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.http.HttpUtils;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.dalvetra.ai.book.literature.model.PoemerBean;
import com.dalvetra.ai.book.literature.ui.adapter.PoemListRecycleAdapter;
import com.dalvetra.ai.book.literature.ui.poem.PoemDetailActivity;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.response.PageInfoResponse;
import com.common.client.util.CollectionUtil;
import com.common.client.util.LogUtil;
import com.common.client.util.PageAnimationUtil;
import com.telravik.online.base.client.BaseActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;
import java.util.List;

/**
 * 作者诗集
 */
public class PoemerPoemListActivity extends BaseActivity implements View.OnClickListener {
    private EasyRefreshLayout easyRefreshLayout;
    //////////////////////////////////////////////////////
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private PoemListRecycleAdapter poemListRecycleAdapter;
    ///////////////////广告////////////////////////////////////
    private ViewGroup bannerContainer;
    private UnifiedBannerView bv;

    /**
     * Holds the 1-based number of the page last requested. A failed load-more steps it back.
     */
    protected int mPage = 1;
    /**
     * This is the list shared with the adapter. It is null until initData succeeds.
     */
    private List<PoemBean> mData = null;
    private ImageView noDataView;
    /**
     * Holds the last successful response, which onLoadMore reads for hasNextPage. It stays null
     * until the first page succeeds.
     */
    private PageInfoResponse<PoemBean> listResponse = null;
    /**
     * getData dereferences this for the author id, so it must be set before any load runs.
     */
    private PoemerBean poemerBean = null;
    /**
     * A new reward ad is stored here on each tap, and its callback reads this field.
     */
    private RewardVideoAD rewardVideoAD;

    /**
     * Uses the same "poemerBean" key as the detail screen, so both screens can pass the record on
     * to each other.
     */
    public static void startActivity(Context context, PoemerBean poemerBean) {
        context.startActivity(new Intent(context, PoemerPoemListActivity.class).putExtra("poemerBean", poemerBean));
    }

    @Override
    public int bindLayout() {
        return R.layout.poemer_poem_list;
    }

    @Override
    public void initView(View view) {
        action_layout.setVisibility(View.VISIBLE);
        action_right.setText(R.string.poemer_detail);
        action_right.setVisibility(View.VISIBLE);
        noDataView = view.findViewById(R.id.iv_no_data);
        easyRefreshLayout = view.findViewById(R.id.easylayout);
        ////////////////////////////////////////////////////////////////////////////////////
        recyclerView = view.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        poemListRecycleAdapter = new PoemListRecycleAdapter(this, new OnClickLisetener<PoemBean>() {
            @Override
            public void onClicked(int tag, int flag, PoemBean poemBean, boolean success) {
                PoemDetailActivity.startActivity(getContext(), poemBean);
                PageAnimationUtil.right_left(getContext());
            }
        });
        recyclerView.setAdapter(poemListRecycleAdapter);
        bannerContainer = view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();
    }

    @Override
    public void initData(Context context) {
        poemerBean = (PoemerBean) getIntent().getSerializableExtra("poemerBean");
        // Finishing before autoRefresh means getData never runs with a null author.
        if (poemerBean == null) {
            finish();
            return;
        }
        action_title.setText(poemerBean.getName());
        mData = new ArrayList<>();
        easyRefreshLayout.autoRefresh();//自动刷新
    }

    @Override
    public void initListener() {
        action_right.setOnClickListener(this);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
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

    /**
     * Paging follows the author list: page 1 replaces rows once it succeeds, later pages append,
     * and a failed response keeps the rows, closes the indicator and steps the page back.
     */
    private void getData(final int page) {
        // The author id is the only filter given besides the dept and shop ids. Every other filter
        // is an empty string, and the page number comes last.
        HttpUtils.getPoemList(getContext(), DataConst.deptId, DataConst.shopId, "", "", "", "", poemerBean.getId(), "", "", "", "", page, new OnClickLisetener<PageInfoResponse<PoemBean>>() {
            @Override
            public void onClicked(int tag, int flag, PageInfoResponse<PoemBean> poemPageInfoResponse, boolean success) {
                if (success) {
                    listResponse = poemPageInfoResponse;
                    if (page == 1) {
                        mData.clear();
                    }
                    List<PoemBean> beanList = listResponse.getList();
                    if (CollectionUtil.isValid(beanList)) {
                        mData.addAll(beanList);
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
                    poemListRecycleAdapter.setData(mData);
                    poemListRecycleAdapter.notifyDataSetChanged();
                } else if (page == 1) {
                    easyRefreshLayout.refreshComplete();
                } else {
                    // For example, a failed page 4 sets mPage back to 3.
                    mPage = page - 1;
                    easyRefreshLayout.closeLoadView();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_right:
                // The detail screen opens only when the ad callback fails with a flag other than
                // 2. That path reaches this listener as (1, 1, null, false), and the arguments are
                // ignored here.
                loadRewardVideoAD(new OnClickLisetener() {
                    @Override
                    public void onClicked(int tag, int flag, Object obj, boolean success) {
                        PoemerDetailActivity.startActivity(getContext(), poemerBean);
                        PageAnimationUtil.right_left(getContext());
                    }
                });

                break;
        }
    }

    private void loadBanner() {
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        bv = QQ_ADSutil.getBanner(getContext());
        bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
        bv.loadAD();
    }

    /**
     * The callback's outcome depends on the ad's result. On success, the ad is shown if it is
     * valid. A failure with flag 2 only logs the ad's eCPM level and value, which the log labels
     * as the reward. Any other failure hands control to the caller's listener.
     */
    private void loadRewardVideoAD(final OnClickLisetener listener) {
        rewardVideoAD = QQ_ADSutil.getRewardVideoAD(getContext(), new OnClickLisetener() {
            @Override
            public void onClicked(int tag, int flag, Object obj, boolean success) {
                if (success) {
                    // Reads the field rather than a local, which works because the field is
                    // assigned before loadAD starts the request.
                    if (rewardVideoAD.isValid()) {
                        rewardVideoAD.showAD();
                    }
                } else {
                    if (flag == 2) {
                        LogUtil.log("RewardVideoAD------------onReward---ECPMLevel:" + rewardVideoAD.getECPMLevel() + "---ECPM:" + rewardVideoAD.getECPM() + " 分");
                    } else {
                        if (listener != null) {
                            listener.onClicked(1, 1, null, false);
                        }
                    }
                }
            }
        });
        rewardVideoAD.loadAD();
    }

    @Override
    public void destroy() {
        // Only the banner is released here.
        if (bv != null) {
            bv.destroy();
        }
    }

    @Override
    public void resume() {
    }
}
