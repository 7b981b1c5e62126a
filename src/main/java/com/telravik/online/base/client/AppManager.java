/*
 * Process-wide stack of live activities. BaseActivity pushes itself in onCreate and removes itself
 * in onDestroy. finishActivity closes the newest or a given activity, and gotoHome backgrounds the
 * app by starting the launcher.
 */
package com.telravik.online.base.client;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

/**
 * 界面栈：各界面在创建时加入、销毁时移除，finishActivity() 关闭最上面的界面
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    /**
     * Holds strong references, so every added activity must also be removed, or it stays in
     * memory.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭当前（最后加入的）界面
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // lastElement is the most recently added activity.
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // An activity already finishing is only dropped from the stack, not finished a second
            // time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 回到桌面，应用留在后台
     */
    public void gotoHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // The home screen opens in its own task, so this app's activities stay alive in the
        // background.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
