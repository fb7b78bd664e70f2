/*
 * Gives typed access to the views of the lm_item_pdf_list_menu_layout resource. This abstract
 * ViewDataBinding holds one final field per view, and its static inflate and bind factories pass
 * the layout to the data binding library, which returns a concrete subclass with those fields
 * filled. Each factory that takes no component first fetches DataBindingUtil.getDefaultComponent()
 * and forwards to the overload that does take one. Every path therefore ends in inflateInternal or
 * the inherited bind, using the same layout id.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class LmItemPdfListMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final BoldTextView tvCurrent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final SuperTextView tvNumBg;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewEndSpace;

  @NonNull
  public final View viewStartSpace;

  @NonNull
  public final View viewTopSpace;

  /**
   * Receives views that the subclass has already located and stores them. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its observed-field bookkeeping from it.
   */
  protected LmItemPdfListMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCurrent, BoldTextView tvCurrent, TextView tvNum, SuperTextView tvNumBg,
      BoldTextView tvTitle, View viewEndSpace, View viewStartSpace, View viewTopSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCurrent = ivCurrent;
    this.tvCurrent = tvCurrent;
    this.tvNum = tvNum;
    this.tvNumBg = tvNumBg;
    this.tvTitle = tvTitle;
    this.viewEndSpace = viewEndSpace;
    this.viewStartSpace = viewStartSpace;
    this.viewTopSpace = viewTopSpace;
  }

  @NonNull
  public static LmItemPdfListMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmItemPdfListMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmItemPdfListMenuLayoutBinding>inflateInternal(inflater, R.layout.lm_item_pdf_list_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LmItemPdfListMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmItemPdfListMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters until it is added to a container.
    return ViewDataBinding.<LmItemPdfListMenuLayoutBinding>inflateInternal(inflater, R.layout.lm_item_pdf_list_menu_layout, null, false, component);
  }

  public static LmItemPdfListMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmItemPdfListMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated. The inherited bind resolves the concrete class
    // for this layout id, and the cast narrows its general ViewDataBinding result to this type.
    return (LmItemPdfListMenuLayoutBinding)bind(component, view, R.layout.lm_item_pdf_list_menu_layout);
  }
}
