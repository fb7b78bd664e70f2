/*
 * Exposes the close, next and previous images and the ViewPager2 of dialog_word_detail_info, plus
 * the static ways to obtain a binding. Every inflate overload ends in inflateInternal with this
 * layout's id, and the one-argument form passes a null parent and attachToRoot false. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated ones that take it explicitly. bind works on a view already inflated from this layout
 * instead of inflating a new one.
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
 * Public type for dialog_word_detail_info.
 */
public abstract class DialogWordDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvClose;

  @NonNull
  public final android.widget.ImageView mIvNext;

  @NonNull
  public final android.widget.ImageView mIvPre;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mViewPager2;

  /**
   * Subclass constructors pass the views they found; _localFieldCount is how many observable
   * fields the subclass tracks, 0 in the shown one.
   */
  protected DialogWordDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvClose,
      android.widget.ImageView mIvNext,
      android.widget.ImageView mIvPre,
      androidx.viewpager2.widget.ViewPager2 mViewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvClose = mIvClose;
    this.mIvNext = mIvNext;
    this.mIvPre = mIvPre;
    this.mViewPager2 = mViewPager2;
  }

  @NonNull
  public static DialogWordDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWordDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWordDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null; with true the
    // new view is added to it.
    return ViewDataBinding.<DialogWordDetailInfoBinding>inflateInternal(inflater, R.layout.dialog_word_detail_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWordDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWordDetailInfoBinding>inflateInternal(inflater, R.layout.dialog_word_detail_info, null, false, component);
  }

  public static DialogWordDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWordDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWordDetailInfoBinding)bind(component, view, R.layout.dialog_word_detail_info);
  }
}
