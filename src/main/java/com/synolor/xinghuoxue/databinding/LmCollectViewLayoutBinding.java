/*
 * Declares the two views with ids in lm_collect_view_layout, an ImageView and a BoldTextView, as
 * final public fields filled once through the protected constructor. The static factories differ
 * only in arguments. Component-free overloads add DataBindingUtil.getDefaultComponent(), inflate
 * paths end in ViewDataBinding.inflateInternal with R.layout.lm_collect_view_layout, and bind
 * paths wrap an already inflated view.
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
 * Public type for lm_collect_view_layout.
 */
public abstract class LmCollectViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCollection;

  @NonNull
  public final com.synolor.common.widget.BoldTextView tvCollectTitle;

  /**
   * LmCollectViewLayoutBindingImpl passes slot 2 as ivCollection and slot 1 as tvCollectTitle, so
   * the parameter order is not slot order.
   */
  protected LmCollectViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCollection,
      com.synolor.common.widget.BoldTextView tvCollectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollection = ivCollection;
    this.tvCollectTitle = tvCollectTitle;
  }

  @NonNull
  public static LmCollectViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmCollectViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmCollectViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An attachToRoot of true adds the inflated view to root; false uses root only for layout
    // params.
    return ViewDataBinding.<LmCollectViewLayoutBinding>inflateInternal(inflater, R.layout.lm_collect_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmCollectViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<LmCollectViewLayoutBinding>inflateInternal(inflater, R.layout.lm_collect_view_layout, null, false, component);
  }

  public static LmCollectViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmCollectViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding already stored on the view is returned as is.
    return (LmCollectViewLayoutBinding)bind(component, view, R.layout.lm_collect_view_layout);
  }
}
