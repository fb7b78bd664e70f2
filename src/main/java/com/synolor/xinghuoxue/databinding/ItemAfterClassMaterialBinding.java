/*
 * Declares typed references to the 21 id-bearing views of item_after_class_material and the static
 * ways to get a binding for that layout. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads look up a binding for a view that
 * already exists. The overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones. A concrete subclass
 * supplies the views through the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.MaterialItemView;

/**
 * Views of item_after_class_material with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemAfterClassMaterialBinding extends ViewDataBinding {
  /**
   * Five of the fields are MaterialItemView, seven LinearLayout, five TextView, three ImageView
   * and one RelativeLayout.
   */
  @NonNull
  public final MaterialItemView courseMaterialItemView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCourseType;

  @NonNull
  public final ImageView ivTiaokeTag;

  @NonNull
  public final LinearLayout llAfterClassItem;

  @NonNull
  public final LinearLayout llChildView;

  @NonNull
  public final LinearLayout llCourseMaterialChildView;

  @NonNull
  public final LinearLayout llExtraItem;

  @NonNull
  public final LinearLayout llHearItem;

  @NonNull
  public final LinearLayout llNodeItem;

  @NonNull
  public final LinearLayout llReplayItem;

  @NonNull
  public final MaterialItemView previewItemView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final MaterialItemView studyReportItemView;

  @NonNull
  public final MaterialItemView textFollowItemView;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvMaterialNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvTurnClassName;

  @NonNull
  public final MaterialItemView wordExerciseItemView;

  /**
   * Parameters run alphabetically by field name, not in layout order. Many share a type, so a
   * swapped argument compiles but binds the wrong view.
   */
  protected ItemAfterClassMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialItemView courseMaterialItemView, ImageView ivArrow,
      ImageView ivCourseType, ImageView ivTiaokeTag, LinearLayout llAfterClassItem,
      LinearLayout llChildView, LinearLayout llCourseMaterialChildView, LinearLayout llExtraItem,
      LinearLayout llHearItem, LinearLayout llNodeItem, LinearLayout llReplayItem,
      MaterialItemView previewItemView, RelativeLayout rlContent,
      MaterialItemView studyReportItemView, MaterialItemView textFollowItemView,
      TextView tvCourseTime, TextView tvMaterialNum, TextView tvNum, TextView tvTaskNum,
      TextView tvTurnClassName, MaterialItemView wordExerciseItemView) {
    // _localFieldCount sets how many observable slots the base tracks; the shown implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseMaterialItemView = courseMaterialItemView;
    this.ivArrow = ivArrow;
    this.ivCourseType = ivCourseType;
    this.ivTiaokeTag = ivTiaokeTag;
    this.llAfterClassItem = llAfterClassItem;
    this.llChildView = llChildView;
    this.llCourseMaterialChildView = llCourseMaterialChildView;
    this.llExtraItem = llExtraItem;
    this.llHearItem = llHearItem;
    this.llNodeItem = llNodeItem;
    this.llReplayItem = llReplayItem;
    this.previewItemView = previewItemView;
    this.rlContent = rlContent;
    this.studyReportItemView = studyReportItemView;
    this.textFollowItemView = textFollowItemView;
    this.tvCourseTime = tvCourseTime;
    this.tvMaterialNum = tvMaterialNum;
    this.tvNum = tvNum;
    this.tvTaskNum = tvTaskNum;
    this.tvTurnClassName = tvTurnClassName;
    this.wordExerciseItemView = wordExerciseItemView;
  }

  @NonNull
  public static ItemAfterClassMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, or null if none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterClassMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_after_class_material into root, attaching it only when attachToRoot
    // is true, and returns the binding created for the new tree.
    return ViewDataBinding.<ItemAfterClassMaterialBinding>inflateInternal(inflater, R.layout.item_after_class_material, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAfterClassMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is not attached and no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterClassMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to add the returned root view to a
    // parent.
    return ViewDataBinding.<ItemAfterClassMaterialBinding>inflateInternal(inflater, R.layout.item_after_class_material, null, false, component);
  }

  public static ItemAfterClassMaterialBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example a recycled list item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAfterClassMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's static bind(Object, View, int), not to
    // this class's overloads. The cast assumes the view came from item_after_class_material.
    return (ItemAfterClassMaterialBinding)bind(component, view, R.layout.item_after_class_material);
  }
}
