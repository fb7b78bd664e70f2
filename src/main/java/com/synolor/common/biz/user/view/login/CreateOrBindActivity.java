/*
 * Offers a choice screen, reached after login, between creating a new student profile and binding
 * an existing one. startForResult launches it with a phone number and token as extras, and
 * initData copies them into fields. Those values are then forwarded to whichever child screen the
 * user picks. When either child returns RESULT_OK, this screen finishes with RESULT_OK and no exit
 * animation, so the launcher learns the step is done. A cancelled child leaves this screen open,
 * and the back icon closes it without setting a result.
 */
package com.synolor.common.biz.user.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.view.login.base.LoginLoadingBaseActivity;
import com.synolor.common.biz.user.view.login.bind.BindStudentActivity;
import com.synolor.common.biz.user.view.login.info.LoginInfoActivity;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.HashMap;
import java.util.Map;

public class CreateOrBindActivity extends LoginLoadingBaseActivity {
    /**
     * Phone number and token from the launching intent; either is null when its extra is absent,
     * and both are passed on unchanged to the child screens.
     */
    private String phoneNumber;
    private String token;

    private LImageRImageTitle titleBar;
    private View createLayout;
    private View bindLayout;

    /**
     * One listener serves all three views and tells them apart by reference, so each branch
     * returns once it has handled its view.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(this.getClass(),v);
            if (v == titleBar.getLeftImageView()) {
                finishWithNormalAnim();
                return;
            }

            if (v == createLayout) {
                openCreateInfo();
                return;
            }
            if (v == bindLayout) {
                openBindStudent();
                return;
            }
        }
    };

    /**
     * Back path: finishes without success, so no result is set and the caller gets
     * RESULT_CANCELED; NORMAL matches neither special case in finishWithAnim, so the default
     * transition plays.
     */
    private void finishWithNormalAnim() {
        finishWithAnim(FinishAnimType.NORMAL, false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.login_create_or_bind_activity;
    }

    @Override
    protected String getStatisticTag() {
        return "CreateOrBindActivity";
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return false;
    }

    @Override
    protected boolean isCutoutEnable() {
        return false;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phone");
        token = intent.getStringExtra("token");
    }

    @Override
    public void initializeViews() {
        // setViewListeners dereferences these fields, so they have to be looked up before
        // listeners are attached.
        titleBar = findViewById(R.id.titleBarView);
        createLayout = findViewById(R.id.createLayout);
        bindLayout = findViewById(R.id.bindLayout);
    }

    @Override
    public void setViewListeners() {
        titleBar.getLeftImageView().setOnClickListener(clickListener);
        createLayout.setOnClickListener(clickListener);
        bindLayout.setOnClickListener(clickListener);
    }

    private void initOnCreate() {

    }

    private void openCreateInfo() {
        Map<String,Object> maps=new HashMap<>();
        maps.put("add_type","新增");
        // The child is started for a result, which onActivityResult matches by request code to
        // decide whether to close this screen.
        LoginInfoActivity.startCreateForResult2(this, phoneNumber, token);
    }

    private void openBindStudent() {
        Map<String,Object> maps=new HashMap<>();
        maps.put("add_type","绑定");
        BindStudentActivity.startForResult(this,phoneNumber,token);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
    }

    /**
     * Callers should check RequestCode.CODE_CREATE_OR_BIND_STUDENT in their own onActivityResult;
     * RESULT_OK is set only after a child screen succeeded.
     */
    public static void startForResult(Activity activity,String phoneNumber,String token) {
        Intent intent = new Intent(activity, CreateOrBindActivity.class);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("token", token);
        activity.startActivityForResult(intent, RequestCode.CODE_CREATE_OR_BIND_STUDENT);
    }

    private void finishWithAnim(FinishAnimType animType, boolean success) {
        // The result has to be set before finish() so it is delivered to the caller; when success
        // is false nothing is set.
        if (success) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        finish();
        // overridePendingTransition after finish() replaces the exit animation: BOTTOM slides out
        // downward, NONE disables it, and any other type keeps the default.
        if (FinishAnimType.BOTTOM == animType) {
            overridePendingTransition(0, R.anim.login_slide_out_bottom);
            return;
        }
        if (FinishAnimType.NONE == animType) {
            overridePendingTransition(0, 0);
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1026: student info created, 1027: student bound
        if (RequestCode.CODE_LOGIN_INFO ==  requestCode) {
            // Only success closes this screen; if the user backs out of the child, they return
            // here to choose again.
            if (Activity.RESULT_OK == resultCode) {
                finishWithAnim(FinishAnimType.NONE, true);
            }
            return;
        }
        if (RequestCode.CODE_BIND_STUDENT ==  requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                finishWithAnim(FinishAnimType.NONE, true);
            }
            return;
        }
    }
}
