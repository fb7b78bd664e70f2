/*
 * Holds typed references to the views of the activity_en_study_report layout and offers static
 * factories to inflate that layout or wrap one that is already inflated. Each factory ends in
 * ViewDataBinding, which builds the concrete subclass for the layout id. The subclass then calls
 * the protected constructor with every view in a fixed positional order, and the constructor
 * copies each into a final field of the same name. The fields cover guidelines, several
 * ConstraintLayout sections, image and text views, two back and share containers, a status bar
 * placeholder view and two RingProgressView widgets. Callers read and fill these fields directly.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView;

public abstract class ActivityEnStudyReportBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline draws nothing; other views constrain against its position, so
   * moving it shifts every view anchored to it.
   */
  @NonNull
  public final Guideline lineTitleLeft;

  /**
   * A second Guideline, used the same way as lineTitleLeft as an anchor for constraints.
   */
  @NonNull
  public final Guideline lineTitleTop;

  @NonNull
  public final ConstraintLayout mClTextReadLayout;

  @NonNull
  public final ConstraintLayout mClTop;

  @NonNull
  public final ConstraintLayout mClWordReadLayout;

  @NonNull
  public final ConstraintLayout mCluserInfo;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final ImageView mIvCompleteNum;

  @NonNull
  public final ImageView mIvCompleteNumTest;

  @NonNull
  public final ImageView mIvCorrect;

  @NonNull
  public final ImageView mIvCorrectTest;

  @NonNull
  public final ImageView mIvError;

  @NonNull
  public final ImageView mIvErrorTest;

  @NonNull
  public final ImageView mIvTitle;

  @NonNull
  public final ImageView mIvTitleTextRead;

  @NonNull
  public final ImageView mIvTopBg;

  @NonNull
  public final LinearLayout mLlBack;

  @NonNull
  public final LinearLayout mLlShare;

  /**
   * Typed only as View, so a caller can do no more with it than the View API allows, such as
   * sizing or hiding it.
   */
  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final TextView mTvClassName;

  @NonNull
  public final TextView mTvCompleteWordStudyCount;

  @NonNull
  public final TextView mTvCompleteWordTestCount;

  @NonNull
  public final TextView mTvCorrectWordStudyCount;

  @NonNull
  public final TextView mTvCorrectWordTestCount;

  @NonNull
  public final TextView mTvCourseNum;

  @NonNull
  public final TextView mTvErrorWordStudyCount;

  @NonNull
  public final TextView mTvErrorWordTestCount;

  @NonNull
  public final TextView mTvReportTitle;

  @NonNull
  public final TextView mTvTextReadContentCount;

  @NonNull
  public final TextView mTvTextReadContentCountUnit;

  @NonNull
  public final TextView mTvTextReadContentTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTitleTextRead;

  @NonNull
  public final TextView mTvUserName;

  @NonNull
  public final TextView mTvWordReadCount;

  @NonNull
  public final TextView mTvWordReadTitle;

  @NonNull
  public final TextView mTvWordReadUnit;

  @NonNull
  public final TextView mTvWordStudyTitle;

  @NonNull
  public final TextView mTvWordTestTitle;

  /**
   * mViewReview and mViewTest are both ConstraintLayouts, so a caller can set visibility or layout
   * on either as a whole container.
   */
  @NonNull
  public final ConstraintLayout mViewReview;

  @NonNull
  public final ConstraintLayout mViewTest;

  /**
   * A RingProgressView from the app's own widgets, exposed here with its concrete type so callers
   * can use its own methods without a cast.
   */
  @NonNull
  public final RingProgressView mWordStudyProgressView;

  /**
   * The second RingProgressView has the same type as mWordStudyProgressView, so mixing up the two
   * in the constructor would compile without error.
   */
  @NonNull
  public final RingProgressView mWordTestProgressView;

  /**
   * Parameter order is the contract with the subclass. Many neighbours share a type, such as the
   * many TextViews, the ImageViews and the five ConstraintLayouts. A subclass that passes two of
   * them in swapped order still compiles, but the fields then point at the wrong views.
   */
  protected ActivityEnStudyReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline lineTitleLeft, Guideline lineTitleTop,
      ConstraintLayout mClTextReadLayout, ConstraintLayout mClTop,
      ConstraintLayout mClWordReadLayout, ConstraintLayout mCluserInfo, ImageView mIvAvatar,
      ImageView mIvCompleteNum, ImageView mIvCompleteNumTest, ImageView mIvCorrect,
      ImageView mIvCorrectTest, ImageView mIvError, ImageView mIvErrorTest, ImageView mIvTitle,
      ImageView mIvTitleTextRead, ImageView mIvTopBg, LinearLayout mLlBack, LinearLayout mLlShare,
      View mStatusBarView, TextView mTvClassName, TextView mTvCompleteWordStudyCount,
      TextView mTvCompleteWordTestCount, TextView mTvCorrectWordStudyCount,
      TextView mTvCorrectWordTestCount, TextView mTvCourseNum, TextView mTvErrorWordStudyCount,
      TextView mTvErrorWordTestCount, TextView mTvReportTitle, TextView mTvTextReadContentCount,
      TextView mTvTextReadContentCountUnit, TextView mTvTextReadContentTitle, TextView mTvTitle,
      TextView mTvTitleTextRead, TextView mTvUserName, TextView mTvWordReadCount,
      TextView mTvWordReadTitle, TextView mTvWordReadUnit, TextView mTvWordStudyTitle,
      TextView mTvWordTestTitle, ConstraintLayout mViewReview, ConstraintLayout mViewTest,
      RingProgressView mWordStudyProgressView, RingProgressView mWordTestProgressView) {
    // The base constructor receives the component, the root and the count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTitleLeft = lineTitleLeft;
    this.lineTitleTop = lineTitleTop;
    this.mClTextReadLayout = mClTextReadLayout;
    this.mClTop = mClTop;
    this.mClWordReadLayout = mClWordReadLayout;
    this.mCluserInfo = mCluserInfo;
    this.mIvAvatar = mIvAvatar;
    this.mIvCompleteNum = mIvCompleteNum;
    this.mIvCompleteNumTest = mIvCompleteNumTest;
    this.mIvCorrect = mIvCorrect;
    this.mIvCorrectTest = mIvCorrectTest;
    this.mIvError = mIvError;
    this.mIvErrorTest = mIvErrorTest;
    this.mIvTitle = mIvTitle;
    this.mIvTitleTextRead = mIvTitleTextRead;
    this.mIvTopBg = mIvTopBg;
    this.mLlBack = mLlBack;
    this.mLlShare = mLlShare;
    this.mStatusBarView = mStatusBarView;
    this.mTvClassName = mTvClassName;
    this.mTvCompleteWordStudyCount = mTvCompleteWordStudyCount;
    this.mTvCompleteWordTestCount = mTvCompleteWordTestCount;
    this.mTvCorrectWordStudyCount = mTvCorrectWordStudyCount;
    this.mTvCorrectWordTestCount = mTvCorrectWordTestCount;
    this.mTvCourseNum = mTvCourseNum;
    this.mTvErrorWordStudyCount = mTvErrorWordStudyCount;
    this.mTvErrorWordTestCount = mTvErrorWordTestCount;
    this.mTvReportTitle = mTvReportTitle;
    this.mTvTextReadContentCount = mTvTextReadContentCount;
    this.mTvTextReadContentCountUnit = mTvTextReadContentCountUnit;
    this.mTvTextReadContentTitle = mTvTextReadContentTitle;
    this.mTvTitle = mTvTitle;
    this.mTvTitleTextRead = mTvTitleTextRead;
    this.mTvUserName = mTvUserName;
    this.mTvWordReadCount = mTvWordReadCount;
    this.mTvWordReadTitle = mTvWordReadTitle;
    this.mTvWordReadUnit = mTvWordReadUnit;
    this.mTvWordStudyTitle = mTvWordStudyTitle;
    this.mTvWordTestTitle = mTvWordTestTitle;
    this.mViewReview = mViewReview;
    this.mViewTest = mViewTest;
    this.mWordStudyProgressView = mWordStudyProgressView;
    this.mWordTestProgressView = mWordTestProgressView;
  }

  @NonNull
  public static ActivityEnStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true with a non-null root adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_en_study_report; ViewDataBinding picks the concrete binding class from
    // that layout id.
    return ViewDataBinding.<ActivityEnStudyReportBinding>inflateInternal(inflater, R.layout.activity_en_study_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest factory: default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view whose root has no parent layout parameters yet.
    return ViewDataBinding.<ActivityEnStudyReportBinding>inflateInternal(inflater, R.layout.activity_en_study_report, null, false, component);
  }

  @Deprecated
  public static ActivityEnStudyReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding from the layout id and returns ViewDataBinding, so the
    // result is cast to this type.
    return (ActivityEnStudyReportBinding) bind(component, view, R.layout.activity_en_study_report);
  }

  public static ActivityEnStudyReportBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
