/*
 * Shows a grid of tag chips fetched from the server, where each chip opens the poem list for that
 * tag, above a search field and a banner ad. initView sets up the header, search bar and banner,
 * and initData creates the backing list and starts the tag request. On success, the callback
 * refills mData and resetView rebuilds the flow layout from it. Tapping the search field or a chip
 * starts another activity, then plays a right-to-left page transition. The banner view is kept in
 * bv so that onDestroy can release it.
 */
package com.dalvetra.ai.book.literature.ui.lable;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.http.HttpUtils;
import com.dalvetra.ai.book.literature.model.PoemLableBean;
import com.dalvetra.ai.book.literature.ui.poem.SearchActivituy;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.response.PageInfoResponse;
import com.common.client.util.CollectionUtil;
import com.common.client.util.PageAnimationUtil;
import com.common.client.widget.BGAFlowLayout;
import com.telravik.online.base.client.BaseFragment;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;
import java.util.List;

public class LableFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout layout_search;
    private TextView search_bg;

    private BGAFlowLayout bgaFlowLayout;

    /**
     * Backing list for the chips. It is created in initData before the request goes out, so the
     * callback always has a list to clear and refill.
     */
    private List<PoemLableBean> mData = null;
    private ViewGroup bannerContainer;
    /**
     * The banner currently shown. It is kept so that a reload or onDestroy can destroy it.
     */
    private UnifiedBannerView bv;

    @Override
    public int bindLayout() {
        return R.layout.fragment_lable;
    }

    @Override
    public void initView(View view) {
        action_title.setText(R.string.tab_title_06);
        action_layout.setVisibility(View.VISIBLE);
        layout_search = (LinearLayout) view.findViewById(R.id.layout_search);
        layout_search.setVisibility(View.VISIBLE);
        search_bg = (TextView) view.findViewById(R.id.search_bg);
        search_bg.setHint(R.string.search_hit);
        bgaFlowLayout = (BGAFlowLayout) view.findViewById(R.id.flowLayout);

        bannerContainer = (ViewGroup) view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        // The banner starts loading as soon as the views exist, without waiting for the tag data.
        loadBanner();
    }

    @Override
    public void initData(Context context) {
        mData = new ArrayList<>();
        getData();
    }

    @Override
    public void initListener() {
        search_bg.setOnClickListener(this);
    }


    private void getData() {
        // Requests tags for the configured dept and shop, with an empty string as the fourth
        // argument. The result arrives through the callback's flag and response.
        HttpUtils.getLableList(getContext(), DataConst.deptId, DataConst.shopId, "", new OnClickLisetener<PageInfoResponse<PoemLableBean>>() {
            @Override
            public void onClicked(int tag, int position, PageInfoResponse<PoemLableBean> pageInfoResponse, boolean flag) {
                // Only a successful response (flag true) changes anything, so after a failed
                // request the chips already on screen stay as they were.
                if (flag) {
                    // The list is cleared before adding, so a repeated call replaces the chips
                    // rather than appending to them. An invalid or empty response leaves zero
                    // chips.
                    mData.clear();
                    List<PoemLableBean> response = pageInfoResponse.getList();
                    if (CollectionUtil.isValid(response)) {
                        mData.addAll(response);
                    }
                    resetView(mData);
                }
            }
        });
    }

    private void resetView(List<PoemLableBean> response) {
        // All old chips are removed first, so the layout always mirrors the list passed in.
        bgaFlowLayout.removeAllViewsInLayout();
        if (response != null && response.size() > 0) {
            for (PoemLableBean lableBean : response) {
                TextView text = getLabel(lableBean.getName());
                // Each chip is sized to its text.
                bgaFlowLayout.addView(text, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // lableBean is the loop variable captured for each chip separately, so
                        // each chip opens its own tag.
                        LablePoemListActivity.startActivity(getContext(), lableBean);
                        PageAnimationUtil.right_left(getContext());
                    }
                });
            }
        }
    }


    private TextView getLabel(String name) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#aa111213"));
        textView.setTextSize(16f);
        textView.setBackgroundResource(R.mipmap.mine_address_bg_all);
        textView.setGravity(Gravity.CENTER);
        // One line with a trailing ellipsis keeps a long tag name from wrapping inside its chip.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Horizontal padding is 5dp and vertical padding is half of it by integer division. For
        // example, if dp2px returns 11, the chip gets 11px on the sides and 5px on top and bottom.
        int padding = BGAFlowLayout.dp2px(getContext(), 5.0f);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setText(name);
        return textView;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_bg) {
            SearchActivituy.startActivity(getContext());
            PageAnimationUtil.right_left(getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bv != null) bv.destroy();
    }

    private void loadBanner() {
        // Any existing banner is detached and destroyed before a new one is made, so the container
        // never holds two banners.
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        bv = QQ_ADSutil.getBanner(getContext());
        bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
        // The ad is requested only after the view is attached to the container.
        bv.loadAD();
    }
}
