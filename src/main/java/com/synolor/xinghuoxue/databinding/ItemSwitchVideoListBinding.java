/*
 * Exposes the three views of the item_switch_video_list layout, the RelativeLayout root, a
 * SuperTextView and a RoundedImageView, as final fields, together with the static entry points
 * that produce them. The plain bind and inflate overloads add DataBindingUtil's default component
 * and delegate to the deprecated overloads, which give ViewDataBinding this layout's id and cast
 * the returned binding. The subclass fills the fields once through the protected constructor from
 * views found in the inflated tree.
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

public abstract class ItemSwitchVideoListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout llRoot;
    @NonNull
    public final SuperTextView tvVideoName;
    @NonNull
    public final RoundedImageView videoPoster;

    /**
     * Only subclasses call this; the views must already belong to the same inflated tree as _root.
     */
    protected ItemSwitchVideoListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout llRoot, SuperTextView tvVideoName,
        RoundedImageView videoPoster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvVideoName = tvVideoName;
        this.videoPoster = videoPoster;
    }

    public static ItemSwitchVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSwitchVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until the view is
        // added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSwitchVideoListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, the parent is used only to generate layout params and the
        // view is not yet added to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSwitchVideoListBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The returned binding is cast to this type, which holds when the view came from
        // item_switch_video_list.
        return (ItemSwitchVideoListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_switch_video_list);
    }

    @Deprecated
    @NonNull
    public static ItemSwitchVideoListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemSwitchVideoListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_video_list,
        null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSwitchVideoListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Both the two-argument and three-argument inflate overloads end here or in the overload
        // above, always with this layout's id.
        return (ItemSwitchVideoListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_video_list,
            parent, attachToParent, bindingComponent);
    }
}
