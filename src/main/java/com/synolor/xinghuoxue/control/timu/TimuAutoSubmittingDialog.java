/*
 * Shows a full-width dialog when answering time runs out, starting with a short countdown. When
 * the countdown ends, the dialog dismisses itself if setHadSubmitSuccess(true) was called
 * meanwhile. Otherwise it fades to a submitting view with a loading animation. onCreate creates
 * the countdown timer, and clear cancels it; onStop calls clear. For that reason every timer
 * callback first checks that the dialog is showing and that it is still the current timer. The
 * back key is consumed and outside touches are ignored, so the user cannot close the dialog by
 * hand.
 */
package com.synolor.xinghuoxue.control.timu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.xinghuoxue.R;

public class TimuAutoSubmittingDialog extends Dialog {

    private TextView cutDownTextView;
    private View cutDownLayout;

    private View submittingLayout;
    private GifTipsView gifTipsView;

    private CountDownTimer countDownTimer;

    /**
     * The number of pixels subtracted from the display height when sizing the window, leaving that
     * much of the screen outside it.
     */
    private int heightOffset;
    /**
     * Read only in onFinish, so a value set after the countdown has finished changes nothing on
     * screen.
     */
    private boolean hadSubmitSuccess = false;

    public TimuAutoSubmittingDialog(final Context context, int heightOffset) {
        super(context, R.style.dialog_full_transparent);
        this.heightOffset = heightOffset;
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for back, consuming that key; all other keys fall through to normal
                // handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    private void updateCountDownText(int countDownNumber) {
        // Shows the remaining whole seconds, so a count of 3 renders as "( 3s )".
        cutDownTextView.setText(String.format("时间到，要自动提交啦！( %ds )", countDownNumber));
    }

    private void showCutDownView() {
        cutDownLayout.setVisibility(View.VISIBLE);
        submittingLayout.setVisibility(View.GONE);
    }

    /**
     * Uses AnimationUtil fades rather than the direct visibility switch that showCutDownView uses.
     */
    private void showSubmittingView() {
        AnimationUtil.fadeOut(getContext(), cutDownLayout);
        AnimationUtil.fadeIn(getContext(), submittingLayout);
    }

    /**
     * Cancels the timer and nulls the reference, then hides the loading gif. It relies on onCreate
     * having run, because gifTipsView is assigned there.
     */
    public void clear() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        gifTipsView.hide();
    }

    /**
     * True only while the countdown layout is visible and the dialog is on screen; once the dialog
     * is dismissed it returns false.
     */
    public boolean isCutDowning() {
        return cutDownLayout.getVisibility() == View.VISIBLE && isShowing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timu_dialog_auto_submitting);
        setCanceledOnTouchOutside(false);

        final Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Example: a 1920 px display with heightOffset 200 gives a 1720 px tall window; the width
        // fills the screen.
        layoutParams.height = DisplayUtil.getDisplayHeight(getContext()) - heightOffset;
        window.setAttributes(layoutParams);

        cutDownLayout = findViewById(R.id.cut_down_layout);
        cutDownTextView = (TextView) findViewById(R.id.cut_down_textview);

        submittingLayout = findViewById(R.id.submiting_layout);
        gifTipsView = (GifTipsView) findViewById(R.id.gifTipsView);

        showCutDownView();

        // 4000 ms in total with 1000 ms ticks. Each tick divides the remaining time by 1000 and
        // truncates, so a tick with 3999 ms left shows 3 and one with 999 ms left shows 0.
        final long mills = 1000L * 3 + 1000;
        final long interval = 1000L;
        countDownTimer = new CountDownTimer(mills, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ignores callbacks after clear has cancelled or nulled this timer, or after the
                // dialog has closed, so no view on a hidden dialog is touched.
                if (!TimuAutoSubmittingDialog.this.isShowing() || countDownTimer != this) {
                    return;
                }
                long count = millisUntilFinished / 1000L;
                updateCountDownText((int) count);
            }

            @Override
            public void onFinish() {
                if (!TimuAutoSubmittingDialog.this.isShowing() || countDownTimer != this) {
                    return;
                }

                // If the caller reported success during the countdown, the dialog skips the
                // submitting view and closes.
                if (hadSubmitSuccess) {
                    dismiss();
                    return;
                }

                // Otherwise the submitting view stays up; nothing in this class dismisses it after
                // this point, so closing it is left to the caller.
                showSubmittingView();
                gifTipsView.showLoadingRightNow(R.drawable.tips_timu_gif, "正在提交…");
            }
        }.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clear();
    }

    public void setHadSubmitSuccess(boolean hadSubmitSuccess) {
        this.hadSubmitSuccess = hadSubmitSuccess;
    }
}
