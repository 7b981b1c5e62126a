/*
 * Host screen for a single fragment. onCreate registers the activity with AppManager, sets the
 * activity_main layout and places createFragment() into its base_fragment container. onDestroy
 * unregisters it.
 */
package com.telravik.online.base.client;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 承载一个Fragment的界面：布局 activity_main，createFragment() 放入 base_fragment
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the previous fragment, so a new one is
        // added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.base_fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.base_fragment, createFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
