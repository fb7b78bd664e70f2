/*
 * Holds typed references to the views of the wb_item_report_word_list_layout row and offers static
 * factories that create or attach such a binding. Every inflate overload fills in the missing
 * arguments and ends in inflateInternal with this layout id. Both bind overloads end in the
 * library's bind with the same id. The concrete subclass is the object those calls return, and its
 * constructor fills the final fields. Callers either inflate a fresh row, choosing through
 * attachToRoot whether it joins the parent, or wrap a view that is already inflated.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;

/**
 * Each public field is final and set once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life. Callers reach the row's views through these fields instead
 * of looking them up by id.
 */
public abstract class WbItemReportWordListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout mClTag;

    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references in one call.
     */
    @NonNull
    public final Group mGroupNewWord;

    @NonNull
    public final Group mGroupUnFamiliarWord;

    @NonNull
    public final ImageView mIvNewTag;

    @NonNull
    public final ImageView mIvUnFamiliarTag;

    @NonNull
    public final AbdTextView mTvNewTag;

    @NonNull
    public final AbdTextView mTvUnFamiliarTag;

    @NonNull
    public final AbdTextView tvWord;

    @NonNull
    public final AbdTextView tvWordLearnStatue;

    @NonNull
    public final View viewLine;

    /**
     * Arguments arrive in alphabetical field order. The subclass must map each one from the right
     * slot of its binding array, because the types alone do not tell the three AbdTextView or two
     * Group parameters apart.
     */
    protected WbItemReportWordListLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout mClTag, Group mGroupNewWord,
        Group mGroupUnFamiliarWord, ImageView mIvNewTag, ImageView mIvUnFamiliarTag,
        AbdTextView mTvNewTag, AbdTextView mTvUnFamiliarTag, AbdTextView tvWord,
        AbdTextView tvWordLearnStatue, View viewLine) {
        // The parent must be constructed first, with the root and the count of observable fields,
        // before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.mClTag = mClTag;
        this.mGroupNewWord = mGroupNewWord;
        this.mGroupUnFamiliarWord = mGroupUnFamiliarWord;
        this.mIvNewTag = mIvNewTag;
        this.mIvUnFamiliarTag = mIvUnFamiliarTag;
        this.mTvNewTag = mTvNewTag;
        this.mTvUnFamiliarTag = mTvUnFamiliarTag;
        this.tvWord = tvWord;
        this.tvWordLearnStatue = tvWordLearnStatue;
        this.viewLine = viewLine;
    }

    /**
     * The parent, when given, supplies layout parameters for the inflated row. With attachToRoot
     * false the row comes back unattached, leaving the container to add it.
     */
    @NonNull
    public static WbItemReportWordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WbItemReportWordListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the row is neither attached nor given parent-based layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WbItemReportWordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WbItemReportWordListLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_item_report_word_list_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WbItemReportWordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<WbItemReportWordListLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_item_report_word_list_layout, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout. The view must be that layout's root
     * for the cast below to produce a matching binding.
     */
    public static WbItemReportWordListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WbItemReportWordListLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (WbItemReportWordListLayoutBinding)bind(component, view, com.synolor.xinghuoxue.R.layout.wb_item_report_word_list_layout);
    }
}
