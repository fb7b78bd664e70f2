/*
 * Declares the Retrofit endpoints for the wrong-question feature: uploading a question, listing
 * subjects, textbook publish versions, book versions, chapters and lessons, browsing questions by
 * lesson or by knowledge point, and requesting PDF exports. Each method returns an RxJava
 * Observable, so no request is sent until something subscribes. Retrofit turns each @Query
 * argument into a query-string pair, dropping it when the value is null, and serializes each @Body
 * object with the converter configured on the Retrofit instance. The option lookups form a chain
 * in which each step adds one identifier: getSubjectVersionById takes subjectID, getBookVersions
 * adds publishVersionID, and getChapters adds bookVersionID.
 */
package com.synolor.common.network.retrofit.api.xiao;

import com.synolor.common.network.bean.request.wrongtitle.ChapterPrintParams;
import com.synolor.common.network.bean.request.wrongtitle.CoursePrintParams;
import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.wrongtitle.BookVersion;
import com.synolor.common.network.bean.response.wrongtitle.ChapterIsGraspList;
import com.synolor.common.network.bean.response.wrongtitle.Course;
import com.synolor.common.network.bean.response.wrongtitle.CourseList;
import com.synolor.common.network.bean.response.wrongtitle.IsGraspList;
import com.synolor.common.network.bean.response.wrongtitle.PDFJobId;
import com.synolor.common.network.bean.response.wrongtitle.PublishVersionList;
import com.synolor.common.network.bean.response.wrongtitle.UploadTitleFormCourseListParam;
import com.synolor.common.network.bean.response.wrongtitle.UploadTitleParam;
import com.synolor.common.network.bean.response.wrongtitle.WrongTitleSubjectInfoList;
import com.synolor.common.network.bean.response.wrongtitle.timu.ChapterListData;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * uploadTitle and uploadTitleFromCourseList post to the same path and differ only in body type, so
 * the JSON the server receives depends on which parameter class is passed. Every method except the
 * two PDF exports sends an explicit JSON Content-Type header, and the exports return a PDFJobId
 * rather than the document itself. getCourseList sends its bookVersionID argument under the query
 * name id. The v3 browse calls send their boolean flags as the text true or false. No path starts
 * with a slash, so Retrofit resolves each one after any path already in the base URL.
 */
public interface WrongtitleApi {

    /**
     * 上传题目
     * @param uploadTitleParam
     * @return
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("vodka/wrongQuestion")
    Observable<EmptyEntity> uploadTitle(
            @Body UploadTitleParam uploadTitleParam);

    /**
     * 上传题目（错题doc页面）
     * @param uploadTitleParam
     * @return
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("vodka/wrongQuestion")
    Observable<EmptyEntity> uploadTitleFromCourseList(
            @Body UploadTitleFormCourseListParam uploadTitleParam);

    /**
     * 课程列表
     * @param subjectID
     * @param subjectName
     * @return
     */
    @GET("vodka/wrongQuestion/curriculumList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<CourseList> getWrongCourseList(
            @Query("subjectID") String subjectID,
            @Query("subjectName") String subjectName);

    /**
     * 错题科目列表数据
     * @return
     */
    @GET("vodka/wrongQuestion/v2/subjectList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<WrongTitleSubjectInfoList> getSubjectInfoList();

    /**
     *
     * 接口获取课本版本
     */
    @GET("vodka/version/configuration/options")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<PublishVersionList> getSubjectVersionById(@Query("subjectID") String subjectID);

    /**
     *
     * 接口获取课本版本
     */
    @GET("vodka/wrongQuestion/bookVersionList/options")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<ArrayList<BookVersion>> getBookVersions(@Query("subjectID") String subjectID,
                                                       @Query("publishVersionID") String publishVersionID);

    /**
     * 错题章节
     * @return
     */
    @GET("vodka/wrongQuestion/knowledgeList/options")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<ChapterListData> getChapters(@Query("subjectID") String subjectID,
                                            @Query("publishVersionID") String publishVersionID,
                                            @Query("bookVersionID") String bookVersionID);

    /**
     * 错题课题(doc)
     * @return
     */
    @GET("vodka/wrongQuestion/lessonList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<ArrayList<Course>> getCourseList(@Query("id") String bookVersionID,
                                           @Query("type") String type);


    /**
     * 课题浏览
     * @return
     */
    @GET("vodka/wrongQuestion/v3/lessonList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<IsGraspList> getIsGraspList(
            @Query("id") String id,
            @Query("type") String type,
            @Query("hasRevised") boolean hasRevised,
            @Query("hasMerge") boolean hasMerge);


    /**
     * 知识点浏览
     * @return
     */
    @GET("vodka/wrongQuestion/v3/knowledges/questionList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<ChapterIsGraspList> getChapterIsGraspList(
            @Query("subjectID") String subjectId,
            @Query("hasRevised") boolean hasRevised,
            @Query("hasMerge") boolean hasMerge);

    /**
     * 文档print
     * @param coursePrintParams
     * @return
     */
    @POST("vodka/wrongQuestion/v3/export/lessonList/pdf")
    Observable<PDFJobId> getPDFJobIdByCourse(@Body CoursePrintParams coursePrintParams);

    /**
     * 打印知识点
     * @param chapterPrintParams
     * @return
     */
    @POST("vodka/wrongQuestion/v3/export/knowledgeList/pdf")
    Observable<PDFJobId> getPDFJobIdByChapter(@Body ChapterPrintParams chapterPrintParams);
}
