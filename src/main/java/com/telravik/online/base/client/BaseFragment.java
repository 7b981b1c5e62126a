/*
 * Base for the bottom-navigation root fragments. onCreateView inflates the layout from
 * bindLayout(), looks up the shared title-bar views and hides the back button. It then calls
 * initView, initData and initListener in that order. Subclasses can therefore use action_title and
 * $() inside initView, and whatever initView sets up is ready before initData runs.
 */
package com.telravik.online.base.client;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类：onCreateView 中加载 bindLayout，绑定标题栏，再依次 initView → initData → initListener。
 * 各页是底部导航的根页面，标题栏不显示返回键。
 */
public abstract class BaseFragment extends Fragment {
    protected TokenApplication mApplication;
    protected Resources res;
    protected View rootView;
    protected View action_back;
    protected TextView action_title;
    protected View action_layout;

    public BaseFragment() {
        super();
    }

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void initData(Context context);

    public abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the app's Application class to be TokenApplication; any other class
        // throws ClassCastException here.
        mApplication = (TokenApplication) getActivity().getApplication();
        res = getResources();
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself. rootView must be set before $() is used.
        rootView = inflater.inflate(bindLayout(), container, false);
        action_back = $(R.id.action_back);
        action_title = $(R.id.action_title);
        action_layout = $(R.id.layout_action);
        // A layout without a title bar gives null for these views. Only action_back is checked, so
        // subclasses with such layouts must not touch action_title or action_layout. INVISIBLE
        // keeps the button's space, so the title does not shift.
        if (action_back != null) {
            action_back.setVisibility(View.INVISIBLE);
        }
        initView(rootView);
        initData(getActivity());
        initListener();
        return rootView;
    }

    /**
     * Narrows the return type to Activity. Like getActivity(), it is null while the fragment is
     * not attached.
     */
    @Override
    public Activity getContext() {
        return getActivity();
    }

    /**
     * Searches only within rootView, so it returns null for ids outside this fragment's layout and
     * fails if called before onCreateView has run. The cast is unchecked, so asking for the wrong
     * view type throws ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) rootView.findViewById(id);
    }
}
