/*
 * Declares the views of the preview_hd_dialog_rules_layout layout as final public fields set once
 * in the constructor. The static inflate and bind methods are the only ways this code builds a
 * binding. Each overload without a component fetches the default component from DataBindingUtil
 * and delegates to the deprecated overload that takes one. That overload calls the library's
 * inflateInternal or bind with this layout's resource id, and the library returns an instance of
 * one of the Impl subclasses.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
/**
 * Binding for the preview-challenge rules dialog: dimmed mask, close icon, four rule lines and a confirm button.
 */
public abstract class PreviewHdDialogRulesLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;

    /**
     * Typed as plain View, so any view class the layout uses at this id fits.
     */
    @NonNull
    public final android.view.View mMaskView;

    @NonNull
    public final android.widget.TextView mPositiveTv;

    @NonNull
    public final android.widget.TextView tvContent1;

    @NonNull
    public final android.widget.TextView tvContent2;

    @NonNull
    public final android.widget.TextView tvContent3;

    @NonNull
    public final android.widget.TextView tvContent4;

    /**
     * Subclasses pass views in base field order after super(), and their _localFieldCount is 0
     * because they observe no fields. Passing views in the wrong order silently swaps fields of
     * the same type, for example two content TextViews.
     */
    protected PreviewHdDialogRulesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.view.View mMaskView
        , android.widget.TextView mPositiveTv
        , android.widget.TextView tvContent1
        , android.widget.TextView tvContent2
        , android.widget.TextView tvContent3
        , android.widget.TextView tvContent4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.mMaskView = mMaskView;
        this.mPositiveTv = mPositiveTv;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
    }

    @NonNull
    public static PreviewHdDialogRulesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewHdDialogRulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root view is detached and the caller must
        // attach it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreviewHdDialogRulesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PreviewHdDialogRulesLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.preview_hd_dialog_rules_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PreviewHdDialogRulesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PreviewHdDialogRulesLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.preview_hd_dialog_rules_layout, null, false, component);
    }

    public static PreviewHdDialogRulesLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated preview_hd_dialog_rules_layout, because the
        // layout id passed on below is fixed to that resource.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewHdDialogRulesLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PreviewHdDialogRulesLayoutBinding)bind(bindingComponent, view, com.synolor.xinghuoxue.R.layout.preview_hd_dialog_rules_layout);
    }
}
