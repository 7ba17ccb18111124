package com.velmemex.driver.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * SMS-code countdown: 60 s, the button disabled and showing the seconds left. onFinish also
 * cancels, so calling it from onDestroy stops the ticking.
 */
public class CodeTimer extends CountDownTimer {
    private final Button codeBtn;
    private final CharSequence normalText;

    public CodeTimer(Button codeBtn) {
        super(60 * 1000, 1000);
        this.codeBtn = codeBtn;
        this.normalText = codeBtn.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeBtn.setEnabled(false);
        codeBtn.setText((millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        cancel();
        codeBtn.setEnabled(true);
        codeBtn.setText(normalText);
    }
}
