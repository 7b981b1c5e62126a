/*
 * Hosts five pages in a ViewPager below a row of five tab TextViews and keeps the tab highlight
 * and the visible page in step. initView finds the tabs and the pager, and it must run before
 * initData, which uses viewPager to attach the adapter and open the page at index. Tab clicks go
 * through onTabClicked and swipes go through PagerOnPageChangeListener; both end in initTab, the
 * one place that updates the highlight and the stored index. initData also picks the shop record,
 * caches it, and starts the shop, home and label requests with its ids.
 */
package com.dalvetra.ai.book.literature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvetra.ai.book.literature.http.HttpUtils;
import com.dalvetra.ai.book.literature.ui.home.HomeFragment;
import com.dalvetra.ai.book.literature.ui.info.InfoFragment;
import com.dalvetra.ai.book.literature.ui.lable.LableFragment;
import com.dalvetra.ai.book.literature.ui.mine.MineFragment;
import com.dalvetra.ai.book.literature.ui.poem.PoemFragment;
import com.dalvetra.ai.book.literature.ui.poemer.PoemerFragment;
import com.dalvetra.ai.book.literature.ui.tieba.TiebaFragment;
import com.common.client.DataConst.DataConst;
import com.common.client.util.CacheUtil;
import com.telravik.online.base.client.BaseFragment;
import com.telravik.online.base.client.http.HttpUtil;
import com.telravik.online.base.client.model.ShoperBean;

import java.util.ArrayList;

public class TabsFragment extends BaseFragment implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Current tab and page position, 0 to 4; it must stay below num or the array lookups in
     * initView and initTab throw.
     */
    private int index = 0;
    /**
     * Number of tab buttons; mTabArray and every loop depend on it, and it matches the five
     * fragments added in initData.
     */
    private int num = 5;
    private TextView[] mTabArray;
    private TabFragmentAdapter mAdapter;
    private ArrayList<String> mTitleList = new ArrayList<>();
    /**
     * Pages in tab order: pager position i shows mFragments.get(i), and tab i is mTabArray[i].
     */
    private ArrayList<Fragment> mFragments;
    private int mTextNormalColor;
    private int mTextSelectedColor;
    private Resources res;
    private ShoperBean shoperBean = null;


    /**************fragmanet**********************/
    private HomeFragment homeFragment;
    private LableFragment lableFragment;
    private MineFragment mineFragment;
    private TiebaFragment tiebaFragment;
    private InfoFragment infoFragment;
    private PoemFragment poemFragment;
    private PoemerFragment poemerFragment;

    /**
     * 无参调用（系统）
     */
    public TabsFragment() {
        super();
    }

    /**
     * Stores the starting tab, which initView and initData read later; the no-argument constructor
     * leaves it at 0.
     */
    @SuppressLint("ValidFragment")
    public TabsFragment(int index) {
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
        res = this.getResources();
        mTextNormalColor = getResources().getColor(R.color.main_bottom_tab_textcolor_normal);
        mTextSelectedColor = getResources().getColor(R.color.main_bottom_tab_textcolor_selected);
        viewPager = $(R.id.tab_pager);
        mTabArray = new TextView[num];
        mTabArray[0] = $(R.id.btn1);
        mTabArray[1] = $(R.id.btn2);
        mTabArray[2] = $(R.id.btn3);
        mTabArray[3] = $(R.id.btn4);
        mTabArray[4] = $(R.id.btn5);
        // Marks the starting tab early; initData later repaints all tabs, colors included, through
        // initTab.
        mTabArray[index].setSelected(true);
        for (int i = 0; i < num; i++) {
            mTabArray[i].setOnClickListener(this);
        }
    }

    @Override
    public void initData(Context activity) {

        homeFragment = new HomeFragment();
        poemFragment = new PoemFragment();
        poemerFragment = new PoemerFragment();
        lableFragment = new LableFragment();
        mineFragment = new MineFragment();
        tiebaFragment = new TiebaFragment();
        infoFragment = new InfoFragment();

        mFragments = new ArrayList<>();
        mFragments.add(homeFragment);
        mFragments.add(poemFragment);
        mFragments.add(poemerFragment);
        mFragments.add(lableFragment);
        mFragments.add(mineFragment);

        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");

        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        mAdapter = new TabFragmentAdapter(getChildFragmentManager());
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(index);
        // The page listener is attached only after this line, so initTab is called directly to
        // paint the starting tab.
        initTab(index);
        viewPager.setOnPageChangeListener(new PagerOnPageChangeListener());

        // Default shop from DataConst, replaced by the stored shop when ShoperBean.getShop returns
        // one; the chosen bean is cached under shoper_cache, and its id and deptId feed each
        // request below.
        shoperBean = new ShoperBean(DataConst.shopId, DataConst.deptId, "");
        if (ShoperBean.getShop(getActivity()) != null) {
            shoperBean = ShoperBean.getShop(getContext());
        }
        CacheUtil.saveObject(getActivity(), shoperBean, DataConst.shoper_cache);
        HttpUtil.getShop(getActivity(), shoperBean.getId(), null);
        HttpUtils.getHomeShiji(getContext(), shoperBean.getDeptId(), shoperBean.getId(), "", "", null);
        HttpUtils.getHomeHotStory(getContext(), shoperBean.getDeptId(), shoperBean.getId(), null);
        HttpUtils.getLableList(getContext(), shoperBean.getDeptId(), shoperBean.getId(), "", null);
    }

    /**
     * 设置被选中tab的样式
     *
     * @param index
     */
    private void initTab(int index) {
        // Clears every tab first so that exactly one stays highlighted; for example, moving from 1
        // to 3 resets tabs 0 to 4 and then paints tab 3.
        for (int i = 0; i < num; i++) {
            mTabArray[i].setSelected(false);
            mTabArray[i].setTextColor(mTextNormalColor);
        }
        mTabArray[index].setSelected(true);
        mTabArray[index].setTextColor(mTextSelectedColor);
        // Keeps index in step with the tab that is shown.
        this.index = index;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
        // Maps each button id to its position; any other view is ignored.
        if (v.getId() == R.id.btn1) {
            onTabClicked(0);
        } else if (v.getId() == R.id.btn2) {
            onTabClicked(1);
        } else if (v.getId() == R.id.btn3) {
            onTabClicked(2);
        } else if (v.getId() == R.id.btn4) {
            onTabClicked(3);
        } else if (v.getId() == R.id.btn5) {
            onTabClicked(4);
        }
    }

    /**
     * Tab点击
     *
     * @param index 选中的tabIdex
     */
    public void onTabClicked(int index) {
        // Highlights first and then moves the pager; when the page changes, ViewPager calls
        // onPageSelected, which runs initTab again with the same position, so the repeat changes
        // nothing.
        initTab(index);
        viewPager.setCurrentItem(index);
    }

    // 定义一个ViewPager页面切换的监听器
    public class PagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Covers swipes, which bypass onTabClicked.
            initTab(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    // ViewPager的适配器
    class TabFragmentAdapter extends FragmentPagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating one; FragmentPagerAdapter asks for
            // it only when it holds no fragment for that position yet.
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
}
