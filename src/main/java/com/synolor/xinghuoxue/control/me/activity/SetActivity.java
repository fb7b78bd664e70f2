/*
 * Settings screen that shows rows depending on login state, the current cache size, the system
 * push-notification state and a resource-lock toggle backed by a server profile. Row clicks go
 * through a SingleClickHandler, which calls back into the package-private methods here. onCreate
 * sets loggedIn and isClosed before super.onCreate runs, and initializeViews then reads them.
 * Every onResume calls refreshView, which updates visibility and push state and recomputes the
 * cache size on a background thread. For the lock, loadUserExtProfile fetches the flag,
 * showPinCodeDialog either sets a PIN or validates one, and every successful update reloads the
 * profile so the icons follow the server.
 */
package com.synolor.xinghuoxue.control.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.biz.user.view.login.PasswordInputActivity;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.gf.PushPermissiomInfo;
import com.synolor.common.network.bean.response.gf.AddOrUpdateUserExtProfileInfoParmas;
import com.synolor.common.network.bean.response.gf.UserExtProfileInfo;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.BaseGfSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.push.JPushManager;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.util.KLog;
import com.synolor.common.util.StringUtil;
import com.synolor.common.util.XToast;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.base.view.activity.ActivityManager;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.MainActivity;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity;
import com.synolor.xinghuoxue.control.english.dialog.PinCodeDialog;
import com.synolor.xinghuoxue.control.english.util.EnCacheManager;
import com.synolor.xinghuoxue.control.interactClassroom.InteractClassHomeActivity;
import com.synolor.xinghuoxue.control.interactClassroom.LiveClassListActivity;
import com.synolor.xinghuoxue.control.interactClassroom.viewModel.LiveClassListViewModel;
import com.synolor.xinghuoxue.splash.SplashActivity;
import com.synolor.xinghuoxue.util.SpDurationUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetActivity extends CommonActivity {
    /**
     * These views are package-private so SingleClickHandler can tell which row was clicked by
     * comparing references.
     */
    ImageView loadingImage;
    View backButton, passwordLayout, clearCacheLayout, applyLogoutLayout, agreementLayout,
            logoutText, learnModeLayout, interactModeLayout, feedbackLayout;
    ConstraintLayout pushToggleLayout, encryptToggleLayout;
    private TextView updateText, clearCacheText;
    private ImageView pushToggleOpenIcon, pushToggleCloseIcon, encryptToggleCloseIcon, encryptToggleOpenIcon;
    /**
     * Set in onCreate, either from AccountManager or from the saved bundle. It decides whether the
     * password, logout and account-deletion rows and the class-room chooser are shown.
     */
    private boolean loggedIn = false;

    //学习模式界面、互动模式界面
    public static final int MODEL_LEARN = 0;
    /**
     * These are the values of the "model" extra passed to start(). Any other value leaves both
     * check icons as the layout defines them.
     */
    public static final int MODEL_INTERACTIVE = 1;

    /**
     * The observers are kept so that starting a new computation disposes the previous one, and so
     * onDestroy can dispose both.
     */
    private DisposableObserver cacheSizeObserver, clearCacheObserver;
    /**
     * Null until loadUserExtProfile succeeds. While it is null, showPinCodeDialog does nothing.
     */
    private UserExtProfileInfo userExtProfileInfo;

    LiveClassListViewModel liveClassListViewModel;

    /**
     * True only when onCreate finds "isClose" in a saved bundle. onSaveInstanceState always writes
     * true, so any recreation from saved state turns it on.
     */
    boolean isClosed = false;


    private OnSingleClickListener clickListener = new SingleClickHandler(this);

    /**
     * Sends the PIN and the lock flag to the server. The success or failure toast is chosen by the
     * requested flag, not by the response. On success the profile is reloaded so the toggle icons
     * show the server's state. The dialog is dismissed in both outcomes.
     */
    private void updateUserExtProfile(AddOrUpdateUserExtProfileInfoParmas parmas, PinCodeDialog dialog) {
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().getGfXiaoHttpsService().getUseApi().addOrUpdateUserExtProfileInfoAPI(parmas), new BaseGfSubscriber<Boolean>() {
            @Override
            public void onNewSuccess(Boolean bol) {
                if (parmas.getResourceLockFlag()) {
                    XToast.show(SetActivity.this, "设置成功", null);
                } else {
                    XToast.show(SetActivity.this, "关闭成功", null);
                }
                loadUserExtProfile();
                dialog.dismiss();

            }

            @Override
            public void onNewFailed(int failType, String errorMsg, Boolean bool, boolean needToast) {
                if (parmas.getResourceLockFlag()) {
                    XToast.show(SetActivity.this, "设置失败:" + errorMsg, null);
                } else {
                    XToast.show(SetActivity.this, "关闭失败:" + errorMsg, null);
                }

                dialog.dismiss();
            }
        }));
    }

    /**
     * Disposes any running size computation, then sums four cache directories on a new thread. The
     * text is delivered on the main thread. Errors are swallowed, so the label keeps its previous
     * text.
     */
    private void loadCacheSize() {
        KRetrofit.unsubscriber(cacheSizeObserver);
        cacheSizeObserver = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long size) {
                clearCacheText.setText(StringUtil.getSizeText(SetActivity.this, size));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            long size = 0;
            File imageCacheDir = new File(StoragePathUtil.getImageCacheDir(SetActivity.this));
            File docCacheDir = new File(StoragePathUtil.getDocumentCacheDir(SetActivity.this));

            File voiceCacheDir = new File(StoragePathUtil.getVoiceCacheDir(SetActivity.this));
            File dynamicCameraDir = new File(StoragePathUtil.getDynamicCameraDir(SetActivity.this));

            size += FileUtil.getFileSize(imageCacheDir);
            size += FileUtil.getFileSize(docCacheDir);
            size += FileUtil.getFileSize(voiceCacheDir);
            size += FileUtil.getFileSize(dynamicCameraDir);
            // The journal files inside the image cache directory are taken back out of the total.
            // For example, an image directory of 10,000 bytes with a 200-byte journal adds 9,800.
            final String journal = "journal";
            final String journalBkp = journal + ".bkp";
            final String journalTmp = journal + ".tmp";
            final String[] junk = new String[]{journal, journalTmp, journalBkp};
            for (String filename : junk) {
                if (!TextUtils.isEmpty(filename)) {
                    File subFile = new File(imageCacheDir, filename);
                    if (subFile.exists()) {
                        long subFileSize = subFile.length();
                        size -= subFileSize;
                    }
                }

            }
            // Emits exactly one value and then completes.
            emitter.onNext(size);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cacheSizeObserver);
    }


    /**
     * On success it stores the profile and shows the "open" icon when the lock flag is true, or
     * the "closed" icon otherwise. A failure or a null body leaves both the icons and the stored
     * profile unchanged.
     */
    private void loadUserExtProfile() {
        TrackLog.e("isClose", "getUserExtProfileInfo isClose" + isClosed);
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().getGfXiaoHttpsService().getUseApi().getUserExtProfileInfoAPI(), new BaseGfSubscriber<UserExtProfileInfo>() {
            @Override
            public void onNewSuccess(UserExtProfileInfo info) {
                userExtProfileInfo = info;
                if (userExtProfileInfo != null) {
                    if (userExtProfileInfo.getResourceLockFlag()) {
                        encryptToggleCloseIcon.setVisibility(View.GONE);
                        encryptToggleOpenIcon.setVisibility(View.VISIBLE);
                    } else {
                        encryptToggleCloseIcon.setVisibility(View.VISIBLE);
                        encryptToggleOpenIcon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNewFailed(int failType, String errorMsg, UserExtProfileInfo bool, boolean needToast) {

            }
        }));
    }

    /**
     * Called from SingleClickHandler, as are goBack, clearCache, showPinCodeDialog, logout and
     * goPasswordInput.
     */
    final void openPrivacyAgreement() {
        startActivity(new Intent(SetActivity.this, PrivacyAgreementActivity.class));
    }


    final void openLogoutAccountWeb() {

        // The final false is passed through to ChooseCourseCommonWebActivity.startWithUrl as
        // given.
        ChooseCourseCommonWebActivity.startWithUrl(this, RootUrls.getLogoutAccountUrl(), false);


    }

    final void goBack() {
        finish();
    }

    /**
     * Compares the label text with the formatted zero size to decide whether anything needs
     * clearing. If not, only a toast is shown. Otherwise it deletes the Glide disk cache and the
     * voice, document and dynamic-camera directories on a new thread, then sets the label to zero.
     */
    final void clearCache() {
        // Nothing happens while the label is empty.
        if (TextUtils.isEmpty(clearCacheText.getText())) {
            return;
        }
        if (clearCacheText.getText().toString().equals(StringUtil.getSizeText(this, 0))) {
            XToast.show(SetActivity.this, R.string.no_need_to_clear_cache, null, Toast.LENGTH_SHORT, 1);
        } else {
            // Disposes a clear that is still running before starting another one.
            KRetrofit.unsubscriber(clearCacheObserver);
            clearCacheObserver = new DisposableObserver<Integer>() {
                @Override
                public void onNext(Integer i) {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                    clearCacheText.setText(StringUtil.getSizeText(SetActivity.this, 0));
                }
            };


            Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                KLog.i("SetActivity", "clear cache");
                GlideLoader.clearDiskCache(SetActivity.this);
                File voiceCacheDir = new File(StoragePathUtil.getVoiceCacheDir(SetActivity.this));
                // Each target is removed with deleteDir if it is a directory and deleteFile if it
                // is a plain file. A missing path is skipped.
                if (voiceCacheDir.exists()) {
                    if (voiceCacheDir.isDirectory()) {
                        FileUtil.deleteDir(voiceCacheDir);
                    } else {
                        FileUtil.deleteFile(voiceCacheDir);
                    }
                }
                File docCacheDir = new File(StoragePathUtil.getDocumentCacheDir(SetActivity.this));
                if (docCacheDir.exists()) {
                    if (docCacheDir.isDirectory()) {
                        FileUtil.deleteDir(docCacheDir);
                    } else {
                        FileUtil.deleteFile(docCacheDir);
                    }
                }
                File dynamicCameraDir = new File(StoragePathUtil.getDynamicCameraDir(SetActivity.this));
                if (dynamicCameraDir.exists()) {
                    if (dynamicCameraDir.isDirectory()) {
                        FileUtil.deleteDir(dynamicCameraDir);
                    } else {
                        FileUtil.deleteFile(dynamicCameraDir);
                    }
                }
                // No value is ever emitted. Completion alone makes the observer reset the label,
                // and an error leaves the old size on screen.
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(clearCacheObserver);

        }
    }

    /**
     * Type 0 means the lock is off: confirming stores the entered PIN and turns the lock on. Type
     * 1 means the lock is on: the PIN is first validated, and only then is the lock turned off.
     */
    final void showPinCodeDialog() {

        if (userExtProfileInfo != null) {
            boolean flag = userExtProfileInfo.getResourceLockFlag();
            int type = flag ? 1 : 0;
            PinCodeDialog dialog = new PinCodeDialog(this, type);
            dialog.setOnPinCodeDialogClickListener(new PinCodeDialog.OnPinCodeDialogClickListener() {
                @Override
                public void onConfirm(String pinCode) {
                    if (type == 0) {
                        AddOrUpdateUserExtProfileInfoParmas parmas = new AddOrUpdateUserExtProfileInfoParmas(pinCode, true);
                        updateUserExtProfile(parmas, dialog);

                    } else {
                        validatePinCode(pinCode, dialog);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears the account and the stored token, opens login for a result, then finishes every
     * activity except LoginActivity and this one. This activity is kept so that onActivityResult
     * can receive the login outcome.
     */
    final void logout() {
        AccountManager.userLogout(true);
        LoginPreferences.setGfToken(BaseApplication.getApplication(), null, null);
        LoginActivity.startForResult(SetActivity.this, "我的");
        List<Class<?>> destActivities = new ArrayList<>();
        destActivities.add(LoginActivity.class);
        destActivities.add(SetActivity.class);
        ActivityManager.getInstance().finishAllExcept(destActivities);
    }

    final void goPasswordInput() {
        PasswordInputActivity.start(SetActivity.this, PasswordInputActivity.TYPE_RESET, AccountManager.getInstance().getLoginPhone());
    }


    /**
     * The pair holds today's class list first and a message second. A null or empty list shows a
     * toast with the message. Exactly one class clears the shared today list and opens that class
     * directly. More than one opens the class list. Both non-empty paths finish every other
     * activity, and every path hides the loading image.
     */
    private void setupLiveClassListener() {
        liveClassListViewModel.setOnLiveClassListener(pair -> {
            loadingImage.setVisibility(View.GONE);
            if (pair.getFirst() == null || pair.getFirst().isEmpty()) {
                XToast.show(this, "暂时没有互动课程 " + pair.getSecond(), null);
            } else {
                //当天只有一节课次
                if (pair.getFirst().size() == 1) {
                    LiveClassListViewModel.Companion.getTodayCourseDataList().clear();
                    InteractClassHomeActivity.Companion.startActivity(
                            SetActivity.this,
                            pair.getFirst().get(0).getMiniClassName(),
                            pair.getFirst().get(0).getCourseNum() + "",//课次
                            pair.getFirst().get(0).getMiniClassId(),
                            pair.getFirst().get(0).getMiniClassCourseId()
                    );
                    ActivityManager.getInstance().finishAllExcept(InteractClassHomeActivity.class);
                } else {
                    LiveClassListActivity.Companion.startActivity(SetActivity.this);
                    ActivityManager.getInstance().finishAllExcept(LiveClassListActivity.class);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set2;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * loggedIn and isClosed are already set by onCreate at this point.
     */
    @Override
    public void initializeViews() {
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
        backButton = findViewById(R.id.iv_back);
        passwordLayout = findViewById(R.id.set_password_layout);
        updateText = (TextView) findViewById(R.id.set_update_text);
        clearCacheLayout = findViewById(R.id.set_clearcache_layout);
        applyLogoutLayout = findViewById(R.id.set_apply_logout_layout);
        clearCacheText = (TextView) findViewById(R.id.set_clearcache_text);
        logoutText = findViewById(R.id.set_logout_text);
        agreementLayout = findViewById(R.id.set_agreement_layout);

        pushToggleLayout = (ConstraintLayout) findViewById(R.id.mClPushToggleOpen);
        pushToggleCloseIcon = (ImageView) findViewById(R.id.iv_toggle_close);
        pushToggleOpenIcon = (ImageView) findViewById(R.id.iv_toggle_open);
        encryptToggleLayout = (ConstraintLayout) findViewById(R.id.mClEncryptToggleOpen);
        encryptToggleCloseIcon = (ImageView) findViewById(R.id.iv_encrypt_toggle_close);
        encryptToggleOpenIcon = (ImageView) findViewById(R.id.iv_encrypt_toggle_open);
        feedbackLayout = findViewById(R.id.set_feedback_layout);
        View choose_class_room_layout = findViewById(R.id.choose_class_room_layout);
        if (loggedIn) {
            choose_class_room_layout.setVisibility(View.VISIBLE);
        } else {
            choose_class_room_layout.setVisibility(View.GONE);
        }

        learnModeLayout = findViewById(R.id.learn_mode_layout);
        interactModeLayout = findViewById(R.id.interact_mode_layout);

        //两种模式对勾的Icon
        ImageView learnImg = findViewById(R.id.iv_check_learn_page);
        ImageView interactImg = findViewById(R.id.iv_check_interact_page);

        // Defaults to MODEL_LEARN when the extra is missing.
        int model = getIntent().getIntExtra("model", MODEL_LEARN);
        if (model == MODEL_LEARN) {
            learnImg.setImageResource(R.mipmap.icon_check_class);
            interactImg.setImageResource(R.mipmap.icon_un_check_class);
        } else if (model == MODEL_INTERACTIVE) {
            learnImg.setImageResource(R.mipmap.icon_un_check_class);
            interactImg.setImageResource(R.mipmap.icon_check_class);
        }
        TrackLog.e("isClose", "initializeViews isClose" + isClosed);
        // The profile is skipped after a restore. In that state the encrypt row leads to the
        // splash screen instead of the PIN dialog.
        if (!isClosed) {
            loadUserExtProfile();
        }

        // Scoped to this activity. setupLiveClassListener must run after this assignment because
        // it dereferences the view model.
        liveClassListViewModel = ViewModelProviders.of(this).get(LiveClassListViewModel.class);
        setupLiveClassListener();
    }

    @Override
    public void setViewListeners() {
        backButton.setOnClickListener(clickListener);
        passwordLayout.setOnClickListener(clickListener);
        clearCacheLayout.setOnClickListener(clickListener);
        applyLogoutLayout.setOnClickListener(clickListener);
        agreementLayout.setOnClickListener(clickListener);
        logoutText.setOnClickListener(clickListener);
        learnModeLayout.setOnClickListener(clickListener);
        interactModeLayout.setOnClickListener(clickListener);
        pushToggleLayout.setOnClickListener(clickListener);
        encryptToggleLayout.setOnClickListener(clickListener);
        feedbackLayout.setOnClickListener(clickListener);
    }

    /**
     * Runs on every resume, so row visibility, push state and cache size pick up changes made in
     * other screens, such as the system notification settings opened from the push row.
     */
    private void refreshView() {
        if (!loggedIn) {
            passwordLayout.setVisibility(View.GONE);
            logoutText.setVisibility(View.GONE);
            applyLogoutLayout.setVisibility(View.GONE);
        } else {
            passwordLayout.setVisibility(View.VISIBLE);
            logoutText.setVisibility(View.VISIBLE);
            applyLogoutLayout.setVisibility(View.VISIBLE);
        }

        updateText.setText("当前版本：1.4.3    备案号：粤ICP备16094326号-14A");


        clearCacheLayout.setVisibility(View.VISIBLE);
        refreshPushState();
        loadCacheSize();
    }

    /**
     * Reads the system notification permission and resumes or stops push to match it, while
     * showing the matching toggle icon.
     */
    private void refreshPushState() {
        if (JPushManager.isNotificationEnabled(this)) {
            pushToggleCloseIcon.setVisibility(View.GONE);
            pushToggleOpenIcon.setVisibility(View.VISIBLE);
            JPushManager.resumePush();
        } else {
            pushToggleCloseIcon.setVisibility(View.VISIBLE);
            pushToggleOpenIcon.setVisibility(View.GONE);
            JPushManager.stopPush();
        }
    }

    /**
     * On success it turns the lock off by sending an empty PIN with the flag false. On failure it
     * shows a toast and clears the dialog's input, leaving the dialog open for another try.
     */
    private void validatePinCode(String pinCode, PinCodeDialog dialog) {
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().getGfXiaoHttpsService().getUseApi().validateUserExtProfileInfoAPI(pinCode), new BaseGfSubscriber<Boolean>() {
            @Override
            public void onNewSuccess(Boolean bol) {
                AddOrUpdateUserExtProfileInfoParmas parmas = new AddOrUpdateUserExtProfileInfoParmas("", false);
                updateUserExtProfile(parmas, dialog);
            }

            @Override
            public void onNewFailed(int failType, String errorMsg, Boolean bool, boolean needToast) {
                XToast.show(SetActivity.this, "密码错误，请重新输入", null);
                dialog.clear();
            }
        }));
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    protected String getStatisticTag() {
        return "SetActivity";
    }

    /**
     * Resets the EnCacheManager resume count to 0 before launching.
     */
    public static void start(Activity context, int model) {
        Intent intent = new Intent(context, SetActivity.class);
        intent.putExtra("model", model);
        EnCacheManager.getInstance().setResumeCount(0);
        context.startActivity(intent);
    }

    /**
     * The fields are assigned before super.onCreate so that they are ready when the views are
     * initialised.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //从保存的状态恢复时，取回之前的登录状态
        if (savedInstanceState != null) {
            isClosed = savedInstanceState.getBoolean("isClose", false);
            TrackLog.e("isClose", "onCreate: " + isClosed);
            if (isClosed) {
                // loggedIn is only restored when isClosed is true. A saved bundle without that
                // flag leaves loggedIn at false.
                loggedIn = savedInstanceState.getBoolean("isLogin", false);
                //关闭之前界面
                ActivityManager.getInstance().finishAllExcept(SetActivity.class);
            }

        } else {
            loggedIn = AccountManager.getInstance().hasUserLogined();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TrackLog.e("isClose", "onSaveInstanceState ");
        // Always marks the next restore as closed and saves the login state for it.
        outState.putBoolean("isClose", true);
        outState.putBoolean("isLogin", loggedIn);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    /**
     * Handles the login started by logout(). A successful login opens the main screen. In either
     * case this activity finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                //返回成功后，进入主页
                MainActivity.start(this);
            }
            finish();
        }
    }

    /**
     * Disposes only the two cache observers held here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KRetrofit.unsubscriber(cacheSizeObserver);
        KRetrofit.unsubscriber(clearCacheObserver);
    }

    /**
     * After finishing, a restored instance resets the push-permission prompt record: the first
     * time becomes now and the second and third flags become false. It then clears every activity
     * and restarts from the splash screen. This applies to every finish, including back presses
     * and the login result.
     */
    @Override
    public void finish() {
        super.finish();
        if (isClosed) {
            PushPermissiomInfo info = SpDurationUtils.getPushPermissiomInfo(SetActivity.this);
            if (info != null) {
                info.setFirstTime(System.currentTimeMillis());
                info.setSecondIsShow(false);
                info.setThirdIsShow(false);
                SpDurationUtils.setPushPermissiomInfo(SetActivity.this, info);
            }

            ActivityManager.getInstance().clearAll();
            SplashActivity.Companion.start(SetActivity.this);
        }
    }
}
