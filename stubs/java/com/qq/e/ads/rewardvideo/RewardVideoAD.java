/*
 * Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this app calls.
 * It loads no ad content: the splash reports no ad; banner, interstitial and reward video go through
 * their load/show/close callbacks on the main thread so the code waiting on them goes on.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.AdCallbacks;

import java.util.Collections;
import java.util.UUID;

/**
 * loadAD() reports loaded and cached; showAD() plays through: shown, exposed, rewarded, complete, closed.
 */
public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean loaded;

    /**
     * context, posId and volumeOn are ignored here; no video is requested.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean isValid() {
        return loaded;
    }

    public void showAD() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onReward(Collections.<String, Object>singletonMap("transId", UUID.randomUUID().toString()));
                listener.onVideoComplete();
                listener.onADClose();
            }
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }
}
