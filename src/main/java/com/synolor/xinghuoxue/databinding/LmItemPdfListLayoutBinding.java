/*
 * Holds the four views of lm_item_pdf_list_layout as public fields and provides static inflate and
 * bind factories that route through the base class with the layout id. The library returns the
 * concrete subclass matching the inflated layout, either the default or the sw600dp variant. That
 * subclass supplies the views through the protected constructor, so each final field is set once
 * and never changes.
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
 * Public type for lm_item_pdf_list_layout.
 */
public abstract class LmItemPdfListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLastTag;

  @NonNull
  public final android.widget.TextView tvNum;

  /**
   * This is a library text view class rather than android.widget.TextView. Both subclasses cast
   * slot 1 to this type, so the view with id tvNumBg has to be of that class.
   */
  @NonNull
  public final com.coorchice.library.SuperTextView tvNumBg;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow the field names in alphabetical order, not the slot numbers, so subclasses
   * pass their slots as 4, 2, 1, 3.
   */
  protected LmItemPdfListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLastTag,
      android.widget.TextView tvNum,
      com.coorchice.library.SuperTextView tvNumBg,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLastTag = ivLastTag;
    this.tvNum = tvNum;
    this.tvNumBg = tvNumBg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LmItemPdfListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmItemPdfListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmItemPdfListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmItemPdfListLayoutBinding>inflateInternal(inflater, R.layout.lm_item_pdf_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmItemPdfListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmItemPdfListLayoutBinding>inflateInternal(inflater, R.layout.lm_item_pdf_list_layout, null, false, component);
  }

  public static LmItemPdfListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmItemPdfListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LmItemPdfListLayoutBinding)bind(component, view, R.layout.lm_item_pdf_list_layout);
  }
}
