/*
 * Declares one GET on api/open/city/listOrgsByCityId returning the raw body; a null cityId omits
 * the query parameter.
 */
package com.synolor.common.network.retrofit.api.gf;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InsightApi {
    @GET("api/open/city/listOrgsByCityId")
    Observable<ResponseBody> getListOrgsByCityIdAPI(@Query("cityId") Integer cityId);
}
