/*
 * Declares Retrofit calls for the feed and message area: subjects, feed lists, single feeds,
 * message notices and counts, subject message lists, soulsoother content and a curriculum
 * reminder. Several calls come in pairs with similar names, where one returns its result wrapped
 * in ApiGsonBean and the other returns it bare. getFeedSubject, getFeedList, getMsgNotice,
 * getMsgRedPoint, getSubjectMsgListData and closeMsgNotice are the calls that return unwrapped
 * results.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.request.feed.FeedListParams
import com.synolor.common.network.bean.request.feed.FeedListParamsV2
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.bean.response.dynamic.Dynamic
import com.synolor.common.network.bean.response.dynamic.DynamicList
import com.synolor.common.network.bean.response.dynamic.SoulSootherBean
import com.synolor.common.network.bean.response.dynamic.msg.MsgNoticeList
import com.synolor.common.network.bean.response.dynamic.remind.CurriculumRemindBean
import com.synolor.common.network.bean.response.feed.FeedList
import com.synolor.common.network.bean.response.feed.FeedSubjectList

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedApi {
    @GET("app-feed-service/feed/feedSubject")
    fun getFeedSubject(): Observable<FeedSubjectList>

    /**
     * Named V2 but posts to the v3 path. It takes the same FeedListParams as getFeedList and
     * differs only in wrapping its result.
     */
    @POST("app-feed-service/feed/v3/feedList")
    fun getFeedListV2(@Body params: FeedListParams?): Observable<ApiGsonBean<FeedList>>

    @POST("app-feed-service/feed/feedList")
    fun getFeedList(@Body params: FeedListParams?): Observable<FeedList>

    @GET("app-feed-service/feed/findById")
    fun getFeedById(@Query("feedId") feedId: String): Observable<ApiGsonBean<Dynamic>>


    @GET("app-feed-service/feed/messageRemind")
    fun getMsgNotice(): Observable<MsgNoticeList>

    /**
     * Returns a bare Int, where getMsgRedPointNew below returns its value wrapped in ApiGsonBean.
     */
    @GET("app-feed-service/feed/messageRedPoint")
    fun getMsgRedPoint(): Observable<Int>

    @GET("app-feed-service/feed/messageUnreadCount")
    fun getMsgRedPointNew(): Observable<ApiGsonBean<Int>>

    /**
     * Takes FeedListParamsV2, whereas getSubjectMsgListData takes FeedListParams and returns
     * DynamicList bare.
     */
    @POST("app-feed-service/feed/v2/messageList")
    fun getSubjectMsgListDataV2(@Body params: FeedListParamsV2): Observable<ApiGsonBean<DynamicList>>

    @POST("app-feed-service/feed/messageList")
    fun getSubjectMsgListData(@Body params: FeedListParams): Observable<DynamicList>


    @GET("app-teach-service/app/common/soulsoother")
    fun getSoulSoother(): Observable<ApiGsonBean<SoulSootherBean>>


    @GET("app-teach-service/app/curriculum/remind")
    fun getCurriculumRemind(): Observable<ApiGsonBean<CurriculumRemindBean>>

    /**
     * The Boolean is sent as the query text true or false.
     */
    @GET("app-feed-service/feed/closedRemind")
    fun closeMsgNotice(@Query("hasRead") hasRead: Boolean): Observable<EmptyEntity>
}
