/*
 * Builds the "mine" tab, which shows the user's login state, the app version with a new-version
 * badge and an ad banner, and sends each tapped row to another screen or action. initView binds
 * every view, registers the fragment with EventBus and loads the banner, so it must run before
 * initData and initListener, which use those fields. Each onResume fetches version info into
 * appCheckBean and redraws the user block. The update row later reads appCheckBean to decide
 * between an update dialog and a toast. A posted UserBean event also redraws the user block, and
 * onDestroy unregisters from EventBus and destroys the banner.
 */
package com.dalvetra.ai.book.literature.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.dalvetra.ai.book.literature.ui.poem.PoemDetailActivity;
import com.dalvetra.ai.qqunion.QQ_ADSutil;
import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.impl.PermissionInterface;
import com.common.client.model.BaseBean;
import com.common.client.util.AppUtils;
import com.common.client.util.CacheUtil;
import com.common.client.util.ImageLoderUtil;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.PermissionHelper;
import com.common.client.util.StringUtil;
import com.common.client.util.ToastTool;
import com.common.client.widget.RoundImageView;
import com.telravik.online.base.client.BaseFragment;
import com.telravik.online.base.client.agreement.UserAgreeMentActivity;
import com.telravik.online.base.client.http.HttpUtil;
import com.telravik.online.base.client.model.AppCheckBean;
import com.telravik.online.base.client.model.ShoperBean;
import com.telravik.online.base.client.model.UserBean;
import com.telravik.online.base.client.ui.LoginActivity;
import com.telravik.online.base.client.updater.AppCheckDialog;
import com.telravik.online.base.client.updater.DownloadUtil;
import com.telravik.online.base.client.updater.UpdaterUtil;
import com.hylg.scancode.activity_scan.CommonScanActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the ad view. loadBanner replaces bv each time it runs, and onDestroy releases it.
     */
    private ViewGroup bannerContainer;
    private UnifiedBannerView bv;


    private LinearLayout userLayout;
    private RoundImageView roundImage;
    private TextView nameTextView;
    private TextView numberTextView;

    private TextView loginTextView;
    private TableRow qrcodeTableRow;

    private TableRow gouwucheTableRow;

    protected TableRow opinionTableRow;
    private LinearLayout jifenTableRow;
    protected TableRow aboutTableRow;
    private LinearLayout updateTableRow;
    private TextView versionTextView;



    protected TableRow addressTableRow;
    protected TableRow serviceTableRow;

    /**
     * Created in initView. updater uses it to post the badge change instead of changing the view
     * directly inside the HTTP callback.
     */
    private Handler handler = null;

    private TableRow sharefriendTableRow;

    private TextView versionNewTextView;
    /**
     * Latest version info from a successful updater call. While it is null, tapping the update row
     * only shows a toast.
     */
    private AppCheckBean appCheckBean = null;
    /**
     * Kept as a field so the dialog's own callback can dismiss it or hand it to
     * UpdaterUtil.download.
     */
    private AppCheckDialog appCheckDialog = null;

    private ShoperBean shoperBean = null;
    private TextView jifenTextView;

    /**
     * Read from cache under DataConst.Famous in initData. While it is null, tapping jifenLayout
     * does nothing.
     */
    private PoemBean poemBean = null;
    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so this check stops a repeated
        // initView from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        action_title.setText(R.string.tab_05_title);
        handler = new Handler();

        action_back.setVisibility(View.INVISIBLE);

        userLayout = $(R.id.userLayout);
        roundImage = $(R.id.roundImage);
        nameTextView = $(R.id.name);
        numberTextView = $(R.id.number);

        loginTextView = $(R.id.exit);

        qrcodeTableRow = $(R.id.qrcode);
        jifenTableRow = $(R.id.jifenLayout);

        gouwucheTableRow = $(R.id.gouwucheLayout);

        updateTableRow = $(R.id.update);
        versionTextView = $(R.id.version);
        versionNewTextView = $(R.id.version_new);
        jifenTextView = $(R.id.jifen);

        sharefriendTableRow = $(R.id.sharefriend);
        opinionTableRow = $(R.id.opinion);
        aboutTableRow = $(R.id.about);
        addressTableRow = $(R.id.addressLayout);
        serviceTableRow = $(R.id.serviceLayout);

        // The container is forced visible and a banner is requested as soon as the views are
        // bound.
        bannerContainer = (ViewGroup) view.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        loadBanner();
    }



    @Override
    public void initData(Context context) {
        // Shows the version_now label, a full-width colon and the installed version name.
        versionTextView.setText(res.getString(R.string.version_now)+"："+ AppUtils.getVersionName(getContext()));
        shoperBean = ShoperBean.getShop(getContext());
        // The cache is checked before it is read, so poemBean stays null when nothing has been
        // cached yet.
        if (CacheUtil.isReadDataCache(getContext(), DataConst.Famous)) {
            poemBean = (PoemBean)CacheUtil.readObject(getContext(), DataConst.Famous);
        }
    }

    @Override
    public void initListener() {
        userLayout.setOnClickListener(this);
        roundImage.setOnClickListener(this);

        qrcodeTableRow.setOnClickListener(this);

        gouwucheTableRow.setOnClickListener(this);

        updateTableRow.setOnClickListener(this);
        versionTextView.setOnClickListener(this);
        sharefriendTableRow.setOnClickListener(this);
        aboutTableRow.setOnClickListener(this);
        loginTextView.setOnClickListener(this);
        opinionTableRow.setOnClickListener(this);
        addressTableRow.setOnClickListener(this);
        jifenTableRow.setOnClickListener(this);
        serviceTableRow.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // Both calls repeat on every resume, so the badge and user block are current after
        // returning from login or another screen.
        super.onResume();
        updater();
        resumeUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initView.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        // bv is null only if loadBanner never ran.
        if(bv!=null){
            bv.destroy();
        }
    }



    /**
     * Delivered on the main thread. Only a non-null bean matters, and the user data is then
     * re-read from UserBean rather than taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBean bean){
        if(bean!=null) {
            resumeUserInfo();
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches on view id. Several branches require a login and otherwise show login_please
        // and open LoginActivity.
        if(view.getId()==R.id.userLayout||view.getId()==R.id.roundImage){
            if(UserBean.isLogin(mApplication)) {
                PageAnimationUtil.right_left(getContext());
            }else {
                ToastTool.toastMessage(getContext(), R.string.login_please);
                LoginActivity.startActivity(getContext());
            }
        }else if(view.getId()==R.id.exit){
            if(UserBean.isLogin(getContext())){
                // The logout callback redraws the user block whatever the success flag says.
                UserBean.logout(getContext(), new OnClickLisetener<BaseBean>() {
                    @Override
                    public void onClicked(int requestCode, int resultCode, BaseBean baseBean, boolean success) {
                        resumeUserInfo();
                    }
                });
            }else {
                ToastTool.toastMessage(getContext(),R.string.login_please);
                LoginActivity.startActivity(getContext());
            }
        }else if(view.getId()==R.id.qrcode){
            // Opens the scanner with request code 456, the same code that onActivityResult
            // matches.
            Intent intent = new Intent(getContext(), CommonScanActivity.class);
            intent.putExtra("ScanCreatMode", 768);
            intent.putExtra("ScanType", 0);
            startActivityForResult(intent,456);
        }else if(view.getId()==R.id.update||view.getId()==R.id.version){
            if (appCheckBean != null) {
                // The dialog appears only for a newer server build. For example, server code 12
                // against installed 11 opens it, while 11 against 11 shows version_msg.
                if (appCheckBean.getVersionCode() > AppUtils.getVersionCode(getContext())) {
                    appCheckDialog = new AppCheckDialog(getContext(), false, appCheckBean, new OnClickLisetener<AppCheckBean>() {
                        @Override
                        public void onClicked(int requestCode, int resultCode, final AppCheckBean bean, boolean success) {
                            // A true flag from the dialog stops any running download and closes
                            // it. A false flag first asks for storage permission and then
                            // downloads from bean.getPic(), passing the shared handler and the
                            // dialog.
                            if(success){
                                DownloadUtil.getInstance().stop();
                                appCheckDialog.dismiss();
                            }else {
                                isHasPermission(new OnClickLisetener<BaseBean>() {
                                    @Override
                                    public void onClicked(int requestCode, int resultCode, BaseBean baseBean, boolean success) {
                                        UpdaterUtil.download(getContext(), bean.getPic(), bean, handler, appCheckDialog);
                                    }
                                });
                            }
                        }
                    });
                    appCheckDialog.show();
                } else {
                    ToastTool.toastMessage(getContext(), R.string.version_msg);
                }
            } else {
                ToastTool.toastMessage(getContext(), R.string.version_msg);
            }
        }else if(view.getId()==R.id.sharefriend){


        }else if(view.getId()==R.id.about){
            AboutActivity.startActivity(getContext());
            PageAnimationUtil.right_left(getContext());
        }else if(view.getId()==R.id.opinion){
            if(UserBean.isLogin(getContext())) {
                MineOpinionActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
            }else {
                ToastTool.toastMessage(getContext(), R.string.login_please);
                LoginActivity.startActivity(getContext());
            }
        }else if(view.getId()==R.id.gouwucheLayout){


        }else if(view.getId()==R.id.addressLayout){
            if(UserBean.isLogin(getContext())) {
                PageAnimationUtil.right_left(getContext());
            }else {
                ToastTool.toastMessage(getContext(), R.string.login_please);
                LoginActivity.startActivity(getContext());
            }
        }else if(view.getId()==R.id.serviceLayout){
            UserAgreeMentActivity.startActivity(getContext());
            PageAnimationUtil.right_left(getContext());

        }else if(view.getId()== R.id.jifenLayout){
            if(poemBean!=null){
                PoemDetailActivity.startActivity(getContext(),poemBean);
                PageAnimationUtil.right_left(getContext());
            }

        }
    }

    /**
     * On API 23 and above, asks for external storage read and write through PermissionHelper with
     * request code 1000, and calls the listener only on success. Older versions call it at once.
     * The arguments (1, 1, null, false) are ignored by the caller in onClick.
     */
    private void isHasPermission(final OnClickLisetener<BaseBean> lisetener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionHelper(getContext(), new PermissionInterface() {
                @Override
                public String[] getPermissions() {
                    return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                }

                @Override
                public void requestPermissionsSuccess() {
                    if (lisetener != null) {
                        lisetener.onClicked(1, 1, null, false);
                    }
                }

                @Override
                public void requestPermissionsFail() {

                }

                @Override
                public int getPermissionsRequestCode() {
                    return 1000;
                }
            }).requestPermissions();
        } else {
            if (lisetener != null) {
                lisetener.onClicked(1, 1, null, false);
            }
        }

    }


    private void updater() {
        // A failed call or a null bean leaves the previous appCheckBean and badge as they were.
        HttpUtil.appVersion(getContext(), new OnClickLisetener<AppCheckBean>() {
            @Override
            public void onClicked(int requestCode, int resultCode, AppCheckBean appCheckBean, boolean success) {
                if (success && appCheckBean != null) {
                    MineFragment.this.appCheckBean = appCheckBean;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field again inside the posted runnable and compares it
                            // with the installed version code to show or hide the badge.
                            if (MineFragment.this.appCheckBean != null && MineFragment.this.appCheckBean.getVersionCode() > AppUtils.getVersionCode(getContext())) {
                                versionNewTextView.setVisibility(View.VISIBLE);
                            } else {
                                versionNewTextView.setVisibility(View.INVISIBLE);
                            }
                        }
                    });

                }
            }
        });
    }
    /**
     * Redraws the user block in one of two states. A logged-in user gets their name (or the
     * nickname fallback), avatar with the touxiang placeholder, visible phone number and the
     * zhuxiao label. A guest gets the default avatar, the customer label, a hidden number and the
     * login label.
     */
    protected void resumeUserInfo() {
        if(UserBean.isLogin(getContext())){
            UserBean user = UserBean.getUser(mApplication);
            if(StringUtil.isVale(user.getWorkerName())){
                nameTextView.setText(user.getWorkerName());
            }else {
                nameTextView.setText(R.string.nickname);
            }
            // Cleared on every logged-in redraw.
            jifenTextView.setText("");
            ImageLoderUtil.getIstance().load(roundImage, user.getHeadImage(), R.mipmap.touxiang);
            numberTextView.setText(user.getCellPhone());
            numberTextView.setVisibility(View.VISIBLE);
            loginTextView.setText(R.string.zhuxiao);
        }else {
            ImageLoderUtil.getIstance().loadImage(roundImage, R.mipmap.touxiang);
            nameTextView.setText(R.string.customer);
            numberTextView.setText("");
            // GONE rather than INVISIBLE, so the empty number takes up no space for a guest.
            numberTextView.setVisibility(View.GONE);
            loginTextView.setText(R.string.login);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the scanner launch in onClick, and only result code 280 is handled.
        if(requestCode==456){
            if(resultCode==280){
                data.getExtras().getString("ScanCreatMode");
            }
        }
    }

    /**
     * Removes and destroys any earlier banner before creating a new one, so the container holds
     * one ad view at a time.
     */
    private void loadBanner() {
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        bv = QQ_ADSutil.getBanner(getContext());
        bannerContainer.addView(bv, QQ_ADSutil.getLayoutParams(getContext()));
        bv.loadAD();
    }


}
