/*
 * Shows one poem. It reads a PoemBean from the launching intent and draws it at once, then asks
 * HttpUtils.getPoem for the full record and redraws the same views when the reply arrives. The
 * bean is kept in the inherited poemBean field, which onClick later passes on to the comment list
 * screen. Comments are loaded through the inherited getCommentList. initContent writes into the
 * views that initView looks up, so initView has to run first. A banner ad is added in initView and
 * released in destroy.
 */
package com.dalvetra.ai.book.literature.ui.poem;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.http.HttpUtils;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.dalvetra.ai.book.literature.ui.comment.CommentListActivity;
import com.dalvetra.ai.book.literature.ui.comment.CommentMoreListActivity;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.impl.OnClickLisetener;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.StringUtil;
import com.common.client.widget.CustomScrollView;
import com.telravik.online.base.client.AppManager;
import com.common.client.okhttp.Util;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * 诗词详情
 */
@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
@TargetApi(Build.VERSION_CODES.KITKAT)
public class PoemDetailActivity extends CommentListActivity implements  View.OnClickListener {
	private CustomScrollView scrollView;
	private TextView titleTextView;
	private TextView poemerTextView;
	private WebView webView;
	private TextView webViews,webViewst,webViewst_more;
	private TextView typeTextView, shijiTextView, gradeTextView;
	private LinearLayout loding;
	// QQ广告
	private ViewGroup bannerContainer;
	private UnifiedBannerView bv;

	// The bean travels as a Serializable extra under the key "poemBean", which is the same key
	// initData reads back. If the key is renamed on one side only, initData gets null and closes
	// the screen.
	public static void startActivity(Context context, PoemBean poemBean) {
		context.startActivity(new Intent(context, PoemDetailActivity.class).putExtra("poemBean",
				poemBean));
	}

	@Override
	public int bindLayout() {
		return R.layout.poem_detail;
	}

	@Override
	public void initView(View mView) {
		super.initView(mView);
		scrollView = (CustomScrollView) mView.findViewById(R.id.scrollView);
		titleTextView = (TextView) findViewById(R.id.title);
		poemerTextView = (TextView) findViewById(R.id.poemer);
		webView = (WebView) findViewById(R.id.webView);
		webViews = (TextView) findViewById(R.id.webViews);
		webViewst = (TextView) findViewById(R.id.webViewst);
		webViewst_more = (TextView) findViewById(R.id.webViewst_more);
		// INVISIBLE keeps the space of the "more" link until initContent decides whether the Str4
		// text needs cutting.
		webViewst_more.setVisibility(View.INVISIBLE);
		loding = (LinearLayout) findViewById(R.id.loading);
		// The loading view stays up until the getStory callback hides it.
		loding.setVisibility(View.VISIBLE);
		typeTextView = (TextView) findViewById(R.id.type);
		shijiTextView = (TextView) findViewById(R.id.shiji);
		gradeTextView = (TextView) findViewById(R.id.grade);
		// QQ广告
		bannerContainer = (ViewGroup) mView.findViewById(R.id.bannerContainer);
		bannerContainer.setVisibility(View.VISIBLE);
		loadBanner();
	}

	@Override
	@SuppressLint("NewApi")
	public void initData(Context context) {
		super.initData(context);
		// This fills the inherited poemBean field, which both the scroll listener and onClick
		// read.
		poemBean = (PoemBean) getIntent().getSerializableExtra("poemBean");
		if (poemBean == null) {
			// Without a bean the activity is finished and the method returns before any view is
			// filled or any request is sent.
			AppManager.getAppManager().finishActivity();
			return;
		}

		action_title.setText(poemBean.getName());
		// The bean from the list is drawn straight away so the page is not blank while getStory
		// runs. The fetched copy then overwrites the same views.
		initContent(poemBean);

		// 获取诗词
		getStory(poemBean);

		getCommentList(getContext(), mPage);
		scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				if (titleTextView.getVisibility() == View.VISIBLE) {
					action_title.setText(poemBean.getName());
				} else {
					action_title.setText(poemBean.getName());
				}

			}
		});
	}


	// The callback hides the loading view whether the request succeeded or not. It redraws only
	// when responseData is non-null, so after a failure the content from the intent bean stays on
	// screen.
	public void getStory(PoemBean poemBean) {
		loding.setVisibility(View.VISIBLE);
		HttpUtils.getPoem(this, poemBean.getId(),poemBean.getCid(),
				new OnClickLisetener<PoemBean>() {

					@Override
					public void onClicked(int position, int flag, PoemBean responseData, boolean isSuccess) {
						loding.setVisibility(View.GONE);
						if (null != responseData){
							initContent(responseData);
						}
					}
				});
	}

	// Each optional field either fills its TextView and shows it, or hides it. The poemer line is
	// written only when Chaodai has a value. For example, Chaodai "A" with Poemer_name "B" gives
	// "A . B", and Chaodai "A" alone gives "A". With no Chaodai the view keeps whatever text it
	// had before.
	private void initContent(final PoemBean storyBean) {
		if (null != storyBean){
			titleTextView.setText(storyBean.getName());
			if (StringUtil.isVale(storyBean.getChaodai())){
				poemerTextView.setText(storyBean.getChaodai());
				if (StringUtil.isVale(storyBean.getChaodai())){
					poemerTextView.setText(storyBean.getChaodai());
					if (StringUtil.isVale(storyBean.getPoemer_name())){
						poemerTextView.setText(storyBean.getChaodai()+" . "+storyBean.getPoemer_name());
					}
				}
			}
			if (StringUtil.isVale(storyBean.getType_name())){
				typeTextView.setVisibility(View.VISIBLE);
				typeTextView.setText(storyBean.getType_name());
			}else{
				typeTextView.setVisibility(View.GONE);
			}
			if (StringUtil.isVale(storyBean.getShiji_name())){
				shijiTextView.setVisibility(View.VISIBLE);
				shijiTextView.setText(storyBean.getShiji_name());
			}else{
				shijiTextView.setVisibility(View.GONE);
			}
			if (StringUtil.isVale(storyBean.getGrade_name())){
				gradeTextView.setVisibility(View.VISIBLE);
				gradeTextView.setText(storyBean.getGrade_name());
			}else{
				gradeTextView.setVisibility(View.GONE);
			}
			// The WebView is loaded only for non-empty content, so a fetched bean with empty
			// content leaves the earlier page in place.
			if (StringUtil.isVale(storyBean.getContent())) {
				initWebViewContent(webView, storyBean.getContent());
			}
			if (StringUtil.isVale(storyBean.getStr3())){
				webViews.setText(Html.fromHtml(storyBean.getStr3()));
			}
			if (StringUtil.isVale(storyBean.getStr4())){
				// A Str4 of 350 characters shows its first 200 characters and reveals the "more"
				// link. A Str4 of exactly 200 characters shows in full with the link hidden.
				if (storyBean.getStr4().length()>200) {
					webViewst_more.setVisibility(View.VISIBLE);
					webViewst.setText(Html.fromHtml(storyBean.getStr4().substring(0, 200)));
				}else{
					webViewst_more.setVisibility(View.GONE);
					webViewst.setText(Html.fromHtml(storyBean.getStr4()));
				}
					// Tapping "more" swaps in the full Str4 text and hides the link. The listener
					// is set in both cases, but it can only be tapped while the link is visible.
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

	// Page text is content plus Util.font(true). From KitKat on, every "<img" and "<image" tag
	// gets width='100%' so pictures fit the screen, and TEXT_AUTOSIZING is used. That layout
	// algorithm only exists from API 19, so older devices fall back to SINGLE_COLUMN.
	private void initWebViewContent(WebView webView, String content) {
		if (StringUtil.isVale(content)) {
			WebSettings webSettings = webView.getSettings();
			// Util.font(true) is appended after the body, so it ends up last in the loaded page.
			String contents = content + Util.font(true);
			// Android 4.4及以上设置图片适应屏幕宽度
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
				// For example, "<img src='a.png'>" becomes "<img width='100%'  src='a.png'>".
				// "<image" does not start with "<img", so the next replace never matches a tag
				// this one already changed.
				contents = contents.replace("<img", "<img width='100%' ");
				contents = contents.replace("<image", "<image width='100%' ");
				webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
				// Loaded with a base URL, so '%' and '#' in the content stay plain text.
				webView.loadDataWithBaseURL(null, contents, "text/html", "utf-8", null);
			} else {
				webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				webView.loadDataWithBaseURL(null, contents, "text/html",
						"utf-8", null);
			}
			// Once a WebViewClient is set, links tapped in the page open inside this WebView
			// instead of being handed to a browser.
			webView.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageFinished(WebView view, String url) {
				}
			});
		}
	}

	@Override
	public void initListener() {
		super.initListener();
		hint_action.setOnClickListener(this);
		hint_ping.setOnClickListener(this);
		hint_share.setOnClickListener(this);
		hint_cang.setOnClickListener(this);
	}

	@Override
	public void destroy() {
		// The base teardown runs first, then the banner is released.
		super.destroy();
		if (null != bv) {
			bv.destroy();
		}
	}

	@Override
	public void resume() {
		super.resume();
		// resume first runs the base resume logic, then refreshCang.
		refreshCang();
	}

	private void refreshCang() {
	}

	@Override
	public void onClick(View v) {
		// hint_action opens the inherited comment dialog. hint_ping opens the full comment list
		// for the current poem with a slide-in animation. The other listed ids are accepted but do
		// nothing.
		switch (v.getId()) {
		case R.id.hint_action:
			showCommentDialog();
			break;
		case R.id.hint_cang:
		case R.id.hasBt:
		case R.id.has_cancel:
			break;
		case R.id.hint_ping:
			CommentMoreListActivity.startActivity(getContext(), poemBean,null);
			PageAnimationUtil.right_left(getContext());
			break;
		case R.id.hint_share:
			break;
		}
	}

	// QQ广告
	private void loadBanner() {
		// An existing banner is removed and destroyed before a new one is made, so repeated calls
		// leave exactly one banner in the container.
		if (null != bv) {
			bannerContainer.removeView(bv);
			bv.destroy();
		}
		bv = QQ_ADSutil.getBanner(getContext());
		bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
		/**
		 * 发起广告请求，收到广告数据后会展示数据
		 */
		bv.loadAD();
	}
}
