/*
 * Declares the four views with ids in preview_hd_item_top_list as final fields, set once by a
 * subclass constructor and never replaced. The static inflate overloads pass this layout resource
 * to inflateInternal, either under a given parent or with none. The bind overloads attach a
 * binding to a view that is already inflated. Overloads without a component argument forward
 * DataBindingUtil's default component.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of preview_hd_item_top_list with an id, one public field each, fixed when the binding is made.
 */
public abstract class PreviewHdItemTopListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final LinearLayout mClTab;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvStatus;

  /**
   * Subclass constructors pass the views already looked up and cast, in the order mClRoot, mClTab,
   * mTvName, mTvStatus. The local field count goes to ViewDataBinding unchanged.
   */
  protected PreviewHdItemTopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mClRoot, LinearLayout mClTab, TextView mTvName, TextView mTvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClRoot = mClRoot;
    this.mClTab = mClTab;
    this.mTvName = mTvName;
    this.mTvStatus = mTvStatus;
  }

  @NonNull
  public static PreviewHdItemTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves the inflating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewHdItemTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewHdItemTopListBinding>inflateInternal(inflater, R.layout.preview_hd_item_top_list, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewHdItemTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewHdItemTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root, so a caller that later adds it to a
    // container must supply its layout parameters.
    return ViewDataBinding.<PreviewHdItemTopListBinding>inflateInternal(inflater, R.layout.preview_hd_item_top_list, null, false, component);
  }

  public static PreviewHdItemTopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewHdItemTopListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup keys on preview_hd_item_top_list, so the view passed in should come from that
    // layout.
    return (PreviewHdItemTopListBinding)bind(component, view, R.layout.preview_hd_item_top_list);
  }
}
