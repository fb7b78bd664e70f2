/*
 * Drives one full token-expiry round on a real screen. It seeds a logged-in student into the
 * preferences, restores the session in memory with offlineLogin and opens a ModifyGenderActivity.
 * It then posts the expiry event on RxBus and clicks the dialog's positive button, draining the
 * main looper after each step because the dialog and the logout run as main-thread work. The
 * assertions check the session, both tokens, the screen and the dismiss event after the click.
 */
package com.synolor.common.base.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synolor.common.CommonApplication;
import com.synolor.common.R;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.userinfo.modify.ModifyGenderActivity;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.framework.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * A token-expiry event makes the screen on top show the expiry dialog; confirming it logs the
 * student out, clears the tokens, closes the screens and tells the app, which then opens the
 * login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class CommonActivityTokenExpiryTest {

    @Test
    public void expiryDialogConfirmLogsOutAndClosesTheScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // The same student is stored in the preferences and handed to the screen as its "student"
        // extra, so the screen and the session describe one student.
        Student student = new Gson().fromJson("{\"id\":\"s1\",\"name\":\"Tom\",\"gender\":\"1\"}", Student.class);
        LoginPreferences.setLoginToken(app, "token-1");
        LoginPreferences.setLoginStudent(app, student);
        LoginPreferences.setGfToken(app, "gf-token", "gf-refresh");
        // offlineLogin rebuilds the session from the preferences written just above, so it must
        // follow them; otherwise hasUserLogined would be false before the event and the test would
        // prove nothing.
        AccountManager.offlineLogin(app);
        ModifyGenderActivity screen = Robolectric.buildActivity(ModifyGenderActivity.class,
                new Intent(app, ModifyGenderActivity.class).putExtra("student", student)).setup().get();
        List<Object> dismissed = new ArrayList<>();
        // Subscribed before the expiry event so the dismiss event posted on confirm is caught, and
        // disposed after the click so later posts don't reach this list.
        Disposable subscription = RxBus.getInstance().toObservable(RxEvents.TokenOutOfDataDialogDimissEvent.class)
                .subscribe(dismissed::add);

        RxBus.getInstance().post(new RxEvents.TokenOutOfDateEvent());
        // Without draining the main looper the dialog would not be shown yet when getLatestDialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.token_out_of_date_promote),
                ((TextView) dialog.findViewById(R.id.k_dialog_message)).getText().toString());
        // Showing the dialog must not log out by itself; only the confirm click does.
        assertTrue(AccountManager.getInstance().hasUserLogined());

        dialog.findViewById(R.id.k_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        subscription.dispose();

        assertFalse(AccountManager.getInstance().hasUserLogined());
        assertNull(LoginPreferences.getLoginToken(app));
        assertNull(LoginPreferences.getGfToken(app));
        assertTrue(screen.isFinishing());
        // Exactly one dismiss event is expected for one confirm.
        assertEquals(1, dismissed.size());
    }
}
