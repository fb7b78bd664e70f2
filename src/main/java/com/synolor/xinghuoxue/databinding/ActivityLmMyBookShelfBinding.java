/*
 * Typed view holder for the activity_lm_my_book_shelf layout. A subclass looks up its nine views
 * and passes them to the protected constructor, which stores each one in a final field. The static
 * inflate and bind overloads all go through ViewDataBinding with that one layout id and differ
 * only in parent, attach flag and component.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class ActivityLmMyBookShelfBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTabLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four guidelines are exposed only as layout anchors, and a Guideline draws nothing itself.
   */
  @NonNull
  public final Guideline lineBottomTabLine;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final Guideline lineTopLayoutBottom;

  @NonNull
  public final Guideline lineTopTabLine;

  @NonNull
  public final BoldTextView tvMyAvorite;

  @NonNull
  public final BoldTextView tvRecentRecord;

  /**
   * Views must be passed in field order, because each argument is stored without any check into
   * the field at the same position.
   */
  protected ActivityLmMyBookShelfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTabLayout, FrameLayout flContent, ImageView ivBack,
      Guideline lineBottomTabLine, Guideline lineStart, Guideline lineTopLayoutBottom,
      Guideline lineTopTabLine, BoldTextView tvMyAvorite, BoldTextView tvRecentRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTabLayout = clTabLayout;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.lineBottomTabLine = lineBottomTabLine;
    this.lineStart = lineStart;
    this.lineTopLayoutBottom = lineTopLayoutBottom;
    this.lineTopTabLine = lineTopTabLine;
    this.tvMyAvorite = tvMyAvorite;
    this.tvRecentRecord = tvRecentRecord;
  }

  @NonNull
  public static ActivityLmMyBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLmMyBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLmMyBookShelfBinding>inflateInternal(inflater, R.layout.activity_lm_my_book_shelf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLmMyBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLmMyBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root stays detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityLmMyBookShelfBinding>inflateInternal(inflater, R.layout.activity_lm_my_book_shelf, null, false, component);
  }

  public static ActivityLmMyBookShelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLmMyBookShelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of activity_lm_my_book_shelf, and the layout id tells the
    // mapper which binding class to build.
    return (ActivityLmMyBookShelfBinding)bind(component, view, R.layout.activity_lm_my_book_shelf);
  }
}
