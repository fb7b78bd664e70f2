/*
 * Gives typed access to the five id-bearing views of main_home_material_item_title_layput, plus
 * static factories to inflate or wrap that layout. The three- and one-argument inflate forms and
 * bind(View) fill in the library's default component, then delegate to the deprecated overloads.
 * Those overloads call inflateInternal or the base bind with the layout id. The library then
 * returns the concrete subclass for the inflated layout, default or sw600dp, and its private
 * constructor passes the views to the protected constructor here.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
/**
 * Binding for a title row of the home material list: type icon, title, optional unfinished-task badge and a spacer above.
 */
public abstract class MainHomeMaterialItemTitleLayputBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivType;

    @NonNull
    public final android.widget.LinearLayout mNoCompleteTaskCountView;

    @NonNull
    public final android.widget.TextView mTvNoTaskCount;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * This field is typed only as View, so only generic View methods, such as changing visibility,
     * apply without a cast.
     */
    @NonNull
    public final android.view.View viewSpace;

    /**
     * Parameters follow the field names alphabetically; the subclasses map slots 2, 4, 5, 3 and 1
     * onto them in that order.
     */
    protected MainHomeMaterialItemTitleLayputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivType
        , android.widget.LinearLayout mNoCompleteTaskCountView
        , android.widget.TextView mTvNoTaskCount
        , android.widget.TextView tvTitle
        , android.view.View viewSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivType = ivType;
        this.mNoCompleteTaskCountView = mNoCompleteTaskCountView;
        this.mTvNoTaskCount = mTvNoTaskCount;
        this.tvTitle = tvTitle;
        this.viewSpace = viewSpace;
    }

    @NonNull
    public static MainHomeMaterialItemTitleLayputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainHomeMaterialItemTitleLayputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainHomeMaterialItemTitleLayputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainHomeMaterialItemTitleLayputBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.main_home_material_item_title_layput, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainHomeMaterialItemTitleLayputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainHomeMaterialItemTitleLayputBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.main_home_material_item_title_layput, null, false, component);
    }

    public static MainHomeMaterialItemTitleLayputBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainHomeMaterialItemTitleLayputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MainHomeMaterialItemTitleLayputBinding)bind(bindingComponent, view, com.synolor.xinghuoxue.R.layout.main_home_material_item_title_layput);
    }
}
