/*
 * Exposes the two views of item_integral_top_img_list, an ImageView and a SuperTextView, as final
 * fields, and builds instances by inflating that layout or by binding an existing root. The
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one, which call into ViewDataBinding with
 * R.layout.item_integral_top_img_list.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

/**
 * Binding for item_integral_top_img_list: one points card image with the number held.
 */
public abstract class ItemIntegralTopImgListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final SuperTextView stvCount;

  /**
   * Stores the two views found by the subclass in the final fields; _localFieldCount goes to the
   * base class as the number of observables to watch.
   */
  protected ItemIntegralTopImgListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, SuperTextView stvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.stvCount = stvCount;
  }

  @NonNull
  public static ItemIntegralTopImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root right away; false uses root only for layout
    // parameters and leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralTopImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralTopImgListBinding>inflateInternal(inflater, R.layout.item_integral_top_img_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralTopImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralTopImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the root detached, with no parent layout parameters
    // until the caller adds it to a container.
    return ViewDataBinding.<ItemIntegralTopImgListBinding>inflateInternal(inflater, R.layout.item_integral_top_img_list, null, false, component);
  }

  public static ItemIntegralTopImgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralTopImgListBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_integral_top_img_list; the cast narrows the
    // binding the library builds for that layout id.
    return (ItemIntegralTopImgListBinding)bind(component, view, R.layout.item_integral_top_img_list);
  }
}
