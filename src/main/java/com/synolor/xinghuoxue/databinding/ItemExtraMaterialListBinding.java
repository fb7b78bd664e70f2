/*
 * Gives the item_extra_material_list layout a binding type with no view fields, so callers reach
 * its content only through the root view. Each inflate overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to one that inflates
 * R.layout.item_extra_material_list through inflateInternal. bind wraps a view that was already
 * inflated.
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
 * Binding for item_extra_material_list. It exposes no view fields of its own; only the root view is reachable,
 * through the base class.
 */
public abstract class ItemExtraMaterialListBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; the subclass passes only the component, the root and a local field
   * count.
   */
  protected ItemExtraMaterialListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemExtraMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemExtraMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtraMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root.
    return ViewDataBinding.<ItemExtraMaterialListBinding>inflateInternal(inflater, R.layout.item_extra_material_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExtraMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExtraMaterialListBinding>inflateInternal(inflater, R.layout.item_extra_material_list, null, false, component);
  }

  public static ItemExtraMaterialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtraMaterialListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout maps to a subclass of this type.
    return (ItemExtraMaterialListBinding)bind(component, view, R.layout.item_extra_material_list);
  }
}
