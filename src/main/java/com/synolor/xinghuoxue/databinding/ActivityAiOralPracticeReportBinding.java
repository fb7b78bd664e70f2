/*
 * Holds typed references to the views of the activity_ai_oral_practice_report layout and offers
 * the static entry points that inflate or bind that layout. The inflate and bind methods hand the
 * layout resource to ViewDataBinding, which builds a concrete subclass. That subclass finds the
 * views by id and passes them positionally to the protected constructor, which stores them in
 * final fields. Views that exist in only some variants of the layout are marked @Nullable and
 * arrive as null when absent. Callers read the fields directly after inflation, since the class
 * declares no bindable variables.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

/**
 * Abstract so that each layout variant can supply its own subclass; callers should hold this type
 * rather than a specific implementation.
 */
public abstract class ActivityAiOralPracticeReportBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * May be null: the plain implementation passes null here because its layout has no such
   * guideline, while the Sw600dp implementation supplies one.
   */
  @Nullable
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView mBtnSave;

  @NonNull
  public final ImageView mBtnShare;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final ConstraintLayout mClTitleBar;

  @NonNull
  public final ConstraintLayout mClTopLayout;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvLogo;

  @NonNull
  public final ImageView mIvTopBg;

  @NonNull
  public final ImageView mIvUserInfoBg;

  @NonNull
  public final ImageView mIvaccuracyComment;

  @NonNull
  public final ImageView mIvfluencyComment;

  @NonNull
  public final ImageView mIvsuggestComment;

  @NonNull
  public final ConstraintLayout mLlLcd;

  @NonNull
  public final ConstraintLayout mLlZqd;

  @NonNull
  public final ConstraintLayout mLlsuggest;

  @NonNull
  public final NestedScrollView mNsContent;

  @NonNull
  public final TextView mTvClassName;

  @NonNull
  public final BoldTextView mTvNum;

  @NonNull
  public final TextView mTvReportTime;

  @NonNull
  public final BoldTextView mTvReportTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUserName;

  @NonNull
  public final TextView mTvaccuracyComment;

  @NonNull
  public final BoldTextView mTvaccuracyCommentTitle;

  @NonNull
  public final TextView mTvfluencyComment;

  @NonNull
  public final BoldTextView mTvfluencyCommentTitle;

  @NonNull
  public final TextView mTvsuggest;

  @NonNull
  public final BoldTextView mTvsuggestCommentTitle;

  /**
   * Null in the same way as guideline31, because only the Sw600dp implementation fills the two
   * logo guidelines; check for null before using them.
   */
  @Nullable
  public final Guideline lineLogoLeft;

  @Nullable
  public final Guideline lineLogoRight;

  /**
   * Parameters come in a different order from the field declarations, with the two logo guidelines
   * placed right after guideline4. A subclass must pass views in exactly this sequence, or views
   * of the same type land in the wrong fields without any compile error.
   */
  protected ActivityAiOralPracticeReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline31, Guideline guideline4, Guideline lineLogoLeft, Guideline lineLogoRight,
      ImageView mBtnSave, ImageView mBtnShare,
      ConstraintLayout mClBottom, ConstraintLayout mClContent, ConstraintLayout mClTitleBar,
      ConstraintLayout mClTopLayout, ImageView mIvAvatar, ImageView mIvBack, ImageView mIvLogo,
      ImageView mIvTopBg, ImageView mIvUserInfoBg, ImageView mIvaccuracyComment,
      ImageView mIvfluencyComment, ImageView mIvsuggestComment, ConstraintLayout mLlLcd,
      ConstraintLayout mLlZqd, ConstraintLayout mLlsuggest, NestedScrollView mNsContent,
      TextView mTvClassName, BoldTextView mTvNum, TextView mTvReportTime,
      BoldTextView mTvReportTitle, TextView mTvTitle, TextView mTvUserName,
      TextView mTvaccuracyComment, BoldTextView mTvaccuracyCommentTitle,
      TextView mTvfluencyComment, BoldTextView mTvfluencyCommentTitle, TextView mTvsuggest,
      BoldTextView mTvsuggestCommentTitle) {
    // The local field count tells the base class how many observable objects to track; both
    // implementations shown pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline31 = guideline31;
    this.guideline4 = guideline4;
    this.mBtnSave = mBtnSave;
    this.mBtnShare = mBtnShare;
    this.mClBottom = mClBottom;
    this.mClContent = mClContent;
    this.mClTitleBar = mClTitleBar;
    this.mClTopLayout = mClTopLayout;
    this.mIvAvatar = mIvAvatar;
    this.mIvBack = mIvBack;
    this.mIvLogo = mIvLogo;
    this.mIvTopBg = mIvTopBg;
    this.mIvUserInfoBg = mIvUserInfoBg;
    this.mIvaccuracyComment = mIvaccuracyComment;
    this.mIvfluencyComment = mIvfluencyComment;
    this.mIvsuggestComment = mIvsuggestComment;
    this.mLlLcd = mLlLcd;
    this.mLlZqd = mLlZqd;
    this.mLlsuggest = mLlsuggest;
    this.mNsContent = mNsContent;
    this.mTvClassName = mTvClassName;
    this.mTvNum = mTvNum;
    this.mTvReportTime = mTvReportTime;
    this.mTvReportTitle = mTvReportTitle;
    this.mTvTitle = mTvTitle;
    this.mTvUserName = mTvUserName;
    this.mTvaccuracyComment = mTvaccuracyComment;
    this.mTvaccuracyCommentTitle = mTvaccuracyCommentTitle;
    this.mTvfluencyComment = mTvfluencyComment;
    this.mTvfluencyCommentTitle = mTvfluencyCommentTitle;
    this.mTvsuggest = mTvsuggest;
    this.mTvsuggestCommentTitle = mTvsuggestCommentTitle;
    this.lineLogoLeft = lineLogoLeft;
    this.lineLogoRight = lineLogoRight;
  }

  @NonNull
  public static ActivityAiOralPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiOralPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the subclass that matches the
    // resolved resource variant; when attachToRoot is true, the new hierarchy is also added to
    // root.
    return ViewDataBinding.<ActivityAiOralPracticeReportBinding>inflateInternal(inflater, R.layout.activity_ai_oral_practice_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiOralPracticeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiOralPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root view detached, so layout parameters that depend on
    // a parent are not applied until the caller adds it somewhere.
    return ViewDataBinding.<ActivityAiOralPracticeReportBinding>inflateInternal(inflater, R.layout.activity_ai_oral_practice_report, null, false, component);
  }

  public static ActivityAiOralPracticeReportBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiOralPracticeReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, hence the cast; the view
    // is expected to be the root of activity_ai_oral_practice_report.
    return (ActivityAiOralPracticeReportBinding)bind(component, view, R.layout.activity_ai_oral_practice_report);
  }
}
