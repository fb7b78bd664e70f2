/*
 * Collects a phone number, an SMS captcha and a new password, then either logs in and sets the
 * password or only resets it, depending on the page type passed to start(). initData reads the
 * type before initializeViews uses it to set up the agreement row, the button text and the
 * background. The send-code button requests a captcha and runs a countdown on itself, and it
 * retries with human-verification data when the server asks for that. For the register, first-set
 * and forget types, submit logs in with the captcha, sets the password, then selects, creates or
 * completes a student before finishing with RESULT_OK; for the reset type it only sets the
 * password and refreshes the stored token. Child pages report back through onActivityResult, which
 * closes this page when they succeed.
 */
package com.synolor.common.biz.user.view.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.Gson;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.UserAgreementActivity;
import com.synolor.common.biz.user.view.UserPrivacyActivity;
import com.synolor.common.biz.user.view.login.base.LoginBaseActivity;
import com.synolor.common.biz.user.view.login.base.LoginLoadingBaseActivity;
import com.synolor.common.biz.user.view.login.choose.LoginChooseStudentActivity;
import com.synolor.common.biz.user.view.login.info.LoginInfoActivity;
import com.synolor.common.network.bean.request.auth.CaptchaParams;
import com.synolor.common.network.bean.request.auth.LoginParams;
import com.synolor.common.network.bean.request.auth.SetPasswordParams;
import com.synolor.common.network.bean.request.auth.SetStudentParams;
import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.user.CaptchaAIData;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.bean.response.user.XiaoUser;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.sharedPreferences.login.CaptchaPreferences;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.CheckUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.widget.OnSingleClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page types are plain ints, and only 1, 2, 4 and 5 are handled. Any other value, including the 0
 * that initData stores when the extra is missing, leaves the layout's defaults in place and makes
 * submit do nothing.
 */
public class PasswordInputActivity extends LoginBaseActivity {
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FIRST_SET = 2;
    public static final int TYPE_RESET = 4;
    public static final int TYPE_FORGET = 5;

    /**
     * Set once in initData. It is then read by initializeViews, the click listener, submit and the
     * set-password success handler.
     */
    private int pageType;

    private EditText phoneEdit;// 手机号输入框
    private EditText codeEdit;// 验证码输入框
    private Button sendCodeButton;// 获取验证码按钮
    private EditText passwordEdit;// 新密码输入框
    private Button submitButton;// 确定按钮
    private ImageView closeView;// 关闭页面按钮
    private AppCompatImageView agreementCheck;// 用户协议选框
    private AppCompatTextView userAgreementText;// 用户协议入口
    private AppCompatTextView privacyAgreementText;// 隐私政策入口
    /**
     * Gates both the send-code and the submit buttons, except on the reset type. It is reset to
     * false in initializeViews and only toggled by the check image.
     */
    private boolean agreed = false;

    /**
     * The caller receives the result under RequestCode.CODE_INPUT_PASSWORD. It gets RESULT_OK only
     * when finishWithAnim is called with hasResult true.
     */
    public static void start(Activity context, int type, String phone) {
        Intent intent = new Intent(context, PasswordInputActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        context.startActivityForResult(intent, RequestCode.CODE_INPUT_PASSWORD);
    }

    @Override
    public void finish() {
        // Cancelling the countdown here keeps onTick and onFinish from writing to the send button
        // after the page has closed.
        hideKeyboard();
        stopTimeCountDown();

        super.finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_pw;
    }


    @Override
    protected String getStatisticTag() {
        return "PasswordInputActivity";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives 0, which matches no TYPE_ constant.
        pageType = intent.getIntExtra("type", 0);

    }

    @Override
    public void initializeViews() {
        mRootView = findViewById(R.id.activityRootView);
        ImageView bgImageView = findViewById(R.id.iv_bg);

        phoneEdit = findViewById(R.id.edit_phone);
        phoneEdit.requestFocus();

        Intent intent = getIntent();
        String phone = intent.getStringExtra("phone");

        // The phone number is prefilled from the start intent. It can still be edited, and every
        // request rereads the field.
        phoneEdit.setText(phone);

        codeEdit = findViewById(R.id.edit_phone_code);

        sendCodeButton = findViewById(R.id.btn_send_phone_code);
        sendCodeButton.setOnClickListener(clickListener);

        passwordEdit = findViewById(R.id.edit_new_pw);

        submitButton = findViewById(R.id.login_btn);
        submitButton.setOnClickListener(clickListener);

        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(clickListener);

        agreementCheck = findViewById(R.id.iv_agreement_check);
        agreed = false;
        agreementCheck.setImageResource(R.drawable.shape_white_nor_check);
        agreementCheck.setOnClickListener(clickListener);

        userAgreementText = findViewById(R.id.text_user_agreement);
        userAgreementText.setOnClickListener(clickListener);

        privacyAgreementText = findViewById(R.id.text_privacy_agreement);
        privacyAgreementText.setOnClickListener(clickListener);

        View agreementLayout = findViewById(R.id.agreement_layout);
        // The reset type hides the agreement row, which matches the click listener skipping the
        // agreement check for that type.
        switch (pageType) {
            case TYPE_REGISTER:
            case TYPE_FIRST_SET:
            case TYPE_FORGET: {
                agreementLayout.setVisibility(View.VISIBLE);
                submitButton.setText("进入晨曦课堂");
                bgImageView.setImageResource(R.mipmap.icon_login_bg);
                break;
            }
            case TYPE_RESET: {
                agreementLayout.setVisibility(View.GONE);
                submitButton.setText("确认修改");
                if (DisplayUtil.isPad(this)) {
                    bgImageView.setImageResource(R.mipmap.icon_setting_second_page_pad_bg);
                } else {
                    bgImageView.setImageResource(R.mipmap.icon_setting_second_page_phone_bg);
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * A single listener is shared by every clickable view and dispatches on object identity.
     */
    private final OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(getClass(), view);
            if (view == closeView) {
                finishWithAnim(LoginLoadingBaseActivity.FinishAnimType.NORMAL, false);
            } else if (view == sendCodeButton) {
                if (agreed || pageType == PasswordInputActivity.TYPE_RESET) {
                    // The first request carries no human-verification data. onActivityResult calls
                    // this again with that data after a verification step.
                    sendCaptcha2(null);
                } else {
                    Toast.makeText(PasswordInputActivity.this, "请先勾选同意协议", Toast.LENGTH_SHORT).show();
                }

            } else if (view == submitButton) {
                if (agreed || pageType == PasswordInputActivity.TYPE_RESET) {
                    submit();
                } else {
                    Toast.makeText(PasswordInputActivity.this, "请先勾选同意协议", Toast.LENGTH_SHORT).show();
                }

            } else if (view == agreementCheck) {
                // Each tap flips the flag and swaps the check image to match.
                agreed = !agreed;
                if (agreed) {
                    agreementCheck.setImageResource(R.mipmap.icon_check_yellow);
                } else {
                    agreementCheck.setImageResource(R.drawable.shape_white_nor_check);
                }
            } else if (view == userAgreementText) {
                openUserAgreementPage();
            } else if (view == privacyAgreementText) {
                openPrivacyPage();
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setViewListeners() {
        // Any touch on the root view hides the keyboard. Returning false lets the touch still
        // reach the child views.
        mRootView.setOnTouchListener((v, event) -> {
            FTAutoTrack.trackViewOnTouch(v, event);
            hideKeyboard();

            return false;
        });
    }

    private void openUserAgreementPage() {
        hideKeyboard();
        startActivity(new Intent(PasswordInputActivity.this, UserAgreementActivity.class));
    }

    private void openPrivacyPage() {
        hideKeyboard();
        startActivity(new Intent(PasswordInputActivity.this, UserPrivacyActivity.class));
    }


    /**
     * 发送验证码
     */
    private void sendCaptcha2(CaptchaAIData captchaAIData) {
        // An empty or malformed phone number returns before any request is made, so the send
        // button keeps its current state.
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(PasswordInputActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!CheckUtil.isPhoneNum(phone)) {
            Toast.makeText(PasswordInputActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }

        CaptchaParams captchaParams = new CaptchaParams(phone, captchaAIData);
        addRetrofitSubscriber(KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().sendCaptcha(captchaParams), new BaseSubscriber<EmptyEntity>() {

            @Override
            public void onSuccess(EmptyEntity data) {
                // The send time is stored per phone number, so a later frequency-limit failure can
                // work out how much of the 60 s wait is left.
                CaptchaPreferences.setTime(PasswordInputActivity.this, phone, System.currentTimeMillis());
                startCountDown(60 * 1000);

                XToast.show(PasswordInputActivity.this, R.string.login_captcha_send_success, null, Toast.LENGTH_LONG, 1);
            }

            @Override
            public void onFailed(int code, String msg, String rawResponse, boolean cancelled) {
                // Elapsed time starts from the stored send time. If rawResponse parses, it is
                // replaced by 60000 minus remainTime in ms: remainTime 42.5 gives 60000 - 42500 =
                // 17500, so the countdown runs 42500 ms. A missing remainTime defaults to 0, which
                // gives 60000 and re-enables the button at once.
                if (code == 11010001) {
                    XToast.show(PasswordInputActivity.this, R.string.login_captcha_frequency_limit, null, Toast.LENGTH_LONG, 1);

                    long time = System.currentTimeMillis() - CaptchaPreferences.getTime(PasswordInputActivity.this, phone);
                    try {
                        JSONObject object = new JSONObject(rawResponse);
                        double remainTime = object.optDouble("remainTime", 0);
                        time = 60 * 1000 - (int) (remainTime * 1000);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Clamps a negative elapsed time, for example from a stored time later than
                    // now, to 0, which gives a full 60 s countdown.
                    time = Math.max(0, time);
                    if (time >= 60 * 1000) {
                        sendCodeButton.setClickable(true);
                        sendCodeButton.setText("发送验证码");
                    } else {
                        startCountDown((60 * 1000) - time);
                    }
                } else if (code == 11010017) {
                    XToast.show(PasswordInputActivity.this, R.string.login_captcha_over_five_time, null, Toast.LENGTH_LONG, 1);

                    sendCodeButton.setClickable(true);
                    sendCodeButton.setText("发送验证码");
                } else if (code == 11010019) {
                    // No toast and no button reset here. The verification result comes back under
                    // CODE_HUMANVERIFICATION, and onActivityResult resends the request with it.
                    HumanVerificationActivity.start(PasswordInputActivity.this);
                } else {
                    // A cancelled request shows no toast, but the button is still re-enabled so
                    // the user can try again.
                    if (!cancelled) {
                        XToast.show(PasswordInputActivity.this, msg, null, Toast.LENGTH_LONG, 1);
                    }
                    sendCodeButton.setClickable(true);
                    sendCodeButton.setText("发送验证码");
                }
            }

        }));
    }


    private void submit() {

        hideKeyboard();

        // Register, first-set and forget all log in first. Reset goes straight to setting the
        // password with no user, so no student handling follows.
        switch (pageType) {
            case TYPE_REGISTER:
            case TYPE_FIRST_SET: {
                loginWithPassword();
                break;
            }
            case TYPE_FORGET: {
                loginWithPassword();
                break;
            }
            case TYPE_RESET: {
                setPassword2(null);
                break;

            }
            default:
                break;
        }
    }


    /*
     * 调登录接口
     */
    private void loginWithPassword() {
        String password = passwordEdit.getText().toString().trim();

        // Checked before the login request, so no login happens when setPassword2 would reject the
        // password anyway. The rule is 8 to 16 ASCII letters or digits: "abc12345" passes,
        // "abc1234" fails on length and "abcd_1234" fails on the underscore.
        if ((password.length() < 8 || password.length() > 16) || !isAlphaNumeric(password)) {
            XToast.show(this, "修改后的密码需要8-16位字母、数字", null, Toast.LENGTH_LONG, 1);
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        String captcha = codeEdit.getText().toString().trim();
        showLoadingDialog();

        // Login sends only the phone number and captcha. The password is sent afterwards by
        // setPassword2, using the same captcha.
        LoginParams params = new LoginParams(phone, captcha, null, null);
        addRetrofitSubscriber(KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().login(params), new BaseSubscriber<XiaoUser>() {

            @Override
            public void onSuccess(XiaoUser data) {
                hideLoadingDialog();
                // The logged-in user is passed on so that its token can be replaced by the
                // set-password token and then used for student selection.
                setPassword2(data);
            }

            @Override
            public void onFailed(int code, String msg, String rawResponse, boolean cancelled) {
                // Only the first two codes get fixed messages. Other failures show the server
                // message unless the request was cancelled.
                hideLoadingDialog();
                if (code == 11010010) {
                    XToast.show(PasswordInputActivity.this, R.string.login_captcha_tips_wrong, null, Toast.LENGTH_LONG, 1);
                } else if (code == 11010020) {
                    XToast.show(PasswordInputActivity.this, "登录失败频繁，请10分钟后再试", null, Toast.LENGTH_LONG, 1);
                } else if (!cancelled) {
                    XToast.show(PasswordInputActivity.this, msg, null, Toast.LENGTH_LONG, 1);
                }
            }
        }));
    }

    /*
     * 设置密码
     */
    private void setPassword2(XiaoUser user) {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // Repeats the password check because the reset path reaches this method without going
        // through loginWithPassword.
        if ((password.length() < 8 || password.length() > 16) || !isAlphaNumeric(password)) {
            XToast.show(this, "修改后的密码需要8-16位字母、数字", null, Toast.LENGTH_LONG, 1);
            return;
        }
        showLoadingDialog();

        // The constructor takes its arguments in the order captcha, password, phone.
        SetPasswordParams setPasswordParams = new SetPasswordParams(code, password, phone);
        addRetrofitSubscriber(KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().setPassword(setPasswordParams), new BaseSubscriber<Token>() {

            @Override
            public void onSuccess(Token data) {
                hideLoadingDialog();

                switch (pageType) {
                    case TYPE_REGISTER:
                    case TYPE_FIRST_SET:
                    case TYPE_FORGET: {
                        // A non-empty token from set-password replaces the login token on the
                        // user. When user is null, neither branch runs and the page stays open
                        // with the loading dialog hidden.
                        if (!TextUtils.isEmpty(data.getToken()) && user != null) {
                            // 设置密码后直接得到token
                            user.setToken(data.getToken());
                        }
                        if (user != null) {
                            handleXiaoUser(user);
                        }
                        break;
                    }
                    case TYPE_RESET: {
                        if (!TextUtils.isEmpty(data.getToken())) {
                            // Reset has no user object, so the new token goes straight to
                            // AccountManager before the page closes with RESULT_OK.
                            AccountManager.getInstance().refreshToken(data.getToken());
                        }

                        XToast.show(PasswordInputActivity.this, R.string.login_password_modify_success, null, Toast.LENGTH_LONG, 1);

                        finishWithAnim(LoginLoadingBaseActivity.FinishAnimType.NORMAL, true);

                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(int code, String msg, String rawResponse, boolean cancelled) {
                hideLoadingDialog();

                if (code == 11020001) {
                    XToast.show(PasswordInputActivity.this, R.string.login_captcha_tips_wrong, null, Toast.LENGTH_LONG, 1);
                } else if (!cancelled) {
                    XToast.show(PasswordInputActivity.this, msg, null, Toast.LENGTH_LONG, 1);
                }
            }
        }));
    }

    /**
     * Holds at most one live timer and is null when none is running. stopTimeCountDown and
     * onFinish both clear it.
     */
    private CountDownTimer countDownTimer;

    private void startCountDown(long time) {

        // Cancelling first stops two timers from fighting over the button text when a
        // frequency-limit failure arrives during a running countdown.
        stopTimeCountDown();

        // Ticks every 1000 ms and disables the button on each tick. The label uses integer
        // division, so 42500 ms left shows 42s.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onFinish() {
                sendCodeButton.setClickable(true);
                sendCodeButton.setText("发送验证码");

                // Clearing the reference stops a later stopTimeCountDown from cancelling a timer
                // that has already finished.
                countDownTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setClickable(false);

                sendCodeButton.setText(millisUntilFinished / 1000 + "s");
            }
        }.start();
    }

    public void stopTimeCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public boolean isAlphaNumeric(String s) {
        // The * also matches the empty string, so an empty password is rejected only by the length
        // check. null returns false.
        return s != null && s.matches("^[a-zA-Z0-9]*$");
    }

    private void hideKeyboard() {
        KeyBoardUtil.hideKeyboard(this);
    }

    private void finishWithAnim(LoginLoadingBaseActivity.FinishAnimType type, boolean hasResult) {
        if (hasResult) {
            // The result is set before finish() so the calling activity receives it. Without
            // hasResult, the caller gets the default cancelled result.
            setResult(RESULT_OK, new Intent());
        }
        finish();
        // Overriding the transition after finish() replaces the exit animation. NORMAL keeps the
        // system default.
        if (LoginLoadingBaseActivity.FinishAnimType.BOTTOM == type) {
            overridePendingTransition(0, R.anim.login_slide_out_bottom);
        } else if (LoginLoadingBaseActivity.FinishAnimType.NONE == type) {
            overridePendingTransition(0, 0);
        }
    }

    private void finishLoginWithStudent(final String token, final Student student, final StudentConfig studentConfig) {
        String phone = phoneEdit.getText().toString().trim();
        // studentConfig is null when the config request failed, and login goes ahead without it.
        // Incomplete student info opens the info page, whose RESULT_OK under CODE_LOGIN_INFO
        // closes this page from onActivityResult.
        if (student.isImportantInfoOk()) {
            AccountManager.userLogin(phone, token, student, studentConfig);
            finishWithAnim(LoginLoadingBaseActivity.FinishAnimType.BOTTOM, true);
        } else {
            // 有信息未补全
            LoginInfoActivity.startFixForResult(PasswordInputActivity.this, phone, token, student);
        }
    }

    private void handleXiaoUser(XiaoUser xiaoUser) {
        String phone = phoneEdit.getText().toString().trim();

        // There are three outcomes. With no student, the create page opens. A non-negative index
        // sets that student as current and then loads its config. Anything else opens the
        // choose-student page, whose RESULT_OK also closes this page.
        final int index = Student.isOnlyOneStudyingStudent(xiaoUser.getStudentList());
        if (xiaoUser.isNullStudent()) {
            // 有账号，但无 Student
            hideLoadingDialog();
            LoginInfoActivity.startCreateForResult(PasswordInputActivity.this, phone, xiaoUser.getToken());
        } else if (index >= 0) {
            // 只有一个学生
            final Student student = xiaoUser.getStudentList().get(index);

            SetStudentParams params = new SetStudentParams(student.getId());
            // Uses the user's token for the request. The token it returns is the one that
            // finishLoginWithStudent later stores.
            addRetrofitSubscriber(KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().setCurrentStudent(xiaoUser.getToken(), params), new BaseSubscriber<Token>() {
                @Override
                public void onSuccess(Token data) {
                    loadStudentConfig(xiaoUser, data, student);

                }

                @Override
                public void onFailed(int code, String msg, String rawResponse, boolean cancelled) {
                    hideLoadingDialog();
                    if (!cancelled) {
                        XToast.show(PasswordInputActivity.this, msg, null, Toast.LENGTH_LONG, 1);
                    }
                }
            }));

        } else {
            hideLoadingDialog();
            LoginChooseStudentActivity.startForResult(PasswordInputActivity.this, phone, xiaoUser);
        }
    }

    private void loadStudentConfig(final XiaoUser xiaoUser, final Token newToken, final Student student) {
        // The config request uses the user's original token, not the one returned by
        // setCurrentStudent. Success and failure both go on to finishLoginWithStudent, so a config
        // failure never blocks login.
        addRetrofitSubscriber(KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getConfigApi().getStudentConfig(xiaoUser.getToken()), new BaseNewSubscriber<StudentConfig>() {
            @Override
            public void onNewSuccess(StudentConfig data) {
                hideLoadingDialog();
                finishLoginWithStudent(newToken.getToken(), student, data);
            }

            @Override
            public void onNewFailed(int code, String msg, StudentConfig data, boolean cancelled) {
                hideLoadingDialog();
                finishLoginWithStudent(newToken.getToken(), student, null);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result from the info or choose-student pages leaves this page open so the user
        // can retry. RESULT_OK closes it without an animation and passes RESULT_OK up to the
        // caller.
        if (RequestCode.CODE_LOGIN_INFO == requestCode
                || RequestCode.CODE_LOGIN_CHOOSE_STUDENT == requestCode) {
            if (RESULT_OK == resultCode) {
                finishWithAnim(LoginLoadingBaseActivity.FinishAnimType.NONE, true);
            }
        } else if (RequestCode.CODE_HUMANVERIFICATION == requestCode && RESULT_OK == resultCode) {
            // The verification result arrives as a JSON string in the "data" extra. Gson parses it
            // into CaptchaAIData, which goes into the retried captcha request.
            String captchaString = data.getStringExtra("data");
            CaptchaAIData captchaAIData = new Gson().fromJson(captchaString, CaptchaAIData.class);
            KLog.d(getStatisticTag(), "captchaString=" + captchaString);
            sendCaptcha2(captchaAIData);
        }
    }

}
