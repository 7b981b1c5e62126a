/*
 * Shows a paged, pull-to-refresh list of PoemBean items fetched through HttpUtils.getPoemList,
 * with a search bar and a banner ad above it. Refresh events reset the page to 1 and load-more
 * events advance it, and both go through getData. getData's callback merges each response into the
 * shared mData list, closes the matching refresh or load indicator and hands the list to the
 * adapter. The last successful response, kept in listResponse, decides whether another page may be
 * requested. Tapping an item opens its detail screen and tapping the search bar opens the search
 * screen, each with a right-to-left page transition.
 */
package com.dalvetra.ai.book.literature.ui.tieba;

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

public class TiebaFragment extends BaseFragment implements View.OnClickListener {
    private EasyRefreshLayout easyRefreshLayout ;
    private RecyclerView recyclerView;
    private ImageView noDataView;
    private FamousListRecycleAdapter famousListAdapter;
    /**
     * Page number of the most recent request, starting at 1; it only moves forward after a
     * response that reported another page.
     */
    protected int mPage = 1;
    /**
     * Items from all pages loaded so far; allocated in initData and handed to the adapter after
     * each successful response.
     */
    private List<PoemBean> mData = null;
    /**
     * Latest successful page response; it stays null until the first load succeeds, so load-more
     * does nothing before then.
     */
    private PageInfoResponse<PoemBean> listResponse = null ;
    private LinearLayout layout_search ;
    private TextView search_bg ;
    /**
     * Banner currently attached to bannerContainer, if any; loadBanner replaces it and onDestroy
     * destroys it.
     */
    private UnifiedBannerView bv;
    private ViewGroup bannerContainer;

    private RecyclerView.LayoutManager layoutManager;


    @Override
    public int bindLayout() {
        return R.layout.fragment_tieba;
    }

    @Override
    public void initView(View view) {
        action_title.setText(R.string.tab_title_03);
        action_layout.setVisibility(View.VISIBLE);
        layout_search = (LinearLayout) view.findViewById(R.id.layout_search);
        layout_search.setVisibility(View.VISIBLE);
        search_bg =  (TextView) view.findViewById(R.id.search_bg);
        search_bg.setHint(R.string.search_hit);

        noDataView = (ImageView) view.findViewById(R.id.iv_no_data);

        easyRefreshLayout = (EasyRefreshLayout) view.findViewById(R.id.easylayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

        // The field is typed as the base LayoutManager, so setting the vertical orientation needs
        // the cast.
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // Item changes don't resize the RecyclerView itself, so it can skip full relayouts when
        // the data is updated.
        recyclerView.setHasFixedSize(true);

        // Each item tap opens the detail page for the bean of the clicked row; the type, code and
        // isSuccess arguments are ignored here.
        famousListAdapter = new FamousListRecycleAdapter(getContext(), new OnClickLisetener<PoemBean>() {
            @Override
            public void onClicked(int type, int code, PoemBean bean, boolean isSuccess) {
                PoemDetailActivity.startActivity(getContext() ,bean);
                PageAnimationUtil.right_left(getContext());
            }
        });

        recyclerView.setAdapter(famousListAdapter);

        // The banner container is made visible and filled with a new banner as part of view setup.
        bannerContainer = (ViewGroup) view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();

    }

    @Override
    public void initData(Context context) {

        // The list must exist before the first load completes, because the response callback
        // clears it and appends to it.
        mData = new ArrayList<PoemBean>();

        // The first load goes through the refresh path instead of calling getData directly, so the
        // pull-to-refresh indicator shows while page 1 loads.
        easyRefreshLayout.autoRefresh() ;
    }

    @Override
    public void initListener() {
        search_bg.setOnClickListener(this);

        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // No load-more happens before the first success or once the server reports no next
                // page; otherwise the page is advanced before the request, e.g. from 2 to 3.
                if(listResponse != null && listResponse.isHasNextPage()){
                    mPage ++ ;
                    getData( mPage);
                }
            }

            @Override
            public void onRefreshing() {
                // A refresh always restarts from page 1; the callback's page 1 branch then
                // replaces the list instead of appending to it.
                mPage = 1 ;
                getData(mPage);
            }
        });
    }

    /**
     * page is captured as final, so the callback acts on the page it requested even if mPage has
     * moved since.
     */
    private void getData(final int page) {
        HttpUtils.getPoemList(getContext(), DataConst.deptId, DataConst.shopId, "", "", "", "", "","", "",
                "", "", page ,
                new OnClickLisetener<PageInfoResponse<PoemBean>>() {
                    @Override
                    public void onClicked(int type, int code, PageInfoResponse<PoemBean> bean, boolean isSuccess) {
                        // On failure the list and the empty view keep their state; the indicator
                        // closes and a failed later page is asked for again on the next load-more.
                        if (isSuccess){

                            listResponse = bean ;

                            // Page 1 replaces the list and later pages append to it, so a refresh
                            // drops all earlier pages.
                            if (page == 1) {
                                mData.clear();
                            }

                            List<PoemBean> list = listResponse.getList();
                            // A null or empty page list adds nothing, but the indicators and the
                            // empty view below are still updated.
                            if (CollectionUtil.isValid(list)) {
                                mData.addAll(list);
                            }

                            // Closes the indicator the request came from: the refresh header for
                            // page 1, the load-more footer for later pages.
                            if(page==1) {
                                easyRefreshLayout.refreshComplete();
                            } else{
                                easyRefreshLayout.closeLoadView();
                            }

                            // Load-more is switched off once the server reports no next page, so
                            // the footer isn't offered for pages that don't exist.
                            if(listResponse.isHasNextPage()){
                                easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                            } else{
                                easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                            }

                            // The empty image depends on the whole accumulated list, so an empty
                            // later page doesn't show it while earlier items remain.
                            if(mData.size()>0){
                                noDataView.setVisibility(View.GONE);
                            } else{
                                noDataView.setVisibility(View.VISIBLE);
                            }

                            famousListAdapter.setData(mData);
                            famousListAdapter.notifyDataSetChanged();

                        } else if (page == 1) {
                            easyRefreshLayout.refreshComplete();
                        } else {
                            // Rolls mPage back to the last loaded page so the next onLoadMore
                            // increment asks for this page again; e.g. page 3 fails, mPage becomes
                            // 2, and the next load-more requests 3.
                            mPage = page - 1;
                            easyRefreshLayout.closeLoadView();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the search bar is registered with this listener, in initListener.
        if (view.getId() == R.id.search_bg) {
            SearchActivituy.startActivity(getContext());
            PageAnimationUtil.right_left(getContext());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // bv is null when no banner was ever created, so destroy is called only on a banner that
        // exists.
        if (bv != null) {
            bv.destroy();
        }
    }

    private void loadBanner() {
        // An existing banner is detached and destroyed first, so repeated calls leave one banner
        // in the container.
        if(null != bv){
            bannerContainer.removeView(bv);
            bv.destroy();
        }

        bv = QQ_ADSutil.getBanner(getContext());
        // The banner is added at full display width, sized by getLayoutParams, before loadAD
        // starts the ad request.
        bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
        bv.loadAD();
    }


}
