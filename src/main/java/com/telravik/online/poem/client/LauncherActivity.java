/*
 * Launch screen that shows the welcome image and then moves on to SpalashActivity. When the stored
 * UserAgreement flag is true it fades the layout in and opens the next screen when the fade ends.
 * On first run a UserAgreementDialog decides instead: accepting opens the next screen after three
 * seconds and declining finishes this screen. An app-switch request is also sent from initView,
 * with a callback that ignores its result.
 */
package com.telravik.online.poem.client;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.model.BaseBean;
import com.common.client.util.ActionBarUtil;
import com.common.client.util.LogUtil;
import com.common.client.util.PreferencesTool;
import com.telravik.online.base.client.BaseActivity;
import com.telravik.online.base.client.agreement.UserAgreementDialog;
import com.telravik.online.base.client.http.HttpUtil;
import com.telravik.online.base.client.model.AppCheckBean;

/**
 * 启动界面类
 */
public class LauncherActivity extends BaseActivity {
    private LinearLayout layout;
    private Handler handler = null;

    @Override
    public int bindLayout() {
        // Placed in bindLayout because requestWindowFeature must run before content is added to
        // the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_launcher;
    }

    @Override
    public void initView(View view) {
        handler = new Handler();
        layout = (LinearLayout) findViewById(R.id.layout);
        layout.setBackgroundResource(R.mipmap.welcome);
        HttpUtil.appSwitch(this, new OnClickLisetener<AppCheckBean>() {
            @Override
            public void onClicked(int requestId, int resultCode, AppCheckBean value, boolean success) {

            }
        });

    }

    @Override
    public void initData(Context context) {
        ActionBarUtil.initSystemBar(this, R.color.white);
        boolean userAgreement = PreferencesTool.getBoolean(this, DataConst.UserAgreement, false);
        if (userAgreement) {
            // Fades from 30% to full opacity over 1.5 seconds; the animation's end starts the next
            // screen.
            showAnima(layout, 1500);
        } else {
            new UserAgreementDialog(this, new OnClickLisetener<BaseBean>() {
                @Override
                public void onClicked(int requestId, int resultCode, BaseBean value, boolean success) {
                    if (success) {
                        LogUtil.logs("btn_ok");
                        // Posted through the handler so destroy can cancel it if the screen goes
                        // away during the 3-second wait.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startMain();
                            }
                        }, 3000);
                    } else {
                        LogUtil.logs("btn_cancel");
                        finish();
                    }
                }

            }).show();
        }


    }


    @Override
    public void initListener() {

    }

    @Override
    public void destroy() {
        // Passing null removes every pending callback, including the delayed startMain, so
        // SpalashActivity is not opened after this screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void resume() {

    }

    public void showAnima(View view, long time) {
        AlphaAnimation anima = new AlphaAnimation(0.3f, 1.0f);
        anima.setDuration(time);//设置动画持续时间
        anima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startMain();
            }
        });
        // setAnimation only attaches the fade to the view; it runs when the view is next drawn,
        // and its end callback then calls startMain.
        view.setAnimation(anima);
    }

    /**
     * Finishing right after the start keeps this screen out of the back stack, so Back does not
     * return here.
     */
    public void startMain() {
        SpalashActivity.startActivity(this);
        finish();
    }
}
