/*
 * Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this app calls.
 * It loads no ad content: the splash reports no ad; banner, interstitial and reward video go through
 * their load/show/close callbacks on the main thread so the code waiting on them goes on.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.AdCallbacks;

/**
 * An empty banner: loadAD() reports a received and exposed ad, no content is shown.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    /**
     * posId is ignored here, so every banner acts alike; the SDK uses it to choose the ad slot to
     * load.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener);
    }

    /**
     * Empty here; in the SDK this sets how many seconds pass between banner reloads.
     */
    public void setRefresh(int seconds) {
    }

    public String getECPMLevel() {
        return "";
    }

    /**
     * A fixed -1 here whatever was loaded; the SDK reports the loaded ad's eCPM.
     */
    public int getECPM() {
        return -1;
    }

    public void loadAD() {
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onADReceive();
                    listener.onADExposure();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
