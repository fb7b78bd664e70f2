/*
 * Declares typed references to the eleven views of the main home material item layout and the
 * static entry points that create a binding for it. The inflate overloads build a new view tree
 * from R.layout.main_home_material_item_content_layput, while bind wraps a view that already
 * exists; both end in ViewDataBinding, and the result is cast to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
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

import com.synolor.common.widget.MediumTextView;
import com.synolor.common.widget.TaskProgressView;
import com.synolor.xinghuoxue.R;

public abstract class MainHomeMaterialItemContentLayputBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout flProgress;
    @NonNull
    public final ImageView ivFinish;
    @NonNull
    public final ImageView ivMark;
    @NonNull
    public final ImageView ivMaterialType;
    @NonNull
    public final ImageView ivNoFinish;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final ConstraintLayout mClCardView;
    @NonNull
    public final TaskProgressView mTaskProgressView;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvRecordProgress;
    @NonNull
    public final MediumTextView txMaterialType;

    /**
     * Subclasses pass views already cast from their mapped slots, in this fixed parameter order,
     * plus the number of fields they observe.
     */
    protected MainHomeMaterialItemContentLayputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout flProgress
        , ImageView ivFinish
        , ImageView ivMark
        , ImageView ivMaterialType
        , ImageView ivNoFinish
        , ImageView ivType
        , ConstraintLayout mClCardView
        , TaskProgressView mTaskProgressView
        , TextView tvProgress
        , TextView tvRecordProgress
        , MediumTextView txMaterialType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flProgress = flProgress;
        this.ivFinish = ivFinish;
        this.ivMark = ivMark;
        this.ivMaterialType = ivMaterialType;
        this.ivNoFinish = ivNoFinish;
        this.ivType = ivType;
        this.mClCardView = mClCardView;
        this.mTaskProgressView = mTaskProgressView;
        this.tvProgress = tvProgress;
        this.tvRecordProgress = tvRecordProgress;
        this.txMaterialType = txMaterialType;
    }

    @NonNull
    public static MainHomeMaterialItemContentLayputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainHomeMaterialItemContentLayputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given it supplies layout parameters to the new tree, and attachToRoot
        // decides whether the tree is also added to it.
        return (MainHomeMaterialItemContentLayputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_material_item_content_layput, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainHomeMaterialItemContentLayputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainHomeMaterialItemContentLayputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return (MainHomeMaterialItemContentLayputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_material_item_content_layput, null, false, component);
    }
    public static MainHomeMaterialItemContentLayputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainHomeMaterialItemContentLayputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view of this layout rather than inflating a new tree.
        return (MainHomeMaterialItemContentLayputBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.main_home_material_item_content_layput);
    }
}
