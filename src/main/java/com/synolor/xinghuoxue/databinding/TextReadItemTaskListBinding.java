/*
 * Declares the binding type for text_read_item_task_list, exposing five views that a subclass
 * constructor sets once. TextReadItemTaskListBindingImpl and
 * TextReadItemTaskListBindingSw600dpImpl both extend it and fill the same fields from matching
 * slots. The inflate overloads add the default component and a null parent when omitted and reach
 * inflateInternal with this layout id; bind wraps a view already inflated from it.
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
 * Public type for text_read_item_task_list.
 */
public abstract class TextReadItemTaskListBinding extends ViewDataBinding {
  /**
   * Slot 1 in both subclasses. This is not the binding's root view, which is a ConstraintLayout in
   * slot 0 and is reached through getRoot.
   */
  @NonNull
  public final android.widget.LinearLayout llRoot;

  /**
   * Slot 5 in both subclasses.
   */
  @NonNull
  public final android.widget.ImageView mIvCompleteIcon;

  /**
   * Slot 2 in both subclasses.
   */
  @NonNull
  public final android.widget.TextView tvNum;

  /**
   * Slot 4 in both subclasses.
   */
  @NonNull
  public final android.widget.TextView tvSubTitle;

  /**
   * Mapped from R.id.tv_title into slot 3.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters are in alphabetical order of field name, so subclasses pass slots 1, 5, 2, 4 and 3.
   */
  protected TextReadItemTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llRoot,
      android.widget.ImageView mIvCompleteIcon,
      android.widget.TextView tvNum,
      android.widget.TextView tvSubTitle,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.mIvCompleteIcon = mIvCompleteIcon;
    this.tvNum = tvNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TextReadItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then takes the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextReadItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextReadItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<TextReadItemTaskListBinding>inflateInternal(inflater, R.layout.text_read_item_task_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextReadItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result with no parent and no parent layout parameters.
    return ViewDataBinding.<TextReadItemTaskListBinding>inflateInternal(inflater, R.layout.text_read_item_task_list, null, false, component);
  }

  public static TextReadItemTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextReadItemTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of text_read_item_task_list, or the cast of the returned binding
    // fails.
    return (TextReadItemTaskListBinding)bind(component, view, R.layout.text_read_item_task_list);
  }
}
