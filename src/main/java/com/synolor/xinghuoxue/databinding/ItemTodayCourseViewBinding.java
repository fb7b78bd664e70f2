/*
 * Declares the typed holder for R.layout.item_today_course_view, with one public final field for
 * each view that has an id, all set once through the protected constructor. Static factories
 * either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component argument fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads, so every path ends in the inherited bind or in ViewDataBinding.inflateInternal with
 * this one layout id. A concrete subclass finds the views and hands them to the constructor in its
 * fixed parameter order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract with a protected constructor, so instances come from a subclass and callers reach them
 * through bind or inflate below.
 */
public abstract class ItemTodayCourseViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAddress;

  /**
   * Typed GifImageView, so it can show an animated GIF drawable where the other image fields are
   * plain ImageView.
   */
  @NonNull
  public final GifImageView ivEnterClassroom;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final ImageView ivTaskPreviewTag;

  @NonNull
  public final ImageView ivTaskTextFollowTag;

  @NonNull
  public final ImageView ivTaskWordExpericeTag;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final LinearLayout llTeacherAvatar;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RelativeLayout rlTextFollow;

  @NonNull
  public final RelativeLayout rlWordExperice;

  @NonNull
  public final SuperTextView stvDot;

  @NonNull
  public final SuperTextView stvLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final SuperTextView tvCourseType;

  @NonNull
  public final SuperTextView tvEnterClassroom;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeacher;

  /**
   * _localFieldCount sizes the base class's table of watched observable fields. Many parameters
   * share a type, so swapping two arguments still compiles but puts the wrong view in a field, and
   * the order must match the subclass call exactly.
   */
  protected ItemTodayCourseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivAddress, GifImageView ivEnterClassroom,
      ImageView ivLiveTag, ImageView ivTaskPreviewTag, ImageView ivTaskTextFollowTag,
      ImageView ivTaskWordExpericeTag, ImageView ivTeacher, LinearLayout llTeacherAvatar,
      RelativeLayout rlAddress, RelativeLayout rlPreview, RelativeLayout rlTextFollow,
      RelativeLayout rlWordExperice, SuperTextView stvDot, SuperTextView stvLine,
      TextView tvAddress, TextView tvCourseName, TextView tvCourseNum, TextView tvCourseTime,
      SuperTextView tvCourseType, SuperTextView tvEnterClassroom, TextView tvStatus,
      TextView tvTeacher) {
    // The base constructor runs before any field is assigned and records the component and root
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivAddress = ivAddress;
    this.ivEnterClassroom = ivEnterClassroom;
    this.ivLiveTag = ivLiveTag;
    this.ivTaskPreviewTag = ivTaskPreviewTag;
    this.ivTaskTextFollowTag = ivTaskTextFollowTag;
    this.ivTaskWordExpericeTag = ivTaskWordExpericeTag;
    this.ivTeacher = ivTeacher;
    this.llTeacherAvatar = llTeacherAvatar;
    this.rlAddress = rlAddress;
    this.rlPreview = rlPreview;
    this.rlTextFollow = rlTextFollow;
    this.rlWordExperice = rlWordExperice;
    this.stvDot = stvDot;
    this.stvLine = stvLine;
    this.tvAddress = tvAddress;
    this.tvCourseName = tvCourseName;
    this.tvCourseNum = tvCourseNum;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseType = tvCourseType;
    this.tvEnterClassroom = tvEnterClassroom;
    this.tvStatus = tvStatus;
    this.tvTeacher = tvTeacher;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemTodayCourseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTodayCourseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind checks the view against this layout id, and the cast narrows its general
    // ViewDataBinding result.
    return (ItemTodayCourseViewBinding)bind(component, view, R.layout.item_today_course_view);
  }

  @NonNull
  public static ItemTodayCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTodayCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the item's root view, and attachToRoot true also
    // adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTodayCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout attributes are not turned into parent layout params,
    // and nothing is attached.
    return inflate(inflater, null, false, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemTodayCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it in one call.
    return ViewDataBinding.<ItemTodayCourseViewBinding>inflateInternal(inflater, R.layout.item_today_course_view, root, attachToRoot, component);
  }
}
