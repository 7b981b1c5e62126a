/*
 * Lists the poems of one book in a pull-to-refresh RecyclerView, paged from the server, with a
 * banner ad below. The book arrives as the "bookBean" extra. initData stores it and calls
 * autoRefresh, whose onRefreshing callback fetches page 1. onLoadMore fetches the next page while
 * the last response says one exists. getData's callback merges each page into mData, closes the
 * refresh or load-more indicator and pushes the list to the adapter. Tapping a poem opens
 * PoemDetailActivity, and the right action button opens BookDetailActivity for the same book.
 */
package com.dalvetra.ai.book.literature.ui.home;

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
import com.dalvetra.ai.book.literature.model.PoemBookBean;
import com.dalvetra.ai.book.literature.ui.adapter.PoemListRecycleAdapter;
import com.dalvetra.ai.book.literature.ui.poem.PoemDetailActivity;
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

public class BookPoemListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private PoemListRecycleAdapter poemListRecycleAdapter;
    private EasyRefreshLayout easyRefreshLayout;
    /**
     * Page most recently requested, starting at 1: onRefreshing resets it, onLoadMore raises it,
     * and a failed later page rolls it back.
     */
    protected int mPage = 1;

    /**
     * Every poem loaded so far, page after page; it is only created in initData, so a getData
     * callback before that would have no list to fill.
     */
    private List<PoemBean> mData = null;
    /**
     * Last successful page response; while it is null, onLoadMore requests nothing.
     */
    private PageInfoResponse<PoemBean> listResponse = null;
    private ImageView noDataView;
    private PoemBookBean bookBean = null;

    private UnifiedBannerView bv;
    private ViewGroup bannerContainer;

    public static void startActivity(Context context, PoemBookBean bookBean) {
        context.startActivity(new Intent(context, BookPoemListActivity.class).putExtra("bookBean", bookBean));
    }

    @Override
    public int bindLayout() {
        return R.layout.book_poem_list;
    }

    @Override
    public void initView(View contentView) {
        action_layout.setVisibility(View.VISIBLE);
        // The right action slot becomes a text button that leads to the book's detail screen.
        action_right.setText(R.string.shiji_detail);
        action_right.setVisibility(View.VISIBLE);
        noDataView = (ImageView) contentView.findViewById(R.id.iv_no_data);

        easyRefreshLayout = (EasyRefreshLayout) contentView.findViewById(R.id.easylayout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // A row tap opens the detail screen for that row's bean; position, operate code and flag
        // are ignored.
        poemListRecycleAdapter = new PoemListRecycleAdapter(this, new OnClickLisetener<PoemBean>() {
            @Override
            public void onClicked(int postion, int operateCode, PoemBean bean, boolean flag) {
                PoemDetailActivity.startActivity(getContext(), bean);
                PageAnimationUtil.right_left(getContext());
            }
        });
        recyclerView.setAdapter(poemListRecycleAdapter);

        bannerContainer = (ViewGroup) contentView.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();
    }

    @Override
    public void initData(Context mContext) {

        bookBean = (PoemBookBean) getIntent().getSerializableExtra("bookBean");
        // The query in getData needs this book's id, so without the extra the screen closes.
        if (bookBean == null) {
            finish();
            return;
        }
        action_title.setText(bookBean.getName());

        mData = new ArrayList<>();
        easyRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        action_right.setOnClickListener(this);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Before any response arrives, or once the server reports no next page, a
                // load-more gesture fetches nothing.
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
        // Requests one page of poems filtered only by this book's id, with every other filter
        // string empty; the callback's flag tells success from failure.
        HttpUtils.getPoemList(getContext(), DataConst.deptId, DataConst.shopId, "", "", "", bookBean.getId(), "", "", "", "", "", page, new OnClickLisetener<PageInfoResponse<PoemBean>>() {
            @Override
            public void onClicked(int postion, int operateCode, PageInfoResponse<PoemBean> response, boolean flag) {
                if (flag) {
                    listResponse = response;
                    // Page 1 comes from a refresh and replaces the list, while later pages are
                    // appended. For example, pages 1 and 2 of 10 poems each leave 20 in mData, and
                    // a new refresh brings it back to 10.
                    if (page == 1) {
                        mData.clear();
                    }
                    List<PoemBean> list = listResponse.getList();
                    if (CollectionUtil.isValid(list)) {
                        mData.addAll(list);
                    }

                    // Page 1 was started by pull-to-refresh and later pages by load-more, so each
                    // closes its own indicator.
                    if (page == 1) {
                        easyRefreshLayout.refreshComplete();
                    } else {
                        easyRefreshLayout.closeLoadView();
                    }

                    // Load-more is switched off once the server reports no next page.
                    if (listResponse.isHasNextPage()) {
                        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                    } else {
                        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                    }

                    // The empty picture shows only when nothing at all has been loaded.
                    if (mData.size() > 0) {
                        noDataView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    // The adapter always gets the same list object, followed by a full redraw.
                    poemListRecycleAdapter.setData(mData);
                    poemListRecycleAdapter.notifyDataSetChanged();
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
            case R.id.action_right:
                BookDetailActivity.startActivity(getContext(), bookBean);
                PageAnimationUtil.right_left(getContext());
                break;
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Releases the banner when the screen is destroyed.
        if (bv != null) {
            bv.destroy();
        }
    }

    /**
     * Swaps any banner already in the container for a new one from QQ_ADSutil and starts its load;
     * called once from initView, where the field is still null.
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
