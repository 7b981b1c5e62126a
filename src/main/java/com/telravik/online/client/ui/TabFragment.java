/*
 * Hosts the app's five main pages in a ViewPager alongside five text tabs and keeps the
 * highlighted tab and the visible page in step. A tab click moves the pager, and a swipe updates
 * the highlight through initTab. During setup it also requests update information and shows an
 * AppCheckDialog when the offered version code is higher than the one stored under update_version.
 */
package com.telravik.online.client.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telravik.online.client.BaseFragment;
import com.telravik.online.client.bean.AppCheckBean;
import com.telravik.online.client.dialog.AppCheckDialog;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.response.ModelResponse;
import com.telravik.online.client.ui.home.HomeFragment;
import com.telravik.online.client.ui.info.InfoFragment;
import com.telravik.online.client.ui.info.PoemFragment;
import com.telravik.online.client.ui.info.PoemerFragment;
import com.telravik.online.client.ui.mine.MineFragment;
import com.telravik.online.client.ui.tieba.TiebaFragment;
import com.telravik.online.client.util.PreferencesTool;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class TabFragment extends BaseFragment implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Tab to open first; it must be 0 to 4, because it indexes mTabArray directly.
     */
    private int index = 0;
    private HomeFragment homeFragment;
    private InfoFragment infoFragment;
    private MineFragment mineFragment;
    private PoemerFragment poemerFragment;
    private TiebaFragment tiebaFragment;
    private PoemFragment poemFragment;

    private TabFragmentAdapter mAdapter;
    private ArrayList<Fragment> mFragments;
    /**
     * Page titles, one empty entry per fragment, so getPageTitle stays within the list.
     */
    private ArrayList<String> mTitleList = new ArrayList<String>();
    /**
     * Number of tab buttons; it must equal the number of fragments in mFragments, or a tab or page
     * would lack a partner.
     */
    private final int max = 5;
    private TextView[] mTabArray;
    private int mTextNormalColor;
    private int mTextSelectedColor;

    public TabFragment() {

    }

    public TabFragment(int index) {
        this.index = index;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(View view) {
        res = getResources();
        mTextNormalColor = getResources().getColor(R.color.main_bottom_tab_textcolor_normal);
        mTextSelectedColor = getResources().getColor(R.color.main_bottom_tab_textcolor_selected);
        viewPager = (ViewPager) $(R.id.tab_pager);
        mTabArray = new TextView[max];
        mTabArray[0] = (TextView) $(R.id.btn0);
        mTabArray[1] = (TextView) $(R.id.btn1);
        mTabArray[2] = (TextView) $(R.id.btn2);
        mTabArray[3] = (TextView) $(R.id.btn3);
        mTabArray[4] = (TextView) $(R.id.btn4);
        // Marks the initial tab before the fragments exist; its text color is set later, when
        // initData calls initTab.
        mTabArray[index].setSelected(true);
        for (int i = 0; i < max; i++) {
            mTabArray[i].setOnClickListener(this);
        }
    }

    /**
     * Relies on initView having run, since it uses viewPager and mTabArray.
     */
    @Override
    public void initData(Context mContext) {
        // 参数初始化
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        infoFragment = new InfoFragment();
        tiebaFragment = new TiebaFragment();
        poemerFragment = new PoemerFragment();
        poemFragment = new PoemFragment();

        // List order is page order: 0 home, 1 poem, 2 poemer, 3 tieba, 4 mine, matching buttons
        // btn0 to btn4.
        mFragments = new ArrayList<Fragment>();
        mFragments.add(homeFragment);
        mFragments.add(poemFragment);
        mFragments.add(poemerFragment);
        mFragments.add(tiebaFragment);
        mFragments.add(mineFragment);

        /*** 页卡标题集合 */
        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        mAdapter = new TabFragmentAdapter(getChildFragmentManager());
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(mAdapter);
        // The initial jump happens before the listener is attached, so initTab is called directly
        // to highlight the starting tab.
        viewPager.setCurrentItem(index);
        initTab(index);
        viewPager.setOnPageChangeListener(new PagerOnPageChangeListener());

        //获取更新喊话
        HttpGetMethod.getInstance().httpGetOnlineParams(getContext(), new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                // Only a code 1 callback with a non-empty body is parsed; anything else shows no
                // dialog.
                if (code == 1) {
                    if (StringUtil.isVale(result)) {
                        ModelResponse<AppCheckBean> response = new Gson().fromJson(result,
                                new TypeToken<ModelResponse<AppCheckBean>>() {
                                }.getType());
                        if (response != null && response.getCode() > 0) {
                            AppCheckBean bean = response.getResult();
                            // update_version defaults to 0, and the dialog needs a strictly higher
                            // bean code. Example: with 5 stored, code 6 shows it and code 5 does
                            // not; with nothing stored, any code above 0 shows it.
                            int cancel_code = PreferencesTool.getInt(getContext(), "update_version", 0);
                            if (bean != null && bean.getCode() > cancel_code) {
                                // Force values of 2 or more pass isForce as true; 0 and 1 pass
                                // false.
                                boolean isForce = bean.getForce() > 1;
                                new AppCheckDialog(getContext(), bean, isForce, mApplication).show();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets every tab to unselected with the normal color, then highlights tag and records it in
     * index; tag must be 0 to 4.
     */
    private void initTab(int tag) {
        for (int i = 0; i < max; i++) {
            mTabArray[i].setSelected(false);
            mTabArray[i].setTextColor(mTextNormalColor);
        }
        mTabArray[tag].setSelected(true);
        mTabArray[tag].setTextColor(mTextSelectedColor);
        index = tag;
    }

    @Override
    public void initListener() {

    }

    class TabFragmentAdapter extends FragmentPagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same pre-built instances; FragmentPagerAdapter calls getItem only when
            // no fragment exists yet for that position.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }

    public class PagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int postion) {
            // Fires for swipes and for tab clicks that change the page, so one click can run
            // initTab twice with the same result.
            initTab(postion);
        }

    }

    @Override
    public void onClick(View v) {
        // Maps each tab button to its page index; other ids do nothing.
        switch (v.getId()) {
            case R.id.btn0:
                onTabClicked(0);
                break;
            case R.id.btn1:
                onTabClicked(1);
                break;
            case R.id.btn2:
                onTabClicked(2);
                break;
            case R.id.btn3:
                onTabClicked(3);
                break;
            case R.id.btn4:
                onTabClicked(4);
                break;
        }
    }

    public void onTabClicked(int index) {
        // Highlights directly instead of relying only on the pager's page-change callback.
        initTab(index);
        viewPager.setCurrentItem(index);
    }
}
