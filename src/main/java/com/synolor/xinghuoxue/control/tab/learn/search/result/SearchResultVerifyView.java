/*
 * Overlay that lets the user prove a searched phone number is theirs by entering it with an SMS
 * captcha. show() stores the search result and chosen entry, fills the phone field and
 * re-validates. Every later text change in either field reruns refreshState, which compares the
 * MD5 of the typed number with the result's encrypted list and sets the captcha-send and confirm
 * buttons from that. captchaListener sends the captcha request, attaching any stored AI-check
 * data, and drives the countdown from the reply. Confirm hands the phone and captcha to the
 * hosting SearchResultActivity, so the context must be that activity and a CommonActivity.
 */
package com.synolor.xinghuoxue.control.tab.learn.search.result;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.HumanVerificationActivity;
import com.synolor.common.network.bean.request.auth.CaptchaParams;
import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.user.CaptchaAIData;
import com.synolor.common.network.bean.response.user.search.SearchPhoneBean;
import com.synolor.common.network.bean.response.user.search.SearchResultBean;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.sharedPreferences.login.CaptchaPreferences;
import com.synolor.common.statistics.GrowingIOSdk;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.input.search.InputSearchCaptchaEditLayout;
import com.synolor.common.widget.input.search.InputSearchPhoneEditLayout;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.util.MD5Util;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：搜索结果界面中的验证手机View
 */
public class SearchResultVerifyView extends FrameLayout {
    /**
     * Set by show and read by matchesEncryptList for the list of hashed numbers that count as a
     * match.
     */
    private SearchResultBean resultBean;
    private SearchPhoneBean phoneBean;// 手机的Bean

    private View whiteContentLayout;
    private TextView errorTipsTv;
    private InputSearchPhoneEditLayout phoneEditLayout;
    private InputSearchCaptchaEditLayout captchaEditLayout;
    private TextView sureTv;
    private ImageView closeIv;

    /**
     * Shared by the close icon and the confirm text; the view that was clicked is told apart by
     * identity.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(getClass(), v);
            if (v == closeIv) {
                onCloseClick();
            } else if (v == sureTv) {
                GrowingIOSdk.sendEvent("Confirm_verificationcode_Button_Click");
                onSureClick();
            }
        }
    };

    /**
     * Captured when a send starts, so the success and failure callbacks store and read the send
     * time under the number actually sent, even if the field changes meanwhile.
     */
    private String phoneNum;
    /**
     * Set by sendCaptchaAfterAIVerify and included in the next request. Both callbacks clear it,
     * so one AI check is used for only one send.
     */
    private CaptchaAIData aiData;

    public SearchResultVerifyView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public SearchResultVerifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SearchResultVerifyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * check always returns true, so whether sending is allowed rests on the setPhoneOk state that
     * refreshState pushes to the captcha layout.
     */
    private InputSearchCaptchaEditLayout.SendCaptchaListener captchaListener = new InputSearchCaptchaEditLayout.SendCaptchaListener() {
        @Override
        public boolean check() {
            // SearchResultVerifyView的情况，允许点击“发送验证码”
            return true;
        }

        @Override
        public void send(boolean reSend) {
            phoneNum = phoneEditLayout.getPhoneNum();

            CaptchaParams params = new CaptchaParams(phoneNum, aiData);
            BaseSubscriber<EmptyEntity> subscriber = new BaseSubscriber<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity entity) {
                    aiData = null;
                    // The send time is saved per number; the frequency-limit branch below falls
                    // back to it to work out how much of the 60-second wait has passed.
                    CaptchaPreferences.setTime(getContext(), phoneNum, System.currentTimeMillis());
                    XToast.show(getContext(), R.string.login_captcha_send_success, null, Toast.LENGTH_LONG, 1);
                    captchaEditLayout.afterSendCaptcha(true);
                }

                @Override
                public void onFailed(int code, String errorMessage, String fullErrorMessage, boolean error) {
                    aiData = null;

                    // Frequency-limit branch. The countdown resumes where the server says it is
                    // rather than resetting the button, and the return skips the generic reset at
                    // the end.
                    if (code == 11010001) {
                        XToast.show(getContext(), R.string.login_captcha_frequency_limit, null, Toast.LENGTH_LONG, 1);

                        // 用来计算已倒计时了多长时间
                        long timeDiffer = System.currentTimeMillis() - CaptchaPreferences.getTime(getContext(), phoneNum);
                        try {
                            // A missing remainTime gives 0. Example: remainTime 42.5 gives
                            // timeDiffer = 60000 - 42500 = 17500, so the countdown resumes at
                            // 42500 ms. Unparseable JSON keeps the locally stored elapsed time
                            // instead.
                            double remainTimeSecond = new JSONObject(fullErrorMessage).optDouble("remainTime", 0);
                            timeDiffer = 60000 - (int) (remainTimeSecond * 1000);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The clamp keeps a negative elapsed time from making a countdown longer
                        // than 60 s. Elapsed time of 60000 ms or more re-enables sending at once.
                        timeDiffer = Math.max(0, timeDiffer);
                        if (timeDiffer >= 60000L) {
                            captchaEditLayout.afterSendCaptcha(false);
                        } else {
                            captchaEditLayout.setTimerCountDown(60000L - timeDiffer);
                        }

                        return;
                    } else if (code == 11010017) {
                        // This code resets the send button with no countdown after the toast.
                        XToast.show(getContext(), R.string.login_captcha_over_five_time, null, Toast.LENGTH_LONG, 1);
                        captchaEditLayout.afterSendCaptcha(false);
                        return;
                    } else if (code == 11010019) {
                        // Opens the human-verification screen and returns without resetting the
                        // send button or showing a toast.
                        HumanVerificationActivity.start(getContext());
                        return;
                    }

                    // When error is true the message is not toasted here; in every case that
                    // reaches this line the send button is reset.
                    if (!error) XToast.show(getContext(), errorMessage, null, Toast.LENGTH_LONG, 1);
                    captchaEditLayout.afterSendCaptcha(false);
                }
            };

            // The request is registered with the hosting activity's subscriber list; the cast
            // fails if this view is hosted elsewhere.
            CommonActivity activity = (CommonActivity) getContext();
            activity.addRetrofitSubscriber(
                    KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().sendCaptcha(params), subscriber)
            );
        }
    };

    /**
     * Despite the name, only the bottom margin of the white content area is set. Its layout params
     * must be ConstraintLayout ones for the cast to hold.
     */
    public void marginVertical(int marginValue) {
        int bottomMargin = marginValue;
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) whiteContentLayout.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        whiteContentLayout.setLayoutParams(lp);
    }

    /**
     * Decides in order: empty number hides the tip, the logged-in account's own number is
     * rejected, a hash match is accepted, and anything else shows the not-a-purchase-number tip.
     * Only the match case lets the captcha layout send.
     */
    private void refreshState() {
        String phoneNumber = phoneEditLayout.getPhoneNum();
        String captcha = captchaEditLayout.getCaptcha();
        boolean phoneMatches = matchesEncryptList(phoneNumber);

        if (TextUtils.isEmpty(phoneNumber)) {
            errorTipsTv.setVisibility(View.INVISIBLE);
            errorTipsTv.setText(null);
            captchaEditLayout.setPhoneOk(false);
        } else if (AccountManager.getInstance().hasUserLogined() && AccountManager.getInstance().getLoginPhone().equals(phoneNumber)) {
            errorTipsTv.setVisibility(View.VISIBLE);
            errorTipsTv.setText("您填写的手机号码是当前登录手机号码，无法进行验证");
            captchaEditLayout.setPhoneOk(false);
        } else if (phoneMatches) {
            errorTipsTv.setVisibility(View.INVISIBLE);
            errorTipsTv.setText(null);
            captchaEditLayout.setPhoneOk(true);
        } else {
            errorTipsTv.setVisibility(View.VISIBLE);
            errorTipsTv.setText("您填写的号码非购课手机号，请联系学习中心老师解决");
            captchaEditLayout.setPhoneOk(false);
        }

        // Confirm needs both fields filled and a hash match. Example: a matching number with an
        // empty captcha keeps it disabled.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(captcha)) {
            sureTv.setEnabled(false);
        } else {
            if (phoneMatches) sureTv.setEnabled(true);
            else sureTv.setEnabled(false);
        }
    }


    /**
     * 点击了关闭按钮
     */
    private void onCloseClick() {
        hide();
    }

    /**
     * 点击了确认按钮
     */
    private void onSureClick() {
        // The typed values are read at click time, so edits made after the captcha was sent are
        // what get submitted.
        String phone = phoneEditLayout.getPhoneNum();
        String captcha = captchaEditLayout.getCaptcha();
        ((SearchResultActivity) getContext()).bind(phone, captcha);
    }


    /// 下面是View相关


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated with this view as root, so the layout's children become direct children and
        // findViewById below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.user_search_view_result_verify, this);
        whiteContentLayout = findViewById(R.id.mWhiteContentLayout);
        errorTipsTv = findViewById(R.id.mErrorTipsTv);
        phoneEditLayout = findViewById(R.id.mInputSearchPhoneEditLayout);
        captchaEditLayout = findViewById(R.id.mInputSearchCaptchaEditLayout);
        sureTv = findViewById(R.id.mSureTv);
        closeIv = findViewById(R.id.mCloseIv);

        // Listeners are attached only after every field above is looked up, since they reference
        // those views.
        bindListeners();
    }

    /**
     * 判断是否匹配成功
     */
    private boolean matchesEncryptList(String phone) {
        // An empty number returns false before hashing or touching resultBean.
        if (TextUtils.isEmpty(phone)) return false;
        // The raw typed string is hashed, and the comparison ignores case so upper- or lower-case
        // hex in the list both match.
        String md5 = MD5Util.encode(phone);
        String[] encryptList = resultBean.getEncryptList();
        for (String s : encryptList) {
            if (md5.equalsIgnoreCase(s)) return true;
        }
        return false;
    }

    private void bindListeners() {
        // Setting even a null click listener makes the overlay clickable, so taps on its
        // background are consumed instead of reaching views beneath.
        setOnClickListener(null);
        // Any touch hides the keyboard; returning false lets normal touch handling continue.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FTAutoTrack.trackViewOnTouch(v, event);
                hideKeyBoard();
                return false;
            }
        });

        closeIv.setOnClickListener(clickListener);
        sureTv.setOnClickListener(clickListener);

        // Both fields rerun the same refreshState after each edit, so button states always reflect
        // the current pair of values.
        phoneEditLayout.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshState();
            }
        });
        captchaEditLayout.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshState();
            }
        });
        captchaEditLayout.setSendCaptchaListener(captchaListener);

        // The keyboard's Next action moves focus to the captcha field; other actions fall through
        // to default handling.
        phoneEditLayout.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    captchaEditLayout.requestEditFocus();
                    return true;
                }
                return false;
            }
        });
    }

    /// 公共方法

    /**
     * 收起
     */
    public void hide() {
        // Stopping the countdown here means the next show starts without a running timer.
        hideKeyBoard();
        setVisibility(GONE);
        captchaEditLayout.stopTimeCountDown();
    }

    /**
     * AI验证通过后发送验证码
     */
    public void sendCaptchaAfterAIVerify(CaptchaAIData aiData) {
        // aiData is stored before triggering the send, so captchaListener.send attaches it to the
        // request.
        this.aiData = aiData;
        this.captchaEditLayout.sendCaptcha(false);
    }

    /**
     * 是否正在展示
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 展示
     */
    public void show(SearchResultBean resultBean, SearchPhoneBean phoneBean) {
        // resultBean must be set before refreshState runs, because matchesEncryptList reads its
        // list.
        this.resultBean = resultBean;
        this.phoneBean = phoneBean;
        setVisibility(VISIBLE);

        phoneEditLayout.setData(this.phoneBean.getPhone());
        // The captcha field is cleared on each show so a code from an earlier number is not
        // carried over.
        captchaEditLayout.resetEditText();
        refreshState();
    }

    public InputSearchCaptchaEditLayout getInputSearchCaptchaEditLayout() {
        return captchaEditLayout;
    }

    public TextView getSureTv() {
        return sureTv;
    }

    /**
     * Lets the host report a send result directly to the captcha layout.
     */
    public void afterSendCaptcha(boolean success) {
        captchaEditLayout.afterSendCaptcha(success);
    }

    public void hideKeyBoard() {
        KeyBoardUtil.hideKeyboard((Activity) getContext());
    }

}
