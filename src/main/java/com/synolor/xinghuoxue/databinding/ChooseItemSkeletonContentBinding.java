/*
 * Declares the binding contract for choose_item_skeleton_content, a layout whose six named plain
 * Views (three bt views and three circle views) are exposed as fields. Their opacity is driven by
 * one bindable ObservableFloat. The bind and inflate overloads resolve the default component and
 * route into ViewDataBinding with this layout id. The alpha value is read through
 * getContentItemAlpha and written through the abstract setter, which the concrete class implements
 * so that storing a value also schedules the views to be rebound.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public abstract class ChooseItemSkeletonContentBinding extends ViewDataBinding {
  /**
   * Protected so it changes only through the setter; it may be null, which the concrete binding
   * applies to the views as alpha 0.
   */
  @Bindable
  protected ObservableFloat mContentItemAlpha;

  @NonNull
  public final View bt1;

  @NonNull
  public final View bt2;

  @NonNull
  public final View bt3;

  @NonNull
  public final View circle1;

  @NonNull
  public final View circle2;

  @NonNull
  public final View circle3;

  /**
   * Parameter order is bt1, bt2, bt3, then circle1 to circle3, and a subclass must supply views in
   * that order.
   */
  protected ChooseItemSkeletonContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bt1, View bt2, View bt3, View circle1, View circle2,
      View circle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
  }

  public static ChooseItemSkeletonContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseItemSkeletonContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The framework picks the binding class from the layout id, and the helper's base-type result
    // is cast here.
    return (ChooseItemSkeletonContentBinding)bind(component, view, R.layout.choose_item_skeleton_content);
  }

  @NonNull
  public static ChooseItemSkeletonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseItemSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overload supplies DataBindingUtil's default component and keeps the caller's
    // parent and attach choices.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseItemSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChooseItemSkeletonContentBinding)inflateInternal(inflater, R.layout.choose_item_skeleton_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChooseItemSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied to the root.
    return (ChooseItemSkeletonContentBinding)inflateInternal(inflater, R.layout.choose_item_skeleton_content, null, false, component);
  }

  @Nullable
  public ObservableFloat getContentItemAlpha() {
    return mContentItemAlpha;
  }

  /**
   * The implementation registers the observable, so later changes to its float value trigger a
   * rebind, not only replacing the object.
   */
  public abstract void setContentItemAlpha(@Nullable ObservableFloat contentItemAlpha);
}
