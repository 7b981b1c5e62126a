/*
 * Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this app calls.
 * It loads no ad content: the splash reports no ad; banner, interstitial and reward video go through
 * their load/show/close callbacks on the main thread so the code waiting on them goes on.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.AdCallbacks;

/**
 * loadAD() reports received, cached and rendered; show() reports opened, exposed and closed.
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean destroyed;

    /**
     * activity and posId are ignored here; the SDK uses them to request and show an ad.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            }
        });
    }

    public boolean isValid() {
        return loaded && !destroyed;
    }

    /**
     * Reports opened and exposed before returning, with nothing on screen; only the close is
     * posted.
     */
    public void show() {
        if (!isValid()) {
            return;
        }
        loaded = false;
        listener.onADOpened();
        listener.onADExposure();
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                listener.onADClosed();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
