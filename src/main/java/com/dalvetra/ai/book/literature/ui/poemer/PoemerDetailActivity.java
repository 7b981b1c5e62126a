/*
 * Shows one author record received in the launching Intent: its name goes into the action bar and
 * a title view, and its HTML content is drawn in a WebView. initView binds the views and requests
 * a banner and an interstitial ad. initData then reads the "poemerBean" extra, or finishes the
 * screen when it is absent. The button opens the author's poem list with the same record, and
 * destroy releases both ad objects.
 */
package com.dalvetra.ai.book.literature.ui.poemer;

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
import com.dalvetra.ai.book.literature.model.PoemerBean;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.impl.OnClickLisetener;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.StringUtil;
import com.telravik.online.base.client.BaseActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * 热门作者详情
 */
public class PoemerDetailActivity extends BaseActivity implements View.OnClickListener {
    private Button hasBt;
    private TextView titleTextView;
    private WebView webView;
    ///////////////////////广告///////////////////////////////////////////////
    private UnifiedBannerView bv;
    private ViewGroup bannerContainer;
    private UnifiedInterstitialAD interstitialAD;
    private LinearLayout loding;
    ///////////////////////广告///////////////////////////////////////////////

    private PoemerBean poemerBean;
    private boolean flag = false;

    /**
     * Stores the record under "poemerBean", the key that initData reads back with
     * getSerializableExtra, so the bean must travel as a Serializable.
     */
    public static void startActivity(Context context, PoemerBean poemerBean) {
        context.startActivity(new Intent(context, PoemerDetailActivity.class).putExtra("poemerBean", poemerBean));
    }

    @Override
    public int bindLayout() {
        return R.layout.poemer_detail;
    }

    @Override
    public void initView(View view) {
        action_layout.setVisibility(View.VISIBLE);
        titleTextView = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        loding = findViewById(R.id.loading);
        loding.setVisibility(View.GONE);
        hasBt = findViewById(R.id.hasBt);
        bannerContainer = view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        // The ads are requested here, before initData runs, so they load even when initData
        // finishes the screen at once.
        loadBanner();
        loadScreen();
    }


    @Override
    public void initData(Context context) {
        // With no extra this is null, and the early return keeps getName from ever running on
        // null.
        poemerBean = (PoemerBean) getIntent().getSerializableExtra("poemerBean");
        if (poemerBean == null) {
            finish();
            return;
        }
        action_title.setText(poemerBean.getName());
        titleTextView.setText(poemerBean.getName());
        String content = poemerBean.getContent();
        // The WebView is set up and loaded only when StringUtil.isVale accepts the content.
        // Otherwise the view stays blank, while both titles are still set above.
        if (StringUtil.isVale(content)) {
            WebSettings webSettings = webView.getSettings();
            // SINGLE_COLUMN is deprecated from KitKat on, so newer devices use TEXT_AUTOSIZING and
            // also widen the images.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            } else {
                // The match is case-sensitive and puts the attribute right after the tag name. For
                // example, "<img src='a.png'>" becomes "<img width='100%'  src='a.png'>", so each
                // image spans the view width. "<IMG" is left as it is.
                content = content.replace("<img", "<img width='100%' ").replace("<image", "<image width='100%' ");
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                // Loaded with a base URL, so '%' and '#' in the content (as in width='100%') stay
                // plain text.
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }
            // The callback body is empty, but setting any WebViewClient makes links load inside
            // this WebView instead of going to another app.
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
    public void onClick(View v) {
        // Passes the same record on, so the list screen gets the author it needs for its query.
        if (v.getId() == R.id.hasBt) {
            PoemerPoemListActivity.startActivity(getContext(), poemerBean);
            PageAnimationUtil.right_left(getContext());
        }

    }

    /**
     * Removes and destroys any earlier banner before adding a new one, so repeated calls leave a
     * single banner in the container.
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

    /**
     * Any earlier interstitial is destroyed first, and the new one gets a no-op callback. It is
     * shown only if isValid is already true right after loadAD.
     */
    private void loadScreen() {
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        interstitialAD = QQ_ADSutil.getInterstitialAD(getContext(), new OnClickLisetener() {
            @Override
            public void onClicked(int tag, int flag, Object obj, boolean success) {
            }
        });
        interstitialAD.loadAD();
        if (interstitialAD.isValid()) {
            interstitialAD.show();
        }
    }

    /**
     * The null checks cover the case where destroy runs before initView has created the ads.
     */
    @Override
    public void destroy() {
        if (bv != null) {
            bv.destroy();
        }
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void resume() {

    }
}
