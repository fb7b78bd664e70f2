/*
 * Exposes the four id-bearing views of the item_error_word_bank_list2 row and the static factories
 * that inflate it or wrap an inflated root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id. The fields are final and set once by
 * the protected constructor, which ItemErrorWordBankList2BindingImpl calls after mapBindings has
 * found the views.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.PlayWordBankView;

/**
 * Holds the views of one row of the unfamiliar-word list (item_error_word_bank_list2): the word,
 * its pronunciation button, the learning progress and the next review date.
 */
public abstract class ItemErrorWordBankList2Binding extends ViewDataBinding {
    /**
     * Typed as PlayWordBankView, so callers can reach that widget's methods without a cast.
     */
    @NonNull
    public final PlayWordBankView ivPlayWord;
    @NonNull
    public final TextView tvNextDateValue;
    @NonNull
    public final TextView tvProgressValue;
    @NonNull
    public final TextView tvWord;

    /**
     * Views arrive in this parameter order. ItemErrorWordBankList2BindingImpl passes slots 2, 4,
     * 3, 1 to match it.
     */
    protected ItemErrorWordBankList2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, PlayWordBankView ivPlayWord, TextView tvNextDateValue,
        TextView tvProgressValue, TextView tvWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlayWord = ivPlayWord;
        this.tvNextDateValue = tvNextDateValue;
        this.tvProgressValue = tvProgressValue;
        this.tvWord = tvWord;
    }

    /**
     * With attachToRoot true, the row is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemErrorWordBankList2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemErrorWordBankList2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemErrorWordBankList2Binding>inflateInternal(inflater, R.layout.item_error_word_bank_list2, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static ItemErrorWordBankList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemErrorWordBankList2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemErrorWordBankList2Binding>inflateInternal(inflater, R.layout.item_error_word_bank_list2, null, false, component);
    }

    public static ItemErrorWordBankList2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemErrorWordBankList2Binding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of item_error_word_bank_list2, as the result is cast to its binding.
        return (ItemErrorWordBankList2Binding)bind(component, view, R.layout.item_error_word_bank_list2);
    }
}
