/*
 * Holds the fifteen id'd views of fragment_lm_pdf_preview as public final fields so that callers
 * can reach them directly. A subclass pulls each view out of the array that mapBindings fills and
 * passes all fifteen to the protected constructor in the field order declared here. The static
 * inflate and bind overloads reach that subclass through inflateInternal or bind with the layout
 * id, and the layout variant that is inflated decides which subclass it is.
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
 * Public type for fragment_lm_pdf_preview.
 */
public abstract class FragmentLmPdfPreviewBinding extends ViewDataBinding {
  /**
   * The fields and the constructor parameters are in the same alphabetical order, and subclasses
   * pass views in that order.
   */
  @NonNull
  public final android.widget.ImageView btnNextPage;

  @NonNull
  public final android.widget.ImageView btnPrevPage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clToolsLayout;

  @NonNull
  public final android.widget.ImageView ivMenu;

  @NonNull
  public final android.widget.ImageView ivNextPdf;

  @NonNull
  public final android.widget.ImageView ivPlayAudio;

  @NonNull
  public final android.widget.ImageView ivSplitOrMerge;

  @NonNull
  public final android.widget.FrameLayout loadingLayout;

  /**
   * Four fields use a third-party text view type, so both the layout and this class depend on that
   * library being on the classpath.
   */
  @NonNull
  public final com.coorchice.library.SuperTextView stvBack;

  @NonNull
  public final com.coorchice.library.SuperTextView stvMenu;

  @NonNull
  public final com.coorchice.library.SuperTextView stvPlayAudio;

  @NonNull
  public final com.coorchice.library.SuperTextView stvSplitOrMerge;

  @NonNull
  public final android.widget.TextView tvPageCount;

  @NonNull
  public final android.widget.TextView tvPdfName;

  /**
   * A ViewPager2, which shows no pages until the caller sets an adapter on it.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Each field is final, so these assignments are the only ones, and the base constructor must run
   * before them.
   */
  protected FragmentLmPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnNextPage,
      android.widget.ImageView btnPrevPage,
      androidx.constraintlayout.widget.ConstraintLayout clToolsLayout,
      android.widget.ImageView ivMenu,
      android.widget.ImageView ivNextPdf,
      android.widget.ImageView ivPlayAudio,
      android.widget.ImageView ivSplitOrMerge,
      android.widget.FrameLayout loadingLayout,
      com.coorchice.library.SuperTextView stvBack,
      com.coorchice.library.SuperTextView stvMenu,
      com.coorchice.library.SuperTextView stvPlayAudio,
      com.coorchice.library.SuperTextView stvSplitOrMerge,
      android.widget.TextView tvPageCount,
      android.widget.TextView tvPdfName,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.clToolsLayout = clToolsLayout;
    this.ivMenu = ivMenu;
    this.ivNextPdf = ivNextPdf;
    this.ivPlayAudio = ivPlayAudio;
    this.ivSplitOrMerge = ivSplitOrMerge;
    this.loadingLayout = loadingLayout;
    this.stvBack = stvBack;
    this.stvMenu = stvMenu;
    this.stvPlayAudio = stvPlayAudio;
    this.stvSplitOrMerge = stvSplitOrMerge;
    this.tvPageCount = tvPageCount;
    this.tvPdfName = tvPdfName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLmPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLmPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLmPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params, and attachToRoot true also adds the view to it.
    return ViewDataBinding.<FragmentLmPdfPreviewBinding>inflateInternal(inflater, R.layout.fragment_lm_pdf_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLmPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the root itself.
    return ViewDataBinding.<FragmentLmPdfPreviewBinding>inflateInternal(inflater, R.layout.fragment_lm_pdf_preview, null, false, component);
  }

  public static FragmentLmPdfPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLmPdfPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view should be this layout's root for the
    // cast to succeed.
    return (FragmentLmPdfPreviewBinding)bind(component, view, R.layout.fragment_lm_pdf_preview);
  }
}
