/*
 * Binds the activity_test layout, whose only view field is a WebView from the imported SDK rather
 * than the platform class. The static factories either wrap an inflated view or inflate the layout
 * and then wrap it. The overloads without a component forward the default component to deprecated
 * ones that name R.layout.activity_test and cast the result.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.synolor.xinghuoxue.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * Receives the WebView from the subclass, which takes it from the root slot because it is the
   * layout's root.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from activity_test.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTestBinding)inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and its layout_* attributes are
    // not resolved.
    return (ActivityTestBinding)inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }
}
