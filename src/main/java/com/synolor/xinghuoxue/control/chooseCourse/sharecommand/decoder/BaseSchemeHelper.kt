/*
 * Holds the listener and the last decoded entity for every scheme helper; subclasses fill mEntity
 * in decode and report through mListener, and getSubjectName reads back from that entity, giving
 * an empty string before any successful decode.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder

import android.content.Context
import androidx.annotation.IntDef
import com.synolor.common.network.constant.RootUrls
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.ISchemeEntity

abstract class BaseSchemeHelper<T : ISchemeEntity> : ISchemeHelper {

    protected var mListener: ISchemeHelper.DecoderListener? = null
    protected var mEntity: T? = null
    override fun getSubjectName(): String {
        return mEntity?.subjectName?:""
    }

    /**
     * Compares the link's env code with the int RootUrls returns for "xiao_root_index"; a link
     * with env 1 passes only when that value is also 1.
     */
    protected fun isSameEnv(context: Context, @Companion.H5ENV env: Int) =
        env == RootUrls.getRoot(context, "xiao_root_index")

    override fun setListener(listener: ISchemeHelper.DecoderListener?) {
        this.mListener = listener
    }

    companion object {
        /**
         * The three codes accepted by the H5ENV annotation.
         */
        const val ENV_PRO = 0
        const val ENV_PRE = 1
        const val ENV_TEST = 2

        @IntDef(ENV_PRO, ENV_PRE, ENV_TEST)
        @Retention(AnnotationRetention.RUNTIME)
        annotation class H5ENV
    }
}
