/*
 * Runs a full-screen login form with three modes: phone number with SMS captcha, a six-digit login
 * code, and account with password. loginMode picks which submit method the login button runs. Each
 * submit checks input locally and hands off to LoginViewModel, whose results arrive through the
 * two LiveData observers set up in setViewListeners. Those observers either finish the screen,
 * show a message or open a follow-up screen, and an OK result from most follow-ups closes this
 * screen in onActivityResult. One CountDownTimer is shared between the 60-second send-code lock
 * and the 5-minute wait shown during login-code login.
 */
package com.synolor.common.biz.user.view.login;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.synolor.common.CommonApplication;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.UserAgreementActivity;
import com.synolor.common.biz.user.view.UserChildPrivacyActivity;
import com.synolor.common.biz.user.view.UserPrivacyActivity;
import com.synolor.common.biz.user.view.login.base.LoginBaseActivity;
import com.synolor.common.biz.user.view.login.base.LoginLoadingBaseActivity.FinishAnimType;
import com.synolor.common.biz.user.view.login.choose.LoginChooseStudentActivity;
import com.synolor.common.biz.user.view.login.info.LoginInfoActivity;
import com.synolor.common.biz.user.view.login.provider.InteractConfig;
import com.synolor.common.biz.user.view.login.provider.InteractOpenProvider;
import com.synolor.common.event.RxEvents;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.request.auth.CaptchaParams;
import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.gf.AuthCodeLoginResp;
import com.synolor.common.network.bean.response.gf.OfflineCourseResp;
import com.synolor.common.network.bean.response.user.CaptchaAIData;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.XiaoUser;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.sharedPreferences.login.CaptchaPreferences;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.CheckUtil;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.util.ViewUtil;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.List;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends LoginBaseActivity {
	
	public static final String PAGE_FROM_SPLASH = "进入App";
	public static final String PAGE_FROM_STUDIO = "好学";
	public static final String PAGE_FROM_LEARN = "学习";
	public static final String PAGE_FROM_PUSH = "推送";
	public static final String PAGE_FROM_ME = "我的";
	public static final String PAGE_FROM_TOKEN = "Token失效";
	public static final String PAGE_FROM_CHOOSE = "选课";
	
	@Override
	protected int getContentViewId() {
		return R.layout.login_activity;
	}
	
	@Override
	protected String getStatisticTag() {
		return "LoginActivity";
	}
	
	/**
	 * These three overrides answer the base activity's layout questions: content under the status
	 * bar, full screen and drawing into the display cutout.
	 */
	@Override
	protected boolean isContentFillStatusbar() {
		return true;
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
	protected boolean hasFragment() {
		return false;
	}
	
	/**
	 * Launches with RequestCode.CODE_LOGIN so the caller's onActivityResult can pick out this
	 * screen. RESULT_OK is reported only when finishWithAnim finds a logged-in user or
	 * finishWithResult is told it succeeded.
	 */
	public static void startForResult(Activity activity, String pageFrom) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(intent, RequestCode.CODE_LOGIN);
	}
	
	public static void startForResult(Fragment fragment, String pageFrom) {
		Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
		fragment.startActivityForResult(intent, RequestCode.CODE_LOGIN);
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
	}
	
	/**
	 * Gates both the login button and the send-code button. It is reset to false in
	 * initializeViews, so the form always starts unchecked.
	 */
	private boolean agreementChecked = false;
	private LoginViewModel viewModel;
	/**
	 * 0-手机号验证码
	 * 1-登录码
	 * 2-账号密码
	 */
	private int loginMode = 0;
	
	/**
	 * Back uses the same slide-down exit as the close icon, which still reports RESULT_OK if a
	 * user is logged in by then.
	 */
	@Override
	public void onBackPressed() {
		finishWithAnim(FinishAnimType.BOTTOM);
	}
	
	/**
	 * One listener serves every control on the main form and branches on the view id. The
	 * agreement flag is tested before login and before send-code, so neither request starts while
	 * it is unchecked.
	 */
	private final OnSingleClickListener mainClickListener = new OnSingleClickListener() {
		@Override
		public void onSingleClick(View v) {
			FTAutoTrack.trackViewOnClick(getClass(), v);
			int vId = v.getId();
			// The flag and the check image are flipped together so the picture always matches
			// agreementChecked.
			if (vId == R.id.iv_agreement_check) {
				agreementChecked = !agreementChecked;
				if (agreementChecked) {
					agreementCheckView.setImageResource(R.mipmap.icon_check_yellow);
				} else {
					agreementCheckView.setImageResource(R.drawable.shape_white_nor_check);
				}
			} else if (vId == R.id.login_btn) {//登录
				if (!agreementChecked) {
					// 请先勾选同意协议
					Toast.makeText(LoginActivity.this, "请先勾选同意协议", Toast.LENGTH_SHORT).show();
					return;
				}
				// loginMode chooses the submit path. Any value other than 0, 1 or 2 makes the
				// button do nothing.
				if (loginMode == 0) {
					submitVerificationLogin();
				} else if (loginMode == 1) {
					submitCodeLogin();
				} else if (loginMode == 2) {
					submitAccountLogin();
				}
			} else if (vId == R.id.text_forget_pw) {
				openPasswordInput();
			} else if (vId == R.id.iv_code_login || vId == R.id.textView4) {
				// 登录码登录
				loginMode = 1;
				// Each mode switch shows the chosen mode's input layout and hides that mode's icon
				// and label, while the other two modes show only their icon and label. The timeout
				// banner is hidden so one left over from an earlier code login does not stay up.
				loginTypeText.setText("登录码登录");
				loginTypeText.setVisibility(View.VISIBLE);
				loadingTimeOutView.setVisibility(View.GONE);
				
				codeLoginIcon.setVisibility(View.GONE);
				codeLoginText.setVisibility(View.GONE);
				codeLoginLayout.setVisibility(View.VISIBLE);
				
				accountLoginIcon.setVisibility(View.VISIBLE);
				accountLoginText.setVisibility(View.VISIBLE);
				accountLoginLayout.setVisibility(View.GONE);
				
				phoneLoginIcon.setVisibility(View.VISIBLE);
				phoneLoginText.setVisibility(View.VISIBLE);
				phoneLoginLayout.setVisibility(View.GONE);
			} else if (vId == R.id.iv_account_login || vId == R.id.textView5) {
				// 密码登录
				loginMode = 2;
				// Same pattern as the login-code branch, with the account layout shown instead.
				loginTypeText.setText("密码登录");
				loginTypeText.setVisibility(View.VISIBLE);
				loadingTimeOutView.setVisibility(View.GONE);
				
				codeLoginIcon.setVisibility(View.VISIBLE);
				codeLoginText.setVisibility(View.VISIBLE);
				codeLoginLayout.setVisibility(View.GONE);
				
				accountLoginIcon.setVisibility(View.GONE);
				accountLoginText.setVisibility(View.GONE);
				accountLoginLayout.setVisibility(View.VISIBLE);
				
				phoneLoginIcon.setVisibility(View.VISIBLE);
				phoneLoginText.setVisibility(View.VISIBLE);
				phoneLoginLayout.setVisibility(View.GONE);
			} else if (vId == R.id.iv_phone_login || vId == R.id.text_phone_login) {
				// 手机登录
				loginMode = 0;
				// Restores the state initializeViews builds, with the phone layout open.
				loginTypeText.setText("手机号登录");
				loginTypeText.setVisibility(View.VISIBLE);
				loadingTimeOutView.setVisibility(View.GONE);
				
				codeLoginIcon.setVisibility(View.VISIBLE);
				codeLoginText.setVisibility(View.VISIBLE);
				codeLoginLayout.setVisibility(View.GONE);
				
				accountLoginIcon.setVisibility(View.VISIBLE);
				accountLoginText.setVisibility(View.VISIBLE);
				accountLoginLayout.setVisibility(View.GONE);
				
				phoneLoginIcon.setVisibility(View.GONE);
				phoneLoginText.setVisibility(View.GONE);
				phoneLoginLayout.setVisibility(View.VISIBLE);
			} else if (vId == R.id.btn_send_phone_code) {
				if (!agreementChecked) {
					// 请先勾选同意协议
					Toast.makeText(LoginActivity.this, "请先勾选同意协议", Toast.LENGTH_SHORT).show();
					return;
				}
				// Null means no human-verification payload. The retry after verification passes
				// the parsed CaptchaAIData from onActivityResult instead.
				sendPhoneCaptcha(null);
			} else if (vId == R.id.iv_close) {
				closeBottom();
			} else if (vId == R.id.activityRootView) {
				// A tap on empty space hides the keyboard and drops focus from the input fields.
				clearInputFocus();
			}
		}
	};
	
	private void closeBottom() {
		finishWithAnim(FinishAnimType.BOTTOM);
	}
	
	/**
	 * Each document link records the click and then opens its screen. The open methods clear input
	 * focus first, so the keyboard is hidden before leaving.
	 */
	private final OnSingleClickListener userAgreementClickListener = new OnSingleClickListener() {
		@Override
		public void onSingleClick(View v) {
			FTAutoTrack.trackViewOnClick(getClass(), v);
			openUserAgreement();
		}
	};
	private final OnSingleClickListener privacyClickListener = new OnSingleClickListener() {
		@Override
		public void onSingleClick(View v) {
			FTAutoTrack.trackViewOnClick(getClass(), v);
			openPrivacyPolicy();
		}
	};
	
	private final OnSingleClickListener childPrivacyClickListener = new OnSingleClickListener() {
		@Override
		public void onSingleClick(View v) {
			FTAutoTrack.trackViewOnClick(getClass(), v);
			openChildPrivacy();
		}
	};
	
	private void openChildPrivacy() {
		clearInputFocus();
		Intent intent = new Intent(this, UserChildPrivacyActivity.class);
		startActivity(intent);
	}
	
	private void openUserAgreement() {
		clearInputFocus();
		Intent intent = new Intent(this, UserAgreementActivity.class);
		startActivity(intent);
	}
	
	private void openPrivacyPolicy() {
		clearInputFocus();
		Intent intent = new Intent(this, UserPrivacyActivity.class);
		startActivity(intent);
	}
	
	/**
	 * View references bound once in initializeViews. The mode switch toggles the icon, text and
	 * layout trio of each mode as a group.
	 */
	private View codeLoginIcon;
	private View codeLoginText;
	private View codeLoginLayout;
	private EditText codeLoginEdit;
	private View accountLoginIcon;
	private View accountLoginText;
	private View accountLoginLayout;
	private EditText accountEdit;
	private EditText passwordEdit;
	private View phoneLoginIcon;
	private View phoneLoginText;
	private View phoneLoginLayout;
	private EditText phoneEdit;
	private View loadingTimeOutView;//请求超时登录
	private Button sendCodeButton;
	private EditText phoneCodeEdit;
	private View loginButton;
	private AppCompatImageView agreementCheckView;
	private AppCompatTextView loginTypeText;
	
	/**
	 * Binds every view and wires the listeners, then leaves the form in phone mode to match
	 * loginMode starting at 0.
	 */
	@Override
	public void initializeViews() {
		//region 初始化控件
		findViewById(R.id.activityRootView).setOnClickListener(mainClickListener);
		findViewById(R.id.iv_close).setOnClickListener(mainClickListener);
		
		loginTypeText = findViewById(R.id.text_login_type);
		loginTypeText.setTypeface(CommonApplication.getTypefaceBold());
		
		agreementCheckView = findViewById(R.id.iv_agreement_check);
		// Reset here as well as at the declaration, so the flag and the unchecked image agree
		// whenever the views are built.
		agreementChecked = false;
		agreementCheckView.setImageResource(R.drawable.shape_white_nor_check);
		agreementCheckView.setOnClickListener(mainClickListener);
		
		findViewById(R.id.text_user_agreement).setOnClickListener(userAgreementClickListener);
		findViewById(R.id.text_privacy_agreement).setOnClickListener(privacyClickListener);
		findViewById(R.id.text_child_privacy_agreement).setOnClickListener(childPrivacyClickListener);
		
		codeLoginIcon = findViewById(R.id.iv_code_login);
		codeLoginText = findViewById(R.id.textView4);
		codeLoginIcon.setOnClickListener(mainClickListener);
		codeLoginText.setOnClickListener(mainClickListener);
		accountLoginIcon = findViewById(R.id.iv_account_login);
		accountLoginText = findViewById(R.id.textView5);
		accountLoginIcon.setOnClickListener(mainClickListener);
		accountLoginText.setOnClickListener(mainClickListener);
		phoneLoginIcon = findViewById(R.id.iv_phone_login);
		phoneLoginText = findViewById(R.id.text_phone_login);
		phoneLoginIcon.setOnClickListener(mainClickListener);
		phoneLoginText.setOnClickListener(mainClickListener);
		
		loginButton = findViewById(R.id.login_btn);
		loginButton.setOnClickListener(mainClickListener);
		
		phoneLoginLayout = findViewById(R.id.layout_phone_login);
		phoneCodeEdit = findViewById(R.id.edit_phone_code);
		sendCodeButton = findViewById(R.id.btn_send_phone_code);
		sendCodeButton.setOnClickListener(mainClickListener);
		phoneEdit = findViewById(R.id.edit_phone);
		
		codeLoginLayout = findViewById(R.id.layout_code_login);
		codeLoginEdit = findViewById(R.id.edit_code_login);
		
		// These loading views belong to the login-code wait. They start hidden,
		// showCodeLoginLoading shows them and resetLoginView hides them again.
		loadingLayout = findViewById(R.id.layout_code_login_loading);
		loadingGifView = findViewById(R.id.iv_code_login_loading_gif);
		loadingTimeText = findViewById(R.id.tx_code_login_time);
		loadingLayout.setVisibility(View.GONE);
		loadingTimeOutView = findViewById(R.id.code_login_loading_time_out);
		loadingTimeOutView.setVisibility(View.GONE);
		
		accountLoginLayout = findViewById(R.id.layout_account_login);
		accountEdit = findViewById(R.id.edit_account);
		passwordEdit = findViewById(R.id.edit_pw);
		findViewById(R.id.text_forget_pw).setOnClickListener(mainClickListener);
		//endregion
		
		loginTypeText.setText("手机号登录");
		// Same visibility as the phone-mode branch of the click listener.
		codeLoginIcon.setVisibility(View.VISIBLE);
		codeLoginText.setVisibility(View.VISIBLE);
		codeLoginLayout.setVisibility(View.GONE);
		
		accountLoginIcon.setVisibility(View.VISIBLE);
		accountLoginText.setVisibility(View.VISIBLE);
		accountLoginLayout.setVisibility(View.GONE);
		
		phoneLoginIcon.setVisibility(View.GONE);
		phoneLoginText.setVisibility(View.GONE);
		phoneLoginLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void setViewListeners() {
		// The submit methods and resetLoginView all use viewModel, so it has to be assigned here
		// before any login can start.
		viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
		// first holds the login response, or null with an error message in second. Null returns
		// the screen to the form with the timeout banner shown.
		viewModel.getAuthCodeLiveData().observe(this, data -> {
			AuthCodeLoginResp authCodeLoginResp = data.getFirst();
			if (authCodeLoginResp == null) {
				resetLoginView();
				XToast.show(LoginActivity.this, data.getSecond(), null);
				return;
			}
			// The 5-minute wait timer is stopped before the login is recorded, so its onFinish
			// cannot reset the view afterwards.
			stopTimeCountDown();
			AccountManager.userLogin(authCodeLoginResp.getContact(), authCodeLoginResp.getToken(), authCodeLoginResp.getStudent(), authCodeLoginResp.getStudentConfig());
			// The interactive-class provider is optional. Without one, the user is logged in but
			// this observer neither navigates nor finishes the screen.
			InteractOpenProvider interactOpenProvider = InteractConfig.INSTANCE.getInteractOpenProvider();
			if (interactOpenProvider !=null) {
				// The callback is registered before getTodayCurriculumScheduleDate is called, so
				// the schedule result has a listener to reach. Exactly one course opens its class
				// home, passing the course number as a string. More than one opens the class list.
				// A null or empty list shows a message with second and opens the main screen.
				interactOpenProvider.observeTodayClassData((todayData) -> {
					if (todayData.getFirst() != null && !todayData.getFirst().isEmpty()) {
						List<OfflineCourseResp> offlineCourseRespList = todayData.getFirst();
						if (offlineCourseRespList.size() == 1) {
							interactOpenProvider.openInteractClassHomeActivity(
									offlineCourseRespList.get(0).getMiniClassName(),
									"" + offlineCourseRespList.get(0).getCourseNum(),
									offlineCourseRespList.get(0).getMiniClassId(),
									offlineCourseRespList.get(0).getMiniClassCourseId());
						} else {
							interactOpenProvider.openLiveClassListActivity();
						}
					} else {
						XToast.show(this, "暂时没有互动课程 " + todayData.getSecond(), null);
						interactOpenProvider.openMainActivity();
					}
				});
				interactOpenProvider.getTodayCurriculumScheduleDate();
			}
			
		});
		
		// Data is nested as ((code, message), ((student, phone), (user, token))). The loading
		// dialog is hidden first for every outcome, and codes not listed below do nothing else.
		viewModel.getAccountVerificationLiveData().observe(this, data -> {
			hideLoadingDialog();
			Pair<Integer, String> pair = data.getFirst();
			int processCode = pair.getFirst();
			String processMsg = pair.getSecond();
			
			// These unpacks run before the switch and dereference the nested pairs for every code.
			// The view model therefore has to fill the outer pairs even on errors. Only xiaoUser
			// is null-checked, and only for -10005.
			Student student = data.getSecond().getFirst().getFirst();
			String phone = data.getSecond().getFirst().getSecond();
			XiaoUser xiaoUser = data.getSecond().getSecond().getFirst();
			String token = data.getSecond().getSecond().getSecond();
			
			switch (processCode) {
				case 0:
					finishWithResult(FinishAnimType.BOTTOM, true);
					break;
				case -10009:
				case -10007:
					Toast.makeText(LoginActivity.this, processMsg, Toast.LENGTH_SHORT).show();
					break;
				case -10003:
					XToast.show(this, getString(R.string.login_can_not_login_and_must_register), null, Toast.LENGTH_LONG, 1);
					break;
				case -10006:
					LoginChooseStudentActivity.startForResult(LoginActivity.this, phone, xiaoUser);
					break;
				case -10008:
					//完善资料
					LoginInfoActivity.startFixForResult(LoginActivity.this, phone, token, student);
					break;
				// -10005 needs xiaoUser for its token. Without it nothing opens, and the user
				// stays on the form.
				case -10005:
					if (xiaoUser != null) {
						LoginInfoActivity.startCreateForResult(LoginActivity.this, phone, xiaoUser.getToken());
					}
					break;
				case -10002:
					//设置密码
					PasswordInputActivity.start(LoginActivity.this, PasswordInputActivity.TYPE_FIRST_SET, phone);
					break;
				case -10004:
				case -10001:
					Toast.makeText(LoginActivity.this, processMsg, Toast.LENGTH_SHORT).show();
					break;
			}
		});
	}
	
	/**
	 * Checks in order: phone present, phone format by CheckUtil, code present. The first failure
	 * shows a toast and stops. Only a full pass hides the keyboard, shows the loading dialog and
	 * starts the request.
	 */
	private void submitVerificationLogin() {
		String phone = this.phoneEdit.getText().toString().trim();
		String code = this.phoneCodeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			return;
		} else if (!CheckUtil.isPhoneNum(phone)) {
			Toast.makeText(LoginActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
			return;
		} else if (TextUtils.isEmpty(code)) {
			Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		clearInputFocus();
		showLoadingDialog();
		viewModel.startVerificationCodeLogin(phone, code);
	}
	
	/**
	 * The account field has to hold a valid phone number. The password is read only after the
	 * phone passes, and trimming it drops leading and trailing spaces before sending.
	 */
	private void submitAccountLogin() {
		String phone = this.accountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			return;
		} else if (!CheckUtil.isPhoneNum(phone)) {
			Toast.makeText(LoginActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
			return;
		} else {
			String pwd = this.passwordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(pwd)) {
				Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
				return;
			}
			clearInputFocus();
			showLoadingDialog();
			viewModel.startAccountLogin(phone, pwd);
		}
	}
	
	/**
	 * Only the trimmed length is checked, so any six characters are sent. The loading view and its
	 * 5-minute timer start before the request.
	 */
	private void submitCodeLogin() {
		String code = this.codeLoginEdit.getText().toString().trim();
		if (code.length() != 6) {
			XToast.show(LoginActivity.this, "请输入6位数字登录码", null);
			return;
		}
		showCodeLoginLoading();
		viewModel.startAuthFlow(code);
	}
	
	/**
	 * The forgot-password screen gets the account field's phone, so the same phone checks as
	 * account login run first.
	 */
	private void openPasswordInput() {
		String phone = this.accountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			return;
		} else if (!CheckUtil.isPhoneNum(phone)) {
			Toast.makeText(LoginActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
			return;
		} else {
			PasswordInputActivity.start(LoginActivity.this, PasswordInputActivity.TYPE_FORGET, phone);
		}
	}
	
	/**
	 * data is null on a first send and carries the human-verification result on a retry. In both
	 * cases it goes into CaptchaParams together with the phone.
	 */
	private void sendPhoneCaptcha(CaptchaAIData data) {
		final String phone = LoginActivity.this.phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			return;
		} else if (!CheckUtil.isPhoneNum(phone)) {
			Toast.makeText(LoginActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
			return;
		} else {
			CaptchaParams params = new CaptchaParams(phone, data);
			addRetrofitSubscriber(KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService()
					.getAuthApi().sendCaptcha(params), new BaseSubscriber<EmptyEntity>() {
				@Override
				public void onSuccess(EmptyEntity emptyEntity) {
					// The send time is stored per phone so that a later frequency-limit reply can
					// work out how much of the 60-second lock has passed.
					CaptchaPreferences.setTime(LoginActivity.this, phone, System.currentTimeMillis());
					startCountDown(60000, 0);
					XToast.show(LoginActivity.this, R.string.login_captcha_send_success, null, Toast.LENGTH_LONG, 1);
				}
				
				@Override
				public void onFailed(int code, String msg, String rawResponse, boolean isSilentError) {
					// The fallback for current is the time elapsed since the stored send time. For
					// example, a send 20000 ms ago gives current 20000, and the countdown resumes
					// at 40000 ms.
					if (code == 11010001) {
						XToast.show(LoginActivity.this, R.string.login_captcha_frequency_limit, null, Toast.LENGTH_LONG, 1);
						long current=System.currentTimeMillis()-CaptchaPreferences.getTime(LoginActivity.this, phone);
						try {
							// The server's remainTime, in seconds, wins when the body has it. For
							// example, remainTime 42.5 gives current = 60000 - 42500 = 17500, so
							// the countdown resumes at 42500 ms. A body without the field keeps
							// the fallback.
							JSONObject json = new JSONObject(rawResponse);
							if (json.has("remainTime")) {
								current = 60000 - (int) (json.optDouble("remainTime", 0) * 1000);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// The clamp turns a negative value into 0. For example, a remainTime of 70
						// gives 60000 - 70000 = -10000, which becomes 0, so a full 60-second
						// countdown starts. A value of 60000 or more unlocks the button at once.
						current=Math.max(0,current);
						if (current >= 60000) {
							sendCodeButton.setClickable(true);
							sendCodeButton.setText("发送验证码");
						} else {
							startCountDown(60000 - current, 0);
						}
						return;
					} else if (code == 11010017) {
						XToast.show(LoginActivity.this, R.string.login_captcha_over_five_time, null, Toast.LENGTH_LONG, 1);
						sendCodeButton.setClickable(true);
						sendCodeButton.setText("发送验证码");
						return;
					} else if (code == 11010019) {
						HumanVerificationActivity.start(LoginActivity.this);
						return;
					}
					// Silent errors skip the toast but still unlock the button, so a failed send
					// never leaves it locked.
					if (!isSilentError) {
						XToast.show(LoginActivity.this, msg, null, Toast.LENGTH_LONG, 1);
					}
					sendCodeButton.setClickable(true);
					sendCodeButton.setText("发送验证码");
				}
			}));
		}
	}
	
	/**
	 * Called before leaving the form, on taps on the root view and in finish, so the keyboard
	 * never outlives the screen.
	 */
	private void clearInputFocus() {
		KeyBoardUtil.hideKeyboard(LoginActivity.this);
		accountEdit.clearFocus();
		phoneEdit.clearFocus();
		passwordEdit.clearFocus();
		phoneCodeEdit.clearFocus();
	}
	
	/**
	 * Undoes showCodeLoginLoading. It cancels pending view-model requests and the timer, brings
	 * the form back and shows the timeout banner in place of the mode title. It runs when the
	 * 5-minute wait ends or the code login returns no response.
	 */
	private void resetLoginView() {
		viewModel.removeAllRetrofitSubscriber();
		stopTimeCountDown();
		loadingTimeOutView.setVisibility(View.VISIBLE);
		loginTypeText.setVisibility(View.GONE);
		codeLoginLayout.setVisibility(View.VISIBLE);
		loginButton.setVisibility(View.VISIBLE);
		findViewById(R.id.textView7).setVisibility(View.VISIBLE);
		findViewById(R.id.textView6).setVisibility(View.VISIBLE);
		findViewById(R.id.textView8).setVisibility(View.VISIBLE);
		findViewById(R.id.login_choose_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.agreement_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Called from onCreate after super.onCreate. It writes into phoneEdit and accountEdit, so both
	 * must already be bound by then.
	 */
	private void fillLastLoginPhone() {
		String lastPhone = LoginPreferences.getLastLoginPhone(this);
		if (!TextUtils.isEmpty(lastPhone)) {
			this.phoneEdit.setText(lastPhone);
			this.accountEdit.setText(lastPhone);
		}
	}
	
	/**
	 * RESULT_OK comes from the account state, not from how the screen was closed, so backing out
	 * after a finished login still reports success. BOTTOM slides out downward, NONE removes the
	 * exit animation, and any other type keeps the default.
	 */
	private void finishWithAnim(FinishAnimType type) {
		if (AccountManager.getInstance().hasUserLogined()) {
			setResult(Activity.RESULT_OK);
		}
		finish();
		if (FinishAnimType.BOTTOM == type) {
			overridePendingTransition(0, R.anim.login_slide_out_bottom);
		} else if (FinishAnimType.NONE == type) {
			overridePendingTransition(0, 0);
		}
	}
	
	/**
	 * Unlike finishWithAnim, the result here depends only on isSuccess. With false, no result is
	 * set.
	 */
	private void finishWithResult(FinishAnimType type, boolean isSuccess) {
		if (isSuccess){
			Intent intent = new Intent();
			setResult(Activity.RESULT_OK, intent);
		}
		finish();
		if (FinishAnimType.BOTTOM == type) {
			overridePendingTransition(0, R.anim.login_slide_out_bottom);
		} else if (FinishAnimType.NONE == type) {
			overridePendingTransition(0, 0);
		}
	}
	
	/**
	 * Adds 24 dp to the base class's gap between the button and the keyboard.
	 */
	@Override
	protected int getBtnAndKeyboardSpace() {
		return super.getBtnAndKeyboardSpace() + ViewUtil.dp2px(this, 24);
	}
	
	@Override
	protected void registerRxBus() {
		super.registerRxBus();
	}
	
	/**
	 * The close extra is checked first and ends the screen. Otherwise a non-empty back_login_phone
	 * fills both phone fields.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		boolean isLoginClose = intent.getBooleanExtra("is_login_close", false);
		if (isLoginClose) {
			finishWithAnim(FinishAnimType.BOTTOM);
			return;
		}
		String backLoginPhone = intent.getStringExtra("back_login_phone");
		if (!TextUtils.isEmpty(backLoginPhone)) {
			this.accountEdit.setText(backLoginPhone);
			this.phoneEdit.setText(backLoginPhone);
		}
	}
	
	/**
	 * An OK result from the password, captcha, phone, profile, student-choice or register-tips
	 * screens closes this screen without animation. finishWithAnim then reports RESULT_OK only if
	 * a user is logged in.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (RequestCode.CODE_INPUT_PASSWORD == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				finishWithAnim(FinishAnimType.NONE);
			}
		} else if (RequestCode.CODE_INPUT_CAPTCHA == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				finishWithAnim(FinishAnimType.NONE);
			}
		} else if (RequestCode.CODE_INPUT_PHONE == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				finishWithAnim(FinishAnimType.NONE);
			}
		} else if (RequestCode.CODE_LOGIN_INFO == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				TrackLog.e("city", "微信登录创建学员或者完善资料返回");
				finishWithAnim(FinishAnimType.NONE);
			}
		} else if (RequestCode.CODE_LOGIN_CHOOSE_STUDENT == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				finishWithAnim(FinishAnimType.NONE);
			}
		} else if (RequestCode.CODE_REGISTER_TIPS == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				finishWithAnim(FinishAnimType.NONE);
			}
		} else if (RequestCode.CODE_HUMANVERIFICATION == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				// Human verification returns its payload as JSON in the "data" extra. Gson parses
				// it, and sendPhoneCaptcha retries the captcha request with it.
				String captchaString = data.getStringExtra("data");
				CaptchaAIData aiData = new Gson().fromJson(captchaString, CaptchaAIData.class);
				KLog.d(getStatisticTag(), "captchaString=" + captchaString);
				sendPhoneCaptcha(aiData);
			}
		}
	}
	
	/**
	 * Only a context that is neither an Activity nor a Service gets FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void start(Context context, String from) {
		Intent intent = new Intent(context, LoginActivity.class);
		if (!(context instanceof Activity) && !(context instanceof Service)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
	
	/**
	 * The back_login_phone extra is read in onNewIntent, as is the is_login_close extra set by
	 * startForCloseLogin.
	 */
	public static void startForBackLogin(Context context, String backLoginPhone) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("back_login_phone", backLoginPhone);
		context.startActivity(intent);
	}
	
	public static void startForCloseLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("is_login_close", true);
		context.startActivity(intent);
	}
	
	/**
	 * Every exit path shown here ends in finish, so the timer is cancelled and the keyboard hidden
	 * before the screen closes.
	 */
	@Override
	public void finish() {
		stopTimeCountDown();
		clearInputFocus();
		super.finish();
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fillLastLoginPhone();
	}
	
	/**
	 * The RecheckKHLXCommandEvent is posted on every destroy, whether or not the login succeeded.
	 */
	@Override
	protected void onDestroy() {
		RxBus.getInstance().post(new RxEvents.RecheckKHLXCommandEvent());
		super.onDestroy();
	}
	
	//region 验证码登录流程
	private CountDownTimer countDownTimer;
	private ImageView loadingGifView;
	private TextView loadingTimeText;
	private View loadingLayout;
	
	/**
	 * Hides the whole form and shows the loading animation. It then starts a type-1 countdown of
	 * 1000 * 60 * 5 = 300000 ms, whose end calls resetLoginView.
	 */
	private void showCodeLoginLoading() {
		loginTypeText.setVisibility(View.GONE);
		codeLoginLayout.setVisibility(View.GONE);
		loginButton.setVisibility(View.GONE);
		findViewById(R.id.textView7).setVisibility(View.GONE);
		findViewById(R.id.textView6).setVisibility(View.GONE);
		findViewById(R.id.textView8).setVisibility(View.GONE);
		findViewById(R.id.login_choose_layout).setVisibility(View.GONE);
		findViewById(R.id.agreement_layout).setVisibility(View.GONE);
		findViewById(R.id.iv_close).setVisibility(View.GONE);
		loadingTimeOutView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		
		int imgId = R.mipmap.code_login_loaing;
		GlideLoader.get(getApplicationContext()).displayImage(getApplicationContext(), imgId, loadingGifView, GlideLoader.DEFAULT_OPTIONS_GIF);
		startCountDown(1000 * 60 * 5, 1);
	}
	
	/**
	 * One timer serves both uses: type 0 drives the send-code button and type 1 drives the
	 * code-login loading text. Starting either one cancels whichever is running, so a send-code
	 * countdown would end a pending 5-minute login wait, and a login wait that cancels a send-code
	 * countdown re-enables the send button.
	 */
	private void startCountDown(long total, int type) {
		// If any timer is running when a type-1 countdown starts, the send button is unlocked
		// because its countdown is about to be cancelled. This also runs when the running timer is
		// itself type 1.
		if (type == 1 && countDownTimer != null) {
			sendCodeButton.setClickable(true);
			sendCodeButton.setText("发送验证码");
		}
		stopTimeCountDown();
		// Ticks every 1000 ms, and the shown seconds truncate. For example, 42500 ms left shows
		// "42s".
		countDownTimer = new CountDownTimer(total, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (type == 0) {
					sendCodeButton.setClickable(false);
					sendCodeButton.setText((millisUntilFinished / 1000) + "s");
				} else if (type == 1) {
					loadingTimeText.setText("请求登录中…\n请稍等！(" + millisUntilFinished / 1000 + "S)");
				}
			}
			
			@Override
			public void onFinish() {
				if (type == 0) {
					sendCodeButton.setClickable(true);
					sendCodeButton.setText("发送验证码");
					// Clearing the reference means a later type-1 start does not treat this
					// finished send-code timer as still running.
					stopTimeCountDown();
				} else if (type == 1) {
					resetLoginView();
				}
			}
		};
		countDownTimer.start();
	}
	
	/**
	 * Does nothing when no timer is held. Otherwise it cancels the timer and drops the reference,
	 * so countDownTimer is non-null only while a timer may still tick.
	 */
	public void stopTimeCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
}
