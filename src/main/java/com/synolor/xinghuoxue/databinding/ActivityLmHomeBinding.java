/*
 * Holds final references to the 22 id'd views of activity_lm_home, among them five Guidelines, two
 * RecyclerViews, a SpeechTabView and an SVGAImageView, and offers inflate and bind factories for
 * that layout. The public overloads fill in DataBindingUtil's default component and hand off to
 * deprecated overloads that pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ActivityLmHomeBindingImpl and ActivityLmHomeBindingSw600dpImpl both extend
 * this class and supply the views from their own slot arrays, so code written against these fields
 * works with either one.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.SpeechTabView;

public abstract class ActivityLmHomeBinding extends ViewDataBinding {
  /**
   * Like every view field here, this one is marked NonNull and is assigned only in the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout clBookshelfTitleContainer;

  @NonNull
  public final ConstraintLayout clRightLayout;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScrollMoreHint;

  @NonNull
  public final ImageView ivSwitchSubject;

  @NonNull
  public final ImageView ivTopCenter;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final Guideline lineSubjectBottom;

  @NonNull
  public final Guideline lineSubjectBottom2;

  @NonNull
  public final LinearLayout llSubjectContainer;

  @NonNull
  public final SpeechTabView mLevelTabView;

  @NonNull
  public final RecyclerView mRvLeftKind;

  @NonNull
  public final RecyclerView mRvRightMaterial;

  @NonNull
  public final SVGAImageView mSVGAImageView;

  @NonNull
  public final BoldTextView tvBookshelfTitle;

  @NonNull
  public final BoldTextView tvSearch;

  @NonNull
  public final BoldTextView tvSubject;

  /**
   * Parameters arrive in alphabetical field order, not layout order. A subclass must pass each
   * view in its position, for example slot 13 (cl_bookshelf_title_container) first and slot 11
   * (tv_subject) last. Swapping two views of the same type, such as two Guidelines, would compile
   * and quietly assign each to the other's field.
   */
  protected ActivityLmHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBookshelfTitleContainer, ConstraintLayout clRightLayout,
      ConstraintLayout clSearchContainer, ImageView ivBack, ImageView ivScrollMoreHint,
      ImageView ivSwitchSubject, ImageView ivTopCenter, ImageView ivTopLeft, ImageView ivTopRight,
      Guideline lineBottom, Guideline lineEnd, Guideline lineStart, Guideline lineSubjectBottom,
      Guideline lineSubjectBottom2, LinearLayout llSubjectContainer, SpeechTabView mLevelTabView,
      RecyclerView mRvLeftKind, RecyclerView mRvRightMaterial, SVGAImageView mSVGAImageView,
      BoldTextView tvBookshelfTitle, BoldTextView tvSearch, BoldTextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookshelfTitleContainer = clBookshelfTitleContainer;
    this.clRightLayout = clRightLayout;
    this.clSearchContainer = clSearchContainer;
    this.ivBack = ivBack;
    this.ivScrollMoreHint = ivScrollMoreHint;
    this.ivSwitchSubject = ivSwitchSubject;
    this.ivTopCenter = ivTopCenter;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.lineSubjectBottom = lineSubjectBottom;
    this.lineSubjectBottom2 = lineSubjectBottom2;
    this.llSubjectContainer = llSubjectContainer;
    this.mLevelTabView = mLevelTabView;
    this.mRvLeftKind = mRvLeftKind;
    this.mRvRightMaterial = mRvRightMaterial;
    this.mSVGAImageView = mSVGAImageView;
    this.tvBookshelfTitle = tvBookshelfTitle;
    this.tvSearch = tvSearch;
    this.tvSubject = tvSubject;
  }

  /**
   * Uses the default component; root and attachToRoot behave as they do in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityLmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityLmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLmHomeBinding>inflateInternal(inflater, R.layout.activity_lm_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLmHomeBinding>inflateInternal(inflater, R.layout.activity_lm_home, null, false, component);
  }

  /**
   * Binds a view that is already inflated; that view must be the root of activity_lm_home.
   */
  public static ActivityLmHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLmHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under the activity_lm_home layout id and casts it to this
    // type.
    return (ActivityLmHomeBinding)bind(component, view, R.layout.activity_lm_home);
  }
}
