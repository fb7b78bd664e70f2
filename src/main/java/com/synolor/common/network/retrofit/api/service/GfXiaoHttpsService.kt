/*
 * Hands out Retrofit-created implementations of fourteen endpoint interfaces, all bound to one
 * Retrofit built from the constructor's base URL. Each getter creates its interface on first use,
 * stores it in a nullable field and returns that stored instance afterwards, so repeated calls
 * share one object. reset builds a fresh Retrofit from the same builder and nulls every cached
 * field, so the next getter call creates its interface against the new base URL. Every getter and
 * reset locks on this object, so a lookup never interleaves with a reset.
 */
package com.synolor.common.network.retrofit.api.service

import com.synolor.common.network.retrofit.api.gf.AiOralApi
import com.synolor.common.network.retrofit.api.gf.ExamAppApi
import com.synolor.common.network.retrofit.api.gf.GfCommomApi
import com.synolor.common.network.retrofit.api.gf.LearnMaterialApi
import com.synolor.common.network.retrofit.api.gf.LiveApi
import com.synolor.common.network.retrofit.api.gf.OfflineCourseApi
import com.synolor.common.network.retrofit.api.gf.OnlineCourseApi
import com.synolor.common.network.retrofit.api.gf.OssApi
import com.synolor.common.network.retrofit.api.gf.SpeechApi
import com.synolor.common.network.retrofit.api.gf.SpellApi
import com.synolor.common.network.retrofit.api.gf.UseApi
import com.synolor.common.network.retrofit.api.gf.WordBankApi
import com.synolor.common.network.retrofit.api.gf.WordExerciseApi
import com.synolor.common.network.retrofit.api.gf.WordReviewApi
import com.synolor.framework.network.retrofit.RetrofitBuilder
import retrofit2.Retrofit

/**
 * 按需创建接口实例，reset 时按新的 baseUrl 重建 Retrofit 并清空缓存的接口。
 */
class GfXiaoHttpsService constructor(
    private val mBuilder: RetrofitBuilder, baseUrl: String
) {
    /**
     * Read by every getter and replaced only in reset. Interfaces created from an earlier value
     * stay tied to the base URL they were created with, which is why reset also clears the caches
     * below.
     */
    private var retrofit: Retrofit = mBuilder.baseUrl(baseUrl).build()
    /**
     * Each nullable field below caches one interface, and null means not yet created or cleared by
     * reset. A field added here also needs a null assignment in reset, or it would keep pointing
     * at the old base URL.
     */
    private var mUseApi: UseApi? = null

    private var onlineCourseApi: OnlineCourseApi? = null

    private var mOfflineCourseApi: OfflineCourseApi? = null

    private var mWordExerciseApi: WordExerciseApi? = null

    //单词本
    private var mWordBankApi: WordBankApi? = null

    //公共
    private var mGfCommomApi: GfCommomApi? = null

    //直播
    private var mLiveApi: LiveApi? = null

    //复习
    private var mWordReviewApi: WordReviewApi? = null

    //oss
    private var mOssApi: OssApi? = null

    private var mAiOralApi: AiOralApi? = null

    private var mSpeechApi: SpeechApi? = null

    //学习资料
    private var mLearnMaterialApi: LearnMaterialApi? = null

    private var mSpellApi: SpellApi? = null

    //考试
    private var mExamAppApi: ExamAppApi? = null

    /**
     * Every getter in this class follows this pattern: under the object lock, create on the first
     * call, then return the cached instance. The !! cannot fail, because the field is assigned
     * just above while the same lock is held, and reset can only write null while holding that
     * lock.
     */
    @Synchronized
    fun getAiOralApi(): AiOralApi {
        if (null == mAiOralApi) {
            mAiOralApi = retrofit.create(AiOralApi::class.java)
        }
        return mAiOralApi!!
    }

    /**
     * Property form for Kotlin callers. Its JVM getter is renamed because the default name
     * getAiOralApi would clash with the explicit method above. Java callers therefore see both
     * aiOralApi() and getAiOralApi(), and both return the same cached instance.
     */
    val aiOralApi: AiOralApi
        @JvmName("aiOralApi") get() = getAiOralApi()

    /**
     * Builds OnlineCourseApi. XhmallHttpsService also has a getCourseApi, but that one returns
     * OfflineCourseApi, so the same call name gives different types depending on the service.
     */
    @Synchronized
    fun getCourseApi(): OnlineCourseApi {
        if (null == onlineCourseApi) {
            onlineCourseApi = retrofit.create(OnlineCourseApi::class.java)
        }
        return onlineCourseApi!!
    }

    val courseApi: OnlineCourseApi
        @JvmName("courseApi") get() = getCourseApi()

    @Synchronized
    fun getExamAppApi(): ExamAppApi {
        if (null == mExamAppApi) {
            mExamAppApi = retrofit.create(ExamAppApi::class.java)
        }
        return mExamAppApi!!
    }

    val examAppApi: ExamAppApi
        @JvmName("examAppApi") get() = getExamAppApi()

    @Synchronized
    fun getGfCommomApi(): GfCommomApi {
        if (null == mGfCommomApi) {
            mGfCommomApi = retrofit.create(GfCommomApi::class.java)
        }
        return mGfCommomApi!!
    }

    val gfCommomApi: GfCommomApi
        @JvmName("gfCommomApi") get() = getGfCommomApi()

    @Synchronized
    fun getLearnMaterialApi(): LearnMaterialApi {
        if (null == mLearnMaterialApi) {
            mLearnMaterialApi = retrofit.create(LearnMaterialApi::class.java)
        }
        return mLearnMaterialApi!!
    }

    val learnMaterialApi: LearnMaterialApi
        @JvmName("learnMaterialApi") get() = getLearnMaterialApi()

    @Synchronized
    fun getLiveApi(): LiveApi {
        if (null == mLiveApi) {
            mLiveApi = retrofit.create(LiveApi::class.java)
        }
        return mLiveApi!!
    }

    val liveApi: LiveApi
        @JvmName("liveApi") get() = getLiveApi()

    @Synchronized
    fun getOfflineCourseApi(): OfflineCourseApi {
        if (null == mOfflineCourseApi) {
            mOfflineCourseApi = retrofit.create(OfflineCourseApi::class.java)
        }
        return mOfflineCourseApi!!
    }

    val offlineCourseApi: OfflineCourseApi
        @JvmName("offlineCourseApi") get() = getOfflineCourseApi()

    @Synchronized
    fun getOssApi(): OssApi {
        if (null == mOssApi) {
            mOssApi = retrofit.create(OssApi::class.java)
        }
        return mOssApi!!
    }

    val ossApi: OssApi
        @JvmName("ossApi") get() = getOssApi()

    @Synchronized
    fun getSpeechApi(): SpeechApi {
        if (null == mSpeechApi) {
            mSpeechApi = retrofit.create(SpeechApi::class.java)
        }
        return mSpeechApi!!
    }

    val speechApi: SpeechApi
        @JvmName("speechApi") get() = getSpeechApi()

    @Synchronized
    fun getSpellApi(): SpellApi {
        if (null == mSpellApi) {
            mSpellApi = retrofit.create(SpellApi::class.java)
        }
        return mSpellApi!!
    }

    val spellApi: SpellApi
        @JvmName("spellApi") get() = getSpellApi()

    @Synchronized
    fun getUseApi(): UseApi {
        if (null == mUseApi) {
            mUseApi = retrofit.create(UseApi::class.java)
        }
        return mUseApi!!
    }

    val useApi: UseApi
        @JvmName("useApi") get() = getUseApi()

    @Synchronized
    fun getWordBankApi(): WordBankApi {
        if (null == mWordBankApi) {
            mWordBankApi = retrofit.create(WordBankApi::class.java)
        }
        return mWordBankApi!!
    }

    val wordBankApi: WordBankApi
        @JvmName("wordBankApi") get() = getWordBankApi()

    @Synchronized
    fun getWordExerciseApi(): WordExerciseApi {
        if (null == mWordExerciseApi) {
            mWordExerciseApi = retrofit.create(WordExerciseApi::class.java)
        }
        return mWordExerciseApi!!
    }

    val wordExerciseApi: WordExerciseApi
        @JvmName("wordExerciseApi") get() = getWordExerciseApi()

    @Synchronized
    fun getWordReviewApi(): WordReviewApi {
        if (null == mWordReviewApi) {
            mWordReviewApi = retrofit.create(WordReviewApi::class.java)
        }
        return mWordReviewApi!!
    }

    val wordReviewApi: WordReviewApi
        @JvmName("wordReviewApi") get() = getWordReviewApi()

    /**
     * Swaps in a Retrofit for baseUrl, then clears all fourteen caches. Example: getLiveApi() has
     * returned instance A; after reset, the next getLiveApi() creates B from the new Retrofit,
     * while any caller still holding A keeps A unchanged. The lock keeps a getter from returning a
     * stale cached field after the Retrofit has already been replaced.
     */
    @Synchronized
    fun reset(baseUrl: String) {
        retrofit = mBuilder.baseUrl(baseUrl).build()
        mUseApi = null
        onlineCourseApi = null
        mOfflineCourseApi = null
        mWordExerciseApi = null
        mWordBankApi = null
        mGfCommomApi = null
        mLiveApi = null
        mWordReviewApi = null
        mOssApi = null
        mAiOralApi = null
        mSpeechApi = null
        mLearnMaterialApi = null
        mSpellApi = null
        mExamAppApi = null
    }

}
