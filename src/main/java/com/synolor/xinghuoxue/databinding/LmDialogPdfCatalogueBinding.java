/*
 * Declares the typed view references for the lm_dialog_pdf_catalogue layout and the static
 * factories that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument pass DataBindingUtil's default
 * component to their deprecated counterpart. The view fields are final and are set once by the
 * subclass constructor, which pulls the views out of the inflated tree.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class LmDialogPdfCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewDialogBg;

  @NonNull
  public final View viewMask;

  /**
   * The local field count is the number of observable fields the subclass tracks. The view
   * arguments arrive already cast from the subclass's bindings array, in the order listed here.
   */
  protected LmDialogPdfCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, Guideline lineEnd, Guideline lineStart, RecyclerView recyclerView,
      BoldTextView tvTitle, View viewDialogBg, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewDialogBg = viewDialogBg;
    this.viewMask = viewMask;
  }

  @NonNull
  public static LmDialogPdfCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LmDialogPdfCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the dialog content detached. The caller must
    // then add the returned root view to a container itself.
    return ViewDataBinding.<LmDialogPdfCatalogueBinding>inflateInternal(inflater, R.layout.lm_dialog_pdf_catalogue, null, false, bindingComponent);
  }

  @NonNull
  public static LmDialogPdfCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LmDialogPdfCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The parent supplies layout parameters. Only when attachToRoot is true are the new views also
    // added to it.
    return ViewDataBinding.<LmDialogPdfCatalogueBinding>inflateInternal(inflater, R.layout.lm_dialog_pdf_catalogue, root, attachToRoot, bindingComponent);
  }

  public static LmDialogPdfCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmDialogPdfCatalogueBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind picks the binding class from the layout id, so the cast holds only for
    // a view inflated from lm_dialog_pdf_catalogue.
    return (LmDialogPdfCatalogueBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lm_dialog_pdf_catalogue);
  }
}
