/*
 * Declares typed view fields for the fragment_new_offline_course layout, along with the static
 * entry points that produce a binding for it. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to a deprecated overload. Those overloads pass
 * the layout id to inflateInternal or to the base bind, which return the concrete binding. The
 * fields are final and set once in the protected constructor, so callers read the views straight
 * off the binding after any entry point returns.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synolor.common.widget.gf.sticky.ParentRecyclerView;
import com.synolor.common.widget.tipslayout.CommonTipsView2;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarView;

public abstract class FragmentNewOfflineCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final CommonTipsView2 mCommonTipsView;
    @NonNull
    public final GifTipsView mGifTipsView;
    @NonNull
    public final LearnCalendarView mLearnCalendarView;
    @NonNull
    public final ConstraintLayout nologinOrEmptyLayout;
    @NonNull
    public final ParentRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvCourse;
    @NonNull
    public final TextView tvSchedule;
    /**
     * Subclasses pass each view already cast to its field type. tvCourse and tvSchedule are both
     * TextView, so swapping those two arguments would still compile but would bind each field to
     * the other view.
     */
    protected FragmentNewOfflineCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivArrow, CommonTipsView2 mCommonTipsView, GifTipsView mGifTipsView,
        LearnCalendarView mLearnCalendarView, ConstraintLayout nologinOrEmptyLayout,
        ParentRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvCourse,
        TextView tvSchedule) {
        // Java requires the superclass constructor to run first, and only then can the final
        // fields below be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.mCommonTipsView = mCommonTipsView;
        this.mGifTipsView = mGifTipsView;
        this.mLearnCalendarView = mLearnCalendarView;
        this.nologinOrEmptyLayout = nologinOrEmptyLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvCourse = tvCourse;
        this.tvSchedule = tvSchedule;
    }

    @NonNull
    public static FragmentNewOfflineCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root view is not given layout params from a container, and
        // attach is forced to false.
        return ViewDataBinding.<FragmentNewOfflineCourseBinding>inflateInternal(inflater, R.layout.fragment_new_offline_course, null, false, component);
    }

    @NonNull
    public static FragmentNewOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component. When attachToRoot is true,
        // the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent lets the root view get layout params that match the container, even when it
        // is not attached.
        return ViewDataBinding.<FragmentNewOfflineCourseBinding>inflateInternal(inflater, R.layout.fragment_new_offline_course, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from fragment_new_offline_course instead of inflating a new
     * one.
     */
    public static FragmentNewOfflineCourseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewOfflineCourseBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind looks up the binding for the layout id and returns the general type, so it
        // is cast to this class here.
        return (FragmentNewOfflineCourseBinding)bind(component, view, R.layout.fragment_new_offline_course);
    }
}
