/*
 * Shows one comment in a header (avatar, name, content and raw time) with its reply list below. It
 * is reached from a comment row, with the comment and poem passed as extras. It sets the inherited
 * isReply to true after super.initView. In initData it checks both extras, fills the header and
 * requests the current page through the inherited getCommentList(Context, int). The hint_action
 * control opens the inherited showCommentDialog, and the other hint controls do nothing. A banner
 * ad is loaded into this class's own container and released in destroy.
 */
package com.dalvetra.ai.book.literature.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.util.ImageLoderUtil;
import com.common.client.widget.RoundImageView;
import com.telravik.online.base.client.AppManager;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * 评论详情
 */
public class CommentReplyListActivity extends CommentListActivity implements View.OnClickListener {

    /**
     * The extra keys match the ones initData reads back.
     */
    public static void startActivity(Context context, CommentBean commentBean, PoemBean poemBean) {
        context.startActivity(new Intent(context, CommentReplyListActivity.class).putExtra("commentBean", commentBean).putExtra("poemBean", poemBean));
    }

    private RoundImageView roundImageView;
    private TextView nameTextView;
    private TextView contentTextView;
    private TextView timeTextView;
    private LinearLayout loding;

    @Override
    public int bindLayout() {
        return R.layout.parenting_commentdetail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Set only after super.initView returns, so only code that runs later, such as the list
        // request in initData, sees reply mode.
        isReply = true;
        roundImageView =  findViewById(R.id.roundImage);
        nameTextView =  findViewById(R.id.name);
        contentTextView =  findViewById(R.id.content);
        timeTextView  = findViewById(R.id.time);
        // The loading view is shown during setup and hidden again at the end of initData.
        loding =  findViewById(R.id.loading);
        loding.setVisibility(View.VISIBLE);

        bannerContainer= (ViewGroup) view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();
    }

    @Override
    public void initData(Context context) {
        // super.initData runs first, then the extras are read again. A missing comment or poem
        // finishes the activity before the header is filled or any request is made.
        super.initData(context);
        commentBean = (CommentBean) getIntent().getSerializableExtra("commentBean");
        poemBean = (PoemBean) getIntent().getSerializableExtra("poemBean");
        if (commentBean == null||poemBean==null) {
            AppManager.getAppManager().finishActivity();
            return;
        }
        action_title.setText(poemBean.getName());
        resumeInfo(commentBean);
        // The loading view is hidden as soon as this call returns.
        getCommentList(getContext(), mPage);
        loding.setVisibility(View.GONE);
    }

    /**
     * Shows the time as stored, without the friendly formatting the row adapter applies.
     */
    private void resumeInfo(CommentBean commentBean) {
        contentTextView.setText(commentBean.getContent());
        timeTextView.setText(commentBean.getTimes());
        nameTextView.setText(commentBean.getUsername());
        ImageLoderUtil.getIstance().load(roundImageView, commentBean.getTouxiang(), R.mipmap.touxiang);
    }

    /**
     * Overrides without calling super, so only the four hint click handlers are registered here.
     */
    @Override
    public void initListener() {
        hint_action.setOnClickListener(this);
        hint_ping.setOnClickListener(this);
        hint_share.setOnClickListener(this);
        hint_cang.setOnClickListener(this);

    }


    @Override
    public void resume() {
        refreshCang();
    }

    private void refreshCang() {
    }

    /**
     * Releases this class's own banner; bv is null if loadBanner never ran.
     */
    @Override
    public void destroy() {
        if(bv!=null)
            bv.destroy();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hint_action:
                showCommentDialog();
                break;
            case R.id.hint_ping:
            case R.id.hint_share:
            case R.id.hint_cang:
                break;

            default:
                break;
        }
    }

    private ViewGroup bannerContainer;
    private UnifiedBannerView bv;
    /**
     * Replaces any existing banner, then builds, adds and loads a new one in bannerContainer.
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
