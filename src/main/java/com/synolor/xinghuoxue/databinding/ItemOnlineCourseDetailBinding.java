/*
 * Holds the six id-bearing views of item_online_course_detail in final public fields set once by
 * the constructor: three text views, a SuperTextView, a RecyclerView and a plain View. inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, while bind overloads attach
 * to a view already inflated. Both name R.layout.item_online_course_detail and use
 * DataBindingUtil.getDefaultComponent() unless a component is passed. Content is left to the
 * callers that read these fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

/**
 * Views of item_online_course_detail with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemOnlineCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView stvOpenStatus;

  @NonNull
  public final TextView tvCourseClass;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * Typed as View, so only View members such as visibility are reachable without a cast.
   */
  @NonNull
  public final View viewLastSpace;

  /**
   * Parameters follow the alphabetical field order, not layout order; subclasses must pass each
   * mapped view in the matching position.
   */
  protected ItemOnlineCourseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstTitle, RecyclerView recyclerView,
      SuperTextView stvOpenStatus, TextView tvCourseClass, TextView tvCourseTime, View viewLastSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTitle = firstTitle;
    this.recyclerView = recyclerView;
    this.stvOpenStatus = stvOpenStatus;
    this.tvCourseClass = tvCourseClass;
    this.tvCourseTime = tvCourseTime;
    this.viewLastSpace = viewLastSpace;
  }

  @NonNull
  public static ItemOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root for layout params.
    return ViewDataBinding.<ItemOnlineCourseDetailBinding>inflateInternal(inflater, R.layout.item_online_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineCourseDetailBinding>inflateInternal(inflater, R.layout.item_online_course_detail, null, false, component);
  }

  public static ItemOnlineCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result to this type.
    return (ItemOnlineCourseDetailBinding)bind(component, view, R.layout.item_online_course_detail);
  }
}
