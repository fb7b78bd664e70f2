/*
 * Gives the activity_lm_pdf_preview layout a typed handle whose one view field, flContent, is a
 * FrameLayout, and routes every inflate and bind overload to the data binding library with this
 * layout's id. The short overloads fill in DataBindingUtil's default component and defer to the
 * deprecated ones that take it explicitly. A subclass supplies flContent through the protected
 * constructor.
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
 * Public type for activity_lm_pdf_preview.
 */
public abstract class ActivityLmPdfPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContent;

  /**
   * Subclasses pass how many observable local fields they track along with the view; flContent is
   * set once here and cannot change afterwards.
   */
  protected ActivityLmPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityLmPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLmPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLmPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLmPdfPreviewBinding>inflateInternal(inflater, R.layout.activity_lm_pdf_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLmPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree unattached, so the caller
    // must add the root view itself.
    return ViewDataBinding.<ActivityLmPdfPreviewBinding>inflateInternal(inflater, R.layout.activity_lm_pdf_preview, null, false, component);
  }

  public static ActivityLmPdfPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLmPdfPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLmPdfPreviewBinding)bind(component, view, R.layout.activity_lm_pdf_preview);
  }
}
