/*
 * Declares the typed view fields of the activity_spell_home layout and the static entry points
 * that create a binding for it. A binding is made either by inflating the layout or by attaching
 * to a view already inflated from it. Every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout ID. The overloads without a component fill in
 * DataBindingUtil's default one.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the xml resource layout <code>activity_spell_home</code>.
 * This class contains a field for each view that needs to be directly accessed via its ID.
 */
public abstract class ActivitySpellHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivLetters;
    @NonNull
    public final android.widget.ImageView ivLettersPractice;
    @NonNull
    public final android.widget.ImageView ivProduence;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline lineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline lineStart;

    /**
     * Called only by subclasses, which pass each view already cast from its mapped slot. The
     * fields are final, so they keep these views for the binding's lifetime.
     */
    protected ActivitySpellHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivLetters
        , android.widget.ImageView ivLettersPractice
        , android.widget.ImageView ivProduence
        , androidx.constraintlayout.widget.Guideline lineEnd
        , androidx.constraintlayout.widget.Guideline lineStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivLetters = ivLetters;
        this.ivLettersPractice = ivLettersPractice;
        this.ivProduence = ivProduence;
        this.lineEnd = lineEnd;
        this.lineStart = lineStart;
    }

    @NonNull
    public static ActivitySpellHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySpellHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySpellHomeBinding) ViewDataBinding.inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.activity_spell_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySpellHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySpellHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the three-argument form with a null parent and attachToRoot false.
        return (ActivitySpellHomeBinding) ViewDataBinding.inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.activity_spell_home, null, false, component);
    }
    /**
     * The view must be the root of a layout already inflated from activity_spell_home.
     */
    public static ActivitySpellHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySpellHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySpellHomeBinding) ViewDataBinding.bind(component, view, com.synolor.xinghuoxue.R.layout.activity_spell_home);
    }
}
