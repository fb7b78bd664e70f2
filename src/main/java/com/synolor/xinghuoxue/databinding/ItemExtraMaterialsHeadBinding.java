/*
 * Gives the item_extra_materials_head layout a binding type with no view fields, so its content is
 * reachable only through the root view. The inflate overloads lacking a component add
 * DataBindingUtil.getDefaultComponent() and reach inflateInternal with
 * R.layout.item_extra_materials_head. bind wraps a view already inflated from that layout.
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
 * Binding for item_extra_materials_head. It exposes no view fields of its own; only the root view is reachable,
 * through the base class.
 */
public abstract class ItemExtraMaterialsHeadBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; the subclass passes only the component, the root and a local field
   * count.
   */
  protected ItemExtraMaterialsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemExtraMaterialsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemExtraMaterialsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtraMaterialsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root.
    return ViewDataBinding.<ItemExtraMaterialsHeadBinding>inflateInternal(inflater, R.layout.item_extra_materials_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExtraMaterialsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExtraMaterialsHeadBinding>inflateInternal(inflater, R.layout.item_extra_materials_head, null, false, component);
  }

  public static ItemExtraMaterialsHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtraMaterialsHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout maps to a subclass of this type.
    return (ItemExtraMaterialsHeadBinding)bind(component, view, R.layout.item_extra_materials_head);
  }
}
