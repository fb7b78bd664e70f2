/*
 * Exposes the five id-bearing views of one item_error_word_bank_list row, including two
 * ConstraintLayout Groups, and the static factories that create or attach the binding. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those hand the layout id to ViewDataBinding.inflateInternal or bind. The fields are final and
 * set once by the protected constructor, which a concrete subclass calls after finding the views.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.PlayWordBankView;

/**
 * Holds the views of one row of the words studied this time (item_error_word_bank_list). The two
 * groups show the new-word and the unfamiliar-word headers on the first row of each type.
 */
public abstract class ItemErrorWordBankListBinding extends ViewDataBinding {
    @NonNull
    public final PlayWordBankView ivPlayWord;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group mGroupNewWord;
    @NonNull
    public final Group mGroupUnFamiliarWord;
    @NonNull
    public final TextView mTvStudyCount;
    @NonNull
    public final TextView tvWord;

    /**
     * Takes the views in this parameter order, which a subclass must follow when casting the views
     * it has found.
     */
    protected ItemErrorWordBankListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PlayWordBankView ivPlayWord, Group mGroupNewWord,
        Group mGroupUnFamiliarWord, TextView mTvStudyCount, TextView tvWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlayWord = ivPlayWord;
        this.mGroupNewWord = mGroupNewWord;
        this.mGroupUnFamiliarWord = mGroupUnFamiliarWord;
        this.mTvStudyCount = mTvStudyCount;
        this.tvWord = tvWord;
    }

    /**
     * With attachToRoot true, the row is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemErrorWordBankListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemErrorWordBankListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemErrorWordBankListBinding>inflateInternal(inflater, R.layout.item_error_word_bank_list, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static ItemErrorWordBankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemErrorWordBankListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemErrorWordBankListBinding>inflateInternal(inflater, R.layout.item_error_word_bank_list, null, false, component);
    }

    public static ItemErrorWordBankListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemErrorWordBankListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of item_error_word_bank_list, as the result is cast to its binding.
        return (ItemErrorWordBankListBinding)bind(component, view, R.layout.item_error_word_bank_list);
    }
}
