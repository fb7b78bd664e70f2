/*
 * Gives typed access to the six id-bearing views of one day cell, and offers static factories that
 * inflate the item_clockin_calendra_view layout or wrap a root that is already inflated. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or bind. The view fields are final and set once by the protected
 * constructor, which ItemClockinCalendraViewBindingImpl calls after mapBindings has found the
 * views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Holds the views of one day cell of the check-in month calendar (item_clockin_calendra_view).
 * The three background images stand for past, today/clocked-in and future days.
 */
public abstract class ItemClockinCalendraViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivItem;
    @NonNull
    public final ImageView ivItem2;
    @NonNull
    public final ImageView ivItem3;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvItem;

    /**
     * Takes the views in this parameter order. _localFieldCount is the number of observable fields
     * the binding tracks, and ItemClockinCalendraViewBindingImpl passes 0 for it.
     */
    protected ItemClockinCalendraViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clRoot, ImageView ivItem, ImageView ivItem2,
        ImageView ivItem3, ImageView ivStatus, TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivItem = ivItem;
        this.ivItem2 = ivItem2;
        this.ivItem3 = ivItem3;
        this.ivStatus = ivStatus;
        this.tvItem = tvItem;
    }

    /**
     * When attachToRoot is true, the inflated cell is added to root. When it is false, root, if
     * non-null, only supplies layout parameters.
     */
    @NonNull
    public static ItemClockinCalendraViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClockinCalendraViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemClockinCalendraViewBinding>inflateInternal(inflater, R.layout.item_clockin_calendra_view, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root view gets no layout
     * parameters from a container until it is added to one.
     */
    @NonNull
    public static ItemClockinCalendraViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClockinCalendraViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemClockinCalendraViewBinding>inflateInternal(inflater, R.layout.item_clockin_calendra_view, null, false, component);
    }

    public static ItemClockinCalendraViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClockinCalendraViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of item_clockin_calendra_view, as the result is cast to its binding.
        return (ItemClockinCalendraViewBinding)bind(component, view, R.layout.item_clockin_calendra_view);
    }
}
