/*
 * Abstract binding for layout_audio_play_icon with a single public view field, ivPlay, set once
 * when a subclass constructs it. inflate creates the layout's tree and bind wraps an existing root
 * of it. Each overload without a component argument supplies DataBindingUtil.getDefaultComponent()
 * and delegates to the deprecated overload, which calls ViewDataBinding with
 * R.layout.layout_audio_play_icon.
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
 * Public type for layout_audio_play_icon.
 */
public abstract class LayoutAudioPlayIconBinding extends ViewDataBinding {
  /**
   * Final and non-null: the reference is fixed for the binding's lifetime.
   */
  @NonNull
  public final android.widget.ImageView ivPlay;

  protected LayoutAudioPlayIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
  }

  @NonNull
  public static LayoutAudioPlayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAudioPlayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioPlayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true also adds the inflated view to root.
    return ViewDataBinding.<LayoutAudioPlayIconBinding>inflateInternal(inflater, R.layout.layout_audio_play_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAudioPlayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller adds the view to a container.
    return ViewDataBinding.<LayoutAudioPlayIconBinding>inflateInternal(inflater, R.layout.layout_audio_play_icon, null, false, component);
  }

  public static LayoutAudioPlayIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioPlayIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of layout_audio_play_icon.
    return (LayoutAudioPlayIconBinding)bind(component, view, R.layout.layout_audio_play_icon);
  }
}
