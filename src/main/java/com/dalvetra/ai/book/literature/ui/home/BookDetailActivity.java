/*
 * Shows one book's name and HTML content in a WebView, with a banner ad under it and a button that
 * opens the book's poem list. The PoemBookBean arrives as the "bookBean" Serializable extra that
 * startActivity puts in. initView binds the views and starts the banner. initData reads the extra
 * and fills the title and the page. onClick passes the same bean on to BookPoemListActivity.
 * initData uses views found in initView, so initView has to run first.
 */
package com.dalvetra.ai.book.literature.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.model.PoemBookBean;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.StringUtil;
import com.telravik.online.base.client.BaseActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class BookDetailActivity extends BaseActivity implements View.OnClickListener {
    private UnifiedBannerView bv;
    private LinearLayout loding;
    private ViewGroup bannerContainer;

    private TextView titleTextView;
    private WebView webView;
    private Button hasBt;
  
    private boolean flag=false;
    private PoemBookBean bookBean;

    /**
     * Puts the bean under the "bookBean" key that initData reads back with getSerializableExtra,
     * so the two keys must match.
     */
    public static void startActivity(Context context, PoemBookBean bookBean) {
        context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("bookBean", bookBean));
    }

    @Override
    public int bindLayout() {
        return R.layout.book_detail;
    }

    @Override
    public void initView(View contentView) {
        action_layout.setVisibility(View.VISIBLE);
        titleTextView = (TextView) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.webView);
        loding = (LinearLayout) findViewById(R.id.loading);
        // The loading panel is hidden at once, and nothing in this class shows it again.
        loding.setVisibility(View.GONE);
        hasBt=(Button)findViewById(R.id.hasBt);
        bannerContainer = (ViewGroup) contentView.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();
    }

    @Override
    public void initData(Context mContext) {
        bookBean = (PoemBookBean) getIntent().getSerializableExtra("bookBean");
        // Without the extra there is nothing to show, so the screen closes here rather than
        // failing on getName below.
        if (bookBean == null) {
            finish();
            return;
        }
        action_title.setText(bookBean.getName());
        titleTextView.setText(bookBean.getName());
        String bookContent = bookBean.getContent();
        // When the content fails StringUtil.isVale, the WebView stays empty but both titles are
        // still set.
        if (StringUtil.isVale(bookContent)) {
            WebSettings settings = webView.getSettings();
            // On KitKat and later every "<img" and "<image" tag gets a full-width attribute, for
            // example "<img src=a.png>" becomes "<img width='100%'  src=a.png>", and
            // TEXT_AUTOSIZING scales the text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String content = bookContent.replace("<img", "<img width='100%' ").replace("<image", "<image width='100%' ");//修改图片大小
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                // Loaded with a base URL, so '%' and '#' in the content stay plain text.
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            } else {
                // Older versions load the content unchanged and use SINGLE_COLUMN to fit it to the
                // screen width.
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.loadDataWithBaseURL(null, bookContent, "text/html", "utf-8", null);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                }

            });
        }
    }

    @Override
    public void initListener() {
        hasBt.setOnClickListener(this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.hasBt:
                // Opens the poem list for the same book, followed by the right-to-left page
                // animation.
                BookPoemListActivity.startActivity(getContext(), bookBean);
                PageAnimationUtil.right_left(getContext());
                break;
        }
    }

    private void loadBanner() {
            // 如果容器中已经存在广告数据视图，应该先移除，再销毁广告数据，再创建广告数据视图
            if (bv != null) {
                bannerContainer.removeView(bv);
                bv.destroy();
            }
            // Here this runs once from initView, while the field is still null, so it only
            // creates, attaches and loads one banner.
            bv = QQ_ADSutil.getBanner(getContext());
            bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
            bv.loadAD();
    }
}
