/*
 * Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this app calls.
 * It loads no ad content: the splash reports no ad; banner, interstitial and reward video go through
 * their load/show/close callbacks on the main thread so the code waiting on them goes on.
 */
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs listener calls on the main thread after the caller returns, as the real SDK does.
 */
public class AdCallbacks {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
