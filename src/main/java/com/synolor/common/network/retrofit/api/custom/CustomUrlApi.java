/*
 * Declares GET calls whose full target is supplied at call time through @Url, so one proxy can
 * reach endpoints on any host. Retrofit uses an absolute url as given and resolves a relative one
 * against the proxy's base URL. Each Observable sends its request only when subscribed, and the
 * body goes through the configured converter into the named type.
 */
package com.synolor.common.network.retrofit.api.custom;

import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.common.singsound.SingSoundResultBean;
import com.synolor.common.network.bean.response.common.singsound.SingSoundSentDetailBean;
import com.synolor.common.network.bean.response.curriculum.live.detail.LiveVideoConfig;
import com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.oss.TenListenSpeakImitationBean;
import com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.oss.TenListenSpeakInfoAccessBean;
import com.synolor.common.network.bean.response.homework.list.paper.QuestionTemplate;
import com.synolor.common.network.bean.response.other.AppOssLogConfig;
import com.synolor.common.network.bean.response.other.LaboratoryConfigBean;
import com.synolor.common.network.bean.response.timu.info.TimuInfoEntity;
import com.synolor.common.network.bean.response.timu.info.sub.TimuWithSubInfoEntity;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CustomUrlApi {
    //统计日志
    @GET
    Observable<EmptyEntity> serviceApiStatistics(@Url String url);

    @GET
    Observable<LaboratoryConfigBean> getLaboratoryConfig(@Url String url);

    @GET
    Observable<LiveVideoConfig> getLiveViewConfig(@Url String url);

    @GET
    Observable<QuestionTemplate> getQuestionTemplate(@Url String url);

    /**
     * The result type nests SingSoundSentDetailBean inside the generic SingSoundResultBean;
     * Retrofit reads that full parameterised type from this signature and hands it to the
     * converter.
     */
    @GET
    Observable<SingSoundResultBean<SingSoundSentDetailBean>> getTenListenSpeakImitationMyAnswer(@Url String url);

    @GET
    Observable<TenListenSpeakImitationBean> getTenListenSpeakImitationTimu(@Url String url);

    @GET
    Observable<TenListenSpeakInfoAccessBean> getTenListenSpeakInfoGetTimu(@Url String url);

    @GET
    Observable<TimuInfoEntity> getTimuInfoEntity(@Url String url);

    @GET
    Observable<TimuWithSubInfoEntity> getTimuWithSubInfoEntity(@Url String url);

    /**
     * ResponseBody bypasses the converter and returns the raw body, which the caller must read and
     * close.
     */
    @GET
    Observable<ResponseBody> getUrls(@Url String url);

    @GET
    Observable<AppOssLogConfig> getAppOssLogConfig(@Url String url);
}
