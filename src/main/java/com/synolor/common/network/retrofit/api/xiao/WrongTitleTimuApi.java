/*
 * Declares the wrong-question book calls: listing and reading questions, marking them revised,
 * deleting them, reporting revisions and reading or answering related questions. Paths span the
 * vodka, app-errorbook-service and martini prefixes, all resolved against the same base URL.
 */
package com.synolor.common.network.retrofit.api.xiao;

import com.synolor.common.network.bean.request.wrongtitle.SetRevisedParams;
import com.synolor.common.network.bean.request.wrongtitle.WrongQueFeedUpdateDto;
import com.synolor.common.network.bean.request.wrongtitle.WtTimuSimilarSubmitParams;
import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.wrongtitle.timu.WtTimuDetail;
import com.synolor.common.network.bean.response.wrongtitle.timu.WtTimuDetailInfo;
import com.synolor.common.network.bean.response.wrongtitle.timu.WtTimuInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WrongTitleTimuApi {
    /**
     * hasRevised is primitive and always sent; a null String or Integer filter, such as
     * knowledgeID or questionID, is left out of the query by Retrofit.
     */
    @GET("vodka/wrongQuestion/v2/allQuestion/config")
    Observable<ArrayList<WtTimuInfo>> getWtTimuInfoList(@Query("subjectID") String subjectID,
                                                        @Query("hasRevised") boolean hasRevised,
                                                        @Query("knowledgeID") Integer knowledgeID,
                                                        @Query("lessonId") String lessonID,
                                                        @Query("type") String type,
                                                        @Query("questionID") Integer questionID);

    /**
     * questionID is required as an int, while a null subQuestionId drops that parameter.
     */
    @GET("app-errorbook-service/wrongQuestion/questionDetail")
    Observable<WtTimuDetail> getWtTimuDetail(@Query("questionID") int questionId, @Query("subQuestionID") Integer subQuestionId);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT()
    Observable<EmptyEntity> setRevised(@Url String url, @Body SetRevisedParams params);

    /**
     * Takes its whole path from url and has no body parameter.
     */
    @DELETE()
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<EmptyEntity> deleteWtTimu(@Url String url);

    /**
     * 上报错题反馈闭环调整
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("martini/feed/wrongQue/revised")
    Observable<EmptyEntity> revisedTimu(@Body WrongQueFeedUpdateDto dto);

    /**
     * relevantID is a primitive int and so always present in the query.
     */
    @GET("vodka/wrongQuestion/v3/relevantQuestion/detail")
    Observable<WtTimuDetailInfo> getWtSimilarTimuDetail(@Query("relevantID") int id);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT("vodka/wrongQuestion/v3/upload/relevantQuestion")
    Observable<EmptyEntity> submitSimilarTimuAnswer(@Body WtTimuSimilarSubmitParams params);
}
