/*
 * Abstract data binding type for the word_bank_item_primary_tag layout, exposing its normal and
 * selected AbdTextView chips as final fields. Instances come only from the static inflate and bind
 * methods, which pass this layout id to ViewDataBinding. The library then returns a concrete
 * subclass, for example WordBankItemPrimaryTagBindingImpl or
 * WordBankItemPrimaryTagBindingSw600dpImpl. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload that takes the
 * component explicitly.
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
 * Holds the two overlapping chips of a primary word-library tag (word_bank_item_primary_tag):
 * the selected one and the normal one; the adapter shows one of them.
 */
public abstract class WordBankItemPrimaryTagBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view that mapBindings placed in slot 2; the selected
     * chip comes from slot 1.
     */
    @NonNull
    public final AbdTextView mTvNormalTag;
    @NonNull
    public final AbdTextView mTvSelectedTag;

    /**
     * Subclasses must pass the views in the alphabetical order of the field names, normal before
     * selected; both are AbdTextView, so a swap would compile and silently exchange the chips. The
     * shown subclasses pass 0 for _localFieldCount because they observe no fields.
     */
    protected WordBankItemPrimaryTagBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AbdTextView mTvNormalTag, AbdTextView mTvSelectedTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTvNormalTag = mTvNormalTag;
        this.mTvSelectedTag = mTvSelectedTag;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the inflated chip is not added
     * to it.
     */
    @NonNull
    public static WordBankItemPrimaryTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WordBankItemPrimaryTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WordBankItemPrimaryTagBinding>inflateInternal(inflater, R.layout.word_bank_item_primary_tag, root, attachToRoot, component);
    }

    @NonNull
    public static WordBankItemPrimaryTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WordBankItemPrimaryTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the returned root has no layout params from a container
        // until one is attached.
        return ViewDataBinding.<WordBankItemPrimaryTagBinding>inflateInternal(inflater, R.layout.word_bank_item_primary_tag, null, false, component);
    }

    /**
     * Binds a view that was already inflated rather than inflating a new one, so no parent or
     * layout params are involved.
     */
    public static WordBankItemPrimaryTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WordBankItemPrimaryTagBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of word_bank_item_primary_tag, as the result is cast to its binding.
        return (WordBankItemPrimaryTagBinding)bind(component, view, R.layout.word_bank_item_primary_tag);
    }
}
