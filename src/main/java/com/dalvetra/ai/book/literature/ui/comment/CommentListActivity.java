/*
 * Activity base that lists either the questions on a poem or the replies under one comment,
 * switched by isReply. initData sets titles and hint icons for the mode, then builds a
 * CommentAdapter whose row actions open the reply list (codes 1 and 3, list mode only) or, after a
 * login check, call the like and report hooks (codes 2 and 4), which are empty here.
 * getCommentList fetches one page and replaces the adapter's data with it. showCommentDialog
 * creates the CommentDialog once; each successful post reloads page 1. isReply, poemBean and, for
 * replies, commentBean must be set before initData and the fetch.
 */
package com.dalvetra.ai.book.literature.ui.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.http.HttpUtils;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.model.BaseBean;
import com.common.client.response.PageInfoResponse;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.ToastTool;
import com.common.client.widget.CustomListView;
import com.telravik.online.base.client.BaseActivity;
import com.telravik.online.base.client.model.UserBean;
import com.telravik.online.base.client.ui.LoginActivity;

public class CommentListActivity extends BaseActivity {
    protected static final String TAG = "CommentListActivity";
    protected CustomListView listView;
    protected CommentDialog commentDialog;
    protected TextView hint_action;
    protected ImageView hint_ping, hint_cang, hint_share;
    protected TextView hitNumTextView;
    private TextView reply_title;
    /**
     * Must be non-null before getCommentList or showCommentDialog runs, since both read its id.
     */
    protected PoemBean poemBean;
    protected CommentAdapter commentAdapter;
    /**
     * Parent comment whose replies are listed; when null, an empty string is sent as the parent
     * id.
     */
    protected CommentBean commentBean;
    /**
     * Read once in initData and handed to the adapter, and at creation to the dialog, so it must
     * be set before initData.
     */
    protected boolean isReply=false;
    /**
     * Page sent to the server; a successful post sets it back to 1.
     */
    protected int mPage =1;
    protected View noCommentView;
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        noCommentView = findViewById(R.id.iv_no_data);
        hint_action = (TextView) findViewById(R.id.hint_action);
        hint_ping = (ImageView) findViewById(R.id.hint_ping);
        hitNumTextView =  (TextView) findViewById(R.id.ping_num);
        hint_cang = (ImageView) findViewById(R.id.hint_cang);
        hint_share = (ImageView) findViewById(R.id.hint_share);
        listView = (CustomListView) findViewById(R.id.listview);
        reply_title = (TextView) findViewById(R.id.reply_title);
    }

    @Override
    public void initData(Context context) {
       // Reply mode hides all four hint views; list mode shows the counter, comment and collect
       // icons but still hides share.
       if(isReply){
           reply_title.setText(R.string.comment_reply);
           hint_action.setText(R.string.comment_reply_hit);
           hint_ping.setVisibility(View.INVISIBLE);
           hitNumTextView.setVisibility(View.INVISIBLE);
           hint_share.setVisibility(View.INVISIBLE);
           hint_cang.setVisibility(View.INVISIBLE);
       }else{
           reply_title.setText(R.string.comment_new);
           hint_action.setText(R.string.comment_hit);
           hint_ping.setVisibility(View.VISIBLE);
           hitNumTextView.setVisibility(View.VISIBLE);
           hint_share.setVisibility(View.INVISIBLE);
           hint_cang.setVisibility(View.VISIBLE);
       }

        // The callback's commentBean parameter shadows the field, so the clicked row's bean is
        // what gets passed on.
        commentAdapter = new CommentAdapter(this, isReply,new OnClickLisetener<CommentBean>() {
            @Override
            public void onClicked(int position, int type, CommentBean commentBean, boolean success) {
                if(type==1){//点击进入评论
                    if(!isReply){//进入回复列表
                        // Opening from the row body plays the right-to-left animation; opening
                        // from the reply button (type 3) does not.
                        CommentReplyListActivity.startActivity(getContext(),commentBean,poemBean);
                        PageAnimationUtil.right_left(getContext());

                    }

                }else if(type==2){//点赞
                    // Like only runs for a logged-in user; otherwise dialog() has already sent the
                    // user to login.
                    if(dialog())
                    comment(getContext(),commentBean);
                }else if(type==3){//回复
                    if(!isReply){//进入回复列表
                        CommentReplyListActivity.startActivity(getContext(),commentBean,poemBean);
                    }
                }else if(type==4){
                    if(dialog())
                    comment_report(getContext(),commentBean);
                }
            }
        });
        listView.setAdapter(commentAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    /**
     * The mPage parameter shadows the field. A non-null response replaces the whole list rather
     * than appending, so page 2 would replace page 1; the success flag is not checked, and a null
     * response leaves the old rows.
     */
    public void getCommentList(Context context, int mPage) {

        if (isReply) {
            // Empty string stands for no parent when commentBean is null.
            HttpUtils.getAnswerList(context, DataConst.deptId, DataConst.shopId, poemBean.getId(), commentBean!=null?commentBean.getId():"", mPage, new OnClickLisetener<PageInfoResponse<CommentBean>>() {
                @Override
                public void onClicked(int position, int type, PageInfoResponse<CommentBean> commentBeanPageInfoResponse, boolean success) {
                    if(commentBeanPageInfoResponse!=null){
                        commentAdapter.setData(commentBeanPageInfoResponse.getList());
                        commentAdapter.notifyDataSetChanged();
                    }

                }
            });
        } else {
            HttpUtils.getQuestionList(context, DataConst.deptId, DataConst.shopId,poemBean.getId(), mPage, new OnClickLisetener<PageInfoResponse<CommentBean>>() {
                @Override
                public void onClicked(int position, int type, PageInfoResponse<CommentBean> commentBeanPageInfoResponse, boolean success) {
                    if(commentBeanPageInfoResponse!=null){
                        commentAdapter.setData(commentBeanPageInfoResponse.getList());
                        commentAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Empty bodies; being public, a subclass can supply the like and report actions that the
     * adapter callback reaches after the login check.
     */
    public void comment(Context context, final CommentBean commentBean){}

    public void collection(Context context, long poemId,int tid,String dept_id, String shop_id, OnClickLisetener<BaseBean> onClickLisetener){}
    public void comment_report(Context context, final CommentBean commentBean){}
    //评论输入框
    protected void showCommentDialog() {
        // The dialog is built once and reused, so it keeps the poem id, parent id, user and
        // isReply read at creation.
        if(dialog()) {
            if (commentDialog == null) {
                UserBean userBean=UserBean.getUser(CommentListActivity.this);
                commentDialog = new CommentDialog(this, poemBean.getId(), commentBean!=null?commentBean.getId():"",userBean, isReply,new OnClickLisetener<BaseBean>() {
                    @Override
                    public void onClicked(int position, int type, BaseBean bean, boolean success) {
                        // Reloads from the first page so the new post appears in the replaced
                        // list.
                        mPage=1;
                        getCommentList(getContext(),mPage);
                    }
                });

            }
            commentDialog.show();
        }
    }

    /**
     * Returns login status, and when not logged in shows a toast and opens LoginActivity as a side
     * effect.
     */
    public boolean dialog(){
        if(UserBean.isLogin(this)){
            return true;
        }
        ToastTool.toastMessage(getContext(), R.string.login_please);
        LoginActivity.startActivity(getContext());
        return false;
    }

}
