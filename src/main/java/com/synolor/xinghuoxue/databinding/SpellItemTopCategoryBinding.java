/*
 * Public abstract type for spell_item_top_category that holds its four id-carrying views as final
 * fields and offers static inflate and bind entry points. Each overload without a component fills
 * in DataBindingUtil's default component and delegates to a deprecated overload, which inflates
 * the layout resource through inflateInternal; the layout variant chosen at inflation decides
 * which concrete subclass comes back. bind does the same for a view tree that is already inflated.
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
 * Public type for spell_item_top_category.
 */
public abstract class SpellItemTopCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvTagBg;

  @NonNull
  public final android.widget.TextView mTvCategoryName;

  @NonNull
  public final android.widget.TextView mTvCount;

  @NonNull
  public final android.view.View viewLine;

  /**
   * Subclasses must pass the views in this parameter order, which is alphabetical by field name
   * and unrelated to their slot numbers.
   */
  protected SpellItemTopCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvTagBg,
      android.widget.TextView mTvCategoryName,
      android.widget.TextView mTvCount,
      android.view.View viewLine) {
    // _localFieldCount sizes the base class's table of observed fields; both concrete bindings for
    // this layout pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvTagBg = mIvTagBg;
    this.mTvCategoryName = mTvCategoryName;
    this.mTvCount = mTvCount;
    this.viewLine = viewLine;
  }

  @NonNull
  public static SpellItemTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpellItemTopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpellItemTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and builds the matching binding; component may be
    // null.
    return ViewDataBinding.<SpellItemTopCategoryBinding>inflateInternal(inflater, R.layout.spell_item_top_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpellItemTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<SpellItemTopCategoryBinding>inflateInternal(inflater, R.layout.spell_item_top_category, null, false, component);
  }

  public static SpellItemTopCategoryBinding bind(@NonNull View view) {
    // view must be the root of a spell_item_top_category tree; it is matched against this layout's
    // resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpellItemTopCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's resource id.
    return (SpellItemTopCategoryBinding)bind(component, view, R.layout.spell_item_top_category);
  }
}
