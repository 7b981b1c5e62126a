/*
 * Lists the stories of one poem or book page by page in an XListView. A header above the list
 * shows the poem's HTML content and opens ShijiDetailActivity. The intent extra flag chooses which
 * endpoint is called and which header tag is shown. Each response is appended to mData, which is
 * handed to the adapter in full; resultData holds only the last page and decides whether loading
 * more is still allowed. Tapping a row opens StoryDetailActivity for that story.
 */
package com.telravik.online.client.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.adapter.StoryListAdapter;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.StoryBean;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.widget.XListView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoryListActivity extends BaseActivity {

    private PoemBean bean;
    private LinearLayout loding;
    private XListView listView;
    private com.telravik.online.client.adapter.StoryListAdapter adapter;
    private TextView famousStoryTextView, famousTagTextView, famousTitleTextView;
    private LinearLayout famousLayout;
    private RelativeLayout moreLayout;
    /**
     * One-based page counter: refresh resets it to 1 and load-more increments it before the
     * request.
     */
    protected int mPage = 1;
    /**
     * flag switches to the book endpoint and the shiji_detail header tag. isShow is only passed on
     * to the adapter.
     */
    private boolean flag = false, isShow = false;
    /**
     * Accumulates every page loaded since the last page-1 response; this list is what the adapter
     * displays.
     */
    private List<StoryBean> mData = null;
    private ImageView noDataView;
    /**
     * The last non-empty page. getStoryList clears it at the start of every request, so a failed
     * request leaves it empty.
     */
    private List<StoryBean> resultData = new ArrayList<StoryBean>();

    public static void startActivity(Context context, PoemBean bean, boolean flag, boolean isShow) {
        Intent intent = new Intent(context, StoryListActivity.class)
                .putExtra("bean", bean).putExtra("flag", flag).putExtra("isShow", isShow);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.storylistview;
    }

    @Override
    public void initView(View view) {
        mData = new ArrayList<>();
        action_fav.setVisibility(View.GONE);
        action_share.setVisibility(View.GONE);
        noDataView = (ImageView) findViewById(R.id.iv_no_data);
        listView = (XListView) findViewById(R.id.listview);
        listView.setPullLoadEnable(true);
        listView.setDivider(null);
        loding = (LinearLayout) findViewById(R.id.loading);
        // The header is inflated without a parent and added through addHeaderView, so it scrolls
        // with the rows.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_famous, null);
        famousTagTextView = (TextView) headView.findViewById(R.id.famous_tag);
        famousStoryTextView = (TextView) headView.findViewById(R.id.famous_str);
        famousLayout = (LinearLayout) headView.findViewById(R.id.famous_layout);
        // Hidden until the first response arrives, so the header does not show before the loading
        // overlay goes away.
        famousLayout.setVisibility(View.GONE);
        famousTitleTextView = (TextView) headView.findViewById(R.id.famous_title);
        moreLayout = (RelativeLayout) headView.findViewById(R.id.famous_more);
        famousStoryTextView.setTextColor(Color.parseColor("#747474"));
        famousStoryTextView.setTextSize(14);
        famousStoryTextView.setLineSpacing(1, 2);
        famousTitleTextView.setVisibility(View.INVISIBLE);
        listView.addHeaderView(headView);
        flag = getIntent().getBooleanExtra("flag", false);
        isShow = getIntent().getBooleanExtra("isShow", false);
        if (flag) {
            famousTagTextView.setText(R.string.shiji_detail);
        } else {
            famousTagTextView.setText(R.string.poemer_detail);
        }
        // The row callback reads bean at tap time. bean is assigned in initData, which runs after
        // this listener is created.
        adapter = new StoryListAdapter(StoryListActivity.this, new OnClickLisetener<StoryBean>() {
            @Override
            public void onClicked(int from, int code, StoryBean result, boolean flag) {
                StoryDetailActivity.startActivity(StoryListActivity.this, result, bean);
                PageAnimationUtil.right_left(StoryListActivity.this);
            }
        }, isShow);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData(Context mContext) {
        bean = (PoemBean) getIntent().getSerializableExtra("bean");
        // With no bean there is no id to query, so the screen closes before any request is made.
        if (bean == null) {
            AppManager.getAppManager().finishActivity();
            return;
        }
        action_title.setText(bean.getName());
        famousStoryTextView.setText(Html.fromHtml(bean.getContent()));
        loding.setVisibility(View.VISIBLE);
        getStoryData(mContext);
        // Refresh goes back to page 1 and re-enables pull-load, which a short last page may have
        // disabled.
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                listView.setPullLoadEnable(true);
                getStoryData(mContext);
            }

            @Override
            public void onLoadMore() {
                // Load-more advances only after a page that passed CollectionUtil.isValid. An
                // empty or failed last page keeps mPage where it is.
                if (CollectionUtil.isValid(resultData)) {
                    mPage++;
                    getStoryData(mContext);
                }
            }
        });
    }

    private void getStoryData(Context mContext) {
        getStoryList(mContext);
    }

    private void getStoryList(Context mContext) {
        // Emptied first, so the end-of-list check below sees an empty list when the request fails
        // or returns nothing.
        resultData.clear();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("stype", bean.getCid());
        // Always sends city 1 and the poem id as poemer; the book endpoint also gets the same id
        // as shiji.
        map.put("city", 1);
        map.put("page", mPage);
        map.put("poemer", bean.getId());
        String method = "/story/getStoryByTypePoemerAndPage";
        if (flag) {
            map.put("shiji", bean.getId());
            method = "/story/getStoryByTypeBookAndPage";
        }
        HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.10:8060/mamababy_poem", method, map, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String httpResult, int code) {
                // Stops both pull animations before parsing, whatever the outcome.
                onLoad();
                famousLayout.setVisibility(View.VISIBLE);
                loding.setVisibility(View.GONE);
                if (code == 1) {
                    if (StringUtil.isVale(httpResult)) {
                        ListResponse<StoryBean> response = new Gson().fromJson(httpResult, new TypeToken<ListResponse<StoryBean>>() {
                        }.getType());
                        if (response.getCode() > 0) {
                            List<StoryBean> data = response.getResult();
                            if (data != null && data.size() > 0) {
                                // Page 1 replaces the old rows only when new rows arrive. A
                                // refresh that returns nothing keeps the previous list on screen.
                                if (mPage == 1) mData.clear();
                                mData.addAll(data);
                                resultData = data;
                            }
                        }
                    }
                }
                // Fewer than 10 rows means this is the last page. For example, page 3 returning 4
                // rows shows the toast and disables pull-load. A failed request counts as 0 rows.
                if (resultData.size() < 10) {
                    if (mPage > 1) {
                        ToastTool.toastMessage(getContext(), "没有更多内容了");
                    }
                    onLoaded();
                    listView.setPullLoadEnable(false);
                }
                // With no rows, the list stays visible so the header still shows, and the no-data
                // image is placed over it.
                if (mData.isEmpty()) {
                    listView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    // Once rows exist, the header text is limited to five lines so the list below
                    // stays reachable.
                    famousStoryTextView.setLines(5);
                    listView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
                adapter.setData(mData);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListener() {
        // The header body and its more area open the same detail screen, always with true.
        famousLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShijiDetailActivity.startActivity(getContext(), bean, true);
                PageAnimationUtil.right_left(getContext());
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShijiDetailActivity.startActivity(getContext(), bean, true);
                PageAnimationUtil.right_left(getContext());
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Used after each response: ends refresh and the load-more animation and sets the refresh-time
     * label.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    /**
     * Used when the last page is reached: calls stopLoaded instead of stopLoadMore, then sets the
     * same label.
     */
    private void onLoaded() {
        listView.stopRefresh();
        listView.stopLoaded();
        listView.setRefreshTime("刚刚");
    }
}
