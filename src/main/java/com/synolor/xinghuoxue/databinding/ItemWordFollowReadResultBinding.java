/*
 * Abstract binding for item_word_follow_read_result with no view fields of its own. Callers get it
 * from the static factories. inflate creates the layout's view tree, with or without a parent, and
 * bind wraps a view already inflated from it. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads, which do the work
 * through ViewDataBinding.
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
 * Binding for item_word_follow_read_result. It exposes no view fields of its own; only the root view is reachable,
 * through the base class.
 */
public abstract class ItemWordFollowReadResultBinding extends ViewDataBinding {
  /**
   * Only the subclass constructor calls this; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ItemWordFollowReadResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWordFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWordFollowReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives LayoutInflater the layout params for the inflated root view, and attachToRoot
    // decides whether that view is added to root.
    return ViewDataBinding.<ItemWordFollowReadResultBinding>inflateInternal(inflater, R.layout.item_word_follow_read_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWordFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new view has no parent and no container layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemWordFollowReadResultBinding>inflateInternal(inflater, R.layout.item_word_follow_read_result, null, false, component);
  }

  public static ItemWordFollowReadResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordFollowReadResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_word_follow_read_result.
    return (ItemWordFollowReadResultBinding)bind(component, view, R.layout.item_word_follow_read_result);
  }
}
