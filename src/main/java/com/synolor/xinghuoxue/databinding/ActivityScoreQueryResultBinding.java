/*
 * Gives the activity_score_query_result layout a typed handle over nineteen views, among them five
 * ConstraintLayouts, a PDFView from the barteksc pdfviewer library, a PhotoView and two
 * SuperTextViews, and routes every inflate and bind overload to the data binding library with this
 * layout's id. The short overloads supply DataBindingUtil's default component and defer to the
 * deprecated ones. A subclass fills all fields through the protected constructor in its parameter
 * order.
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
 * Public type for activity_score_query_result.
 */
public abstract class ActivityScoreQueryResultBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor from a subclass's slot array; none is
   * reassigned afterwards.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAnswerSheet;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clScoreReport;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSelectExamName;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTab;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitleBar;

  @NonNull
  public final android.widget.ImageView ivArrow;

  /**
   * Typed as the app's PhotoView rather than ImageView, so callers reach its own methods without a
   * cast.
   */
  @NonNull
  public final com.synolor.xinghuoxue.common.photoview.PhotoView ivContent;

  @NonNull
  public final android.widget.ImageView ivDownload;

  @NonNull
  public final android.widget.ImageView ivRoteSp;

  @NonNull
  public final com.coorchice.library.SuperTextView lineAnswerSheet;

  @NonNull
  public final com.coorchice.library.SuperTextView lineScoreReport;

  @NonNull
  public final android.widget.TextView pageCurrentNumTextview;

  @NonNull
  public final android.widget.FrameLayout pdfLayout;

  /**
   * Typed as the library's PDFView, so callers use that class's methods directly on this field.
   */
  @NonNull
  public final com.github.barteksc.pdfviewer.PDFView pdfView;

  @NonNull
  public final android.widget.ImageView titleBackImage;

  @NonNull
  public final android.widget.TextView tvAnswerSheet;

  @NonNull
  public final android.widget.TextView tvExamName;

  @NonNull
  public final android.widget.TextView tvScoreReport;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View viewspace;

  /**
   * Parameters follow alphabetical field order, from clAnswerSheet to viewspace, and a subclass
   * must pass its views in exactly this order; a view passed in the wrong position lands in the
   * wrong field or fails its cast in the subclass.
   */
  protected ActivityScoreQueryResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clAnswerSheet,
      androidx.constraintlayout.widget.ConstraintLayout clScoreReport,
      androidx.constraintlayout.widget.ConstraintLayout clSelectExamName,
      androidx.constraintlayout.widget.ConstraintLayout clTab,
      androidx.constraintlayout.widget.ConstraintLayout clTitleBar,
      android.widget.ImageView ivArrow,
      com.synolor.xinghuoxue.common.photoview.PhotoView ivContent,
      android.widget.ImageView ivDownload,
      android.widget.ImageView ivRoteSp,
      com.coorchice.library.SuperTextView lineAnswerSheet,
      com.coorchice.library.SuperTextView lineScoreReport,
      android.widget.TextView pageCurrentNumTextview,
      android.widget.FrameLayout pdfLayout,
      com.github.barteksc.pdfviewer.PDFView pdfView,
      android.widget.ImageView titleBackImage,
      android.widget.TextView tvAnswerSheet,
      android.widget.TextView tvExamName,
      android.widget.TextView tvScoreReport,
      android.view.View viewspace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnswerSheet = clAnswerSheet;
    this.clScoreReport = clScoreReport;
    this.clSelectExamName = clSelectExamName;
    this.clTab = clTab;
    this.clTitleBar = clTitleBar;
    this.ivArrow = ivArrow;
    this.ivContent = ivContent;
    this.ivDownload = ivDownload;
    this.ivRoteSp = ivRoteSp;
    this.lineAnswerSheet = lineAnswerSheet;
    this.lineScoreReport = lineScoreReport;
    this.pageCurrentNumTextview = pageCurrentNumTextview;
    this.pdfLayout = pdfLayout;
    this.pdfView = pdfView;
    this.titleBackImage = titleBackImage;
    this.tvAnswerSheet = tvAnswerSheet;
    this.tvExamName = tvExamName;
    this.tvScoreReport = tvScoreReport;
    this.viewspace = viewspace;
  }

  @NonNull
  public static ActivityScoreQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; the nullable component parameter of the overload below
    // accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScoreQueryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreQueryResultBinding>inflateInternal(inflater, R.layout.activity_score_query_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScoreQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree unattached, so the caller adds the
    // root view itself.
    return ViewDataBinding.<ActivityScoreQueryResultBinding>inflateInternal(inflater, R.layout.activity_score_query_result, null, false, component);
  }

  public static ActivityScoreQueryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreQueryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this shared base type.
    return (ActivityScoreQueryResultBinding)bind(component, view, R.layout.activity_score_query_result);
  }
}
