/*
 * Shows a short menu of two rows, each of which opens a typed list screen. The screen is started
 * with a string resource as its argument and slides in from the right. Title-bar favourite and
 * share actions are hidden because this screen has no content of its own to act on. onClick picks
 * the target by view id.
 */
package com.telravik.online.client.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TableRow;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.api.CookTypeActivity;
import com.telravik.online.client.api.WxTypeActivity;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.poem.client.R;

public class TuijianListActivity extends BaseActivity implements View.OnClickListener {

    private TableRow wxTableRow;

    private TableRow cookTableRow;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TuijianListActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.tuijian;
    }

    @Override
    public void initView(View view) {
        action_fav.setVisibility(View.GONE);
        action_share.setVisibility(View.GONE);
        // The title is set from a string resource; the two rows looked up below are the only items
        // with click cases.
        action_title.setText(R.string.tuijian);
        wxTableRow = (TableRow) findViewById(R.id.weixin);
        cookTableRow = (TableRow) findViewById(R.id.cook);
    }

    @Override
    public void initData(Context mContext) {
    }

    @Override
    public void initListener() {
        action_right.setOnClickListener(this);
        cookTableRow.setOnClickListener(this);
        wxTableRow.setOnClickListener(this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin:
                // The api_wx string resource is read at click time and handed to the list screen
                // as its argument.
                WxTypeActivity.startActivity(getContext(),getContext().getResources().getString(R.string.api_wx));
                // The slide animation is applied right after startActivity so that it affects this
                // launch.
                PageAnimationUtil.right_left(getContext());
                break;

            case R.id.cook:
                // Same pattern as the row above, but with the api_cook resource and the cook list
                // screen.
                CookTypeActivity.startActivity(getContext(),getContext().getResources().getString(R.string.api_cook));
                PageAnimationUtil.right_left(getContext());
                break;

            default:
                break;
        }
    }


}
