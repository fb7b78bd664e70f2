/*
 * Gives typed access to the views of the question type layout. These are a back image, two
 * ConstraintLayouts, mClQuestionSelect and mClQuestionJudge, with a checkbox ImageView for each,
 * and the mTvStartTest text. A subclass for each layout variant locates the views and passes them
 * to the protected constructor, which stores them after the base setup. The static inflate methods
 * inflate activity_wr_word_test_question_type and return its binding, and bind wraps a view
 * already inflated from it. Overloads without a component use the default one from
 * DataBindingUtil.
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
 * Public type for activity_wr_word_test_question_type.
 */
public abstract class ActivityWrWordTestQuestionTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivQuestionJudgeCheckbox;

  @NonNull
  public final android.widget.ImageView ivQuestionSelectCheckbox;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClQuestionJudge;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClQuestionSelect;

  @NonNull
  public final android.widget.TextView mTvStartTest;

  /**
   * The parameter order is ivBack, the judge checkbox, the select checkbox, the judge layout, the
   * select layout, then mTvStartTest; subclasses must pass views in this order, not in slot order.
   */
  protected ActivityWrWordTestQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivQuestionJudgeCheckbox,
      android.widget.ImageView ivQuestionSelectCheckbox,
      androidx.constraintlayout.widget.ConstraintLayout mClQuestionJudge,
      androidx.constraintlayout.widget.ConstraintLayout mClQuestionSelect,
      android.widget.TextView mTvStartTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQuestionJudgeCheckbox = ivQuestionJudgeCheckbox;
    this.ivQuestionSelectCheckbox = ivQuestionSelectCheckbox;
    this.mClQuestionJudge = mClQuestionJudge;
    this.mClQuestionSelect = mClQuestionSelect;
    this.mTvStartTest = mTvStartTest;
  }

  @NonNull
  public static ActivityWrWordTestQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrWordTestQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not applied and the view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordTestQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWrWordTestQuestionTypeBinding>inflateInternal(inflater, R.layout.activity_wr_word_test_question_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordTestQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWrWordTestQuestionTypeBinding>inflateInternal(inflater, R.layout.activity_wr_word_test_question_type, null, false, component);
  }

  public static ActivityWrWordTestQuestionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrWordTestQuestionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ActivityWrWordTestQuestionTypeBinding)bind(component, view, R.layout.activity_wr_word_test_question_type);
  }
}
