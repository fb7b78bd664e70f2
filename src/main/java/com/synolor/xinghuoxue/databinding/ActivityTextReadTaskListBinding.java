/*
 * Typed handle for the text-read task list screen, holding twenty-eight views. These include four
 * guidelines around the task list, two ConstraintLayout panels, a visibility Group, four
 * SVGAImageView animators (each paired with a background View and a RelativeLayout) and an
 * empty-state RelativeLayout. Concrete subclasses locate the views and pass them to the
 * constructor. The static inflate and bind factories produce the binding for
 * activity_text_read_task_list. Every field is final and annotated non-null, so unlike the result
 * screen, callers need no null checks on these views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class ActivityTextReadTaskListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Guideline lineRvBottom;

  @NonNull
  public final Guideline lineRvLeft;

  @NonNull
  public final Guideline lineRvRight;

  @NonNull
  public final Guideline lineRvTop;

  @NonNull
  public final ConstraintLayout mClComplete;

  @NonNull
  public final ConstraintLayout mClNoComplete;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group mGroupContent;

  @NonNull
  public final RecyclerView mRvTaskList;

  /**
   * SVGAImageView comes from the SVGA player library. The AB and plain animators each appear twice
   * (the second copy has the suffix 2), and each has a matching background View field and
   * RelativeLayout field.
   */
  @NonNull
  public final SVGAImageView mSVGAImageABView;

  @NonNull
  public final SVGAImageView mSVGAImageABView2;

  @NonNull
  public final View mSVGAImageABViewBg;

  @NonNull
  public final View mSVGAImageABViewBg2;

  @NonNull
  public final RelativeLayout mSVGAImageABViewLayout;

  @NonNull
  public final RelativeLayout mSVGAImageABViewLayout2;

  @NonNull
  public final SVGAImageView mSVGAImageView;

  @NonNull
  public final SVGAImageView mSVGAImageView2;

  @NonNull
  public final View mSVGAImageViewBg;

  @NonNull
  public final View mSVGAImageViewBg2;

  @NonNull
  public final RelativeLayout mSVGAImageViewLayout;

  @NonNull
  public final RelativeLayout mSVGAImageViewLayout2;

  @NonNull
  public final TextView textClassType;

  @NonNull
  public final BoldTextView textFinishNum;

  @NonNull
  public final BoldTextView textTitle;

  @NonNull
  public final TextView textView24;

  /**
   * Argument order must match the subclass call exactly. Only the Group and RecyclerView arguments
   * have a type that no other argument shares, so most swaps would compile and silently bind the
   * wrong view.
   */
  protected ActivityTextReadTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout emptyLayout, ImageView imageView36, ImageView imageView38,
      ImageView ivBack, Guideline lineRvBottom, Guideline lineRvLeft, Guideline lineRvRight,
      Guideline lineRvTop, ConstraintLayout mClComplete, ConstraintLayout mClNoComplete,
      Group mGroupContent, RecyclerView mRvTaskList, SVGAImageView mSVGAImageABView,
      SVGAImageView mSVGAImageABView2, View mSVGAImageABViewBg, View mSVGAImageABViewBg2,
      RelativeLayout mSVGAImageABViewLayout, RelativeLayout mSVGAImageABViewLayout2,
      SVGAImageView mSVGAImageView, SVGAImageView mSVGAImageView2, View mSVGAImageViewBg,
      View mSVGAImageViewBg2, RelativeLayout mSVGAImageViewLayout,
      RelativeLayout mSVGAImageViewLayout2, TextView textClassType, BoldTextView textFinishNum,
      BoldTextView textTitle, TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.imageView36 = imageView36;
    this.imageView38 = imageView38;
    this.ivBack = ivBack;
    this.lineRvBottom = lineRvBottom;
    this.lineRvLeft = lineRvLeft;
    this.lineRvRight = lineRvRight;
    this.lineRvTop = lineRvTop;
    this.mClComplete = mClComplete;
    this.mClNoComplete = mClNoComplete;
    this.mGroupContent = mGroupContent;
    this.mRvTaskList = mRvTaskList;
    this.mSVGAImageABView = mSVGAImageABView;
    this.mSVGAImageABView2 = mSVGAImageABView2;
    this.mSVGAImageABViewBg = mSVGAImageABViewBg;
    this.mSVGAImageABViewBg2 = mSVGAImageABViewBg2;
    this.mSVGAImageABViewLayout = mSVGAImageABViewLayout;
    this.mSVGAImageABViewLayout2 = mSVGAImageABViewLayout2;
    this.mSVGAImageView = mSVGAImageView;
    this.mSVGAImageView2 = mSVGAImageView2;
    this.mSVGAImageViewBg = mSVGAImageViewBg;
    this.mSVGAImageViewBg2 = mSVGAImageViewBg2;
    this.mSVGAImageViewLayout = mSVGAImageViewLayout;
    this.mSVGAImageViewLayout2 = mSVGAImageViewLayout2;
    this.textClassType = textClassType;
    this.textFinishNum = textFinishNum;
    this.textTitle = textTitle;
    this.textView24 = textView24;
  }

  @NonNull
  public static ActivityTextReadTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters for the inflated root even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextReadTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's container layout attributes are not resolved until it is
    // added somewhere.
    return ViewDataBinding.<ActivityTextReadTaskListBinding>inflateInternal(inflater, R.layout.activity_text_read_task_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the parentless variant, both passing the same layout
    // id.
    return ViewDataBinding.<ActivityTextReadTaskListBinding>inflateInternal(inflater, R.layout.activity_text_read_task_list, root, attachToRoot, component);
  }

  public static ActivityTextReadTaskListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout and reuses any binding stored on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextReadTaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_text_read_task_list.
    return (ActivityTextReadTaskListBinding)bind(component, view, R.layout.activity_text_read_task_list);
  }
}
