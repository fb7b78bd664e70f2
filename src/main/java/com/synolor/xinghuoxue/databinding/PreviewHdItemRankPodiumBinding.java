/*
 * Declares the podium item's three avatars with their names and times as final fields that the
 * subclass constructor sets once. The inflate and bind overloads without a component fetch the
 * default component from DataBindingUtil. The deprecated overloads then pass the
 * preview_hd_item_rank_podium layout id to the library's inflateInternal or bind, which returns a
 * concrete subclass.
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
 * Views of preview_hd_item_rank_podium with an id, one public field each, fixed when the binding is made.
 */
public abstract class PreviewHdItemRankPodiumBinding extends ViewDataBinding {
  /**
   * The fields come in groups, first through third. The subclass fills each from a different slot,
   * so field order and slot order differ.
   */
  @NonNull
  public final ImageView mIvFirstAvatar;

  @NonNull
  public final ImageView mIvSecondAvatar;

  @NonNull
  public final ImageView mIvThirdAvatar;

  @NonNull
  public final TextView mTvFirstName;

  @NonNull
  public final TextView mTvFirstTime;

  @NonNull
  public final TextView mTvSecondName;

  @NonNull
  public final TextView mTvSecondTime;

  @NonNull
  public final TextView mTvThirdName;

  @NonNull
  public final TextView mTvThirdTime;

  /**
   * Nine positional parameters, six of them TextViews. A subclass that passes two TextViews in the
   * wrong order still compiles and then shows names as times or swaps places.
   */
  protected PreviewHdItemRankPodiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mIvFirstAvatar, ImageView mIvSecondAvatar,
      ImageView mIvThirdAvatar, TextView mTvFirstName, TextView mTvFirstTime,
      TextView mTvSecondName, TextView mTvSecondTime, TextView mTvThirdName, TextView mTvThirdTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvFirstAvatar = mIvFirstAvatar;
    this.mIvSecondAvatar = mIvSecondAvatar;
    this.mIvThirdAvatar = mIvThirdAvatar;
    this.mTvFirstName = mTvFirstName;
    this.mTvFirstTime = mTvFirstTime;
    this.mTvSecondName = mTvSecondName;
    this.mTvSecondTime = mTvSecondTime;
    this.mTvThirdName = mTvThirdName;
    this.mTvThirdTime = mTvThirdTime;
  }

  @NonNull
  public static PreviewHdItemRankPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewHdItemRankPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewHdItemRankPodiumBinding>inflateInternal(inflater, R.layout.preview_hd_item_rank_podium, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewHdItemRankPodiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewHdItemRankPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewHdItemRankPodiumBinding>inflateInternal(inflater, R.layout.preview_hd_item_rank_podium, null, false, component);
  }

  public static PreviewHdItemRankPodiumBinding bind(@NonNull View view) {
    // The layout id passed on is fixed, so the view must be the root of an inflated
    // preview_hd_item_rank_podium.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewHdItemRankPodiumBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewHdItemRankPodiumBinding)bind(component, view, R.layout.preview_hd_item_rank_podium);
  }
}
