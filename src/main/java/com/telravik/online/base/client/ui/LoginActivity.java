/*
 * Phone-number sign-in screen: the user types a phone number, requests a code, types the code and
 * submits. Two text watchers enable or disable the buttons by input length. onClick chains the
 * network calls: it checks the code with HttpUtil.sendSms_auth and only then calls HttpUtil.login.
 * A successful login closes the screen through AppManager and posts the UserBean on the default
 * EventBus for other screens to pick up.
 */
package com.telravik.online.base.client.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.util.PageAnimationUtil;
import com.common.client.util.StringUtil;
import com.common.client.widget.CountdownTextView;
import com.telravik.online.base.client.AppManager;
import com.telravik.online.base.client.BaseActivity;
import com.telravik.online.base.client.R;
import com.telravik.online.base.client.http.HttpUtil;
import com.telravik.online.base.client.model.UserBean;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
    private Button bt;
    private AutoCompleteTextView phoneView,codeView;
    private CountdownTextView sendBtn;
    /**
     * Set only on a send tap and never cleared. The submit step uses the number from the last
     * send, even if the field was later changed to another 11-digit number.
     */
    private String mPhone ="";
    /**
     * Opens the screen and plays the right-to-left page animation from PageAnimationUtil.
     */
    public static void startActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        mActivity.startActivity(intent);
        PageAnimationUtil.right_left(mActivity);
    }
    @Override
    public int bindLayout() {
        return R.layout.login;
    }

    @Override
    public void initView(View view) {
        action_title.setText(R.string.login_register);
        phoneView = (AutoCompleteTextView)view.findViewById(R.id.phone);
        codeView = (AutoCompleteTextView)view.findViewById(R.id.code);
        sendBtn  = (CountdownTextView)view.findViewById(R.id.send_btn);
        bt = (Button) view.findViewById(R.id.bt);
        // The send button starts disabled and greyed; only the phone watcher turns it on.
        sendBtn.setEnabled(false);
        sendBtn.setBackgroundResource(R.drawable.btn_cancel);
    }

    @Override
    public void initData(Context mContext) {

    }

    @Override
    public void initListener() {
        sendBtn.setOnClickListener(this);
        bt.setOnClickListener(this);
        phoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();

                // A length above 10 enables sending, but onClick needs exactly 11. A 12-character
                // entry lights the button, yet a tap sends nothing.
                if(StringUtil.isVale(phone)&&phone.length()>10) {
                    sendBtn.setEnabled(true);
                    sendBtn.setBackgroundResource(R.drawable.auto_code_bt);
                }else{
                    sendBtn.setEnabled(false);
                    bt.setEnabled(false);
                    // Clearing the code also fires the code watcher, which disables submit again;
                    // the explicit disable here gives the same result either way.
                    codeView.getText().clear();
                    bt.setBackgroundResource(R.drawable.item_bt_bg_cancel);
                    sendBtn.setBackgroundResource(R.drawable.btn_cancel);
                }
            }
        });
        codeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();

                // Four or more characters enable submit; onClick itself checks the code only with
                // StringUtil.isVale, never its length.
                if(StringUtil.isVale(code)&&code.length()>3) {
                    bt.setEnabled(true);
                    bt.setBackgroundResource(R.drawable.item_bt_bg_ok);
                }else{
                    bt.setEnabled(false);
                    bt.setBackgroundResource(R.drawable.item_bt_bg_cancel);
                }
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.send_btn) {
            mPhone = phoneView.getText().toString().trim();
            if (StringUtil.isVale(mPhone)&&mPhone.length()==11) {
                // The result is ignored. sendCode calls this only on success and shows a toast
                // itself when the server rejects the request.
                HttpUtil.sendCode(getContext(), DataConst.deptId,mPhone, new OnClickLisetener<Boolean>() {
                    @Override
                    public void onClicked(int selectPostion, int position, Boolean bean, boolean type) {
                    }
                });
            }
        }else if(v.getId()==R.id.bt){
            String code = codeView.getText().toString().trim();
            // Uses mPhone, not the current field, so nothing happens until a send tap has stored
            // an 11-digit number.
            if(StringUtil.isVale(mPhone)&&mPhone.length()==11&& StringUtil.isVale(code)){
                HttpUtil.sendSms_auth(getContext(), DataConst.deptId,mPhone,code, new OnClickLisetener<Boolean>() {
                    @Override
                    public void onClicked(int selectPostion, int position, Boolean bean, boolean type) {
                        if(type){
                            // Login starts only after the code check returns true. Since
                            // sendSms_auth never reports false, a failed check just leaves the
                            // screen open.
                            HttpUtil.login(getContext(), mPhone,DataConst.deptId, new OnClickLisetener<UserBean>() {
                                @Override
                                public void onClicked(int selectPostion, int position, UserBean bean, boolean type) {
                                    if(type){
                                        // On success the screen is closed through AppManager, the
                                        // UserBean is posted on the default EventBus, and the
                                        // downward page animation follows.
                                        AppManager.getAppManager().finishActivity();
                                        EventBus.getDefault().post(bean);
                                        PageAnimationUtil.downd(getContext());
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }
}
