/*
 * Bottom-sheet dialog for writing a comment or a reply and posting it to the server. init builds
 * the dialog once, in the constructor. It attaches an input filter chain that drops emoji and caps
 * the length, recolours the send button as the text changes, and hides the keyboard on dismiss.
 * show() clears any old draft before it opens. Tapping send checks the trimmed text, then
 * commentSubmit posts it to /comment/add or /reply/add. On a successful response it calls the
 * listener and closes the dialog.
 */
package com.telravik.online.client.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telravik.online.client.bean.BaseBean;
import com.telravik.online.client.bean.UserBean;
import com.telravik.online.client.http.HttpPostMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.BaseResponse;
import com.telravik.online.client.util.DialogUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.util.UploadUtil;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文章评论
 *
 */
@SuppressLint("ResourceAsColor")
public class CommentDialog implements View.OnClickListener {

    private Activity context;
    private Dialog dialog;

    private UserBean userBean;
    private EditText contentView;
    private TextView cancelTextView, okTextView;

    private String content;

    /**
     * Chooses /reply/add over /comment/add in commentSubmit.
     */
    private boolean isReply = false;
    /**
     * sid and type go into the request as sid and stype; type also picks the server domain
     * together with isCourse.
     */
    private long sid;
    private int type;

    private boolean isCourse = false;

    private OnClickLisetener<BaseBean> lisetener;

    @SuppressWarnings("deprecation")
    public CommentDialog(Activity context, long sid, int type, UserBean userBean, boolean flag, OnClickLisetener<BaseBean> lisetener, boolean isCourse) {
        this.context = context;
        this.isReply = flag;
        this.type = type;
        this.sid = sid;
        this.userBean = userBean;
        this.lisetener = lisetener;
        this.isCourse = isCourse;
        init(context);
    }

    private void init(final Activity context) {
        dialog = DialogUtil.createBottomDialog(context, R.layout.parenting_dialog_comment);
        // Assigned before the dismiss listener is registered, because that listener reads imm.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        contentView = (EditText) dialog.findViewById(R.id.edit);
        cancelTextView = (TextView) dialog.findViewById(R.id.btn_cancel);
        okTextView = (TextView) dialog.findViewById(R.id.btn_send);

        // 下面是禁止评论时输入表情符号
        InputFilter filter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // The emoji filter runs first, then LengthFilter(100) limits the whole field to 100
        // characters.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = filter;
        filters[1] = new InputFilter.LengthFilter(100);
        contentView.setFilters(filters);
        okTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        contentView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again and trims it, so text of only spaces keeps the send button
                // in its idle colour.
                String str = contentView.getText().toString().trim();
                if (StringUtil.isVale(str)) {
                    okTextView.setTextColor(context.getResources().getColor(R.color.dialog_comment_title));
                } else {
                    okTextView.setTextColor(context.getResources().getColor(R.color.dialog_comment_sends));
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                // Runs on every dismiss, whether from cancel or after a successful send.
                imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                reset();
                dialog.dismiss();
                break;
            case R.id.btn_send:
                // Blocks repeated taps while a request is in flight; it is turned back on when the
                // input is empty and in onHttpSuccess.
                okTextView.setClickable(false);
                content = contentView.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    ToastTool.toastMessage(context, "请输入评论内容");
                    okTextView.setClickable(true);
                    return;
                }
                commentSubmit(context, content);
                break;
            default:
                break;
        }
    }

    public void show() {
        if (dialog != null) {
            // Clears the previous draft and button colour before showing, so a reused dialog opens
            // empty.
            reset();
            dialog.show();
        }
    }

    private void reset() {
        content = "";
        contentView.setText(content);
        okTextView.setTextColor(context.getResources().getColor(R.color.dialog_comment_sends));
    }

    /**
     * 提交评论
     */
    public void commentSubmit(final Activity context, String content) {
        // The body carries the trimmed text, target id, target type and the login key of the
        // UserBean passed to the constructor.
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("content", content);
        request.put("sid", sid);
        request.put("stype", type);
        request.put("loginKey", userBean.getLoginkey());
        String url = "/comment/add";
        if (isReply) {
            url = "/reply/add";
        }
        String UPLOAD_URL = UploadUtil.getDomainByType(type, isCourse);
        HttpPostMethod.getInstance().getRequestData(context, UPLOAD_URL, url, request, new HttpResultInterface() {

            @Override
            public void onHttpSuccess(String data, int code) {
                // Made clickable again on every callback, whatever the result.
                okTextView.setClickable(true);
                // Success needs both the HTTP code 1 and a server code above 0. Only then does the
                // listener get state 1 and a null bean, and the dialog close. Any other outcome
                // leaves the dialog open with its text.
                if (code == 1) {
                    if (StringUtil.isVale(data)) {
                        BaseResponse listResponse = new Gson().fromJson(data, new TypeToken<BaseResponse>() {
                        }.getType());
                        int flag = listResponse.getCode();
                        if (flag > 0) {
                            lisetener.onClicked(1, code, null, false);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                }
            }
        });
    }

    InputMethodManager imm;

}
