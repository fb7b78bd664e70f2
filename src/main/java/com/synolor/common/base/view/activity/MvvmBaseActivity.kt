/*
 * Base activity that builds its view through data binding from a subclass-supplied
 * DataBindingConfig and switches page-state views as the config's ViewModel reports state codes.
 * One lazily created config is reused by every step. onCreate observes the ViewModel's subscriber
 * and page-state LiveData, registers the ViewModel as a lifecycle observer, calls observerLiveData
 * and then loadNetworkData. onDestroy undoes these registrations. Each state code is cached for
 * getState and routed to the success, loading, empty or error view.
 */
package com.synolor.common.base.view.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.synolor.common.base.view.DataBindingConfig
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.framework.MvvmApplication
import com.synolor.framework.base.view.IPageState
import com.synolor.framework.base.vm.ApplicationSharedViewModel
import com.synolor.framework.base.vm.LifecycleViewModel

/**
 * MVVM
 * MvvmBaseActivity默认的生命周期相较CommonActivity不同:
 * 1. 视图通过DataBindingConfig提供的布局与ViewModel进行数据绑定
 * 2. 新增observerLiveData方法, 用于对ViewModel中的数据进行监听
 * 3. onCreate中监听ViewModel的页面状态, 并调用loadNetworkData加载网络数据
 */
abstract class MvvmBaseActivity : CommonActivity(), IPageState {

    /**
     * 保存的视图当前状态, 默认状态为LOADING(加载中...)
     */
    private var state = 1

    /**
     * Mvvm: DataBinding数据绑定对象
     */
    private lateinit var dataBinding: ViewDataBinding

    /**
     * 应用级别ViewModel对象
     */
    private var appViewModel: ApplicationSharedViewModel? = null

    /**
     * 通过ViewModleProvider获取ViewModel实例,
     * 并使该ViewModule使用与当前Activity活动对应ViewModuleStore进行存储,
     * 即ViewModel与Activity的生命周期相同.
     * 也可以通过Factory的方式创建带有默认参数的ViewModule...
     * @param factory 用于创建带有默认参数的ViewModule实例
     */
    protected open fun <T : LifecycleViewModel> getActivityViewModel(
        modelClass: Class<T>,
        factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    ): T {
        return ViewModelProvider(this, factory).get(modelClass)
    }

    /**
     * 监听页面状态(这里主要指网络请求的状态), 对加载中...、业务成功、失败重试提示视图进行流程更改
     */
    private val pageStateObserver: Observer<Int> =
        Observer { state: Int ->
            this.dispatchPageState(state)
        }

    /**
     * 网络请求订阅Observer对象, 通过addRetrofitSubscriber添加订阅
     */
    private val subscriberObserver: Observer<BaseSubscriber<*>> =
        Observer { subscriber: BaseSubscriber<*> -> addRetrofitSubscriber(subscriber) }

    /**
     * Lazy, so getDataBindingConfig is not called during construction and runs only once; later
     * calls get the same config, so the ViewModel observed in onCreate is the one unobserved in
     * onDestroy.
     */
    private val dataBindingConfigLazy: Lazy<DataBindingConfig> =
        lazy { getDataBindingConfig() }

    private fun requireDataBindingConfig(): DataBindingConfig {
        return dataBindingConfigLazy.value
    }

    @Deprecated(
        "被DataBindingConfig.mLayoutId取代",
        ReplaceWith("-1")
    )
    /**
     * Returns -1 because the layout comes from DataBindingConfig.mLayoutId in bindDataBinding.
     */
    override fun getContentViewId(): Int {
        return -1
    }

    /**
     * @return DataBindingConfig 视图对应的布局ID与视图的ViewModel
     */
    protected abstract fun getDataBindingConfig(): DataBindingConfig

    /**
     * 初始化生命周期
     *
     * @see CommonActivity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // observeForever ignores this activity's lifecycle, so these observers stay active until
        // onDestroy removes them, and until then the ViewModel's LiveData keeps a reference to
        // this activity.
        requireDataBindingConfig().mViewModel.retrofitSubscriber.observeForever(subscriberObserver)
        requireDataBindingConfig().mViewModel.pageState.observeForever(pageStateObserver)
        lifecycle.addObserver(requireDataBindingConfig().mViewModel)
        // observerLiveData runs before loadNetworkData, so subclass observers exist before the
        // first request starts.
        observerLiveData()
        requireDataBindingConfig().mViewModel.loadNetworkData()
    }

    override fun onDestroy() {
        super.onDestroy()
        requireDataBindingConfig().mViewModel.retrofitSubscriber.removeObserver(subscriberObserver)
        requireDataBindingConfig().mViewModel.pageState.removeObserver(pageStateObserver)
        lifecycle.removeObserver(requireDataBindingConfig().mViewModel)
    }

    /**
     * initSystemUI runs only after bindDataBinding has set the content view.
     */
    override fun initFlow(savedInstanceState: Bundle?) {
        this.initConfig()
        this.initData(savedInstanceState)
        this.bindDataBinding()
        this.initSystemUI()
    }

    /**
     * DataBind数据绑定
     *
     * @see getDataBindingConfig
     *
     * @see DataBindingUtil.setContentView
     */
    private fun bindDataBinding() {
        // setContentView inflates mLayoutId and returns the binding; lifecycleOwner lets LiveData
        // used in layout expressions update the views.
        dataBinding = DataBindingUtil.setContentView(this, requireDataBindingConfig().mLayoutId)
        dataBinding.setVariable(requireDataBindingConfig().mViewModelId, requireDataBindingConfig().mViewModel)
        dataBinding.lifecycleOwner = this
        val params = requireDataBindingConfig().bindingParams
        // Each extra param is set under its own variable id, so keys 5 and 7 give two setVariable
        // calls.
        if (params.size() > 0) {
            for (i in 0 until params.size()) {
                dataBinding.setVariable(params.keyAt(i), params[params.keyAt(i)])
            }
        }
    }

    /**
     * 根据当前的请求状态, 进行流程之间的跳转处理
     */
    private fun dispatchPageState(state: Int) {
        // Codes 0 to 4 map to the success, loading, empty and two error views. Code 3 shows error
        // type 2 and code 4 shows type 4, both with pageErrorMsg. Other codes only update the
        // cached state.
        this.state = state
        when (state) {
            0 -> showSuccessView()
            1 -> showLoadingView()
            2 -> showEmptyView()
            3 -> showErrorView(
                2,
                requireDataBindingConfig().mViewModel.pageErrorMsg.value
            )
            4 -> showErrorView(
                4,
                requireDataBindingConfig().mViewModel.pageErrorMsg.value
            )
        }
    }

    override fun getState(): Int {
        return this.state
    }

    /**
     * 获取应用级别ViewModel实例
     *
     * @see MvvmApplication.getViewModleProvider
     */
    protected fun getAppViewModel(): ApplicationSharedViewModel {
        // Fetched once from the application's provider and then cached. If the application is not
        // an MvvmApplication, the field stays null and the `!!` throws NullPointerException.
        if (appViewModel == null) {
            if (application is MvvmApplication) {
                appViewModel = (application as MvvmApplication)
                    .getViewModleProvider(this)[ApplicationSharedViewModel::class.java]
            }
        }
        return appViewModel!!
    }

    /**
     * 监听与ui交互相关的数据
     */
    protected abstract fun observerLiveData()

    /**
     * 模板方法初始化,该方法目前为空实现(被DataBinding.setVariable()取代)
     */
    @Deprecated(
        "被DataBinding.setVariable()取代",
        ReplaceWith("-1")
    )
    /**
     * Left empty because views are configured through binding variables.
     */
    override fun initializeViews() {
    }

    /**
     * 模板方法设置UI监听器,该方法目前为空实现(被DataBinding.setVariable()取代)
     */
    @Deprecated(
        "被DataBinding.setVariable()取代",
        ReplaceWith("-1")
    )
    override fun setViewListeners() {
    }
}
