/*
 * Runs once at process start, before any activity. It sets up the global ImageLoader with default
 * settings, ARouter and QQ_ADSutil. Route calls elsewhere depend on ARouter having been
 * initialised here.
 */
package com.telravik.online.base.client;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：初始化图片加载、路由（ARouterUtil）和广告SDK
 */
public class TokenApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ARouter.init(this);
        QQ_ADSutil.init(this);
    }
}
