/*
 * Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this app calls.
 * It loads no ad content: the splash reports no ad; banner, interstitial and reward video go through
 * their load/show/close callbacks on the main thread so the code waiting on them goes on.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /**
     * Only keeps the id here; the context is unused, while the SDK initialises itself with it.
     */
    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (appId == null) {
            listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
        } else {
            listener.onStartSuccess();
        }
    }
}
