/*
 * Abstract binding for item_xh_video_play_list whose four view fields are assigned once, by a
 * concrete subclass. inflate builds a new tree for the layout and bind wraps an existing root.
 * Both go through ViewDataBinding with R.layout.item_xh_video_play_list, and the overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). The subclass casts each mapped
 * view and passes it in this constructor's parameter order.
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
 * Holds the views of one video of the player's episode list (item_xh_video_play_list): cover,
 * name and watch status.
 */
public abstract class ItemXhVideoPlayListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvVideoName;

    /**
     * Parameters are in alphabetical field order, so a subclass passes coverImage, itemRoot,
     * tvStatus and tvVideoName in that sequence, whatever slots it maps them to.
     */
    protected ItemXhVideoPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView coverImage, ConstraintLayout itemRoot, TextView tvStatus, TextView tvVideoName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.itemRoot = itemRoot;
        this.tvStatus = tvStatus;
        this.tvVideoName = tvVideoName;
    }

    @NonNull
    public static ItemXhVideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemXhVideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout params, and the inflated view is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.<ItemXhVideoPlayListBinding>inflateInternal(inflater, R.layout.item_xh_video_play_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemXhVideoPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemXhVideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The result has no parent, so the caller must add its root view to a container itself.
        return ViewDataBinding.<ItemXhVideoPlayListBinding>inflateInternal(inflater, R.layout.item_xh_video_play_list, null, false, component);
    }

    public static ItemXhVideoPlayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemXhVideoPlayListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of item_xh_video_play_list, as the result is cast to its binding.
        return (ItemXhVideoPlayListBinding)bind(component, view, R.layout.item_xh_video_play_list);
    }
}
