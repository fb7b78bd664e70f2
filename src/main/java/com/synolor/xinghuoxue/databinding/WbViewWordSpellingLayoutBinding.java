/*
 * Declares typed handles for the fifteen views of the word-spelling layout and the static entry
 * points that create a binding for it. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. Those
 * pass the layout resource id to ViewDataBinding.inflateInternal or bind. The constructor only
 * stores the views it is handed; a subclass decides which view goes into which parameter. The
 * fields are final, so each handle is fixed for the life of the binding.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.ParaphraseView;
import com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView;

public abstract class WbViewWordSpellingLayoutBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters are sorted by name, not by position in the layout, so a
   * subclass must match arguments by name rather than by slot order.
   */
  @NonNull
  public final ImageView ivGuideRecord;

  @NonNull
  public final ImageView ivParaphraseEn;

  @NonNull
  public final ImageView ivParaphraseZh;

  /**
   * A Guideline takes no space on screen; other views in the ConstraintLayout can align to it.
   */
  @NonNull
  public final Guideline lineBottomBtnTop;

  @NonNull
  public final ConstraintLayout mClInputLayout;

  @NonNull
  public final ImageView mIvWordBg;

  @NonNull
  public final RoundedImageView mIvWordIcon;

  @NonNull
  public final RelativeLayout mLlInputContent;

  @NonNull
  public final LinearLayout mLlInputRows;

  @NonNull
  public final PlayYellowAudioView mPlayYellowAudioView;

  @NonNull
  public final AbdTextView mTvInputHint;

  @NonNull
  public final ParaphraseView paraphraseViewEN;

  @NonNull
  public final ParaphraseView paraphraseViewZh;

  @NonNull
  public final AbdTextView tvParaphraseEn;

  @NonNull
  public final AbdTextView tvParaphraseZh;

  /**
   * _localFieldCount tells the parent how many observable fields this binding watches; the shown
   * subclass passes 0.
   */
  protected WbViewWordSpellingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGuideRecord, ImageView ivParaphraseEn,
      ImageView ivParaphraseZh, Guideline lineBottomBtnTop, ConstraintLayout mClInputLayout,
      ImageView mIvWordBg, RoundedImageView mIvWordIcon, RelativeLayout mLlInputContent,
      LinearLayout mLlInputRows, PlayYellowAudioView mPlayYellowAudioView,
      AbdTextView mTvInputHint, ParaphraseView paraphraseViewEN, ParaphraseView paraphraseViewZh,
      AbdTextView tvParaphraseEn, AbdTextView tvParaphraseZh) {
    // The parent constructor runs first, so every view field here is still null while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuideRecord = ivGuideRecord;
    this.ivParaphraseEn = ivParaphraseEn;
    this.ivParaphraseZh = ivParaphraseZh;
    this.lineBottomBtnTop = lineBottomBtnTop;
    this.mClInputLayout = mClInputLayout;
    this.mIvWordBg = mIvWordBg;
    this.mIvWordIcon = mIvWordIcon;
    this.mLlInputContent = mLlInputContent;
    this.mLlInputRows = mLlInputRows;
    this.mPlayYellowAudioView = mPlayYellowAudioView;
    this.mTvInputHint = mTvInputHint;
    this.paraphraseViewEN = paraphraseViewEN;
    this.paraphraseViewZh = paraphraseViewZh;
    this.tvParaphraseEn = tvParaphraseEn;
    this.tvParaphraseZh = tvParaphraseZh;
  }

  @NonNull
  public static WbViewWordSpellingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The default component is looked up on every call, so one set later through
    // DataBindingUtil.setDefaultComponent is picked up.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbViewWordSpellingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to root; with false, a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wb_view_word_spelling_layout, root, attachToParent, component);
  }

  @NonNull
  public static WbViewWordSpellingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbViewWordSpellingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view detached and without parent-derived layout
    // parameters, so the caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wb_view_word_spelling_layout, null, false, component);
  }

  public static WbViewWordSpellingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbViewWordSpellingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a wb_view_word_spelling_layout that already
    // has, or can get, this binding type.
    return (WbViewWordSpellingLayoutBinding)bind(component, view, R.layout.wb_view_word_spelling_layout);
  }
}
