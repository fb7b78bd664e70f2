/*
 * Exposes the common tip dialog's title, four content text views, positive button text and an
 * inner ConstraintLayout as final fields. A concrete subclass assigns them once through the
 * protected constructor. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with wb_dialog_common_tip. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WbDialogCommonTipBinding extends ViewDataBinding {

    @NonNull
    public final com.synolor.common.widget.MediumTextView mPositiveTv;
    /**
     * An inner ConstraintLayout with its own id. The layout's root is a separate view, reached
     * through getRoot().
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    /**
     * No code in this binding writes text to the content views, so callers must fill them.
     */
    @NonNull
    public final com.synolor.common.widget.AbdTextView tvContent1;
    @NonNull
    public final com.synolor.common.widget.AbdTextView tvContent2;
    @NonNull
    public final com.synolor.common.widget.AbdTextView tvContent3;
    @NonNull
    public final com.synolor.common.widget.AbdTextView tvContent4;
    @NonNull
    public final com.synolor.common.widget.AbdTextView tvTitle;
    /**
     * Parameters are ordered alphabetically by field name, not by position in the layout. Five of
     * them share the AbdTextView type, so a subclass that swaps two of them still compiles but
     * binds the wrong view.
     */
    protected WbDialogCommonTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.synolor.common.widget.MediumTextView mPositiveTv
        , androidx.constraintlayout.widget.ConstraintLayout mRootView
        , com.synolor.common.widget.AbdTextView tvContent1
        , com.synolor.common.widget.AbdTextView tvContent2
        , com.synolor.common.widget.AbdTextView tvContent3
        , com.synolor.common.widget.AbdTextView tvContent4
        , com.synolor.common.widget.AbdTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mPositiveTv = mPositiveTv;
        this.mRootView = mRootView;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static WbDialogCommonTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates. attachToRoot only has an effect when root is
        // non-null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WbDialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Has the same effect as inflate(inflater, null, false): the tree is returned unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WbDialogCommonTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WbDialogCommonTipBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_dialog_common_tip, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WbDialogCommonTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means LayoutInflater applies no parent layout params to the inflated root.
        return ViewDataBinding.<WbDialogCommonTipBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_dialog_common_tip, null, false, component);
    }

    public static WbDialogCommonTipBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WbDialogCommonTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from wb_dialog_common_tip.
        return (WbDialogCommonTipBinding)bind(bindingComponent, view, com.synolor.xinghuoxue.R.layout.wb_dialog_common_tip);
    }
}
