/*
 * Holds typed, final references to the views of the study-report share dialog layout, and offers
 * static factories that either inflate R.layout.dialog_study_report_share or bind a view already
 * inflated from it. A concrete subclass walks the inflated tree and passes each view to the
 * protected constructor in a fixed order. Fields marked @Nullable are views that one layout
 * variant lacks and receives as null. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, so the data binding library, not the caller, picks
 * which subclass is returned; the short overloads only fill in
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class DialogStudyReportShareBinding extends ViewDataBinding {
  /**
   * Null when DialogStudyReportShareBindingImpl is the bound variant; only
   * DialogStudyReportShareBindingSw600dpImpl supplies this guideline and lineTitleTop, so check
   * for null before using either.
   */
  @Nullable
  public final Guideline lineTitleLeft;

  @Nullable
  public final Guideline lineTitleTop;

  /**
   * Present only in the Sw600dp variant, where it holds slot 43, while mLlShareWx, mLlSharePyq and
   * mTvCancel are non-null in both variants; code touching the share buttons should go through
   * those fields, not this container.
   */
  @Nullable
  public final LinearLayout mClBottomShareView;

  /**
   * Like mClTop and mCluserInfo, this is null in DialogStudyReportShareBindingImpl and set only by
   * the Sw600dp variant.
   */
  @Nullable
  public final ConstraintLayout mClContent;

  @NonNull
  public final ConstraintLayout mClPosterView;

  @NonNull
  public final ConstraintLayout mClTextReadLayout;

  @Nullable
  public final ConstraintLayout mClTop;

  @NonNull
  public final ConstraintLayout mClWordReadLayout;

  @Nullable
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

  /**
   * Reverses the pattern of the other nullable fields: DialogStudyReportShareBindingImpl supplies
   * this view from slot 5, while DialogStudyReportShareBindingSw600dpImpl passes null.
   */
  @Nullable
  public final ImageView mIvUser;

  @NonNull
  public final LinearLayout mLlSharePyq;

  @NonNull
  public final LinearLayout mLlShareWx;

  @NonNull
  public final TextView mTvCancel;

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

  @NonNull
  public final ConstraintLayout mViewReview;

  @NonNull
  public final ConstraintLayout mViewTest;

  /**
   * Both variants cast this and mWordTestProgressView to RingProgressView when building the
   * binding, so if a layout puts a different view type under this id, construction fails with
   * ClassCastException.
   */
  @NonNull
  public final RingProgressView mWordStudyProgressView;

  @NonNull
  public final RingProgressView mWordTestProgressView;

  protected DialogStudyReportShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline lineTitleLeft, Guideline lineTitleTop, LinearLayout mClBottomShareView,
      ConstraintLayout mClContent, ConstraintLayout mClPosterView,
      ConstraintLayout mClTextReadLayout, ConstraintLayout mClTop,
      ConstraintLayout mClWordReadLayout, ConstraintLayout mCluserInfo, ImageView mIvAvatar,
      ImageView mIvCompleteNum, ImageView mIvCompleteNumTest, ImageView mIvCorrect,
      ImageView mIvCorrectTest, ImageView mIvError, ImageView mIvErrorTest, ImageView mIvTitle,
      ImageView mIvTitleTextRead, ImageView mIvTopBg, ImageView mIvUser,
      LinearLayout mLlSharePyq, LinearLayout mLlShareWx, TextView mTvCancel, TextView mTvClassName,
      TextView mTvCompleteWordStudyCount, TextView mTvCompleteWordTestCount,
      TextView mTvCorrectWordStudyCount, TextView mTvCorrectWordTestCount, TextView mTvCourseNum,
      TextView mTvErrorWordStudyCount, TextView mTvErrorWordTestCount,
      TextView mTvReportTitle, TextView mTvTextReadContentCount,
      TextView mTvTextReadContentCountUnit, TextView mTvTextReadContentTitle, TextView mTvTitle,
      TextView mTvTitleTextRead, TextView mTvUserName, TextView mTvWordReadCount,
      TextView mTvWordReadTitle, TextView mTvWordReadUnit, TextView mTvWordStudyTitle,
      TextView mTvWordTestTitle, ConstraintLayout mViewReview, ConstraintLayout mViewTest,
      RingProgressView mWordStudyProgressView, RingProgressView mWordTestProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTitleLeft = lineTitleLeft;
    this.lineTitleTop = lineTitleTop;
    this.mClBottomShareView = mClBottomShareView;
    this.mClContent = mClContent;
    this.mClPosterView = mClPosterView;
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
    this.mIvUser = mIvUser;
    this.mLlSharePyq = mLlSharePyq;
    this.mLlShareWx = mLlShareWx;
    this.mTvCancel = mTvCancel;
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

  /**
   * Binds an already inflated view through the deprecated two-argument overload below, using the
   * default component.
   */
  public static DialogStudyReportShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params used for the inflated root; when attachToRoot is true, the
   * tree is also added to root. The binding is returned either way.
   */
  @NonNull
  public static DialogStudyReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStudyReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single inflation path for the three-argument overload: the library inflates the layout
    // id and returns the subclass that matches the resource variant chosen for the current
    // configuration.
    return ViewDataBinding.<DialogStudyReportShareBinding>inflateInternal(inflater, R.layout.dialog_study_report_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, which suits content that a dialog adds to its own
   * window later.
   */
  @NonNull
  public static DialogStudyReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStudyReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the root's layout_ attributes get no parent to resolve
    // against until the view is added to a container.
    return ViewDataBinding.<DialogStudyReportShareBinding>inflateInternal(inflater, R.layout.dialog_study_report_share, null, false, component);
  }

  @Deprecated
  public static DialogStudyReportShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id ties the view to one of this class's subclasses.
    return (DialogStudyReportShareBinding)bind(component, view, R.layout.dialog_study_report_share);
  }
}
