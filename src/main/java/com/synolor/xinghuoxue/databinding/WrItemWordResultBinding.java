/*
 * Declares the three view fields shared by the layout variants of the word result item, plus the
 * static ways to obtain a binding for R.layout.wr_item_word_result. The non-deprecated inflate and
 * bind overloads supply DataBindingUtil's default component and delegate to the deprecated ones.
 * Those call inflateInternal or the base bind with the layout id.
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
 * Public type for wr_item_word_result.
 */
public abstract class WrItemWordResultBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.ImageView ivStatusTag;

  @NonNull
  public final android.widget.TextView tvNum;

  /**
   * In the default and sw600dp implementations, clRoot is slot 1, a child of the root at slot 0,
   * not the root itself.
   */
  protected WrItemWordResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      android.widget.ImageView ivStatusTag,
      android.widget.TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivStatusTag = ivStatusTag;
    this.tvNum = tvNum;
  }

  @NonNull
  public static WrItemWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrItemWordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrItemWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrItemWordResultBinding>inflateInternal(inflater, R.layout.wr_item_word_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrItemWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root comes back detached.
    return ViewDataBinding.<WrItemWordResultBinding>inflateInternal(inflater, R.layout.wr_item_word_result, null, false, component);
  }

  public static WrItemWordResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrItemWordResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's id and casts the result to this type.
    return (WrItemWordResultBinding)bind(component, view, R.layout.wr_item_word_result);
  }
}
