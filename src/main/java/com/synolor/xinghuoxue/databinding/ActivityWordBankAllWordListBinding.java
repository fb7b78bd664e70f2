/*
 * Exposes the two named views of the word-list layout, a WordBankTitlebar and a RecyclerView, as
 * final fields, and offers static factories that either inflate
 * R.layout.activity_word_bank_all_word_list or attach to a root already inflated from it. The
 * overloads without a component supply DataBindingUtil's default one and forward to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or the base bind lookup.
 * ActivityWordBankAllWordListBindingImpl fills the fields through the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar;

/**
 * Holds the views of the plain word list of a word library (activity_word_bank_all_word_list):
 * the title bar and the list.
 */
public abstract class ActivityWordBankAllWordListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final WordBankTitlebar titlebar;

    /**
     * Called by a subclass once it has found the views; _localFieldCount is the number of
     * observable fields tracked, passed unchanged to the base class.
     */
    protected ActivityWordBankAllWordListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView mRecyclerView, WordBankTitlebar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.titlebar = titlebar;
    }

    @NonNull
    public static ActivityWordBankAllWordListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordBankAllWordListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the new tree to root, while false only
        // uses root to build the layout parameters.
        return ViewDataBinding.<ActivityWordBankAllWordListBinding>inflateInternal(inflater, R.layout.activity_word_bank_all_word_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWordBankAllWordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordBankAllWordListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the layout parameters of the XML root are not applied, because
        // LayoutInflater needs a parent to create them.
        return ViewDataBinding.<ActivityWordBankAllWordListBinding>inflateInternal(inflater, R.layout.activity_word_bank_all_word_list, null, false, component);
    }

    public static ActivityWordBankAllWordListBinding bind(@NonNull View view) {
        // Same path as inflate, but for a view tree that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordBankAllWordListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of activity_word_bank_all_word_list, as the result is cast to its binding.
        return (ActivityWordBankAllWordListBinding)bind(component, view, R.layout.activity_word_bank_all_word_list);
    }
}
