/*
 * Gives integral_detail_activity one binding type holding its title bar and sticky list. The
 * inflate overloads without a component take DataBindingUtil's default and delegate to
 * inflateInternal with R.layout.integral_detail_activity. bind wraps a view inflated elsewhere.
 * The protected constructor stores both views once in final fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.titlebar.LImageRTextFullScreenTitle;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.me.adapter.StickyRecyclerView;

/**
 * Binding for integral_detail_activity: the points detail list under a full-screen title bar.
 */
public abstract class IntegralDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final LImageRTextFullScreenTitle mActivityTitleView;

  @NonNull
  public final StickyRecyclerView mRecyclerView;

  /**
   * Subclasses pass the title view before the list, whatever slots the two came from.
   */
  protected IntegralDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LImageRTextFullScreenTitle mActivityTitleView, StickyRecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mActivityTitleView = mActivityTitleView;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static IntegralDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralDetailActivityBinding>inflateInternal(inflater, R.layout.integral_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntegralDetailActivityBinding>inflateInternal(inflater, R.layout.integral_detail_activity, null, false, component);
  }

  public static IntegralDetailActivityBinding bind(@NonNull View view) {
    // The view must be the root of integral_detail_activity for a binding of this type to come
    // back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves this layout id to an IntegralDetailActivityBinding
    // subclass.
    return (IntegralDetailActivityBinding)bind(component, view, R.layout.integral_detail_activity);
  }
}
