/*
 * Declares the typed references for the lm_item_home_list_layout layout, namely five nested
 * book-layout bindings and a background image view, along with static factories. The book fields
 * hold the bindings of included layouts rather than plain views, so a caller reaches a book's own
 * views through book1 to book5. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload ends in ViewDataBinding.bind. Overloads without a
 * component argument substitute DataBindingUtil's default component.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public abstract class LmItemHomeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LmBookViewLayoutBinding book1;

  @NonNull
  public final LmBookViewLayoutBinding book2;

  @NonNull
  public final LmBookViewLayoutBinding book3;

  @NonNull
  public final LmBookViewLayoutBinding book4;

  @NonNull
  public final LmBookViewLayoutBinding book5;

  @NonNull
  public final ImageView ivBg;

  /**
   * The local field count lets the base class track changes reported by the nested bindings. The
   * subclass passes 5, one per book.
   */
  protected LmItemHomeListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LmBookViewLayoutBinding book1, LmBookViewLayoutBinding book2, LmBookViewLayoutBinding book3,
      LmBookViewLayoutBinding book4, LmBookViewLayoutBinding book5, ImageView ivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book1 = book1;
    this.book2 = book2;
    this.book3 = book3;
    this.book4 = book4;
    this.book5 = book5;
    this.ivBg = ivBg;
  }

  @NonNull
  public static LmItemHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LmItemHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the item detached, so no parent shapes its
    // layout parameters. The parent-taking overload is the one that supplies them.
    return ViewDataBinding.<LmItemHomeListLayoutBinding>inflateInternal(inflater, R.layout.lm_item_home_list_layout, null, false, bindingComponent);
  }

  @NonNull
  public static LmItemHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LmItemHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LmItemHomeListLayoutBinding>inflateInternal(inflater, R.layout.lm_item_home_list_layout, root, attachToRoot, bindingComponent);
  }

  public static LmItemHomeListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmItemHomeListLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding from an existing view tree. The layout id picks the binding class, so the
    // cast relies on the view having come from lm_item_home_list_layout.
    return (LmItemHomeListLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lm_item_home_list_layout);
  }
}
