package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.request.curriculum.recordvideo.GetRecordVideoWatchInfoParams
import com.synolor.common.network.bean.request.curriculum.recordvideo.UpdateRecordVideoWatchInfoParams
import com.synolor.common.network.bean.request.curriculum.ten.english.common.pronuncetest.TenPronunceTestParam
import com.synolor.common.network.bean.request.curriculum.ten.english.listenspeak.TenListenSpeakSubmitParams
import com.synolor.common.network.bean.request.curriculum.ten.khlx.KHLXSubmitParams
import com.synolor.common.network.bean.request.curriculum.ten.khlx.KHLXVoiceReadedParams
import com.synolor.common.network.bean.request.dynamic.CommonMsgReadParams
import com.synolor.common.network.bean.request.timu.single.TimuSingleDetailParams
import com.synolor.common.network.bean.request.timu.single.TimuSingleSubmitParams
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.bean.response.curriculum.recordvideo.AliVideoPlayAuthBO
import com.synolor.common.network.bean.response.curriculum.recordvideo.RecordVideoWatchStatusBO
import com.synolor.common.network.bean.response.curriculum.ten.TenCurriculumDetailBO
import com.synolor.common.network.bean.response.curriculum.ten.TenCurriculumDetailInfo
import com.synolor.common.network.bean.response.curriculum.ten.bjbg.ReportFetchResultBO
import com.synolor.common.network.bean.response.curriculum.ten.english.finalexam.TenEnglishTimuData
import com.synolor.common.network.bean.response.curriculum.ten.english.listening.TenEnglishListeningReportData
import com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.TenListenSpeakBean
import com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.TenListenSpeakReportBean
import com.synolor.common.network.bean.response.curriculum.ten.english.phonics.TenEnglishPhonicsData
import com.synolor.common.network.bean.response.curriculum.ten.english.phonics.TenEnglishPhonicsReportData
import com.synolor.common.network.bean.response.curriculum.ten.english.word.TenEnglishWordData
import com.synolor.common.network.bean.response.curriculum.ten.english.word.TenEnglishWordReportData
import com.synolor.common.network.bean.response.curriculum.ten.khlx.KHLXDetailBO
import com.synolor.common.network.bean.response.curriculum.ten.khlx.KHLXShareTemplateBO
import com.synolor.common.network.bean.response.curriculum.ten.khlx.MissionFetchResultBO
import com.synolor.common.network.bean.response.curriculum.ten.supinfo.SupInfoBean
import com.synolor.common.network.bean.response.curriculum.ten.tkkhlx.TenTKKHLXDetailBean
import com.synolor.common.network.bean.response.timu.single.detail.TimuSingleDetail
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 1对10课程接口
 */
interface TenCurriculumApi {

    /**
     * 微课节数列表
     */
    @GET("app-teach-service/app/curriculum/tenStudent/courseList")
    fun getTenCurriculumDetailList(
        @Query("contractProductId") contractProductId: String
    ): Observable<ApiGsonBean<TenCurriculumDetailBO>>

    /**
     * 微课详情
     */
    @GET("app-teach-service/app/curriculum/tenStudent/queryClassDetail")
    fun getTenCurriculumDetail(
        @Query("classId") classId: String?
    ): Observable<TenCurriculumDetailInfo>

    /**
     * 学生考后检测单
     */
    @GET("app-teach-service/app/tenStudent/afterCls/exercise/detail")
    fun getKHLXDetail(
        @Query("assignmentId") assignmentId: String
    ): Observable<ApiGsonBean<KHLXDetailBO>>

    /**
     * 考后检测单分享文案列表
     */
    @GET("app-teach-service/app/tenStudent/afterCls/exercise/template/list")
    fun getKHLXShareTemplate(): Observable<ApiGsonBean<KHLXShareTemplateBO>>

    /**
     * 一对十 消息中心标记已读
     */
    @POST("app-feed-service/feed/studyMessage/hasReadCommen")
    fun setMsgRead(@Body params: CommonMsgReadParams): Observable<EmptyEntity>

    /**
     * 学生考后检测单已听音频
     */
    @POST("app-teach-service/app/tenStudent/afterCls/exercise/updateVoiceStatus")
    fun setStudentVoideReaded(
        @Body params: KHLXVoiceReadedParams
    ): Observable<ApiGsonBean<Boolean>>

    /**
     * 学生考后检测单提交
     */
    @POST("app-teach-service/app/tenStudent/afterCls/exercise/submit")
    fun submitKHLX(
        @Body params: KHLXSubmitParams
    ): Observable<ApiGsonBean<Any?>>


    /**
     * 英语回放课反馈列表
     */
    @GET("app-teach-service/app/tenStudent/mp/english/listenPracticeList")
    fun getTimuList(@Query("assignmentId") assignmentId: Int): Observable<ApiGsonBean<List<TenEnglishTimuData>>>

    /**
     * 英语回放课反馈列表-题目详情
     */
    @POST("app-teach-service/app/tenStudent/mp/english/question/getByIds")
    fun getTimuDetail(@Body params: TimuSingleDetailParams?): Observable<ApiGsonBean<List<TimuSingleDetail>>>

    /**
     * 英语回放课反馈列表 - 提交答案
     */
    @POST("app-teach-service/app/tenStudent/mp/english/exercise/batchSubmit")
    fun submitTimuAnswer(@Body params: ArrayList<TimuSingleSubmitParams>): Observable<ApiGsonBean<Boolean>>

    /**
     * 微课获取合同id
     */
    @GET("app-teach-service/app/curriculum/miniLive/getContract") //微课
    fun getContractId(@Query("classId") classId: String): Observable<ApiGsonBean<String>>


    /**
     * 单词练习
     *
     * @param assignmentId 任务id
     */
    @GET("/app-teach-service/app/tenStudent/mp/english/wordPracticeList")
    fun getWordPracticeData(@Query("assignmentId") assignmentId: String): Observable<ApiGsonBean<List<TenEnglishWordData>>>

    /**
     * 发音自然拼读
     *
     */
    @GET("app-teach-service/app/tenStudent/mp/english/phoneticPracticeList")
    fun getPhonicsData(@Query("assignmentId") assignmentId: String): Observable<ApiGsonBean<List<TenEnglishPhonicsData>>>

    /**
     * 单词练习报告
     */
    @GET("app-teach-service/app/tenStudent/mp/english/wordPrictiseReport")
    fun queryWordReport(@Query("assignmentId") assignmentId: Int): Observable<ApiGsonBean<TenEnglishWordReportData>>

    /**
     * 听力练习报告
     */
    @GET("app-teach-service/app/tenStudent/mp/english/listenPracticeReport")
    fun queryListeningReport(@Query("assignmentId") assignmentId: Int): Observable<ApiGsonBean<TenEnglishListeningReportData>>

    /**
     * 自然拼读报告
     */
    @GET("app-teach-service/app/tenStudent/mp/english/phoneticPracticeReport")
    fun queryPhonicsReport(@Query("assignmentId") assignmentId: Int): Observable<ApiGsonBean<TenEnglishPhonicsReportData>>


    /**
     * 听说课
     */
    @GET("app-teach-service/app/tenStudent/mp/english/listenSpeak")
    fun queryListenSpeak(@Query("assignmentId") assignmentId: Int): Observable<ApiGsonBean<TenListenSpeakBean>>

    /**
     * 听说课 提交答案
     */
    @POST("app-teach-service/app/tenStudent/mp/english/listenSpeak/batchSubmit")
    fun submitListenSpeakAnswer( @Body paramS:TenListenSpeakSubmitParams): Observable<ApiGsonBean<Any>>

    /**
     * 听说课报告
     */
    @GET("app-teach-service/app/tenStudent/mp/english/listenSpeakReport")
    fun queryListenSpeakReport(@Query("assignmentId") assignmentId: Int): Observable<ApiGsonBean<TenListenSpeakReportBean>>


    /**
     * 提交发音测试
     */
    @POST("app-teach-service/app/tenStudent/mp/english/pronunciation/batchSubmit")
    fun submitPronunceTest(@Body params: List<TenPronunceTestParam>): Observable<ApiGsonBean<Boolean>>

    /**
     * 课堂补充资料详细
     */
    @GET("app-teach-service/app/curriculum/tenStudent/getStudyMaterialDetail")
    fun getSupInfoDetail(
        @Query("classId") classId: String,
        @Query("courseNum") courseNum: Int,
        @Query("assignmentId") assignmentId: Int
    ): Observable<ApiGsonBean<SupInfoBean>>


    /**
     * 推课考后检测单
     */
    @GET("app-teach-service/app/tenStudent/afterCls/tk/exercise/detail")
    fun getTKKHLXDetail(@Query("assignmentId") assignmentId: String): Observable<ApiGsonBean<TenTKKHLXDetailBean>>


    /**
     * 新课推荐课后练习单
     */
    @GET("app-feed-service/feed/v2/getByAssignmentId")
    fun getMissionById(
        @Query("assignmentId") assignmentId: String,
        @Query("curriculumType") curriculumType: String,
        @Query("noticeType") noticeType: String
    ): Observable<ApiGsonBean<MissionFetchResultBO>>

    /**
     * 录播 -- 查询观看状态
     */
    @POST("app-teach-service/app/curriculum/miniLive/getVideoWatchInfo")
    fun getRecordVideoWatchInfo(
        @Body paramsGet: GetRecordVideoWatchInfoParams
    ): Observable<ApiGsonBean<RecordVideoWatchStatusBO>>

    /**
     * 录播 -- 更新观看状态
     */
    @POST("app-teach-service/app/tenStudent/recordVideo/uploadWatchInfo")
    fun uploadRecordVideoWatchInfo(
        @Body params: UpdateRecordVideoWatchInfoParams
    ): Observable<ApiGsonBean<Boolean>>

    /**
     * 录播 -- 获取播放令牌
     */
    @GET("app-teach-service/app/curriculum/miniLive/getPlayTokenByVideoId")
    fun getRecordVideoPlayAuth(
        @Query("videoId") videoId: String
    ): Observable<ApiGsonBean<AliVideoPlayAuthBO>>

    /**
     * 个性化指导报告
     */
    @GET("app-feed-service/feed/getByReportId")
    fun getBJBGByReportId(
        @Query("reportId") reportId: String,
        @Query("reportType") reportType: String,
        @Query("curriculumType") curriculumType: String
    ): Observable<ApiGsonBean<ReportFetchResultBO>>

}
