/*
 * Declares a single Retrofit GET for a mini live class-begin reminder, returned wrapped in
 * ApiGsonBean.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.curriculum.minlive.CourseRemindDialogBO

import io.reactivex.Observable

import retrofit2.http.GET

interface MiniLiveCurriculumApi {

    @GET("app-teach-service/app/curriculum/miniLive/remind")
    fun getClassBeginRemind():
            Observable<ApiGsonBean<CourseRemindDialogBO>>
}
