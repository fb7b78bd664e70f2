/*
 * Declares the binding type for tab_learn_fragment_new_ui, which has no view fields of its own.
 * Each inflate overload that omits a component fills in DataBindingUtil.getDefaultComponent() and
 * ends in inflateInternal with this layout id. bind wraps a view that was already inflated from
 * the layout.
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
 * Binding for tab_learn_fragment_new_ui. It exposes no view fields of its own; only the root view is reachable,
 * through the base class.
 */
public abstract class TabLearnFragmentNewUiBinding extends ViewDataBinding {
  /**
   * Reached only through subclass constructors such as TabLearnFragmentNewUiBindingImpl's, which
   * passes 0 local fields.
   */
  protected TabLearnFragmentNewUiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TabLearnFragmentNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabLearnFragmentNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabLearnFragmentNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<TabLearnFragmentNewUiBinding>inflateInternal(inflater, R.layout.tab_learn_fragment_new_ui, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabLearnFragmentNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root has no parent and gets no parent layout
    // parameters.
    return ViewDataBinding.<TabLearnFragmentNewUiBinding>inflateInternal(inflater, R.layout.tab_learn_fragment_new_ui, null, false, component);
  }

  public static TabLearnFragmentNewUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabLearnFragmentNewUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast of the returned binding fails.
    return (TabLearnFragmentNewUiBinding)bind(component, view, R.layout.tab_learn_fragment_new_ui);
  }
}
