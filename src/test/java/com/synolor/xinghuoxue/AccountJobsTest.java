/*
 * Drives the app's sign-in and account screens end to end through RunningApp, using either the
 * default BackendServer data (null) or a seed copy that a test edits. Tests tap views and set
 * texts, then read the outcome from started intents, toasts, the codes the backend issued, and
 * AccountManager. Robolectric only records the screens the app starts, so tests open them with
 * follow or open and pass their results back with returnResult. Asynchronous work is awaited with
 * waitUntil, and timed behaviour is moved forward with advance on the paused main looper.
 * try-with-resources closes each RunningApp when its test ends, whether it passes or fails.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.HumanVerificationActivity;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.biz.user.view.login.PasswordInputActivity;
import com.synolor.common.biz.user.view.login.bind.BindStudentActivity;
import com.synolor.common.biz.user.view.login.choose.LoginChooseStudentActivity;
import com.synolor.common.biz.user.view.login.info.LoginInfoActivity;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.widget.webView.ProgressWebView;
import com.synolor.xinghuoxue.control.me.activity.SetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import stubs.server.BackendServer;

/**
 * Sign-in and account jobs against the backend replacement: password and auth-code login, setting
 * a password, the slider check on throttled code sending, choosing, creating, completing, binding
 * and switching students.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A fresh folder for each test lets seed create backend-data.json; because the file name is
     * fixed, seed can run only once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The seed data with a change to it. */
    private Path seed(Consumer<JsonObject> change) throws Exception {
        // Reads the default data file, lets the caller edit the parsed object in place, and writes
        // the result to a temporary file whose path is then given to RunningApp.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(BackendServer.DEFAULT_DATA_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        Path data = folder.newFile("backend-data.json").toPath();
        Files.writeString(data, seed.toString(), StandardCharsets.UTF_8);
        return data;
    }

    /** The login screen as the app opens it, with the agreement ticked. */
    private static Activity openLogin(RunningApp app) throws Exception {
        // The login screen is started from the application context with the me-page origin and
        // opened by follow; the agreement box is ticked here so every caller starts with the
        // agreement accepted.
        LoginActivity.start(app(), LoginActivity.PAGE_FROM_ME);
        Activity login = app.follow();
        RunningApp.tap(login.findViewById(R.id.iv_agreement_check));
        return login;
    }

    private static void loginByCode(RunningApp app, Activity login, String phone) {
        RunningApp.tap(login.findViewById(R.id.iv_phone_login));
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        RunningApp.tap(login.findViewById(R.id.btn_send_phone_code));
        // The code never appears on screen, so it is read from what the backend issued for this
        // phone once the send request has reached it.
        RunningApp.waitUntil("the login code", () -> app.backend.issuedCaptcha(phone) != null);
        ((EditText) login.findViewById(R.id.edit_phone_code)).setText(app.backend.issuedCaptcha(phone));
        RunningApp.tap(login.findViewById(R.id.login_btn));
    }

    private static void loginByPassword(Activity login, String phone, String password) {
        RunningApp.tap(login.findViewById(R.id.iv_account_login));
        ((EditText) login.findViewById(R.id.edit_account)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_pw)).setText(password);
        RunningApp.tap(login.findViewById(R.id.login_btn));
    }

    /** The next screen the app starts, once it starts one. */
    private static Intent started() {
        // peekNextStartedActivity leaves the intent queued while waiting, then
        // getNextStartedActivity removes it, so each call returns the next start in turn.
        RunningApp.waitUntil("a screen to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the screen the app starts next, once it starts one. */
    private static Activity followStarted(RunningApp app) throws Exception {
        // Waits the same way as started, but leaves the queued intent for follow instead of taking
        // it here.
        RunningApp.waitUntil("a screen to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return app.follow();
    }

    /** The texts of the toasts with their own view (XToast) shown so far. */
    private static List<String> toasts() {
        // Only toasts with a custom view are counted; each one's text is every text
        // RunningApp.texts finds in that view, joined with spaces.
        return shadowOf(app()).getShownToasts().stream().filter(t -> t.getView() != null)
                .map(t -> String.join(" ", RunningApp.texts(t.getView()))).collect(Collectors.toList());
    }

    private static void advance(Duration time) {
        // Moves the paused main looper's clock forward and runs whatever was scheduled within that
        // time, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static String loginStudentName() {
        return AccountManager.getInstance().getLoginStudent().getName();
    }

    // ---- job 1: password and auth-code login ----

    @Test
    public void aPasswordLoginLogsInTheOnlyStudyingStudent() throws Exception {
        // With the default data, this phone and password log in directly as student s1001; the
        // wait ends when the login screen finishes.
        try (RunningApp app = new RunningApp(null)) {
            Activity login = openLogin(app);
            loginByPassword(login, "13800000001", "abc12345");
            RunningApp.waitUntil("the login", login::isFinishing);
            assertEquals("s1001", AccountManager.getInstance().getLoginStudentId());
        }
    }

    @Test
    public void anAuthCodeLoginWithoutAClassTodayOpensTheMainScreen() throws Exception {
        // The lessons' lectures would give today a class of their own hours.
        try (RunningApp app = new RunningApp(seed(s -> s.getAsJsonObject("lessons").add("lectures", new JsonArray())))) {
            // This login uses a typed auth code, not an SMS code; the expected result is
            // MainActivity plus a toast saying there is no interactive lesson.
            Activity login = openLogin(app);
            RunningApp.tap(login.findViewById(R.id.iv_code_login));
            ((EditText) login.findViewById(R.id.edit_code_login)).setText("246810");
            RunningApp.tap(login.findViewById(R.id.login_btn));

            assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
            assertEquals("s1001", AccountManager.getInstance().getLoginStudentId());
            assertTrue(RunningApp.lastToast(), RunningApp.lastToast().contains("暂时没有互动课程"));
        }
    }

    @Test
    public void anUnconfirmedAuthCodeWaitsUntilTheLoginTimesOut() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity login = openLogin(app);
            RunningApp.tap(login.findViewById(R.id.iv_code_login));
            ((EditText) login.findViewById(R.id.edit_code_login)).setText("135790");
            RunningApp.tap(login.findViewById(R.id.login_btn));
            View loading = login.findViewById(R.id.layout_code_login_loading);
            // Three 3-second steps of the looper clock, each followed by a short real sleep so
            // work running off the main thread can report back; nine seconds in, loading still
            // shows and nobody is logged in.
            for (int poll = 0; poll < 3; poll++) {
                advance(Duration.ofSeconds(3));
                Thread.sleep(300);
            }
            assertEquals(View.VISIBLE, loading.getVisibility());
            assertFalse(AccountManager.getInstance().hasUserLogined());

            // Five more minutes pass the login's time limit, which replaces the loading view with
            // the time-out view, still without a login.
            advance(Duration.ofMinutes(5));
            assertEquals(View.GONE, loading.getVisibility());
            assertEquals(View.VISIBLE, login.findViewById(R.id.code_login_loading_time_out).getVisibility());
            assertFalse(AccountManager.getInstance().hasUserLogined());
        }
    }

    // ---- job 2: set, reset and forgotten password ----

    @Test
    public void aForgottenPasswordIsSetByCodeAndThenLogsIn() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity login = openLogin(app);
            RunningApp.tap(login.findViewById(R.id.iv_account_login));
            ((EditText) login.findViewById(R.id.edit_account)).setText("13800000001");
            RunningApp.tap(login.findViewById(R.id.text_forget_pw));
            // The intent is kept before follow so returnResult can later hand the reset screen's
            // result to the login screen that asked for it.
            Intent request = shadowOf(app()).peekNextStartedActivity();
            Activity reset = app.follow();
            assertEquals(PasswordInputActivity.TYPE_FORGET, reset.getIntent().getIntExtra("type", 0));

            RunningApp.tap(reset.findViewById(R.id.iv_agreement_check));
            RunningApp.tap(reset.findViewById(R.id.btn_send_phone_code));
            RunningApp.waitUntil("the code", () -> app.backend.issuedCaptcha("13800000001") != null);
            ((EditText) reset.findViewById(R.id.edit_phone_code)).setText(app.backend.issuedCaptcha("13800000001"));
            ((EditText) reset.findViewById(R.id.edit_new_pw)).setText("newpass99");
            RunningApp.tap(reset.findViewById(R.id.login_btn));
            RunningApp.waitUntil("the login", reset::isFinishing);
            // The reset screen's result reaches the login screen only through returnResult; login
            // finishing afterwards shows it accepted the result.
            RunningApp.returnResult(request, reset, login);
            assertTrue(login.isFinishing());

            // After a logout, a second login with the new password shows the backend kept the
            // changed password.
            AccountManager.userLogout(false);
            Activity again = openLogin(app);
            loginByPassword(again, "13800000001", "newpass99");
            RunningApp.waitUntil("a login by the new password", again::isFinishing);
        }
    }

    @Test
    public void aPasswordIsResetFromTheSettings() throws Exception {
        // A captcha interval of zero lets this screen send a code even though one was already
        // issued for this phone, which the wait for a second code relies on.
        try (RunningApp app = new RunningApp(seed(s -> s.getAsJsonObject("settings").addProperty("captchaIntervalSeconds", 0)))) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "我的");
            RunningApp.tap(main.findViewById(R.id.layout_setting));
            Activity settings = app.follow();
            assertTrue(settings instanceof SetActivity);
            RunningApp.tap(settings.findViewById(R.id.set_password_layout));
            Activity reset = app.follow();
            assertEquals(PasswordInputActivity.TYPE_RESET, reset.getIntent().getIntExtra("type", 0));

            RunningApp.tap(reset.findViewById(R.id.btn_send_phone_code));
            TextView send = reset.findViewById(R.id.btn_send_phone_code);
            // A countdown in seconds on the send button, such as 59s, is the sign that the send
            // went through.
            RunningApp.waitUntil("a second code", () -> send.getText().toString().matches("\\d+s"));
            ((EditText) reset.findViewById(R.id.edit_phone_code)).setText(app.backend.issuedCaptcha(RunningApp.PHONE));
            ((EditText) reset.findViewById(R.id.edit_new_pw)).setText("short");
            RunningApp.tap(reset.findViewById(R.id.login_btn));
            // A five-character password is refused with a toast naming the 8-to-16 length rule,
            // and the screen stays open for a second try.
            assertTrue(RunningApp.lastToast().contains("8-16位"));
            ((EditText) reset.findViewById(R.id.edit_new_pw)).setText("changed123");
            RunningApp.tap(reset.findViewById(R.id.login_btn));
            RunningApp.waitUntil("the change", reset::isFinishing);
            assertTrue(RunningApp.lastToast().contains("密码修改成功"));
            assertTrue(AccountManager.getInstance().hasUserLogined());
        }
    }

    // ---- job 3: the slider check when code sending is throttled ----

    @Test
    public void aThrottledCodeSendPassesTheSliderCheckThenSends() throws Exception {
        // An interval of 0 removes the wait between sends, and captchaVerifyAfter of 1 makes the
        // second send need the slider check.
        Path data = seed(s -> {
            s.getAsJsonObject("settings").addProperty("captchaIntervalSeconds", 0);
            s.getAsJsonObject("settings").addProperty("captchaVerifyAfter", 1);
        });
        try (RunningApp app = new RunningApp(data)) {
            Activity login = openLogin(app);
            ((EditText) login.findViewById(R.id.edit_phone)).setText(RunningApp.PHONE);
            RunningApp.tap(login.findViewById(R.id.btn_send_phone_code));
            RunningApp.waitUntil("the first code", () -> app.backend.issuedCaptcha(RunningApp.PHONE) != null);
            String first = app.backend.issuedCaptcha(RunningApp.PHONE);

            RunningApp.tap(login.findViewById(R.id.btn_send_phone_code));
            Intent request = started();
            assertEquals(HumanVerificationActivity.class.getName(), request.getComponent().getClassName());
            // The check screen is opened from the exact intent the login screen started, so its
            // result can be returned to login below.
            HumanVerificationActivity check = (HumanVerificationActivity) app.open(HumanVerificationActivity.class, request);
            ProgressWebView web = check.findViewById(R.id.base_webview);
            // The check page loads from the backend's own address under the nc-captcha path.
            assertEquals(app.backend.url() + "app/nc-captcha", shadowOf((WebView) web.getWebView().getView()).getLastLoadedUrl());
            Object page = shadowOf((WebView) web.getWebView().getView()).getJavascriptInterface("Callback");
            // Calls the page's Callback interface by reflection, as the slider page would, to
            // report a passed check under sendCaptchaResult; the check screen then finishes.
            page.getClass().getMethod("redirect", String.class, String[].class).invoke(page, "sendCaptchaResult",
                    new String[] {"{\"appKey\":\"k\",\"scene\":\"nc_message\",\"token\":\"t1\",\"sig\":\"s1\",\"sessionId\":\"id1\"}"});
            RunningApp.idle();
            assertTrue(check.isFinishing());
            RunningApp.returnResult(request, check, login);

            // Success means a code different from the first one, which shows the send was retried
            // after the check.
            RunningApp.waitUntil("a new code", () -> !first.equals(app.backend.issuedCaptcha(RunningApp.PHONE)));
        }
    }

    @Test
    public void aSecondCodeWithinAMinuteIsRefusedAndTheCountdownGoesOn() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity login = openLogin(app);
            ((EditText) login.findViewById(R.id.edit_phone)).setText(RunningApp.PHONE);
            RunningApp.tap(login.findViewById(R.id.btn_send_phone_code));
            RunningApp.waitUntil("the first code", () -> app.backend.issuedCaptcha(RunningApp.PHONE) != null);

            RunningApp.tap(login.findViewById(R.id.btn_send_phone_code));
            RunningApp.waitUntil("the refusal", () -> RunningApp.lastToast().contains("验证码发送太频繁"));
            // After the refusal, one more second must still show a countdown from 0s to 59s, so
            // the refused send neither reset nor stopped it.
            advance(Duration.ofSeconds(1));
            String left = ((android.widget.TextView) login.findViewById(R.id.btn_send_phone_code)).getText().toString();
            assertTrue(left, left.matches("[1-5]?\\ds"));
        }
    }

    // ---- job 4: the login outcomes, and choosing one of several students ----

    @Test
    public void loginOutcomesOpenTheScreenTheAccountNeeds() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity login = openLogin(app);
            // Each outcome is read from the next started intent without opening it, so one login
            // screen drives all five accounts in turn.
            loginByPassword(login, "13800000002", "abc12345");
            Intent setFirst = started();
            assertEquals(PasswordInputActivity.class.getName(), setFirst.getComponent().getClassName());
            // type tells PasswordInputActivity which flow to run; here it is the first-time set.
            assertEquals(PasswordInputActivity.TYPE_FIRST_SET, setFirst.getIntExtra("type", 0));

            loginByPassword(login, "13900000009", "abc12345");
            RunningApp.waitUntil("the refusal", () -> RunningApp.lastToast() != null && RunningApp.lastToast().contains("尚未注册"));

            loginByCode(app, login, "13900000001");
            Intent create = started();
            assertEquals(LoginInfoActivity.class.getName(), create.getComponent().getClassName());
            // LoginInfoActivity gets type 1 to create a student for a phone that has none, and
            // type 2 below to complete an existing student's profile.
            assertEquals(1, create.getIntExtra("type", 0));

            loginByCode(app, login, "13800000003");
            assertEquals(LoginChooseStudentActivity.class.getName(), started().getComponent().getClassName());

            loginByCode(app, login, "13800000004");
            Intent fix = started();
            assertEquals(LoginInfoActivity.class.getName(), fix.getComponent().getClassName());
            assertEquals(2, fix.getIntExtra("type", 0));
            // Until that profile is completed, nobody counts as logged in.
            assertFalse(AccountManager.getInstance().hasUserLogined());
        }
    }

    @Test
    public void oneOfSeveralStudentsIsChosenAtLogin() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity login = openLogin(app);
            loginByCode(app, login, "13800000003");
            RunningApp.waitUntil("a screen to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
            // The intent is peeked rather than taken, so it stays queued for followStarted while a
            // reference is kept for returnResult.
            Intent request = shadowOf(app()).peekNextStartedActivity();
            Activity choose = followStarted(app);
            RunningApp.waitUntil("the students", () -> RunningApp.texts(choose).contains("王一诺"));

            RunningApp.tapText(choose.getWindow().getDecorView(), "王一诺");
            RunningApp.waitUntil("the login", choose::isFinishing);
            RunningApp.returnResult(request, choose, login);
            assertTrue(login.isFinishing());
            assertEquals("s3002", AccountManager.getInstance().getLoginStudentId());
        }
    }

    // ---- job 5: creating a student, completing a profile ----

    /** Fills in the profile form: name when given, grade by its name. */
    private static void fillProfile(Activity info, String name, String grade) {
        // A null name keeps the prefilled name, as when completing an existing student's profile.
        if (name != null) {
            ((EditText) info.findViewById(R.id.edit_name)).setText(name);
        }
        RunningApp.tap(info.findViewById(R.id.text_grad));
        // The grade picker is the latest dialog, opened by the grade field; its rows are found by
        // their text.
        View grades = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RunningApp.waitUntil("the grades", () -> RunningApp.texts(grades).contains(grade));
        assertTrue(RunningApp.tapRow(grades, grade));
        // Lets anything the picker scheduled within 300 ms run before submitting.
        advance(Duration.ofMillis(300));
        RunningApp.tap(info.findViewById(R.id.btn_submit));
    }

    @Test
    public void aNewPhoneCreatesItsStudentAndSavesTheGuangzhouBranch() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity login = openLogin(app);
            loginByCode(app, login, "13900000001");
            Activity info = followStarted(app);
            assertTrue(info instanceof LoginInfoActivity);

            fillProfile(info, "周小乐", "三年级");
            RunningApp.waitUntil("the login", info::isFinishing);
            assertEquals("周小乐", loginStudentName());
            // The chosen grade is stored by id, and the third-grade row gives 3.
            assertEquals("3", AccountManager.getInstance().getLoginStudent().getGrade().getId());
            // Both toasts must appear: one for saving the branch and one for creating the student.
            assertTrue(toasts().toString(), toasts().containsAll(List.of("保存成功", "创建成功")));
        }
    }

    @Test
    public void onlyGuangzhouIsServed() throws Exception {
        // Removing the first city from the seed data makes the city field refuse with a toast
        // saying only Guangzhou is served.
        Path data = seed(s -> s.getAsJsonArray("cities").remove(0));
        try (RunningApp app = new RunningApp(data)) {
            Activity login = openLogin(app);
            loginByCode(app, login, "13900000001");
            Activity info = followStarted(app);
            RunningApp.tap(info.findViewById(R.id.edit_city));
            assertTrue(RunningApp.lastToast().contains("暂不支持广州以外的城市"));

            fillProfile(info, "周小乐", "三年级");
            RunningApp.waitUntil("the login", info::isFinishing);
            assertEquals("周小乐", loginStudentName());
            // The student is still created and logged in, but without the branch-save toast.
            assertFalse("no branch saved outside Guangzhou: " + toasts(), toasts().contains("保存成功"));
        }
    }

    @Test
    public void aStudentWithoutGradeCompletesTheProfileAtLogin() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity login = openLogin(app);
            loginByCode(app, login, "13800000004");
            Activity info = followStarted(app);
            // The profile screen opens with the existing student's name filled in, so only the
            // grade is chosen.
            assertEquals("赵小雨", ((EditText) info.findViewById(R.id.edit_name)).getText().toString());

            fillProfile(info, null, "二年级");
            RunningApp.waitUntil("the login", info::isFinishing);
            assertEquals("s4001", AccountManager.getInstance().getLoginStudentId());
            // Reads the student list back from the service with a blocking call, to check that the
            // grade reached the backend and not just the local account.
            assertEquals("2", KRetrofit.getInstance().getNewXiaoHttpsService().getAuthApi().getStudentList()
                    .blockingFirst().data.getStudentList().get(0).getGrade().getId());
        }
    }

    // ---- job 6: binding another phone's students, switching the student ----

    private static Activity switchStudentScreen(RunningApp app) throws Exception {
        // Logs in, opens the me tab and its student manager, and waits until the list shows
        // another of the account's students before returning the screen.
        MainActivity main = app.loginToMain();
        RunningApp.tapText(main.getWindow().getDecorView(), "我的");
        RunningApp.tap(main.findViewById(R.id.layout_student_manager));
        Activity switcher = app.follow();
        RunningApp.waitUntil("the other students", () -> RunningApp.texts(switcher).contains("林小月"));
        return switcher;
    }

    /** Gives the bind screen 13800000003's code and ticks 王一鸣 in the list of its students; answers the list. */
    private static View chooseWangYiming(RunningApp app, FragmentActivity bind) {
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13800000003");
        RunningApp.tap(bind.findViewById(R.id.btn_send_phone_code));
        RunningApp.waitUntil("the code", () -> app.backend.issuedCaptcha("13800000003") != null);
        ((EditText) bind.findViewById(R.id.edit_code)).setText(app.backend.issuedCaptcha("13800000003"));
        RunningApp.tap(bind.findViewById(R.id.btn_submit));
        // The dialog fragment is looked up by tag until it has been added; then its view is polled
        // until the wanted student appears.
        RunningApp.waitUntil("the phone's students", () -> bind.getSupportFragmentManager().findFragmentByTag("bindChooseUserDialog") != null);
        View choose = ((DialogFragment) bind.getSupportFragmentManager().findFragmentByTag("bindChooseUserDialog")).requireView();
        RunningApp.waitUntil("the phone's students", () -> RunningApp.texts(choose).contains("王一鸣"));
        RunningApp.tapText(choose, "王一鸣");
        // Returns the dialog's view with the student ticked and leaves its confirm button to the
        // caller.
        return choose;
    }

    @Test
    public void anotherPhonesStudentIsBoundByItsCode() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            FragmentActivity switcher = (FragmentActivity) switchStudentScreen(app);
            RunningApp.tap(switcher.findViewById(R.id.btn_add_student));
            // The add button shows a create-or-bind choice, and its right button is the bind path.
            DialogFragment createOrBind = (DialogFragment) switcher.getSupportFragmentManager().findFragmentByTag("createOrBindDialog");
            RunningApp.tap(createOrBind.requireView().findViewById(R.id.rightBtn));
            // Kept so the bind screen's result can be returned to the switcher, which then shows
            // the bound student in its list.
            Intent request = shadowOf(app()).peekNextStartedActivity();
            FragmentActivity bind = (FragmentActivity) app.follow();

            RunningApp.tap(chooseWangYiming(app, bind).findViewById(R.id.button));

            RunningApp.waitUntil("the binding", bind::isFinishing);
            RunningApp.returnResult(request, bind, switcher);
            RunningApp.waitUntil("the bound student in the list", () -> RunningApp.texts(switcher).contains("王一鸣"));
            // Binding adds only the ticked student, not every student of that phone.
            assertFalse(RunningApp.texts(switcher).contains("王一诺"));
        }
    }

    @Test
    public void theMeTabSwitchesTheStudent() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity switcher = switchStudentScreen(app);
            // Tapping another student's row switches to that student and closes the switcher with
            // a success toast.
            RunningApp.tapText(switcher.getWindow().getDecorView(), "林小月");
            RunningApp.waitUntil("the switch", switcher::isFinishing);
            assertEquals("s1002", AccountManager.getInstance().getLoginStudentId());
            assertTrue(RunningApp.lastToast().contains("切换成功"));
        }
    }

    @Test
    public void aFailedFetchOfTheBoundStudentMadeCurrentIsShown() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // The bind screen is opened directly from main with the account's phone and token; the
            // final true is the case where the bound student becomes the current one.
            BindStudentActivity.startForResult(main, RunningApp.PHONE, AccountManager.getInstance().getLoginToken(), true);
            FragmentActivity bind = (FragmentActivity) app.follow();
            View choose = chooseWangYiming(app, bind);
            // The binding and the switch go through; the student service that answers the student is unreachable.
            KRetrofit.getInstance().getNewXiaoHttpsService().reset("http://127.0.0.1:1/");
            // Confirming now makes the follow-up student fetch go to port 1 on this machine, where
            // nothing answers.
            RunningApp.tap(choose.findViewById(R.id.button));

            // The failure arrives asynchronously, so the test waits for the network time-out toast
            // itself.
            RunningApp.waitUntil("the failure shown", () -> toasts().contains("网络连接超时，请稍后重试"));
        }
    }
}
