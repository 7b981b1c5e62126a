/*
 * Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this app calls.
 * It loads no ad content: the splash reports no ad; banner, interstitial and reward video go through
 * their load/show/close callbacks on the main thread so the code waiting on them goes on.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.AdCallbacks;
import com.qq.e.comm.util.AdError;

/**
 * A splash that never has an ad: fetching reports onNoAD.
 */
public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here; the SDK loads splash material ahead for later launches.
     */
    public void preLoad() {
    }

    public void fetchAdOnly() {
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }

    /**
     * Shows nothing; in the SDK this puts the fetched ad into container.
     */
    public void showAd(ViewGroup container) {
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }
}
