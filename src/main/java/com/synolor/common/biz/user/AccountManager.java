/*
 * Keeps the signed-in account (phone, token and student) in one lazily created instance, saves it
 * to LoginPreferences, and passes the identity on to crash reporting and analytics SDKs. userLogin
 * saves the account first and then calls loginForUser, which sets the in-memory state, posts
 * LoginEvent and sends a login record. offlineLogin rebuilds the same state from preferences
 * without posting events. userLogout uploads learning time while the token is still set, then
 * wipes preferences and memory. Every change of state calls judgeToUploadLog, which recomputes the
 * flag that needUploadLog returns.
 */
package com.synolor.common.biz.user;

import android.content.Context;

import com.ft.sdk.garble.utils.TrackLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.synolor.common.CommonApplication;
import com.synolor.common.biz.learningtime.LearningTimeManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.other.AppOssLogConfig;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.other.H5DataHelper;
import com.synolor.common.push.notification.PushNotificationManager;
import com.synolor.common.sharedPreferences.login.ConfigPreferences;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.sharedPreferences.oss.AppOssLogPreferences;
import com.synolor.common.statistics.GrowingIOSdk;
import com.synolor.common.statistics.ServiceStatisticsApi;
import com.synolor.common.statistics.XiaoTrackingSdk;
import com.synolor.common.util.AppInfoUtil;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.base.view.activity.ActivityManager;
import com.synolor.framework.base.vm.ApplicationSharedViewModel;
import com.synolor.framework.rxbus.RxBus;

/**
 * Only one instance exists, reached through getInstance, so these fields are the process-wide
 * login state read by every static entry point below.
 */
public class AccountManager {
    private String loginPhone;
    private String loginToken;
    private Student loginStudent;
    /**
     * Written only by judgeToUploadLog; it is true only when the current student's id appears in
     * the stored OSS log config's student id list.
     */
    private boolean uploadLogRequired;

    /**
     * Restores a saved login in memory only: it writes no preferences, stores no student config
     * and posts no LoginEvent. The crash user id joins student id and phone, so id "42" with phone
     * "5550100" gives "42_5550100".
     */
    private void applyLoginState(String loginPhone, String token, Student student) {
        this.loginPhone = loginPhone;
        this.loginToken = token;
        loginStudent = student;

        // Clears H5DataHelper so data held for an earlier account does not carry over to this one.
        H5DataHelper.getInstance().clear();

        CrashReport.setUserId(loginStudent.getId() + "_" + this.loginPhone);
        CrashReport.putUserData(BaseApplication.getApplication(), "studentName", loginStudent.getName());
        CrashReport.putUserData(BaseApplication.getApplication(), "vc", AppInfoUtil.getVersionCode(BaseApplication.getApplication()) + "");
        GrowingIOSdk.setGlobalUserId(loginStudent.getId());
        GrowingIOSdk.setVisitorLoginStatus();
        GrowingIOSdk.setGlobalStudentInfo();
        XiaoTrackingSdk.INSTANCE.updateUser(student.getId(), loginPhone, student.getXhBossID(), student.getSsBossID());
        // Must run after the fields are set, because it reads hasUserLogined and
        // getLoginStudentId.
        judgeToUploadLog();
    }

    /**
     * Handles a fresh interactive login: it also saves the student config, posts LoginEvent and
     * records the login on the server.
     */
    private void loginForUser(String loginPhone, String token, Student student, StudentConfig studentConfig) {
        TrackLog.e("loadH5", "loginForUser: ");
        this.loginPhone = loginPhone;
        this.loginToken = token;
        loginStudent = student;

        H5DataHelper.getInstance().clear();
        ConfigPreferences.setStudentConfig(BaseApplication.getApplication(), studentConfig);

        CrashReport.setUserId(loginStudent.getId());
        CrashReport.putUserData(BaseApplication.getApplication(), "studentName", loginStudent.getName());
        CrashReport.putUserData(BaseApplication.getApplication(), "vc", AppInfoUtil.getVersionCode(BaseApplication.getApplication()) + "");
        XiaoTrackingSdk.INSTANCE.updateUser(student.getId(), loginPhone, student.getXhBossID(), student.getSsBossID());

        // Order matters: the upload flag and the login record both need the fields above, and
        // loginRecord returns early unless hasUserLogined is true.
        judgeToUploadLog();
        RxBus.getInstance().post(new RxEvents.LoginEvent());
        loginRecord();
    }

    /**
     * Resets memory, cached H5 data, config preferences and SDK identities, then posts
     * LogoutEvent; userLogout clears the matching login preferences before calling this.
     */
    private void clearLoginState() {
        loginPhone = null;
        loginToken = null;
        loginStudent = null;

        H5DataHelper.getInstance().clear();
        ConfigPreferences.clear();

        CrashReport.setUserId(null);
        CrashReport.putUserData(BaseApplication.getApplication(), "studentName", null);
        CrashReport.putUserData(BaseApplication.getApplication(), "vc", AppInfoUtil.getVersionCode(BaseApplication.getApplication()) + "");
        // The fields are already null here, so hasUserLogined is false and the flag always ends up
        // false.
        judgeToUploadLog();
        GrowingIOSdk.setGlobalUserId(null);
        GrowingIOSdk.setVisitorLoginStatus();
        XiaoTrackingSdk.INSTANCE.updateUser(null);
        RxBus.getInstance().post(new RxEvents.LogoutEvent());

        //退出登录时调用
        ((CommonApplication) BaseApplication.getApplication()).logout();
    }

    /**
     * The holder class is initialised on the first call, so the instance is created lazily and the
     * JVM guards that creation against concurrent calls.
     */
    public static AccountManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A missing token or student counts as logged out and leaves analytics anonymous; the phone is
     * not checked and may be null.
     */
    public static void offlineLogin(Context context) {
        String phone = LoginPreferences.getLastLoginPhone(context);
        String token = LoginPreferences.getLoginToken(context);
        Student student = LoginPreferences.getLoginStudent(context);
        if (token == null || student == null) {
            GrowingIOSdk.setGlobalUserId(null);
            GrowingIOSdk.setVisitorLoginStatus();
            XiaoTrackingSdk.INSTANCE.updateUser(null);
        } else {
            getInstance().applyLoginState(phone, token, student);
            XiaoTrackingSdk.INSTANCE.updateUser(student.getId(), phone, student.getXhBossID(), student.getSsBossID());
        }
    }

    /**
     * Saves to preferences before updating memory, so the getLoginToken fallback and a later
     * offlineLogin both see the new account.
     */
    public static void userLogin(String phone, String token, Student student, StudentConfig studentConfig) {
        TrackLog.e("loadH5", "userLogin: ");
        LoginPreferences.setLastLoginPhone(BaseApplication.getApplication(), phone);
        LoginPreferences.setLoginToken(BaseApplication.getApplication(), token);
        LoginPreferences.setLoginStudent(BaseApplication.getApplication(), student);

        getInstance().loginForUser(phone, token, student, studentConfig);
        // Uploads stored learning time using the newly issued token and student id.
        LearningTimeManager.INSTANCE.uploadRecord(BaseApplication.getApplication(), token, student.getId());
        ((BaseApplication)BaseApplication.getApplication()).getViewModleProvider(ActivityManager.mTopActivity).get(ApplicationSharedViewModel.class).getMUserLogin().postValue(true);
    }

    /**
     * The learning-time upload must come first, because clearLoginState nulls the token and
     * student that it reads. The last login phone is kept in preferences.
     */
    public static void userLogout(boolean sendEvent) {
        LearningTimeManager.INSTANCE.uploadRecord(BaseApplication.getApplication(), getInstance().getLoginToken(), getInstance().getLoginStudentId());
        LoginPreferences.setLoginToken(BaseApplication.getApplication(), null);
        LoginPreferences.setLoginStudent(BaseApplication.getApplication(), null);
        LoginPreferences.setGfDomain(BaseApplication.getApplication(), null);
        getInstance().clearLoginState();

        // With sendEvent false, or with no top activity, the shared view model is not told about
        // the logout.
        if (sendEvent && ActivityManager.mTopActivity != null) {
            ((BaseApplication)BaseApplication.getApplication()).getViewModleProvider(ActivityManager.mTopActivity)
                    .get(ApplicationSharedViewModel.class).getMUserLogin().postValue(false);
        }
        // Removes any pending push notifications so none outlast the session.
        PushNotificationManager.cancleAll(BaseApplication.getApplication());
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public Student getLoginStudent() {
        return loginStudent;
    }

    /**
     * Returns null, not an exception, when nobody is logged in.
     */
    public String getLoginStudentId() {
        if (loginStudent == null) {
            return null;
        }
        return loginStudent.getId();
    }

    /**
     * Falls back to the saved token when the in-memory one is null or empty, for example before
     * offlineLogin has run.
     */
    public String getLoginToken() {
        if (loginToken == null || loginToken.isEmpty()) {
            return LoginPreferences.getLoginToken(BaseApplication.getApplication());
        }
        return loginToken;
    }

    /**
     * Checks memory only, so it can be false while getLoginToken still returns a saved token.
     */
    public boolean hasUserLogined() {
        return loginToken != null && loginStudent != null;
    }

    /**
     * Resets the flag first so that any early return leaves it false, then scans the configured
     * ids for the current student.
     */
    public void judgeToUploadLog() {
        uploadLogRequired = false;

        if (!hasUserLogined()) {
            return;
        }

        AppOssLogConfig config = AppOssLogPreferences.getAppOssLogConfig(BaseApplication.getApplication());
        if (config == null || config.getStudentIds() == null) {
            return;
        }

        String[] ids = config.getStudentIds();
        for (String id : ids) {
            // The first match is enough; getLoginStudentId is non-null here because hasUserLogined
            // passed above.
            if (id.equals(getLoginStudentId())) {
                uploadLogRequired = true;
                return;
            }
        }
    }

    /**
     * Sends the login record through KRetrofit.subscriber without handling the response here, then
     * logs a "log_on" statistics event.
     */
    public void loginRecord() {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        KRetrofit.subscriber(KRetrofit.getInstance().getNewXiaoHttpsService().getAuthApi().loginRecord(AccountManager.getInstance().getLoginPhone()));
        ServiceStatisticsApi.getInstance().onEvent("log_on", null);
    }

    public boolean needUploadLog() {
        return uploadLogRequired;
    }

    /**
     * Ignored when nobody is logged in; otherwise it replaces the token in memory and in
     * preferences together.
     */
    public void refreshToken(String newToken) {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        loginToken = newToken;
        LoginPreferences.setLoginToken(BaseApplication.getApplication(), this.loginToken);
    }

    /**
     * Copies the new values into the held Student with copyValue, then saves that object. Only the
     * crash report name is refreshed, not the user id or analytics identity.
     */
    public void updateCurrent(Student student) {
        if (student == null || !AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        loginStudent.copyValue(student);
        LoginPreferences.setLoginStudent(BaseApplication.getApplication(), loginStudent);

        CrashReport.putUserData(BaseApplication.getApplication(), "studentName", loginStudent.getName());
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first touched inside getInstance.
     */
    private static abstract class InstanceHolder {
        private static final AccountManager INSTANCE = new AccountManager();
    }
}
