/*
 * Feedback form: the user types text, a counter shows how much of 300 characters remains, and
 * submitting sends the text with the shop's department id, shop id and user id. The screen needs a
 * logged-in user, and initData closes it at once if there is none. A loading overlay stays up
 * while the request runs and is hidden when the callback arrives. A successful, OK response shows
 * a toast and closes the screen.
 */
package com.dalvetra.ai.book.literature.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.R;
import com.common.client.impl.OnClickLisetener;
import com.common.client.response.ModelResponse;
import com.common.client.util.StringUtil;
import com.common.client.util.ToastTool;
import com.telravik.online.base.client.AppManager;
import com.telravik.online.base.client.BaseActivity;
import com.telravik.online.base.client.http.HttpUtil;
import com.telravik.online.base.client.model.ShoperBean;
import com.telravik.online.base.client.model.StoryBean;
import com.telravik.online.base.client.model.UserBean;

/**
 * 意见反馈
 */
public class MineOpinionActivity extends BaseActivity implements View.OnClickListener {

    private EditText mContentEdt;
    private TextView mContentSize;
    private Handler handler = null;
    private UserBean userBean = null;
    private LinearLayout loding;
    private Button bt;

    /**
     * Static launcher used by MineFragment.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context, MineOpinionActivity.class));
    }
    @Override
    public int bindLayout() {
        return R.layout.mine_opinion;
    }

    @Override
    public void initView(View view) {
        handler = new Handler();
        // Hidden until a submit starts a request.
        loding = this.findViewById(R.id.loading);
        loding.setVisibility(View.GONE);
        mContentEdt = $(R.id.memo);
        mContentSize = $(R.id.order_num_text);
        bt = view.findViewById(R.id.bt);
    }

    @Override
    public void initData(Context context) {
        action_title.setText(R.string.opinion);
        bt.setText(R.string.submit);
        // userBean is set only when logged in. Otherwise it stays null and the screen finishes
        // before it can be used.
        if(UserBean.isLogin(getContext())){
            userBean= UserBean.getUser(getContext());
        }
        if(userBean==null){
            AppManager.getAppManager().finishActivity();
            return;
        }
    }

    @Override
    public void initListener() {
        bt.setOnClickListener(this);
        action_back.setOnClickListener(this);
        mContentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows remaining characters. For example, 12 typed characters show "288字".
                mContentSize.setText((300 - s.length()) + "字");
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.action_back){
            AppManager.getAppManager().finishActivity();
        }else if(view.getId()==R.id.bt){
            // Trimmed text must be longer than 10 characters. Exactly 10 is refused with a toast,
            // and 11 shows the loading overlay and submits.
            String content = mContentEdt.getText().toString().trim();
            if(StringUtil.isVale(content)&&content.length()>10){
                loding.setVisibility(View.VISIBLE);
                submitMemo(userBean.getId() , content, 1);
            }else {
                ToastTool.toastMessage(getContext(),"请输入反馈信息,且长度大于10！");
            }

        }
    }

    private void submitMemo(String customerId , String memo, int starCount) {
        // Sends an empty string between the customer id and the text. The callback always hides
        // the overlay, and only success plus isOk() shows the toast and closes the screen. Any
        // other result leaves the form open with the text kept.
        HttpUtil.insertOpinion(getContext(), ShoperBean.getShop(getContext()).getDeptId(), ShoperBean.getShop(getContext()).getId(), customerId, "",memo, new OnClickLisetener<ModelResponse<StoryBean>>() {
            @Override
            public void onClicked(int requestCode, int resultCode, ModelResponse<StoryBean> storyBeanModelResponse, boolean success) {
                loding.setVisibility(View.GONE);
                if(success){
                    if(storyBeanModelResponse.isOk()) {
                        ToastTool.toastMessage(getContext(), R.string.submit_success);
                        AppManager.getAppManager().finishActivity();
                        finish();
                    }
                }
            }
        });
    }


    /**
     * BaseActivity hooks with no work to do on this screen.
     */
    @Override
    public void resume() {

    }
    @Override
    public void destroy() {

    }
}
