/*
 * Top-level activity that shows TabsFragment on the tab given by the index extra, handles the back
 * key with a two-press exit, and checks for an app update when created. onCreate registers with
 * EventBus and onDestroy unregisters it. The update runs as a chain of callbacks: updater filters
 * the server's version reply, a posted Runnable shows AppCheckDialog, and the dialog's choice
 * either stops a download or goes through isPermissions before UpdaterUtil.download starts it. The
 * Handler made in onCreate is shared by the posted dialog and the download.
 */
package com.dalvetra.ai.book.literature;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalvetra.ai.book.literature.model.PoemBean;
import com.common.client.impl.OnClickLisetener;
import com.common.client.impl.PermissionInterface;
import com.common.client.model.BaseBean;
import com.common.client.util.AppUtils;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.PermissionHelper;
import com.common.client.util.PreferencesTool;
import com.common.client.util.ToastTool;
import com.telravik.online.base.client.AppManager;
import com.telravik.online.base.client.BaseFragmentActivity;
import com.telravik.online.base.client.http.HttpUtil;
import com.telravik.online.base.client.model.AppCheckBean;
import com.telravik.online.base.client.updater.AppCheckDialog;
import com.telravik.online.base.client.updater.DownloadUtil;
import com.telravik.online.base.client.updater.UpdaterUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabsFragmentActivity extends BaseFragmentActivity {
    private int index;
    private long exitTime;
    /**
     * Set when the dialog is built; the dialog's own callback reads it to dismiss it or to pass it
     * to the download.
     */
    private AppCheckDialog appCheckDialog;
    /**
     * Created in onCreate on the main thread, so work posted to it runs there; it is also handed
     * to UpdaterUtil.download.
     */
    private Handler handler;

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEvent(PoemBean latestBean) {
    }

    /**
     * 启动activity
     *
     * @param context
     */

    public static void startActivity(Context context, int index) {

        // createFragment reads the index extra back, and it must be a valid tab position, 0 to 4.
        context.startActivity(new Intent(context, TabsFragmentActivity.class).putExtra("index", index));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids EventBus rejecting a second register of the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        handler = new Handler();
        updater(new OnClickLisetener<AppCheckBean>() {
            @Override
            public void onClicked(int position, int index, AppCheckBean t, boolean isRefresh) {
                // Builds and shows the dialog through the handler, so it happens on the main
                // thread whichever thread delivers the version callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appCheckDialog = new AppCheckDialog(TabsFragmentActivity.this, true, t, new OnClickLisetener<AppCheckBean>() {
                            @Override
                            public void onClicked(int position, int index, AppCheckBean checkBean, boolean isRefresh) {
                                // isRefresh true from the dialog means stop any running download
                                // and close the dialog; false means start the download once
                                // storage permission is granted.
                                if (isRefresh) {
                                    DownloadUtil.getInstance().stop();
                                    appCheckDialog.dismiss();
                                } else {
                                    //权限
                                    isPermissions(new OnClickLisetener<BaseBean>() {
                                        @Override
                                        public void onClicked(int position, int index, BaseBean t, boolean isRefresh) {
                                            UpdaterUtil.download(TabsFragmentActivity.this, checkBean.getPic(), checkBean, handler, appCheckDialog);
                                        }
                                    });

                                }
                            }

                        });
                        appCheckDialog.show();
                    }
                });

            }
        });


    }

    private void isPermissions(final OnClickLisetener<BaseBean> lisetener) {
        // From Android 6.0 storage permissions are granted at run time, so the download waits for
        // PermissionHelper to report success; on failure nothing is called and no download starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper mHelper = new PermissionHelper(this, new PermissionInterface() {
                @Override
                public int getPermissionsRequestCode() {
                    //设置权限请求requestCode，只有不跟onRequestPermissionsResult方法中的其他请求码冲突
                    return 1000;
                }

                @Override
                public String[] getPermissions() {
                    //设置该界面所需的全部权限
                    return new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                }

                @Override
                public void requestPermissionsSuccess() {
                    if (lisetener != null) lisetener.onClicked(1, 1, null, false);
                }

                @Override
                public void requestPermissionsFail() {
                }
            });//初始化PermissionHelper
            mHelper.requestPermissions();
        } else {
            //低于android 6.0直接使用外部存储
            if (lisetener != null) lisetener.onClicked(1, 1, null, false);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Fragment createFragment() {
        // Falls back to the first tab when the extra is missing.
        index = getIntent().getIntExtra("index", 0);
        return new TabsFragment(index);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the back key is handled; every key returns without calling super.
        if (keyCode == keyEvent.KEYCODE_BACK) {
            return exit();
        }

        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent sees the newest extras instead of
        // the launch ones.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 两秒内连按两次返回键回到桌面
     */
    private boolean exit() {
        // exitTime starts at 0, so the first press always shows the toast. For example, a press at
        // t shows the toast and sets exitTime to t; a press at t+1500 calls gotoHome and returns
        // true, while one at t+2500 shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {

            ToastTool.toastMessage(getBaseContext(), R.string.exit);
            exitTime = System.currentTimeMillis();
            return false;
        } else {
            AppManager.getAppManager().gotoHome(this);
            PageAnimationUtil.downd(this);
            return true;
        }
    }

    private void updater(final OnClickLisetener<AppCheckBean> lisetener) {
        HttpUtil.appVersion(this, new OnClickLisetener<AppCheckBean>() {
            @Override
            public void onClicked(int position, int index, AppCheckBean t, boolean isRefresh) {
                // Only a reply with isRefresh true and a non-null bean counts, and the server
                // version must beat both the installed code and the stored update_version. For
                // example, with installed 5 and stored 7, server 6 is skipped and server 8 reaches
                // the dialog.
                if (isRefresh && t != null) {
                    int storedVersion = PreferencesTool.getInt(TabsFragmentActivity.this, "update_version");
                    if (t.getVersionCode() > AppUtils.getVersionCode(TabsFragmentActivity.this) && t.getVersionCode() > storedVersion) {
                        if (lisetener != null) lisetener.onClicked(1, 1, t, false);

                    }
                }
            }
        });
    }

}
