/*
 * Activity behind a comment list or a reply list for one item. isReply, sId, type, poemBean and
 * isCourse are never set in this class, and bindLayout returns 0. initData uses isReply to set the
 * header and builds a CommentAdapter whose click codes open replies or run login-gated actions.
 * getCommentList loads one page into the adapter. showCommentDialog opens a CommentDialog, created
 * once, and reloads page 1 after a successful post. collection toggles a favourite on the server
 * and mirrors it in TokenApplication.cang.
 */
package com.telravik.online.client.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.TokenApplication;
import com.telravik.online.client.bean.BaseBean;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.UserBean;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.BaseResponse;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.util.UploadUtil;
import com.telravik.online.client.widget.CustomListView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 内容 评论列表
 *
 */
public class CommentListActivity extends BaseActivity {
    protected static final String TAG = "CommentListActivity";

    protected TextView hitNumTextView, hint_action;
    protected View noCommentView;
    /**
     * Switches the endpoints, header texts and icons, and stops rows from opening
     * CommentReplyListActivity, since replies already sit one level down.
     */
    protected boolean isReply = false;
    protected long sId;
    protected CommentAdapter commentAdapter;
    protected CustomListView listView;
    protected CommentDialog commentDialog;

    protected int type;

    /**
     * Page requested next; reset to 1 after a new comment is posted.
     */
    protected int mPage = 1;

    protected ImageView hint_ping, hint_cang, hint_share;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        noCommentView = findViewById(R.id.iv_no_data);
        hint_action = (TextView) findViewById(R.id.hint_action);
        hint_ping = (ImageView) findViewById(R.id.hint_ping);
        hitNumTextView = (TextView) findViewById(R.id.ping_num);
        hint_cang = (ImageView) findViewById(R.id.hint_cang);
        hint_share = (ImageView) findViewById(R.id.hint_share);
        listView = (CustomListView) findViewById(R.id.listview);
        reply_title = (TextView) findViewById(R.id.reply_title);

    }

    private TextView reply_title;

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Context mContext) {
        // Reply mode hides the comment count, share and favourite icons with INVISIBLE, so they
        // still take up their space.
        if (isReply) {
            reply_title.setText(R.string.comment_reply);
            hint_action.setText(R.string.comment_reply_hit);
            hint_ping.setVisibility(View.INVISIBLE);
            hitNumTextView.setVisibility(View.INVISIBLE);
            hint_share.setVisibility(View.INVISIBLE);
            hint_cang.setVisibility(View.INVISIBLE);
        } else {
            reply_title.setText(R.string.comment_new);
            hint_action.setText(R.string.comment_hit);
            hint_ping.setVisibility(View.VISIBLE);
            hitNumTextView.setVisibility(View.VISIBLE);
            hint_share.setVisibility(View.VISIBLE);
            hint_cang.setVisibility(View.VISIBLE);
        }
        // Codes 1 and 3 open the reply list only in comment mode, yet code 1 still plays the page
        // animation in reply mode. Codes 2 and 4 first pass the login check in dialog().
        commentAdapter = new CommentAdapter(this, isReply, new OnClickLisetener<CommentBean>() {

            @Override
            public void onClicked(int state, int code, CommentBean object, boolean flag) {
                if (code == 1) {// 内容点击跳转
                    if (!isReply) {
                        CommentReplyListActivity.startActivity(getContext(), object, sId, poemBean);
                    }
                    PageAnimationUtil.right_left(getContext());
                } else if (code == 2) {// 赞
                    if (dialog()) {
                        comment(getContext(), object);
                    }
                } else if (code == 3) {// 回复
                    if (!isReply) {
                        CommentReplyListActivity.startActivity(getContext(), object, sId, poemBean);
                    }
                } else if (code == 4) {// 举报
                    if (dialog()) {
                        comment_report(getContext(), object);
                    }
                }
            }
        });
        listView.setAdapter(commentAdapter);
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(final Context context, int page) {
        // Sends the page number, item id and type. The reply endpoint gets the same page
        // parameter.
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("page", page);
        request.put("sid", sId);
        request.put("stype", type);
        String url = "/comment/getStoryByTypeAndPage";
        if (isReply) {
            url = "/reply/getStoryByType";
        }
        String UPLOAD_URL = UploadUtil.getDomainByType(type, isCourse);
        HttpGetMethod.getInstance().getData(getContext(), UPLOAD_URL, url, request, new HttpResultInterface() {

            @Override
            public void onHttpSuccess(String data, int code) {
                if (code == 1) {
                    if (StringUtil.isVale(data)) {
                        ListResponse<CommentBean> listResponse = new Gson().fromJson(data, new TypeToken<ListResponse<CommentBean>>() {
                        }.getType());
                        int flag = listResponse.getCode();
                        if (flag > 0) {
                            // The adapter's list is replaced, not appended to, so loading page 2
                            // shows only page 2. An empty or invalid result keeps the rows already
                            // shown.
                            List<CommentBean> sublist = listResponse.getResult();
                            if (CollectionUtil.isValid(sublist)) {
                                commentAdapter.setData(sublist);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 评论点赞
     */
    public void comment(Context context, CommentBean bean) {

    }

    /**
     * 评论举报
     */
    public void comment_report(Context context, CommentBean bean) {

    }

    /**
     * 收藏文章
     */
    public void collection(final Context context, final long sid, final int stype, String author, String title, OnClickLisetener<BaseBean> lisetener) {
        // When no user is logged in, nothing is sent and the listener is never called.
        if (UserBean.isLogin(mApplication)) {
            final UserBean bean = UserBean.getUser(mApplication);
            Map<String, Object> request = new HashMap<String, Object>();
            request.put("loginkey", bean.getLoginkey());
            request.put("sid", sid);
            request.put("stype", stype);
            request.put("str", title);
            request.put("name", author);
            HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.10:8030/mamababy_other", "/cang/cang", request, new HttpResultInterface() {

                @Override
                public void onHttpSuccess(String data, int code) {
                    // Called with code 1 on every response before it is checked, then again with
                    // code 2 once a toggle succeeds.
                    lisetener.onClicked(1, 1, null, false);
                    if (code == 1) {
                        BaseResponse listResponse = new Gson().fromJson(data, new TypeToken<BaseResponse>() {
                        }.getType());
                        if (listResponse != null) {
                            int codes = listResponse.getCode();
                            if (codes > 0) {
                                // cang maps a stype to the set of favourited sids, and success
                                // flips membership: for sid 42, present means removed, absent
                                // means added. The put stores a newly created set back into the
                                // map.
                                Set<Long> sublist = TokenApplication.cang.get(stype);
                                if (sublist == null) {
                                    sublist = new HashSet<Long>();
                                }
                                if (sublist.contains(sid)) {
                                    sublist.remove(sid);
                                } else {
                                    sublist.add(sid);
                                }
                                TokenApplication.cang.put(stype, sublist);
                                lisetener.onClicked(2, 2, null, false);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示评论输入框
     */
    protected void showCommentDialog() {
        // The dialog is created once and captures sId, type, the user, isReply and isCourse at
        // that time; later changes to these fields do not reach it.
        if (dialog()) {
            if (commentDialog == null) {
                UserBean userBean = UserBean.getUser(mApplication);
                commentDialog = new CommentDialog(this, sId, type, userBean, isReply, new OnClickLisetener<BaseBean>() {

                    @Override
                    public void onClicked(int state, int code, BaseBean object, boolean flag) {
                        // Called only after a successful post; it reloads from page 1 so the new
                        // comment shows.
                        mPage = 1;
                        getCommentList(getContext(), mPage);
                    }
                }, isCourse);
            }
            commentDialog.show();
        }
    }

    /**
     * Returns true when a user is logged in. Otherwise it shows a toast, starts login with an
     * empty callback and returns false, so the action that asked is not retried after login.
     */
    public boolean dialog() {
        boolean flag = false;
        if (UserBean.isLogin(mApplication)) {
            flag = true;
        } else {
            ToastTool.toastMessage(getContext(), R.string.login_please);
            login(new OnClickLisetener<BaseBean>() {

                @Override
                public void onClicked(int state, int code, BaseBean object, boolean flag) {
                }
            });
        }
        return flag;
    }

    /**
     * Passed on to CommentReplyListActivity when a row or its reply button is tapped.
     */
    protected PoemBean poemBean;
    protected boolean isCourse = false;
}
