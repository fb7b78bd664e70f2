package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.EndGkPracticeInfo
import com.synolor.common.network.bean.gf.EndGkPracticeReq
import com.synolor.common.network.bean.gf.LatestWordRecordInfo
import com.synolor.common.network.bean.gf.LatestWordRecordReq
import com.synolor.common.network.bean.gf.LettersEnlightenmentReq
import com.synolor.common.network.bean.gf.SpellActivityDetailListInfo
import com.synolor.common.network.bean.gf.SpellActivityDetailListReq
import com.synolor.common.network.bean.gf.SpellActivityInfo
import com.synolor.common.network.bean.gf.SpellActivityReq
import com.synolor.common.network.bean.gf.SpellCurrentProgressInfo
import com.synolor.common.network.bean.gf.SpellCurrentProgressReq
import com.synolor.common.network.bean.gf.SpellRankingReq
import com.synolor.common.network.bean.gf.SpellRankingResp
import com.synolor.common.network.bean.gf.SpellShareResp
import com.synolor.common.network.bean.gf.StartGkPracticeInfo
import com.synolor.common.network.bean.gf.StartGkPracticeReq
import com.synolor.common.network.bean.gf.SubmitGkPracticeInfo
import com.synolor.common.network.bean.gf.SubmitGkPracticeReq
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 拼写挑战接口
 */
interface SpellApi {

    /**
     * 获取当前继续学习信息
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivityRecord/getCurrentProgress")
    fun getCurrentProgressAPI(@Body parmas: SpellCurrentProgressReq): Observable<ApiGfGsonBean<SpellCurrentProgressInfo>>

    /**
     *获取拼写挑战活动列表
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivity/getActivityList")
    fun getActivityListAPI(@Body parmas: SpellActivityReq): Observable<ApiGfGsonBean<List<SpellActivityInfo>>>

    /**
     *获取拼写挑战活动关卡列表
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivity/getActivityDetailList")
    fun getActivityDetailListAPI(@Body parmas: SpellActivityDetailListReq): Observable<ApiGfGsonBean<List<SpellActivityDetailListInfo>>>

    /**
     *启字母开蒙接口
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/appEnGlobalConfig/info")
    fun getLettersEnlightenmentInfoAPI(@Body parmas: LettersEnlightenmentReq): Observable<ApiGfGsonBean<String>>

    /**
     *获取关闯开始练习所有单词
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivity/getAllWords")
    fun getFinalGkWordsAPI(@Body parmas: SpellActivityDetailListReq): Observable<ApiGfGsonBean<StartGkPracticeInfo>>

    /**
     *开始练习
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivityRecord/start")
    fun startGkPracticeAPI(@Body parmas: StartGkPracticeReq): Observable<ApiGfGsonBean<StartGkPracticeInfo>>

    /**
     *提交记录
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivityRecord/submitRecord")
    fun submitGkPracticeAPI(@Body parmas: SubmitGkPracticeReq): Observable<ApiGfGsonBean<SubmitGkPracticeInfo>>

    /**
     *结束提交
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivityRecord/end")
    fun endGkPracticeAPI(@Body parmas: EndGkPracticeReq): Observable<ApiGfGsonBean<EndGkPracticeInfo>>

    /**
     *查看最近一次练习的回放
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivityDetailRecordEvent/getLatest")
    fun getLatestWordRecordAPI(@Body parmas: LatestWordRecordReq): Observable<ApiGfGsonBean<LatestWordRecordInfo>>

    /**
     *获取排行榜
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivityRecord/getRanking")
    fun getSpellRankingAPI(@Body parmas: SpellRankingReq): Observable<ApiGfGsonBean<SpellRankingResp>>

    /**
     *获取分享信息
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/enActivityRecord/getShareInfo")
    fun getSpellShareInfoAPI(@Body parmas: SpellRankingReq): Observable<ApiGfGsonBean<SpellShareResp>>

}
