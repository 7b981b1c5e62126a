/*
 * Shows a paging banner of pager items with a row of dots and a title that follows the selected
 * page, loaded from a server with a cached fallback. init inflates the layout hidden, attaches
 * MyAdapter over imageViewList and starts a scheduler that every 4 seconds advances
 * currentPosition and posts to handler, which turns the page on the UI thread. asyncGetAdvList
 * feeds notifyDataSetChanged from a fresh response, saving it to the application cache, or from
 * that cache when the request gives no usable data. onPageSelected reads the title from data,
 * which notifyDataSetChanged sets along with the pages.
 */
package com.telravik.online.client.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telravik.online.client.TokenApplication;
import com.telravik.online.client.bean.PagerBean;
import com.telravik.online.client.constant.DataConst;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.ui.WebViewActivity;
import com.telravik.online.client.ui.home.AdsDetailActivity;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PagerShowView extends RelativeLayout implements ViewPager.OnPageChangeListener {

	private Context context;
	private ViewPager viewPager;
	private MyAdapter adapter;
	private LinearLayout dotLayout;
	private ViewGroup.LayoutParams viewPagerLp;
	private DisplayMetrics displayMetrics;
	private View view;
	private TextView titleTextView;
	private ScheduledExecutorService scheduledExecutorService;
	private int oldPosition = 0;
	private int currentPosition = 0;
	private List<ImageView> imageViewList = new ArrayList<ImageView>();
	/**
	 * Beans behind the current pages, index-aligned with imageViewList; onPageSelected reads the
	 * title from it.
	 */
	private List<PagerBean> data;
	
	public PagerShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public PagerShowView(Context context) {
		super(context);
		init(context);
	}

	public PagerShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * Shared by all constructors; scrollTask and handler are already set because field
	 * initializers run right after super returns. Unlike AdvShowView the title view is left
	 * visible, since onPageSelected fills it.
	 */
	private void init(Context context){
		this.context = context;
		displayMetrics = getResources().getDisplayMetrics();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.layout_adv, this);
		view.setVisibility(View.GONE);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		dotLayout = (LinearLayout) view.findViewById(R.id.layout_dot);
		titleTextView = (TextView) view.findViewById(R.id.title);
		viewPagerLp = viewPager.getLayoutParams();
		viewPager.setAdapter(adapter = new MyAdapter());
		viewPager.setOnPageChangeListener(this);
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// The first tick comes 1 second after creation and then every 4 seconds; with no pages a
		// tick does nothing.
		scheduledExecutorService.scheduleAtFixedRate(scrollTask, 1, 4, TimeUnit.SECONDS);
	}
	
	/**
	 * Builds a new scheduler only when the previous one has fully terminated, so a running timer
	 * is never doubled.
	 */
	public void resume(){
		if(scheduledExecutorService.isTerminated()){
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(scrollTask, 1, 4, TimeUnit.SECONDS);
		}
	}
	
	/**
	 * shutdown lets a running tick finish but schedules no more; resume has to create a new
	 * executor afterwards.
	 */
	public void stop(){
		if(scheduledExecutorService != null){
			scheduledExecutorService.shutdown();
		}
	}

	/**
	 * Fetches pager items for a fixed city value of 1. The cache key is the CACHE_HOME_PAGER
	 * constant with the suffix _1, used alike for saving and reading.
	 */
	public void asyncGetAdvList(Context context, final TokenApplication mApplication) {
		Map<String, Object> map = new HashMap<>();
		map.put("city", 1);
		HttpGetMethod.getInstance().getData(context, "http://203.0.113.10:8030/ads", "/pager/getPagers", map, new HttpResultInterface() {
			@Override
			public void onHttpSuccess(String json, int code) {
				if (code == 1 && StringUtil.isVale(json)) {
					ListResponse<PagerBean> beans = new Gson().fromJson(json, new TypeToken<ListResponse<PagerBean>>() {}.getType());
					if (beans != null) {
						List<PagerBean> result = beans.getResult();
						// Called even for an empty result, in which case notifyDataSetChanged
						// hides the view.
						notifyDataSetChanged(result);
						// The whole response is saved, so the cache read below gets back a
						// ListResponse to cast.
						mApplication.saveObject(beans, DataConst.CACHE_HOME_PAGER + "_" + 1);
					}
				} else if (mApplication.isReadDataCache(DataConst.CACHE_HOME_PAGER + "_" + 1)) {
					@SuppressWarnings("unchecked")
					ListResponse<PagerBean> beans = (ListResponse<PagerBean>) mApplication.readObject(DataConst.CACHE_HOME_PAGER + "_" + 1);
					if (beans != null) {
						List<PagerBean> result = beans.getResult();
						notifyDataSetChanged(result);
					}
				}
			}
		});
	}

	/**
	 * Sets the image to full screen width and keeps the w:h ratio, e.g. a 1080 px screen with a
	 * 720x360 image gives 1080*360/720 = 540 px high. The pager's params are reset only when that
	 * height changes.
	 */
	private void setWidthHeight(ImageView imageView, int w, int h) {
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		layoutParams.width = displayMetrics.widthPixels;
		layoutParams.height = displayMetrics.widthPixels * h / w;
		if (viewPagerLp.height != layoutParams.height) {
			viewPagerLp.width = layoutParams.width;
			viewPagerLp.height = layoutParams.height;
			viewPager.setLayoutParams(viewPagerLp);
		}
		imageView.setLayoutParams(layoutParams);
	}

	/**
	 * Rebuilds every page and dot from the list; an empty or invalid list hides the whole view and
	 * keeps the old data.
	 */
	private void notifyDataSetChanged(List<PagerBean> adsBeans) {
		if (CollectionUtil.isValid(adsBeans)) {
			// Stored before the pages are built so onPageSelected can index it by the same
			// position.
			data = adsBeans;
			view.setVisibility(View.VISIBLE);
			imageViewList.clear();
			dotLayout.removeAllViews();
			// Reset so the next onPageSelected clears dot 0, since the old dots are gone.
			oldPosition = 0;
			int dotWH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
			int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
			// The bundled ads drawable is decoded only for its width and height, used here in full
			// as the banner ratio.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ads);
			for (PagerBean adsBean : adsBeans) {
				String picUrl = adsBean.getPic();
				ImageView imageView = new ImageView(context);
				// These params are replaced by setWidthHeight a few lines below.
				imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				imageView.setTag(adsBean);
				// FIT_XY stretches each picture to exactly the computed box, ignoring its own
				// ratio.
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setAdjustViewBounds(true);
				imageView.setOnClickListener(new OnADVClick(adsBean));
				setWidthHeight(imageView, bitmap.getWidth(), bitmap.getHeight());
				ImageLoderUtil.getIstance().load(imageView, picUrl, 0);
				imageViewList.add(imageView);
				View view = new View(context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotWH, dotWH);
				lp.setMargins(margin, 0, margin, 0);
				// One dot per page, 8 dp square with 1 dp on each side; onPageSelected sets its
				// background.
				dotLayout.addView(view, lp);
			}
			if (bitmap != null) {
				bitmap.recycle();
			}
			// With getItemPosition returning POSITION_NONE, this recreates every page from the new
			// list.
			adapter.notifyDataSetChanged();
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Pages are the prebuilt ImageView objects themselves, so isViewFromObject compares
	 * identities.
	 */
	class MyAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(imageViewList.get(position));
			return imageViewList.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Every page counts as gone, so a data change never leaves stale pages in place.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			return imageViewList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps auto-scroll in step with swipes, so the next tick goes to position + 1.
		currentPosition = position;
		// Appending an empty string turns a null name into the text null instead of passing null.
		titleTextView.setText(data.get(position).getName()+"");
		// Works while data, dots and imageViewList are rebuilt together and so share one size.
		dotLayout.getChildAt(oldPosition).setBackgroundResource(R.drawable.dot_normal);
		dotLayout.getChildAt(position).setBackgroundResource(R.drawable.dot_focused);
		oldPosition = position;
	}

	/**
	 * Changes the page on the thread that owns this handler, so the scheduler thread never touches
	 * the ViewPager.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentPosition);
		}
	};

	/**
	 * Runs on the scheduler thread and wraps with modulo, e.g. with 4 pages the position goes 2,
	 * 3, 0. It only posts an empty message.
	 */
	private Runnable scrollTask = new Runnable() {
		public void run() {
			synchronized (viewPager) {
				int size = imageViewList.size();
				if (size > 0) {
					currentPosition = (currentPosition + 1) % size;
					handler.obtainMessage().sendToTarget();
				}
			}

		}
	};
	
	/**
	 * Holds the bean for one page and acts on it when that page is tapped.
	 */
	public class OnADVClick implements OnClickListener {

		private PagerBean adsBean;

		public OnADVClick() {

		}

		public OnADVClick(PagerBean pagerBean) {
			this.adsBean = pagerBean;
		}

		@Override
		public void onClick(View v) {
			int dealType = adsBean.getAct();
			int dealId = adsBean.getCid();
			String dealUrl = adsBean.getPath();
			if (StringUtil.isVale(dealUrl) && !dealUrl.contains("://")) {
				dealUrl = "http://" + dealUrl;
			}
			switch (dealType) {
			// act 2 opens the URL in the in-app browser, or the ad detail screen by cid when no
			// URL is set.
			case 2:
				// 绑定的web地址
				if (StringUtil.isVale(dealUrl)) {
					WebViewActivity.startActivity(context, dealUrl);
				} else {
					// 跳转到广告详情
					AdsDetailActivity.startActivity(context, dealId);
				}
				break;
			// act 3 passes the URL to any app that can view it through ACTION_VIEW; with no URL it
			// shows a toast.
			case 3:
				// 调转到本地的第三方应用
				if (StringUtil.isVale(dealUrl)) {
					Uri uri = Uri.parse(dealUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(intent);
				} else {
					ToastTool.toastMessage(context, "无效的广告链接...");
				}
				break;
			// Any other act value does nothing on tap.
			default:
				
				break;
			}
		}

	}
}
