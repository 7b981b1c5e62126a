/*
 * Static helpers that build each kind of ad from the com.qq.e ad SDK (GDTAdSdk): banner, splash,
 * interstitial, reward video and native express, each bound to a fixed position id. init
 * initializes and starts the SDK before ads are created, and isAds reads a stored switch that
 * callers can check before showing ads. Splash, interstitial and reward video ads report selected
 * events back through the caller's OnClickLisetener, always with type 1 and a null bean, and use
 * code and isSuccess to tell the events apart. The builders only construct and configure ads;
 * loading and showing are left to the caller, as TiebaFragment does with loadAD.
 */
package com.dalvetra.ai.qqunion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.widget.FrameLayout;

import com.common.client.impl.OnClickLisetener;
import com.common.client.util.LogUtil;
import com.common.client.util.PreferencesTool;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

public class QQ_ADSutil {
    /**
     * Ads are on only when the stored int under update_appSwitch is exactly 2; a missing value
     * reads as 0, so ads stay off until that value is saved.
     */
    public static boolean isAds(Context context) {
        return PreferencesTool.getInt(context, "update_appSwitch", 0) == 2;
    }

    public static void init(Context context) {
        LogUtil.logs("QQ_ADSutil.init");
        // initWithoutStart registers the app id without starting the SDK; start then reports its
        // outcome through the listener. Both outcomes are only logged, so a caller gets no signal
        // that startup failed.
        GDTAdSdk.initWithoutStart(context, "YOUR_GDT_APP_ID");
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                LogUtil.logs("QQ_ADSutil.init-------onStartSuccess");
            }
            @Override
            public void onStartFailed(Exception e) {
                Log.e("gdt onStartFailed:", e.toString());
                LogUtil.logs("QQ_ADSutil.init-------onStartFailed");
            }
        });
    }

    /**
     * Returns the banner unloaded; the caller must attach it to a layout and call loadAD. Every
     * listener event only writes a log line, so when no ad arrives the container just stays empty
     * and the caller gets no callback.
     */
    public static UnifiedBannerView getBanner(Activity context) {
        UnifiedBannerView bv = new UnifiedBannerView(context, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtil.logs("UnifiedBannerView-----------AdError==" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                LogUtil.logs("UnifiedBannerView-----------onADReceive");
            }

            @Override
            public void onADLeftApplication() {
                LogUtil.logs("UnifiedBannerView-----------onADLeftApplication");
            }

            @Override
            public void onADExposure() {
                LogUtil.logs("UnifiedBannerView-----------onADExposure");
            }

            @Override
            public void onADClosed() {
                LogUtil.logs("UnifiedBannerView-----------onADClosed");
            }

            @Override
            public void onADClicked() {
                LogUtil.logs("UnifiedBannerView-----------onADClicked");
            }
        });
        bv.setRefresh(30);
        // The ECPM values are logged right after construction, before any ad has been requested.
        LogUtil.logs("UnifiedBannerView-----------" + bv.getECPMLevel() + "-----" + bv.getECPM());
        return bv;
    }

    /**
     * Sizes a banner to span the full display width at a width-to-height ratio of 6.4; e.g. a
     * 1080-pixel-wide display gives 1080 / 6.4 = 168.75, which rounds to 169 pixels high.
     */
    public static FrameLayout.LayoutParams getLayoutParams(Activity context) {
        Point p = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(p);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(p.x, Math.round(p.x / 6.4f));
        return lp;
    }

    /**
     * Splash ad that reports its end to response: dismissal sends isSuccess true and a no-ad error
     * sends false, both with code 1. All other events are only logged, and response may be null,
     * in which case nothing is reported.
     */
    public static SplashAD getSplashAD(Activity context,OnClickLisetener response) {
        final SplashAD splashAD = new SplashAD(context, "YOUR_SPLASH_POS_ID", new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtil.logs("SplashAD-----------onADDismissed");
                if (response !=null){
                    response.onClicked(1,1,null,true);
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.logs("SplashAD----onNoAD==" + adError.getErrorMsg());
                if (response !=null){
                    response.onClicked(1,1,null,false);
                }

            }

            @Override
            public void onADPresent() {
                LogUtil.logs("SplashAD------------------onADPresent");
            }

            @Override
            public void onADClicked() {
                LogUtil.logs("SplashAD------------onADClicked");
            }

            @Override
            public void onADTick(long l) {
                LogUtil.logs("SplashAD------------onADTick");
            }

            @Override
            public void onADExposure() {
                LogUtil.logs("SplashAD------------onADExposure");
            }

            @Override
            public void onADLoaded(long l) {
                LogUtil.logs("SplashAD------------onADLoaded");
            }
        });
        LogUtil.logs("SplashAD----------"+splashAD.getECPMLevel()+"-----"+splashAD.getECPM());

        return splashAD;
    }

    /**
     * Interstitial ad that calls response with isSuccess true once the ad has rendered, and with
     * false when the ad is clicked; both use code 1, so only isSuccess tells them apart. No-ad,
     * render failure and close are only logged, so response hears nothing in those cases.
     */
    public static UnifiedInterstitialAD getInterstitialAD(Activity context, OnClickLisetener response) {
        UnifiedInterstitialAD iad = new UnifiedInterstitialAD(context, "YOUR_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.logs("ScreenAD------------onADReceive");
            }

            @Override
            public void onVideoCached() {
                LogUtil.logs("ScreenAD------------onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.logs("ScreenAD------------onNoAD");
            }

            @Override
            public void onADOpened() {
                LogUtil.logs("ScreenAD------------onADOpened");
            }

            @Override
            public void onADExposure() {
                LogUtil.logs("ScreenAD------------onADExposure");
            }

            @Override
            public void onADClicked() {
                if (response != null) {
                    response.onClicked(1,1 ,null ,false);
                }
                LogUtil.logs("ScreenAD------------onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                LogUtil.logs("ScreenAD------------onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                LogUtil.logs("ScreenAD------------onADClosed");
            }

            @Override
            public void onRenderSuccess() {
                LogUtil.logs("ScreenAD------------onRenderSuccess");
                if(response!=null){
                    response.onClicked(1,1,null,true);
                }
            }

            @Override
            public void onRenderFail() {
                // Unlike the other events here, this one is written through LogUtil.log rather
                // than LogUtil.logs.
                LogUtil.log("ScreenAD------------onRenderFail");

            }
        });
        return iad;
    }

    /**
     * Reward video ad that reports three events with different code and isSuccess pairs: loaded
     * gives code 1 with true, the reward gives code 2 with false, and close gives code 1 with
     * false. Because reward and close both carry isSuccess false, a caller has to check for code 2
     * to detect the reward.
     */
    public static RewardVideoAD getRewardVideoAD(Activity context, OnClickLisetener response) {
        RewardVideoAD rewardVideoAD = new RewardVideoAD(context, "YOUR_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtil.logs("RewardVideoAD------------onADLoad");

                if (response != null) {
                    response.onClicked(1,1 ,null ,true);
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.logs("RewardVideoAD------------onVideoCached");

            }

            @Override
            public void onADShow() {
                LogUtil.logs("RewardVideoAD------------onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtil.logs("RewardVideoAD------------onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The transId entry from the reward map is only logged; it is not passed on to
                // response.
                LogUtil.logs("RewardVideoAD------------onReward----"+map.get("transId"));
                if (response != null) {
                    response.onClicked(1,2 ,null ,false);
                }
            }

            @Override
            public void onADClick() {
                LogUtil.logs("RewardVideoAD------------onADClick");
            }

            @Override
            public void onVideoComplete() {
                LogUtil.logs("RewardVideoAD------------onVideoComplete");
            }

            @Override
            public void onADClose() {
                LogUtil.logs("RewardVideoAD------------onADClose");
                if (response != null) {
                    response.onClicked(1,1 ,null ,false);
                }
            }

            @Override
            public void onError(AdError adError) {
                // Errors are only logged, so a caller waiting for the load callback gets no call
                // when loading fails.
                LogUtil.logs("RewardVideoAD------------onError");
            }
        }, false);

        return rewardVideoAD;
    }

    /**
     * Native express ad requested at full width with automatic height; the built ad is returned
     * without being loaded.
     */
    public static NativeExpressAD getNativeExpressAD(Activity context ) {
        final NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_EXPRESS_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {

            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }
        });
        // The video options apply to video creatives in this unit: autoplay runs muted, and the
        // autoplay policy is set to 0.
        nativeExpressAD.setVideoOption(new com.qq.e.ads.cfg.VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());

        return nativeExpressAD;
    }
}
