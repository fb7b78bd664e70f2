/*
 * Declares the view fields and static factories for wr_view_play_my_record. The concrete
 * subclasses in this package fill these fields from mapped slots. Every inflate or bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.wr_view_play_my_record. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(), and the ones that
 * take a component are deprecated.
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
 * Public type for wr_view_play_my_record.
 */
public abstract class WrViewPlayMyRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPlayRecordDefault;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClPlayRecord;

  /**
   * Both subclasses pass 0 as _localFieldCount, and they pass the views in field-name order, not
   * slot order.
   */
  protected WrViewPlayMyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPlayRecordDefault,
      androidx.constraintlayout.widget.ConstraintLayout mClPlayRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayRecordDefault = ivPlayRecordDefault;
    this.mClPlayRecord = mClPlayRecord;
  }

  @NonNull
  public static WrViewPlayMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root, and the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrViewPlayMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrViewPlayMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrViewPlayMyRecordBinding>inflateInternal(inflater, R.layout.wr_view_play_my_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrViewPlayMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater builds no layout parameters for the root, so the caller must
    // supply them when adding it to a container.
    return ViewDataBinding.<WrViewPlayMyRecordBinding>inflateInternal(inflater, R.layout.wr_view_play_my_record, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout and uses the default component.
   */
  public static WrViewPlayMyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrViewPlayMyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (WrViewPlayMyRecordBinding)bind(component, view, R.layout.wr_view_play_my_record);
  }
}
