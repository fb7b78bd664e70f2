/*
 * Gives typed access to the item_study_material_tab layout, whose only view, a BoldTextView, is
 * also its root and is exposed as tvTitle. The non-deprecated bind and inflate methods fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass this
 * layout's resource id to ViewDataBinding and cast the result to this type, while the subclass
 * does the actual view lookup.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class ItemStudyMaterialTabBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the root of the mapped view tree and never reassigned
     * afterwards.
     */
    @NonNull
    public final BoldTextView tvTitle;

    protected ItemStudyMaterialTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public static ItemStudyMaterialTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStudyMaterialTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout_ attributes on the root take
        // effect only once the caller adds the view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStudyMaterialTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToParent false is used only to build layout params for the
        // root; the caller still has to add the view itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudyMaterialTabBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from item_study_material_tab, because the
        // layout id selects which binding class is created.
        return (ItemStudyMaterialTabBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_study_material_tab);
    }

    @Deprecated
    @NonNull
    public static ItemStudyMaterialTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemStudyMaterialTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_study_material_tab,
        null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemStudyMaterialTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemStudyMaterialTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_study_material_tab,
            parent, attachToParent, bindingComponent);
    }
}
