/*
 * Verification-code button. A click runs the normal click handling, disables the view and starts a
 * 60-second CountDownTimer that shows the remaining seconds. The timer field is the running flag
 * shared by performClick, the timer callbacks and onDetachedFromWindow.
 */
package com.common.client.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.common.client.R;

/**
 * 获取验证码按钮：点击后60秒倒计时，期间不可再点，结束后显示“重新获取”
 */
public class CountdownTextView extends TextView {
    private static final long SECONDS = 60;
    private CountDownTimer timer;

    public CountdownTextView(Context context) {
        this(context, null);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.get_verification_code);
    }

    @Override
    public boolean performClick() {
        // A non-null timer means a countdown is running, so the click is ignored and reported as
        // not handled.
        if (timer != null) {
            return false;
        }
        // The click listener runs before the countdown starts.
        boolean handled = super.performClick();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the first tick shows 60s: (59,980 + 999) / 1000 = 60.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing the field lets the next click start a new countdown.
                timer = null;
                setEnabled(true);
                setText(R.string.get_verification_code_agin);
            }
        }.start();
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels so no tick reaches a detached view, and clears the field so a new click can
        // start again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
