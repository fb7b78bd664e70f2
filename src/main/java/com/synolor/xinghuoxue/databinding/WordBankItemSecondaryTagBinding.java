/*
 * Abstract data binding type for the word_bank_item_secondary_tag layout, holding a normal and a
 * selected AbdTextView as final fields that are fixed at construction. Callers obtain it through
 * the static inflate overloads, which create the layout, or the bind overloads, which wrap an
 * existing view. Both routes hand R.layout.word_bank_item_secondary_tag to ViewDataBinding, which
 * returns a concrete subclass such as WordBankItemSecondaryTagBindingImpl. The overloads lacking a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;

/**
 * Holds the two overlapping chips of a secondary word-library tag (word_bank_item_secondary_tag):
 * the selected one and the normal one; the adapter shows one of them.
 */
public abstract class WordBankItemSecondaryTagBinding extends ViewDataBinding {
    /**
     * Comes from slot 2 of the array that mapBindings fills in a subclass; mTvSelectedTag comes
     * from slot 1.
     */
    @NonNull
    public final AbdTextView mTvNormalTag;
    @NonNull
    public final AbdTextView mTvSelectedTag;

    /**
     * Parameter order is alphabetical by field name. Since both views share the AbdTextView type,
     * passing them reversed would still compile but would point each field at the other chip.
     */
    protected WordBankItemSecondaryTagBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AbdTextView mTvNormalTag, AbdTextView mTvSelectedTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTvNormalTag = mTvNormalTag;
        this.mTvSelectedTag = mTvSelectedTag;
    }

    /**
     * attachToRoot decides whether the inflated chip is added to root; when false, root is used
     * only to build its layout params.
     */
    @NonNull
    public static WordBankItemSecondaryTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WordBankItemSecondaryTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WordBankItemSecondaryTagBinding>inflateInternal(inflater, R.layout.word_bank_item_secondary_tag, root, attachToRoot, component);
    }

    @NonNull
    public static WordBankItemSecondaryTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WordBankItemSecondaryTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false returns a detached root that takes its layout params from
        // whichever container later adds it.
        return ViewDataBinding.<WordBankItemSecondaryTagBinding>inflateInternal(inflater, R.layout.word_bank_item_secondary_tag, null, false, component);
    }

    /**
     * Use this for a view already inflated from word_bank_item_secondary_tag; the chips are looked
     * up, not created.
     */
    public static WordBankItemSecondaryTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WordBankItemSecondaryTagBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of word_bank_item_secondary_tag, as the result is cast to its binding.
        return (WordBankItemSecondaryTagBinding)bind(component, view, R.layout.word_bank_item_secondary_tag);
    }
}
