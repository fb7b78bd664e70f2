/*
 * Declares typed handles for the five views of the no-permission layout and the static ways to get
 * a binding. The inflate overloads all lead into ViewDataBinding.inflateInternal with
 * R.layout.layout_no_permission, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public abstract class LayoutNoPermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoPermission;

  @NonNull
  public final TextView mBtnOpen;

  @NonNull
  public final TextView mTvTip1;

  @NonNull
  public final TextView mTvTip2;

  @NonNull
  public final View noPermissionBack;

  protected LayoutNoPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNoPermission, TextView mBtnOpen, TextView mTvTip1, TextView mTvTip2,
      View noPermissionBack) {
    // The base constructor must run before the final view fields are assigned; _localFieldCount
    // tells it how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoPermission = flNoPermission;
    this.mBtnOpen = mBtnOpen;
    this.mTvTip1 = mTvTip1;
    this.mTvTip2 = mTvTip2;
    this.noPermissionBack = noPermissionBack;
  }

  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
    // inflated view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_permission, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a view with no parent, which the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutNoPermissionBinding>inflateInternal(inflater, R.layout.layout_no_permission, null, false, component);
  }

  public static LayoutNoPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (LayoutNoPermissionBinding)bind(component, view, R.layout.layout_no_permission);
  }
}
