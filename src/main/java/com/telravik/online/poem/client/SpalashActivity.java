/*
 * Splash ad screen: it shows the welcome background, loads a splash ad into splash_container and
 * then opens TabsFragmentActivity at tab 0. appSwitch starts from the stored update_appSwitch
 * value and is replaced by the server's forces value when the switch request succeeds. The ad
 * callback sets the timing: success moves on at once, failure after 1.5 seconds. startMain
 * finishes this screen and applies a right-to-left page transition.
 */
package com.telravik.online.poem.client;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.TabsFragmentActivity;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.impl.OnClickLisetener;
import com.common.client.util.ActionBarUtil;
import com.common.client.util.LogUtil;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.PreferencesTool;
import com.telravik.online.base.client.BaseActivity;
import com.telravik.online.base.client.http.HttpUtil;
import com.telravik.online.base.client.model.AppCheckBean;
import com.qq.e.ads.splash.SplashAD;

/**
 * 这是开屏界面
 */
public class SpalashActivity extends BaseActivity {
    /**
     * Defaults to 0 when nothing is stored; startMain compares it with 2.
     */
    private int appSwitch = 0;
    private LinearLayout layout;
    private Handler handler = null;
    private TextView ads_warming;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SpalashActivity.class));
    }

    @Override
    public int bindLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_launcher;
    }

    @Override
    public void initView(View view) {
        handler = new Handler();
        layout = (LinearLayout) findViewById(R.id.layout);
        layout.setBackgroundResource(R.mipmap.welcome);
        ads_warming = (TextView) findViewById(R.id.ads_warming);
        container = (ViewGroup) this.findViewById(R.id.splash_container);
        logoImageView = (ImageView) this.findViewById(R.id.logo);
        // The logo is hidden, so only the background and the ad container show.
        logoImageView.setVisibility(View.GONE);
    }

    @Override
    public void initData(Context context) {
        ActionBarUtil.initSystemBar(this, R.color.white);
        appSwitch = PreferencesTool.getInt(this, "update_appSwitch", 0);
        HttpUtil.appSwitch(this, new OnClickLisetener<AppCheckBean>() {
            @Override
            public void onClicked(int requestId, int resultCode, AppCheckBean value, boolean success) {
                if (success && value != null) {
                    // Replaces the stored value only in this field; nothing here writes it back to
                    // preferences.
                    appSwitch = value.getForces();
                }
            }
        });
        LogUtil.logs("appSwitch-------------" + appSwitch);

        fetchSplashAD();

    }


    @Override
    public void initListener() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    /**
     * Either branch opens TabsFragmentActivity at tab 0, then this screen finishes so Back does
     * not return to the splash.
     */
    public void startMain() {
        if (appSwitch == 2) {
            TabsFragmentActivity.startActivity(this, 0);
        } else {
            TabsFragmentActivity.startActivity(this, 0);
        }
        finish();
        PageAnimationUtil.right_left(this);

    }


    private ViewGroup container;
    private ImageView logoImageView;

    private void fetchSplashAD() {
        LogUtil.logs("SplashAD");
        // The callback's success flag decides only how soon startMain runs, not whether it runs.
        SplashAD splashAD = QQ_ADSutil.getSplashAD(this, new OnClickLisetener() {
            @Override
            public void onClicked(int requestId, int resultCode, Object value, boolean success) {
                if (success) {
                    startMain();
                } else {
                    // On failure the next screen opens 1.5 seconds later, posted through the
                    // handler created in initView.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startMain();
                        }
                    }, 1500);
                }
            }
        });
        // Preload, fetch and show are called in this order, and the ad renders into the
        // splash_container view found in initView.
        splashAD.preLoad();
        splashAD.fetchAdOnly();
        splashAD.showAd(container);
    }


}
