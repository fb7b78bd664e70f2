/*
 * Declares the nine views with ids in spell_item_gk_layout as final public fields: two
 * ConstraintLayouts (clContent and clRoot), an SVGAImageView, five ImageViews and one TextView. A
 * subclass constructor assigns them once from its mapped slots, and they are never reassigned.
 * Callers get an instance from the static inflate overloads, which inflate this layout through
 * inflateInternal under a parent or detached, or from bind on a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default one.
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
 * Public type for spell_item_gk_layout.
 */
public abstract class SpellItemGkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.ImageView ivFinal;

  /**
   * Typed as SVGAImageView from the com.opensource.svgaplayer library, so the view with this id
   * must be that widget for the subclass cast to succeed.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView ivFinalAnim;

  @NonNull
  public final android.widget.ImageView mIvItem;

  @NonNull
  public final android.widget.ImageView mIvSatrt1;

  @NonNull
  public final android.widget.ImageView mIvSatrt2;

  @NonNull
  public final android.widget.ImageView mIvSatrt3;

  @NonNull
  public final android.widget.TextView mTvNum;

  /**
   * A subclass must pass its views in exactly this order. Two ImageView arguments swapped would
   * still compile and bind the wrong views.
   */
  protected SpellItemGkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      android.widget.ImageView ivFinal,
      com.opensource.svgaplayer.SVGAImageView ivFinalAnim,
      android.widget.ImageView mIvItem,
      android.widget.ImageView mIvSatrt1,
      android.widget.ImageView mIvSatrt2,
      android.widget.ImageView mIvSatrt3,
      android.widget.TextView mTvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivFinal = ivFinal;
    this.ivFinalAnim = ivFinalAnim;
    this.mIvItem = mIvItem;
    this.mIvSatrt1 = mIvSatrt1;
    this.mIvSatrt2 = mIvSatrt2;
    this.mIvSatrt3 = mIvSatrt3;
    this.mTvNum = mTvNum;
  }

  @NonNull
  public static SpellItemGkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpellItemGkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpellItemGkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpellItemGkLayoutBinding>inflateInternal(inflater, R.layout.spell_item_gk_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpellItemGkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to attach.
    return ViewDataBinding.<SpellItemGkLayoutBinding>inflateInternal(inflater, R.layout.spell_item_gk_layout, null, false, component);
  }

  public static SpellItemGkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpellItemGkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to spell_item_gk_layout.
    return (SpellItemGkLayoutBinding)bind(component, view, R.layout.spell_item_gk_layout);
  }
}
