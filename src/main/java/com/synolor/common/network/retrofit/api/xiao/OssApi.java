/*
 * In getKeys count and sdk are primitives and always sent, while a null suffix is left out of the
 * query.
 */
package com.synolor.common.network.retrofit.api.xiao;

import com.synolor.common.network.bean.response.storage.homework.OssInfo;
import com.synolor.common.network.bean.response.storage.homework.StsToken;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getStsToken returns a plain Call rather than an Observable, so the caller must execute or
 * enqueue it.
 */
public interface OssApi {

    //获取oss文件上传地址
    @GET("tequila/storage/image/upload/v2")
    Observable<OssInfo> getKeys(@Query("suffix") String suffix, @Query("count") int count, @Query("sdk") boolean sdk);

    //获取oss sts token
    @GET("tequila/storage/sts/v2")
    Call<StsToken> getStsToken();
}
