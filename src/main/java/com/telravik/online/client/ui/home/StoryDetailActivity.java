/*
 * Shows one story: it renders the copy passed in the launching Intent right away, then fetches a
 * fresh copy from the server and renders it again through the same initContent path. The story
 * body goes into a WebView, and two further HTML fields go into TextViews, one of them cut short
 * behind a "more" button. Comments are loaded through the inherited getCommentList. The cang icon
 * state comes from the shared TokenApplication.cang map and is refreshed on every resume and after
 * each collection call. initData must run after initView, because it writes to the views initView
 * looks up.
 */
package com.telravik.online.client.ui.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.TokenApplication;
import com.telravik.online.client.bean.BaseBean;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.StoryBean;
import com.telravik.online.client.comment.CommentListActivity;
import com.telravik.online.client.comment.CommentMoreListActivity;
import com.telravik.online.client.http.API;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ModelResponse;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.widget.CustomScrollView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
@TargetApi(Build.VERSION_CODES.KITKAT)
public class StoryDetailActivity extends CommentListActivity implements View.OnClickListener {


    private WebView webView;
    private StoryBean storyBean;
    // Loading overlay: initView shows it, and getStory shows it again before each request and
    // hides it once the server answers.
    private LinearLayout loding;
    // webViewst_more stays INVISIBLE until initContent finds a str4 longer than 200 characters.
    private TextView webViews, webViewst, webViewst_more;
    private TextView titleTextView;
    private CustomScrollView scrollView;

    // Both beans travel as Serializable extras; initData closes the screen when either one is
    // missing.
    public static void startActivity(Context context, StoryBean bean, PoemBean poemBean) {
        Intent intent = new Intent(context, StoryDetailActivity.class)
                .putExtra("storyBean", bean).putExtra("poemBean", poemBean);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.storydetail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        isCourse = false;
        scrollView = (CustomScrollView) view.findViewById(R.id.scrollView);
        titleTextView = (TextView) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.webView);
        webViews = (TextView) findViewById(R.id.webViews);
        webViewst = (TextView) findViewById(R.id.webViewst);
        webViewst_more = (TextView) findViewById(R.id.webViewst_more);
        webViewst_more.setVisibility(View.INVISIBLE);
        loding = (LinearLayout) findViewById(R.id.loading);
        loding.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NewApi")
    @Override
    public void initData(Context mContext) {
        super.initData(mContext);
        // Both beans are required. Without them there is no id to request and no key for the cang
        // map, so the activity finishes and returns before any view is filled.
        storyBean = (StoryBean) getIntent().getSerializableExtra("storyBean");
        poemBean = (PoemBean) getIntent().getSerializableExtra("poemBean");
        if (poemBean == null || storyBean == null) {
            AppManager.getAppManager().finishActivity();
            return;
        }
        // type (the poem id) and sId (the story id) are inherited fields; refreshCang and
        // collection both key on this pair.
        type = poemBean.getId();
        sId = storyBean.getId();
        action_title.setText(poemBean.getName());
        // Renders the Intent copy first so the screen is filled while getStory runs; a successful
        // response calls initContent again and overwrites the same views.
        initContent(storyBean);
        getStory(storyBean);
        getCommentList(getContext(), mPage);
        // Swaps the action bar title on every scroll. While titleTextView is visible the bar shows
        // the poem name; otherwise it shows the story name.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (titleTextView.getVisibility() == View.VISIBLE) {
                    action_title.setText(poemBean.getName());
                } else {
                    action_title.setText(storyBean.getName());
                }
            }
        });
    }

    // Requests the story by its id and the poem's cid as stype. Only onHttpSuccess is handled, so
    // if no usable result comes back the Intent copy stays on screen.
    public void getStory(final StoryBean bean) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("stype", poemBean.getCid());
        loding.setVisibility(View.VISIBLE);
        HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.10:8060/mamababy_poem", "/story/getStory", map, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String httpResult, int code) {
                // The overlay is hidden before any check, so it disappears even when the code or
                // the payload is rejected.
                loding.setVisibility(View.GONE);
                // Re-renders only when the transport code is 1, the body passes isVale, the parsed
                // response code is above zero and the result is non-null.
                if (code == 1) {
                    if (StringUtil.isVale(httpResult)) {
                        ModelResponse<StoryBean> response = new Gson().fromJson(httpResult, new TypeToken<ModelResponse<StoryBean>>() {
                        }.getType());
                        if (response.getCode() > 0) {
                            StoryBean storyBean = response.getResult();
                            if (storyBean != null) {
                                initContent(storyBean);
                            }
                        }
                    }
                }
            }
        });
    }

    // Idempotent for repeated calls. Each field is rewritten only when it passes isVale, so an
    // empty field in the server copy leaves the earlier value on screen.
    private void initContent(final StoryBean storyBean) {
        if (storyBean != null) {
            titleTextView.setText(storyBean.getName());
            if (StringUtil.isVale(storyBean.getContent())) {
                initWebViewContent(webView, storyBean.getContent());
            }
            if (StringUtil.isVale(storyBean.getStr3())) {
                webViews.setText(Html.fromHtml(storyBean.getStr3()));
            }
            if (StringUtil.isVale(storyBean.getStr4())) {
                // A str4 of 350 characters shows its first 200 with the more button visible. A
                // str4 of 150 characters shows in full with the button gone.
                if (storyBean.getStr4().length() > 200) {
                    webViewst_more.setVisibility(View.VISIBLE);
                    webViewst.setText(Html.fromHtml(storyBean.getStr4().substring(0, 200)));
                } else {
                    webViewst_more.setVisibility(View.GONE);
                    webViewst.setText(Html.fromHtml(storyBean.getStr4()));
                }
                // The listener captures this call's bean, so after a server refresh a tap on more
                // expands the newer text.
                webViewst_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webViewst_more.setVisibility(View.GONE);
                        webViewst.setText(Html.fromHtml(storyBean.getStr4()));
                    }
                });
            }
        }
    }

    /**
     * 初始化webView
     */
    private void initWebViewContent(final WebView webView, String data) {
        // Skips empty data, leaving whatever the WebView last loaded.
        if (!StringUtil.isVale(data))
            return;
        WebSettings settings = webView.getSettings();
        // Appends the markup returned by API.font(true) after the story body, so it applies to the
        // whole page.
        String content = data + API.font(true);
        String contentImgTxt = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Forces full-width images: "<img src=a>" becomes "<img width='100%'  src=a>". The
            // replacement is plain text, so any literal "<img" in the page is rewritten too.
            contentImgTxt = content.replace("<img", "<img width='100%' ")
                    .replace("<image", "<image width='100%' ");
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING); // 屏幕自适应网页,如果没有这个方法，网页不会自动适应屏幕大小
            webView.loadDataWithBaseURL(null, contentImgTxt, "text/html", "utf-8", null);
        } else {
            contentImgTxt = content;
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 把html中的内容放大webview等宽的一列中
            webView.loadDataWithBaseURL(null, contentImgTxt, "text/html", "utf-8", null);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

        });
    }

    @Override
    public void initListener() {
        // All four inherited controls go to this activity's onClick, which dispatches on the view
        // id.
        hint_action.setOnClickListener(this);
        hint_ping.setOnClickListener(this);
        hint_share.setOnClickListener(this);
        hint_cang.setOnClickListener(this);
    }

    @Override
    public void resume() {
        // Runs on every resume, so a change made on another screen shows up when the user comes
        // back.
        refreshCang();
    }

    private void refreshCang() {
        // Keeps one set of story ids per type; a missing set is created empty and stored back, so
        // the map always holds an entry for this type.
        Set<Long> cangSet = TokenApplication.cang.get(type);
        if (cangSet == null) {
            cangSet = new HashSet<Long>();
        }
        TokenApplication.cang.put(type, cangSet);
        if (cangSet.contains(sId)) {
            hint_cang.setImageResource(R.drawable.cang_light);
        } else {
            hint_cang.setImageResource(R.drawable.cang_normal);
        }
    }


    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These three ids share the collection path.
            case R.id.hasBt:
            case R.id.has_cancel:
            case R.id.hint_cang:
                // When dialog() returns false the tap is dropped before any request is made and
                // before the button is disabled.
                if (!dialog()) {
                    return;
                }
                // Disabled to block repeat taps while collection runs; it is enabled again only
                // when the callback reports from == 1.
                hint_cang.setClickable(false);
                collection(getContext(), sId, type, storyBean.getName(), storyBean.getStr(), new OnClickLisetener<BaseBean>() {
                    @Override
                    public void onClicked(int from, int code, BaseBean result, boolean flag) {
                        if (from == 1) {
                            hint_cang.setClickable(true);
                        } else if (from == 2) {
                            // from == 2 re-reads the cang set, so the icon follows whatever
                            // collection stored.
                            refreshCang();
                        }
                    }
                });
                break;
            case R.id.hint_action:
                showCommentDialog();
                break;
            case R.id.hint_ping:
                // Opens the full comment list for this poem and story; PageAnimationUtil then
                // applies the right-to-left page animation.
                CommentMoreListActivity.startActivity(getContext(), poemBean, sId, false);
                PageAnimationUtil.right_left(getContext());
                break;
        }
    }

}
