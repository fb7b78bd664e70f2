/*
 * Exposes the one RecyclerView of the paraphrase_view layout through a field set once, when a
 * subclass constructs the binding. Both inflate paths and both bind paths pass that layout's id to
 * ViewDataBinding. The overloads that omit a component use DataBindingUtil.getDefaultComponent().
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
 * Public type for paraphrase_view.
 */
public abstract class ParaphraseViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0 because it observes nothing.
   */
  protected ParaphraseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ParaphraseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, so no container's layout parameters apply.
   */
  @NonNull
  public static ParaphraseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParaphraseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParaphraseViewBinding>inflateInternal(inflater, R.layout.paraphrase_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ParaphraseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParaphraseViewBinding>inflateInternal(inflater, R.layout.paraphrase_view, null, false, component);
  }

  /**
   * Builds the binding from an already inflated paraphrase_view root instead of inflating a new
   * tree.
   */
  public static ParaphraseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParaphraseViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ParaphraseViewBinding)bind(component, view, R.layout.paraphrase_view);
  }
}
