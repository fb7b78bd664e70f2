/*
 * Holds typed references to the views of wb_view_example_selection_layout: an example sentence,
 * four option texts, an option container and an audio view. It offers static factories that
 * inflate that layout or wrap an existing view. The inflate and bind overloads delegate in a
 * chain, ending in inflateInternal or bind with this layout id. The concrete subclass returned by
 * those calls fills the final fields from the inflated views.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView;

/**
 * The four option fields share one type and differ only by name. Code picking an option by letter
 * must use the field that matches.
 */
public abstract class WbViewExampleSelectionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mOptionLayout;

    /**
     * Typed as the project's PlayYellowAudioView, so callers can use that widget's own methods
     * without casting.
     */
    @NonNull
    public final PlayYellowAudioView mPlayYellowAudioView;

    @NonNull
    public final AbdTextView mTvExampleOptionA;

    @NonNull
    public final AbdTextView mTvExampleOptionB;

    @NonNull
    public final AbdTextView mTvExampleOptionC;

    @NonNull
    public final AbdTextView mTvExampleOptionD;

    @NonNull
    public final AbdTextView mTvExampleSentence;

    /**
     * Parameters follow field name order. The subclass must pass each view from its registered
     * slot, since five AbdTextView parameters cannot be told apart by type.
     */
    protected WbViewExampleSelectionLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout mOptionLayout, PlayYellowAudioView mPlayYellowAudioView,
        AbdTextView mTvExampleOptionA, AbdTextView mTvExampleOptionB,
        AbdTextView mTvExampleOptionC, AbdTextView mTvExampleOptionD,
        AbdTextView mTvExampleSentence) {
        // The superclass constructor runs first and receives the root and the observable-field
        // count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.mOptionLayout = mOptionLayout;
        this.mPlayYellowAudioView = mPlayYellowAudioView;
        this.mTvExampleOptionA = mTvExampleOptionA;
        this.mTvExampleOptionB = mTvExampleOptionB;
        this.mTvExampleOptionC = mTvExampleOptionC;
        this.mTvExampleOptionD = mTvExampleOptionD;
        this.mTvExampleSentence = mTvExampleSentence;
    }

    /**
     * The parent gives the inflated view its layout parameters. attachToRoot decides whether the
     * view is also added to that parent.
     */
    @NonNull
    public static WbViewExampleSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WbViewExampleSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned detached and without parent-derived layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WbViewExampleSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WbViewExampleSelectionLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_view_example_selection_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WbViewExampleSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<WbViewExampleSelectionLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_view_example_selection_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout. The cast in the overload below expects that
     * layout's root.
     */
    public static WbViewExampleSelectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WbViewExampleSelectionLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (WbViewExampleSelectionLayoutBinding)bind(component, view, com.synolor.xinghuoxue.R.layout.wb_view_example_selection_layout);
    }
}
