/*
 * Shows a banner carousel of image ads fetched from the server, with one indicator dot per ad and
 * a title, and advances it every four seconds. asyncGetAdvList requests the list and falls back to
 * a cached copy when the call fails. It passes the list to notifyDataSetChanged, which rebuilds
 * the image views and dots that MyAdapter hands to the ViewPager. A single-thread scheduled timer
 * bumps currentPosition and posts to a Handler that moves the pager, and onPageSelected then syncs
 * currentPosition, the title and the highlighted dot. stop shuts the timer down, and resume starts
 * a new one only once the old one has terminated.
 */
package com.telravik.online.base.client.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.client.DataConst.DataConst;
import com.common.client.model.PagerBean;
import com.common.client.okhttp.HttpResultInterface;
import com.common.client.okhttp.OkHttpGetMethod;
import com.common.client.response.ListResponse;
import com.common.client.util.CacheUtil;
import com.common.client.util.ImageLoderUtil;
import com.common.client.util.StringUtil;
import com.common.client.util.ToastTool;
import com.telravik.online.base.client.R;
import com.telravik.online.base.client.TokenApplication;
import com.telravik.online.base.client.http.API;
import com.telravik.online.base.client.ui.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PagerShowView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private Context context;
    private ViewPager viewPager;  //广告视图
    private TextView titleTextView;    //广告标题
    private LinearLayout dotLayout; //广告指示点
    private View view;
    private List<PagerBean> adsList; //滑动的广告列表
    /**
     * Index of the dot now marked focused; onPageSelected resets it to the normal drawable before
     * marking the new page, and a list refresh sets it back to 0 because the dots are recreated.
     */
    private int oldPosition = 0;      //记录上一次点的位置
    /**
     * Written by scrollTask on the timer thread and by onPageSelected on the main thread; the
     * Handler reads it to pick the page to show.
     */
    private int currentPosition = 0;  //当前位置
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * One ImageView per ad, in list order; MyAdapter hands out these same instances, so its size
     * is both the page count and the wrap point for auto-scroll.
     */
    private List<ImageView> imageViewList = new ArrayList<ImageView>();

    private DisplayMetrics displayMetrics;
    /**
     * Kept so setWidthHeight can resize the pager to the banner height without fetching the params
     * again.
     */
    private ViewGroup.LayoutParams viewPagerLp;

    public PagerShowView(Context context) {
        super(context);
        init(context);
    }

    public PagerShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PagerShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private MyAdapter adapter;

    /**
     * 初始化视图并启动自动轮播
     *
     * @param context
     */
    private void init(Context context) {
        this.context = context;
        displayMetrics = this.getResources().getDisplayMetrics();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout to this view, so view is this
        // RelativeLayout itself; it stays GONE until a non-empty list arrives.
        view = layoutInflater.inflate(R.layout.layout_adv, this);
        view.setVisibility(GONE);
        viewPager = view.findViewById(R.id.viewpager);
        dotLayout = view.findViewById(R.id.layout_dot);
        titleTextView = view.findViewById(R.id.title);
        // The title stays invisible, though onPageSelected still updates its text.
        titleTextView.setVisibility(View.INVISIBLE);
        viewPagerLp = viewPager.getLayoutParams();
        adapter = new MyAdapter();
        viewPager.setAdapter(adapter);
        // Listening here lets manual swipes update currentPosition, so the next automatic step
        // continues from the swiped page.
        viewPager.setOnPageChangeListener(this);
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // First step after 1 second, then every 4 seconds; while the list is empty the task does
        // nothing, so the timer can start before any data arrives.
        scheduledExecutorService.scheduleAtFixedRate(scrollTask, 1, 4, TimeUnit.SECONDS);
    }

    public class OnADVClick implements OnClickListener {
        private PagerBean adsBean;

        public OnADVClick() {

        }

        public OnADVClick(PagerBean adsBean) {
            this.adsBean = adsBean;
        }

        @Override
        public void onClick(View view) {
            // act 2 opens the link in WebViewActivity and act 3 hands it to an outside app via
            // ACTION_VIEW. Any other value does nothing on click. Only a path with no scheme
            // gets http://, so an app's own link scheme stays.
            int act = adsBean.getAct();
            String path = adsBean.getPath();
            if (StringUtil.isVale(path) && !path.contains("://")) {
                path = "http://" + path;
            }
            switch (act) {
                case 2:
                    if (StringUtil.isVale(path)) {
                        WebViewActivity.startActivity(context, path, adsBean.getName());
                    }
                    break;
                case 3:
                    if (StringUtil.isVale(path)) {
                        Uri uri = Uri.parse(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        ToastTool.toastMessage(context, "无效的广告链接...");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bound to the looper of the thread that builds this view, so setCurrentItem runs there
     * instead of on the timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(currentPosition);
        }
    };

    /**
     * A new timer is created only when the old executor has terminated, so calling resume while it
     * still runs does not add a second schedule.
     */
    public void resume() {
        if (scheduledExecutorService.isTerminated()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleAtFixedRate(scrollTask, 1, 4, TimeUnit.SECONDS);
        }
    }

    /**
     * Stops the timer, shown or hidden. resume() then needs termination before it schedules again.
     */
    public void stop() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    private Runnable scrollTask = new Runnable() {

        @Override
        public void run() {
            synchronized (viewPager) {
                // The size is read once: a refresh on the main thread may empty the list meanwhile.
                int size = imageViewList.size();
                if (size > 0) {
                    // With 3 ads the position goes 0, 1, 2, 0: the modulo wraps to the first ad
                    // instead of running past the last page.
                    currentPosition = (currentPosition + 1) % size;
                    handler.obtainMessage().sendToTarget();
                }
            }
        }
    };

    /**
     * Requests the pager list with an empty parameter map; the result is parsed on success or
     * replaced by the cached copy on failure.
     */
    public void asyncGetAdvList(final Context context, TokenApplication application) {
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        OkHttpGetMethod.getInstance(context).getData(context, "http://api.example/api-app",
                API.getPagers, map, true, true, new HttpResultInterface() {

                    @Override
                    public void onHttpSuccess(String data, int rtnCode) {
                        // A positive rtnCode with non-empty data counts as success: the parsed
                        // list is shown and then cached under CACHE_HOME_PAGER for later failures.
                        if (rtnCode > 0 && StringUtil.isVale(data)) {
                            ListResponse response = new Gson().fromJson(data,
                                    new TypeToken<ListResponse<PagerBean>>() {
                                    }.getType());
                            if (response != null) {
                                List<PagerBean> list = response.getData();
                                notifyDataSetChanged(list);
                                CacheUtil.saveObject(context, response, DataConst.CACHE_HOME_PAGER);
                            }
                        } else {
                            // On failure or empty data the cached response is shown only if
                            // CacheUtil reports it readable; otherwise the carousel keeps whatever
                            // it showed before.
                            if (CacheUtil.isReadDataCache(context, DataConst.CACHE_HOME_PAGER)) {
                                ListResponse response = (ListResponse) CacheUtil.readObject(context, DataConst.CACHE_HOME_PAGER);
                                if (response != null) {
                                    List<PagerBean> list = response.getData();
                                    notifyDataSetChanged(list);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Scales a banner to the screen width while keeping the reference aspect ratio, e.g. a 720x300
     * image on a 1080px-wide screen gives 1080*300/720 = 450px. The pager is resized only when its
     * height differs, so ads of the same size cause no extra layout change.
     */
    private void setWidthHeight(ImageView convertView, int picwidth, int picheight) {
        ViewGroup.LayoutParams lp = convertView.getLayoutParams();
        lp.width = displayMetrics.widthPixels;
        lp.height = lp.width * picheight / picwidth;
        if (viewPagerLp.height != lp.height) { //根据图片大小随海报一起变化高度
            viewPagerLp.width = lp.width;
            viewPagerLp.height = lp.height;
            viewPager.setLayoutParams(viewPagerLp);
        }
        convertView.setLayoutParams(lp);
    }

    /**
     * Null or empty data hides the whole view and keeps the old list; otherwise all image views
     * and dots are rebuilt from scratch.
     */
    private void notifyDataSetChanged(List<PagerBean> data) {
        if (data != null && data.size() > 0) {
            adsList = data;
            view.setVisibility(VISIBLE);
            imageViewList.clear();
            dotLayout.removeAllViews();
            oldPosition = 0;
            int dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
            // The bundled ads image is decoded only for its width and height, which set every
            // banner's height; it is recycled after the loop.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ads);

            for (PagerBean bean : data) {
                String url = bean.getPic();
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setTag(bean);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                // Each view gets its own listener bound to its bean, so a click acts on that ad's
                // path.
                imageView.setOnClickListener(new OnADVClick(bean));
                setWidthHeight(imageView, bitmap.getWidth(), bitmap.getHeight());
                ImageLoderUtil.getIstance().load(imageView, url, 0);
                imageViewList.add(imageView);//添加图片视图
                View dot = new View(context);//添加底部小圆点
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
                lp.setMargins(margin, 0, margin, 0);
                dotLayout.addView(dot, lp);
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            // Because MyAdapter returns POSITION_NONE, this makes the pager drop its pages and
            // rebuild them from the new imageViewList.
            adapter.notifyDataSetChanged();
        } else {
            view.setVisibility(GONE);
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
        // Storing the selected page lets the timer continue from a page the user swiped to.
        currentPosition = position;
        // The empty-string concatenation turns a null name into the text "null" rather than
        // passing null to setText.
        titleTextView.setText("" + adsList.get(position).getName());//设置标题
        dotLayout.getChildAt(oldPosition).setBackgroundResource(R.drawable.dot_normal);
        dotLayout.getChildAt(position).setBackgroundResource(R.drawable.dot_focused);
        oldPosition = position;
    }


    /**
     * Serves the prebuilt ImageViews directly: the page object is the view itself, which
     * isViewFromObject checks by identity.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // destroyItem removes the view from the container, so the same instance can be added
            // again when its page comes back.
            container.addView(imageViewList.get(position));

            return imageViewList.get(position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * POSITION_NONE for every page forces a full rebuild on each notifyDataSetChanged, so
         * views from the previous list are removed.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
