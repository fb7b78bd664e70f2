/*
 * Holds one Retrofit bound to a base URL and hands out API proxies, each created from it on first
 * request and cached afterwards. Every method is synchronized on the instance, so two threads
 * cannot create duplicate proxies or see retrofit swapped halfway. reset rebuilds Retrofit from
 * the same builder for a new base URL and clears every cached proxy, so the next getter call binds
 * to the new address. The static strings are relative path templates for String.format.
 */
package com.synolor.common.network.retrofit.api.service;

import com.synolor.common.network.retrofit.api.xiao.AuthApi;
import com.synolor.common.network.retrofit.api.xiao.CommonApi;
import com.synolor.common.network.retrofit.api.xiao.CurriculumApi;
import com.synolor.common.network.retrofit.api.xiao.OssApi;
import com.synolor.common.network.retrofit.api.xiao.TenCurriculumApi;
import com.synolor.common.network.retrofit.api.xiao.TimuApi;
import com.synolor.common.network.retrofit.api.xiao.TwoTeacherCurriculumApi;
import com.synolor.common.network.retrofit.api.xiao.WQRApi;
import com.synolor.common.network.retrofit.api.xiao.WrongTitleTimuApi;
import com.synolor.common.network.retrofit.api.xiao.WrongtitleApi;
import com.synolor.common.network.retrofit.api.xiao.XPetApi;
import com.synolor.framework.network.retrofit.RetrofitBuilder;

import retrofit2.Retrofit;

public class XiaoHttpService {
    /**
     * One %s slot; formatting with "5" gives martini/feed/XQZDBG/5.
     */
    public static final String URL_SET_XQZDBG_READ = "martini/feed/XQZDBG/%s";

    /**
     * Two %s slots, the id and then a time value: formatting with "7" and 1000 gives
     * tequila/student/7/avatar?time=1000.
     */
    public static final String STUDENT_URL_AVATAR = "tequila/student/%s/avatar?time=%s";
    public static final String TEACHER_URL_AVATAR = "tea_api/xfw/t/v1/sys/get/teacherAvatar/%s?time=%s";

    /**
     * %d needs an integral argument, and String.format throws IllegalFormatConversionException for
     * a String; formatting with 42 gives vodka/wrongQuestion/delete/42.
     */
    public static final String URL_DELETE_WT_TIMU = "vodka/wrongQuestion/delete/%d";
    public static final String URL_WT_TIMU_SET_REVISED = "vodka/wrongQuestion/revised/%d";
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the other templates here.
     */
    public static final String URL_WQR_TIMU_SET_REVISED= "/app-errorbook-service/wrongQuestion/wrongQuesitonRevising/%d";

    /**
     * Kept so reset can build a new Retrofit for another base URL.
     */
    private RetrofitBuilder retrofitBuilder;
    private CurriculumApi curriculumApi;
    private TwoTeacherCurriculumApi twoTeacherCurriculumApi;
    private TenCurriculumApi tenCurriculumApi;
    private TimuApi timuApi;
    private OssApi ossApi;
    private AuthApi authApi;
    private WrongtitleApi wrongtitleApi;
    private XPetApi xPetApi;
    /**
     * Current Retrofit; every proxy field here was created from it and is cleared when reset
     * replaces it.
     */
    private Retrofit retrofit;
    private CommonApi commonApi;
    private WrongTitleTimuApi wrongTitleTimuApi;
    private WQRApi wqrApi;

    public XiaoHttpService(RetrofitBuilder retrofitBuilder, String baseUrl) {
        this.retrofitBuilder = retrofitBuilder;
        this.retrofit = retrofitBuilder.baseUrl(baseUrl).build();
    }

    /**
     * Same pattern as every getter: create the proxy from the current retrofit once, then return
     * the cached instance until reset clears it.
     */
    public synchronized WrongtitleApi getWrongtitleApi() {
        if (wrongtitleApi == null) {
            wrongtitleApi = retrofit.create(WrongtitleApi.class);
        }
        return wrongtitleApi;
    }

    public synchronized TwoTeacherCurriculumApi getTwoTeacherCurriculumApi() {
        if (twoTeacherCurriculumApi == null) {
            twoTeacherCurriculumApi = retrofit.create(TwoTeacherCurriculumApi.class);
        }
        return twoTeacherCurriculumApi;
    }

    public synchronized TimuApi getTimuApi() {
        if (timuApi == null) {
            timuApi = retrofit.create(TimuApi.class);
        }
        return timuApi;
    }


    public synchronized CurriculumApi getCurriculumApi() {
        if (curriculumApi == null) {
            curriculumApi = retrofit.create(CurriculumApi.class);
        }
        return curriculumApi;
    }

    public synchronized TenCurriculumApi getTenCurriculumApi() {
        if (tenCurriculumApi == null) {
            tenCurriculumApi = retrofit.create(TenCurriculumApi.class);
        }
        return tenCurriculumApi;
    }


    public synchronized AuthApi getAuthApi() {
        if (authApi == null) {
            authApi = retrofit.create(AuthApi.class);
        }
        return authApi;
    }

    public synchronized OssApi getOssApi() {
        if (ossApi == null) {
            ossApi = retrofit.create(OssApi.class);
        }
        return ossApi;
    }

    public synchronized XPetApi getXPetApi() {
        if (xPetApi == null) {
            xPetApi = retrofit.create(XPetApi.class);
        }
        return xPetApi;
    }

    public synchronized CommonApi getCommonApi() {
        if (commonApi == null) {
            commonApi = retrofit.create(CommonApi.class);
        }
        return commonApi;
    }

    public synchronized WrongTitleTimuApi getWrongTitleTimuApi() {
        if (wrongTitleTimuApi == null) {
            wrongTitleTimuApi = retrofit.create(WrongTitleTimuApi.class);
        }
        return wrongTitleTimuApi;
    }

    public synchronized WQRApi getWQRApi() {
        if (wqrApi == null) {
            wqrApi = retrofit.create(WQRApi.class);
        }
        return wqrApi;
    }


    /**
     * Proxies handed out before this call keep using the old Retrofit and base URL; callers must
     * fetch them again through the getters to reach the new one.
     */
    public synchronized void reset(String baseUrl) {
        this.retrofit = retrofitBuilder.baseUrl(baseUrl).build();
        authApi = null;
        ossApi = null;
        curriculumApi = null;
        tenCurriculumApi = null;
        wrongtitleApi = null;
        xPetApi = null;
        twoTeacherCurriculumApi = null;
        timuApi = null;
        commonApi = null;
        wrongTitleTimuApi = null;
        wqrApi = null;
    }
}
