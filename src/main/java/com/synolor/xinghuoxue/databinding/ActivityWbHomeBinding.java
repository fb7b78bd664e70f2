/*
 * Declares the public view fields for the activity_wb_home layout, plus the static inflate and
 * bind helpers that return them. Every inflate path ends in inflateInternal with
 * R.layout.activity_wb_home, and bind checks an existing view against that same layout. A concrete
 * subclass supplies the field values from the mapped views.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn;

public abstract class ActivityWbHomeBinding extends ViewDataBinding {
  @NonNull
  public final WordBankBottomBtn bottomBtn;

  @NonNull
  public final ConstraintLayout mClTopLayout;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvBottomBg;

  @NonNull
  public final ImageView mIvCenterBg;

  @NonNull
  public final ImageView mIvTopBg;

  /**
   * Nullable because one layout variant has no such view and passes null here; callers must check
   * it.
   */
  @Nullable
  public final ImageView mIvTopBg2;

  @NonNull
  public final RecyclerView mRvPrimaryTag;

  @NonNull
  public final RecyclerView mRvSecondaryTag;

  @NonNull
  public final RecyclerView mRvWordBank;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. Each view argument
   * is stored once in a final field.
   */
  protected ActivityWbHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordBankBottomBtn bottomBtn, ConstraintLayout mClTopLayout, ImageView mIvBack,
      ImageView mIvBottomBg, ImageView mIvCenterBg, ImageView mIvTopBg, ImageView mIvTopBg2,
      RecyclerView mRvPrimaryTag, RecyclerView mRvSecondaryTag, RecyclerView mRvWordBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.mClTopLayout = mClTopLayout;
    this.mIvBack = mIvBack;
    this.mIvBottomBg = mIvBottomBg;
    this.mIvCenterBg = mIvCenterBg;
    this.mIvTopBg = mIvTopBg;
    this.mIvTopBg2 = mIvTopBg2;
    this.mRvPrimaryTag = mRvPrimaryTag;
    this.mRvSecondaryTag = mRvSecondaryTag;
    this.mRvWordBank = mRvWordBank;
  }

  @NonNull
  public static ActivityWbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, then delegate to the
    // deprecated forms that do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWbHomeBinding>inflateInternal(inflater, R.layout.activity_wb_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it somewhere.
    return ViewDataBinding.<ActivityWbHomeBinding>inflateInternal(inflater, R.layout.activity_wb_home, null, false, component);
  }

  public static ActivityWbHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWbHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_wb_home.
    return (ActivityWbHomeBinding)bind(component, view, R.layout.activity_wb_home);
  }
}
