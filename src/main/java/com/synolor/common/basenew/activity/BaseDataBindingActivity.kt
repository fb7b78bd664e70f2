/*
 * Base activity whose initFlow sets the content view through data binding, then calls the subclass
 * hooks initParmas, initData and initListener in that order. The inherited hooks initializeViews,
 * initData(Bundle) and setViewListeners are left empty, so setup lives only in the four abstract
 * methods.
 */
package com.synolor.common.basenew.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.synolor.common.base.view.activity.CommonActivity

abstract class BaseDataBindingActivity<T : ViewDataBinding> : CommonActivity() {
    lateinit var mDataBinding: T
    override fun hasFragment(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return -1
    }

    override fun initFlow(savedInstanceState: Bundle?) {
        // Runs first so the lateinit mDataBinding is set before any hook reads it.
        initDataBinding()
        initParmas(savedInstanceState)
        initData()
        initListener()
    }

    private fun initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, getDataBindingLayoutId())
    }

    protected abstract fun getDataBindingLayoutId(): Int
    protected abstract fun initParmas(savedInstanceState: Bundle?)
    protected abstract fun initData()
    protected abstract fun initListener()
    override fun initializeViews() {}
    override fun initData(savedInstanceState: Bundle?) {}
    override fun setViewListeners() {}
}
