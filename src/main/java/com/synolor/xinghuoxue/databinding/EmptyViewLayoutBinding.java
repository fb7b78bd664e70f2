/*
 * Gives typed access to the ivEmpty image and tvDesc text of empty_view_layout, and holds the
 * static ways to get a binding for it. The inflate overloads route to inflateInternal with this
 * layout's id; the forms without a component first fetch DataBindingUtil.getDefaultComponent. The
 * one-argument form uses no parent and does not attach. bind wraps a view that was already
 * inflated from empty_view_layout.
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
 * Public type for empty_view_layout.
 */
public abstract class EmptyViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEmpty;

  @NonNull
  public final android.widget.TextView tvDesc;

  /**
   * Both view fields are final and set only here, from the views a subclass passes after mapping
   * the layout.
   */
  protected EmptyViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivEmpty,
      android.widget.TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewLayoutBinding>inflateInternal(inflater, R.layout.empty_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the layout_
    // attributes on the layout's root are not applied.
    return ViewDataBinding.<EmptyViewLayoutBinding>inflateInternal(inflater, R.layout.empty_view_layout, null, false, component);
  }

  public static EmptyViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyViewLayoutBinding)bind(component, view, R.layout.empty_view_layout);
  }
}
