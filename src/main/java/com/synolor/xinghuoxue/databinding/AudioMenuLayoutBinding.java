/*
 * Exposes the twelve views of audio_menu_layout that carry ids as final public fields, so callers
 * reach the play-mode, previous, start/pause, next and A-B point controls and the two right-hand
 * groups without findViewById. A concrete subclass finds the views once and hands them to the
 * constructor, which only stores them. The static inflate and bind methods create or attach a
 * binding and return it as this type, so callers use the same fields whichever subclass is
 * created.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of audio_menu_layout with an id, one public field each, fixed when the binding is made.
 */
public abstract class AudioMenuLayoutBinding extends ViewDataBinding {
  /**
   * The ImageView fields are the tappable icons, and the TextView fields further down hold the
   * labels beside some of them.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivPlayModeAb;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivSettingAbExit;

  @NonNull
  public final ImageView ivSettingAbPoint;

  @NonNull
  public final ImageView ivStartAndPause;

  /**
   * mDefaultRightGroup and mSettingRightGroup are LinearLayout containers, so their visibility can
   * be switched as a whole without touching each child.
   */
  @NonNull
  public final LinearLayout mDefaultRightGroup;

  @NonNull
  public final LinearLayout mSettingRightGroup;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvPlayModeAb;

  @NonNull
  public final TextView tvSettingAbPoint;

  /**
   * The arguments come in the alphabetical order of the field names, not the order of the views in
   * the layout, and a subclass must cast each slot of its bindings array to the matching
   * parameter.
   */
  protected AudioMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, ImageView ivPlayMode, ImageView ivPlayModeAb, ImageView ivPrev,
      ImageView ivSettingAbExit, ImageView ivSettingAbPoint, ImageView ivStartAndPause,
      LinearLayout mDefaultRightGroup, LinearLayout mSettingRightGroup, TextView tvPlayMode,
      TextView tvPlayModeAb, TextView tvSettingAbPoint) {
    // The fields are final, so each is set exactly once here and refers to the same view for the
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.ivPlayMode = ivPlayMode;
    this.ivPlayModeAb = ivPlayModeAb;
    this.ivPrev = ivPrev;
    this.ivSettingAbExit = ivSettingAbExit;
    this.ivSettingAbPoint = ivSettingAbPoint;
    this.ivStartAndPause = ivStartAndPause;
    this.mDefaultRightGroup = mDefaultRightGroup;
    this.mSettingRightGroup = mSettingRightGroup;
    this.tvPlayMode = tvPlayMode;
    this.tvPlayModeAb = tvPlayModeAb;
    this.tvSettingAbPoint = tvSettingAbPoint;
  }

  @NonNull
  public static AudioMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<AudioMenuLayoutBinding>inflateInternal(inflater, R.layout.audio_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AudioMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root has no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioMenuLayoutBinding>inflateInternal(inflater, R.layout.audio_menu_layout, null, false, component);
  }

  /**
   * Casts the result to this type, so the view should be the root of an audio_menu_layout
   * inflation.
   */
  public static AudioMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AudioMenuLayoutBinding)bind(component, view, R.layout.audio_menu_layout);
  }
}
