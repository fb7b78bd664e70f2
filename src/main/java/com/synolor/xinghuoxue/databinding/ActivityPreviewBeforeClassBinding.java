/*
 * Holds the view references for the pre-class preview screen and the static entry points that
 * produce them from the activity_preview_before_class layout. Two concrete subclasses fill these
 * fields: one for the default layout and one for its sw600dp variant. Both hand the same field set
 * to the protected constructor, so code that uses this type works with either. Inflate overloads
 * go to inflateInternal and bind overloads go to the base bind, both with the same layout id and
 * falling back to the default binding component.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.common.widget.PreviewActivityNotificationView;

public abstract class ActivityPreviewBeforeClassBinding extends ViewDataBinding {
  /**
   * This field and the other Guideline fields are ConstraintLayout guidelines, invisible anchors
   * that other views are positioned against.
   */
  @NonNull
  public final Guideline backLeftLine;

  @NonNull
  public final Guideline bottomRecycleLine;

  @NonNull
  public final RelativeLayout emptyMaterialLayout;

  @NonNull
  public final RecyclerView excerptRecycleView;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final PreviewActivityNotificationView mPreviewActivityNotificationView;

  @NonNull
  public final RecyclerView materialRecycleView;

  @NonNull
  public final ImageView recycleViewBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline spineBottomLine;

  @NonNull
  public final Guideline spineLeftLine;

  @NonNull
  public final Guideline spineRightLine;

  @NonNull
  public final Guideline spineTopLine;

  @NonNull
  public final TextView textClassType;

  @NonNull
  public final BoldTextView textTitle;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final Guideline viewpagerBottomLine;

  @NonNull
  public final Guideline viewpagerLeftLine;

  @NonNull
  public final Guideline viewpagerRightLine;

  @NonNull
  public final Guideline viewpagerTopLine;

  /**
   * Every view argument is stored unchanged. Both subclasses pass 0 for _localFieldCount, since
   * neither observes any field.
   */
  protected ActivityPreviewBeforeClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline backLeftLine, Guideline bottomRecycleLine,
      RelativeLayout emptyMaterialLayout, RecyclerView excerptRecycleView, ImageView imageView38,
      ImageView ivBack, ImageView ivBg, PreviewActivityNotificationView mPreviewActivityNotificationView,
      RecyclerView materialRecycleView, ImageView recycleViewBg, RecyclerView recyclerView,
      Guideline spineBottomLine, Guideline spineLeftLine, Guideline spineRightLine,
      Guideline spineTopLine, TextView textClassType, BoldTextView textTitle, TextView textView24,
      Guideline viewpagerBottomLine, Guideline viewpagerLeftLine, Guideline viewpagerRightLine,
      Guideline viewpagerTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLeftLine = backLeftLine;
    this.bottomRecycleLine = bottomRecycleLine;
    this.emptyMaterialLayout = emptyMaterialLayout;
    this.excerptRecycleView = excerptRecycleView;
    this.imageView38 = imageView38;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.mPreviewActivityNotificationView = mPreviewActivityNotificationView;
    this.materialRecycleView = materialRecycleView;
    this.recycleViewBg = recycleViewBg;
    this.recyclerView = recyclerView;
    this.spineBottomLine = spineBottomLine;
    this.spineLeftLine = spineLeftLine;
    this.spineRightLine = spineRightLine;
    this.spineTopLine = spineTopLine;
    this.textClassType = textClassType;
    this.textTitle = textTitle;
    this.textView24 = textView24;
    this.viewpagerBottomLine = viewpagerBottomLine;
    this.viewpagerLeftLine = viewpagerLeftLine;
    this.viewpagerRightLine = viewpagerRightLine;
    this.viewpagerTopLine = viewpagerTopLine;
  }

  @NonNull
  public static ActivityPreviewBeforeClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null root, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewBeforeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBeforeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The platform resolves this layout id to the default or sw600dp resource for the current
    // screen width.
    return ViewDataBinding.<ActivityPreviewBeforeClassBinding>inflateInternal(inflater, R.layout.activity_preview_before_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBeforeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the returned root view has no parent.
    return ViewDataBinding.<ActivityPreviewBeforeClassBinding>inflateInternal(inflater, R.layout.activity_preview_before_class, null, false, component);
  }

  public static ActivityPreviewBeforeClassBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBeforeClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and narrows the result to this type.
    return (ActivityPreviewBeforeClassBinding)bind(component, view, R.layout.activity_preview_before_class);
  }
}
