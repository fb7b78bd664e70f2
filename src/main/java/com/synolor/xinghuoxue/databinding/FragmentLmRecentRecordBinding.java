/*
 * Exposes six id'd views of fragment_lm_recent_record as public final fields: an ImageView, three
 * ConstraintLayout Guidelines, an EmptyView from this app's widget package and a RecyclerView.
 * Subclasses pass the mapped views to the protected constructor in the same alphabetical order as
 * the fields. The static inflate and bind overloads go through inflateInternal or bind with the
 * layout id, which decides the subclass that is built.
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
 * Public type for fragment_lm_recent_record.
 */
public abstract class FragmentLmRecentRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivScrollMoreHint;

  /**
   * Guidelines are constraint anchors that draw nothing, so these fields serve only to read or
   * move their positions.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline lineBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline lineRecordListEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline lineRecordListStart;

  /**
   * The only field whose type comes from this app's own widget package.
   */
  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.EmptyView mEmptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecentRecord;

  /**
   * Parameter order matches the field order, and subclasses must pass views in this order
   * regardless of their slot numbers.
   */
  protected FragmentLmRecentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivScrollMoreHint,
      androidx.constraintlayout.widget.Guideline lineBottom,
      androidx.constraintlayout.widget.Guideline lineRecordListEnd,
      androidx.constraintlayout.widget.Guideline lineRecordListStart,
      com.synolor.xinghuoxue.control.english.widget.EmptyView mEmptyView,
      androidx.recyclerview.widget.RecyclerView rvRecentRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScrollMoreHint = ivScrollMoreHint;
    this.lineBottom = lineBottom;
    this.lineRecordListEnd = lineRecordListEnd;
    this.lineRecordListStart = lineRecordListStart;
    this.mEmptyView = mEmptyView;
    this.rvRecentRecord = rvRecentRecord;
  }

  @NonNull
  public static FragmentLmRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLmRecentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLmRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params, and attachToRoot true also adds the view to it.
    return ViewDataBinding.<FragmentLmRecentRecordBinding>inflateInternal(inflater, R.layout.fragment_lm_recent_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLmRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view where needed.
    return ViewDataBinding.<FragmentLmRecentRecordBinding>inflateInternal(inflater, R.layout.fragment_lm_recent_record, null, false, component);
  }

  public static FragmentLmRecentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLmRecentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view should be this layout's root for the cast
    // to succeed.
    return (FragmentLmRecentRecordBinding)bind(component, view, R.layout.fragment_lm_recent_record);
  }
}
