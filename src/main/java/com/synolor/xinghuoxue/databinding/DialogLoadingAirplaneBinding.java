/*
 * Holds the close icon and the mTvBuild text of dialog_loading_airplane and provides the inflate
 * and bind entry points that return them typed. Overloads taking a component pass it on; the
 * others use DataBindingUtil.getDefaultComponent().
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
 * Binding for dialog_loading_airplane: the close icon and the text under the progress.
 */
public abstract class DialogLoadingAirplaneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvClose;

  @NonNull
  public final android.widget.TextView mTvBuild;

  /**
   * A subclass passes the two views in this order, close icon first, whatever their slots; in the
   * default layout's binding mTvBuild is slot 1 and mIvClose is slot 2.
   */
  protected DialogLoadingAirplaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvClose,
      android.widget.TextView mTvBuild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvClose = mIvClose;
    this.mTvBuild = mTvBuild;
  }

  @NonNull
  public static DialogLoadingAirplaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingAirplaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one until it is added to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingAirplaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_loading_airplane and returns the binding created
    // for it.
    return ViewDataBinding.<DialogLoadingAirplaneBinding>inflateInternal(inflater, R.layout.dialog_loading_airplane, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLoadingAirplaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingAirplaneBinding>inflateInternal(inflater, R.layout.dialog_loading_airplane, null, false, component);
  }

  public static DialogLoadingAirplaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingAirplaneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from dialog_loading_airplane.
    return (DialogLoadingAirplaneBinding)bind(component, view, R.layout.dialog_loading_airplane);
  }
}
