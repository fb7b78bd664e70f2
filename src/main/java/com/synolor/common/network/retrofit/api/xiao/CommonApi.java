/*
 * Declares one parameterless GET on tequila/version/update, decoded into UpdateEntity and sent
 * when the Observable is subscribed.
 */
package com.synolor.common.network.retrofit.api.xiao;

import com.synolor.common.network.bean.response.common.UpdateEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CommonApi {
    /**
     * 检测APP版本号
     */
    @GET("tequila/version/update")
    Observable<UpdateEntity> getUpdate();
}
