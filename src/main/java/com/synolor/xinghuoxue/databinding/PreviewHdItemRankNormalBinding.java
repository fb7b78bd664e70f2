/*
 * Declares the views of preview_hd_item_rank_normal as final fields that the subclass constructor
 * sets once. The static inflate and bind methods pass preview_hd_item_rank_normal's layout id to
 * the library's inflateInternal or bind. The overloads without a component first fetch the default
 * component from DataBindingUtil and then delegate to the deprecated overloads.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of preview_hd_item_rank_normal with an id, one public field each, fixed when the binding is made.
 */
public abstract class PreviewHdItemRankNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView tip;

  /**
   * Subclasses call this with their mapped views in parameter order and 0 for _localFieldCount.
   * Three of the four TextView parameters sit side by side, so swapping two of them compiles but
   * mixes up the fields.
   */
  protected PreviewHdItemRankNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mIvAvatar, TextView mTvName, TextView mTvRank,
      TextView mTvTime, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvAvatar = mIvAvatar;
    this.mTvName = mTvName;
    this.mTvRank = mTvRank;
    this.mTvTime = mTvTime;
    this.tip = tip;
  }

  @NonNull
  public static PreviewHdItemRankNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewHdItemRankNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewHdItemRankNormalBinding>inflateInternal(inflater, R.layout.preview_hd_item_rank_normal, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewHdItemRankNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewHdItemRankNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewHdItemRankNormalBinding>inflateInternal(inflater, R.layout.preview_hd_item_rank_normal, null, false, component);
  }

  public static PreviewHdItemRankNormalBinding bind(@NonNull View view) {
    // The view must be the root of an inflated preview_hd_item_rank_normal, because the layout id
    // passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewHdItemRankNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewHdItemRankNormalBinding)bind(component, view, R.layout.preview_hd_item_rank_normal);
  }
}
