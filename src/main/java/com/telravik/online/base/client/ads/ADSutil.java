/*
 * Helpers for showing banner ads from the com.qq.e ad library. A stored preference acts as the
 * switch for whether ads show at all. A factory builds a banner view whose listener only logs
 * events. A sizing helper fits that banner to the full screen width.
 */
package com.telravik.online.base.client.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.widget.FrameLayout;

import com.common.client.util.PreferencesTool;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class ADSutil {
    public static final String APPID = "YOUR_GDT_APP_ID";

    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";//启动页广告

    public static final String InterstitialPosID="YOUR_INTERSTITIAL_POS_ID"; //插屏广告

    public static final String BannerPosID = "YOUR_BANNER_POS_ID";//banner广告

    ///广点通广告开关
    public static boolean isAds(Context context) {
        // Ads are on only when the stored switch equals 2. A missing key defaults to 0, so ads
        // stay off until a value is saved.
        return PreferencesTool.getInt(context, "update_appSwitch", 0)==2;
    }

    public static UnifiedBannerView getBanner(Activity mActivity) {

        // Every callback only writes to the log under the "URL" tag, so a failed load is reported
        // nowhere else and nothing retries.
        UnifiedBannerView bannerView = new UnifiedBannerView(mActivity, APPID, BannerPosID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i("URL", "AdError==" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                Log.i("URL", "onADReceive");
            }

            @Override
            public void onADOpenOverlay() {
                Log.i("URL", "onADOpenOverlay");
            }

            @Override
            public void onADLeftApplication() {
                Log.i("URL", "onADLeftApplication");
            }

            @Override
            public void onADExposure() {
                Log.i("URL", "onADExposure");
            }

            @Override
            public void onADClosed() {
                Log.i("URL", "onADClosed");
            }

            @Override
            public void onADCloseOverlay() {
                Log.i("URL", "onADCloseOverlay");
            }

            @Override
            public void onADClicked() {
                Log.i("URL", "onADClicked");
            }
        });
        // The banner is asked to rotate its content every 30 seconds.
        bannerView.setRefresh(30);
        // No load is requested here; the caller places and loads the view.
        return bannerView;
    }

    public static FrameLayout.LayoutParams getLayoutParams(Activity mActivity) {
        //获取屏幕的尺寸信息
        Point outSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        // The height keeps a 6.4:1 width-to-height ratio. For example, a 1080-pixel-wide screen
        // gives 1080 / 6.4 = 168.75, which rounds to 169 pixels.
        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4f));
    }
}
