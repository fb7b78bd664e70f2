/*
 * Exercises the resource-lock PIN on the settings screen. openPinDialog keeps tapping the lock row
 * until a PinCodeDialog is showing, and enter types a PIN into the latest dialog and confirms it.
 * The test sets a PIN, tries to turn the lock off with a wrong PIN, then turns it off with the
 * right one, in that order, because turning off needs the PIN that was set. Each outcome is read
 * from the last toast and from which of the two toggle images is visible.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.synolor.xinghuoxue.control.english.dialog.PinCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The resource-lock PIN (job 10) from the settings: setting a PIN turns the lock on; turning it
 * off takes the same PIN, a wrong one is refused and leaves the lock on.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishPinCodeTest {

    /** Taps the lock's row until its PIN dialog shows (the row waits for the lock state to load). */
    private static void openPinDialog(Activity settings) {
        // Each pass of the wait first looks for a showing PIN dialog and taps the row only when
        // there is none, so an open dialog is not tapped over.
        RunningApp.waitUntil("the PIN dialog", () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown instanceof PinCodeDialog && shown.isShowing()) {
                return true;
            }
            RunningApp.tap(settings.findViewById(R.id.mClEncryptToggleOpen));
            return false;
        });
    }

    /**
     * Acts on whatever dialog was shown last, so it must follow openPinDialog or run while a PIN
     * dialog is still open; the dialog is returned so the caller can check whether it stayed up.
     */
    private static Dialog enter(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pin_code)).setText(pin);
        RunningApp.tap(dialog.findViewById(R.id.tv_confirm));
        return dialog;
    }

    @Test
    public void aPinSetInTheSettingsLocksUntilTheSamePinIsGiven() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "我的");
            RunningApp.tap(main.findViewById(R.id.layout_setting));
            Activity settings = app.follow();
            // Both toggle views are looked up once and their visibility is polled later, since the
            // lock state changes in place on this screen.
            View lockOn = settings.findViewById(R.id.iv_encrypt_toggle_open);
            View lockOff = settings.findViewById(R.id.iv_encrypt_toggle_close);

            openPinDialog(settings);
            enter("1234");
            RunningApp.waitUntil("the lock on", () -> lockOn.getVisibility() == View.VISIBLE);
            assertEquals("设置成功", RunningApp.lastToast());

            openPinDialog(settings);
            // The PIN 0000 differs from the 1234 set above, so the turn-off is refused: the dialog
            // stays showing and the lock-on image stays visible.
            Dialog turnOff = enter("0000");
            RunningApp.waitUntil("the refusal", () -> "密码错误，请重新输入".equals(RunningApp.lastToast()));
            assertTrue(turnOff.isShowing());
            assertEquals(View.VISIBLE, lockOn.getVisibility());

            // There is no new openPinDialog call here, because the refused dialog is still showing
            // and enter reuses it as the latest dialog.
            enter("1234");
            RunningApp.waitUntil("the lock off", () -> lockOff.getVisibility() == View.VISIBLE);
            assertEquals("关闭成功", RunningApp.lastToast());
        }
    }
}
