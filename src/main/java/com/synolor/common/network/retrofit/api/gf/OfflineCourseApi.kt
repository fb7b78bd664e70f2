/*
 * Declares the Retrofit endpoints for small-class offline courses: class and schedule lists,
 * textbook and supplementary materials, word and sentence reading reports, leaderboards, paper
 * answering, experiment answers, screen-recording logs and the mistake notebook. Retrofit builds
 * the implementation, and each method maps to one relative path resolved against the client's base
 * URL. Each method returns an RxJava Observable, so no request is sent until a caller subscribes,
 * and each new subscription makes a new call. Every payload arrives inside ApiGfGsonBean, so
 * callers always unwrap that envelope first. The new/api GET calls and the first three POST calls
 * carry no needAppToken header, while the others add it.
 */
package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.AudioSegmentResp
import com.synolor.common.network.bean.gf.AudioSegmentResq
import com.synolor.common.network.bean.gf.CourseMaterialCompletion
import com.synolor.common.network.bean.gf.CourseMaterialCompletionParmas2
import com.synolor.common.network.bean.gf.EnPointRulesDeatilReq
import com.synolor.common.network.bean.gf.EnPointRulesDeatilResp
import com.synolor.common.network.bean.gf.EnPointStatusReq
import com.synolor.common.network.bean.gf.EnPointStatusResp
import com.synolor.common.network.bean.gf.RankingClassParmas
import com.synolor.common.network.bean.gf.RankingLectureBean
import com.synolor.common.network.bean.gf.RankingLectureParmas
import com.synolor.common.network.bean.gf.RankingListInfoBean
import com.synolor.common.network.bean.request.gf.AddAnswerExamPaperParam
import com.synolor.common.network.bean.request.gf.AddBatchOutputParam
import com.synolor.common.network.bean.request.gf.AddStudentAnswerParam
import com.synolor.common.network.bean.request.gf.AnswerExistParam
import com.synolor.common.network.bean.request.gf.ClassMaterialReq
import com.synolor.common.network.bean.request.gf.DeleteBatchOutputParam
import com.synolor.common.network.bean.request.gf.ExamAnswerIdParam
import com.synolor.common.network.bean.request.gf.ExamGradeParam
import com.synolor.common.network.bean.request.gf.ExamPaperIdParam
import com.synolor.common.network.bean.request.gf.ExternalParam
import com.synolor.common.network.bean.request.gf.MaterialFileUrlReq
import com.synolor.common.network.bean.request.gf.NewUserAnswerParam
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialCompletionReq
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialSingleCompletionReq
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialsReq
import com.synolor.common.network.bean.request.gf.OnlineCourseFileReq
import com.synolor.common.network.bean.request.gf.OnlineCoursePaperDetailRParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookPageDtoParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookPageParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookQuestionDetailParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookRePracticeParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookStatsDtoParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookSwitchParam
import com.synolor.common.network.bean.request.gf.QbStudentAnsweringRecordAdd
import com.synolor.common.network.bean.request.gf.QueryProgressParam
import com.synolor.common.network.bean.request.gf.QueryVideoRecord
import com.synolor.common.network.bean.request.gf.QuestionIdParam
import com.synolor.common.network.bean.request.gf.QuestionReqParam
import com.synolor.common.network.bean.request.gf.QuickAnswerReqParam
import com.synolor.common.network.bean.request.gf.RecordVideoReq
import com.synolor.common.network.bean.request.gf.ReportProgressParam
import com.synolor.common.network.bean.request.gf.StudentAnswerIdParam
import com.synolor.common.network.bean.request.gf.SubmitExercisesParam
import com.synolor.common.network.bean.response.gf.AddAnswerExamPaperResp
import com.synolor.common.network.bean.response.gf.AnswerExamDetailVoResp
import com.synolor.common.network.bean.response.gf.AnswerQuestionVoResp
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean
import com.synolor.common.network.bean.response.gf.ClassMaterialResp
import com.synolor.common.network.bean.response.gf.CourseStudentPaperRecordIdResp
import com.synolor.common.network.bean.response.gf.CurriculumScheduleReq
import com.synolor.common.network.bean.response.gf.EmptyReq
import com.synolor.common.network.bean.response.gf.ExamAnswerInfoVoResp
import com.synolor.common.network.bean.response.gf.ExamGradeInfoVoResp
import com.synolor.common.network.bean.response.gf.ExamQuestionVoResp
import com.synolor.common.network.bean.response.gf.ExternalStsResp
import com.synolor.common.network.bean.response.gf.ExtraMaterialListDetailInfoResp
import com.synolor.common.network.bean.response.gf.ExtraMaterialListReq
import com.synolor.common.network.bean.response.gf.ExtraMaterialListResp
import com.synolor.common.network.bean.response.gf.MaterialFileUrlResp
import com.synolor.common.network.bean.response.gf.NormalAnswerResp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.bean.response.gf.OnlineCourseExercisesListResp
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookKnowledgeStats
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookPageVoResp
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookRePracticeResp
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookSwitchResp
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.QuickAnswerResp
import com.synolor.common.network.bean.response.gf.Record
import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
import com.synolor.common.network.bean.response.gf.StudentTextbookContentCompletionInfo
import com.synolor.common.network.bean.response.gf.StudyTextReadReportResp
import com.synolor.common.network.bean.response.gf.StudyWordReadReportResp
import com.synolor.common.network.bean.response.gf.StudyWordReportReq
import com.synolor.common.network.bean.response.gf.StudyWordReportResp
import com.synolor.common.network.bean.response.gf.SubjectStatsVoResp
import com.synolor.common.network.bean.response.gf.VideoRecordResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 新广发获取线下课Api
 */
interface OfflineCourseApi {
    /**
     * 获取课程阅读列表详情
     */
     @POST("api/teach/app/miniClassCourseResource/getResourceDetailListByClassId")
    fun getOfflineCourseMaterialsList(@Body parmas: OfflineCourseMaterialsReq):Observable<ApiGfGsonBean<List<OfflineCourseMaterialsResp>>>

    /**
     * 获取教材资源文件地址
     */
    @POST("api/teach/app/textbookContentResource/getResourceUrlInfo")
    fun getTextBookFileUrl(@Body parmas: MaterialFileUrlReq):Observable<ApiGfGsonBean<MaterialFileUrlResp>>

    /**
     * 获取小班课资源文件地址
     */
    @POST("api/teach/app/miniClassCourseResource/getResourceUrlInfo")
    fun getMiniClassFileUrl(@Body parmas: MaterialFileUrlReq):Observable<ApiGfGsonBean<MaterialFileUrlResp>>

    /**
     * Posts an EmptyReq body with the needAppToken header and yields a list of OfflineCourseResp.
     * getListStudentClass further down yields the same element type but is a parameterless GET on
     * the new/api path with no header. Callers can therefore parse either response with one model,
     * but they must choose the call that matches the backend path they need.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/miniClassStudentAttendent/getStudentMiniClassList")
    fun getListStudentClass2(@Body parmas: EmptyReq):Observable<ApiGfGsonBean<List<OfflineCourseResp>>>

    /**
     * Takes a CurriculumScheduleReq as the JSON body and returns OfflineCourseResp items, the same
     * element type as the class-list calls. A schedule view and a class view can therefore share
     * one parsed model. Only the request object decides which courses come back, because the path
     * itself has no date parameter.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/miniClassStudentAttendent/getStudentMiniClassCourseList")
    fun getCurriculumScheduleDateAPI(@Body parmas: CurriculumScheduleReq):Observable<ApiGfGsonBean<List<OfflineCourseResp>>>
    /**
     * 获取课程阅读列表
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/ThTextbookGlobalResource/getList")
    fun getClassMaterialsList(@Body parmas: ClassMaterialReq):
            Observable<ApiGfGsonBean<List<ClassMaterialResp>>>

    /**
     * 获取课程阅读列表详情
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/ThTextbookGlobalResource/info")
    fun getClassMaterialsDetail(@Body parmas: ClassMaterialReq):
            Observable<ApiGfGsonBean<ClassMaterialResp>>

    /**
     * The contract product id is sent as the contractProductId query parameter of a GET,
     * URL-encoded by Retrofit. Like every new/api call in this interface, it adds no needAppToken
     * header. An empty string still produces the parameter, with an empty value.
     */
    @GET("new/api/classCourseChange/listStudentCourseByCpId")
    fun getListStudentCourseByCpId(@Query("contractProductId")contractProductId:String): Observable<ApiGfGsonBean<List<OfflineCourseResp>>>

    /**
     * Returns bare strings rather than course objects. startDate and endDate go out exactly as
     * given in the query, and nothing here formats or validates them. Their format must therefore
     * match what the server expects. The response is a List<String>, not OfflineCourseResp, so
     * callers cannot reuse the course parsing for it.
     */
    @GET("new/api/classCourseChange/listHasCourseDateByDate")
    fun getListHasCourseDateByDateAPI(@Query("startDate")startDate:String,@Query("endDate")endDate:String): Observable<ApiGfGsonBean<List<String>>>

    /**
     * Sends one searchDate query string and returns the same OfflineCourseResp list shape as the
     * other course-list calls. The date string is passed through untouched, so it has the same
     * format constraint as the range call above.
     */
    @GET("new/api/classCourseChange/listCourseByDate")
    fun getListCourseByDateAPI(@Query("searchDate")searchDate:String): Observable<ApiGfGsonBean<List<OfflineCourseResp>>>

    /**
     * Posts an ExtraMaterialListReq and yields a list of ExtraMaterialListResp. Detail for one
     * item comes from getTextbookExtraResourceInfoAPI. That call is form-encoded and needs both
     * the resource id and a miniClassCourseId as separate fields, so a caller must keep the course
     * id alongside each list item.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookExtraResource/getList")
    fun getExtraMaterialListAPI(@Body parmas: ExtraMaterialListReq): Observable<ApiGfGsonBean<List<ExtraMaterialListResp>>>

    /**
     * 获取课程追加资料详情 */
    @Headers("needAppToken:needAppToken")
    @FormUrlEncoded
    @POST("api/teach-app/textbookExtraResource/getInfo")
    fun getTextbookExtraResourceInfoAPI(@Field("textbookExtraResourceId") textbookExtraResourceId: String, @Field("miniClassCourseId") miniClassCourseId: String): Observable<ApiGfGsonBean<ExtraMaterialListDetailInfoResp>>

    /**
     * Returns a single EnPointRulesDeatilResp, not a list, for the EnPointRulesDeatilReq body. It
     * sits under appEnPointRule, while the status call below uses the app/enPointFlow path with
     * its own request type. The two cannot share a request object.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/appEnPointRule/oneDetails")
    fun getEnPointRulesDetailsAPI(@Body parmas: EnPointRulesDeatilReq): Observable<ApiGfGsonBean<EnPointRulesDeatilResp>>

    /**
     * Posts an EnPointStatusReq to the enPointFlow status path and yields one EnPointStatusResp
     * inside the envelope. It carries the needAppToken header like the rule-details call.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/app/enPointFlow/pointStatus")
    fun getEnPointStatusAPI(@Body parmas: EnPointStatusReq): Observable<ApiGfGsonBean<EnPointStatusResp>>

    //获取音频签字信息
    @Headers("needAppToken:needAppToken")
    @POST("api/file/file/getExternalSts")
    fun getExternalSts(@Body parma: ExternalParam):
            Observable<ApiGfGsonBean<ExternalStsResp>>

    /**
     * Yields the word-learning counts as a StudyWordReportResp. It takes StudyWordReportReq, the
     * same request type as the word-read and sentence-read report calls. One built request can
     * therefore drive all three, with each returning its own response type.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/studentWordExerciseRecord/getStudentWordLearningCount")
    fun getStudentWordStudyInfoAPI(@Body parmas: StudyWordReportReq):
            Observable<ApiGfGsonBean<StudyWordReportResp>>

    /**
     * Uses the same StudyWordReportReq as the learning-count call but hits the word-read
     * completions path and parses into StudyWordReadReportResp. Mixing up the response type would
     * make the envelope's payload deserialize into the wrong model.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/studentWordReadRecord/getStudentWordReadCompletions")
    fun getStudentWordReadInfoAPI(@Body parmas: StudyWordReportReq):
            Observable<ApiGfGsonBean<StudyWordReadReportResp>>

    //句子朗读
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/studentSentenceReadTopic/getStudentCompletions")
    fun getStudentTextReadInfoAPI(@Body parmas: StudyWordReportReq):
            Observable<ApiGfGsonBean<StudyTextReadReportResp>>


    /**
     * Class-level word leaderboard. It shares RankingClassParmas and List<RankingListInfoBean>
     * with the class sentence leaderboard, so switching between word and sentence ranking only
     * changes which method is called.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookEnglishRank/getClassWordLeaderboard")
    fun getClassWordLeaderboardAPI(@Body parmas: RankingClassParmas): Observable<ApiGfGsonBean<List<RankingListInfoBean>>>

    /**
     * Class-level sentence leaderboard. The request and response types are identical to the word
     * version, so only the path differs. An empty list inside the envelope is a valid response
     * that the caller must handle.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookEnglishRank/getClassSentenceLeaderboard")
    fun getClassSentenceLeaderboardAPI(@Body parmas: RankingClassParmas): Observable<ApiGfGsonBean<List<RankingListInfoBean>>>

    @FormUrlEncoded
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookEnglishRank/getMiniClassCourseDetailList")
    fun  getMiniClassCourseDetailListAPI(@Field("contractProductId") textbookExtraResourceId: String): Observable<ApiGfGsonBean<List<RankingLectureBean>>>

    /**
     * Course-level word leaderboard. It takes RankingLectureParmas instead of the class-level
     * RankingClassParmas but returns the same RankingListInfoBean rows, so one ranking list
     * display can serve both scopes.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookEnglishRank/getCourseWordLeaderboard")
    fun getCourseWordLeaderboardAPI(@Body parmas: RankingLectureParmas): Observable<ApiGfGsonBean<List<RankingListInfoBean>>>

    /**
     * Course-level sentence leaderboard, the counterpart of the word call above. It has the same
     * parameter and response types and differs only in path.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookEnglishRank/getCourseSentenceLeaderboard")
    fun getCourseSentenceLeaderboardAPI(@Body parmas: RankingLectureParmas): Observable<ApiGfGsonBean<List<RankingListInfoBean>>>


    /**
     * 获取音频批注
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/file/videoAudioMarker/getList")
    fun getAudioSegmentListAPI(@Body parmas: AudioSegmentResq): Observable<ApiGfGsonBean<List<AudioSegmentResp>>>

    //获取用户报名列表
    @GET("new/api/classCourseChange/listStudentClass")
    fun getListStudentClass(): Observable<ApiGfGsonBean<List<OfflineCourseResp>>>

    //获取课程试卷列表
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseStudentQuestionRecord/getQuestionList")
    fun getQuestionList(@Body parma: OnlineCourseFileReq):
            Observable<ApiGfGsonBean<List<OnlineCourseExercisesListResp>>>

    //开始答题
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseStudentPaperRecord/start")
    fun startOnlineCourseExercise(@Body parma: OnlineCourseFileReq):
            Observable<ApiGfGsonBean<CourseStudentPaperRecordIdResp>>

    //提交答案
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseStudentQuestionRecord/answer")
    fun answer(@Body parma: QbStudentAnsweringRecordAdd):
            Observable<ApiGfGsonBean<Boolean>>

    //获取试题详情
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseStudentQuestionRecord/getQuestionDetail")
    fun getQuestionDetail(@Body parma: OnlineCoursePaperDetailRParam):
            Observable<ApiGfGsonBean<QuestionInfoVoResp>>

    //获取试题答案
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseStudentQuestionRecord/getQuestionAnswerInfo")
    fun getQuestionAnswerInfo(@Body parma: OnlineCoursePaperDetailRParam):
            Observable<ApiGfGsonBean<StudentAnsweringDetailVoResp>>

    //获取试题答案列表。兼容该试题有子试题的情况。如果有子试题只有最后一个子试题的答案有值，其他都没有
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseStudentQuestionRecord/getQuestionAnswerInfoList")
    fun getQuestionAnswerInfoList(@Body parma: OnlineCoursePaperDetailRParam):
            Observable<ApiGfGsonBean<List<StudentAnsweringDetailVoResp>>>

    //提交试卷
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseStudentPaperRecord/submit")
    fun submit(@Body parma: OnlineCoursePaperDetailRParam):
            Observable<ApiGfGsonBean<String>>

    //获取实验答案
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thExamAnswer/detail")
    fun getExamAnswerDetail(@Body parma: ExamAnswerIdParam): Observable<ApiGfGsonBean<AnswerExamDetailVoResp>>

    /**
     * Posts an ExamGradeParam to examGrade/detail and yields one ExamGradeInfoVoResp. It is
     * separate from getExamAnswerDetail, which takes ExamAnswerIdParam on the thExamAnswer path
     * and returns a different model.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/examGrade/detail")
    fun getExamGradeDetail(@Body parma: ExamGradeParam): Observable<ApiGfGsonBean<ExamGradeInfoVoResp>>

    // 话题讨论获取答案
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thStudentAnswer/detail")
    fun getStudentAnswerDetail(@Body parma: StudentAnswerIdParam): Observable<ApiGfGsonBean<StudentAnsweringDetailVoResp>>

    // 话题讨论 正常提交答案
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thStudentAnswer/addAnswer")
    fun submitStudentAnswer(@Body parma: AddStudentAnswerParam): Observable<ApiGfGsonBean<EmptyReq>>

    // 话题讨论 正常提交答案 改的addAnswer接口
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thStudentAnswer/addAnswer")
    fun submitNormalAnswer(@Body newUserAnswerParam: NewUserAnswerParam): Observable<ApiGfGsonBean<NormalAnswerResp>>

    // 话题讨论 更新提交答案
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thStudentAnswer/updateAnswer")
    fun updateStudentAnswer(@Body parma: AddStudentAnswerParam): Observable<ApiGfGsonBean<EmptyReq>>

    // 话题讨论 更新提交答案 改的addAnswer接口
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thStudentAnswer/updateAnswer")
    fun updateAnswer(@Body newUserAnswerParam: NewUserAnswerParam): Observable<ApiGfGsonBean<NormalAnswerResp>>

    // 话题讨论 是否有批注
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thStudentAnswer/exist")
    fun isExistAnswerResult(@Body answerExistParam: AnswerExistParam): Observable<ApiGfGsonBean<NormalAnswerResp>>

    // 获取线上课实验详情
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookExamPaperV2/info")
    fun getExamDetailInfo(@Body parma: QuestionIdParam): Observable<ApiGfGsonBean<QuestionInfoVoResp>>

    // 获取线下课实验详情
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookExamPaperV2/list")
    fun getExamListIds(@Body parma: ExamPaperIdParam): Observable<ApiGfGsonBean<ExamQuestionVoResp>>

    // 获取线下课实验信息
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thExamAnswer/info")
    fun findExamAnswerInfo(@Body parma: ExamPaperIdParam): Observable<ApiGfGsonBean<ExamAnswerInfoVoResp>>

    // 新增答案及创建实验
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thExamAnswer/addAnswerExamPaper")
    fun addAnswerExamPaper(@Body parma: AddAnswerExamPaperParam): Observable<ApiGfGsonBean<AddAnswerExamPaperResp>>

    // 批量提交实验批注
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thExamAnswer/submit")
    fun submitExercises(@Body parma: SubmitExercisesParam): Observable<ApiGfGsonBean<EmptyReq>>

    // 获取实验题目信息
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thStudentAnswer/answerQuestion")
    fun getExamListStatus(@Body parma: ExamQuestionVoResp): Observable<ApiGfGsonBean<AnswerQuestionVoResp>>

    // 获取学生课程完成信息
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/studentTextbookContentCompletion/getCompletionInfo")
    fun getCompletionInfo(@Body parmas: OfflineCourseMaterialSingleCompletionReq): Observable<ApiGfGsonBean<StudentTextbookContentCompletionInfo>>

    // 获取学生课程列表完成信息
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/studentTextbookContentCompletion/getCompletionInfoBatch")
    fun getCompletionInfoBatch(@Body parmas: OfflineCourseMaterialCompletionReq): Observable<ApiGfGsonBean<List<StudentTextbookContentCompletionInfo?>?>>

    // 获取学生课程学习积分信息
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/LearningBoard/currentStudentLearningBoardByCourseId")
    fun getCurrentStudentLearningBoardByCourseIdAPI(@Body parmas: CourseMaterialCompletionParmas2): Observable<ApiGfGsonBean<List<CourseMaterialCompletion>>>

    // 执行抢答
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thStudentAnswer/race")
    fun snagAnswer(@Body quickAnswerReqParam: QuickAnswerReqParam): Observable<ApiGfGsonBean<QuickAnswerResp>>

    //重设答案
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/thStudentAnswer/resetAnswer")
    fun resetAnswer(@Body questionReqParam: QuestionReqParam): Observable<ApiGfGsonBean<EmptyReq>>

    //开始阶段性练习的答题卡状态
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookExerciseProgress/getInfo")
    fun queryProgress(@Body parma: QueryProgressParam): Observable<ApiGfGsonBean<ReportProgressParam>>

    //阶段性练习的答题卡状态提交
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/textbookExerciseProgress/report")
    fun reportProgress(@Body parma: ReportProgressParam): Observable<ApiGfGsonBean<Boolean>>

    /**
     * 上课录屏
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/live/app/recordVideoLog/addOrUpdate")
    fun addVideoRecord(@Body parma: RecordVideoReq):
            Observable<ApiGfGsonBean<String>>

    /**
     * 上课录屏查询视频记录
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/live/app/recordVideoLog/queryQueryRecordLog")
    fun queryVideoRecordLog(@Body parma: QueryVideoRecord):
            Observable<ApiGfGsonBean<List<VideoRecordResp>>>

    /**
     * Mistake notebook calls begin here. All of them go under api/questionbank and add the
     * needAppToken header. This call takes a QbMistakeNotebookStatsDtoParam and yields
     * SubjectStatsVoResp statistics.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/questionbank/app/qbMistakeNotebook/stats")
    fun getMistakeNotebookStats(@Body parma: QbMistakeNotebookStatsDtoParam):
            Observable<ApiGfGsonBean<SubjectStatsVoResp>>

    /**
     * Posts a QbMistakeNotebookSwitchParam and returns a QbMistakeNotebookSwitchResp object, not a
     * Boolean. Callers must read the outcome from that payload.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/questionbank/app/qbMistakeNotebook/switch")
    fun switchMistakeNotebook(@Body parma: QbMistakeNotebookSwitchParam):
            Observable<ApiGfGsonBean<QbMistakeNotebookSwitchResp>>

    /**
     * Paged listing: the QbMistakeNotebookPageDtoParam body carries whatever paging and filter
     * values the caller sets. The result is one QbMistakeNotebookPageVoResp per page, so fetching
     * more entries means calling again with a new parameter object.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/questionbank/app/qbMistakeNotebook/page")
    fun getMistakeNotebookList(@Body parma: QbMistakeNotebookPageDtoParam):
            Observable<ApiGfGsonBean<QbMistakeNotebookPageVoResp>>

    /**
     * Takes QbMistakeNotebookPageParam, a different type from the QbMistakeNotebookPageDtoParam
     * used by getMistakeNotebookList. The two calls therefore need separately built requests even
     * when they describe the same notebook view.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/questionbank/app/qbMistakeNotebook/knowledgeStats")
    fun getKnowledgeStatList(@Body parma: QbMistakeNotebookPageParam):
            Observable<ApiGfGsonBean<QbMistakeNotebookKnowledgeStats>>

    /**
     * Yields QuestionInfoVoResp, the same model returned by getQuestionDetail and
     * getExamDetailInfo. Mistake questions can therefore be shown with the same question
     * rendering, though the request type here is QbMistakeNotebookQuestionDetailParam.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/questionbank/app/qbMistakeNotebook/getQuestionDetail")
    fun getMistakeQuestionDetail(@Body parma: QbMistakeNotebookQuestionDetailParam):
            Observable<ApiGfGsonBean<QuestionInfoVoResp>>

    /**
     * Posts a QbMistakeNotebookRePracticeParam and yields a QbMistakeNotebookRePracticeResp. The
     * request only goes out on subscription, so repeated subscriptions send repeated re-practice
     * requests.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/questionbank/app/qbMistakeNotebook/rePractice")
    fun rePractice(@Body parma: QbMistakeNotebookRePracticeParam):
            Observable<ApiGfGsonBean<QbMistakeNotebookRePracticeResp>>

    /**
     * Adds export records on the qbMistakeNotebookExportQuestion path. The outcome is a Boolean
     * payload inside the envelope, separate from HTTP success, so callers check that value as well
     * as the envelope.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/questionbank/app/qbMistakeNotebookExportQuestion/addBatch")
    fun addBatchOutput(@Body parma: AddBatchOutputParam):
            Observable<ApiGfGsonBean<Boolean>>

    /**
     * Deletes export records on the same path family as addBatchOutput, using a
     * DeleteBatchOutputParam. Like the add call, it reports its result as a Boolean inside
     * ApiGfGsonBean.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/questionbank/app/qbMistakeNotebookExportQuestion/delete")
    fun deleteBatchOutput(@Body parma: DeleteBatchOutputParam):
            Observable<ApiGfGsonBean<Boolean>>

    /**
     * No parameters, so this POST carries an empty request body. It shares the
     * qbMistakeNotebookExportQuestion path with the add and delete calls and returns their records
     * as a List<Record>.
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/questionbank/app/qbMistakeNotebookExportQuestion/list")
    fun getOutputList():
            Observable<ApiGfGsonBean<List<Record>>>
}
