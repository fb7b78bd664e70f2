/*
 * Form screen where the user enters a student name and grade, then either creates a new student or
 * updates an existing one, logs in and finishes with RESULT_OK. Intent extras set the mode
 * (Type.NEW or Type.FIX), phone, token and fromLogin, and initData also loads a city list in the
 * background that may fill changeCityReq. With changeCityReq set, a created student goes through
 * set-current-student, config, login, H5 token, org lookup by city and a change-city request;
 * without it the student goes straight to finishOrSetStudent. Most failure branches also fall back
 * to finishOrSetStudent, which either finishes when a user is logged in or sets the current
 * student and logs in. The subscriber classes in this package call back into the package-private
 * token field and methods.
 */
package com.synolor.common.biz.user.view.login.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.grade.CommonGradeChooseDialog;
import com.synolor.common.biz.user.view.login.base.LoginLoadingBaseActivity;
import com.synolor.common.network.bean.gf.GetCityReq;
import com.synolor.common.network.bean.gf.ListOrgsByCityIdResp;
import com.synolor.common.network.bean.gf.OrgCity;
import com.synolor.common.network.bean.gf.RequestChangeCityReq;
import com.synolor.common.network.bean.request.auth.CreateStudentParams;
import com.synolor.common.network.bean.request.auth.ModifyStudentParams;
import com.synolor.common.network.bean.request.auth.SetStudentParams;
import com.synolor.common.network.bean.response.chooseCourse.H5Token;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.KRetrofitInsight;
import com.synolor.common.network.retrofit.KRetrofitXhmall;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences;
import com.synolor.common.sharedPreferences.login.GradeHelper;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.util.XToast;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.util.KeyBoardUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LoginInfoActivity extends LoginLoadingBaseActivity {

    private TextView titleView;

    private View rootView;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        token = intent.getStringExtra("token");
        // A missing "type" extra gives 0, which matches neither constant, so onSubmit and
        // refreshForm treat it like the create path.
        type = intent.getIntExtra("type", 0);
        fromLogin =intent.getBooleanExtra("fromLogin",false);
        if (LoginInfoActivity.Type.FIX == type) {
            student = intent.getParcelableExtra("student");
            if (student != null){
                grade = student.getGrade();
            }
            // A grade missing its id or name is dropped, so the form shows no grade and onSubmit
            // will ask for one.
            if (grade == null || TextUtils.isEmpty(grade.getId()) || TextUtils.isEmpty(grade.getName())) {
                //年级为空不回填
                grade =null;
            }
        } else {
            student = null;
            grade = null;
        }
        // The city list arrives asynchronously; until it does, changeCityReq stays null and a
        // submit in the meantime takes the no-city path.
        loadCityList();

    }

    /**
     * Used for created students when fromLogin is true: set current student with the intent token,
     * then SetStudentSubscriber and LoginConfigSubscriber end in loginWithStoredPhone.
     */
    private void selectFixedStudent(Student student) {
        this.setStudentThenLogin(student);

    }

    /**
     * Used for created students when fromLogin is false: the SwitchStudentSubscriber chain ends in
     * loginWithPhone.
     */
    private void selectStudentOnly(Student student) {
        this.setStudentAndSwitch(student);
    }
    /**
     * 手机号登录学生
     */
    void loginWithPhone(Student student, Token token, StudentConfig config) {
        // Takes the phone from AccountManager rather than this.phone, logs the current account
        // out, logs the new student in, and always fetches a fresh H5 token.
        String phone = AccountManager.getInstance().getLoginPhone();
        LoginPreferences.setLastStudentId(this, student.getId());
        AccountManager.userLogout(false);
        AccountManager.userLogin(phone, token.getToken(), student, config);
        fetchH5Token(student, phone);

    }

    /**
     * 使用传入的手机号登录学生
     */
    void loginWithStoredPhone(Student student, Token token, StudentConfig config) {
        LoginPreferences.setLastStudentId(this, student.getId());
        AccountManager.userLogout(false);
        AccountManager.userLogin(this.phone, token.getToken(), student, config);
        // A stored H5 token lets the flow skip fetchH5Token and go straight to the org lookup; an
        // empty one triggers a fetch first.
        String key = CommonH5Preferences.getH5Token();
        if(TextUtils.isEmpty(key)){
            fetchH5Token(student, this.phone);
        }else{
            loadOrgsByCity(student);
        }
    }

    /**
     * Common end point of the create, switch and fallback flows.
     */
    void finishOrSetStudent(Student student) {
        // After loginWithPhone or loginWithStoredPhone a user is logged in, so this shows the
        // success toast and closes; otherwise setCurrentStudent3 sets the student and logs in,
        // which also ends in finishWithAnim.
        if (AccountManager.getInstance().hasUserLogined()) {
            hideLoadingDialog();
            XToast.show(this, R.string.login_create_tips_success,null,Toast.LENGTH_LONG,
                    1);
            finishWithAnim(FinishAnimType.BOTTOM, true);
        } else {
            setCurrentStudent3(student);
        }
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

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setViewListeners() {
        // Touching the background hides the keyboard; returning false lets the touch continue to
        // other handlers.
        rootView.setOnTouchListener((v, motionEvent) -> {
            FTAutoTrack.trackViewOnTouch(v, motionEvent);
            hideKeyboardAndFocus();
            return false;
        });
    }

    private void createStudent2(Grade grade, String name) {
        CreateStudentParams createParams = new CreateStudentParams(grade.getId(), name);
        // The new student is created with the token from the intent; the subscriber is kept in
        // mBtnBaseSubscriber and registered with addRetrofitSubscriber.
        addRetrofitSubscriber(mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().createStudent(token, createParams),
                new BaseSubscriber<Student>() {
                    @Override
                    public void onSuccess(Student student) {
                        // No city request means no city switch, so the student is finished or set
                        // directly.
                        if(changeCityReq == null){
                            finishOrSetStudent(student);
                        }else{
                            if(fromLogin){
                                selectFixedStudent(student);
                            }else{
                                selectStudentOnly(student);
                            }
                        }

                    }

                    @Override
                    public void onFailed(int errcode, String message, String unionPayId, boolean isSpecialCode) {
                        hideLoadingDialog();
                        // Two server codes get fixed messages, one for a name that already exists
                        // and one for an invalid name; any other code shows the server message
                        // unless isSpecialCode is set.
                        if (errcode == 11050007) {
                            Toast.makeText(LoginInfoActivity.this, "该名字已存在", Toast.LENGTH_SHORT).show();
                        }else if(errcode == 11050012) {
                            Toast.makeText(LoginInfoActivity.this, "姓名不合法，请填写真实姓名。", Toast.LENGTH_SHORT).show();
                        }else if (!isSpecialCode) {
                            XToast.show(LoginInfoActivity.this, message,null,Toast.LENGTH_LONG,
                                    1);
                        }
                    }
                }));

    }
    /**
     * Stays null until findGuangzhouCity finds a match; once set it sends created students through
     * the city-switch flow and is later filled with branch and grade fields.
     */
    private RequestChangeCityReq changeCityReq;
    /**
     * Parses the data string as a JSON array of OrgCity and stops at the first entry whose name
     * equals a fixed city name; with no match the field keeps its previous value.
     */
    private void findGuangzhouCity(String data) {
        Gson gson =new Gson();

        List<OrgCity> cityList = gson.fromJson(data, new TypeToken<List<OrgCity>>(){}.getType());
        for (int index = 0; index < cityList.size(); index++) {
            OrgCity orgCity = cityList.get(index);
            if(orgCity.getName().equals("广州市")){
                changeCityReq =new RequestChangeCityReq();
                changeCityReq.setCityId(orgCity.getId());
                changeCityReq.setCityName(orgCity.getName());
                // The region display name falls back to the city name when the server leaves it
                // empty.
                if(TextUtils.isEmpty(orgCity.getRegionDisplayName())){
                    changeCityReq.setRegionDisplayName(orgCity.getName());
                }else{
                    changeCityReq.setRegionDisplayName(orgCity.getRegionDisplayName());
                }
                return;
            }
        }
    }

    /**
     * Counts fetchH5Token calls made by this activity instance.
     */
    private int retryCount=0;
    private void fetchH5Token(Student student,String phone) {
        // Incremented before each request, so an empty token retries while the count is below 5:
        // attempts 1 to 4 retry, attempt 5 gives up and calls finishOrSetStudent, five requests in
        // all.
        retryCount ++;
        KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getChooseCourseApi().getChooseCourseH5Token(phone),
                new BaseNewSubscriber<H5Token>() {

                    @Override
                    public void onNewSuccess(H5Token response) {
                        // The reply is stored before it is checked, so an empty token is saved
                        // too.
                        CommonH5Preferences.setH5Token(response);
                        if(response == null || TextUtils.isEmpty(response.token)){
                            if(retryCount <5){
                                fetchH5Token(student,phone);
                            }else{
                                finishOrSetStudent(student);
                            }

                        }else{
                            loadOrgsByCity(student);
                        }
                    }

                    @Override
                    public void onNewFailed(int code, String msg, H5Token response, boolean isContinue) {
                        // A request failure does not retry; it goes straight to
                        // finishOrSetStudent.
                        finishOrSetStudent(student);
                    }
                });
    }


    /**
     * Requests the city list with a fixed app type and parses the raw body; only code 200 with
     * non-empty data is used, and any error leaves changeCityReq as it was.
     */
    private void loadCityList() {
        GetCityReq req =new GetCityReq();
        req.setAppType("SYNOLOR_APP");
        Observable<ResponseBody> observable = KRetrofitXhmall.getInstance().getXhmallHttpsService().getXhmallApi().getListCityAPI(req);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    public void handleBody(ResponseBody body) {
                        if(body != null){
                            String convert = null;
                            try {
                                convert = body.string();

                                JSONObject jobj = new JSONObject(convert);
                                int code = jobj.optInt("code");
                                String dataStr = jobj.optString("data");
                                if(code == 200 && !TextUtils.isEmpty(dataStr)){
                                    findGuangzhouCity(dataStr);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to addRxBusSubscription together with the
                        // activity's other subscriptions.
                        addRxBusSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseBody result) {
                        handleBody(result);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Reached only after createStudent2 saw changeCityReq set; req is the same object as the
     * field, so setBranchId changes changeCityReq itself.
     */
    private void loadOrgsByCity(Student student) {
        RequestChangeCityReq req = changeCityReq;
        Observable<ResponseBody> observable = KRetrofitInsight.getInstance().getInsightHttpsService().getInsightApi().getListOrgsByCityIdAPI(req.getCityId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    public void handleBody(ResponseBody body) {
                        String convert = null;
                        try {
                            if(body == null){
                                finishOrSetStudent(student);
                                return;
                            }
                            convert = body.string();
                            JSONObject jobj = new JSONObject(convert);
                            int code = jobj.optInt("code");
                            String dataStr = jobj.optString("data");
                            String msg = jobj.optString("msg");
                            if(code == 200 && !TextUtils.isEmpty(dataStr)){
                                Gson gson =new Gson();
                                List<ListOrgsByCityIdResp> respList = gson.fromJson(dataStr, new TypeToken<List<ListOrgsByCityIdResp>>(){}.getType());
                                // Only the first org is used; its boss id becomes the branch id,
                                // or an empty string when missing.
                                if(respList.size() >0){
                                    ListOrgsByCityIdResp resp =respList.get(0);
                                    if(TextUtils.isEmpty(resp.getBossId())){
                                        req.setBranchId("");
                                    }else{
                                        req.setBranchId(resp.getBossId());
                                    }
                                    // With the branch filled in, the grade is added and the
                                    // change-city request is sent.
                                    modifyStudentOrSwitch(req, student);

                                }else{
                                    finishOrSetStudent(student);
                                }
                            }else{

                                // A null body, non-200 code, empty data, empty list, parse
                                // exception or onError all end in finishOrSetStudent, so the
                                // student is completed without a city switch.
                                finishOrSetStudent(student);
                            }

                        } catch (Exception e) {
                            finishOrSetStudent(student);
                        }


                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        addRxBusSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseBody result) {
                        handleBody(result);
                    }
                    @Override
                    public void onError(Throwable e) {
                        finishOrSetStudent(student);
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    @Override
    protected int getContentViewId() {
        return R.layout.new_login_info_activity;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    private EditText nameEdit;

    private TextView gradeView;

    @Override
    public void initializeViews() {
        rootView = findViewById(R.id.activityRootView);
        titleView = findViewById(R.id.text_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                finishWithAnim(FinishAnimType.NORMAL,false);
            }
        });
        nameEdit = findViewById(R.id.edit_name);
        gradeView = findViewById(R.id.text_grad);
        gradeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                showGradeDialog();
            }
        });
        // The city field cannot be edited; tapping it only shows a message that other cities are
        // not supported.
        findViewById(R.id.edit_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                Toast.makeText(LoginInfoActivity.this, "目前暂不支持广州以外的城市使用，如有疑问请联系老师！",Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            FTAutoTrack.trackViewOnClick(v);
            onSubmit();
        });
        // Fills the title, name and grade from the student and grade fields.
        refreshForm();
    }

    private void showGradeDialog() {
        hideKeyboardAndFocus();
        // 展示年级码选择dialog
        CommonGradeChooseDialog.showGradeChooseDialog(this, GradeHelper.getGradeGroupDataList(false), grade, false,new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal after the activity has gone must not touch its views.
                if (!isAlive()) {
                    return;
                }
                grade = ((CommonGradeChooseDialog) dialog).getSelectedGrade();
                gradeView.setText(grade == null ? null :  grade.getDisplayName());
            }
        });
    }

    private void onSubmit() {
        // Validation needs a trimmed non-empty name and a grade with an id.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (grade == null || TextUtils.isEmpty(grade.getId())) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboardAndFocus();
        showLoadingDialog();
        if (Type.FIX == type) {
            // In FIX mode a student with a boss id keeps their name: a null name is sent, matching
            // the locked name field from refreshForm.
            if (student != null && student.hasBossId()) {
                //不允许修改名字了。
                name = null;
            }
            modifyStudent(grade, name);
        } else {
            // Type.NEW and the default 0 both create a student.
            createStudent2(grade, name);
        }
    }

    private void hideKeyboardAndFocus() {
        KeyBoardUtil.hideKeyboard(this);
        nameEdit.clearFocus();
    }

    private void refreshForm() {
        if (Type.FIX == type) {
            // FIX mode shows an empty title; any other mode shows the create-student title.
            titleView.setText("");
        } else {
            titleView.setText("创建新学生");
        }
        // For a student with a boss id the name field cannot take focus, and a tap shows a message
        // to contact a teacher to change the name.
        if (student != null && student.hasBossId()) {
            nameEdit.setFocusable(false);
            nameEdit.setClickable(true);
            nameEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FTAutoTrack.trackViewOnClick(v);
                    Toast.makeText(LoginInfoActivity.this, "如需修改学生姓名，请联系学习中心老师", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            nameEdit.setFocusable(true);
            nameEdit.setClickable(true);
        }

        if (student != null) {
            nameEdit.setText(student.getName());
        }
        if (grade != null) {
            gradeView.setText(grade.getDisplayName());
        }
    }



    private void finishWithAnim(FinishAnimType type, boolean success) {
        // RESULT_OK is set only on success; a plain back press finishes with no result.
        if (success) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        finish();
        // The exit animation is overridden after finish; NORMAL keeps the default transition.
        if (FinishAnimType.BOTTOM == type) {
            overridePendingTransition(0, R.anim.login_slide_out_bottom);
        } else if (FinishAnimType.NONE == type) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Sets the current student with the intent token, then fetches the config with that same
     * intent token, and logs in with the token returned by setCurrentStudent.
     */
    private void setCurrentStudent3(Student student) {
        SetStudentParams setStudentParams = new SetStudentParams(student.getId());
        addRetrofitSubscriber(mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().setCurrentStudent(token, setStudentParams),
                new BaseSubscriber<Token>() {
                    @Override
                    public void onSuccess(Token response) {
                        // 设置学生请求成功，接着调用学生配置
                        mBtnBaseSubscriber = KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getConfigApi().getStudentConfig(LoginInfoActivity.this.token), new BaseNewSubscriber<StudentConfig>() {
                            @Override
                            public void onNewSuccess(StudentConfig config) {
                                hideLoadingDialog();
                                loginAndFinish(response.getToken(), student, config);
                            }

                            @Override
                            public void onNewFailed(int code, String msg, StudentConfig config, boolean isContinue) {
                                hideLoadingDialog();
                                // A config failure still logs in and finishes, with a null config.
                                loginAndFinish(response.getToken(), student, null);
                            }
                        });
                        addRetrofitSubscriber(mBtnBaseSubscriber);
                    }

                    @Override
                    public void onFailed(int errcode, String message, String unionPayId, boolean isSpecialCode) {
                        hideLoadingDialog();
                        if (!isSpecialCode) {
                            XToast.show(LoginInfoActivity.this, message,null,Toast.LENGTH_LONG,
                                    1);
                        }
                    }
                }));

    }

    /**
     * The Token reply is handled by SetStudentSubscriber, which calls back into this activity.
     */
    private void setStudentThenLogin(Student student) {
        SetStudentParams setStudentParams = new SetStudentParams(student.getId());
        addRetrofitSubscriber(mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().setCurrentStudent(token, setStudentParams),
                new SetStudentSubscriber(this,student)));
    }


    /**
     * Logs in with the phone from the intent and closes with RESULT_OK and the bottom slide-out.
     */
    private void loginAndFinish(String token, Student student, StudentConfig config) {
        AccountManager.userLogin(this.phone, token, student, config);
        finishWithAnim(FinishAnimType.BOTTOM, true);
    }

    private void modifyStudent(Grade grade, String name) {
        // A null name leaves the name unchanged; the student id is sent only when a student was
        // passed in.
        ModifyStudentParams modifyStudentParams = new ModifyStudentParams(null, null, grade.getId(), name,student == null?null:student.getId());
        addRetrofitSubscriber(mBtnBaseSubscriber = KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getAuthApi().updateStudentInfo(token, modifyStudentParams),
                new BaseNewSubscriber<Boolean>() {
                    @Override
                    public void onNewSuccess(Boolean response) {
                        //修改学生成功，调用学生配置接口
                        mBtnBaseSubscriber = KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getConfigApi().getStudentConfig(LoginInfoActivity.this.token), new BaseNewSubscriber<StudentConfig>() {
                            @Override
                            public void onNewSuccess(StudentConfig config) {
                                hideLoadingDialog();
                                // The update returns only a Boolean, so login reuses the intent
                                // token.
                                loginAndFinish(token, student, config);
                            }

                            @Override
                            public void onNewFailed(int code, String msg, StudentConfig config, boolean isContinue) {
                                hideLoadingDialog();
                                loginAndFinish(token, student, null);
                            }
                        });
                        addRetrofitSubscriber(mBtnBaseSubscriber);
                    }

                    @Override
                    public void onNewFailed(int code, String msg, Boolean response, boolean isContinue) {
                        hideLoadingDialog();
                        // Both name error codes show the server message; other codes show it
                        // unless isContinue is set.
                        if(code == 11050007){
                            Toast.makeText(LoginInfoActivity.this, msg, Toast.LENGTH_LONG).show();
                        }else if(code == 11050012){
                            Toast.makeText(LoginInfoActivity.this, msg, Toast.LENGTH_LONG).show();
                        }else if (!isContinue) {
                            XToast.show(LoginInfoActivity.this, msg,null,Toast.LENGTH_LONG,
                                    1);
                        }
                    }
                }));
    }
    private void modifyStudentOrSwitch(RequestChangeCityReq req, Student student) {
        //补全年级信息后请求切换城市。

        String name = grade.getName();
        // grade is non-null here because onSubmit refused to submit without one.
        req.setBossGradeId(grade.getBossGradeId());
        req.setGradeName(name);
        // When the grade has no boss grade id, a fixed grade id and grade name are sent instead.
        if(TextUtils.isEmpty(req.getBossGradeId())){
            req.setBossGradeId("402881e647ce90330147ce94ef900007");
            req.setGradeName("六年级");
        }

        String h5Token = CommonH5Preferences.getH5Token();


        KRetrofitXhmall.getInstance().getXhmallHttpsService().getXhmallApi().requestChangeCity(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    public void handleBody(ResponseBody body) {
                        try {
                            if(body != null){
                                String convert = body.string();
                                JSONObject jobj = new JSONObject(convert);
                                int code = jobj.optInt("code");
                                String msg = jobj.optString("msg");
                                // A success toast goes through the application context only for
                                // code 200; every outcome, including errors and exceptions, then
                                // ends in finishOrSetStudent.
                                if(code == 200 ){
                                    XToast.show(BaseApplication.getApplication(),"保存成功",null);

                                }
                            }
                            finishOrSetStudent(student);
                        }
                        catch (Exception e) {
                            finishOrSetStudent(student);
                        }

                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        addRxBusSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseBody result) {
                        handleBody(result);
                    }
                    @Override
                    public void onError(Throwable e) {
                        finishOrSetStudent(student);
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    private void setStudentAndSwitch(Student student) {
        //设置当前学生后，重新登录获取token，然后切换城市。

        SetStudentParams setStudentParams = new SetStudentParams(student.getId());
        // This setCurrentStudent call takes no token; SwitchStudentSubscriber uses the Token it
        // returns for the config request.
        addRetrofitSubscriber(mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().setCurrentStudent(setStudentParams),
                new SwitchStudentSubscriber(this,student)));

    }

    @Override
    protected String getStatisticTag() {
        return "LoginInfoActivity";
    }

    @Override
    public void finish() {
        hideKeyboardAndFocus();
        super.finish();
    }
    /**
     * Intent token, package-private because SetStudentSubscriber reads it for the config request.
     */
    String token;

    private String phone;
    /**
     * Type.NEW or Type.FIX from the intent, 0 when absent.
     */
    private int type;
    private Student student;
    private Grade grade;
    /**
     * True only when started by startCreateForResult; it picks selectFixedStudent over
     * selectStudentOnly for created students.
     */
    private boolean fromLogin =false;

    /**
     * Create mode with fromLogin true, so a created student is logged in through
     * loginWithStoredPhone.
     */
    public static void startCreateForResult(Activity activity, String phone, String token) {
        Intent intent = new Intent(activity, LoginInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("token", token);
        intent.putExtra("type", Type.NEW);
        intent.putExtra("fromLogin",true);
        activity.startActivityForResult(intent, RequestCode.CODE_LOGIN_INFO);
    }
    /**
     * Create mode with fromLogin false, so a created student goes through the switch path and
     * loginWithPhone.
     */
    public static void startCreateForResult2(Activity activity, String phone, String token) {
        Intent intent = new Intent(activity, LoginInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("token", token);
        intent.putExtra("type", Type.NEW);
        intent.putExtra("fromLogin",false);
        activity.startActivityForResult(intent, RequestCode.CODE_LOGIN_INFO);
    }

    /**
     * Edit mode with the student passed as a parcelable; fromLogin is not set and reads as false.
     */
    public static void startFixForResult(Activity activity, String phone, String token, Student student) {
        Intent intent = new Intent(activity, LoginInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("token", token);
        intent.putExtra("type", Type.FIX);
        intent.putExtra("student", student);
        activity.startActivityForResult(intent, RequestCode.CODE_LOGIN_INFO);
    }

    /**
     * Int mode constants stored in the "type" extra.
     */
    private static class Type {

        static final int FIX = 2;

        static final int NEW = 1;
    }

}
