/*
 * Declares the four view fields of wr_view_progress_title_bar and the static factories that
 * produce a binding for it. Each factory resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.wr_view_progress_title_bar. Callers therefore get this abstract type while a subclass
 * in this package supplies the views. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component are deprecated.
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
 * Public type for wr_view_progress_title_bar.
 */
public abstract class WrViewProgressTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flProgress;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvProgress;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View viewProgress;

  /**
   * Arguments come in field-name order. Both subclasses pass slots 2, 1, 4 and 3 into them, with 0
   * observed fields.
   */
  protected WrViewProgressTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flProgress,
      android.widget.ImageView ivBack,
      android.widget.TextView tvProgress,
      android.view.View viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.tvProgress = tvProgress;
    this.viewProgress = viewProgress;
  }

  @NonNull
  public static WrViewProgressTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so most callers never deal with components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrViewProgressTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrViewProgressTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, and the binding is returned
    // either way.
    return ViewDataBinding.<WrViewProgressTitleBarBinding>inflateInternal(inflater, R.layout.wr_view_progress_title_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrViewProgressTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the root gets no layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<WrViewProgressTitleBarBinding>inflateInternal(inflater, R.layout.wr_view_progress_title_bar, null, false, component);
  }

  public static WrViewProgressTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrViewProgressTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (WrViewProgressTitleBarBinding)bind(component, view, R.layout.wr_view_progress_title_bar);
  }
}
