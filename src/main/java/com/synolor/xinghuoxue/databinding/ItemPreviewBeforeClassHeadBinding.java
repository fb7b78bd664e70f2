/*
 * Static factories either inflate item_preview_before_class_head or bind to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * and delegate to the overloads that take one. Those call ViewDataBinding.inflateInternal or the
 * base bind with R.layout.item_preview_before_class_head. The type holds no state of its own
 * beyond what its constructor forwards to ViewDataBinding.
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
 * Binding for item_preview_before_class_head. It exposes no view fields of its own; only the root view is reachable,
 * through the base class.
 */
public abstract class ItemPreviewBeforeClassHeadBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass and is handed unchanged to ViewDataBinding;
   * ItemPreviewBeforeClassHeadBindingImpl passes 0 because it observes nothing.
   */
  protected ItemPreviewBeforeClassHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPreviewBeforeClassHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPreviewBeforeClassHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreviewBeforeClassHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to that parent; with
    // false, the parent only supplies layout params.
    return ViewDataBinding.<ItemPreviewBeforeClassHeadBinding>inflateInternal(inflater, R.layout.item_preview_before_class_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPreviewBeforeClassHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view, so the caller must add the
    // root to a parent itself.
    return ViewDataBinding.<ItemPreviewBeforeClassHeadBinding>inflateInternal(inflater, R.layout.item_preview_before_class_head, null, false, component);
  }

  public static ItemPreviewBeforeClassHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreviewBeforeClassHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_preview_before_class_head.
    return (ItemPreviewBeforeClassHeadBinding)bind(component, view, R.layout.item_preview_before_class_head);
  }
}
