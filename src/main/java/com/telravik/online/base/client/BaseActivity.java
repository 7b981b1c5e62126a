/*
 * Fixes the setup order for every screen: bindLayout, then the content view, then the optional
 * title-bar controls, then initView, initData and initListener. Each activity registers with
 * AppManager on create and unregisters on destroy, with resume and destroy as the subclass hooks.
 */
package com.telravik.online.base.client;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 界面基类：bindLayout（可在其中设置窗口特性）→ 设置布局 → initView → initData → initListener；
 * onResume 调 resume，onDestroy 调 destroy。布局中有标题栏（common_title）时绑定其控件，返回键关闭界面。
 */
public abstract class BaseActivity extends Activity {
    protected TokenApplication mApplication;
    protected View mContextView;
    protected View action_back;
    protected TextView action_title;
    protected TextView action_right;
    protected View action_layout;

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void initData(Context context);

    public abstract void initListener();

    public abstract void resume();

    public abstract void destroy();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casting requires the manifest's application class to be TokenApplication; any other
        // class throws ClassCastException.
        mApplication = (TokenApplication) getApplication();
        AppManager.getAppManager().addActivity(this);
        int layout = bindLayout();
        // A result of 0 sets no content view, and initView then receives null.
        if (layout != 0) {
            // Inflating without a parent drops the root's layout_ params.
            mContextView = LayoutInflater.from(this).inflate(layout, null);
            setContentView(mContextView);
        }
        // These lookups give null when the layout has no title bar, so only the back button is
        // null-checked before use.
        action_back = findViewById(R.id.action_back);
        action_title = findViewById(R.id.action_title);
        action_right = findViewById(R.id.action_right);
        action_layout = findViewById(R.id.layout_action);
        if (action_back != null) {
            action_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // initView runs before initData, so views exist before data is loaded into them.
        initView(mContextView);
        initData(this);
        initListener();
    }

    public Activity getContext() {
        return this;
    }

    /**
     * The cast is unchecked; asking for the wrong view type fails with ClassCastException where
     * the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    @Override
    protected void onDestroy() {
        // The subclass hook runs before unregistering and before super.onDestroy, while the
        // activity is still fully usable.
        destroy();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
