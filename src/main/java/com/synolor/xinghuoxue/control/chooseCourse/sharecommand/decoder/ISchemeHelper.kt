/*
 * Contract for link helpers: set a listener, call decode, wait for onSuccessed or onFailed, then
 * call jump with a context.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder

import android.content.Context
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.BaseSchemeEntity

interface ISchemeHelper {

    /**
     * 跳转
     * 如果本次解析（decode调用）没成功，莫名调用本方法，不做任何跳转
     */
    fun jump(context: Context):Boolean

    /**
     * 解析
     */
    fun decode(scheme: String)

    fun setListener(listener: DecoderListener?)
    fun getSubjectName(): String
    /**
     * 判断是否需要登录
     */
    fun needLogin():Boolean

    interface DecoderListener {
        fun onSuccessed(baseSchemeEntity: BaseSchemeEntity)
        /**
         * Helpers may pass an empty message here.
         */
        fun onFailed(errorMsg: String?)
    }
}
