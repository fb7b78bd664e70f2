/*
 * Gives typed access to the views of the video player layout, and also to collectLayout, a nested
 * binding for an included layout rather than a plain view. A subclass for each layout variant
 * resolves every view and the nested binding and passes them to the protected constructor, which
 * stores them after the base setup. The inflate methods inflate activity_xh_super_player and
 * return its binding, and bind attaches one to a view already inflated from it. Overloads without
 * a component supply DataBindingUtil's default, and the deprecated ones pass the component
 * straight to ViewDataBinding.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esotericsoftware.spine.android.SpineView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView;

/**
 * Holds the views of the course and material video player (activity_xh_super_player): the
 * player in its container, the episode list on the right, the course materials below, the
 * collect button, the mascot animation and the empty state.
 */
public abstract class ActivityXhSuperPlayerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bottomRecyclerView;
    /**
     * This is a binding, not a view: the subclasses register it as contained, and forward
     * invalidation, pending checks, lifecycle owner and binding passes to it.
     */
    @NonNull
    public final LmCollectViewLayoutBinding collectLayout;
    @NonNull
    public final RelativeLayout emptyMaterialLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final XhSuperPlayerView mSuperPlayerView;
    @NonNull
    public final ConstraintLayout mSuperPlayerViewLayout;
    @NonNull
    public final RecyclerView rightRecyclerView;
    @NonNull
    public final SpineView spineView;
    @NonNull
    public final TextView textClassType;
    @NonNull
    public final BoldTextView textTitle;

    /**
     * Parameters come in alphabetical order of field name, so subclasses pass their mapped slots
     * out of order. _localFieldCount is 1 in both subclasses, one for the included binding.
     */
    protected ActivityXhSuperPlayerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView bottomRecyclerView,
        LmCollectViewLayoutBinding collectLayout, RelativeLayout emptyMaterialLayout,
        ImageView ivBack, XhSuperPlayerView mSuperPlayerView,
        ConstraintLayout mSuperPlayerViewLayout, RecyclerView rightRecyclerView, SpineView spineView,
        TextView textClassType, BoldTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomRecyclerView = bottomRecyclerView;
        this.collectLayout = collectLayout;
        this.emptyMaterialLayout = emptyMaterialLayout;
        this.ivBack = ivBack;
        this.mSuperPlayerView = mSuperPlayerView;
        this.mSuperPlayerViewLayout = mSuperPlayerViewLayout;
        this.rightRecyclerView = rightRecyclerView;
        this.spineView = spineView;
        this.textClassType = textClassType;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ActivityXhSuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding is returned whether or not the view is attached to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityXhSuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityXhSuperPlayerBinding>inflateInternal(inflater, R.layout.activity_xh_super_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityXhSuperPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are ignored and the view is left
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityXhSuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityXhSuperPlayerBinding>inflateInternal(inflater, R.layout.activity_xh_super_player, null, false, component);
    }

    public static ActivityXhSuperPlayerBinding bind(@NonNull View view) {
        // Returns the binding for this view using the default component; it goes through the
        // deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXhSuperPlayerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of activity_xh_super_player, as the result is cast to its binding.
        return (ActivityXhSuperPlayerBinding)bind(component, view, R.layout.activity_xh_super_player);
    }
}
