/*
 * Declares typed fields for the fourteen views of activity_spell_zrpd_gk that code reaches by ID,
 * plus static factories that inflate the layout or bind to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID.
 * The overloads without a component use DataBindingUtil's default component. Subclasses build the
 * instance and supply the views through the protected constructor.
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
 * Binding for the xml resource layout <code>activity_spell_zrpd_gk</code>.
 * This class contains a field for each view that needs to be directly accessed via its ID.
 */
public abstract class ActivitySpellZrpdGkBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivNextPage;
    @NonNull
    public final android.widget.ImageView ivRanking;
    @NonNull
    public final android.widget.ImageView ivRoad;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline lineBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline lineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline lineStart;
    @NonNull
    public final com.synolor.xinghuoxue.control.english.widget.SpeechTabView mBottomLevelTabView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mClBottomLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRvGk;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRvTopCategory;
    /**
     * Typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final android.view.View viewDefaultBg;

    /**
     * Views are passed by position, so reordering or inserting a parameter shifts every later view
     * into the wrong field. The types catch some mistakes, but mRvGk and mRvTopCategory are both
     * RecyclerView and the six ImageViews share one type, so those would swap silently.
     */
    protected ActivitySpellZrpdGkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivNextPage
        , android.widget.ImageView ivRanking
        , android.widget.ImageView ivRoad
        , android.widget.ImageView ivShare
        , androidx.constraintlayout.widget.Guideline lineBottom
        , androidx.constraintlayout.widget.Guideline lineEnd
        , androidx.constraintlayout.widget.Guideline lineStart
        , com.synolor.xinghuoxue.control.english.widget.SpeechTabView mBottomLevelTabView
        , androidx.constraintlayout.widget.ConstraintLayout mClBottomLayout
        , androidx.recyclerview.widget.RecyclerView mRvGk
        , androidx.recyclerview.widget.RecyclerView mRvTopCategory
        , android.view.View viewDefaultBg
    ) {
        // _localFieldCount sets how many observable fields the base class tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivNextPage = ivNextPage;
        this.ivRanking = ivRanking;
        this.ivRoad = ivRoad;
        this.ivShare = ivShare;
        this.lineBottom = lineBottom;
        this.lineEnd = lineEnd;
        this.lineStart = lineStart;
        this.mBottomLevelTabView = mBottomLevelTabView;
        this.mClBottomLayout = mClBottomLayout;
        this.mRvGk = mRvGk;
        this.mRvTopCategory = mRvTopCategory;
        this.viewDefaultBg = viewDefaultBg;
    }

    @NonNull
    public static ActivitySpellZrpdGkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySpellZrpdGkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySpellZrpdGkBinding) ViewDataBinding.inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.activity_spell_zrpd_gk, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySpellZrpdGkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySpellZrpdGkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySpellZrpdGkBinding) ViewDataBinding.inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.activity_spell_zrpd_gk, null, false, component);
    }
    /**
     * Use this for a view already inflated from activity_spell_zrpd_gk, such as an activity's
     * content view.
     */
    public static ActivitySpellZrpdGkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySpellZrpdGkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySpellZrpdGkBinding) ViewDataBinding.bind(component, view, com.synolor.xinghuoxue.R.layout.activity_spell_zrpd_gk);
    }
}
