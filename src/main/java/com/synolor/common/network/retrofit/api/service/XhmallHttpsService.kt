/*
 * Lazily creates OfflineCourseApi and XhmallApi from one Retrofit built from the given base URL.
 * Each is cached until reset replaces the Retrofit and clears both fields. All three methods lock
 * on this object.
 */
package com.synolor.common.network.retrofit.api.service

import com.synolor.common.network.retrofit.api.gf.OfflineCourseApi
import com.synolor.common.network.retrofit.api.gf.XhmallApi
import com.synolor.framework.network.retrofit.RetrofitBuilder
import retrofit2.Retrofit

/**
 * 按需创建接口实例，reset 时按新的 baseUrl 重建 Retrofit 并清空缓存的接口。
 */
class XhmallHttpsService constructor(
    private val mBuilder: RetrofitBuilder, baseUrl: String
) {
    private var retrofit: Retrofit = mBuilder.baseUrl(baseUrl).build()

    private var offlineCourseApi: OfflineCourseApi? = null
     private var mXhmallApi: XhmallApi?= null

    /**
     * Has no property wrapper. The instance comes from this class's own create call, so it is a
     * different object from the OfflineCourseApi cached in GfXiaoHttpsService.
     */
    @Synchronized
    fun getCourseApi(): OfflineCourseApi {
        if (null == offlineCourseApi) {
            offlineCourseApi = retrofit.create(OfflineCourseApi::class.java)
        }
        return offlineCourseApi!!
    }

    @Synchronized
    fun getXhmallApi(): XhmallApi {
        if (null == mXhmallApi) {
            mXhmallApi = retrofit.create(XhmallApi::class.java)
        }
        return mXhmallApi!!
    }

    val xhmallApi: XhmallApi
        @JvmName("xhmallApi") get() = getXhmallApi()

    @Synchronized
    fun reset(baseUrl: String) {
        retrofit = mBuilder.baseUrl(baseUrl).build()
        offlineCourseApi = null
        mXhmallApi = null
    }


}
