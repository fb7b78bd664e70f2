/*
 * Holds typed references to the views of the wb_ranking_item_layout row and offers static
 * factories that create such a binding or attach one to an existing view. The four-argument
 * inflate and the two-argument bind do the real work by passing this layout id to the library. The
 * shorter overloads only supply the default component or a null parent. The concrete subclass is
 * what those calls return, and its constructor decides which inflated view lands in each final
 * field. Callers read the avatar, name, counts and place tag views through the fields to fill in
 * one ranking entry.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;

/**
 * Each field is final and fixed for the life of the binding. Reusing a row for another entry means
 * rewriting view contents, not swapping views.
 */
public abstract class WbRankingItemLayoutBinding extends ViewDataBinding {

    /**
     * Declared as the framework's RoundedImageView rather than a plain ImageView, so code using it
     * can reach that widget's own members without a cast.
     */
    @NonNull
    public final RoundedImageView mAvatar;

    /**
     * In the subclass this receives bindings[0], the layout root. It is therefore the same view
     * that getRoot returns, not a child container.
     */
    @NonNull
    public final ConstraintLayout mClRoot;

    @NonNull
    public final ImageView mIvAvatarBorder;

    @NonNull
    public final ImageView mIvContinuousDays;

    @NonNull
    public final ImageView mIvPlaceTag;

    @NonNull
    public final AbdTextView mTvContinuousDays;

    @NonNull
    public final AbdTextView mTvNoInRanking;

    @NonNull
    public final AbdTextView mTvPlaceTag;

    @NonNull
    public final AbdTextView mTvStudentName;

    @NonNull
    public final AbdTextView mTvWordReadCount;

    @NonNull
    public final View mViewDivider;

    /**
     * Parameters come in alphabetical order. The subclass must match each one to its slot, since
     * seven of them share the AbdTextView or ImageView type and a swapped index would still
     * compile.
     */
    protected WbRankingItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundedImageView mAvatar, ConstraintLayout mClRoot,
        ImageView mIvAvatarBorder, ImageView mIvContinuousDays, ImageView mIvPlaceTag,
        AbdTextView mTvContinuousDays, AbdTextView mTvNoInRanking, AbdTextView mTvPlaceTag,
        AbdTextView mTvStudentName, AbdTextView mTvWordReadCount, View mViewDivider) {
        // The parent is set up first, with the root and the count of watched fields, before the
        // view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.mAvatar = mAvatar;
        this.mClRoot = mClRoot;
        this.mIvAvatarBorder = mIvAvatarBorder;
        this.mIvContinuousDays = mIvContinuousDays;
        this.mIvPlaceTag = mIvPlaceTag;
        this.mTvContinuousDays = mTvContinuousDays;
        this.mTvNoInRanking = mTvNoInRanking;
        this.mTvPlaceTag = mTvPlaceTag;
        this.mTvStudentName = mTvStudentName;
        this.mTvWordReadCount = mTvWordReadCount;
        this.mViewDivider = mViewDivider;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters and the row is returned
     * unattached. This suits a container that adds rows itself.
     */
    @NonNull
    public static WbRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WbRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent at all, so layout parameters that depend on the parent are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WbRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WbRankingItemLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_ranking_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WbRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<WbRankingItemLayoutBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_ranking_item_layout, null, false, component);
    }

    /**
     * For a view already inflated from wb_ranking_item_layout. The result is cast to this class,
     * so the view must be that layout's root.
     */
    public static WbRankingItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WbRankingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (WbRankingItemLayoutBinding)bind(component, view, com.synolor.xinghuoxue.R.layout.wb_ranking_item_layout);
    }
}
