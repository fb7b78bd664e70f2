/*
 * Lists the phone numbers from an earlier search and leads the user through verifying one number
 * and binding its students to the logged-in account. Tapping a row opens the verify panel. bind,
 * given a phone and captcha, fetches that phone's students and opens the selection panel, and that
 * panel's listener adds the relations. If any student is bound, three requests run in order (set
 * current student, fetch its info, fetch its config), and then the account logs in again with the
 * new token. A layout listener keeps the verify panel above the keyboard.
 */
package com.synolor.xinghuoxue.control.tab.learn.search.result;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.Gson;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.base.LoginLoadingBaseActivity;
import com.synolor.common.biz.user.view.login.bind.BindStudentFailDialog;
import com.synolor.common.biz.user.view.login.bind.BindStudentSelectView;
import com.synolor.common.network.bean.request.auth.RelationStudentParams;
import com.synolor.common.network.bean.request.auth.SetStudentParams;
import com.synolor.common.network.bean.response.user.CaptchaAIData;
import com.synolor.common.network.bean.response.user.RelationStudentResultData;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.bean.response.user.search.SearchPhoneBean;
import com.synolor.common.network.bean.response.user.search.SearchResultBean;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.SystemUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.search.PhoneBindSuccessDialog;

import java.util.ArrayList;

/**
 * 展示搜索结果
 */
public class SearchResultActivity extends LoginLoadingBaseActivity {
    /**
     * Gap kept between the confirm button and the visible window bottom when the panel is lifted.
     * initData sets it to 32 dp, which is 96 px at density 3.
     */
    int verticalOffsetPx;
    /**
     * Visible window bottom from the last handled layout pass. observeKeyBoard seeds it with
     * display height minus navigation bar, so a first pass at that size counts as no change.
     */
    int lastWindowBottom = 0;

    /**
     * Read from the intent in initData. showPhoneList uses it without a null check, so the
     * activity must be started with this extra, as startForResult does.
     */
    private SearchResultBean searchResultBean;
    /**
     * Students picked in the selection panel. The bind listener stores them before the relation
     * request so that setCurrentStudent5 can match the studying one by id.
     */
    private ArrayList<Student> selectedStudents;

    View rootView;
    private LImageRImageTitle titleBar;
    private TextView topTips1View;
    private TextView topTips2View;
    private ListView phoneListView;
    SearchResultVerifyView verifyView;
    BindStudentSelectView studentSelectView;

    /**
     * Finishes without setting a result, so the caller receives Android's default cancelled
     * result.
     */
    private void onBackClicked() {
        finishWithAnim(FinishAnimType.NORMAL, false);
    }

    private SearchResultAdapter phoneAdapter;
    /**
     * Kept so onDestroy can remove this same instance. It stays null when onCreate returns early.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    /**
     * Every click is reported to tracking first. Only the title bar's left image then leads back.
     */
    private OnSingleClickListener leftClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(this.getClass(),view);
            if (view == titleBar.getLeftImageView()) {
                onBackClicked();
            }
        }
    };

    /**
     * Opens the verify panel with the whole search result and the tapped phone.
     */
    private SearchResultAdapter.OnItemBtnClickListener itemClickListener = new SearchResultAdapter.OnItemBtnClickListener() {
        @Override
        public void onItemClick(SearchPhoneBean phoneBean) {
            verifyView.show(searchResultBean, phoneBean);
        }
    };
    /**
     * Called by the selection panel with the phone, the chosen students and their ids. The loading
     * dialog stays up on success because setCurrentStudent5 continues the request chain.
     */
    private BindStudentSelectView.OnBindListener bindListener = new BindStudentSelectView.OnBindListener() {
        @Override
        public void bind(final String phone, ArrayList<Student> selectedStudents, ArrayList<String> selectedStudentIds) {
            SearchResultActivity.this.selectedStudents = selectedStudents;

            showLoadingDialog();
            // Like every request in this class, the subscriber is stored in the inherited field
            // and registered with addRetrofitSubscriber.
            mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().addRelationStudent(AccountManager.getInstance().getLoginToken(),
                    new RelationStudentParams(selectedStudentIds, phone)), new BaseSubscriber<RelationStudentResultData>() {
                @Override
                public void onSuccess(RelationStudentResultData data) {
                    handleBindResult(data);
                }

                @Override
                public void onFailed(int errorCode, String errorMessage, String errorData, boolean showToast) {
                    hideLoadingDialog();
                    // A long toast is shown only when showToast is false.
                    if (!showToast) {
                        XToast.show(SearchResultActivity.this, errorMessage, null, Toast.LENGTH_LONG, 1);
                    }
                }

                private void handleBindResult(RelationStudentResultData data) {
                    // A non-empty success list moves on to choosing the current student. An empty
                    // one ends the flow with the fail dialog, and in that case the activity does
                    // not finish.
                    if (!SystemUtil.isEmpty(data.getSuccessList())) {
                        setCurrentStudent5(data, phone);
                    } else {
                        hideLoadingDialog();

                        // 隐藏选择窗口
                        studentSelectView.hide();

                        showBindFailDialog(data, phone);
                    }
                }
            });
            addRetrofitSubscriber(mBtnBaseSubscriber);
        }
    };

    /**
     * The bean travels under the same key that initData reads. The caller later gets
     * CODE_SEARCH_RESULT, with RESULT_OK only after at least one student was bound.
     */
    public static void startForResult(Activity activity, SearchResultBean searchResultBean) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("searchResultBean", searchResultBean);
        activity.startActivityForResult(intent, RequestCode.CODE_SEARCH_RESULT);
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    protected Integer getStatusBarColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a logged-in user, the phone list and keyboard observer are skipped, so
        // globalLayoutListener stays null.
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }

        showPhoneList();

        observeKeyBoard();
    }

    /**
     * The sign gives the direction. A positive value animates the margin from 0 up to it; a
     * non-positive one animates from its absolute value down to 0. For example, -696 runs from 696
     * to 0 over 150 ms. The isAlive guard matters because calls arrive 150 ms after a layout pass,
     * by which time the activity may be gone.
     */
    void animateVerifyMargin(int keyboardHeight) {
        if (!isAlive()) {
            return;
        }

        int startValue = 0;
        int endValue = 0;
        if (keyboardHeight <= 0) {
            endValue = 0;
            startValue = -keyboardHeight;
        } else {
            startValue = 0;
            endValue = keyboardHeight;
        }

        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        // marginVertical receives each intermediate value, so the panel moves smoothly rather than
        // jumping.
        animator.addUpdateListener(animation -> verifyView.marginVertical((int) animation.getAnimatedValue()));
        animator.setDuration(150);
        animator.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_search_activity_result;
    }

    @Override
    protected void initializeViews() {
        rootView = findViewById(R.id.mActivityRootView);
        titleBar = findViewById(R.id.mLImageRImageTitle);
        topTips1View = findViewById(R.id.mTopTips1Tv);
        topTips2View = findViewById(R.id.mTopTips2Tv);
        phoneListView = findViewById(R.id.mPhoneLv);
        verifyView = findViewById(R.id.mSearchResultVerifyView);
        studentSelectView = findViewById(R.id.mBindStudentSelectView);

        // The content fills the status bar (isContentFillStatusbar returns true), so the title bar
        // is pushed down by the status bar height.
        int statusHeight = DisplayUtil.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams titleBarParams = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
        titleBarParams.topMargin = statusHeight;
        titleBar.setLayoutParams(titleBarParams);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        searchResultBean = getIntent().getParcelableExtra("searchResultBean");

        verticalOffsetPx = DisplayUtil.dp2px(this, 32);
    }

    @Override
    protected String getStatisticTag() {
        return "SearchResultActivity";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RequestCode.CODE_HUMANVERIFICATION == requestCode) {
            // 收到AI验证返回结果之后再真正发送验证码
            if (Activity.RESULT_OK == resultCode && data != null) {
                if (verifyView.isShowing()) {
                    String captchaString = data.getStringExtra("data");
                    CaptchaAIData captchaAIData = new Gson().fromJson(captchaString, CaptchaAIData.class);
                    KLog.d(getStatisticTag(), "captchaString=" + captchaString);

                    verifyView.sendCaptchaAfterAIVerify(captchaAIData);
                }
            } else {
                // This branch handles cancelled results and OK results without data.
                if (verifyView.isShowing()) {
                    // 激活验证码发送按钮
                    verifyView.afterSendCaptcha(false);
                }
            }
        }
    }

    @Override
    protected void setViewListeners() {
        titleBar.getLeftImageView().setOnClickListener(leftClickListener);
    }

    @Override
    public void onBackPressed() {
        // Each press closes one layer: the verify panel first, then the selection panel. Only when
        // neither is showing does the activity finish.
        if (verifyView != null && verifyView.isShowing()) {
            verifyView.hide();
            return;
        }

        if (studentSelectView != null && studentSelectView.isShowing()) {
            studentSelectView.hide();
            return;
        }

        onBackClicked();
    }

    /**
     * The keyboard is hidden first, which also lets the layout listener lower the verify panel.
     */
    public void bind(String phone, String captcha) {
        verifyView.hideKeyBoard();

        showLoadingDialog();
        mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().getRelationStudentList(AccountManager.getInstance().getLoginToken(), phone, captcha), new BaseSubscriber<ArrayList<Student>>() {
            @Override
            public void onSuccess(ArrayList<Student> students) {
                handleRelationStudentList(students);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage, String errorData, boolean showToast) {
                hideLoadingDialog();

                // Four specific codes are shown as inline errors under the captcha field, each
                // with its own string. Any other code falls back to a long toast, shown only when
                // showToast is false.
                if (errorCode == 11010009) {
                    verifyView.getInputSearchCaptchaEditLayout().showError(getString(R.string.login_phone_num_tips_wrong), true);
                } else if (errorCode == 11050009) {
                    verifyView.getInputSearchCaptchaEditLayout().showError(getString(R.string.login_bind_tips_not_register), true);
                } else if (errorCode == 11050010) {
                    verifyView.getInputSearchCaptchaEditLayout().showError(getString(R.string.login_bind_tips_same_phone), true);
                } else if (errorCode == 11050011) {
                    verifyView.getInputSearchCaptchaEditLayout().showError(getString(R.string.login_captcha_tips_wrong), true);
                } else {
                    if (!showToast) {
                        XToast.show(SearchResultActivity.this, errorMessage, null, Toast.LENGTH_LONG, 1);
                    }
                }
            }

            private void handleRelationStudentList(ArrayList<Student> students) {
                hideLoadingDialog();

                // An empty or null list keeps the verify panel open with an inline error instead
                // of opening the selection panel.
                if (SystemUtil.isEmpty(students)) {
                    // 提示无课程信息
                    verifyView.getInputSearchCaptchaEditLayout().showError(getString(R.string.login_bind_tips_no_curriculum), true);
                } else {
                    verifyView.hide();

                    // 显示学生列表弹框
                    studentSelectView.show(SearchResultActivity.this, phone, students, bindListener);
                }
            }
        });
        addRetrofitSubscriber(mBtnBaseSubscriber);
    }

    /**
     * The login phone is read before userLogout so it can be passed to userLogin together with the
     * new token, the student and the config, which is null if the config request failed. A
     * non-empty fail list leads to the fail dialog. On this path the success list is non-empty, so
     * that dialog still finishes with RESULT_OK.
     */
    void onStudentLoggedIn(RelationStudentResultData data, Student student, Token token, StudentConfig studentConfig, String phone) {
        String loginPhone = AccountManager.getInstance().getLoginPhone();
        AccountManager.userLogout(false);
        AccountManager.userLogin(loginPhone, token.getToken(), student, studentConfig);

        hideLoadingDialog();

        // 隐藏选择窗口
        studentSelectView.hide();

        if (SystemUtil.isEmpty(data.getFailList())) {
            showBindSuccessDialog();
        } else {
            showBindFailDialog(data, phone);
        }
    }

    /**
     * overridePendingTransition after finish sets the exit animation: BOTTOM slides out downward,
     * NONE shows no animation, and NORMAL keeps the default.
     */
    private void finishWithAnim(FinishAnimType animType, boolean setResultOk) {
        if (setResultOk) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
        if (FinishAnimType.BOTTOM == animType) {
            overridePendingTransition(0, com.synolor.common.R.anim.login_slide_out_bottom);
            return;
        }
        if (FinishAnimType.NONE == animType) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * First link of the chain. It carries the bind result and the phone down to onStudentLoggedIn,
     * and uses the returned token to request the current student's info.
     */
    private class SetStudentSubscriber extends BaseSubscriber<Token> {
        final SearchResultActivity activity;
        final RelationStudentResultData data;
        final String phone;

        private SetStudentSubscriber(SearchResultActivity activity, RelationStudentResultData data, String phone) {
            this.activity = activity;
            this.data = data;
            this.phone = phone;
        }

        @Override
        public void onSuccess(Token token) {
            mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getNewXiaoHttpsService().getStudentApi().getCurrentStudentInfo(token.getToken()), new StudentInfoSubscriber(this, token));

            addRetrofitSubscriber(mBtnBaseSubscriber);
        }

        @Override
        public void onFailed(int errorCode, String errorMessage, String errorData, boolean showToast) {
            // Any failure in the chain ends it the same way: hide the loading dialog, optionally
            // toast, and close the selection panel. The activity stays open.
            hideLoadingDialog();

            if (!showToast) {
                XToast.show(SearchResultActivity.this, errorMessage, null, Toast.LENGTH_LONG, 1);
            }

            // 隐藏选择窗口
            studentSelectView.hide();
        }
    }

    /**
     * Second link. It passes the token and the fetched student on to the config request, which
     * uses subscriberNew and a BaseNewSubscriber.
     */
    private class StudentInfoSubscriber extends BaseSubscriber<Student> {
        final SetStudentSubscriber setStudentSubscriber;
        final Token token;

        private StudentInfoSubscriber(SetStudentSubscriber setStudentSubscriber, Token token) {
            this.setStudentSubscriber = setStudentSubscriber;
            this.token = token;
        }

        @Override
        public void onSuccess(Student student) {
            // 获取学生配置
            SearchResultActivity.this.mBtnBaseSubscriber = KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getConfigApi().getStudentConfig(token.getToken()), new StudentConfigSubscriber(this, student));
            addRetrofitSubscriber(SearchResultActivity.this.mBtnBaseSubscriber);
        }

        @Override
        public void onFailed(int errorCode, String errorMessage, String errorData, boolean showToast) {
            hideLoadingDialog();

            if (!showToast) {
                XToast.show(SearchResultActivity.this, errorMessage, null, Toast.LENGTH_LONG, 1);
            }

            // 隐藏选择窗口
            studentSelectView.hide();
        }
    }

    /**
     * Last link. It reaches the activity and the bind data through the stored chain references,
     * and both outcomes end in onStudentLoggedIn.
     */
    private class StudentConfigSubscriber extends BaseNewSubscriber<StudentConfig> {
        final StudentInfoSubscriber studentInfoSubscriber;
        final Student student;

        private StudentConfigSubscriber(StudentInfoSubscriber studentInfoSubscriber, Student student) {
            this.studentInfoSubscriber = studentInfoSubscriber;
            this.student = student;
        }

        @Override
        public void onNewSuccess(StudentConfig studentConfig) {
            studentInfoSubscriber.setStudentSubscriber.activity.onStudentLoggedIn(studentInfoSubscriber.setStudentSubscriber.data, student, studentInfoSubscriber.token, studentConfig, studentInfoSubscriber.setStudentSubscriber.phone);
        }

        @Override
        public void onNewFailed(int errorCode, String errorMessage, StudentConfig studentConfig, boolean showToast) {
            // 获取配置失败时不带配置继续登录
            studentInfoSubscriber.setStudentSubscriber.activity.onStudentLoggedIn(studentInfoSubscriber.setStudentSubscriber.data, student, studentInfoSubscriber.token, null, studentInfoSubscriber.setStudentSubscriber.phone);
        }
    }

    private void setCurrentStudent5(RelationStudentResultData data, String phone) {
        // When exactly one selected student is studying and that student bound, that student is
        // used. Otherwise index 0 of the server's success list is used. The student is matched
        // by id, because selectedStudents and the success list may differ in order and length.
        int studyingSelectedIndex = Student.isOnlyOneStudyingStudent(selectedStudents);
        // Example: success list [id 9, id 7] with id 7 as the single studying selected student
        // gives index 1. If id 7 is missing from the list, or no such student exists, the index
        // stays 0.
        int onlyOneStudyingStudentIndex = 0;
        if (studyingSelectedIndex != -1) {
            String studyingId = String.valueOf(selectedStudents.get(studyingSelectedIndex).getId());
            for (int i = 0; i < data.getSuccessList().size(); i++) {
                if (studyingId.equals(String.valueOf(data.getSuccessList().get(i).getId()))) {
                    onlyOneStudyingStudentIndex = i;
                    break;
                }
            }
        }
        // 仅有一个正在学习的学生时设置该学生，否则默认设置第一个学生
        SetStudentParams params = new SetStudentParams(data.getSuccessList().get(onlyOneStudyingStudentIndex).getId());
        mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().setCurrentStudent(AccountManager.getInstance().getLoginToken(), params), new SetStudentSubscriber(this, data, phone));
        addRetrofitSubscriber(mBtnBaseSubscriber);
    }

    private void showPhoneList() {
        // A single number with isLoginFlag gets the no-course tips, and any other single number
        // gets the verify-this-number tips. An empty list or two or more numbers get the
        // choose-a-number tips.
        if (searchResultBean.getPhoneList().size() == 1 && searchResultBean.getPhoneList().get(0).isLoginFlag()) {
            // 提示无课程
            topTips1View.setText("无课程问题请联系学习中心老师解决：");
            topTips2View.setText("根据您填写的信息，您的报读\n号码即是当前登录号码。");
        } else if (searchResultBean.getPhoneList().size() == 1) {
            topTips1View.setText("请根据查询结果验证该手机号码：");
            topTips2View.setText("根据您填写的信息，您的课程\n可能是用以下手机号码报名。");
        } else {
            topTips1View.setText("请选择报课手机号码完成验证：");
            topTips2View.setText("根据您填写的信息，您的课程\n可能是用以下手机号码报名。");
        }

        phoneAdapter = new SearchResultAdapter(this, searchResultBean.getPhoneList(), itemClickListener);
        phoneListView.setAdapter(phoneAdapter);
    }

    private void showBindSuccessDialog() {
        // If canShowDialog returns false, nothing is shown, and the activity stays open because
        // the finish happens only on dismiss.
        if (!DialogUtil.canShowDialog(this)) {
            return;
        }

        // 绑定成功
        Dialog bindSuccessDialog = new PhoneBindSuccessDialog(this);
        // Dismissing the success dialog finishes with RESULT_OK.
        bindSuccessDialog.setOnDismissListener(DetachDialogDismissListener.wrap(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 成功登录后，关闭当前流程框架
                finishWithAnim(FinishAnimType.NORMAL, true);
            }
        }));
        bindSuccessDialog.show();
    }

    private void showBindFailDialog(RelationStudentResultData data, String phone) {
        if (!DialogUtil.canShowDialog(this)) {
            return;
        }

        // 绑定失败
        Dialog bindFailDialog = new BindStudentFailDialog(SearchResultActivity.this, data.getSuccessList(), data.getFailList(), phone);
        bindFailDialog.setOnDismissListener(DetachDialogDismissListener.wrap(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The activity finishes only if something was bound. Otherwise the user stays on
                // this screen.
                if (!SystemUtil.isEmpty(data.getSuccessList())) {
                    // 成功登录后，关闭当前流程框架
                    finishWithAnim(FinishAnimType.NORMAL, true);
                }
            }
        }));
        bindFailDialog.show();
    }

    private void observeKeyBoard() {
        // Seeds the baseline bottom before the listener is added, so its first pass compares
        // against the full screen minus the navigation bar.
        lastWindowBottom = DisplayUtil.getDisplayHeight(this) - DisplayUtil.getNavigationBarHeight(this);

        globalLayoutListener = new KeyboardLayoutListener(this);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy so that later layout passes cannot call
        // into a destroyed activity.
        if (rootView != null && globalLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }

        super.onDestroy();
    }
}
