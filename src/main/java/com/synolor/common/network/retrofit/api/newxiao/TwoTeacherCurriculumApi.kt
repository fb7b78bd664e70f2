/*
 * Declares the Retrofit endpoints for two-teacher courses: after-class English questions and
 * submissions, before-class content, course lists and details, video-watched markers, photograph
 * questions, and the mp/english spelling, word and pronunciation exercises with their
 * star-and-report queries. Each call returns an RxJava Observable that sends the request only on
 * subscription. Response shapes differ by endpoint. Some are wrapped in ApiGsonBean, while others,
 * such as TTCurriculumDetailData, the ArrayList payloads of the mp/english calls and EmptyEntity,
 * are parsed directly from the body, so a caller must unwrap only the wrapped ones. Nullable query
 * values are omitted from the URL when null.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.request.curriculum.tt.english.common.pronuncetest.PronunceTestParams
import com.synolor.common.network.bean.request.curriculum.tt.english.common.wordtimu.WordTimuDetailParams
import com.synolor.common.network.bean.request.curriculum.tt.english.common.wordtimu.WordTimuSubmitParams
import com.synolor.common.network.bean.request.timu.multiple.MultipleSubmitParamsList
import com.synolor.common.network.bean.request.twoteacher.TwoTeacherSetVideoWatched
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.bean.response.curriculum.tt.TTCurriculumDetailData
import com.synolor.common.network.bean.response.curriculum.tt.TTCurriculumDetailLessonData
import com.synolor.common.network.bean.response.curriculum.tt.TTKQYXContent
import com.synolor.common.network.bean.response.curriculum.tt.TTZSGGContent
import com.synolor.common.network.bean.response.curriculum.tt.english.common.wordtimu.WordTimuDetailInfo
import com.synolor.common.network.bean.response.curriculum.tt.english.phonics.PhonicsData
import com.synolor.common.network.bean.response.curriculum.tt.english.report.ReportData
import com.synolor.common.network.bean.response.curriculum.tt.english.wordpass.WordPassData
import com.synolor.common.network.bean.response.twoteacher.english.TwoTeacherAfterClassEntity

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface TwoTeacherCurriculumApi {

    //获取通用的课后英语题目的数据
    @GET("app-teach-service/app/twoTeacher/afterClass/english")
    fun getAfterClassEnglish(@Query("assignmentId") assignmentId: Int?): Observable<ApiGsonBean<ArrayList<TwoTeacherAfterClassEntity>>>

    //获取通用的课后英语题目的数据
    @GET("app-teach-service/app/twoTeacher/afterClass/english/v2")
    fun getAfterClassEnglishV2(@Query("assignmentId") assignmentId: Int?): Observable<ApiGsonBean<ArrayList<TwoTeacherAfterClassEntity>>>

    //提交作业
    @POST("app-teach-service/app/twoTeacher/afterClass/english/submit")
    fun submitTTZZGGAnswer(@Body params: MultipleSubmitParamsList): Observable<ApiGsonBean<Boolean>>

    //提交作业
    @POST("app-teach-service/app/twoTeacher/afterClass/english/submit/v2")
    fun submitTTZZGGAnswerV2(@Body params: MultipleSubmitParamsList): Observable<ApiGsonBean<Boolean>>

    /*
    * 获取课前内容（认识英语的数据）
    * */
    @GET("app-teach-service/study/twoTeacherClass/beforeCls/queryWorkContent/v2")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getTwoTeacherKQYXContentV2(@Query("assignmentId") assignmentId: Int?, @Query("workType") workType: Int): Observable<TTKQYXContent>

    /*
    * 两师课程详情课程列表
    * ssRecorded: 是否是课后习题
    */
    @GET("app-teach-service/app/curriculum/twoTeacher/v5/queryCourseList")
    fun getTwoTeacherCurriculumDetailList(
        @Query("classId") curriculumId: String?,
        @Query("ssRecorded") ssRecorded: Boolean
    ): Observable<ApiGsonBean<ArrayList<TTCurriculumDetailLessonData>>>

    /*
    * 两师课程详情课程列表
    * ssRecorded: 是否是课后习题
    */
    @GET("app-teach-service/app/curriculum/twoTeacher/queryCourseList/v2")
    fun getTwoTeacherCurriculumDetailListNew(
        @Query("classId") curriculumId: String?,
        @Query("ssRecorded") ssRecorded: Boolean
    ): Observable<ApiGsonBean<ArrayList<TTCurriculumDetailLessonData>>>

    /*
    * 两师课程详情课程详情
    * classTwoId: 课程id
    * ssRecorded: 是否是课后习题
    */
    @GET("app-teach-service/app/curriculum/twoTeacher/queryClassDetail")
    fun getTwoTeacherCurriculumDetail(
        @Query("classTwoId") classTwoId: String?,
        @Query("ssRecorded") ssRecorded: Boolean
    ): Observable<TTCurriculumDetailData>

    /*
    * 两师课程详情课程详情
    * classTwoId: 课程id
    * ssRecorded: 是否是课后习题
    */
    @GET("app-teach-service/app/curriculum/twoTeacher/queryClassDetail/v2")
    fun getTwoTeacherCurriculumDetailV2(
        @Query("classTwoId") classTwoId: String?,
        @Query("ssRecorded") ssRecorded: Boolean
    ): Observable<TTCurriculumDetailData>

    //获取词汇单过关结果的题目详情
    @POST("app-teach-service/app/twoTeacher/mp/english/question/getByIds")
    fun getWordTimuDetail(@Body params: WordTimuDetailParams?): Observable<ArrayList<WordTimuDetailInfo>>

    //提交习题
    @POST("app-teach-service/app/twoTeacher/mp/english/exercise/submit")
    fun submitWordTimuAnswer(@Body params: WordTimuSubmitParams?): Observable<EmptyEntity>

    //课后英语--看视频完成
    @PUT("app-teach-service/app/twoTeacher/afterClass/english/finishWatch")
    fun setVideoWatched(@Body params: TwoTeacherSetVideoWatched): Observable<ApiGsonBean<Boolean>>

    //课后英语--看视频完成
    @PUT("app-teach-service/app/twoTeacher/afterClass/english/finishWatch/v2")
    fun setVideoWatchedV2(@Body params: TwoTeacherSetVideoWatched): Observable<ApiGsonBean<Boolean>>

    //    通用--看视频完成
    @POST("app-teach-service/study/twoTeacherClass/video/finishWatch/v2")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun setTwoTeacherVideoWatched(
        @Query("paperPartId") paperPartId: Int
    ): Observable<EmptyEntity>

    //获取拍照问题奇怪的API
    @GET("app-teach-service/app/twoTeacher/afterClass/photograph")
    fun getEnglishPhotograph(
        @Query("assignmentId") assignmentId: String?,
        @Query("subjectId") subjectId: String?
    ): Observable<ApiGsonBean<TTZSGGContent>>

    //获取拍照问题奇怪的API
    @GET("app-teach-service/app/twoTeacher/afterClass/photograph/v2")
    fun getEnglishPhotographV2(
        @Query("assignmentId") assignmentId: String?,
        @Query("subjectId") subjectId: String?
    ): Observable<ApiGsonBean<TTZSGGContent>>

    //拼读的新接口
    @GET("app-teach-service/app/twoTeacher/mp/english/englishSpellList")
    fun getPhonicsData(@Query("assignmentId") assignmentId: String): Observable<ArrayList<PhonicsData>>

    /**
     * The path begins with "/", which Retrofit resolves against the host root, dropping any path
     * segment of the base URL; the other paths here are resolved relative to the base URL.
     * assignmentId is omitted when null, while courseNum, a non-null Int, is always sent. The
     * result is a bare ReportData with no ApiGsonBean wrapper.
     */
    @GET("/app-teach-service/app/twoTeacher/mp/english/querySpellStarNumAndReportUrl")
    fun querySpellStarNumAndReportUrl(
        @Query("assignmentId") assignmentId: String?,
        @Query("courseNum") courseNum: Int
    ): Observable<ReportData>

    //获取分词+单词选择题的数据
    @GET("app-teach-service/app/twoTeacher/mp/english/wordTestList")
    fun getWordPassData(@Query("assignmentId") assignmentId: String): Observable<ArrayList<WordPassData>>

    //获取英语练习题列表
    @GET("app-teach-service/app/twoTeacher/mp/english/queryEnglishExerciseList")
    fun getOverallEvaluationData(@Query("assignmentId") assignmentId: String): Observable<ArrayList<WordPassData.RelativeQuestion>>


    /**
     * Posts the PronunceTestParams object as the request body. It reads the reply as EmptyEntity,
     * the same response type used by submitWordTimuAnswer and setTwoTeacherVideoWatched, rather
     * than a dedicated result type.
     */
    @POST("app-teach-service/app/twoTeacher/mp/english/pronunciation/submit")
    fun submitPronunceTest(@Body params: PronunceTestParams?): Observable<EmptyEntity>

    /**
     * Same body and response type as submitPronunceTest, with only the "/v2" path differing. Both
     * accept a nullable params argument, and which of the two is called is left to the caller.
     */
    @POST("app-teach-service/app/twoTeacher/mp/english/pronunciation/submit/v2")
    fun submitPronunceTestV2(@Body params: PronunceTestParams?): Observable<EmptyEntity>

    /**
     * Shares ReportData, the assignmentId/courseNum query pair and the root-relative leading "/"
     * with querySpellStarNumAndReportUrl, but targets the word exercise path rather than the
     * spelling one.
     */
    @GET("/app-teach-service/app/twoTeacher/mp/english/queryWordStarNumAndReportUrl")
    fun queryWordStarNumAndReportUrl(
        @Query("assignmentId") assignmentId: String?,
        @Query("courseNum") courseNum: Int
    ): Observable<ReportData>
}
