/*
 * Exposes typed fields for the nine views of the portrait bottom bar, five ImageViews and four
 * RelativeLayouts, along with the static inflate and bind entry points for
 * R.layout.live_bottom_pro_view. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload ends in the base bind call. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public abstract class LiveBottomProViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBtnTuyaPor;

  @NonNull
  public final ImageView mIvSwitchCameraPor;

  @NonNull
  public final ImageView mIvSwitchFullScreenPor;

  @NonNull
  public final ImageView mIvToggleCameraPor;

  @NonNull
  public final ImageView mIvToggleMicroPor;

  @NonNull
  public final RelativeLayout mRlSwitchFullScreenPor;

  @NonNull
  public final RelativeLayout mRlToggleCameraPor;

  @NonNull
  public final RelativeLayout mRlToggleMicroPor;

  @NonNull
  public final RelativeLayout mSwitchTeacherViewLayoutPor;

  /**
   * Parameters arrive in alphabetical field order, and any caller must match it argument for
   * argument. Several parameters share the type ImageView or RelativeLayout, so a swap would still
   * compile.
   */
  protected LiveBottomProViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBtnTuyaPor, ImageView mIvSwitchCameraPor, ImageView mIvSwitchFullScreenPor,
      ImageView mIvToggleCameraPor, ImageView mIvToggleMicroPor,
      RelativeLayout mRlSwitchFullScreenPor, RelativeLayout mRlToggleCameraPor,
      RelativeLayout mRlToggleMicroPor, RelativeLayout mSwitchTeacherViewLayoutPor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnTuyaPor = mBtnTuyaPor;
    this.mIvSwitchCameraPor = mIvSwitchCameraPor;
    this.mIvSwitchFullScreenPor = mIvSwitchFullScreenPor;
    this.mIvToggleCameraPor = mIvToggleCameraPor;
    this.mIvToggleMicroPor = mIvToggleMicroPor;
    this.mRlSwitchFullScreenPor = mRlSwitchFullScreenPor;
    this.mRlToggleCameraPor = mRlToggleCameraPor;
    this.mRlToggleMicroPor = mRlToggleMicroPor;
    this.mSwitchTeacherViewLayoutPor = mSwitchTeacherViewLayoutPor;
  }

  @NonNull
  public static LiveBottomProViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and passed on as the fourth argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveBottomProViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the bar to root; false uses root, if any, only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_bottom_pro_view, root, attachToRoot, component);
  }

  @NonNull
  public static LiveBottomProViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveBottomProViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent leaves the bar unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<LiveBottomProViewBinding>inflateInternal(inflater, R.layout.live_bottom_pro_view, null, false, component);
  }

  public static LiveBottomProViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveBottomProViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from live_bottom_pro_view.
    return (LiveBottomProViewBinding)bind(component, view, R.layout.live_bottom_pro_view);
  }
}
