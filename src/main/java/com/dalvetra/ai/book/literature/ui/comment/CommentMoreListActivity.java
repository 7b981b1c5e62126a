/*
 * Shows a paged list of comments for one poem and lets a logged-in user post through a comment
 * dialog. The poem and an optional parent comment arrive as intent extras. Pull-to-refresh and
 * load-more events call getCommentList. Its callback either applies the page through resetData or
 * rolls back the page counter. resetData rebuilds mData, which the adapter shares by reference,
 * and updates the footer mode and the empty-state image. Row taps come back through one listener
 * keyed by a type code. Posting, and two of the row actions, first pass the login check in
 * dialog(), and a banner ad is placed at the end of initView.
 */
package com.dalvetra.ai.book.literature.ui.comment;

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
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.model.BaseBean;
import com.common.client.response.PageInfoResponse;
import com.common.client.util.CollectionUtil;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.ToastTool;
import com.telravik.online.base.client.AppManager;
import com.telravik.online.base.client.BaseActivity;
import com.telravik.online.base.client.model.UserBean;
import com.telravik.online.base.client.ui.LoginActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论页面
 */
public class CommentMoreListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Required: initView finishes the activity when the intent carries none, and its id keys every
     * list request and the comment dialog.
     */
    private PoemBean poemBean;

    /**
     * Optional parent comment; when it is null the comment dialog is given an empty id instead.
     */
    private CommentBean commentBean;
    /**
     * Stays false within this class; it selects the reply or top-level variant of the hint text,
     * the adapter rows, the list request and the dialog.
     */
    private boolean isReply = false;

    private TextView reply_title;
    private TextView hitNumTextView;
    private TextView hint_action;
    private ImageView hint_ping;
    private ImageView hint_cang;
    private ImageView hint_share;

    private CommentDialog commentDialog;

    private EasyRefreshLayout easyRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private CommentRecyclerAdapter commentRecyclerAdapter;
    private LinearLayout loding;
    private ImageView noDataView;
    /**
     * Page counter starting at 1; onLoadMore advances it before a request, and a failed load-more
     * steps it back.
     */
    protected int mPage = 1;
    /**
     * Rows gathered across pages; created in initData and handed to the adapter by reference, so
     * both see the same list.
     */
    private List<CommentBean> mData = null;
    /**
     * Last successful page response; it stays null until one arrives, which stops onLoadMore from
     * asking for a page before the first load.
     */
    private PageInfoResponse<CommentBean> listResponse = null;

    /**
     * The extra keys must match the ones initView reads back with getSerializableExtra.
     */
    public static void startActivity(Context context, PoemBean bean, CommentBean commentBean) {
        context.startActivity(new Intent(context, CommentMoreListActivity.class).putExtra("poemBean", bean).putExtra("commentBean", commentBean));
    }

    @Override
    public int bindLayout() {
        return R.layout.parenting_commentmore;
    }

    @Override
    public void initView(View view) {
        noDataView = view.findViewById(R.id.iv_no_data);
        easyRefreshLayout = view.findViewById(R.id.easylayout);
        recyclerView = view.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes don't resize the list view itself, so it can
        // skip re-measuring it.
        recyclerView.setHasFixedSize(true);
        loding = findViewById(R.id.loading);
        loding.setVisibility(View.GONE);
        noDataView = findViewById(R.id.iv_no_data);
        reply_title = findViewById(R.id.reply_title);
        hint_action = findViewById(R.id.hint_action);
        hint_ping = findViewById(R.id.hint_ping);
        hitNumTextView = findViewById(R.id.ping_num);
        hint_cang = findViewById(R.id.hint_cang);
        hint_share = findViewById(R.id.hint_share);
        // The hint_ping, ping_num, hint_share and hint_cang controls stay hidden; their clicks do
        // nothing in onClick anyway.
        hint_ping.setVisibility(View.INVISIBLE);
        hitNumTextView.setVisibility(View.INVISIBLE);
        hint_share.setVisibility(View.INVISIBLE);
        hint_cang.setVisibility(View.INVISIBLE);

        poemBean = (PoemBean) getIntent().getSerializableExtra("poemBean");
        commentBean = (CommentBean) getIntent().getSerializableExtra("commentBean");
        // Without a poem there is nothing to list, so the activity finishes and returns before the
        // adapter and banner are set up.
        if (poemBean == null) {
            AppManager.getAppManager().finishActivity();
            return;
        }
        action_title.setText(poemBean.getName());
        reply_title.setText(R.string.comment_all);
        if (isReply) {
            hint_action.setText(R.string.comment_reply_hit);
        } else {
            hint_action.setText(R.string.comment_hit);
        }

        // The adapter reports taps with a type code: 1 is the row body, 2 btn_zan, 3 btn_reply, 4
        // btn_jubao. Types 1 and 3 open the reply list only when not in reply mode, and type 1
        // also plays the right-to-left transition. Types 2 and 4 run only after the login check
        // passes.
        commentRecyclerAdapter = new CommentRecyclerAdapter(this, isReply, new OnClickLisetener<CommentBean>() {
            @Override
            public void onClicked(int position, int type, CommentBean bean, boolean success) {

                if (type == 1) {
                    if (!isReply) {
                        CommentReplyListActivity.startActivity(getContext(), bean, poemBean);
                    }
                    PageAnimationUtil.right_left(getContext());
                } else if (type == 2) {
                    if (dialog()) {
                        comment(getContext(), bean);
                    }

                } else if (type == 3) {
                    if (!isReply) {
                        CommentReplyListActivity.startActivity(getContext(), bean, poemBean);
                    }
                } else if (type == 4) {
                    if (dialog()) {
                        comment_report(getContext(), bean);
                    }
                }

            }
        });
        recyclerView.setAdapter(commentRecyclerAdapter);

        bannerContainer= (ViewGroup) view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();

    }

    @Override
    public void initData(Context context) {
        // mData must exist before autoRefresh, because the first response reaches resetData, which
        // clears and appends to this list.
        mData = new ArrayList<>();
        easyRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        hint_action.setOnClickListener(this);
        hint_ping.setOnClickListener(this);
        hint_share.setOnClickListener(this);
        hint_cang.setOnClickListener(this);

        // A refresh always restarts at page 1. Load-more asks for the next page only when the last
        // response reported one; for example, mPage 2 becomes 3 and getCommentList(3) is sent.
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                if (listResponse != null && listResponse.isHasNextPage()) {
                    mPage = mPage + 1;
                    getCommentList(mPage);
                }
            }

            @Override
            public void onRefreshing() {
                mPage = 1;
                getCommentList(mPage);
            }

        });
    }

    /**
     * page is captured so resetData can tell a refresh (page 1) from an append. Only successful
     * responses are applied; a failure closes the indicator and steps the page back.
     */
    public void getCommentList(final int page) {
        OnClickLisetener<PageInfoResponse<CommentBean>> listener = new OnClickLisetener<PageInfoResponse<CommentBean>>() {
            @Override
            public void onClicked(int position, int type, PageInfoResponse<CommentBean> response, boolean success) {
                if (success) {
                    resetData(page, response);
                } else if (page == 1) {
                    easyRefreshLayout.refreshComplete();
                } else {
                    mPage = page - 1;
                    easyRefreshLayout.closeLoadView();
                }
            }
        };
        // Reply mode requests answers and the default mode requests questions; both are keyed by
        // the poem id and share the same listener.
        if (isReply) {
            HttpUtils.getAnswerList(this, DataConst.deptId, DataConst.shopId, poemBean.getId(), "", page, listener);
        } else {
            HttpUtils.getQuestionList(this, DataConst.deptId, DataConst.shopId, poemBean.getId(), page, listener);
        }

    }

    /**
     * Applies one successful page: page 1 replaces the list and later pages append to it. For
     * example, page 1 with 10 rows leaves 10, and page 2 with 10 more leaves 20. A page whose list
     * fails CollectionUtil.isValid adds nothing but still closes the indicator.
     */
    private void resetData(int page, PageInfoResponse<CommentBean> response) {
        listResponse = response;
        if (page == 1) {
            mData.clear();
        }
        List<CommentBean> rows = listResponse.getList();
        if (CollectionUtil.isValid(rows)) {
            mData.addAll(rows);
        }
        // The indicator to close must match the gesture that started the request, so it is chosen
        // by page number.
        if (page == 1) {
            easyRefreshLayout.refreshComplete();
        } else {
            easyRefreshLayout.closeLoadView();
        }
        // The footer mode follows hasNextPage, so load-more is offered only while more pages
        // exist.
        if (listResponse.isHasNextPage()) {
            easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        } else {
            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        }
        // The empty image shows only when no rows remain after this page, such as a first page
        // with zero rows.
        if (mData.size() > 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
        // setData keeps this same mData reference, so notifyDataSetChanged redraws exactly the
        // rows now in it.
        commentRecyclerAdapter.setData(mData);
        commentRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog is built on first use and then reused, so the poem id, parent id and user it
     * receives are fixed at that first call. Nothing happens unless the user is logged in.
     */
    protected void showCommentDialog() {
        if (dialog()) {
            if (commentDialog == null) {
                UserBean bean = UserBean.getUser(mApplication);
                commentDialog =
                        new CommentDialog(this, poemBean.getId(), commentBean == null ? "" : commentBean.getId(), bean, isReply, new OnClickLisetener<BaseBean>() {

                            @Override
                            public void onClicked(int position, int type, BaseBean result, boolean success) {
                                // After a post the list restarts from page 1, so the new entry can
                                // appear.
                                mPage = 1;
                                getCommentList(mPage);
                            }
                        });
            }
            commentDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only hint_action acts; the other cases just break.
        switch (v.getId()) {
            case R.id.hint_action:
                showCommentDialog();

                break;
            case R.id.hint_ping:
            case R.id.hint_cang:
                break;
            case R.id.hint_share:
                break;

            default:
                break;
        }
    }

    @Override
    public void resume() {
        refreshCang();
    }

    private void refreshCang() {
    }

    @Override
    public void destroy() {

        // Releases the banner created by loadBanner; bv stays null when initView returned early.
        if(bv!=null)
            bv.destroy();
    }

    public void comment(Context context, CommentBean bean) {

    }

    public void comment_report(Context context, CommentBean bean) {

    }

    /**
     * Login check: returns true when logged in. Otherwise it shows a toast, opens the login screen
     * and returns false, so the caller skips its action.
     */
    public boolean dialog() {

        if (!UserBean.isLogin(mApplication)) {
            ToastTool.toastMessage(getContext(), R.string.login_please);
            LoginActivity.startActivity(this);
            return false;

        } else {
            return true;
        }
    }


    private ViewGroup bannerContainer;
    private UnifiedBannerView bv;
    /**
     * Any banner already shown is removed and destroyed before a new one is built. The new one is
     * added to bannerContainer with the helper's layout params and asked to load.
     */
    private void loadBanner(){

        if(bv!=null){
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        bv = QQ_ADSutil.getBanner(getContext());
        bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
        bv.loadAD();

    }
}
