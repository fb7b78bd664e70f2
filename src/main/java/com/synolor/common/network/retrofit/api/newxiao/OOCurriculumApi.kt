/*
 * Declares the Retrofit endpoints behind the one-on-one curriculum screens: the next course with
 * its statistics, several paged history lists, a post-class exercise detail, and clearing a read
 * marker. Retrofit generates the implementation, and each method returns an RxJava Observable that
 * sends its request when subscribed. Most queries share the gradeId, subjectId and oneOnN filters,
 * and the paged lists add pageNumber and pageSize. Responses are wrapped in ApiGsonBean, except
 * the read-marker PUT to the feed service, which yields EmptyEntity directly.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.bean.response.curriculum.oodetail.OOCurriculumContent
import com.synolor.common.network.bean.response.curriculum.oodetail.OOFinishCourse
import com.synolor.common.network.bean.response.curriculum.oodetail.OOGFFAList
import com.synolor.common.network.bean.response.curriculum.oodetail.OOJCFXList
import com.synolor.common.network.bean.response.curriculum.oodetail.OOKTFKContentBO
import com.synolor.common.network.bean.response.curriculum.oodetail.khlx.KHLXDetailBO
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The five teach-service list and content calls sit under one base path and take the same filter
 * values, so a screen can pass one set of filters to each of them. Retrofit drops a null gradeId
 * or subjectId from the query string, while oneOnN and the paging numbers are always sent.
 * getKTFKList returns an ArrayList of OOKTFKContentBO inside ApiGsonBean rather than a single
 * response type. getOOKHLXDetail needs a non-null assignmentId.
 */
interface OOCurriculumApi {
    /**
     * 获取一对一课程内容
     */
    @GET("app-teach-service/app/curriculum/xhOneOn/queryNextCourseAndStatistics")
    fun getCurriculumContent(
        @Query("gradeId") gradeId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("oneOnN") oneOnN: Int
    ): Observable<ApiGsonBean<OOCurriculumContent>>

    /**
     * 获取已完成的课时统计
     */
    @GET("app-teach-service/app/curriculum/xhOneOn/queryFinishedCourseList")
    fun getFinishCourseList(
        @Query("gradeId") gradeId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("subjectId") subjectId: String?,
        @Query("oneOnN") oneOnN: Int
    ): Observable<ApiGsonBean<OOFinishCourse>>

    /**
     * 导学复习安排
     */
    @GET("app-teach-service/app/curriculum/xhOneOn/queryTutorPlanList")
    fun getGFFAList(
        @Query("gradeId") gradeId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("subjectId") subjectId: String?,
        @Query("oneOnN") oneOnN: Int
    ): Observable<ApiGsonBean<OOGFFAList>>

    /**
     * 教程反馈列表
     */
    @GET("app-teach-service/app/curriculum/xhOneOn/queryFeedBackList")
    fun getKTFKList(
        @Query("gradeId") gradeId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("subjectId") subjectId: String?,
        @Query("oneOnN") oneOnN: Int
    ): Observable<ApiGsonBean<ArrayList<OOKTFKContentBO>>>

    /**
     * 阶段检测列表
     */
    @GET("app-teach-service/app/curriculum/xhOneOn/queryEvaluateAnalysisList")
    fun getJCFXList(
        @Query("gradeId") gradeId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("subjectId") subjectId: String?,
        @Query("oneOnN") oneOnN: Int
    ): Observable<ApiGsonBean<OOJCFXList>>


    /**
     * 一对一考后练习单
     */
    @GET("app-teach-service/app/xhOneOnOne/afterCls/exercise/detail")
    fun getOOKHLXDetail(
        @Query("assignmentId") assignmentId: String
    ): Observable<ApiGsonBean<KHLXDetailBO>>


    /**
     * 消除小红点
     */
    @PUT("app-feed-service/feed/studyMessage/updateReadByReportId")
    fun setOOWordRead(
        @Query("feedType") feedType: String?,
        @Query("reportId") reportId: String?
    ): Observable<EmptyEntity>

}
