/*
 * Screen where a logged-in user links students found under a second phone number. The user
 * requests an SMS code, sometimes after a human-verification step, then submits the phone and
 * code. StudentListSubscriber, BindResultSubscriber, CurrentStudentSubscriber and
 * StudentInfoSubscriber each handle one reply and call back into the package-private members here:
 * token, isSelectStudent, selectStudent, finishBinding and finishWithAnim. The token and login
 * phone from the intent are reused by the requests, and a CountDownTimer keeps the send-code
 * button disabled between sends.
 */
package com.synolor.common.biz.user.view.login.bind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.Gson;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.HumanVerificationActivity;
import com.synolor.common.biz.user.view.login.base.LoginLoadingBaseActivity;
import com.synolor.common.network.bean.request.auth.CaptchaParams;
import com.synolor.common.network.bean.request.auth.SetStudentParams;
import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.user.CaptchaAIData;
import com.synolor.common.network.bean.response.user.RelationStudentResultData;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.sharedPreferences.login.CaptchaPreferences;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.CheckUtil;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.util.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号绑定学生
 */

public class BindStudentActivity extends LoginLoadingBaseActivity{
    public BindStudentActivity(){}


    private EditText phoneEdit;

    private EditText codeEdit;

    /**
     * Verification result from HumanVerificationActivity. It is sent with the next code request
     * and cleared when that request succeeds or fails.
     */
    private CaptchaAIData captchaData;

    /**
     * Phone of the current account, taken from the intent. A code cannot be requested for this
     * same number, and this phone is stored with the new login in saveUserLogin.
     */
    private String loginPhone;

    /**
     * Non-null only while a countdown runs. startCountDown and stopTimeCountDown keep at most one
     * timer alive.
     */
    private CountDownTimer countDownTimer;

    /**
     * 是否选定学生
     */
    boolean isSelectStudent;

    /**
     * Auth token passed with this page's API calls. StudentListSubscriber reads it directly.
     */
    String token;

    private TextView sendCodeButton;

    /**
     * Launches without the isSelectStudent extra, which initData then reads as false. The reply
     * arrives under RequestCode.CODE_BIND_STUDENT.
     */
    public static void startForResult(Activity context, String phone,String token) {
        Intent intent = new Intent(context, BindStudentActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("token", token);
        context.startActivityForResult(intent, RequestCode.CODE_BIND_STUDENT);
    }

    /**
     * With isSelectStudent true, a successful bind also makes the first chosen student current and
     * saves a new login with the returned token before closing.
     */
    public static void startForResult(Activity context, String phone,String token,boolean isSelectStudent) {
        Intent intent = new Intent(context, BindStudentActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("token", token);
        intent.putExtra("isSelectStudent", isSelectStudent);
        context.startActivityForResult(intent, RequestCode.CODE_BIND_STUDENT);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initializeViews() {
        rootView = findViewById(R.id.activityRootView);
        // Touching empty space hides the keyboard. Returning false leaves the touch unconsumed.
        rootView.setOnTouchListener((view, motionEvent) -> {
            FTAutoTrack.trackViewOnTouch(view, motionEvent);
            hideKeyboard();
            return false;
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTAutoTrack.trackViewOnClick(view);
                exitPage();
            }
        });


        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        codeEdit = (EditText) findViewById(R.id.edit_code);
        sendCodeButton = (TextView) findViewById(R.id.btn_send_phone_code);
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTAutoTrack.trackViewOnClick(view);
                sendPhoneCaptcha();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTAutoTrack.trackViewOnClick(view);
                queryRelationStudents();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.login_bind_student_activity;
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        loginPhone = intent.getStringExtra("phone");
        token = intent.getStringExtra("token");
        // Defaults to false when the extra is absent.
        isSelectStudent = intent.getBooleanExtra("isSelectStudent", false);
    }

    @Override
    public void setViewListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful human-verification result is handled. Its JSON is parsed into
        // captchaData and the code request is retried with it.
        if (RequestCode.CODE_HUMANVERIFICATION == requestCode) {
            if (RESULT_OK == resultCode) {
                String captchaString = data.getStringExtra("data");

                this.captchaData = new Gson().fromJson(captchaString, CaptchaAIData.class);
                KLog.d(getStatisticTag(), "captchaString=" + captchaString);
                sendPhoneCaptcha();
            }
        }
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    private View rootView;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    public void finish() {
        // Hiding the keyboard here covers every close path, including finishWithAnim.
        hideKeyboard();
        super.finish();
    }

    /**
     * 完成绑定，关闭当前页面
     */
    final void finishBinding(RelationStudentResultData relationResult, Student currentStudent, Token tokenData, StudentConfig config, String phoneNum) {
        hideLoadingDialog();
        // Called last in the select-mode chain. The login is saved before the fail list is
        // checked, so it is stored even when some students failed.
        saveUserLogin(tokenData.getToken(), currentStudent, config);
        if (SystemUtil.isEmpty(relationResult.getFailList())) {
            XToast.show(this, R.string.login_bind_tips_success, null, Toast.LENGTH_LONG, 1);

            // Success closes with the slide-to-bottom exit and RESULT_OK. Failure closes with the
            // default transition and no result.
            finishWithAnim(FinishAnimType.BOTTOM, true);
        } else {
            XToast.show(this, "绑定失败", null, Toast.LENGTH_LONG, 1);
            finishWithAnim(FinishAnimType.NORMAL, false);
        }
    }

    private void exitPage() {
        finishWithAnim(FinishAnimType.NORMAL, false);
    }

    /**
     * Phone and code are not checked locally. The server's errors are reported by
     * StudentListSubscriber.
     */
    private void queryRelationStudents() {
        String phone = this.phoneEdit.getText().toString().trim();
        String captcha = this.codeEdit.getText().toString().trim();

        hideKeyboard();
        // The loading dialog stays up until one of the subscribers hides it.
        showLoadingDialog();

        mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService()
                        .getAuthApi().getRelationStudentList(token, phone, captcha),
                new StudentListSubscriber(this, phone));
        addRetrofitSubscriber(mBtnBaseSubscriber);
    }

    private void hideKeyboard() {
        KeyBoardUtil.hideKeyboard(this);
    }

    /**
     * When hasResult is true, RESULT_OK is set with an empty intent. Otherwise no result is set,
     * so the caller receives RESULT_CANCELED.
     */
    final void finishWithAnim(FinishAnimType finishAnimType, boolean hasResult) {
        if (hasResult) {
            setResult(RESULT_OK, new Intent());
        }

        finish();

        // overridePendingTransition has to run right after finish() to replace the exit animation.
        // NORMAL keeps the default transition.
        if (FinishAnimType.BOTTOM == finishAnimType) {
            overridePendingTransition(0, R.anim.login_slide_out_bottom);
        } else if (FinishAnimType.NONE == finishAnimType) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Does not show the loading dialog. The reply goes to CurrentStudentSubscriber along with the
     * bind result and phone.
     */
    final void selectStudent(RelationStudentResultData relationResult, String studentId, String phoneNum) {
        SetStudentParams setStudentParams = new SetStudentParams(studentId);
        mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi()
                        .setCurrentStudent(token, setStudentParams),
                new CurrentStudentSubscriber(this, relationResult, phoneNum));
        addRetrofitSubscriber(mBtnBaseSubscriber);
    }

    /**
     * Stores the account under loginPhone, not under the phone that was bound.
     */
    private void saveUserLogin(String token, Student currentStudent, StudentConfig userInfo) {
        AccountManager.userLogin(loginPhone, token, currentStudent, userInfo);
    }

    /**
     * The checks run in order: empty, then format, then same as the login phone. Each failure
     * shows a short toast and sends nothing.
     */
    private void sendPhoneCaptcha() {
        final String phone = this.phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!CheckUtil.isPhoneNum(phone)) {
            Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loginPhone.equals(phone)) {
            Toast.makeText(this, "手机号为当前登录账号", Toast.LENGTH_SHORT).show();
            return;
        }

        KRetrofit retrofit = KRetrofit.getInstance();
        // captchaData is null unless a human-verification result has just arrived.
        addRetrofitSubscriber(KRetrofit.subscriber(retrofit.getXiaoHttpService().getAuthApi()
                        .sendCaptcha(new CaptchaParams(phone, captchaData)),
                new BaseSubscriber<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity data) {
                        captchaData = null;
                        // The send time is stored per phone, so a later rate-limit error can
                        // estimate how long has passed.
                        CaptchaPreferences.setTime(BindStudentActivity.this, phone, System.currentTimeMillis());
                        // Disables the button for 60 seconds.
                        startCountDown(60 * 1000L);
                        XToast.show(BindStudentActivity.this, R.string.login_captcha_send_success, null, Toast.LENGTH_LONG, 1);

                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage, String body, boolean showErrorMsg) {
                        captchaData = null;
                        // 60秒内只能发送一次
                        if (errorCode == 11010001) {
                            XToast.show(BindStudentActivity.this, R.string.login_captcha_frequency_limit, null, Toast.LENGTH_LONG, 1);

                            // Fallback used when the body is not valid JSON: the time since the
                            // last send stored for this phone.
                            long timePass = System.currentTimeMillis() - CaptchaPreferences.getTime(BindStudentActivity.this, phone);
                            try {
                                JSONObject responseData = new JSONObject(body);
                                // remainTime is read as seconds. For example, remainTime 42.5
                                // gives timePass 60000 - 42500 = 17500, and the countdown below
                                // then runs for 42500 ms. A missing remainTime counts as 0, which
                                // gives 60000 and re-enables the button.
                                timePass = (60 * 1000) - (int) (responseData.optDouble("remainTime", 0) * 1000);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Clamps negative values. For example, remainTime 75 gives timePass
                            // -15000, elapsed 0 and a full 60-second countdown.
                            long elapsed = Math.max(0, timePass);
                            if (elapsed >= 60 * 1000) {
                                sendCodeButton.setClickable(true);
                                sendCodeButton.setText("发送验证码");
                            } else {
                                startCountDown((60 * 1000) - elapsed);
                            }
                        } else if (errorCode == 11010017) {
                            XToast.show(BindStudentActivity.this, R.string.login_captcha_over_five_time, null, Toast.LENGTH_LONG, 1);

                            sendCodeButton.setClickable(true);
                            sendCodeButton.setText("发送验证码");
                        } else if (errorCode == 11010019) {
                            // Opens human verification. Its result comes back through
                            // onActivityResult, which retries the code request.
                            HumanVerificationActivity.start(BindStudentActivity.this);
                        } else {
                            // errorMessage is toasted only when showErrorMsg is false. The button
                            // is re-enabled either way.
                            if (!showErrorMsg) {
                                XToast.show(BindStudentActivity.this, errorMessage, null, Toast.LENGTH_LONG, 1);
                            }
                            sendCodeButton.setClickable(true);
                            sendCodeButton.setText("发送验证码");
                        }
                    }
                }));
    }

    private void startCountDown(long millisInFuture) {
        // Cancels any running timer first, so two timers never write to the button at once.
        stopTimeCountDown();

        // Each 1-second tick disables the button and shows the whole seconds left. For example,
        // 42500 ms left shows 42s.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onFinish() {
                // Restores the button and clears the field, so stopTimeCountDown has nothing left
                // to cancel.
                sendCodeButton.setClickable(true);
                sendCodeButton.setText("发送验证码");
                countDownTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setClickable(false);
                sendCodeButton.setText(millisUntilFinished / 1000 + "s");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps its callbacks from touching the button after the page is
        // destroyed.
        stopTimeCountDown();
        super.onDestroy();
    }

    public void stopTimeCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getStatisticTag() {
        return "BindStudentActivity";
    }
}
