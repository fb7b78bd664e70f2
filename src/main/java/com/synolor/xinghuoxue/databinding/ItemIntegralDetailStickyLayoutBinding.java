/*
 * Holds the two views of item_integral_detail_sticky_layout, a container and a date text view, as
 * final fields, and offers static factories for the binding. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to those that inflate
 * R.layout.item_integral_detail_sticky_layout through inflateInternal. bind wraps a view already
 * inflated from that layout. The concrete binding fills both fields through the protected
 * constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binding for item_integral_detail_sticky_layout: the month filter row that floats above the points records.
 */
public abstract class ItemIntegralDetailStickyLayoutBinding extends ViewDataBinding {
  /**
   * Mapped to slot 1 in the concrete binding, so the view under llSelectDate must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final TextView tvDate;

  /**
   * The concrete binding passes slot 1 then slot 2, matching this parameter order.
   */
  protected ItemIntegralDetailStickyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSelectDate, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelectDate = llSelectDate;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemIntegralDetailStickyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemIntegralDetailStickyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralDetailStickyLayoutBinding>inflateInternal(inflater, R.layout.item_integral_detail_sticky_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralDetailStickyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralDetailStickyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralDetailStickyLayoutBinding>inflateInternal(inflater, R.layout.item_integral_detail_sticky_layout, null, false, component);
  }

  public static ItemIntegralDetailStickyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralDetailStickyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout maps to a subclass of this type.
    return (ItemIntegralDetailStickyLayoutBinding)bind(component, view, R.layout.item_integral_detail_sticky_layout);
  }
}
