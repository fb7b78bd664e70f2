/*
 * Exposes nine views of item_ranking_list_layout as public final fields, so code that fills a list
 * row can reach them without lookups. Subclasses collect the views and pass them to the protected
 * constructor, which assigns each field once after initializing ViewDataBinding. Static inflate
 * and bind overloads route to ViewDataBinding.inflateInternal or the base bind with
 * R.layout.item_ranking_list_layout. The overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Public type for item_ranking_list_layout.
 */
public abstract class ItemRankingListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mAvatar;

  @NonNull
  public final android.widget.ImageView mIvAvatarBorder;

  @NonNull
  public final android.widget.ImageView mIvPlaceTag;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; the same
   * holds for mViewDivider.
   */
  @NonNull
  public final android.view.View mMyRankingView;

  @NonNull
  public final android.widget.TextView mTvNoInRanking;

  @NonNull
  public final android.widget.TextView mTvPlaceTag;

  @NonNull
  public final android.widget.TextView mTvStudentName;

  @NonNull
  public final android.widget.TextView mTvWordReadCount;

  @NonNull
  public final android.view.View mViewDivider;

  /**
   * Parameters follow the field names alphabetically, while the subclasses cast slots into this
   * order. For example, mAvatar comes first from slot 4, and mMyRankingView comes fourth from slot
   * 1. Reordering parameters here therefore requires the same change in both subclass super calls.
   */
  protected ItemRankingListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mAvatar,
      android.widget.ImageView mIvAvatarBorder,
      android.widget.ImageView mIvPlaceTag,
      android.view.View mMyRankingView,
      android.widget.TextView mTvNoInRanking,
      android.widget.TextView mTvPlaceTag,
      android.widget.TextView mTvStudentName,
      android.widget.TextView mTvWordReadCount,
      android.view.View mViewDivider) {
    // ViewDataBinding is set up before any field is assigned, and no field changes afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mIvAvatarBorder = mIvAvatarBorder;
    this.mIvPlaceTag = mIvPlaceTag;
    this.mMyRankingView = mMyRankingView;
    this.mTvNoInRanking = mTvNoInRanking;
    this.mTvPlaceTag = mTvPlaceTag;
    this.mTvStudentName = mTvStudentName;
    this.mTvWordReadCount = mTvWordReadCount;
    this.mViewDivider = mViewDivider;
  }

  @NonNull
  public static ItemRankingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ItemRankingListLayoutBindingImpl and ItemRankingListLayoutBindingSw600dpImpl both extend
    // this type, so the returned instance may be either; only the members declared here are common
    // to both.
    return ViewDataBinding.<ItemRankingListLayoutBinding>inflateInternal(inflater, R.layout.item_ranking_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRankingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRankingListLayoutBinding>inflateInternal(inflater, R.layout.item_ranking_list_layout, null, false, component);
  }

  public static ItemRankingListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankingListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_ranking_list_layout.
    return (ItemRankingListLayoutBinding)bind(component, view, R.layout.item_ranking_list_layout);
  }
}
