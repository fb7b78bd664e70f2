/*
 * Holds typed, final references to the four views of the study-plan edit item: two image views, a
 * counter text view and the RelativeLayout root. The protected constructor sets them once. The
 * static inflate and bind methods are the way to get an instance. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that inflates or binds R.layout.item_edit_today_study_plan.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;

public abstract class ItemEditTodayStudyPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlanLeft;

  @NonNull
  public final ImageView ivPlanRight;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AbdTextView tvCount;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass below
   * passes 0.
   */
  protected ItemEditTodayStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlanLeft, ImageView ivPlanRight, RelativeLayout rlRoot, AbdTextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlanLeft = ivPlanLeft;
    this.ivPlanRight = ivPlanRight;
    this.rlRoot = rlRoot;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ItemEditTodayStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditTodayStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditTodayStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemEditTodayStudyPlanBinding>inflateInternal(inflater, R.layout.item_edit_today_study_plan, null, false, component);
  }

  @Deprecated
  public static ItemEditTodayStudyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one, and casts the
    // result to this type.
    return (ItemEditTodayStudyPlanBinding)bind(component, view, R.layout.item_edit_today_study_plan);
  }

  @Deprecated
  @NonNull
  public static ItemEditTodayStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. With attachToRoot false, root only supplies layout
    // parameters; with true, the new view is also added to root.
    return ViewDataBinding.<ItemEditTodayStudyPlanBinding>inflateInternal(inflater, R.layout.item_edit_today_study_plan, root, attachToRoot, component);
  }

  public static ItemEditTodayStudyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
