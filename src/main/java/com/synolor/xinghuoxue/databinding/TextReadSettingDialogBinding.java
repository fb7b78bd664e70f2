/*
 * Declares the view fields that both text_read_setting_dialog bindings fill and the static entry
 * points that inflate or bind that layout. Each inflate overload ends in inflateInternal with
 * R.layout.text_read_setting_dialog, and each bind overload ends in the base bind with the same
 * id. The result is typed as this abstract class. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Subclasses set every field once through the protected
 * constructor, and the fields are final, so none changes afterwards.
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
 * Public type for text_read_setting_dialog.
 */
public abstract class TextReadSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.RadioButton mRbSizeLarge;

  @NonNull
  public final android.widget.RadioButton mRbSizeMiddle;

  @NonNull
  public final android.widget.RadioButton mRbSizeSmall;

  @NonNull
  public final android.widget.RadioButton mRbSpeed06;

  @NonNull
  public final android.widget.RadioButton mRbSpeed10;

  @NonNull
  public final android.widget.RadioButton mRbSpeed14;

  /**
   * Both RadioGroup fields are held alongside the six RadioButton fields, so a caller can read a
   * group's checked state or address one button directly.
   */
  @NonNull
  public final android.widget.RadioGroup mRdSpeed;

  @NonNull
  public final android.widget.RadioGroup mRgTextSize;

  @NonNull
  public final android.widget.TextView tvSizeKey;

  @NonNull
  public final android.widget.TextView tvSpeedKey;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, where it sizes the table of observed fields;
   * both subclasses in this package pass 0.
   */
  protected TextReadSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.RadioButton mRbSizeLarge,
      android.widget.RadioButton mRbSizeMiddle,
      android.widget.RadioButton mRbSizeSmall,
      android.widget.RadioButton mRbSpeed06,
      android.widget.RadioButton mRbSpeed10,
      android.widget.RadioButton mRbSpeed14,
      android.widget.RadioGroup mRdSpeed,
      android.widget.RadioGroup mRgTextSize,
      android.widget.TextView tvSizeKey,
      android.widget.TextView tvSpeedKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.mRbSizeLarge = mRbSizeLarge;
    this.mRbSizeMiddle = mRbSizeMiddle;
    this.mRbSizeSmall = mRbSizeSmall;
    this.mRbSpeed06 = mRbSpeed06;
    this.mRbSpeed10 = mRbSpeed10;
    this.mRbSpeed14 = mRbSpeed14;
    this.mRdSpeed = mRdSpeed;
    this.mRgTextSize = mRgTextSize;
    this.tvSizeKey = tvSizeKey;
    this.tvSpeedKey = tvSpeedKey;
  }

  @NonNull
  public static TextReadSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextReadSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root element's layout attributes are not
    // resolved against a container and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextReadSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded untyped, so a wrong object passed here is not caught when this
    // code compiles.
    return ViewDataBinding.<TextReadSettingDialogBinding>inflateInternal(inflater, R.layout.text_read_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextReadSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextReadSettingDialogBinding>inflateInternal(inflater, R.layout.text_read_setting_dialog, null, false, component);
  }

  public static TextReadSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextReadSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from text_read_setting_dialog, because the cast assumes the
    // binding was built for that layout.
    return (TextReadSettingDialogBinding)bind(component, view, R.layout.text_read_setting_dialog);
  }
}
