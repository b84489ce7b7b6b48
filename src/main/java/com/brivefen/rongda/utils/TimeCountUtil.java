/*
 * Counts down on a TextView used as a code button. The view is disabled and shows the remaining
 * seconds while the timer runs, then is re-enabled with empty text; counting begins only once
 * start() is called.
 */
package com.brivefen.rongda.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.brivefen.rongda.R;

/**
 * 计算时间
 */
public class TimeCountUtil extends CountDownTimer {
    private TextView mTextView;

    /**
     * @param textView                需要设置倒计时的TextView
     * @param millisInFuture          倒计时持续时间
     * @param countDownInterval       间隔时间
     */
    public TimeCountUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        mTextView.setEnabled(false);
        mTextView.setBackgroundResource(R.drawable.login_icon_message_pre);
        // Integer division truncates, so 59,999 ms shows "59S" and the final tick can show "0S".
        String showText = millisUntilFinished / 1000 + "S";
        mTextView.setText(showText);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        mTextView.setEnabled(true);
        mTextView.setBackgroundResource(R.drawable.login_icon_message_code);
        mTextView.setText("");
    }
}
