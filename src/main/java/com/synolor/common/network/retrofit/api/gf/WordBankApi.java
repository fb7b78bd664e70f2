/*
 * Retrofit interface for the word-bank and course-material endpoints of the Gf service. Every call
 * is a POST, reads included, and every annotated method sends the needAppToken header. Arguments
 * go either as a JSON body object or as named query parameters. Paths under api/english-app serve
 * the word bank and those under api/teach-app serve the textbook materials. All answers arrive as
 * an ApiGfGsonBean-wrapped Observable, and wordBankListAPI is the only method without annotations.
 */
package com.synolor.common.network.retrofit.api.gf;

import com.synolor.common.network.bean.gf.EndWordBankLearnReq;
import com.synolor.common.network.bean.gf.EndWordBankLearnResp;
import com.synolor.common.network.bean.gf.FollowReadAudioUrlParmas;
import com.synolor.common.network.bean.gf.GetAllWordListReq;
import com.synolor.common.network.bean.gf.GetWordListBean;
import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts;
import com.synolor.common.network.bean.gf.SignInStatisticsBean;
import com.synolor.common.network.bean.gf.StartStudyWordBean;
import com.synolor.common.network.bean.gf.StartStudyWordParmas;
import com.synolor.common.network.bean.gf.StartUnfamiliarWordReq;
import com.synolor.common.network.bean.gf.StartUnfamiliarWordResp;
import com.synolor.common.network.bean.gf.StudentStudtPlanBean;
import com.synolor.common.network.bean.gf.StudentStudyDataVBean;
import com.synolor.common.network.bean.gf.SubmitWordBankLearnReq;
import com.synolor.common.network.bean.gf.UnfamiliarWordListReq;
import com.synolor.common.network.bean.gf.UnfamiliarWordListResp;
import com.synolor.common.network.bean.gf.WbRankingInfo;
import com.synolor.common.network.bean.gf.WordBankInfo;
import com.synolor.common.network.bean.gf.WordBankListReq;
import com.synolor.common.network.bean.gf.WordBankTagReq;
import com.synolor.common.network.bean.gf.WordBankTagResp;
import com.synolor.common.network.bean.gf.WordBean;
import com.synolor.common.network.bean.gf.WordSignInRecordBean;
import com.synolor.common.network.bean.gf.WordSignInRecordParmas;
import com.synolor.common.network.bean.request.gf.MaterialExercisesParam;
import com.synolor.common.network.bean.request.gf.MaterialFileUrlReq;
import com.synolor.common.network.bean.request.gf.PreviewListV2Req;
import com.synolor.common.network.bean.response.gf.AfterClassExplainResp;
import com.synolor.common.network.bean.response.gf.AfterClassPlanDetailResp;
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean;
import com.synolor.common.network.bean.response.gf.ListeningResourceResp;
import com.synolor.common.network.bean.response.gf.MaterialExercisesFileResp;
import com.synolor.common.network.bean.response.gf.MaterialLearnTestListV2Resp;
import com.synolor.common.network.bean.response.gf.PreviewDetailResp;
import com.synolor.common.network.bean.response.gf.PreviewPdfAudioReq;
import com.synolor.common.network.bean.response.gf.PreviewPdfAudioResp;
import com.synolor.common.network.bean.response.gf.PreviewRespList;
import com.synolor.common.network.bean.response.gf.PreviewStatusReq;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Gf word bank (libraries, words, study sessions, sign-in) and the course materials played beside
 * it: previews, listening resources, after-class explanations and exercise files.
 */
public interface WordBankApi {

    /**
     * Answers a wrapped List of WordBankInfo for the WordBankListReq sent as the JSON body.
     */
    @POST("api/english-app/app/wordLibrary/getList")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<List<WordBankInfo>>> getWordBankListAPI(@Body WordBankListReq parmas);

    /**
     * Same call as getWordBankListAPI, under the name some callers use.
     */
    default Observable<ApiGfGsonBean<List<WordBankInfo>>> wordBankListAPI(WordBankListReq parmas) {
        // Retrofit runs a default method's own body instead of building a request from it, so this
        // issues exactly the getWordBankListAPI request.
        return getWordBankListAPI(parmas);
    }

    /**
     * Both tag levels take the same WordBankTagReq body and answer the same element type; only the
     * path tells them apart.
     */
    @POST("api/english-app/app/wordLibraryTag/getPrimaryList")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<List<WordBankTagResp>>> getPrimaryTagListAPI(@Body WordBankTagReq parmas);

    @POST("api/english-app/app/wordLibraryTag/getSecondaryList")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<List<WordBankTagResp>>> getSecondaryTagListAPI(@Body WordBankTagReq parmas);

    /**
     * Takes no arguments and answers a single WordBankInfo, the same type as each element of the
     * library list.
     */
    @POST("api/english-app/app/wordLibrary/getCurrent")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<WordBankInfo>> getCurrentWordLibraryAPI();

    /**
     * The id goes in the query string, e.g. wordLibraryId=7, and the answer is only a wrapped
     * Boolean. A caller that wants the new current library has to call getCurrentWordLibraryAPI
     * again.
     */
    @POST("api/english-app/app/wordLibrary/updateCurrent")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<Boolean>> updateCurrentWordLibraryAPI(@Query("wordLibraryId") String wordLibraryId);

    /**
     * Uses the same wordLibraryId query parameter as updateCurrentWordLibraryAPI and
     * addUnfamiliarCompleteCountAPI, and again answers a wrapped Boolean.
     */
    @POST("api/english-app/app/wordLibrary/reset")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<Boolean>> resetStudentWordLibraryAPI(@Query("wordLibraryId") String wordLibraryId);

    /**
     * The ranking request takes no argument: it is just the path and the needAppToken header.
     */
    @POST("api/english-app/app/wordLibrary/getRanking")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<WbRankingInfo>> getWordBankRankingAPI();

    /**
     * getWordInfoAPI and getFollowReadInfoAPI both key on a single wordId query parameter but
     * answer different types.
     */
    @POST("api/english-app/app/word/getInfo")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<WordBean>> getWordInfoAPI(@Query("wordId") String wordId);

    /**
     * Unlike getWordInfoAPI, the word list is requested with a JSON body, and it answers one
     * GetWordListBean rather than a List.
     */
    @POST("api/english-app/app/word/getList")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<GetWordListBean>> getWordListAPI(@Body GetAllWordListReq parmas);

    @POST("api/english-app/app/word/getFollowReadInfo")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<FollowReadAudioUrlParmas>> getFollowReadInfoAPI(@Query("wordId") String wordId);

    @POST("api/english-app/app/wordStudyPlan/getCurrent")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<StudentStudtPlanBean>> getStudentCurrentPlanAPI();

    /**
     * The int is written as decimal text in the query, e.g. planCount=20.
     */
    @POST("api/english-app/app/wordStudyPlan/updatePlanCount")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<Boolean>> updatePlanCountAPI(@Query("planCount") int planCount);

    /**
     * A new session takes a StartStudyWordParmas body and requestReviewWordAPI takes nothing, yet
     * both answer StartStudyWordBean.
     */
    @POST("api/english-app/app/wordStudyRecord/start")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<StartStudyWordBean>> requestStartStudyWordAPI(@Body StartStudyWordParmas parmas);

    @POST("api/english-app/app/wordStudyRecord/startReview")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<StartStudyWordBean>> requestReviewWordAPI();

    /**
     * Ending a session sends an EndWordBankLearnReq body and gets its own EndWordBankLearnResp.
     * Detail goes separately through submitWordStudyDetailAPI, which answers only a Boolean.
     */
    @POST("api/english-app/app/wordStudyRecord/end")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<EndWordBankLearnResp>> requestEndStudyWordAPI(@Body EndWordBankLearnReq parmas);

    @POST("api/english-app/app/wordStudyRecordDetail/submit")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<Boolean>> submitWordStudyDetailAPI(@Body SubmitWordBankLearnReq parmas);

    /**
     * The study data is fetched by the studyRecordId query parameter rather than by a body.
     */
    @POST("api/english-app/app/wordStudyRecord/getStudyData")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<StudentStudyDataVBean>> getStudentStudyDataAPI(@Query("studyRecordId") String studyRecordId);

    /**
     * The unfamiliar-word list and its start call both post JSON bodies, each with its own request
     * and response types, while addUnfamiliarCompleteCountAPI sends only a wordLibraryId.
     */
    @POST("api/english-app/app/unfamiliarWord/getList")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<UnfamiliarWordListResp>> getUnfamiliarWordListAPI(@Body UnfamiliarWordListReq parmas);

    @POST("api/english-app/app/unfamiliarWord/start")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<StartUnfamiliarWordResp>> requestStartStudyUnfamiliarWordAPI(@Body StartUnfamiliarWordReq parmas);

    @POST("api/english-app/app/unfamiliarWord/addCompleteCount")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<Boolean>> addUnfamiliarCompleteCountAPI(@Query("wordLibraryId") String wordLibraryId);

    /**
     * The sign-in statistics take no argument, while the record list is requested with a
     * WordSignInRecordParmas body.
     */
    @POST("api/english-app/app/wordSignIn/getStatistics")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<SignInStatisticsBean>> getSignInInfoAPI();

    @POST("api/english-app/app/wordSignIn/getRecordList")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<WordSignInRecordBean>> getWordSignInRecordListAPI(@Body WordSignInRecordParmas parmas);

    /**
     * Takes no argument; the request is just the path and the needAppToken header.
     */
    @POST("api/english-app/app/oralEvaluation/getSts")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<OralEvaluationFollowReadSts>> getOralEvaluationFollowReadStsAPI();

    /**
     * Version 1 and version 2 of the preview list differ in both the body type and the element
     * type, so their answers can't be swapped.
     */
    @POST("api/teach-app/app/textbookPreview/list")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<List<PreviewRespList>>> getPreviewListAPI(@Body MaterialFileUrlReq parmas);

    @POST("api/teach-app/app/textbookPreview/v2/list")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<List<MaterialLearnTestListV2Resp>>> getPreviewListV2API(@Body PreviewListV2Req parmas);

    /**
     * The detail calls for previews, listening resources and after-class explanations all take the
     * item's id plus miniClassCourseId, both as query parameters.
     */
    @POST("api/teach-app/app/textbookPreview/detail")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<PreviewDetailResp>> getPreviewDetailAPI(@Query("textbookPreviewId") String textbookPreviewId, @Query("miniClassCourseId") String miniClassCourseId);

    /**
     * Completion is reported with a PreviewStatusReq body and answered by a wrapped Boolean.
     */
    @POST("api/teach-app/app/textbookPreview/complete")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<Boolean>> addPreviewComplete(@Body PreviewStatusReq parmas);

    @POST("api/teach-app/app/textbookPreview/getPdfAudioInfo")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<PreviewPdfAudioResp>> getPreviewPdfAudioInfoAPI(@Body PreviewPdfAudioReq parmas);

    /**
     * getListeningResourceAPI, getAfterClassExplainListAPI and getPreviewListAPI all take the same
     * MaterialFileUrlReq body, and each answers a list of its own type.
     */
    @POST("api/teach-app/app/textbookListeningResource/list")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<List<ListeningResourceResp>>> getListeningResourceAPI(@Body MaterialFileUrlReq parmas);

    @POST("api/teach-app/app/textbookListeningResource/detail")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<ListeningResourceResp>> getListeningResourceDetailAPI(@Query("textbookListeningResourceId") String textbookListeningResourceId, @Query("miniClassCourseId") String miniClassCourseId);

    @POST("api/teach-app/app/textbookTestAfterClassExplain/list")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<List<AfterClassExplainResp>>> getAfterClassExplainListAPI(@Body MaterialFileUrlReq parmas);

    @POST("api/teach-app/app/textbookTestAfterClassExplain/detail")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<AfterClassPlanDetailResp>> getAfterClassExplainDetailAPI(@Query("textbookTestAfterClassExplainId") String textbookTestAfterClassExplainId, @Query("miniClassCourseId") String miniClassCourseId);

    /**
     * Exercise files take their own MaterialExercisesParam body rather than MaterialFileUrlReq,
     * and the answer is a wrapped List.
     */
    @POST("api/teach-app/app/textbookExerciseResource/getFileList")
    @Headers("needAppToken:needAppToken")
    Observable<ApiGfGsonBean<List<MaterialExercisesFileResp>>> getTextbookExerciseFileList(@Body MaterialExercisesParam parmas);
}
