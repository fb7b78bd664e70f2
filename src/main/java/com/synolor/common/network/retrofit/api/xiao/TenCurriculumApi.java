/*
 * Declares calls for marking a video watched, posting a TenCommitAnswer body and reading work
 * content by assignment and workType. Each returns an Observable sent on subscription, and a null
 * Integer assignmentId drops that query parameter.
 */
package com.synolor.common.network.retrofit.api.xiao;

import com.synolor.common.network.bean.response.curriculum.ten.TenCommitAnswer;
import com.synolor.common.network.bean.response.curriculum.ten.TenKHZYContent;
import com.synolor.common.network.bean.response.curriculum.ten.TenKHZYPartInfo;
import com.synolor.common.network.bean.response.curriculum.ten.TenKQYXVideoFinishInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TenCurriculumApi {

    @POST("/tequila/study/video/finishWatch")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<TenKQYXVideoFinishInfo> finishWatch(@Query("assignmentId") String assignmentId,
                                                   @Query("paperPartId") String paperPartId,
                                                   @Query("studentId") String studentId);

    //新的测验 精学
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("tea_api/xfw/t/v1/tenPersonClass/submitInWorkAnswer")
    Observable<TenKHZYPartInfo> submitKttAnswer(@Body TenCommitAnswer tenCommitAnswer);



    //10课后作业
    @GET("tea_api/xfw/t/v1/tenPersonClass/queryWorkContent")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<TenKHZYContent> getTenKHZYKQYXContent(@Query("assignmentId") Integer assignmentId, @Query("workType") int workType);



}
