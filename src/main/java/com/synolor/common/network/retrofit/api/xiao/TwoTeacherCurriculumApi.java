/*
 * Declares the two-teacher class calls: marking a video watched, marking work or reports read, and
 * listing courses, reports and work content. All parameters travel as query strings, none of these
 * methods has a @Body, and each Observable sends its request on subscription.
 */
package com.synolor.common.network.retrofit.api.xiao;

import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.curriculum.ten.TenKHZYContent;
import com.synolor.common.network.bean.response.curriculum.ten.TenKHZYCourse;
import com.synolor.common.network.bean.response.curriculum.tt.TTKQYXContent;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface TwoTeacherCurriculumApi {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("tequila/study/twoTeacherClass/video/finishWatch")
    Observable<EmptyEntity> setTwoTeacherVideoWatched(@Query("paperPartId") int paperPartId);

    /**
     * The server receives the query name assignmentID with a capital ID, spelled differently from
     * the assignmentId used by the content calls; the Java parameter name workId never reaches the
     * request.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT("martini/feed/ssKQBG/hasRead")
    Observable<EmptyEntity> setTtKqyxTimuChecked(@Query("assignmentID") String workId,
                                                 @Query("studentId") String studentId);

    /**
     * Both this and getTwoTeacherReportList decode into a list of TenKHZYCourse, selected by the
     * same classId query.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("tea_api/xfw/t/v1/twoTeacherClass/queryWorkCourseDetail")
    Observable<ArrayList<TenKHZYCourse>> getTwoTeacherKHZYKQYXCourseList(@Query("classId") String twoTeacherClassId, @Query("workType") int workType);


    /**
     * Same path shape and parameters as TenCurriculumApi.getTenKHZYKQYXContent and the same
     * TenKHZYContent result; a null assignmentId drops that parameter.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("tea_api/xfw/t/v1/twoTeacherClass/queryWorkContent")
    Observable<TenKHZYContent> getTwoTeacherKHZYKQYXContent(@Query("assignmentId") Integer assignmentId, @Query("workType") int workType);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("tequila/study/twoTeacherClass/beforeCls/queryWorkContent")
    Observable<TTKQYXContent> getTwoTeacherKQYXContent(@Query("assignmentId") Integer assignmentId, @Query("workType") int workType);

    /**
     * Unlike its neighbours this POST declares no Content-Type header.
     */
    @POST("tea_api/xfw/t/v1/inclass/updateAnswerReport")
    Observable<EmptyEntity> setTwoTeacherReportRead(@Query("stuAnswerReportId") String stuAnswerReportId);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("tea_api/xfw/t/v1/twoTeacherClass/queryStuReportList")
    Observable<ArrayList<TenKHZYCourse>> getTwoTeacherReportList(@Query("classId") String twoTeacherClassId);

}
