/*
 * Typed access to the item_material_view layout, whose root LinearLayout is itself exposed as
 * llRoot. The other fields are a tag image, a title text, a right-side text and image, and a
 * SuperTextView from the coorchice library. Instances come from the bind overloads for an existing
 * view or the inflate overloads for a new one. Each path reaches ViewDataBinding with
 * R.layout.item_material_view, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

public abstract class ItemMaterialViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SuperTextView stvLine;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass views in this alphabetical order; ivRight/ivTag and tvRight/tvTitle are
   * same-type pairs, so a swap would compile but invert left and right roles.
   */
  protected ItemMaterialViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRight, ImageView ivTag, LinearLayout llRoot, SuperTextView stvLine,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.ivTag = ivTag;
    this.llRoot = llRoot;
    this.stvLine = stvLine;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * The view passed in must be the root inflated from item_material_view, since that layout id
   * drives the lookup.
   */
  public static ItemMaterialViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMaterialViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemMaterialViewBinding) bind(bindingComponent, view, R.layout.item_material_view);
  }

  @NonNull
  public static ItemMaterialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMaterialViewBinding)inflateInternal(inflater, R.layout.item_material_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemMaterialViewBinding)inflateInternal(inflater, R.layout.item_material_view, null, false, bindingComponent);
  }
}
