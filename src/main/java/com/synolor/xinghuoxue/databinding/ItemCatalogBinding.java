/*
 * Holds the five views of item_catalog that have an id as final fields set once by a subclass
 * constructor: two ImageViews, a SuperTextView and two TextViews. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_catalog. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

/**
 * Views of item_catalog with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemCatalogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SuperTextView stvOpenStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPreLearn;

  /**
   * Parameters run ivComplete, ivIcon, stvOpenStatus, title, tvPreLearn; a subclass has to pass
   * views in this order, whatever slot numbers it uses.
   */
  protected ItemCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComplete, ImageView ivIcon, SuperTextView stvOpenStatus, TextView title,
      TextView tvPreLearn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComplete = ivComplete;
    this.ivIcon = ivIcon;
    this.stvOpenStatus = stvOpenStatus;
    this.title = title;
    this.tvPreLearn = tvPreLearn;
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to LayoutInflater unchanged: with attachToRoot true the inflated
    // view is added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<ItemCatalogBinding>inflateInternal(inflater, R.layout.item_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogBinding>inflateInternal(inflater, R.layout.item_catalog, null, false, component);
  }

  public static ItemCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from R.layout.item_catalog; the result is cast to this abstract
    // type.
    return (ItemCatalogBinding)bind(component, view, R.layout.item_catalog);
  }
}
