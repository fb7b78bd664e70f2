/*
 * Gives typed access to the adapter_sup_info2 layout: the inflate overloads create its views from
 * R.layout.adapter_sup_info2, and bind wraps a view that was already inflated from it. Both return
 * this abstract type. The shorter overloads add DataBindingUtil's default component and pass the
 * call on to the component-taking overloads, which do the work through ViewDataBinding.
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
 * Binding for adapter_sup_info2. It exposes no view fields of its own; only the root view is reachable,
 * through the base class.
 */
public abstract class AdapterSupInfo2Binding extends ViewDataBinding {
  /**
   * The subclass passes 0 as the local field count because it registers no observable fields.
   */
  protected AdapterSupInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterSupInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSupInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSupInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new views are not added to
    // it; a null root, as the two-argument form passes, supplies none.
    return ViewDataBinding.<AdapterSupInfo2Binding>inflateInternal(inflater, R.layout.adapter_sup_info2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterSupInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSupInfo2Binding>inflateInternal(inflater, R.layout.adapter_sup_info2, null, false, component);
  }

  /**
   * The view should be the root of an adapter_sup_info2 layout, because the lookup is keyed by
   * that layout id and the result is cast to this type.
   */
  public static AdapterSupInfo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSupInfo2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSupInfo2Binding)bind(component, view, R.layout.adapter_sup_info2);
  }
}
