/*
 * Exposes the four id'd views of layout_card_view_mode as final public fields, and offers the
 * static factories that produce a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_card_view_mode, and each bind overload ends
 * in ViewDataBinding.bind with the same layout id. When no component is given, DataBindingUtil's
 * default component is filled in. Both the default and the sw600dp subclasses extend this type, so
 * callers that use only these fields work with either variant.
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
 * Public type for layout_card_view_mode.
 */
public abstract class LayoutCardViewModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvMode;

  @NonNull
  public final android.widget.ImageView mIvPoint;

  @NonNull
  public final android.widget.RelativeLayout mRlLockLayout;

  @NonNull
  public final android.widget.TextView mTvModeTitle;

  /**
   * Each field is assigned once here, from views the subclass pulled out of its mapped array.
   * Parameters come in alphabetical order of field name, which differs from slot order, so each
   * subclass reorders its slots to match.
   */
  protected LayoutCardViewModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvMode,
      android.widget.ImageView mIvPoint,
      android.widget.RelativeLayout mRlLockLayout,
      android.widget.TextView mTvModeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvMode = mIvMode;
    this.mIvPoint = mIvPoint;
    this.mRlLockLayout = mRlLockLayout;
    this.mTvModeTitle = mTvModeTitle;
  }

  @NonNull
  public static LayoutCardViewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardViewModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated view, and when attachToRoot is true the view
   * is also added to root as a child.
   */
  @NonNull
  @Deprecated
  public static LayoutCardViewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardViewModeBinding>inflateInternal(inflater, R.layout.layout_card_view_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCardViewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardViewModeBinding>inflateInternal(inflater, R.layout.layout_card_view_mode, null, false, component);
  }

  /**
   * view should be an already inflated layout_card_view_mode root; the result of the two-argument
   * overload is returned unchanged.
   */
  public static LayoutCardViewModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardViewModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCardViewModeBinding)bind(component, view, R.layout.layout_card_view_mode);
  }
}
