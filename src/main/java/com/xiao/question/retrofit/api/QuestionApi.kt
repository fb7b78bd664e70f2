/*
 * Retrofit interface whose methods each POST a request object as the body. Each returns an RxJava
 * Observable of ApiGsonBean that sends the call on subscription. The question query yields a list
 * of QuestionDetailBean, and the four submit calls yield Boolean. Paths have no leading slash, so
 * Retrofit resolves them against the base URL's path.
 */
package com.xiao.question.retrofit.api

import com.xiao.question.model.api.params.QuestionDetailParams
import com.xiao.question.model.api.params.single.SingleSubmitParamsList
import com.xiao.question.model.api.response.QuestionDetailBean
import com.synolor.common.network.bean.request.timu.multiple.MultipleSubmitParamsList
import com.synolor.common.network.bean.response.ApiGsonBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface QuestionApi {
    /**
     * 获取题目详情
     */
    @POST("app-teach-service/app/questions/queryByIds")
    fun getQuestionDetail(@Body params: QuestionDetailParams): Observable<ApiGsonBean<List<QuestionDetailBean>>>

    /**
     * 十人制 课后练习提交
     */
    @POST("app-teach-service/app/tenStudent/afterCls/tk/exercise/submit")
    fun submitTenTkKhlx(@Body paramsSingle: MultipleSubmitParamsList):Observable<ApiGsonBean<Boolean>>

    /**
     *
     * @Description:    1v1 课后练习
     */

    @POST("app-teach-service/app/xhOneOnOne/afterCls/exercise/submit")
    fun submitOOKhlx(@Body paramsSingle: MultipleSubmitParamsList):Observable<ApiGsonBean<Boolean>>

    /**
     *
     * @Description:    双师 课前预习
     */
    @POST("app-teach-service/app/twoTeacher/english/beforeclass/batchSubmit")
    fun submitTTEnglishKqyx(@Body paramsSingle: SingleSubmitParamsList):Observable<ApiGsonBean<Boolean>>

    /**
     *
     * @Description:    双师 课前预习V2
     */
    @POST("app-teach-service/app/twoTeacher/english/beforeclass/batchSubmit/v2")
    fun submitTTEnglishKqyxV2(@Body paramsSingle: SingleSubmitParamsList):Observable<ApiGsonBean<Boolean>>
}
