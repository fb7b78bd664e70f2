/*
 * Declares the account calls: login and OAuth login, sending and checking captchas, grade
 * confirmation, creating, relating and selecting students, setting passwords, reading phone
 * registration status and reading or writing subject versions. Every method returns an Observable,
 * so nothing is sent until it is subscribed, and request beans are serialised by the configured
 * converter. getPhoneStatus has an empty path, so its whole target comes from the url argument.
 */
package com.synolor.common.network.retrofit.api.xiao;

import com.synolor.common.network.bean.request.auth.AccessCode;
import com.synolor.common.network.bean.request.auth.CaptchaCheckParams;
import com.synolor.common.network.bean.request.auth.CaptchaParams;
import com.synolor.common.network.bean.request.auth.CreateStudentParams;
import com.synolor.common.network.bean.request.auth.LoginParams;
import com.synolor.common.network.bean.request.auth.NeedConfirmParams;
import com.synolor.common.network.bean.request.auth.RelationStudentParams;
import com.synolor.common.network.bean.request.auth.SetPasswordParams;
import com.synolor.common.network.bean.request.auth.SetStudentParams;
import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.user.GradeConfirmInfo;
import com.synolor.common.network.bean.response.user.PhoneStatus;
import com.synolor.common.network.bean.response.user.RelationStudentResultData;
import com.synolor.common.network.bean.response.user.SetSubjectVersionsParam;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.bean.response.user.XiaoUser;
import com.synolor.common.network.bean.response.wrongtitle.SubjectVersionList;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AuthApi {
    String URL_MODIFY_STUDENT_INFO = "tequila/student/%s";
    String URL_PHONE_STATUS = "tequila/%s/status";

    /**
     * 登录
     */
    @POST("tequila/xhAndSs/login")
    Observable<XiaoUser> login(@Body LoginParams params);

    /**
     * 微信登录
     */
    @POST("tequila/xhAndSs/oauth2/wechat")
    Observable<XiaoUser> wxLogin(@Body AccessCode accessCode);

    /**
     * 发送验证码
     */
    @POST("tequila/captcha/common")
    Observable<EmptyEntity> sendCaptcha(@Body CaptchaParams params);

    /**
     * 更新服务器年级确认状态
     */
    @POST("tequila/student/grade/confirm")
    Observable<EmptyEntity> gradeConfirm(@Body NeedConfirmParams params);

    /**
     * 验证验证码
     */
    @POST("tequila/check/captcha")
    Observable<EmptyEntity> checkCaptcha(@Body CaptchaCheckParams params);

    /**
     * 创建学生
     */
    @POST("tequila/student")
    Observable<Student> createStudent(@Header("x-token") String token, @Body CreateStudentParams params);

    /**
     * 获取年级确认状态
     */
    @GET("tequila/student/grade/confirm")
    Observable<GradeConfirmInfo> getGradeConfirmInfo();

    /**
     * 设置密码
     */
    @PUT("tequila/user/password")
    Observable<Token> setPassword(@Header("x-token") String token, @Body SetPasswordParams params);

    /**
     * 设置密码
     */
    @PUT("tequila/user/password")
    Observable<Token> setPassword(@Body SetPasswordParams params);

    /**
     * 获取手机的注册状态
     */
    @GET("")
    Observable<PhoneStatus> getPhoneStatus(@Url String url);

    /**
     * 设置当前学生
     */
    @PUT("tequila/user/student")
    Observable<Token> setCurrentStudent(@Body SetStudentParams params);

    /**
     * 设置当前学生
     */
    @PUT("tequila/user/student")
    Observable<Token> setCurrentStudent(@Header("x-token") String token, @Body SetStudentParams params);

    /**
     * 查询已关联学生列表
     */
    @GET("tequila/student/xhAndSs/relation")
    Observable<ArrayList<Student>> getRelationStudentList(@Header("x-token") String token, @Query("phone") String phone, @Query("captcha") String captcha);

    /**
     * 关联学生
     */
    @POST("tequila/student/xhAndSs/addRelation")
    Observable<RelationStudentResultData> addRelationStudent(@Header("x-token") String token, @Body() RelationStudentParams params);


    /**
     * Reads the subject version list; setSubjectsVersions posts to the same path with an explicit
     * JSON Content-Type, so the HTTP method alone selects read or write.
     */
    @GET("vodka/version/subjectList")
    Observable<SubjectVersionList> getSubjectsVersions();

    /**
     * 设置学科版本
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("vodka/version/subjectList")
    Observable<EmptyEntity> setSubjectsVersions(@Body SetSubjectVersionsParam paerm);
}
