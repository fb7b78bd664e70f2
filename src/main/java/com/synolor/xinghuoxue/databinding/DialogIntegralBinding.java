/*
 * Exposes the six id-bearing views of dialog_integral as final public fields fixed by the
 * constructor. Callers obtain an instance through the inflate overloads, which inflate the layout
 * through inflateInternal, or through the bind overloads, which wrap a view already inflated from
 * it. Any overload without a component argument supplies DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synolor.xinghuoxue.R;

/**
 * Binding for dialog_integral, the points-card dialog: the card, its content block, the close button and the floating points text.
 */
public abstract class DialogIntegralBinding extends ViewDataBinding {
  /**
   * This is a LottieAnimationView; this class neither loads nor starts an animation in it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final TextView tvPoint;

  /**
   * Views arrive in the order the fields are declared, which differs from their slot order in the
   * subclass.
   */
  protected DialogIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView close, ImageView ivCard, LinearLayout llContent, LinearLayout llPoint, TextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.close = close;
    this.ivCard = ivCard;
    this.llContent = llContent;
    this.llPoint = llPoint;
    this.tvPoint = tvPoint;
  }

  @NonNull
  public static DialogIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only supplies layout params for the inflated
    // root.
    return ViewDataBinding.<DialogIntegralBinding>inflateInternal(inflater, R.layout.dialog_integral, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIntegralBinding>inflateInternal(inflater, R.layout.dialog_integral, null, false, component);
  }

  /**
   * Shortcut for the deprecated overload, using the default component.
   */
  public static DialogIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the id of dialog_integral is passed, so the view must come from that layout for the
    // cast to hold.
    return (DialogIntegralBinding)bind(component, view, R.layout.dialog_integral);
  }
}
