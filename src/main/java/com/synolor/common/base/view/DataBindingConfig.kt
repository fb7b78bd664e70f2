/*
 * Holds a layout id, a ViewModel with its binding variable id, and extra binding variables.
 */
package com.synolor.common.base.view

import android.util.SparseArray

import com.synolor.common.base.vm.MvvmBaseViewModel

class DataBindingConfig(
    val mLayoutId: Int,
    val mViewModelId: Int,
    val mViewModel: MvvmBaseViewModel
) {
    val bindingParams = SparseArray<Any?>()

    /**
     * The first non-null value for an id wins, and it returns itself for chaining.
     */
    fun addBindingParam(variableId: Int, param: Any?): DataBindingConfig? {
        if (bindingParams[variableId] == null) {
            bindingParams.put(variableId, param)
        }
        return this
    }
}
