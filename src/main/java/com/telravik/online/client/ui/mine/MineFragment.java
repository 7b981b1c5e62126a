/*
 * Builds the "mine" tab: an account header, a version label and rows that open other screens, log
 * in or out, share, or check for an app update. The view lookups in initView must run before
 * initData and initListener, which use those fields. Login state is always read through
 * UserBean.isLogin on mApplication, so no copy of it is kept here. resumeUserInfo is the one place
 * that redraws the header from the cached user. It runs on every resume, after each login
 * callback, after the server refresh in initData and after logout.
 */
package com.telravik.online.client.ui.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.telravik.online.client.BaseFragment;
import com.telravik.online.client.bean.AppCheckBean;
import com.telravik.online.client.bean.BaseBean;
import com.telravik.online.client.bean.UserBean;
import com.telravik.online.client.dialog.AppCheckDialog;
import com.telravik.online.client.dialog.ShareDialog;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ModelResponse;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.widget.RoundImageView;
import com.telravik.online.client.zxing.CaptureActivity;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

@SuppressLint("NewApi")
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView numberTextView;
    private TextView nameTextView;
    private TextView versionTextView;
    private TextView loginTextView;
    private RoundImageView roundImage;
    private TableRow collectTableRow;
    private TableRow qrcodeTableRow;
    private TableRow collectsTableRow;
    private LinearLayout userLayout;
    private TableRow sharefriendTableRow;
    protected TableRow aboutTableRow;
    protected TableRow opinionTableRow;
    private LinearLayout updateTableRow;


    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView(View view) {
        // The tab has no back navigation, so the back button is hidden; INVISIBLE still keeps its
        // space in the title bar.
        action_back.setVisibility(View.INVISIBLE);
        action_title.setText(R.string.tab_title_04);
        userLayout = (LinearLayout) $(R.id.userLayout);
        roundImage = (RoundImageView) $(R.id.roundImage);
        nameTextView = (TextView) $(R.id.name);
        numberTextView = (TextView) $(R.id.number);
        loginTextView = (TextView) $(R.id.exit);
        qrcodeTableRow = (TableRow) $(R.id.qrcode);
        collectTableRow = (TableRow) $(R.id.collect);
        collectsTableRow = (TableRow) $(R.id.tuijian);
        updateTableRow = (LinearLayout) $(R.id.update);
        versionTextView = (TextView) $(R.id.version);
        sharefriendTableRow = (TableRow) $(R.id.sharefriend);
        opinionTableRow = (TableRow) $(R.id.opinion);
        aboutTableRow = (TableRow) $(R.id.about);

    }

    @Override
    public void initData(Context mContext) {
        // The version label comes from the package manager's entry for this app's own package; if
        // the lookup throws NameNotFoundException the label is left empty rather than showing a
        // partial prefix.
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionTextView.setText("目前版本:" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionTextView.setText("");
        }
        // The server refresh runs only when a user is logged in and the cached user object exists;
        // the request uses that user's login key.
        if (UserBean.isLogin(mApplication)) {
            UserBean userBean = UserBean.getUser(mApplication);
            if (userBean != null) {
                getUserInfo(getContext(), userBean.getLoginkey(), new OnClickLisetener<UserBean>() {
                    @Override
                    public void onClicked(int state, int code, UserBean bean, boolean flag) {
                        // The callback ignores state, code and the returned bean, so the header is
                        // redrawn from the cache whatever the request's outcome was.
                        resumeUserInfo();
                    }
                });
            }
        }
    }

    @Override
    public void initListener() {
        userLayout.setOnClickListener(this);
        roundImage.setOnClickListener(this);
        qrcodeTableRow.setOnClickListener(this);
        collectTableRow.setOnClickListener(this);
        collectsTableRow.setOnClickListener(this);
        updateTableRow.setOnClickListener(this);
        // The version label and the update row share one click case, so tapping either starts the
        // same update check.
        versionTextView.setOnClickListener(this);
        sharefriendTableRow.setOnClickListener(this);
        aboutTableRow.setOnClickListener(this);
        loginTextView.setOnClickListener(this);
        opinionTableRow.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume keeps the header in line with the cached user whenever the tab
        // returns to the front, including after returning from a login or detail screen.
        resumeUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header opens the detail screen only for a logged-in user; otherwise it starts
            // login and redraws the header when the callback fires.
            case R.id.userLayout:
                if (UserBean.isLogin(mApplication)) {
                    MineDetailActivity.startActivity(getContext());
                    PageAnimationUtil.right_left(getContext());
                } else {
                    login(new OnClickLisetener<BaseBean>() {
                        @Override
                        public void onClicked(int state, int code, BaseBean bean, boolean flag) {
                            resumeUserInfo();
                        }
                    });
                }
                break;
            // This one view toggles: resumeUserInfo sets its label to either the logout or the
            // login text, and a click here either asks to confirm logout or starts login.
            case R.id.exit:
                if (UserBean.isLogin(mApplication)) {
                    logout();
                } else {
                    login(new OnClickLisetener<BaseBean>() {
                        @Override
                        public void onClicked(int state, int code, BaseBean bean, boolean flag) {
                            resumeUserInfo();
                        }
                    });
                }
                break;
            case R.id.qrcode:
                CaptureActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            // When a user is already logged in, a click on this row falls through and does
            // nothing.
            case R.id.collect:
                if (!UserBean.isLogin(mApplication)) {
                    login(new OnClickLisetener<BaseBean>() {
                        @Override
                        public void onClicked(int state, int code, BaseBean bean, boolean flag) {
                            resumeUserInfo();
                        }
                    });
                }
                break;
            case R.id.tuijian:
                TuijianListActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            case R.id.update:
            case R.id.version:
                // The update dialog appears only when the HTTP code is exactly 1, the body passes
                // StringUtil.isVale, the parsed code is above 0 and a result object is present;
                // any other answer is dropped without a message.
                HttpGetMethod.getInstance().httpGetOnlineParams(getContext(), new HttpResultInterface() {

                    @Override
                    public void onHttpSuccess(String result, int code) {
                        if (code == 1 && StringUtil.isVale(result)) {
                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // builds an AppCheckBean for the result field instead of a generic
                            // map.
                            ModelResponse<AppCheckBean> modelResponse = new Gson().fromJson(result, new TypeToken<ModelResponse<AppCheckBean>>() {
                            }.getType());
                            if (modelResponse != null && modelResponse.getCode() > 0) {
                                AppCheckBean appCheckBean = modelResponse.getResult();
                                if (appCheckBean != null) {
                                    new AppCheckDialog(MineFragment.this.getContext(), appCheckBean, false, mApplication).show();
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.sharefriend:

                // The share dialog is given the app's display name taken from resources.
                String appName = getResources().getString(R.string.app_name);
                ShareDialog shareDialog = new ShareDialog(getContext(), appName);
                shareDialog.show();
                break;
            case R.id.opinion:
                // Feedback needs a login; when logged out, login starts with no callback and a
                // toast asks the user to log in, so the header is redrawn only on the next resume.
                if (UserBean.isLogin(mApplication)) {
                    MineOpinionActivity.startActivity(getContext());
                    PageAnimationUtil.right_left(getContext());
                } else {
                    login(null);
                    ToastTool.toastMessage(getContext(), R.string.login_please);
                }
                break;
            case R.id.about:
                AboutActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * The confirmation dialog changes nothing unless the positive button is pressed; cancelling
     * just closes it.
     */
    private void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确认要退出吗？");
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cached user object is removed first, so the redraw that follows reads the
                // login state after removal.
                mApplication.deleteObject("user_cache");
                resumeUserInfo();
                dialog.cancel();
            }
        });
        builder.create().show();
    }


    /**
     * Has two branches: one fills the header from the cached user, the other resets it to the
     * guest view.
     */
    protected void resumeUserInfo() {
        if (UserBean.isLogin(mApplication)) {
            UserBean userBean = UserBean.getUser(mApplication);
            // The username is shown when StringUtil.isVale accepts it; otherwise the phone number
            // is shown instead.
            if (StringUtil.isVale(userBean.getUsername())) {
                nameTextView.setText(userBean.getUsername());
            } else {
                nameTextView.setText(userBean.getPhone());
            }
            // The default avatar drawable is passed together with the user's picture URL.
            ImageLoderUtil.getIstance().load(roundImage, userBean.getPic(), R.drawable.touxiang);
            // This is string concatenation, not addition: a user id of 42 shows as "ID:100042".
            numberTextView.setText("ID:1000" + userBean.getId());
            numberTextView.setVisibility(View.VISIBLE);
            loginTextView.setText(R.string.zhuxiao);
        } else {
            ImageLoderUtil.getIstance().loadImage(roundImage, R.drawable.touxiang);
            nameTextView.setText(R.string.customer);
            numberTextView.setText("");
            // GONE rather than INVISIBLE, so the empty number line takes no space in the guest
            // layout.
            numberTextView.setVisibility(View.GONE);
            loginTextView.setText(R.string.login);
        }
    }
}
