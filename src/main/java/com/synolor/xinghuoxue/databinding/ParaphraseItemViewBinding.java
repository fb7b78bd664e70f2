/*
 * Exposes the TextViews tvKey and tvValue of the paraphrase_item_view layout as fields set once at
 * construction. The inflate overloads end in inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both with that layout's id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Public type for paraphrase_item_view.
 */
public abstract class ParaphraseItemViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvKey;

  @NonNull
  public final android.widget.TextView tvValue;

  /**
   * The subclass supplies both views after it finds them in the inflated tree. _localFieldCount is
   * the number of observable fields the base class tracks, and the subclass passes 0.
   */
  protected ParaphraseItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvKey,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters. With attachToRoot
   * true, the inflated view is also added to root.
   */
  @NonNull
  public static ParaphraseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ParaphraseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParaphraseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParaphraseItemViewBinding>inflateInternal(inflater, R.layout.paraphrase_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ParaphraseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParaphraseItemViewBinding>inflateInternal(inflater, R.layout.paraphrase_item_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated paraphrase_item_view. Its existing children are
   * mapped into a binding without inflating again.
   */
  public static ParaphraseItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParaphraseItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ParaphraseItemViewBinding)bind(component, view, R.layout.paraphrase_item_view);
  }
}
