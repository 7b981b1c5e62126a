/*
 * Shows the home tab: a grid of poem books plus one featured poem card, a search entry, a "more"
 * link and a banner ad. Both the book list and the featured poem are read from CacheUtil first,
 * and HttpUtils is asked only when the cache gives nothing usable. Either path ends by handing the
 * data to the grid adapter or to initFamous. initView must run before initData and initListener,
 * because both use the adapter and views it looks up. The banner view in bv is owned here:
 * loadBanner creates it and onDestroy releases it.
 */
package com.dalvetra.ai.book.literature.ui.home;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.http.HttpUtils;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.dalvetra.ai.book.literature.model.PoemBookBean;
import com.dalvetra.ai.book.literature.ui.adapter.HomeBookGridAdapter;
import com.dalvetra.ai.book.literature.ui.poem.PoemDetailActivity;
import com.dalvetra.ai.book.literature.ui.poem.SearchActivituy;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.impl.PermissionInterface;
import com.common.client.response.PageInfoResponse;
import com.common.client.util.CacheUtil;
import com.common.client.util.LogUtil;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.PermissionHelper;
import com.common.client.util.StringUtil;
import com.common.client.widget.CustomGridView;
import com.telravik.online.base.client.BaseFragment;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.List;

/**
 * 职责：
 * 底部导航切换的Fragmnt
 */

public class HomeFragment extends BaseFragment {


    /**
     * Holds the banner ad view; loadBanner fills it and it is cleared of any earlier banner first.
     */
    private ViewGroup bannerContainer;
    /**
     * The banner currently attached to bannerContainer, or null before loadBanner runs; onDestroy
     * destroys it.
     */
    private UnifiedBannerView bv;

    private ScrollView scrollView;
    private CustomGridView gridView;

    /**
     * Created in initView and filled in initData, so initData would fail on a null adapter if it
     * ran first.
     */
    private HomeBookGridAdapter adapter = null;

    private TextView famousStoryTextView;
    private LinearLayout famousLayout;
    private TextView famousTitleTextView;
    private TextView typeTextView;
    private TextView shijiTextView;
    private TextView gradeTextView;
    private LinearLayout layout_search;
    private TextView search_bg;

    private RelativeLayout moreLayout;

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // action_title comes from BaseFragment and must already be bound when initView is called.
        action_title.setText(R.string.tab_title_01);

        scrollView = $(R.id.scrollView);
        gridView = $(R.id.gridview);

        search_bg=view.findViewById(R.id.search_bg);
        layout_search = view.findViewById(R.id.layout_search);
        // The search row is shown here, but only search_bg gets a click handler, in initListener.
        layout_search.setVisibility(View.VISIBLE);

        famousStoryTextView = view.findViewById(R.id.famous_str);
        famousLayout = view.findViewById(R.id.famous_layout);
        famousTitleTextView = view.findViewById(R.id.famous_title);
        moreLayout = view.findViewById(R.id.famous_more);


        typeTextView = view.findViewById(R.id.type);
        shijiTextView = view.findViewById(R.id.shiji);
        gradeTextView = view.findViewById(R.id.grade);


        //初始化Adapter
        adapter = new HomeBookGridAdapter(getContext(), new OnClickLisetener<PoemBookBean>() {
            @Override
            public void onClicked(int position, int subPosition, PoemBookBean goodBean, boolean success) {
                BookPoemListActivity.startActivity(getContext(), goodBean);
                PageAnimationUtil.right_left(getContext());
            }
        });

        gridView.setAdapter(adapter);

        bannerContainer = (ViewGroup) view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        // Runs after the container is made visible so the new banner is added to a shown view.
        loadBanner();
    }

    @Override
    public void initData(Context context) {
        //1、缓存里读取已下载数据
        List<PoemBookBean> bookList = null;
        // The cached object is read only when the cache check for DataConst.homeshiji_cache
        // passes. A null response or a null list leaves bookList null, which falls through to the
        // network request.
        boolean bookListCache = CacheUtil.isReadDataCache(getContext(), DataConst.homeshiji_cache);
        if (bookListCache) {
            // Unchecked cast: whatever was stored under this key is assumed to be a
            // PageInfoResponse of PoemBookBean.
            PageInfoResponse<PoemBookBean> listResponse = (PageInfoResponse<PoemBookBean>) CacheUtil.readObject(getContext(), DataConst.homeshiji_cache);
            if (listResponse != null) {
                if (listResponse.getList() != null) {
                    bookList = listResponse.getList();
                }
            }
        }

        // An empty cached list counts as no data. With 0 cached books, getHomeShiji is called;
        // with 12 cached books, no request is made and the grid shows the cache.
        if (bookList != null && bookList.size() > 0) {
            LogUtil.logs("bookList.size()--------" + bookList.size());
            adapter.setData(bookList);
            adapter.notifyDataSetChanged();
        } else {
            //服务器获取
            HttpUtils.getHomeShiji(getContext(), DataConst.deptId, DataConst.shopId, "", "", new OnClickLisetener<PageInfoResponse<PoemBookBean>>() {
                @Override
                public void onClicked(int position, int subPosition, PageInfoResponse<PoemBookBean> listResponse, boolean success) {
                    if (listResponse != null && listResponse.getList() != null) {
                        LogUtil.logs("listResponse.getList()--------" + listResponse.getList().size());
                        adapter.setData(listResponse.getList());
                        adapter.notifyDataSetChanged();
                    }

                }
            });

        }

        // The featured poem follows the same cache-first, network-second order, under the
        // DataConst.Famous key.
        PoemBean bean = null;


        boolean isCache = CacheUtil.isReadDataCache(getContext(), DataConst.Famous);
        if (isCache) {
            // Unchecked cast of the cached object to PoemBean.
            bean = (PoemBean) CacheUtil.readObject(getContext(), DataConst.Famous);
        }

        if (bean != null) {
            initFamous(bean);

        } else {
            //服务器获取
            HttpUtils.getHomeHotStory(getContext(), DataConst.deptId, DataConst.shopId, new OnClickLisetener<PoemBean>() {
                @Override
                public void onClicked(int position, int subPosition, PoemBean bean, boolean success) {
                    // A null reply leaves the featured card with its layout defaults.
                    if (bean != null) {
                        initFamous(bean);
                    }

                }
            });


        }

    }

    @Override
    public void initListener() {

        // "More" opens the full FamousListActivity list with the same slide animation.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FamousListActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
            }
        });

        search_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivituy.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The title is built in layers, each one needing the one before. With name "A", chaodai "B"
     * and poemer_name "C" the result is "《A》    B . C". If chaodai fails StringUtil.isVale,
     * poemer_name is not shown even when present. If name fails, the title text is left untouched.
     */
    private void initFamous(final PoemBean storyBean) {
        if (StringUtil.isVale(storyBean.getName())) {
            famousTitleTextView.setText("《" + storyBean.getName() + "》    ");

            if (StringUtil.isVale(storyBean.getChaodai())) {
                famousTitleTextView.setText("《" + storyBean.getName() + "》    " + storyBean.getChaodai());
                if (StringUtil.isVale(storyBean.getPoemer_name())) {
                    famousTitleTextView.setText("《" + storyBean.getName() + "》    " + storyBean.getChaodai() + " . " + storyBean.getPoemer_name());
                }
            }
        }

        //类型、 时季、难度
        if (StringUtil.isVale(storyBean.getType_name())) {
            typeTextView.setVisibility(View.VISIBLE);
            typeTextView.setText(storyBean.getType_name());
        } else {
            typeTextView.setVisibility(View.GONE);
        }

        if (StringUtil.isVale(storyBean.getShiji_name())) {
            shijiTextView.setVisibility(View.VISIBLE);
            shijiTextView.setText(storyBean.getShiji_name());
        } else {
            shijiTextView.setVisibility(View.GONE);
        }

        if (StringUtil.isVale(storyBean.getGrade_name())) {
            gradeTextView.setVisibility(View.VISIBLE);
            gradeTextView.setText(storyBean.getGrade_name());
        } else {
            gradeTextView.setVisibility(View.GONE);
        }


        // The story text is only replaced when it passes the check; otherwise the view keeps its
        // earlier text.
        if (StringUtil.isVale(storyBean.getStr())) {
            famousStoryTextView.setText(storyBean.getStr());
        }
        // The listener captures this storyBean, so each call replaces the card's target with the
        // latest poem.
        famousLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PoemDetailActivity.startActivity(getContext(), storyBean);
                PageAnimationUtil.right_left(getContext());
            }
        });
    }


    /**
     * 在Android M 以上，动态请求权限
     */
    private void isHasPermission() {

        //此处做版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionHelper(getContext(), new PermissionInterface() {
                @Override
                public String[] getPermissions() {
                    return new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                }

                @Override
                public int getPermissionsRequestCode() {
                    return 1000;
                }

                @Override
                public void requestPermissionsSuccess() {
                }

                @Override
                public void requestPermissionsFail() {
                }
            }).requestPermissions();

        }
    }

    /**
     * Releases the banner after the base class tears down, if one was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }
    }


    /**
     * Any existing banner is removed from the container and destroyed before a new one is made, so
     * repeated calls leave exactly one banner attached.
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


}
