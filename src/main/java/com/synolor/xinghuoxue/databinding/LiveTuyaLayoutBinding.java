/*
 * Gives callers a typed handle on live_tuya_layout, exposing its three views with ids, two
 * TextViews and a WebView, as final public fields. Static factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.live_tuya_layout. The subclass built for
 * that layout fills the fields through the protected constructor, and overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Views of live_tuya_layout with an id, one public field each, fixed when the binding is made.
 */
public abstract class LiveTuyaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView mEditTuYaMode;

  @NonNull
  public final TextView mEditTuYaModePor;

  /**
   * This WebView type is imported from an external SDK package rather than android.webkit.
   */
  @NonNull
  public final WebView mTuyaWebView;

  /**
   * LiveTuyaLayoutBindingImpl fills these from slots 2, 3 and 1 in that order, since slot numbers
   * and parameter order differ.
   */
  protected LiveTuyaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mEditTuYaMode, TextView mEditTuYaModePor, WebView mTuyaWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEditTuYaMode = mEditTuYaMode;
    this.mEditTuYaModePor = mEditTuYaModePor;
    this.mTuyaWebView = mTuyaWebView;
  }

  @NonNull
  public static LiveTuyaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveTuyaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument overloads are deprecated, but they remain the path the non-deprecated ones
    // take.
    return ViewDataBinding.<LiveTuyaLayoutBinding>inflateInternal(inflater, R.layout.live_tuya_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveTuyaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveTuyaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveTuyaLayoutBinding>inflateInternal(inflater, R.layout.live_tuya_layout, null, false, component);
  }

  public static LiveTuyaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveTuyaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, that one is returned; otherwise the view must be a
    // live_tuya_layout root.
    return (LiveTuyaLayoutBinding)bind(component, view, R.layout.live_tuya_layout);
  }
}
