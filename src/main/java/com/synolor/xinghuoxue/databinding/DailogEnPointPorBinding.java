/*
 * Holds the eleven id-bearing views of the dailog_en_point_por layout as final public fields, set
 * once in the constructor: a Lottie animation view, an ImageView, five ConstraintLayouts and four
 * TextViews. Static inflate and bind methods produce the binding; the shorter overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which call the
 * ViewDataBinding helpers with R.layout.dailog_en_point_por. Subclasses for the default and
 * sw600dp variants of that layout fill the fields.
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
 * Public type for dailog_en_point_por.
 */
public abstract class DailogEnPointPorBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationViewLimit;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClLimitlView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClNoramlView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClTopView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClTotalPoint;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlRoot;

  @NonNull
  public final android.widget.TextView tvContinuousDays;

  @NonNull
  public final android.widget.TextView tvExtraPointTip;

  @NonNull
  public final android.widget.TextView tvPoint;

  @NonNull
  public final android.widget.TextView tvTotalPoint;

  /**
   * Parameters come in alphabetical field order, not layout order. Subclasses must pass views in
   * exactly this sequence: five share the ConstraintLayout type and four the TextView type, so a
   * swap within one type compiles and binds the wrong view.
   */
  protected DailogEnPointPorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationViewLimit,
      android.widget.ImageView ivClose,
      androidx.constraintlayout.widget.ConstraintLayout mClLimitlView,
      androidx.constraintlayout.widget.ConstraintLayout mClNoramlView,
      androidx.constraintlayout.widget.ConstraintLayout mClTopView,
      androidx.constraintlayout.widget.ConstraintLayout mClTotalPoint,
      androidx.constraintlayout.widget.ConstraintLayout rlRoot,
      android.widget.TextView tvContinuousDays,
      android.widget.TextView tvExtraPointTip,
      android.widget.TextView tvPoint,
      android.widget.TextView tvTotalPoint) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclasses
    // shown pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationViewLimit = animationViewLimit;
    this.ivClose = ivClose;
    this.mClLimitlView = mClLimitlView;
    this.mClNoramlView = mClNoramlView;
    this.mClTopView = mClTopView;
    this.mClTotalPoint = mClTotalPoint;
    this.rlRoot = rlRoot;
    this.tvContinuousDays = tvContinuousDays;
    this.tvExtraPointTip = tvExtraPointTip;
    this.tvPoint = tvPoint;
    this.tvTotalPoint = tvTotalPoint;
  }

  @NonNull
  public static DailogEnPointPorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailogEnPointPorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogEnPointPorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<DailogEnPointPorBinding>inflateInternal(inflater, R.layout.dailog_en_point_por, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DailogEnPointPorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params until it is added to a parent.
    return ViewDataBinding.<DailogEnPointPorBinding>inflateInternal(inflater, R.layout.dailog_en_point_por, null, false, component);
  }

  public static DailogEnPointPorBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailogEnPointPorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper returns a plain ViewDataBinding, so the result is cast to this type.
    return (DailogEnPointPorBinding)bind(component, view, R.layout.dailog_en_point_por);
  }
}
