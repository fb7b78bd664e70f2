/*
 * Entry point for inflating or binding the view_correct_gif layout, which exposes no named child
 * views or variables. Each inflate overload passes the layout resource down to inflateInternal.
 * The component it passes is either the default one from DataBindingUtil or one the caller
 * supplies. bind goes through the base class lookup with the same resource and casts the result to
 * this type.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCorrectGifBinding extends ViewDataBinding {
  protected ViewCorrectGifBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCorrectGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCorrectGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCorrectGifBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.view_correct_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCorrectGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCorrectGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout params from a parent.
    return ViewDataBinding.<ViewCorrectGifBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.view_correct_gif, null, false, component);
  }

  public static ViewCorrectGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCorrectGifBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCorrectGifBinding)bind(component, view, com.synolor.xinghuoxue.R.layout.view_correct_gif);
  }
}
