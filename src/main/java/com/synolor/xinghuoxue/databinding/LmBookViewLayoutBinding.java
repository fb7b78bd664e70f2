/*
 * Declares the five views with ids in lm_book_view_layout, three ImageViews, a TextView and a
 * SuperTextView, as final public fields. Both LmBookViewLayoutBindingImpl and
 * LmBookViewLayoutBindingSw600dpImpl share this type, so callers hold one type whichever is built.
 * The static factories only choose arguments: overloads without a component add
 * DataBindingUtil.getDefaultComponent(), inflate paths end in ViewDataBinding.inflateInternal with
 * R.layout.lm_book_view_layout, and bind paths attach to an already inflated view.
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
 * Public type for lm_book_view_layout.
 */
public abstract class LmBookViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBgSingle;

  @NonNull
  public final android.widget.ImageView ivCoverImgSingle;

  @NonNull
  public final android.widget.ImageView ivType;

  @NonNull
  public final android.widget.TextView tvNameSingle;

  @NonNull
  public final com.coorchice.library.SuperTextView tvTagNumSingle;

  /**
   * Both subclasses pass slots 1 to 5 in this same order, since their id maps give these five
   * views the same slots.
   */
  protected LmBookViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBgSingle,
      android.widget.ImageView ivCoverImgSingle,
      android.widget.ImageView ivType,
      android.widget.TextView tvNameSingle,
      com.coorchice.library.SuperTextView tvTagNumSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgSingle = ivBgSingle;
    this.ivCoverImgSingle = ivCoverImgSingle;
    this.ivType = ivType;
    this.tvNameSingle = tvNameSingle;
    this.tvTagNumSingle = tvTagNumSingle;
  }

  @NonNull
  public static LmBookViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that component-free calls and explicit-component calls inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmBookViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmBookViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, and the binding still refers to the
    // inflated layout root.
    return ViewDataBinding.<LmBookViewLayoutBinding>inflateInternal(inflater, R.layout.lm_book_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmBookViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmBookViewLayoutBinding>inflateInternal(inflater, R.layout.lm_book_view_layout, null, false, component);
  }

  public static LmBookViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmBookViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view, so calling bind twice on one view gives the
    // same object.
    return (LmBookViewLayoutBinding)bind(component, view, R.layout.lm_book_view_layout);
  }
}
