/*
 * Holds typed references to the id-bearing views of the integral_detail_activity2 layout and
 * provides the static inflate and bind factories for it. Two implementations fill these fields.
 * One passes null for bottomLine and imageView32 and the other supplies all nineteen views, which
 * is why those two fields are @Nullable while the rest are @NonNull. Every inflate overload ends
 * in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, each with
 * the same layout id.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;

/**
 * Abstract: a concrete subclass maps the inflated views onto the fields below.
 */
public abstract class IntegralDetailActivity2Binding extends ViewDataBinding {
  /**
   * May be null: IntegralDetailActivity2BindingImpl passes null here, so callers must check before
   * use.
   */
  @Nullable
  public final Guideline bottomLine;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ImageView imageView31;

  /**
   * Also null under IntegralDetailActivity2BindingImpl; only
   * IntegralDetailActivity2BindingSw600dpImpl supplies it.
   */
  @Nullable
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final RoundedImageView mAvatarImage;

  @NonNull
  public final RecyclerView pointRecycleView;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final BoldTextView textName;

  @NonNull
  public final BoldTextView textPoint;

  @NonNull
  public final BoldTextView textView23;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final BoldTextView tvExpirePoint;

  /**
   * Views are matched by position, and several parameters share a type: five Guideline, five
   * ImageView and four BoldTextView. A reordering in either implementation would compile yet bind
   * the wrong view.
   */
  protected IntegralDetailActivity2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomLine, RecyclerView cardRecyclerView,
      Guideline centerLine, ImageView imageView31, ImageView imageView32, ImageView imageView34,
      ImageView imageView35, ConstraintLayout infoLayout, ImageView ivBack,
      ConstraintLayout layoutRight, Guideline leftLine, RoundedImageView mAvatarImage,
      RecyclerView pointRecycleView, Guideline rightLine, BoldTextView textName,
      BoldTextView textPoint, BoldTextView textView23, Guideline topLine,
      BoldTextView tvExpirePoint) {
    // Both implementations pass 0 local fields, as nothing in this binding is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.cardRecyclerView = cardRecyclerView;
    this.centerLine = centerLine;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.infoLayout = infoLayout;
    this.ivBack = ivBack;
    this.layoutRight = layoutRight;
    this.leftLine = leftLine;
    this.mAvatarImage = mAvatarImage;
    this.pointRecycleView = pointRecycleView;
    this.rightLine = rightLine;
    this.textName = textName;
    this.textPoint = textPoint;
    this.textView23 = textView23;
    this.topLine = topLine;
    this.tvExpirePoint = tvExpirePoint;
  }

  @NonNull
  public static IntegralDetailActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout parameters and becomes the parent
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralDetailActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralDetailActivity2Binding>inflateInternal(inflater, R.layout.integral_detail_activity2, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDetailActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralDetailActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and carries no
    // container layout parameters.
    return ViewDataBinding.<IntegralDetailActivity2Binding>inflateInternal(inflater, R.layout.integral_detail_activity2, null, false, component);
  }

  /**
   * Binds an already inflated view tree rather than creating a new one.
   */
  public static IntegralDetailActivity2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralDetailActivity2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to construct for view; the cast
    // narrows the result to this type.
    return (IntegralDetailActivity2Binding)bind(component, view, R.layout.integral_detail_activity2);
  }
}
