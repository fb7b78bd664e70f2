/*
 * Declares the binding type for text_read_result_item_layout, with four final view fields that a
 * subclass constructor sets once. The inflate overloads supply the default component and a null
 * parent where omitted, and all of them reach inflateInternal with this layout id. bind wraps a
 * view that was already inflated from the layout.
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
 * Public type for text_read_result_item_layout.
 */
public abstract class TextReadResultItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPlayAudio;

  @NonNull
  public final android.widget.ImageView ivPlayMyAudio;

  @NonNull
  public final android.widget.ImageView ivScoreLevel;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass its mapped views
   * in this order.
   */
  protected TextReadResultItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPlayAudio,
      android.widget.ImageView ivPlayMyAudio,
      android.widget.ImageView ivScoreLevel,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayAudio = ivPlayAudio;
    this.ivPlayMyAudio = ivPlayMyAudio;
    this.ivScoreLevel = ivScoreLevel;
    this.tvContent = tvContent;
  }

  @NonNull
  public static TextReadResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then takes the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextReadResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextReadResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<TextReadResultItemLayoutBinding>inflateInternal(inflater, R.layout.text_read_result_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextReadResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root with no parent and no parent layout parameters.
    return ViewDataBinding.<TextReadResultItemLayoutBinding>inflateInternal(inflater, R.layout.text_read_result_item_layout, null, false, component);
  }

  public static TextReadResultItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextReadResultItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of text_read_result_item_layout, or the cast of the returned
    // binding fails.
    return (TextReadResultItemLayoutBinding)bind(component, view, R.layout.text_read_result_item_layout);
  }
}
