/*
 * Exposes the views of activity_single_super_player_xh as public final fields for the hosting
 * screen. These are ConstraintLayout guidelines, an XhSuperPlayerView and its container, a
 * SpineView, several ImageViews, tip and title texts, an empty-material RelativeLayout, and
 * collectLayout, which is the nested binding of an included layout rather than a view. The static
 * inflate and bind overloads load or attach R.layout.activity_single_super_player_xh. Those
 * without a component argument delegate to the overloads that take DataBindingUtil's default
 * component. A subclass builds the instance through the protected constructor, supplying each view
 * in parameter order.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.esotericsoftware.spine.android.SpineView;
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class ActivitySingleSuperPlayerXhBinding extends ViewDataBinding {
  @NonNull
  public final Guideline backLeftLine;

  @NonNull
  public final Guideline bottomRecycleBottomLine;

  @NonNull
  public final Guideline bottomRecycleTopLine;

  /**
   * Holds the binding object of the included layout, not a view, so the included views are reached
   * through this object's own fields.
   */
  @NonNull
  public final LmCollectViewLayoutBinding collectLayout;

  @NonNull
  public final RelativeLayout emptyMaterialLayout;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseTips;

  @NonNull
  public final ImageView ivFinishRecourseGif;

  @NonNull
  public final ConstraintLayout layoutFinishNext;

  @NonNull
  public final XhSuperPlayerView mSuperPlayerView;

  @NonNull
  public final ConstraintLayout mSuperPlayerViewLayout;

  @NonNull
  public final Guideline spineBottomLine;

  @NonNull
  public final Guideline spineLeftLine;

  @NonNull
  public final Guideline spineRightLine;

  @NonNull
  public final Guideline spineTopLine;

  @NonNull
  public final SpineView spineView;

  @NonNull
  public final TextView textClassType;

  @NonNull
  public final TextView textContentTips;

  @NonNull
  public final TextView textTipsNext;

  @NonNull
  public final TextView textTipsStay;

  @NonNull
  public final BoldTextView textTitle;

  @NonNull
  public final TextView textTopTips;

  @NonNull
  public final TextView textView24;

  /**
   * Each argument is stored as-is in the matching field. The parameters are positional, and seven
   * Guidelines and six TextViews share a type, so swapping two of them here still compiles but
   * binds the wrong views unless the subclass's argument order changes with them.
   */
  protected ActivitySingleSuperPlayerXhBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline backLeftLine, Guideline bottomRecycleBottomLine,
      Guideline bottomRecycleTopLine, LmCollectViewLayoutBinding collectLayout,
      RelativeLayout emptyMaterialLayout, ImageView imageView36, ImageView imageView38,
      ImageView ivBack, ImageView ivCloseTips, ImageView ivFinishRecourseGif,
      ConstraintLayout layoutFinishNext, XhSuperPlayerView mSuperPlayerView,
      ConstraintLayout mSuperPlayerViewLayout, Guideline spineBottomLine, Guideline spineLeftLine,
      Guideline spineRightLine, Guideline spineTopLine, SpineView spineView, TextView textClassType,
      TextView textContentTips, TextView textTipsNext, TextView textTipsStay,
      BoldTextView textTitle, TextView textTopTips, TextView textView24) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // collectLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLeftLine = backLeftLine;
    this.bottomRecycleBottomLine = bottomRecycleBottomLine;
    this.bottomRecycleTopLine = bottomRecycleTopLine;
    this.collectLayout = collectLayout;
    this.emptyMaterialLayout = emptyMaterialLayout;
    this.imageView36 = imageView36;
    this.imageView38 = imageView38;
    this.ivBack = ivBack;
    this.ivCloseTips = ivCloseTips;
    this.ivFinishRecourseGif = ivFinishRecourseGif;
    this.layoutFinishNext = layoutFinishNext;
    this.mSuperPlayerView = mSuperPlayerView;
    this.mSuperPlayerViewLayout = mSuperPlayerViewLayout;
    this.spineBottomLine = spineBottomLine;
    this.spineLeftLine = spineLeftLine;
    this.spineRightLine = spineRightLine;
    this.spineTopLine = spineTopLine;
    this.spineView = spineView;
    this.textClassType = textClassType;
    this.textContentTips = textContentTips;
    this.textTipsNext = textTipsNext;
    this.textTipsStay = textTipsStay;
    this.textTitle = textTitle;
    this.textTopTips = textTopTips;
    this.textView24 = textView24;
  }

  @NonNull
  public static ActivitySingleSuperPlayerXhBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and no parent layout params are applied
    // to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleSuperPlayerXhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleSuperPlayerXhBinding>inflateInternal(inflater, R.layout.activity_single_super_player_xh, null, false, component);
  }

  @NonNull
  public static ActivitySingleSuperPlayerXhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the given parent; with false, the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleSuperPlayerXhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleSuperPlayerXhBinding>inflateInternal(inflater, R.layout.activity_single_super_player_xh, root, attachToRoot, component);
  }

  public static ActivitySingleSuperPlayerXhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleSuperPlayerXhBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to build for the view, and the cast assumes the view
    // came from this layout.
    return (ActivitySingleSuperPlayerXhBinding)bind(component, view, R.layout.activity_single_super_player_xh);
  }
}
