/*
 * Exposes the back ImageView and the BoldTextView title of the titlebar_word_bank layout as final
 * fields, together with static factories that inflate or bind that layout. Inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call inflateInternal with R.layout.titlebar_word_bank. bind follows the same pattern
 * through the base bind. A subclass sets both views once through the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

/**
 * Holds the back button and the title of the word bank title bar (titlebar_word_bank).
 */
public abstract class TitlebarWordBankBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final BoldTextView tvTitle;

    /**
     * _localFieldCount reaches ViewDataBinding unchanged and counts the observable fields the
     * subclass tracks.
     */
    protected TitlebarWordBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, BoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TitlebarWordBankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitlebarWordBankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitlebarWordBankBinding>inflateInternal(inflater, R.layout.titlebar_word_bank, root, attachToRoot, component);
    }

    @NonNull
    public static TitlebarWordBankBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the title bar detached, so the caller must
        // add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitlebarWordBankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The component is untyped here, so passing the wrong kind of object is not caught when
        // this code compiles.
        return ViewDataBinding.<TitlebarWordBankBinding>inflateInternal(inflater, R.layout.titlebar_word_bank, null, false, component);
    }

    public static TitlebarWordBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitlebarWordBankBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of titlebar_word_bank, as the result is cast to its binding.
        return (TitlebarWordBankBinding)bind(component, view, R.layout.titlebar_word_bank);
    }
}
