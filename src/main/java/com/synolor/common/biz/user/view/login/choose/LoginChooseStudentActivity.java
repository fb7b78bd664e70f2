/*
 * Lets a user pick one student of an account during login and completes the login for that
 * student. initData reads the phone and XiaoUser extras, and initializeViews builds a two-column
 * grid of the account's students. setViewListeners uses the adapter created there, so it needs
 * initializeViews to run first. Choosing a student calls setCurrentStudent, then getStudentConfig;
 * either outcome of the config call ends in onLoginSuccess. That method logs in and finishes with
 * RESULT_OK, or opens LoginInfoActivity when the student's details are incomplete, and that
 * screen's OK result finishes this activity.
 */
package com.synolor.common.biz.user.view.login.choose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.base.LoginLoadingBaseActivity;
import com.synolor.common.biz.user.view.login.info.LoginInfoActivity;
import com.synolor.common.biz.user.view.userinfo.switchstudent.SwitchStudentAdapter;
import com.synolor.common.network.bean.request.auth.SetStudentParams;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.bean.response.user.XiaoUser;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.ViewUtil;

public class LoginChooseStudentActivity extends LoginLoadingBaseActivity {

    XiaoUser user;
    private String phoneNumber;

    private SwitchStudentAdapter adapter;

    @Override
    protected String getStatisticTag() {
        return "LoginChooseStudentActivity";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.login_choose_student_activity;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // These keys must match the extras written in startForResult.
            phoneNumber = intent.getStringExtra("phone");
            user = intent.getParcelableExtra("xiaoUser");
        }
    }

    @Override
    public void setViewListeners() {
        adapter.setOnItemClickListener((Student student) -> {
            // Tapping the student who is already logged in does nothing.
            if (student.getId().equals(AccountManager.getInstance().getLoginStudentId())) {
                return;
            }

            selectStudent(student);
        });
    }

    @Override
    public void initializeViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            FTAutoTrack.trackViewOnClick(v);
            finishWithAnim(FinishAnimType.NORMAL, false);
        });

        // Gap between grid items: 15dp converted to pixels.
        final int itemSpacing = ViewUtil.dp2px(this, 15);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SwitchStudentAdapter(this, user.getStudentList());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                final int itemPosition = parent.getChildAdapterPosition(view);
                // Splits the gap across the two columns so both cells get equal width: with
                // spacing 30, column 0 gets left 0 and right 15, and column 1 gets left 15 and
                // right 0. With an odd spacing such as 45, integer division gives 23 and 22, which
                // still add up to 45.
                final int column = itemPosition % 2;
                outRect.left = column * itemSpacing / 2;
                outRect.right = itemSpacing - itemSpacing * (column + 1) / 2;
                // Positions 0 and 1 form the first row, which gets no top offset; every later row
                // is pushed down by the full spacing.
                if (itemPosition >= 2) {
                    outRect.top = itemSpacing;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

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

    private void selectStudent(Student student) {
        showLoadingDialog();
        // The request carries the chosen student's id and is authorised with the token held in the
        // XiaoUser passed in.
        SetStudentParams params = new SetStudentParams(student.getId());
        mBtnBaseSubscriber = KRetrofit.subscriber(
                KRetrofit.getInstance().getXiaoHttpService()
                        .getAuthApi()
                        .setCurrentStudent(user.getToken(), params),
                new SetStudentSubscriber(this, student)
        );
        addRetrofitSubscriber(mBtnBaseSubscriber);
    }

    /**
     * Being an inner class, it reaches the activity's fields such as user and mBtnBaseSubscriber
     * directly, beside the explicit activity reference.
     */
    class SetStudentSubscriber extends BaseSubscriber<Token> {

        final LoginChooseStudentActivity activity;
        final Student student;

        SetStudentSubscriber(LoginChooseStudentActivity activity, Student student) {
            this.activity = activity;
            this.student = student;
        }

        @Override
        public void onSuccess(Token data) {
            // The loading dialog stays up across this second request; the config is fetched with
            // the user's original token, while the new token from the response is carried into
            // ConfigSubscriber.
            mBtnBaseSubscriber = KRetrofit.subscriberNew(
                    KRetrofit.getInstance().getNewXiaoHttpsService()
                            .getConfigApi()
                            .getStudentConfig(user.getToken()),
                    new ConfigSubscriber(data)
            );
            addRetrofitSubscriber(mBtnBaseSubscriber);
        }

        @Override
        public void onFailed(int errorCode, String errorCodeMessage, String httpErrorMessage, boolean isResponseErrorCode) {
            activity.hideLoadingDialog();
            // A toast is shown only when isResponseErrorCode is false; otherwise the dialog closes
            // with no message here.
            if (!isResponseErrorCode) {
                XToast.show(activity, errorCodeMessage, null, Toast.LENGTH_LONG, 1);
            }
        }

        private class ConfigSubscriber extends BaseNewSubscriber<StudentConfig> {

            final Token token;

            ConfigSubscriber(Token token) {
                this.token = token;
            }

            @Override
            public void onNewSuccess(StudentConfig data) {
                activity.hideLoadingDialog();
                activity.onLoginSuccess(token.getToken(), student, data);
                // The last-used student id is saved only when the config call succeeds.
                LoginPreferences.setLastStudentId(activity, student.getId());
            }

            @Override
            public void onNewFailed(int errorCode, String errorCodeMessage, StudentConfig data, boolean isResponseErrorCode) {
                activity.hideLoadingDialog();
                // A failed config fetch still completes the login, with a null config.
                activity.onLoginSuccess(token.getToken(), student, null);
            }
        }
    }

    final void onLoginSuccess(String xiaoToken, Student student, StudentConfig config) {
        // When important info is incomplete, this activity stays open; it finishes later in
        // onActivityResult once LoginInfoActivity returns RESULT_OK.
        if (student.isImportantInfoOk()) {
            AccountManager.userLogin(phoneNumber, xiaoToken, student, config);
            finishWithAnim(FinishAnimType.BOTTOM, true);
        } else {
            LoginInfoActivity.startFixForResult(this, phoneNumber, xiaoToken, student);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a non-OK result leaves this screen open so the user can choose
        // again.
        if (RequestCode.CODE_LOGIN_INFO == requestCode && RESULT_OK == resultCode) {
            finishWithAnim(FinishAnimType.NONE, true);
        }
    }

    /**
     * RESULT_OK is set only for a successful login; otherwise the caller receives the platform
     * default result. NORMAL keeps the default exit animation, BOTTOM slides down, and NONE
     * disables it.
     */
    private void finishWithAnim(FinishAnimType type, boolean isLoginSuccess) {
        if (isLoginSuccess) {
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

    public static void startForResult(Activity activity, String phoneNumber, XiaoUser xiaoUser) {
        Intent intent = new Intent(activity, LoginChooseStudentActivity.class);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("xiaoUser", xiaoUser);
        activity.startActivityForResult(intent, RequestCode.CODE_LOGIN_CHOOSE_STUDENT);
    }

}
