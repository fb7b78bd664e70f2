/*
 * Declares the binding type for tabbar_all_word_list, with two view fields that a subclass
 * constructor sets once from its mapped slots. The static inflate overloads fill in the default
 * component and a null parent when they are left out, and all of them end in inflateInternal with
 * this layout id. bind attaches to a view that was already inflated from the layout.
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

/**
 * Holds the views of one tab of the all-words screen (tabbar_all_word_list): its name and the
 * line under the selected tab.
 */
public abstract class TabbarAllWordListBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, so it refers to the same TextView for the whole
     * life of the binding.
     */
    @NonNull
    public final TextView tvTabName;
    @NonNull
    public final View viewTabLine;

    /**
     * Subclasses pass views already cast from the mapBindings array, in the order tvTabName then
     * viewTabLine.
     */
    protected TabbarAllWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTabName, View viewTabLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTabName = tvTabName;
        this.viewTabLine = viewTabLine;
    }

    @NonNull
    public static TabbarAllWordListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then takes the same path as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabbarAllWordListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is left unattached.
        return ViewDataBinding.<TabbarAllWordListBinding>inflateInternal(inflater, R.layout.tabbar_all_word_list, root, attachToRoot, component);
    }

    @NonNull
    public static TabbarAllWordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabbarAllWordListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the result has no parent and no parent layout parameters.
        return ViewDataBinding.<TabbarAllWordListBinding>inflateInternal(inflater, R.layout.tabbar_all_word_list, null, false, component);
    }

    public static TabbarAllWordListBinding bind(@NonNull View view) {
        // Uses the default component; see the two-argument overload for what view must be.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabbarAllWordListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of tabbar_all_word_list, as the result is cast to its binding.
        return (TabbarAllWordListBinding)bind(component, view, R.layout.tabbar_all_word_list);
    }
}
