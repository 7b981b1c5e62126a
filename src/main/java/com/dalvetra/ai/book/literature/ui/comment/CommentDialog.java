/*
 * Bottom-sheet dialog where the user types a comment or a reply and sends it through HttpUtils:
 * addQuestion when isReply is false, addAnswer with the parent id pid when true. Input passes an
 * emoji-pattern filter and a 100-character cap, and the send button's colour tracks whether the
 * trimmed text is non-empty. Send is disabled while a request is pending; only on success is the
 * caller's listener notified and the dialog dismissed. Any dismissal hides the soft keyboard.
 * Callers build it once and call show(), which clears the previous text.
 */
package com.dalvetra.ai.book.literature.ui.comment;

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

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.http.HttpUtils;
import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.model.BaseBean;
import com.common.client.util.DialogUtil;
import com.common.client.util.StringUtil;
import com.common.client.util.ToastTool;
import com.telravik.online.base.client.model.UserBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("ResourceAsColor")
public class CommentDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * Used only to hide the keyboard when the dialog is dismissed.
     */
    InputMethodManager imm;

    private Activity context;
    private OnClickLisetener<BaseBean> lisetener;
    private EditText contentView;
    private TextView cancelTextView, okTextView;
    /**
     * Last trimmed text taken on send; reset sets it back to an empty string.
     */
    private String content;
    /**
     * sid is sent with both requests; pid, the parent comment, is only sent by addAnswer.
     */
    private String sid, pid;
    private UserBean userBean;
    private boolean isReply = false;

    public CommentDialog(Activity context, String sid, String pid, UserBean userBean, boolean isReply, OnClickLisetener<BaseBean> lisetener) {
        this.context = context;
        this.isReply = isReply;
        this.sid = sid;
        this.pid = pid;
        this.userBean = userBean;
        this.lisetener = lisetener;
        init(context);
    }

    private void init(Activity context) {
        // The layout must contain the ids edit, btn_cancel and btn_send, which are looked up next.
        dialog = DialogUtil.createBottomDialog(context, R.layout.parenting_dialog_comment);

        // 软键盘管理
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        contentView = (EditText) dialog.findViewById(R.id.edit);
        cancelTextView = (TextView) dialog.findViewById(R.id.btn_cancel);
        okTextView = (TextView) dialog.findViewById(R.id.btn_send);
        //editText emoji
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Runs on each inserted chunk; one match anywhere makes it return an empty string,
                // dropping the whole chunk, while null keeps the input as typed. Pasting "hi"
                // followed by a matching symbol therefore inserts nothing.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }

        };
        // The emoji filter runs first, then LengthFilter trims what remains so the box never
        // exceeds 100 characters.
        contentView.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(100)});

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

                // Recomputed after every edit from the trimmed text, so input of only spaces keeps
                // the send button in the empty-state colour.
                String content = contentView.getText().toString().trim();
                if (StringUtil.isVale(content)) {
                    okTextView.setTextColor(context.getResources().getColor(R.color.dialog_comment_title));
                } else {
                    okTextView.setTextColor(context.getResources().getColor(R.color.dialog_comment_sends));
                }
            }
        });


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Uses the activity's window token, so the keyboard is hidden whether the dialog
                // closes by cancel, by a successful send or by the system.
                imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Sending is disabled to block a double post. It is re-enabled on blank input and
                // when the server has answered.
                okTextView.setClickable(false);
                content = contentView.getText().toString().trim();
                // Checked after trim, so whitespace alone counts as empty.
                if (StringUtil.isEmpty(content)) {
                    ToastTool.toastMessage(context, "请输入评论内容");
                    okTextView.setClickable(true);
                    return;
                }
                // Sending does not close the dialog; that happens only in the request callback on
                // success.
                commentSubmit(context, content);
                break;
            case R.id.btn_cancel:
                // Text is cleared before dismissing so the next show starts empty even without
                // reset.
                reset();
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is created in the constructor, so it is non-null here; reset runs before each
     * display.
     */
    public void show() {
        if (dialog != null) {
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
     * Public and does no empty check of its own, so direct callers must pass non-blank text. Both
     * callbacks re-enable send whatever the outcome; on failure the dialog stays open with its
     * text so the user can retry.
     */
    public void commentSubmit(Activity parent, final String msg) {

        if (isReply) {
            HttpUtils.addAnswer(parent, DataConst.deptId, DataConst.shopId, sid, userBean.getId(), pid, msg, new OnClickLisetener<Void>() {
                @Override
                public void onClicked(int position, int type, Void data, boolean success) {
                    okTextView.setClickable(true);
                    if (success) {//上传成功
                        // Passes position 1, the HTTP callback's type, null data and false as the
                        // flag; CommentListActivity's receiver ignores all of these and just
                        // reloads.
                        lisetener.onClicked(1, type, null, false);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });
        } else {//发表评论
            HttpUtils.addQuestion(parent, DataConst.deptId, DataConst.shopId, sid, userBean.getId(), msg, new OnClickLisetener<Void>() {
                @Override
                public void onClicked(int position, int type, Void data, boolean success) {
                    okTextView.setClickable(true);
                    if (success) {//上传成功
                        lisetener.onClicked(1, type, null, false);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });

        }
    }

}
