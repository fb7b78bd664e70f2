/*
 * Gives the activity_score_query layout a typed handle over six views, a TextView, two EditTexts
 * and three ImageViews, and routes every inflate and bind overload to the data binding library
 * with this layout's id. The short overloads supply DataBindingUtil's default component and defer
 * to the deprecated ones. A subclass fills the fields through the protected constructor.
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
 * Public type for activity_score_query.
 */
public abstract class ActivityScoreQueryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnQuery;

  @NonNull
  public final android.widget.EditText editName;

  @NonNull
  public final android.widget.EditText editPhone;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClearName;

  @NonNull
  public final android.widget.ImageView ivClearPhone;

  /**
   * Parameters are in alphabetical field order, which is the order a subclass must pass views in;
   * ActivityScoreQueryBindingImpl and its sw600dp counterpart both pass slots 6, 2, 4, 1, 3 and 5.
   */
  protected ActivityScoreQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnQuery,
      android.widget.EditText editName,
      android.widget.EditText editPhone,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClearName,
      android.widget.ImageView ivClearPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuery = btnQuery;
    this.editName = editName;
    this.editPhone = editPhone;
    this.ivBack = ivBack;
    this.ivClearName = ivClearName;
    this.ivClearPhone = ivClearPhone;
  }

  @NonNull
  public static ActivityScoreQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the nullable component parameter of the overload
    // below accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScoreQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreQueryBinding>inflateInternal(inflater, R.layout.activity_score_query, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScoreQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreQueryBinding>inflateInternal(inflater, R.layout.activity_score_query, null, false, component);
  }

  public static ActivityScoreQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this shared base type.
    return (ActivityScoreQueryBinding)bind(component, view, R.layout.activity_score_query);
  }
}
