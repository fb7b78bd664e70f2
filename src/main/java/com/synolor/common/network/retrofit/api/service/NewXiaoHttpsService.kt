/*
 * Serves lazily created Retrofit implementations of seventeen endpoint interfaces, all sharing one
 * Retrofit built from the constructor's base URL. Sixteen come from the newxiao package and WQRApi
 * from the xiao package. A getter creates its interface the first time and afterwards returns the
 * cached field. reset replaces the Retrofit and nulls all seventeen fields, so later calls use the
 * new base URL. Getters and reset all lock on this object. Ten interfaces also have a property
 * with a renamed JVM getter, and the other seven are reachable only through their get methods.
 */
package com.synolor.common.network.retrofit.api.service

import com.synolor.common.network.retrofit.api.newxiao.AgoraLiveApi
import com.synolor.common.network.retrofit.api.newxiao.AuthApi
import com.synolor.common.network.retrofit.api.newxiao.ChooseCourseApi
import com.synolor.common.network.retrofit.api.newxiao.ConfigApi
import com.synolor.common.network.retrofit.api.newxiao.CurriculumApi
import com.synolor.common.network.retrofit.api.newxiao.FeedApi
import com.synolor.common.network.retrofit.api.newxiao.LiveCurriculumApi
import com.synolor.common.network.retrofit.api.newxiao.MiniLiveCurriculumApi
import com.synolor.common.network.retrofit.api.newxiao.OOCurriculumApi
import com.synolor.common.network.retrofit.api.newxiao.ReportApi
import com.synolor.common.network.retrofit.api.newxiao.StudentApi
import com.synolor.common.network.retrofit.api.newxiao.StudiousApi
import com.synolor.common.network.retrofit.api.newxiao.TenCurriculumApi
import com.synolor.common.network.retrofit.api.newxiao.TimuApi
import com.synolor.common.network.retrofit.api.newxiao.TwoTeacherCurriculumApi
import com.synolor.common.network.retrofit.api.newxiao.XPetApi
import com.synolor.common.network.retrofit.api.xiao.WQRApi
import com.synolor.framework.network.retrofit.RetrofitBuilder
import retrofit2.Retrofit

/**
 * 按需创建接口实例，reset 时按新的 baseUrl 重建 Retrofit 并清空缓存的接口。
 */
class NewXiaoHttpsService constructor(
    private val mBuilder: RetrofitBuilder, baseUrl: String
) {
    /**
     * Read by every getter and replaced only in reset. An interface created from it stays tied to
     * that Retrofit, so the cached fields must be cleared whenever this changes.
     */
    private var retrofit: Retrofit = mBuilder.baseUrl(baseUrl).build()
    /**
     * Cache fields are null until the matching getter first runs, and null again after reset. Any
     * field added here must also be nulled in reset.
     */
    private var mFeedApi: FeedApi? = null
    private var mXPetApi: XPetApi? = null
    private var curriculumApi: CurriculumApi? = null
    private var mTenCurriculumApi: TenCurriculumApi? = null
    private var ooCurriculumApi: OOCurriculumApi? = null
    private var twoTeacherCurriculumApi: TwoTeacherCurriculumApi? = null
    private var mStudentApi: StudentApi? = null
    /**
     * WQRApi comes from the xiao package, unlike the others, but it is cached and cleared the same
     * way.
     */
    private var wqrApi: WQRApi? = null
    private var mChooseCourseApi: ChooseCourseApi? = null
    private var mTimuApi: TimuApi? = null
    private var mConfigApi: ConfigApi? = null
    private var mAuthApi: AuthApi? = null
    private var studiousApi: StudiousApi? = null
    private var liveCurriculumApi: LiveCurriculumApi? = null
    private var mReportApi: ReportApi? = null
    private var miniLiveCurriculumApi: MiniLiveCurriculumApi? = null
    private var mAgoraLiveApi: AgoraLiveApi? = null
    /**
     * Under the object lock, two threads calling this for the first time cannot both create an
     * instance, because the second one sees the field already set. The !! holds because the
     * assignment and the return happen inside the same locked call.
     */
    @Synchronized
    fun getAgoraLiveApi(): AgoraLiveApi {
        // 声网直播API
        if (null == mAgoraLiveApi) {
            // 创建一个新的声网直播API
            mAgoraLiveApi = retrofit.create(AgoraLiveApi::class.java)
        }
        return mAgoraLiveApi!!
    }

    /**
     * The JVM getter is renamed to agoraLiveApi so it does not clash with the explicit
     * getAgoraLiveApi method. Every property in this class uses the same pattern.
     */
    val agoraLiveApi: AgoraLiveApi
        @JvmName("agoraLiveApi") get() = getAgoraLiveApi()

    @Synchronized
    fun getAuthApi(): AuthApi {
        if (null == mAuthApi) {
            mAuthApi = retrofit.create(AuthApi::class.java)
        }
        return mAuthApi!!
    }

    val authApi: AuthApi
        @JvmName("authApi") get() = getAuthApi()

    @Synchronized
    fun getChooseCourseApi(): ChooseCourseApi {
        if (null == mChooseCourseApi) {
            mChooseCourseApi = retrofit.create(ChooseCourseApi::class.java)
        }
        return mChooseCourseApi!!
    }

    val chooseCourseApi: ChooseCourseApi
        @JvmName("chooseCourseApi") get() = getChooseCourseApi()

    @Synchronized
    fun getConfigApi(): ConfigApi {
        if (null == mConfigApi) {
            mConfigApi = retrofit.create(ConfigApi::class.java)
        }
        return mConfigApi!!
    }

    val configApi: ConfigApi
        @JvmName("configApi") get() = getConfigApi()

    /**
     * No property wraps this getter, so both Kotlin and Java callers use getCurriculumApi(). The
     * same holds for the live, mini live, OO, studious, two-teacher and WQR getters.
     */
    @Synchronized
    fun getCurriculumApi(): CurriculumApi {
        if (null == curriculumApi) {
            curriculumApi = retrofit.create(CurriculumApi::class.java)
        }
        return curriculumApi!!
    }

    @Synchronized
    fun getFeedApi(): FeedApi {
        if (null == mFeedApi) {
            mFeedApi = retrofit.create(FeedApi::class.java)
        }
        return mFeedApi!!
    }

    val feedApi: FeedApi
        @JvmName("feedApi") get() = getFeedApi()

    @Synchronized
    fun getLiveCurriculumApi(): LiveCurriculumApi {
        if (null == liveCurriculumApi) {
            liveCurriculumApi = retrofit.create(LiveCurriculumApi::class.java)
        }
        return liveCurriculumApi!!
    }

    @Synchronized
    fun getMiniLiveCurriculumApi(): MiniLiveCurriculumApi {
        if (null == miniLiveCurriculumApi) {
            miniLiveCurriculumApi = retrofit.create(MiniLiveCurriculumApi::class.java)
        }
        return miniLiveCurriculumApi!!
    }

    @Synchronized
    fun getOOCurriculumApi(): OOCurriculumApi {
        if (null == ooCurriculumApi) {
            ooCurriculumApi = retrofit.create(OOCurriculumApi::class.java)
        }
        return ooCurriculumApi!!
    }

    @Synchronized
    fun getReportApi(): ReportApi {
        if (null == mReportApi) {
            mReportApi = retrofit.create(ReportApi::class.java)
        }
        return mReportApi!!
    }

    val reportApi: ReportApi
        @JvmName("reportApi") get() = getReportApi()

    @Synchronized
    fun getStudentApi(): StudentApi {
        if (null == mStudentApi) {
            mStudentApi = retrofit.create(StudentApi::class.java)
        }
        return mStudentApi!!
    }

    val studentApi: StudentApi
        @JvmName("studentApi") get() = getStudentApi()

    @Synchronized
    fun getStudiousApi(): StudiousApi {
        if (null == studiousApi) {
            studiousApi = retrofit.create(StudiousApi::class.java)
        }
        return studiousApi!!
    }

    @Synchronized
    fun getTenCurriculumApi(): TenCurriculumApi {
        if (null == mTenCurriculumApi) {
            mTenCurriculumApi = retrofit.create(TenCurriculumApi::class.java)
        }
        return mTenCurriculumApi!!
    }

    val tenCurriculumApi: TenCurriculumApi
        @JvmName("tenCurriculumApi") get() = getTenCurriculumApi()

    @Synchronized
    fun getTimuApi(): TimuApi {
        if (null == mTimuApi) {
            mTimuApi = retrofit.create(TimuApi::class.java)
        }
        return mTimuApi!!
    }

    val timuApi: TimuApi
        @JvmName("timuApi") get() = getTimuApi()

    @Synchronized
    fun getTwoTeacherCurriculumApi(): TwoTeacherCurriculumApi {
        if (null == twoTeacherCurriculumApi) {
            twoTeacherCurriculumApi = retrofit.create(TwoTeacherCurriculumApi::class.java)
        }
        return twoTeacherCurriculumApi!!
    }

    /**
     * WQRApi is bound to this class's Retrofit, the same as the newxiao interfaces, and reset
     * clears it along with them.
     */
    @Synchronized
    fun getWQRApi(): WQRApi {
        if (null == wqrApi) {
            wqrApi = retrofit.create(WQRApi::class.java)
        }
        return wqrApi!!
    }

    @Synchronized
    fun getXPetApi(): XPetApi {
        if (null == mXPetApi) {
            mXPetApi = retrofit.create(XPetApi::class.java)
        }
        return mXPetApi!!
    }

    val xPetApi: XPetApi
        @JvmName("xPetApi") get() = getXPetApi()

    /**
     * Builds the replacement Retrofit first and then nulls all seventeen caches inside one locked
     * call. Example: if getFeedApi() has returned instance A, the next call after reset(newUrl)
     * creates instance B from the new Retrofit. A is not modified, so code that kept A still uses
     * it.
     */
    @Synchronized
    fun reset(baseUrl: String) {
        retrofit = mBuilder.baseUrl(baseUrl).build()
        mFeedApi = null
        mXPetApi = null
        curriculumApi = null
        mTenCurriculumApi = null
        ooCurriculumApi = null
        twoTeacherCurriculumApi = null
        wqrApi = null
        mChooseCourseApi = null
        mTimuApi = null
        mConfigApi = null
        mAuthApi = null
        mStudentApi = null
        studiousApi = null
        liveCurriculumApi = null
        mReportApi = null
        miniLiveCurriculumApi = null
        mAgoraLiveApi = null
    }

}
