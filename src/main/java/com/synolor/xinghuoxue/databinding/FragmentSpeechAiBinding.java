/*
 * Holds typed, final references to the views of the fragment_speech_ai layout and supplies static
 * factories that inflate or bind that layout. A concrete subclass locates the views and passes
 * them to the protected constructor, which stores each one. Callers then use fields such as the
 * topic EditText or the two FlexboxLayout containers directly. The overloads without a component
 * supply DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * R.layout.fragment_speech_ai to the library, which returns the concrete binding it maps to that
 * layout.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;

public abstract class FragmentSpeechAiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final ConstraintLayout mClGenerateSpeechLayout;

  @NonNull
  public final EditText mEtInputTopic;

  @NonNull
  public final FlexboxLayout mFlTypeList;

  @NonNull
  public final FlexboxLayout mFlWordcount;

  @NonNull
  public final ImageView mIvLib;

  @NonNull
  public final NestedScrollView mScorllView;

  @NonNull
  public final BoldTextView mTvLib;

  @NonNull
  public final TextView mTvLimit;

  @NonNull
  public final ImageView mbtnGenerateSpeech;

  @NonNull
  public final MediumTextView tvDesc;

  @NonNull
  public final MediumTextView tvDesc2;

  @NonNull
  public final MediumTextView tvGenerateCount;

  @NonNull
  public final MediumTextView tvInputTopicKey;

  @NonNull
  public final MediumTextView tvSelectTypeKey;

  @NonNull
  public final MediumTextView tvWordcountKey;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclasses shown pass 0. Every view
   * argument is stored once in a final field, so the references cannot be repointed after
   * construction.
   */
  protected FragmentSpeechAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, Guideline lineBottom, Guideline lineEnd, Guideline lineStart,
      Guideline lineTop, ConstraintLayout mClGenerateSpeechLayout, EditText mEtInputTopic,
      FlexboxLayout mFlTypeList, FlexboxLayout mFlWordcount, ImageView mIvLib,
      NestedScrollView mScorllView, BoldTextView mTvLib, TextView mTvLimit,
      ImageView mbtnGenerateSpeech, MediumTextView tvDesc, MediumTextView tvDesc2,
      MediumTextView tvGenerateCount, MediumTextView tvInputTopicKey,
      MediumTextView tvSelectTypeKey, MediumTextView tvWordcountKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.lineTop = lineTop;
    this.mClGenerateSpeechLayout = mClGenerateSpeechLayout;
    this.mEtInputTopic = mEtInputTopic;
    this.mFlTypeList = mFlTypeList;
    this.mFlWordcount = mFlWordcount;
    this.mIvLib = mIvLib;
    this.mScorllView = mScorllView;
    this.mTvLib = mTvLib;
    this.mTvLimit = mTvLimit;
    this.mbtnGenerateSpeech = mbtnGenerateSpeech;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvGenerateCount = tvGenerateCount;
    this.tvInputTopicKey = tvInputTopicKey;
    this.tvSelectTypeKey = tvSelectTypeKey;
    this.tvWordcountKey = tvWordcountKey;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true, the new tree is added to root; with
   * false, root only supplies layout params and the caller must attach the view.
   */
  @NonNull
  public static FragmentSpeechAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the tree is returned unattached and the root element's layout params
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentSpeechAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view that is already inflated; it is expected to be the root of this layout, and the
   * binding is built around it with the default component.
   */
  public static FragmentSpeechAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded unchanged; the overloads above always pass
   * DataBindingUtil.getDefaultComponent(), so only direct callers of this overload choose a
   * different one.
   */
  @Deprecated
  @NonNull
  public static FragmentSpeechAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeechAiBinding>inflateInternal(inflater, R.layout.fragment_speech_ai, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSpeechAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentSpeechAiBinding>inflateInternal(inflater, R.layout.fragment_speech_ai, null, false, component);
  }

  @Deprecated
  public static FragmentSpeechAiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding built for R.layout.fragment_speech_ai for
    // this view.
    return (FragmentSpeechAiBinding)bind(component, view, R.layout.fragment_speech_ai);
  }
}
