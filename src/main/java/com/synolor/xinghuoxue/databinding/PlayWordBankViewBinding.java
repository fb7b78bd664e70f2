/*
 * Exposes the single ImageView ivPlay of the play_word_bank_view layout through a field set once
 * at construction. The inflate overloads end in inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both with that layout's id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Public type for play_word_bank_view.
 */
public abstract class PlayWordBankViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPlay;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0.
   */
  protected PlayWordBankViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
  }

  /**
   * attachToRoot true adds the inflated view to root. With false, root only lends its layout
   * parameters.
   */
  @NonNull
  public static PlayWordBankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayWordBankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayWordBankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayWordBankViewBinding>inflateInternal(inflater, R.layout.play_word_bank_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayWordBankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayWordBankViewBinding>inflateInternal(inflater, R.layout.play_word_bank_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated play_word_bank_view. It is mapped into a binding
   * without inflating again.
   */
  public static PlayWordBankViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayWordBankViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayWordBankViewBinding)bind(component, view, R.layout.play_word_bank_view);
  }
}
