/*
 * Declares Retrofit calls for a student's curriculum: a class hour statistic and a filtered
 * curriculum list.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.curriculum.mine.ClassHour
import com.synolor.common.network.bean.response.curriculum.mine.MyCurriculumList

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface CurriculumApi {

    @GET("app-teach-service/app/curriculum/xhOneOnOne/classHourStat")
    fun getClassHourStat(): Observable<ApiGsonBean<ClassHour>>


    /**
     * Each filter is nullable and Retrofit omits null queries, so getMyCurriculumList(null, null,
     * 1) sends only status=1.
     */
    @GET("app-teach-service/app/curriculum/v3/list")
    fun getMyCurriculumList(
        @Query("gradeId") gradeId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("status") status: Int?
    ): Observable<ApiGsonBean<MyCurriculumList>>
}
