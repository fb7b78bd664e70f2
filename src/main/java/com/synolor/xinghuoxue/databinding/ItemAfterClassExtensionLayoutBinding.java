/*
 * Holds the ConstraintLayout, icon and two text views of item_after_class_extension_layout as
 * final fields set once by the protected constructor. The inflate overloads that lack a component
 * supply DataBindingUtil's default and delegate, ending in inflateInternal with that layout id.
 * bind wraps a view already inflated from it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
/**
 * Binding for one entry of the after-class extension tab: icon, title and description in a row container.
 */
public abstract class ItemAfterClassExtensionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Views come in the order clRoot, ivIcon, tvDesc, tvTitle, and subclasses must follow it.
     */
    protected ItemAfterClassExtensionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvDesc
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once here and is final afterwards, so callers can keep the
        // references.
        this.clRoot = clRoot;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemAfterClassExtensionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the item view to root; false lets root supply only layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAfterClassExtensionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the view gets no container layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAfterClassExtensionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_after_class_extension_layout and returns the binding made for it, cast to
        // this type.
        return ViewDataBinding.<ItemAfterClassExtensionLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.item_after_class_extension_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemAfterClassExtensionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAfterClassExtensionLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.item_after_class_extension_layout, null, false, component);
    }

    public static ItemAfterClassExtensionLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_after_class_extension_layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAfterClassExtensionLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemAfterClassExtensionLayoutBinding)bind(bindingComponent, view, com.synolor.xinghuoxue.R.layout.item_after_class_extension_layout);
    }
}
