/*
 * Declares the Retrofit endpoints under app-teach-service for question work: fetching question
 * lists, submitting work answers, sending feedback, and the before-class English content, class
 * rank and rank page URL. Each method only describes a request. Nothing is sent until the returned
 * RxJava Observable is subscribed, and each response is parsed into an ApiGsonBean wrapper around
 * the payload type. Query values go into the URL. Values typed as nullable, such as moduleType and
 * lessonPlanId, are left out of the URL entirely when null, while non-null ones are always sent.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.request.timu.QuestionProblemFeed
import com.synolor.common.network.bean.request.timu.ScreenShotProblemFeedBean
import com.synolor.common.network.bean.request.timu.TimuFeedBackEntity
import com.synolor.common.network.bean.request.timu.TimuTikuSubmitParams
import com.synolor.common.network.bean.request.timu.single.beforeQuestion.TTBeforeQuestion
import com.synolor.common.network.bean.request.timu.single.beforeQuestion.TTEnglishClassRank
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.timu.TimuList
import com.synolor.common.network.bean.response.timu.TimuTikuSubmittedEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Several endpoints appear twice, once at a base path and once at the same path plus "/v2", with
 * identical parameters and response types. The interface never picks between them, so the caller
 * decides which path a request goes to, and changing one member of a pair leaves the other
 * untouched. The feedback endpoints and the question type list have a single path only.
 */
interface TimuApi {
    //获取题库
    @GET("app-teach-service/app/questions")
    fun getTikuTimuListNew(
        @Query("workType") workType: Int,
        @Query("moduleType") moduleType: Int?,
        @Query("assignmentId") assignmentId: String,
        @Query("partId") partId: String,
        @Query("lessonId") lessonId: String,
        @Query("lessonPlanId") lessonPlanId: String?
    ): Observable<ApiGsonBean<TimuList>>

    //获取题库
    @GET("app-teach-service/app/questions/v2")
    fun getTikuTimuListNewV2(
        @Query("workType") workType: Int,
        @Query("moduleType") moduleType: Int?,
        @Query("assignmentId") assignmentId: String,
        @Query("partId") partId: String,
        @Query("lessonId") lessonId: String,
        @Query("lessonPlanId") lessonPlanId: String?
    ): Observable<ApiGsonBean<TimuList>>

    //提交题库
    @POST("app-teach-service/app/questions/submitWorkAnswer")
    fun submitTikuTimuNew(@Body params: TimuTikuSubmitParams): Observable<ApiGsonBean<TimuTikuSubmittedEntity>>

    //提交题库
    @POST("app-teach-service/app/questions/submitWorkAnswer/v2")
    fun submitTikuTimuNewV2(@Body params: TimuTikuSubmitParams): Observable<ApiGsonBean<TimuTikuSubmittedEntity>>

    //获取联系老师反馈的问题类型列表
    @GET("app-teach-service/app/questions/feedback/questionTypeList")
    fun getQuestionTypeList(): Observable<ApiGsonBean<List<TimuFeedBackEntity>>>


    //提交反馈问题
    @POST("app-teach-service/app/questions/feedback")
    fun commitQuestion(@Body params: QuestionProblemFeed?): Observable<ApiGsonBean<Any>>

    //获取班级排名
    @GET("app-teach-service/app/twoTeacher/english/beforeclass/classRank")
    fun getBeforeclassClassRank(
        @Query("assignmentId") assignmentId: Int,
        @Query("lessonId") lessonId: String,
        @Query("studentId") studentId: String,
    ): Observable<ApiGsonBean<TTEnglishClassRank>>

    //获取班级排名
    @GET("app-teach-service/app/twoTeacher/english/beforeclass/classRank/v2")
    fun getBeforeclassClassRankNew(
        @Query("assignmentId") assignmentId: Int,
        @Query("lessonId") lessonId: String,
        @Query("studentId") studentId: String,
    ): Observable<ApiGsonBean<TTEnglishClassRank>>

    //清晰英语课前内容
    @GET("app-teach-service/app/twoTeacher/english/beforeclass/content")
    fun getBeforeclassContent(@Query("assignmentId") assignmentId: Int): Observable<ApiGsonBean<TTBeforeQuestion>>

    //清晰英语课前内容
    @GET("app-teach-service/app/twoTeacher/english/beforeclass/content/v2")
    fun getBeforeclassContentV2(@Query("assignmentId") assignmentId: Int): Observable<ApiGsonBean<TTBeforeQuestion>>

    /**
     * Takes the same assignmentId, lessonId and studentId query values as the class rank calls
     * above, but its payload is a plain String inside ApiGsonBean rather than a
     * TTEnglishClassRank. Here assignmentId is an Int, while getTikuTimuListNew sends assignmentId
     * as a String, so a value from one call needs converting before it is passed to the other.
     */
    @GET("app-teach-service/app/twoTeacher/english/beforeclass/classRankH5Url")
    fun getBeforeclassClassRankH5Url(
        @Query("assignmentId") assignmentId: Int,
        @Query("lessonId") lessonId: String,
        @Query("studentId") studentId: String,
    ): Observable<ApiGsonBean<String>>

    /**
     * 课前英语排行榜 v2
     */
    @GET("app-teach-service/app/twoTeacher/english/beforeclass/classRankH5Url/v2")
    fun getBeforeclassClassRankH5UrlV2(
        @Query("assignmentId") assignmentId: Int,
        @Query("lessonId") lessonId: String,
        @Query("studentId") studentId: String,
    ): Observable<ApiGsonBean<String>>

    /**
     * 提交截图反馈问题
     */
    @POST("app-teach-service/app/feedback/submit")
    fun commitScreenQuestion(@Body params: ScreenShotProblemFeedBean?): Observable<ApiGsonBean<Any>>

}
