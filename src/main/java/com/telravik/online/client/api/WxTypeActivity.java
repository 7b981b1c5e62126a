/*
 * Shows a grid of article categories fetched once from a remote endpoint and opens WxListActivity
 * for the category tapped. The title comes from the launching intent. initView builds the grid
 * adapter with its click callback, and initData's getData fills that adapter only when the reply's
 * msg equals "success", ignoring case.
 */
package com.telravik.online.client.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.api.adapter.WxTypeGrideAdapter;
import com.telravik.online.client.api.model.WxTypeResponse;
import com.telravik.online.client.http.HttpTool;
import com.telravik.online.client.http.StringHandler;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.widget.CustomGridView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;

import java.util.List;

public class WxTypeActivity extends BaseActivity {

    private TextView nameTextView;
    private CustomGridView gridView;
    private WxTypeGrideAdapter grideAdapter;

    /**
     * The key "title" must match the key initView reads back with getStringExtra.
     */
    public static void startActivity(Context context, String title) {
        context.startActivity(new Intent(context, WxTypeActivity.class).putExtra("title",title));
    }

    @Override
    public int bindLayout() {
        return R.layout.wx_type;
    }

    @Override
    public void initView(View view) {
        String title = getIntent().getStringExtra("title");
        action_title.setText(title);
        nameTextView = (TextView) findViewById(R.id.name);
        gridView = (CustomGridView) findViewById(R.id.gridview);
        grideAdapter = new WxTypeGrideAdapter(this, new OnClickLisetener<WxTypeResponse.WxTypeBean>() {
            @Override
            public void onClicked(int state, int code, WxTypeResponse.WxTypeBean bean, boolean biaoti) {
                // Passes the tapped category object itself, which WxListActivity reads back as a
                // serializable extra, and then plays the right-to-left page transition.
                WxListActivity.startActivity(WxTypeActivity.this,bean);
                PageAnimationUtil.right_left(getContext());
            }
        });
        gridView.setAdapter(grideAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Context mContext) {
        getData();
    }

    private void getData() {
        String url = "http://apicloud.mob.com/wx/article/category/query?key=YOUR_APP_KEY";
        HttpTool.get(getContext(), url, new StringHandler(loading) {
            @Override
            public void success(String result) {
                // An empty reply, a non-success msg or an empty result list leaves the grid as it
                // was, which before the first success means empty.
                if (StringUtil.isVale(result)) {
                    WxTypeResponse response = new Gson().fromJson(result, WxTypeResponse.class);
                    if (response != null) {
                        if ("success".equalsIgnoreCase(response.getMsg())) {
                            List<WxTypeResponse.WxTypeBean> list = response.getResult();
                            if (list != null && list.size() > 0) {
                                grideAdapter.setData(list);
                                grideAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

            }

            // Failures are ignored, so the grid stays as it was and no retry is made.
            @Override
            public void failure(int statusCode, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

}
