/*
 * Exposes the nine id-carrying views of the word-library tab item as final typed fields, and
 * supplies the inflate and bind factories that create the binding. The views form two parallel
 * groups, one per look, each with a container, a book background image, an image and a text. A
 * separate spacer view sits outside both groups. This type only holds the views, and nothing here
 * switches which group shows. The short overloads add DataBindingUtil's default component and
 * delegate to the deprecated forms.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Holds the views of one word library in the top row of the unfamiliar-word book
 * (tab_item_custom_error_word_bank): a normal and a selected look, each with its cover and name.
 */
public abstract class TabItemCustomErrorWordBankBinding extends ViewDataBinding {
    /**
     * Container of the normal group. mClSelectedView below is its selected counterpart.
     */
    @NonNull
    public final ConstraintLayout mClNormalView;
    @NonNull
    public final ConstraintLayout mClSelectedView;
    @NonNull
    public final ImageView mIvNormal;
    @NonNull
    public final ImageView mIvNormalBookBg;
    @NonNull
    public final ImageView mIvSelected;
    @NonNull
    public final ImageView mIvSelectedBookBg;
    @NonNull
    public final TextView mTvNormal;
    @NonNull
    public final TextView mTvSelected;
    /**
     * Spacer view outside both groups, placed at slot 1 in the implementation.
     */
    @NonNull
    public final View mViewSpace;

    /**
     * Stores each view argument unchanged in the field of the same name. The subclass must pass
     * the views in this parameter order.
     */
    protected TabItemCustomErrorWordBankBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout mClNormalView, ConstraintLayout mClSelectedView,
        ImageView mIvNormal, ImageView mIvNormalBookBg, ImageView mIvSelected,
        ImageView mIvSelectedBookBg, TextView mTvNormal, TextView mTvSelected, View mViewSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mClNormalView = mClNormalView;
        this.mClSelectedView = mClSelectedView;
        this.mIvNormal = mIvNormal;
        this.mIvNormalBookBg = mIvNormalBookBg;
        this.mIvSelected = mIvSelected;
        this.mIvSelectedBookBg = mIvSelectedBookBg;
        this.mTvNormal = mTvNormal;
        this.mTvSelected = mTvSelected;
        this.mViewSpace = mViewSpace;
    }

    @NonNull
    public static TabItemCustomErrorWordBankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabItemCustomErrorWordBankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding the framework builds, and the type argument fixes
        // the return type without a cast.
        return ViewDataBinding.<TabItemCustomErrorWordBankBinding>inflateInternal(inflater, R.layout.tab_item_custom_error_word_bank, root, attachToRoot, component);
    }

    @NonNull
    public static TabItemCustomErrorWordBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabItemCustomErrorWordBankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<TabItemCustomErrorWordBankBinding>inflateInternal(inflater, R.layout.tab_item_custom_error_word_bank, null, false, component);
    }

    public static TabItemCustomErrorWordBankBinding bind(@NonNull View view) {
        // Uses the default component, which may be null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabItemCustomErrorWordBankBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of tab_item_custom_error_word_bank, as the result is cast to its binding.
        return (TabItemCustomErrorWordBankBinding)bind(component, view, R.layout.tab_item_custom_error_word_bank);
    }
}
