/*
 * Declares question-list fetches and answer submissions as v1 and v2 pairs with identical
 * parameters, plus a batch answer check. Each returns an Observable sent when subscribed.
 */
package com.synolor.common.network.retrofit.api.xiao;

import com.synolor.common.network.bean.request.timu.TimuAnswerJudgeItemParams;
import com.synolor.common.network.bean.request.timu.TimuTikuSubmitParams;
import com.synolor.common.network.bean.response.timu.TimuList;
import com.synolor.common.network.bean.response.timu.TimuTikuSubmittedEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TimuApi {
    /**
     * workType is a primitive and always sent; Retrofit leaves out any of the four String
     * parameters passed as null.
     */
    @GET(value = "tequila/questions")
    Observable<TimuList> getTikuTimuList(@Query(value = "workType") int workType, @Query(value = "assignmentId") String assignmentId, @Query(value = "partId") String partId, @Query(value = "lessonId") String lessonId, @Query(value = "lessonPlanId") String lessonPlanId);


    @POST(value = "tequila/questions/submitWorkAnswer")
    Observable<TimuTikuSubmittedEntity> submitTikuTimu(@Body TimuTikuSubmitParams params);

    /**
     * Same parameters as getTikuTimuList and the same TimuList result; only the path differs, and
     * submitTikuTimuV2 pairs with it the same way.
     */
    @GET(value = "tequila/questions/v2")
    Observable<TimuList> getTikuTimuListV2(@Query(value = "workType") int workType, @Query(value = "assignmentId") String assignmentId, @Query(value = "partId") String partId, @Query(value = "lessonId") String lessonId, @Query(value = "lessonPlanId") String lessonPlanId);

    @POST(value = "tequila/questions/submitWorkAnswer/v2")
    Observable<TimuTikuSubmittedEntity> submitTikuTimuV2(@Body TimuTikuSubmitParams params);


    /**
     * Posts the whole list as one body and reads back a map from String keys to Integer values; an
     * empty list still produces a request.
     */
    @Headers("Content-Type: application/json")
    @POST("vodka/wrongQuestion/v2/check/answer")
    Observable<HashMap<String, Integer>> judgeTimuResult(@Body() ArrayList<TimuAnswerJudgeItemParams> params);
}
