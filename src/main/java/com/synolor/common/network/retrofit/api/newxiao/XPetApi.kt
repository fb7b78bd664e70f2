/*
 * Declares the Retrofit endpoints of app-point-service for points and the pet: daily login, lesson
 * and review rewards and their status, pet point info, unclaimed counts, totals, story cards,
 * scenes and configuration. Each call returns an RxJava Observable that sends the request on
 * subscription. Only getRewardV2, getRewardV3 and getXPetLimit wrap their payload in ApiGsonBean.
 * Every other call is parsed straight into its own type, so callers unwrap just those three.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.request.wrongtitle.WtTimuGetRewardParams
import com.synolor.common.network.bean.request.xpet.PetId
import com.synolor.common.network.bean.request.xpet.RewardStatusParams
import com.synolor.common.network.bean.request.xpet.RewardStatusParamsV2
import com.synolor.common.network.bean.request.xpet.XPetLimit
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.bean.response.wrongtitle.timu.WtTimuRewardResult
import com.synolor.common.network.bean.response.wrongtitle.timu.WtTimuRewardsStatus
import com.synolor.common.network.bean.response.xpet.RewardPoint
import com.synolor.common.network.bean.response.xpet.RewardPointV2
import com.synolor.common.network.bean.response.xpet.RewardStatus
import com.synolor.common.network.bean.response.xpet.TotalPoint
import com.synolor.common.network.bean.response.xpet.UnDoCount
import com.synolor.common.network.bean.response.xpet.XPetPointInfo
import com.synolor.common.network.bean.response.xpet.XpointNumInfo
import com.synolor.common.network.bean.response.xpet.share.SceneList
import com.synolor.common.network.bean.response.xpet.share.StoryCardDetail

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 宠物积分相关接口
 */
interface XPetApi {

    /*
    * 每日登录领取x点
    */
    @POST("app-point-service/point/everyday/login")
    fun login(
        @Body petId: PetId?
    ): Observable<EmptyEntity>

    /**
     * The lessonId argument is sent under the query key "id" and partId under "partId". Either is
     * left out of the URL when null, while pointKindId, a non-null Int, is always sent.
     */
    @GET("app-point-service/point/reward/situation")
    fun getRewardStatus(
        @Query("id") lessonId: String?,
        @Query("partId") partId: String?,
        @Query("pointKindId") pointKindId: Int
    ): Observable<RewardStatus>

    /*
    * 获取奖励后的积分信息
    */
    @POST("app-point-service/point/curriculum/reward")
    fun getReward(@Body params: RewardStatusParams?): Observable<RewardPoint>

    /**
     * getRewardV2 and getRewardV3 take the same RewardStatusParamsV2 body and yield the same
     * ApiGsonBean<RewardPointV2>, differing only in the v2 or v3 path segment. Their return types
     * are declared nullable, so Kotlin callers must handle null before subscribing. Unlike
     * getReward, their result is wrapped.
     */
    @POST("app-point-service/point/v2/reward")
    fun getRewardV2(@Body params: RewardStatusParamsV2?): Observable<ApiGsonBean<RewardPointV2>>?


    @POST("app-point-service/point/v3/reward")
    fun getRewardV3(@Body params: RewardStatusParamsV2?): Observable<ApiGsonBean<RewardPointV2>>?



    //错题本---练习集领取x点
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("app-point-service/point/review")
    fun getReviewReward(@Body wtTimuGetRewardParams: WtTimuGetRewardParams?): Observable<WtTimuRewardResult>

    //错题本练习及领取X点情况
    @GET("app-point-service/point/review")
    fun getWtTimuRewardsStatus(
        @Query(value = "subjectID") subjectID: String?
    ):Observable<WtTimuRewardsStatus>

    /*
    * 查询小火的点点数量等信息
    */
    @GET("app-point-service/xPet/refresh/point")
    fun getXPetPointInfo(
        @Query("id") id: Int
    ): Observable<XPetPointInfo>

    /**
     * @description 获取未领取奖励的数量
     */
    @GET("app-point-service/xPet/redPoint")
    fun getUnGotCount(): Observable<UnDoCount>


    /**
     * @description 获取总积分
     */
    @GET("app-point-service/xPet/totalPoint")
    fun getXPointTotal(): Observable<TotalPoint>


    /**
     * Sends both the "id" and "storyCardID" query values, dropping either one from the URL when it
     * is null.
     */
    @GET("app-point-service/xPet/treasureHunt/storyCardDetail")
    fun getStoryCard(@Query("id") id: String?, @Query("storyCardID") storyCardID: String?): Observable<StoryCardDetail>

    /**
     * Takes no parameters, and the SceneList body is parsed directly without an ApiGsonBean
     * wrapper.
     */
    @GET("app-point-service/xPet/petStory")
    fun getSceneList(): Observable<SceneList>

    /**
     * Reads the response as a raw JSON array into an ArrayList of XpointNumInfo, without the
     * ApiGsonBean wrapper that getXPetLimit uses.
     */
    @GET("app-point-service/point/system")
    fun getXpointNumInfoList(): Observable<ArrayList<XpointNumInfo>>

    /**
     * 获取小火人碎片相关限制配置
     */
    @GET("app-point-service/xPet/config")
    fun getXPetLimit():Observable<ApiGsonBean<XPetLimit>>
}
