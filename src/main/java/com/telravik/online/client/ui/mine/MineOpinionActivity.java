/*
 * Collects feedback text from a logged-in user and posts it with the user's id and login key. A
 * title-bar submit button checks the network and that the trimmed text is non-empty. It then shows
 * a loading overlay and calls submitMemo. The activity is its own HTTP callback: onHttpSuccess
 * hides the overlay and closes the screen only on a positive server code.
 */
package com.telravik.online.client.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.bean.UserBean;
import com.telravik.online.client.http.HttpPostMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.http.HttpTool;
import com.telravik.online.client.response.BaseResponse;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * It implements HttpResultInterface so that submitMemo can pass this as the listener and receive
 * the post result here.
 */
public class MineOpinionActivity extends BaseActivity implements View.OnClickListener, HttpResultInterface {
    private LinearLayout loding;
    public UserBean userBean;
    private EditText mContentEdt;
    private String mContent;
    private TextView mContentSize;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MineOpinionActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.mine_opinion;
    }

    @Override
    public void initView(View view) {
        userBean = UserBean.getUser(mApplication);
        // A missing user or an id of 0 counts as not logged in; the screen is finished and a toast
        // asks the user to log in.
        if (userBean == null || userBean.getId() == 0) {
            AppManager.getAppManager().finishActivity();
            ToastTool.toastMessage(getContext(), R.string.login_please);
        }
        action_fav.setVisibility(View.GONE);
        action_share.setVisibility(View.GONE);
        loding = (LinearLayout) this.findViewById(R.id.loading);
        // The overlay stays hidden until a submit is actually sent.
        loding.setVisibility(View.GONE);
        mContentEdt = (EditText) $(R.id.memo);
        mContentSize = (TextView) $(R.id.order_num_text);
    }

    @Override
    public void initData(Context mContext) {
        action_title.setText(R.string.opinion);
        // The title bar's right-hand action becomes the submit button handled in onClick.
        action_right.setText(R.string.submit);

    }

    @Override
    public void initListener() {
        action_right.setOnClickListener(this);
        action_back.setOnClickListener(this);
        mContentEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // remaining characters out of 300
                mContentSize.setText((300 - s.length()) + "字");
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

        switch (v.getId()) {
            case R.id.action_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.action_right:
                // Trimming first means text made only of spaces is checked as empty by
                // StringUtil.isVale.
                mContent = mContentEdt.getText().toString().trim();
                // When checkNetwork returns false, nothing more happens here; the overlay is not
                // shown and nothing is sent.
                if (HttpTool.checkNetwork(this)) {
                    if (StringUtil.isVale(mContent)) {
                        loding.setVisibility(View.VISIBLE);
                        submitMemo(mContent);
                    } else {
                        ToastTool.toastMessage(getContext(), "请输入反馈信息");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void submitMemo(String memo) {
        // The user id, memo text and login key all come from the user read in initView.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userBean.getId());
        param.put("memo", memo);
        param.put("loginkey", userBean.getLoginkey());
        // The result is delivered to onHttpSuccess, because this activity is passed as the
        // listener.
        HttpPostMethod.getInstance().getRequestData(getContext(), "http://203.0.113.10:8080/mamababy_manage", "/opinion/submit", param, this);
    }

    @Override
    public void onHttpSuccess(String result, int code) {
        // The overlay goes on every answer; on a failure the text stays for another try.
        loding.setVisibility(View.GONE);
        if (code > 0 && StringUtil.isVale(result)) {
            BaseResponse response = new Gson().fromJson(result, new TypeToken<BaseResponse>() {
            }.getType());
            // Only a parsed code above 0 shows the success toast and closes the screen.
            if (response.getCode() > 0) {
                ToastTool.toastMessage(getContext(), R.string.send_success);
                AppManager.getAppManager().finishActivity();
            }
        }
    }
}
