/*
 * Fragment base class that inflates its layout through data binding and ties it to the one view
 * model named by the subclass's DataBindingConfig. The config is built once, on first use in
 * onCreate, and the view model is then added as an observer of the fragment's lifecycle. After the
 * view is inflated, onActivityCreatedInitFlow binds the variables, starts observing the view
 * model's subscriber and page-state streams, runs the subclass's observers and only then starts
 * the network load. The streams are observed forever, so they are removed in onDestroyView, and
 * the lifecycle observer is removed in onDestroy.
 */
package com.synolor.common.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.synolor.common.base.view.DataBindingConfig
import com.synolor.common.base.vm.MvvmBaseFragmentViewModel
import com.synolor.common.base.vm.MvvmBaseViewModel
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.framework.MvvmApplication
import com.synolor.framework.base.view.IPageState
import com.synolor.framework.base.vm.ApplicationSharedViewModel

abstract class MvvmBaseFragment : CommonFragment(), IPageState {
    /**
     * Lazy, so getDataBindingConfig runs once, on the first access in onCreate, and every later
     * use sees the same config and view model.
     */
    private val bindingConfig by lazy {
        loadBindingConfig()
    }
    /**
     * Set only in getRootView, so any step that uses it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: ViewDataBinding
    protected fun <T : MvvmBaseViewModel> getActivityViewModel(
        modelClass: Class<T>,
        factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    ): T {
        // Scoped to the host activity, so fragments of the same activity get the same instance;
        // the default factory needs a no-argument constructor, and the call throws if the fragment
        // is not attached.
        return ViewModelProvider(activity!!, factory)[modelClass]
    }

    private var appViewModel: ApplicationSharedViewModel? = null

    /**
     * 获取与宿主应用共享数据的 ViewModel
     */
    protected fun getAppViewModel(): ApplicationSharedViewModel {
        // Looked up once and cached; if the application is not an MvvmApplication, nothing is
        // assigned and the assertion below throws.
        if (appViewModel == null && activity?.application is MvvmApplication) {
            appViewModel = (activity!!.application as MvvmApplication).getViewModleProvider(activity!!)
                .get(ApplicationSharedViewModel::class.java)
        }
        return appViewModel!!
    }

    protected fun <F : MvvmBaseViewModel> getFragmentViewModel(
        modelClass: Class<F>,
        factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    ): F {
        // Scoped to this fragment, so the instance lives as long as the fragment, not the
        // activity.
        return ViewModelProvider(this, factory)[modelClass]
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup): View {
        dataBinding = DataBindingUtil.inflate(inflater, bindingConfig.mLayoutId, container, false)
        return dataBinding.root
    }

    /**
     * 被DataBindingConfig.mLayoutId取代
     */
    @Deprecated("被DataBindingConfig.mLayoutId取代", ReplaceWith("-1"))
    override fun getRootViewResId(): Int = -1

    /**
     * 被DataBinding.setVariable()取代
     */
    @Deprecated("被DataBinding.setVariable()取代", ReplaceWith("-1"))
    override fun setViewListeners() {}

    /**
     * 被DataBinding.setVariable()取代
     */
    @Deprecated("被DataBinding.setVariable()取代", ReplaceWith("-1"))
    override fun initializeViews() {}

    protected abstract fun getDataBindingConfig(): DataBindingConfig
    protected abstract fun observerLiveData()

    /**
     * Order matters: variables are bound and observers registered before loadNetworkData, so the
     * first state and subscriber values it emits reach this fragment.
     */
    override fun onActivityCreatedInitFlow() {
        bindVariables()
        bindingConfig.mViewModel.retrofitSubscriber.observeForever(subscriberObserver)
        bindingConfig.mViewModel.pageState.observeForever(stateObserver)
        observerLiveData()
        bindingConfig.mViewModel.loadNetworkData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the config already in onCreate, so the subclass must be able to build it before
        // the view exists.
        lifecycle.addObserver(bindingConfig.mViewModel)
    }

    private fun loadBindingConfig(): DataBindingConfig = getDataBindingConfig()

    private fun bindVariables() {
        dataBinding.apply {
            // The view's lifecycle owner, not the fragment's, so LiveData in the layout stops
            // updating once the view is destroyed.
            lifecycleOwner = this@MvvmBaseFragment.viewLifecycleOwner
            setVariable(bindingConfig.mViewModelId, bindingConfig.mViewModel)
            // Each extra key is a binding variable id; for example, a param stored at key 5
            // becomes setVariable(5, value). An empty set binds nothing.
            bindingConfig.bindingParams.run {
                if (size() > 0) {
                    for (index in 0 until size()) {
                        setVariable(keyAt(index), get(keyAt(index)))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(bindingConfig.mViewModel)
    }

    override fun onShow() {
        super.onShow()
        // Only view models of the fragment subtype receive show and hide calls; others are
        // skipped.
        if (bindingConfig.mViewModel is MvvmBaseFragmentViewModel) {
            val mViewModel: MvvmBaseFragmentViewModel =
                bindingConfig.mViewModel as MvvmBaseFragmentViewModel
            mViewModel.onShow()
        }
    }

    override fun onHide() {
        super.onHide()
        if (bindingConfig.mViewModel is MvvmBaseFragmentViewModel) {
            val mViewModel: MvvmBaseFragmentViewModel =
                bindingConfig.mViewModel as MvvmBaseFragmentViewModel
            mViewModel.onHide()
        }
    }

    // starts in the loading state
    private var state = 1

    /**
     * Returns the last value received from pageState, or 1 before any arrives.
     */
    override fun getState(): Int {
        return state
    }

    // 0 success, 1 loading, 2 empty, 3 request error, 4 network unavailable
    private var stateObserver = Observer<Int> {
        // Stored before the switch, so getState reports even values that match no branch; such
        // values change no view.
        state = it
        when (state) {
            0 -> showSuccessView()
            1 -> showLoadingView()
            2 -> showEmptyView()
            3 -> showErrorView(
                2,
                bindingConfig.mViewModel.pageErrorMsg.value as String?
            )
            4 -> showErrorView(
                4,
                bindingConfig.mViewModel.pageErrorMsg.value as String?
            )
        }
    }

    /**
     * Hands each subscriber the view model emits to addRetrofitSubscriber.
     */
    private var subscriberObserver = Observer<BaseSubscriber<*>> {
        addRetrofitSubscriber(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the observeForever calls made after the view was created, so a recreated view
        // does not stack a second pair of observers.
        bindingConfig.mViewModel.retrofitSubscriber.removeObserver(subscriberObserver)
        bindingConfig.mViewModel.pageState.removeObserver(stateObserver)
    }
}
