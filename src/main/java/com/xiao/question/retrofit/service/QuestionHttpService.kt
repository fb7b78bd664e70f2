/*
 * Builds a Retrofit from the given builder and base URL and creates the QuestionApi proxy lazily,
 * caching it. reset rebuilds Retrofit with a new URL and drops the cached proxy, so the next
 * getQuestionApi creates one against that URL. Both methods lock on the instance. A proxy obtained
 * before reset keeps the old URL.
 */
package com.xiao.question.retrofit.service

import com.xiao.question.retrofit.api.QuestionApi
import com.synolor.framework.network.retrofit.RetrofitBuilder
import retrofit2.Retrofit

class QuestionHttpService(
    mBuilder: RetrofitBuilder, baseUrl: String
) {
    private var retrofit: Retrofit
    private var questionApi: QuestionApi? = null
    private val retrofitBuilder: RetrofitBuilder = mBuilder

    init {
        retrofit = mBuilder.baseUrl(baseUrl).build()
    }

    /**
     * 获取课堂习题接口
     */
    @Synchronized
    fun getQuestionApi(): QuestionApi {
        if (questionApi == null)
            questionApi = retrofit.create(QuestionApi::class.java)
        // Not null here, because the assignment above happens under the same lock.
        return questionApi!!

    }

    @Synchronized
    fun reset(baseUrl: String) {
        // The stored builder is reused, and only the base URL is passed anew.
        retrofit = retrofitBuilder.baseUrl(baseUrl).build()
        questionApi = null
    }
}
