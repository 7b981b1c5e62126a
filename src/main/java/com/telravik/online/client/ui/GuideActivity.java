/*
 * Shows a full-screen, swipeable first-run guide of four images with a row of page dots. initView
 * inflates one page per drawable in img and wires up the ViewPager. initData must run after it,
 * because it sizes the dot array from views. The button on the last page clears the first-run flag
 * that LauncherActivity checks and opens the main tabs. onPageSelected keeps currentIndex and the
 * dots in step.
 */
package com.telravik.online.client.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telravik.online.client.adapter.ViewPagerAdapter;
import com.telravik.online.client.constant.DataConst;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.PreferencesTool;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:引导页面
 * 
 */
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;// 页卡内容
    private List<View> views;// 引导页面列表
    private ViewPagerAdapter vpAdapter;// 适配器
    /**
     * One dot per page, taken from the children of the dot container; a disabled dot marks the
     * current page.
     */
    private ImageView[] dots;
    private List<ImageView> imageViews = null;
    private int[] img = {R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three, R.drawable.guide_four};
    /**
     * Starts at 0, so the first dot is the one marked as selected in initData.
     */
    private int currentIndex;// 当前页卡编号

    /**
     * 进入引导页
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the page images' drawables so the destroyed views stop referencing them.
        if (null != imageViews && imageViews.size() > 0) {
            try {
                for (ImageView view : imageViews) {
                    view.setBackgroundDrawable(null);
                    view.setImageDrawable(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化
     */
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // 初始化引导图片列表
        views = new ArrayList<>();
        imageViews = new ArrayList<>();
        int len = img.length;
        for (int i = 0; i < len; i++) {
            View layout = inflater.inflate(R.layout.guid, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.bg);
            imageViews.add(imageView);
            ImageView bt = (ImageView) layout.findViewById(R.id.bt);
            imageView.setBackgroundResource(img[i]);
            // Only the last page gets a visible button with a click listener; earlier pages hide
            // theirs.
            if (i == len - 1) {
                bt.setVisibility(View.VISIBLE);
                bt.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        // LauncherActivity reads this flag with a default of true, so every launch
                        // shows the guide again until this click has run.
                        PreferencesTool.putBoolean(GuideActivity.this, DataConst.IS_FIRST, false);//保存用户已经进入主页
                        TabFragmentActivity.startActivity(GuideActivity.this, 0);
                        finish();
                        PageAnimationUtil.right_left(GuideActivity.this);
                    }
                });
            } else {
                bt.setVisibility(View.GONE);
            }
            views.add(layout);
        }
        vpAdapter = new ViewPagerAdapter(views);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(vpAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    public void initData() {
        LinearLayout dot = (LinearLayout) findViewById(R.id.ll);
        // Assumes the container with id ll has at least one child per page; a missing child leaves
        // a null entry, and setEnabled would then throw.
        dots = new ImageView[views.size()];
        final int size = views.size();
        for (int i = 0; i < size; i++) {
            dots[i] = (ImageView) dot.getChildAt(i);
            dots[i].setEnabled(true);// 都设为未选中
        }
        dots[currentIndex].setEnabled(false);// 选中状态
    }

    private void setCurrentDot(int position) {
        // Ignores positions outside 0 to views.size()-1 and reselection of the current page.
        // Example: from page 0, selecting page 2 disables dots[2], enables dots[0] and sets
        // currentIndex to 2.
        if (position < 0 || position > views.size() - 1 || currentIndex == position) {
            return;
        }
        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);
        currentIndex = position;

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentDot(position);
    }
}
