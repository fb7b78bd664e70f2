/*
 * Typed access to the single play ImageView of the wb_view_play_my_recording_audio_layout
 * resource. The overloads without a component use DataBindingUtil's default one and forward to the
 * overloads that take a component. Those call ViewDataBinding with this layout id, either to
 * inflate a new tree or to wrap an existing one.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public abstract class WbViewPlayMyRecordingAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIvPlay;

  /**
   * Keeps the play image view in a public final field. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected WbViewPlayMyRecordingAudioLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mIvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvPlay = mIvPlay;
  }

  @NonNull
  public static WbViewPlayMyRecordingAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WbViewPlayMyRecordingAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root view that is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbViewPlayMyRecordingAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WbViewPlayMyRecordingAudioLayoutBinding>inflateInternal(inflater, R.layout.wb_view_play_my_recording_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WbViewPlayMyRecordingAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WbViewPlayMyRecordingAudioLayoutBinding>inflateInternal(inflater, R.layout.wb_view_play_my_recording_audio_layout, null, false, component);
  }

  public static WbViewPlayMyRecordingAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbViewPlayMyRecordingAudioLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding that bind returns for this layout id.
    return (WbViewPlayMyRecordingAudioLayoutBinding)bind(component, view, R.layout.wb_view_play_my_recording_audio_layout);
  }
}
