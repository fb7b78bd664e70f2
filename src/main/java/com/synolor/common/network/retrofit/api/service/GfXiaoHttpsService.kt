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
     * The Retrofit is built once from the constructor's baseUrl. Each interface below is created
     * from whichever Retrofit is current when its getter first runs.
     */
    private var retrofit: Retrofit = mBuilder.baseUrl(baseUrl).build()
    /**
     * Each cached field stays null until its getter is called, and reset sets it back to null. Any
     * field added here must also be cleared in reset, or it keeps the old base URL.
     */
    private var useApi: UseApi? = null

    private var onlineCourseApi: OnlineCourseApi? = null

    private var offlineCourseApi: OfflineCourseApi? = null

    private var wordExerciseApi: WordExerciseApi? = null

    //单词本
    private var wordBankApi: WordBankApi? = null

    //公共
    private var gfCommomApi: GfCommomApi? = null

    //直播
    private var liveApi: LiveApi? = null

    //复习
    private var wordReviewApi: WordReviewApi? = null

    //oss
    private var ossApi: OssApi? = null

    private var aiOralApi: AiOralApi? = null

    private var speechApi: SpeechApi? = null

    //学习资料
    private var learnMaterialApi: LearnMaterialApi? = null

    private var spellApi: SpellApi? = null

    //考试
    private var examAppApi: ExamAppApi? = null

    /**
     * All getters lock on this instance, so two threads calling at once get the same interface
     * object rather than two.
     */
    @Synchronized
    fun getAiOralApi(): AiOralApi {
        if (null == aiOralApi) {
            aiOralApi = retrofit.create(AiOralApi::class.java)
        }
        // Not null here, because the field was assigned just above while the lock was held.
        return aiOralApi!!
    }

    /**
     * getCourseApi hands out OnlineCourseApi. OfflineCourseApi has its own getter below.
     */
    @Synchronized
    fun getCourseApi(): OnlineCourseApi {
        if (null == onlineCourseApi) {
            onlineCourseApi = retrofit.create(OnlineCourseApi::class.java)
        }
        return onlineCourseApi!!
    }

    @Synchronized
    fun getExamAppApi(): ExamAppApi {
        if (null == examAppApi) {
            examAppApi = retrofit.create(ExamAppApi::class.java)
        }
        return examAppApi!!
    }

    @Synchronized
    fun getGfCommomApi(): GfCommomApi {
        if (null == gfCommomApi) {
            gfCommomApi = retrofit.create(GfCommomApi::class.java)
        }
        return gfCommomApi!!
    }

    @Synchronized
    fun getLearnMaterialApi(): LearnMaterialApi {
        if (null == learnMaterialApi) {
            learnMaterialApi = retrofit.create(LearnMaterialApi::class.java)
        }
        return learnMaterialApi!!
    }

    @Synchronized
    fun getLiveApi(): LiveApi {
        if (null == liveApi) {
            liveApi = retrofit.create(LiveApi::class.java)
        }
        return liveApi!!
    }

    @Synchronized
    fun getOfflineCourseApi(): OfflineCourseApi {
        if (null == offlineCourseApi) {
            offlineCourseApi = retrofit.create(OfflineCourseApi::class.java)
        }
        return offlineCourseApi!!
    }

    @Synchronized
    fun getOssApi(): OssApi {
        if (null == ossApi) {
            ossApi = retrofit.create(OssApi::class.java)
        }
        return ossApi!!
    }

    @Synchronized
    fun getSpeechApi(): SpeechApi {
        if (null == speechApi) {
            speechApi = retrofit.create(SpeechApi::class.java)
        }
        return speechApi!!
    }

    @Synchronized
    fun getSpellApi(): SpellApi {
        if (null == spellApi) {
            spellApi = retrofit.create(SpellApi::class.java)
        }
        return spellApi!!
    }

    @Synchronized
    fun getUseApi(): UseApi {
        if (null == useApi) {
            useApi = retrofit.create(UseApi::class.java)
        }
        return useApi!!
    }

    @Synchronized
    fun getWordBankApi(): WordBankApi {
        if (null == wordBankApi) {
            wordBankApi = retrofit.create(WordBankApi::class.java)
        }
        return wordBankApi!!
    }

    @Synchronized
    fun getWordExerciseApi(): WordExerciseApi {
        if (null == wordExerciseApi) {
            wordExerciseApi = retrofit.create(WordExerciseApi::class.java)
        }
        return wordExerciseApi!!
    }

    @Synchronized
    fun getWordReviewApi(): WordReviewApi {
        if (null == wordReviewApi) {
            wordReviewApi = retrofit.create(WordReviewApi::class.java)
        }
        return wordReviewApi!!
    }

    /**
     * The Retrofit is replaced before the fields are cleared, so the next getter call creates its
     * interface against the new baseUrl. Interfaces already handed out were made by the old
     * Retrofit and keep the old base URL.
     */
    fun reset(baseUrl: String) {
        retrofit = mBuilder.baseUrl(baseUrl).build()
        useApi = null
        onlineCourseApi = null
        offlineCourseApi = null
        wordExerciseApi = null
        wordBankApi = null
        gfCommomApi = null
        liveApi = null
        wordReviewApi = null
        ossApi = null
        aiOralApi = null
        speechApi = null
        learnMaterialApi = null
        spellApi = null
        examAppApi = null
    }

}
