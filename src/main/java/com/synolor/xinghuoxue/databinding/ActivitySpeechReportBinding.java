/*
 * Abstract typed binding for the activity_speech_report layout, holding 39 views as public final
 * fields. The fields cover guidelines, containers, image and text views, an AbilityChartView, an
 * AudioPlayIconView and a RecyclerView. The protected constructor copies each argument into the
 * field of the same name, and the static inflate and bind overloads create or attach an instance
 * for the fixed layout id. Overloads without a component pass DataBindingUtil's default component
 * to the component-taking variants, which do the work.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.AbilityChartView;
import com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView;

public abstract class ActivitySpeechReportBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and never reassigned, so the view references
   * stay valid as long as this binding.
   */
  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * SuperTextView comes from the com.coorchice library. The ivLastTag, ivThisTag, tagCha, tagLiang
   * and tagYou fields all share this type.
   */
  @NonNull
  public final SuperTextView ivLastTag;

  @NonNull
  public final BoldTextView ivLastText;

  @NonNull
  public final SuperTextView ivThisTag;

  @NonNull
  public final BoldTextView ivThisText;

  /**
   * The seven Guideline fields, lineBottom through lineVerCenter, are ConstraintLayout guides.
   * They position other views and draw nothing.
   */
  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineBottom2;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final Guideline lineTop2;

  @NonNull
  public final Guideline lineVerCenter;

  /**
   * Custom chart view from this app's english widget package. The binding only holds the reference
   * and sets no data on it.
   */
  @NonNull
  public final AbilityChartView mAbilityChartView;

  @NonNull
  public final ConstraintLayout mClLeftLayout;

  @NonNull
  public final ConstraintLayout mClRightLayout;

  @NonNull
  public final ImageView mIvLast;

  /**
   * Custom AudioPlayIconView. Unlike the other m-prefixed icons it is not a plain ImageView.
   */
  @NonNull
  public final AudioPlayIconView mIvMyAudio;

  @NonNull
  public final ImageView mIvRestartSpeech;

  @NonNull
  public final ImageView mIvShareBtn;

  @NonNull
  public final ImageView mIvTag;

  @NonNull
  public final ImageView mIvTopBg1;

  @NonNull
  public final ImageView mIvTopBg2;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter are set, and this binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView mRvSentence;

  @NonNull
  public final MediumTextView mTvFullTextContent;

  @NonNull
  public final MediumTextView mTvLast;

  /**
   * Seven BoldTextView fields are grouped here: mTvPingjia, mTvRestartSpeech, mTvScore,
   * mTvShareBtn, mTvTitle and the ivLastText and ivThisText pair.
   */
  @NonNull
  public final BoldTextView mTvPingjia;

  @NonNull
  public final BoldTextView mTvRestartSpeech;

  @NonNull
  public final BoldTextView mTvScore;

  @NonNull
  public final BoldTextView mTvShareBtn;

  @NonNull
  public final BoldTextView mTvTitle;

  @NonNull
  public final SuperTextView tagCha;

  @NonNull
  public final SuperTextView tagLiang;

  @NonNull
  public final SuperTextView tagYou;

  @NonNull
  public final BoldTextView tvCha;

  @NonNull
  public final BoldTextView tvLiang;

  @NonNull
  public final BoldTextView tvYou;

  /**
   * viewDashLine and viewSpace are plain Views, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View viewDashLine;

  @NonNull
  public final View viewSpace;

  /**
   * Arguments are assigned in declaration order to fields of the same name. Many neighbouring
   * parameters share a type; seven are Guidelines in a row, and swapping two of them compiles but
   * binds the wrong view. A subclass must pass each view in exactly this order.
   */
  protected ActivitySpeechReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopLayout, ImageView ivBack, SuperTextView ivLastTag,
      BoldTextView ivLastText, SuperTextView ivThisTag, BoldTextView ivThisText,
      Guideline lineBottom, Guideline lineBottom2, Guideline lineEnd, Guideline lineStart,
      Guideline lineTop, Guideline lineTop2, Guideline lineVerCenter,
      AbilityChartView mAbilityChartView, ConstraintLayout mClLeftLayout,
      ConstraintLayout mClRightLayout, ImageView mIvLast, AudioPlayIconView mIvMyAudio,
      ImageView mIvRestartSpeech, ImageView mIvShareBtn, ImageView mIvTag, ImageView mIvTopBg1,
      ImageView mIvTopBg2, RecyclerView mRvSentence, MediumTextView mTvFullTextContent,
      MediumTextView mTvLast, BoldTextView mTvPingjia, BoldTextView mTvRestartSpeech,
      BoldTextView mTvScore, BoldTextView mTvShareBtn, BoldTextView mTvTitle,
      SuperTextView tagCha, SuperTextView tagLiang, SuperTextView tagYou, BoldTextView tvCha,
      BoldTextView tvLiang, BoldTextView tvYou, View viewDashLine, View viewSpace) {
    // _localFieldCount is passed to ViewDataBinding unchanged and sizes its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopLayout = clTopLayout;
    this.ivBack = ivBack;
    this.ivLastTag = ivLastTag;
    this.ivLastText = ivLastText;
    this.ivThisTag = ivThisTag;
    this.ivThisText = ivThisText;
    this.lineBottom = lineBottom;
    this.lineBottom2 = lineBottom2;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.lineTop = lineTop;
    this.lineTop2 = lineTop2;
    this.lineVerCenter = lineVerCenter;
    this.mAbilityChartView = mAbilityChartView;
    this.mClLeftLayout = mClLeftLayout;
    this.mClRightLayout = mClRightLayout;
    this.mIvLast = mIvLast;
    this.mIvMyAudio = mIvMyAudio;
    this.mIvRestartSpeech = mIvRestartSpeech;
    this.mIvShareBtn = mIvShareBtn;
    this.mIvTag = mIvTag;
    this.mIvTopBg1 = mIvTopBg1;
    this.mIvTopBg2 = mIvTopBg2;
    this.mRvSentence = mRvSentence;
    this.mTvFullTextContent = mTvFullTextContent;
    this.mTvLast = mTvLast;
    this.mTvPingjia = mTvPingjia;
    this.mTvRestartSpeech = mTvRestartSpeech;
    this.mTvScore = mTvScore;
    this.mTvShareBtn = mTvShareBtn;
    this.mTvTitle = mTvTitle;
    this.tagCha = tagCha;
    this.tagLiang = tagLiang;
    this.tagYou = tagYou;
    this.tvCha = tvCha;
    this.tvLiang = tvLiang;
    this.tvYou = tvYou;
    this.viewDashLine = viewDashLine;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static ActivitySpeechReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpeechReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ActivitySpeechReportBinding>inflateInternal(inflater, R.layout.activity_speech_report, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup for activity_speech_report both happen inside inflateInternal.
    return ViewDataBinding.<ActivitySpeechReportBinding>inflateInternal(inflater, R.layout.activity_speech_report, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an activity_speech_report layout. The default component is used.
   */
  public static ActivitySpeechReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeechReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout id.
    return (ActivitySpeechReportBinding)bind(component, view, R.layout.activity_speech_report);
  }
}
