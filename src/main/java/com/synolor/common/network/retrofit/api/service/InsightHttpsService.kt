/*
 * Keeps one lazily created InsightApi bound to a Retrofit built from the given base URL. reset
 * rebuilds the Retrofit and drops the cached interface, so the next getInsightApi call creates it
 * against the new URL. Both methods lock on this object.
 */
package com.synolor.common.network.retrofit.api.service

import com.synolor.common.network.retrofit.api.gf.InsightApi
import com.synolor.framework.network.retrofit.RetrofitBuilder
import retrofit2.Retrofit

/**
 * 按需创建 InsightApi，reset 时按新的 baseUrl 重建 Retrofit。
 */
class InsightHttpsService constructor(
    private val mBuilder: RetrofitBuilder, baseUrl: String
) {

    private var retrofit: Retrofit = mBuilder.baseUrl(baseUrl).build()
    private var insightApi: InsightApi? = null


    @Synchronized
    fun getInsightApi(): InsightApi {
        if (null == insightApi) {
            insightApi = retrofit.create(InsightApi::class.java)
        }
        return insightApi!!
    }

    @Synchronized
    fun reset(baseUrl: String) {
        retrofit = mBuilder.baseUrl(baseUrl).build()
        insightApi = null
    }

}
