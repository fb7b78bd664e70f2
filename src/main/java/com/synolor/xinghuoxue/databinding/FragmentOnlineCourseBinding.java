/*
 * Declares typed view fields for the fragment_online_course layout, along with the static entry
 * points that create or attach a binding for it. The plain inflate and bind overloads supply
 * DataBindingUtil's default component and then delegate. The deprecated overloads hand the layout
 * id, the parent and the attach flag to inflateInternal, or the layout id to the base bind. The
 * fields are final and set once by the protected constructor, so they are readable as soon as any
 * entry point returns.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.xinghuoxue.R;

public abstract class FragmentOnlineCourseBinding extends ViewDataBinding {
    @NonNull
    public final SuperTextView btnConsult;
    @NonNull
    public final CommonTipsView mCommonTipsView;
    @NonNull
    public final GifTipsView mGifTipsView;
    @NonNull
    public final LinearLayout mLlEmpty;
    @NonNull
    public final TextView mLlEmptyDesc;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Each view arrives already cast by the subclass and is stored unchanged. The subclass alone
     * decides which mapped view goes to which parameter.
     */
    protected FragmentOnlineCourseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SuperTextView btnConsult, CommonTipsView mCommonTipsView,
        GifTipsView mGifTipsView, LinearLayout mLlEmpty, TextView mLlEmptyDesc,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // The superclass constructor must run before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConsult = btnConsult;
        this.mCommonTipsView = mCommonTipsView;
        this.mGifTipsView = mGifTipsView;
        this.mLlEmpty = mLlEmpty;
        this.mLlEmptyDesc = mLlEmptyDesc;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the default component is used.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null as the parent means the root view gets no layout params from a container.
        return ViewDataBinding.<FragmentOnlineCourseBinding>inflateInternal(inflater, R.layout.fragment_online_course, null, false, component);
    }

    @NonNull
    public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is also added to root, and the binding is
        // still returned.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lets the inflated view take layout params that match the container.
        return ViewDataBinding.<FragmentOnlineCourseBinding>inflateInternal(inflater, R.layout.fragment_online_course, root, attachToRoot, component);
    }

    public static FragmentOnlineCourseBinding bind(@NonNull View view) {
        // Use this for a view already inflated from fragment_online_course; nothing new is
        // inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnlineCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general binding type, so it is cast to this class.
        return (FragmentOnlineCourseBinding)bind(component, view, R.layout.fragment_online_course);
    }
}
