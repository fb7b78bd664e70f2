/*
 * Exposes the views of activity_set_audio_speed as public final fields: two RadioGroups with three
 * RadioButtons each, a LinearLayout, and an LImageRImageTitle title bar. The static inflate and
 * bind methods are the entry points. The overloads without a component delegate to the overloads
 * that take DataBindingUtil's default component, and those load or attach
 * R.layout.activity_set_audio_speed through ViewDataBinding and cast the result to this type. A
 * subclass supplies the views through the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.xinghuoxue.R;

public abstract class ActivitySetAudioSpeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mLlSpeed;

  @NonNull
  public final RadioButton mRbSizeLarge;

  @NonNull
  public final RadioButton mRbSizeMiddle;

  @NonNull
  public final RadioButton mRbSizeSmall;

  @NonNull
  public final RadioButton mRbSpeed06;

  @NonNull
  public final RadioButton mRbSpeed10;

  @NonNull
  public final RadioButton mRbSpeed14;

  @NonNull
  public final RadioGroup mRdSpeed;

  @NonNull
  public final RadioGroup mRgTextSize;

  @NonNull
  public final LImageRImageTitle mTitleView;

  /**
   * The parameters are positional, and a subclass passes views cast from its slot array in this
   * same order. Six of them are RadioButtons, so reordering them here still compiles but swaps
   * buttons unless the subclass changes too.
   */
  protected ActivitySetAudioSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mLlSpeed, RadioButton mRbSizeLarge, RadioButton mRbSizeMiddle,
      RadioButton mRbSizeSmall, RadioButton mRbSpeed06, RadioButton mRbSpeed10,
      RadioButton mRbSpeed14, RadioGroup mRdSpeed, RadioGroup mRgTextSize,
      LImageRImageTitle mTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLlSpeed = mLlSpeed;
    this.mRbSizeLarge = mRbSizeLarge;
    this.mRbSizeMiddle = mRbSizeMiddle;
    this.mRbSizeSmall = mRbSizeSmall;
    this.mRbSpeed06 = mRbSpeed06;
    this.mRbSpeed10 = mRbSpeed10;
    this.mRbSpeed14 = mRbSpeed14;
    this.mRdSpeed = mRdSpeed;
    this.mRgTextSize = mRgTextSize;
    this.mTitleView = mTitleView;
  }

  @NonNull
  public static ActivitySetAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetAudioSpeedBinding>inflateInternal(inflater, R.layout.activity_set_audio_speed, null, false, component);
  }

  @NonNull
  public static ActivitySetAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent; with false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetAudioSpeedBinding>inflateInternal(inflater, R.layout.activity_set_audio_speed, root, attachToRoot, component);
  }

  public static ActivitySetAudioSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetAudioSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, and the cast assumes the view was inflated
    // from activity_set_audio_speed.
    return (ActivitySetAudioSpeedBinding)bind(component, view, R.layout.activity_set_audio_speed);
  }
}
