/*
 * A Fragment base that inflates its layout through data binding, using the layout id the subclass
 * supplies, and keeps the result in mBinding. Once the view exists it runs initViews, initListener
 * and initData in that order, so data loading can rely on views and listeners already being set
 * up. Retrofit subscribers added through addRetrofitSubscriber are handed to
 * KRetrofit.unsubscriber and dropped when the view is destroyed.
 */
package com.synolor.common.base.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.framework.base.view.fragment.IBaseFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment base that inflates its layout through data binding.
 *
 * @param <T> ViewDataBinding
 */
public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends Fragment implements IBaseFragment {
    /**
     * Set in onCreate from getContext(), so it is still null before onCreate runs.
     */
    public Context mContext;
    public T mBinding;

    /**
     * Holds subscribers added while the current view exists; it is emptied in onDestroyView.
     */
    private List retrofitSubscribers = new ArrayList();

    @Override
    public boolean isAlive() {
        // True only when the host activity exists and is neither destroyed nor finishing, and this
        // fragment is added and not detached.
        return getActivity() != null && !isDetached() && isAdded() && !getActivity().isDestroyed() && !getActivity().isFinishing();
    }

    protected abstract int getLayoutId();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the Fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: listeners are wired to views that initViews has already set up, and
        // initData runs last.
        initViews();
        initListener();
        initData();
    }

    protected abstract void initViews();

    protected abstract void initListener();

    protected abstract void initData();

    public void addRetrofitSubscriber(BaseSubscriber baseSubscriber) {
        retrofitSubscribers.add(baseSubscriber);
    }

    protected void cancleAllRetrofitSubscriber() {
        Iterator i = retrofitSubscribers.iterator();
        while (i.hasNext()) {
            KRetrofit.unsubscriber((Disposable) i.next());
        }
        // Clearing stops the same subscribers from being passed to KRetrofit again after a later
        // view is destroyed.
        retrofitSubscribers.clear();
    }

    @Override
    public void onDestroyView() {
        // Subscribers are released before super so that no network callback arrives after the view
        // is torn down.
        cancleAllRetrofitSubscriber();
        super.onDestroyView();
    }
}
