/*
 * Builds the fragment's root view from a data binding layout chosen by the subclass. After the
 * base activity-created flow has run, it calls the subclass's initData and then initListener, in
 * that order.
 */
package com.synolor.common.basenew.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.synolor.common.base.view.fragment.CommonFragment

abstract class BaseDataBindingFragment<T: ViewDataBinding> : CommonFragment() {

    /**
     * Set only in getRootView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: T

    protected abstract fun initData()

    override fun getRootViewResId(): Int = -1

    protected abstract fun getDataBindingLayoutId() : Int

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Passing false leaves the binding root unattached, so the container only supplies layout
        // parameters.
        mDataBinding = DataBindingUtil.inflate(inflater, getDataBindingLayoutId(), container, false)
        return mDataBinding.root
    }

    override fun setViewListeners() {

    }

    override fun initializeViews() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    protected abstract fun initListener()

    /**
     * 真正的初始化操作
     */
    override fun onActivityCreatedInitFlow() {
        super.onActivityCreatedInitFlow()
        initData()
        initListener()
    }
}
