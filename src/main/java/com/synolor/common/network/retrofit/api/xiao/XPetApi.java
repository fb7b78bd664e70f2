/*
 * Declares the Retrofit endpoints under the xPoint service for the pet and point features: the
 * story scene list, a student's pet point info, the point kind list, story card details, the daily
 * login call, claiming a curriculum reward, and checking a reward's status. Each method returns an
 * RxJava Observable that sends its request only on subscription.
 */
package com.synolor.common.network.retrofit.api.xiao;

import com.synolor.common.network.bean.request.xpet.PetId;
import com.synolor.common.network.bean.request.xpet.RewardStatusParams;
import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.xpet.RewardPoint;
import com.synolor.common.network.bean.response.xpet.RewardStatus;
import com.synolor.common.network.bean.response.xpet.XPetPointInfo;
import com.synolor.common.network.bean.response.xpet.XpointNumInfo;
import com.synolor.common.network.bean.response.xpet.share.SceneList;
import com.synolor.common.network.bean.response.xpet.share.StoryCardDetail;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The student identifier travels under the query name id. It is typed int in getXPetPointInfo and
 * String in getStoryCard and getRewardStatus. Only getStoryCard's path starts with a slash, so
 * Retrofit resolves it from the host root instead of appending it to the base URL's path.
 */
public interface XPetApi {

    /**
     * 获取章节列表
     * @return
     */
    @GET("xPoint/xPet/petStory")
    Observable<SceneList> getSceneList();

    /**
     * 易宠宠物点数信息
     * @param stuId
     * @return
     */
    @GET("xPoint/xPet/refresh/point")
    Observable<XPetPointInfo> getXPetPointInfo(@Query("id") int stuId);

    /**
     * 宝石数量列表接口
     *
     */
    @GET("xPoint/point/system")
    Observable<ArrayList<XpointNumInfo>> getXpointNumInfoList();

    /**
     * 故事卡详情
     * @param stuId
     * @return
     */
    @GET("/xPoint/xPet/treasureHunt/storyCardDetail")
    Observable<StoryCardDetail> getStoryCard(@Query("id") String stuId,
                                             @Query("storyCardID") String storyCardId);

    /**
     * 用于处理登陆的接口（主要处理每日首次登陆获得点数信息）
     * @param petId
     * @return
     */
    @POST("xPoint/point/everyday/login")
    Observable<EmptyEntity> login(@Body PetId petId);

    /**
     * 易宠领取奖励接口
     * @param rewardStatusParams
     * @return
     */
    @POST("xPoint/point/curriculum/reward")
    Observable<RewardPoint> getReward(@Body RewardStatusParams rewardStatusParams);

    /**
     * 获取易宠领取奖励状态的接口
     * @param stuId
     * @param partId
     * @return
     */
    @GET("xPoint/point/reward/situation")
    Observable<RewardStatus> getRewardStatus(@Query("id") String stuId,
                                             @Query("partId") String partId,
                                             @Query("pointKindId") int pointKindId);

}
