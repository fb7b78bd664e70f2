/*
 * Holds the four TextViews of the tip confirm dialog layout and the static ways to inflate or bind
 * it. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which use inflateInternal or the base bind with R.layout.wr_tip_confirm_dialog.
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
 * Public type for wr_tip_confirm_dialog.
 */
public abstract class WrTipConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView mNegativeTv;

  @NonNull
  public final android.widget.TextView mPositiveTv;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Assigns each final field once; the views come from an implementation that found them in the
   * inflated layout.
   */
  protected WrTipConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView mNegativeTv,
      android.widget.TextView mPositiveTv,
      android.widget.TextView tvContent,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNegativeTv = mNegativeTv;
    this.mPositiveTv = mPositiveTv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WrTipConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrTipConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form called with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrTipConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is also added to root.
    return ViewDataBinding.<WrTipConfirmDialogBinding>inflateInternal(inflater, R.layout.wr_tip_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrTipConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WrTipConfirmDialogBinding>inflateInternal(inflater, R.layout.wr_tip_confirm_dialog, null, false, component);
  }

  public static WrTipConfirmDialogBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrTipConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds since the layout's implementation classes extend this type.
    return (WrTipConfirmDialogBinding)bind(component, view, R.layout.wr_tip_confirm_dialog);
  }
}
