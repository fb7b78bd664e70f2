/*
 * Exposes the five views of the item_study_material_video_normal layout as final fields and
 * provides the static bind and inflate entry points for it. Callers normally use the overloads
 * without a component argument. Those pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding and cast what comes back. The subclass
 * supplies the views from a mapped array to the protected constructor, so each field is assigned
 * exactly once at construction.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;

public abstract class ItemStudyMaterialVideoNormalBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout llRoot;
    @NonNull
    public final SuperTextView tvVideoName;
    @NonNull
    public final SuperTextView tvVideoName2;
    @NonNull
    public final RoundedImageView videoPoster;
    @NonNull
    public final SuperTextView viewBorder;

    /**
     * Called only by subclasses, with views already found in the inflated tree; the parameter
     * order follows the field order rather than the slot numbers, so the subclass matches each
     * argument to its slot explicitly.
     */
    protected ItemStudyMaterialVideoNormalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout llRoot, SuperTextView tvVideoName,
        SuperTextView tvVideoName2, RoundedImageView videoPoster, SuperTextView viewBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvVideoName = tvVideoName;
        this.tvVideoName2 = tvVideoName2;
        this.videoPoster = videoPoster;
        this.viewBorder = viewBorder;
    }

    public static ItemStudyMaterialVideoNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStudyMaterialVideoNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are ignored until the caller places the
        // view into a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStudyMaterialVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params unless attachToParent is true, in which case the
        // inflater also adds the view to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudyMaterialVideoNormalBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // ViewDataBinding picks the binding class by the layout id, so a view inflated from
        // another layout does not yield this type.
        return (ItemStudyMaterialVideoNormalBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_study_material_video_normal);
    }

    @Deprecated
    @NonNull
    public static ItemStudyMaterialVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemStudyMaterialVideoNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_study_material_video_normal,
        null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemStudyMaterialVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every other static method of this class ends up here or in the two-argument inflate,
        // both of which pass the same layout id.
        return (ItemStudyMaterialVideoNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_study_material_video_normal,
            parent, attachToParent, bindingComponent);
    }
}
