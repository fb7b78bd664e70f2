/*
 * Exposes the views of lm_item_pdf_header_layout as public fields and offers static factories that
 * either inflate that layout or wrap one that is already inflated. Every factory ends in the base
 * class's inflateInternal or bind, called with the layout id. That call returns the concrete
 * subclass matching the inflated layout, such as the default or sw600dp variant, and that subclass
 * fills the fields through the protected constructor. Factories without a component argument pass
 * the default component from DataBindingUtil.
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
 * Public type for lm_item_pdf_header_layout.
 */
public abstract class LmItemPdfHeaderLayoutBinding extends ViewDataBinding {
  /**
   * This is not a view but the nested binding of the included lm_book_view_layout. The concrete
   * subclasses register it as a contained binding, so its invalidation, pending state and
   * lifecycle owner follow this binding.
   */
  @NonNull
  public final com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding book1;

  @NonNull
  public final android.widget.ImageView ivRead;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout mFlTypeList;

  @NonNull
  public final android.widget.TextView tvAuthor;

  @NonNull
  public final android.widget.TextView tvBookInformation;

  @NonNull
  public final android.widget.TextView tvIntroduction;

  @NonNull
  public final android.widget.TextView tvSeriesName;

  /**
   * _localFieldCount is the number of observable local fields; both concrete subclasses pass 1,
   * the slot used by the included binding.
   */
  protected LmItemPdfHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding book1,
      android.widget.ImageView ivRead,
      com.google.android.flexbox.FlexboxLayout mFlTypeList,
      android.widget.TextView tvAuthor,
      android.widget.TextView tvBookInformation,
      android.widget.TextView tvIntroduction,
      android.widget.TextView tvSeriesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book1 = book1;
    this.ivRead = ivRead;
    this.mFlTypeList = mFlTypeList;
    this.tvAuthor = tvAuthor;
    this.tvBookInformation = tvBookInformation;
    this.tvIntroduction = tvIntroduction;
    this.tvSeriesName = tvSeriesName;
  }

  @NonNull
  public static LmItemPdfHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's layout params from XML are not resolved against a container, and
   * the inflated view is not attached to anything.
   */
  @NonNull
  public static LmItemPdfHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmItemPdfHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmItemPdfHeaderLayoutBinding>inflateInternal(inflater, R.layout.lm_item_pdf_header_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmItemPdfHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmItemPdfHeaderLayoutBinding>inflateInternal(inflater, R.layout.lm_item_pdf_header_layout, null, false, component);
  }

  public static LmItemPdfHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmItemPdfHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LmItemPdfHeaderLayoutBinding)bind(component, view, R.layout.lm_item_pdf_header_layout);
  }
}
