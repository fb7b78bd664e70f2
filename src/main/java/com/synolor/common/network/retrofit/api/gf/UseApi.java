/*
 * Retrofit interface for the Gf account service. Each method is a POST whose arguments go in the
 * query string, in a header or in a JSON body. Most answers come wrapped in ApiGfGsonBean and
 * arrive as an Observable. refreshGfTokenAPI alone returns a Call, so it can be executed
 * synchronously inside an interceptor. Methods marked with the needAppToken header send that
 * literal header, while getAppToken takes its Authorization value as an argument.
 */
package com.synolor.common.network.retrofit.api.gf;

import com.synolor.common.network.bean.request.gf.DotReqParam;
import com.synolor.common.network.bean.response.gf.AddOrUpdateUserExtProfileInfoParmas;
import com.synolor.common.network.bean.response.gf.AliyunLogConfigResp;
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean;
import com.synolor.common.network.bean.response.gf.ApkUpdateInfoResp;
import com.synolor.common.network.bean.response.gf.AuthCodeLoginResp;
import com.synolor.common.network.bean.response.gf.ConvertIdBean;
import com.synolor.common.network.bean.response.gf.DomainResp;
import com.synolor.common.network.bean.response.gf.GfUserResp;
import com.synolor.common.network.bean.response.gf.SubmitAuthCodeResp;
import com.synolor.common.network.bean.response.gf.UserExtProfileInfo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Gf account calls: tokens, the auth-code login, app configuration, logging and the user's
 * extended profile (resource lock PIN).
 */
public interface UseApi {

    /**
     * The token endpoint answers the bare token, not an ApiGfGsonBean.
     */
    @POST("api/auth/oauth/token")
    Observable<GfUserResp> getGfToken(@Query("grant_type") String grantType, @Query("password") String password, @Query("tenantId") String tenantId);

    /**
     * Same endpoint as getGfToken, run synchronously by GfInterceptor when a call answers 424.
     */
    @POST("api/auth/oauth/token")
    Call<GfUserResp> refreshGfTokenAPI(@Query("grant_type") String grantType, @Query("password") String password, @Query("tenantId") String tenantId);

    /**
     * gfToken is the Authorization value ("Bearer …") of the token just obtained.
     */
    @POST("api/teach-app/app/authCode/getAppToken")
    Observable<ApiGfGsonBean<AuthCodeLoginResp>> getAppToken(@Header("Authorization") String gfToken, @Query("key") String key);

    /**
     * submitAuthCode and pollAuthCode answer the same SubmitAuthCodeResp type and, like
     * getAppToken, carry no needAppToken header.
     */
    @POST("api/teach-app/app/authCode/submit")
    Observable<ApiGfGsonBean<SubmitAuthCodeResp>> submitAuthCode(@Query("authCode") String authCode);

    @POST("api/teach-app/app/authCode/poll")
    Observable<ApiGfGsonBean<SubmitAuthCodeResp>> pollAuthCode(@Query("key") String key);

    @POST("api/teach-app/common/file/getDomain")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<DomainResp>> getDomain();

    @POST("api/teach-app/app/student/convertStudentId")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<ConvertIdBean>> getConvertStudentId();

    /**
     * The parameter object is serialized as the JSON body, and no needAppToken header is sent
     * here.
     */
    @POST("api/teach-app/app/dotRecord/add")
    Observable<ApiGfGsonBean<Boolean>> dotRecord(@Body DotReqParam parmas);

    /**
     * versionCode travels as text in the query string, for example versionCode=120, and this call
     * also goes without the needAppToken header.
     */
    @POST("api/teach-app/app/apkVersion/getLatest")
    Observable<ApiGfGsonBean<ApkUpdateInfoResp>> getUpdateApkInfo(@Query("applicationId") String applicationId, @Query("versionCode") String versionCode);

    @POST("api/teach-app/common/file/getLogSts")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<AliyunLogConfigResp>> getLogStsToken();

    /**
     * The profile read takes no arguments: its request is just the path plus the needAppToken
     * header.
     */
    @POST("api/teach-app/app/userExtProfile/getInfo")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<UserExtProfileInfo>> getUserExtProfileInfoAPI();

    @POST("api/teach-app/app/userExtProfile/addOrUpdate")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<Boolean>> addOrUpdateUserExtProfileInfoAPI(@Body AddOrUpdateUserExtProfileInfoParmas parmas);

    /**
     * As a query parameter, the PIN becomes part of the request URL, and the answer is only a
     * wrapped Boolean.
     */
    @POST("api/teach-app/app/userExtProfile/validate")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<Boolean>> validateUserExtProfileInfoAPI(@Query("pinCode") String pinCode);
}
