/*
 * Exposes the views of activity_lm_pdf_list as final fields, one of which is itself a binding, and
 * provides static factories that inflate or bind that layout. The protected constructor receives
 * the views from a concrete subclass and stores each one unchanged. The shorter factory overloads
 * add the default component and forward to the ones that call inflateInternal or the library bind
 * with R.layout.activity_lm_pdf_list.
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
 * Public type for activity_lm_pdf_list.
 */
public abstract class ActivityLmPdfListBinding extends ViewDataBinding {
  /**
   * Holds a binding object, not a view, so the collect layout's own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding collectLayout;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivScrollMoreHint;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.EmptyView mEmptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRvSeriesList;

  /**
   * Stores each argument unchanged after the base class is set up; no null checks are made.
   */
  protected ActivityLmPdfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding collectLayout,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivScrollMoreHint,
      com.synolor.xinghuoxue.control.english.widget.EmptyView mEmptyView,
      androidx.recyclerview.widget.RecyclerView mRvSeriesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectLayout = collectLayout;
    this.ivBack = ivBack;
    this.ivScrollMoreHint = ivScrollMoreHint;
    this.mEmptyView = mEmptyView;
    this.mRvSeriesList = mRvSeriesList;
  }

  @NonNull
  public static ActivityLmPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null, and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLmPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLmPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLmPdfListBinding>inflateInternal(inflater, R.layout.activity_lm_pdf_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLmPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller decides where the returned root goes.
    return ViewDataBinding.<ActivityLmPdfListBinding>inflateInternal(inflater, R.layout.activity_lm_pdf_list, null, false, component);
  }

  public static ActivityLmPdfListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLmPdfListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id from the view, and the cast narrows the
    // result to this type.
    return (ActivityLmPdfListBinding)bind(component, view, R.layout.activity_lm_pdf_list);
  }
}
