/*
 * Declares the base binding for the activity_speech_start layout: one public final reference per
 * bound widget, all filled once by the protected constructor from arguments a subclass supplies.
 * Callers get an instance through the static factories. The inflate overloads inflate
 * R.layout.activity_speech_start through ViewDataBinding.inflateInternal. The bind overloads
 * attach to an already inflated view. The overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants that take one, so
 * every path ends in the same two library calls.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivitySpeechStartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomBtnLayout;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, so GIF playback is controlled through
   * that type rather than a plain ImageView.
   */
  @NonNull
  public final GifImageView gifTipsView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineBottomTabLine;

  @Nullable
  public final Guideline lineBottomTabLine2;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineTitleStart;

  @NonNull
  public final Guideline lineTopTabLine;

  @NonNull
  public final AudioPlayIconView mAudioPlayIconViewMy;

  @NonNull
  public final AudioPlayIconView mAudioPlayIconViewOrigin;

  @NonNull
  public final ConstraintLayout mClRecordingLayout;

  @NonNull
  public final ConstraintLayout mClTopLayout;

  /**
   * ConstraintLayout Groups toggle visibility for all the views they reference at once, so
   * changing one of these three affects several widgets together.
   */
  @NonNull
  public final Group mGroupResult;

  @NonNull
  public final Group mGroupSettingLand;

  @NonNull
  public final Group mGroupSettingPort;

  @NonNull
  public final ImageView mIvChangeScreenOrientation;

  @NonNull
  public final ImageView mIvChangeScreenOrientation2;

  @NonNull
  public final ImageView mIvCountdown;

  @NonNull
  public final ImageView mIvSetting;

  @NonNull
  public final ImageView mIvSetting2;

  @NonNull
  public final ImageView mIvStartRecord;

  @NonNull
  public final ImageView mIvSubmitRecord;

  @NonNull
  public final GifImageView mRecordingGif;

  /**
   * Shares its name with the sentence list in the report binding, but it is a separate field on a
   * different class.
   */
  @NonNull
  public final RecyclerView mRvSentence;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final BoldTextView mTvChangeScreenOrientation;

  @NonNull
  public final MediumTextView mTvContent;

  @NonNull
  public final BoldTextView mTvCountdownTime;

  @NonNull
  public final BoldTextView mTvFullTextSpeech;

  @NonNull
  public final BoldTextView mTvSentenceSpeech;

  @NonNull
  public final BoldTextView mTvSetting;

  @NonNull
  public final BoldTextView mTvTitle;

  @NonNull
  public final ConstraintLayout tabCourseMaterial;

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
   * Stores each argument into the same-named final field, one for one. A subclass must pass views
   * in exactly this parameter order; because the types repeat, two views of the same type passed
   * in the wrong positions would compile and bind to the wrong fields.
   */
  protected ActivitySpeechStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomBtnLayout, GifImageView gifTipsView, ImageView imageView12,
      ImageView ivBack, Guideline lineBottom, Guideline lineBottomTabLine,
      Guideline lineBottomTabLine2, Guideline lineEnd, Guideline lineTitleStart,
      Guideline lineTopTabLine, AudioPlayIconView mAudioPlayIconViewMy,
      AudioPlayIconView mAudioPlayIconViewOrigin, ConstraintLayout mClRecordingLayout,
      ConstraintLayout mClTopLayout, Group mGroupResult, Group mGroupSettingLand,
      Group mGroupSettingPort, ImageView mIvChangeScreenOrientation,
      ImageView mIvChangeScreenOrientation2, ImageView mIvCountdown, ImageView mIvSetting,
      ImageView mIvSetting2, ImageView mIvStartRecord, ImageView mIvSubmitRecord,
      GifImageView mRecordingGif, RecyclerView mRvSentence, NestedScrollView mScrollView,
      BoldTextView mTvChangeScreenOrientation, MediumTextView mTvContent,
      BoldTextView mTvCountdownTime, BoldTextView mTvFullTextSpeech,
      BoldTextView mTvSentenceSpeech, BoldTextView mTvSetting, BoldTextView mTvTitle,
      ConstraintLayout tabCourseMaterial, SuperTextView tagCha, SuperTextView tagLiang,
      SuperTextView tagYou, BoldTextView tvCha, BoldTextView tvLiang, BoldTextView tvYou) {
    // The base constructor runs first. After that, the public final fields are assigned exactly
    // once and cannot change.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomBtnLayout = clBottomBtnLayout;
    this.gifTipsView = gifTipsView;
    this.imageView12 = imageView12;
    this.ivBack = ivBack;
    this.lineBottom = lineBottom;
    this.lineBottomTabLine = lineBottomTabLine;
    this.lineBottomTabLine2 = lineBottomTabLine2;
    this.lineEnd = lineEnd;
    this.lineTitleStart = lineTitleStart;
    this.lineTopTabLine = lineTopTabLine;
    this.mAudioPlayIconViewMy = mAudioPlayIconViewMy;
    this.mAudioPlayIconViewOrigin = mAudioPlayIconViewOrigin;
    this.mClRecordingLayout = mClRecordingLayout;
    this.mClTopLayout = mClTopLayout;
    this.mGroupResult = mGroupResult;
    this.mGroupSettingLand = mGroupSettingLand;
    this.mGroupSettingPort = mGroupSettingPort;
    this.mIvChangeScreenOrientation = mIvChangeScreenOrientation;
    this.mIvChangeScreenOrientation2 = mIvChangeScreenOrientation2;
    this.mIvCountdown = mIvCountdown;
    this.mIvSetting = mIvSetting;
    this.mIvSetting2 = mIvSetting2;
    this.mIvStartRecord = mIvStartRecord;
    this.mIvSubmitRecord = mIvSubmitRecord;
    this.mRecordingGif = mRecordingGif;
    this.mRvSentence = mRvSentence;
    this.mScrollView = mScrollView;
    this.mTvChangeScreenOrientation = mTvChangeScreenOrientation;
    this.mTvContent = mTvContent;
    this.mTvCountdownTime = mTvCountdownTime;
    this.mTvFullTextSpeech = mTvFullTextSpeech;
    this.mTvSentenceSpeech = mTvSentenceSpeech;
    this.mTvSetting = mTvSetting;
    this.mTvTitle = mTvTitle;
    this.tabCourseMaterial = tabCourseMaterial;
    this.tagCha = tagCha;
    this.tagLiang = tagLiang;
    this.tagYou = tagYou;
    this.tvCha = tvCha;
    this.tvLiang = tvLiang;
    this.tvYou = tvYou;
  }

  /**
   * Uses the process-wide default component and the caller's parent and attach choice. With
   * attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static ActivitySpeechStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so layout params from a parent are not applied.
   */
  @NonNull
  public static ActivitySpeechStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating. The view should come from activity_speech_start
   * for the cast to this type to hold.
   */
  public static ActivitySpeechStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpeechStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id, so the concrete subclass is chosen by
    // the data binding library, not by this class.
    return ViewDataBinding.<ActivitySpeechStartBinding>inflateInternal(inflater, R.layout.activity_speech_start, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySpeechStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySpeechStartBinding>inflateInternal(inflater, R.layout.activity_speech_start, null, false, component);
  }

  @Deprecated
  public static ActivitySpeechStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed layout id so the library can build the binding for that layout; the result
    // is cast to this abstract type.
    return (ActivitySpeechStartBinding)bind(component, view, R.layout.activity_speech_start);
  }
}
