/*
 * Gives callers a typed handle on live_preview_layout, with its one view that has an id, the video
 * view, as a final public field. Every static factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.live_preview_layout. The subclass built for that layout fills the field
 * through the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so they reach the same path as the deprecated ones.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Views of live_preview_layout with an id, one public field each, fixed when the binding is made.
 */
public abstract class LivePreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TXCloudVideoView mPreviewTXCloudVideoView;

  protected LivePreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TXCloudVideoView mPreviewTXCloudVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    // LivePreviewLayoutBindingImpl passes bindings[1] here, which is the view with id
    // mPreviewTXCloudVideoView.
    this.mPreviewTXCloudVideoView = mPreviewTXCloudVideoView;
  }

  @NonNull
  public static LivePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is returned
    // unattached.
    return ViewDataBinding.<LivePreviewLayoutBinding>inflateInternal(inflater, R.layout.live_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LivePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the inflated root comes back on its own.
    return ViewDataBinding.<LivePreviewLayoutBinding>inflateInternal(inflater, R.layout.live_preview_layout, null, false, component);
  }

  public static LivePreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view when there is one, instead of mapping its
    // views again.
    return (LivePreviewLayoutBinding)bind(component, view, R.layout.live_preview_layout);
  }
}
