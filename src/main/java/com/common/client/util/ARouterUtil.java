/*
 * Holds the ARouter path constants for the app's screens and two helpers that navigate to a path,
 * optionally passing an "index" extra. Each path's first segment is the ARouter group.
 */
package com.common.client.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterUtil {
    /**
     * 启动主页面
     */
    public static final  String Router_main ="/app/main";

    /**
     * 启动智慧塔界面
     */
    public static final  String  Router_tower ="/tower/tower";

    /**
     * 启动告警列表
     */
    public static final  String Router_message ="/base/message";


    /**
     * 环境界面
     */
    public static final  String Router_environment ="/environment/environment";

    /**
     * 环境 项目
     */
    public static final  String Router_environment_device ="/environment/projectDetail";

    /**
     * 鉴定
     */
    public static final  String  Router_identify ="/identify/identify";


    /**
     * 设备监控
     */
    public static final  String  Router_monitor ="/monitor/monitor";


    public static final  String  Router_starrtc ="/startc/startc";


    public static void startActivity(Context context, String router) {
        ARouter.getInstance().build(router).navigation();
    }

    /**
     * 可携带参数 数值
     * @param context
     * @param router
     * @param index
     */
    public static void startActivity(Context context, String router,int index) {
        ARouter.getInstance().build(router).withLong("index", index).navigation();
    }

}
