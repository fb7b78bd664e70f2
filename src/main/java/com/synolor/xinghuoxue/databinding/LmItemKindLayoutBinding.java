/*
 * Declares the binding type for lm_item_kind_layout, which exposes a single bold title text view,
 * along with factories that inflate that layout or bind an existing view to it. Each factory
 * without a component argument delegates to its deprecated counterpart with DataBindingUtil's
 * default component. That counterpart calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class LmItemKindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView tvTitle;

  /**
   * The concrete subclass supplies the title view from its bindings array, together with its count
   * of observed local fields.
   */
  protected LmItemKindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LmItemKindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LmItemKindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller receives a detached root to place
    // itself.
    return ViewDataBinding.<LmItemKindLayoutBinding>inflateInternal(inflater, R.layout.lm_item_kind_layout, null, false, bindingComponent);
  }

  @NonNull
  public static LmItemKindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LmItemKindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The parent only supplies layout parameters unless attachToRoot is true, in which case the
    // new views are also added to it.
    return ViewDataBinding.<LmItemKindLayoutBinding>inflateInternal(inflater, R.layout.lm_item_kind_layout, root, attachToRoot, bindingComponent);
  }

  public static LmItemKindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmItemKindLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class, so this cast holds only for a view inflated from
    // lm_item_kind_layout.
    return (LmItemKindLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lm_item_kind_layout);
  }
}
