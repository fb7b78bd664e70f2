/*
 * Holds typed references to the id-bearing views of the fragment_word_bank_word_detail_info layout
 * and offers static factories that create or attach such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding.bind, so the layout id appears in three places and all three must change
 * together. A concrete subclass fills the fields through the protected constructor, after which
 * they are final. No variables or observable fields are declared, so callers drive the views
 * directly through these references.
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
import com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView;
import com.synolor.xinghuoxue.control.english.widget.ExampleSentenceView;
import com.synolor.xinghuoxue.control.english.widget.ParaphraseView;

/**
 * Abstract: instances come from a subclass whose constructor maps the inflated views onto the
 * fields below.
 */
public abstract class FragmentWordBankWordDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ExampleSentenceView exampleSentenceView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivExampleSentence;

  @NonNull
  public final ImageView ivParaphraseEn;

  @NonNull
  public final ImageView ivParaphraseZh;

  @NonNull
  public final RoundedImageView ivWord;

  @NonNull
  public final LinearLayout llMyAudio;

  @NonNull
  public final LinearLayout llPhonetic;

  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final ConstraintLayout mClNoSeeView;

  @NonNull
  public final AbdTextView mTvClickToSee;

  @NonNull
  public final ParaphraseView paraphraseViewEN;

  @NonNull
  public final ParaphraseView paraphraseViewZh;

  @NonNull
  public final AudioPlayIconView playMyAudio;

  @NonNull
  public final AudioPlayIconView playWord;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AbdTextView tvExampleSentence;

  @NonNull
  public final AbdTextView tvMyAudio;

  @NonNull
  public final AbdTextView tvParaphraseEn;

  @NonNull
  public final AbdTextView tvParaphraseZh;

  @NonNull
  public final AbdTextView tvPhonetic;

  @NonNull
  public final AbdTextView tvWord;

  /**
   * Views are matched by position, and this order must match the argument order in the
   * implementation's constructor. Swapping two views of the same type, such as the two
   * ParaphraseView or the two AudioPlayIconView parameters, would still compile but would bind the
   * wrong views.
   */
  protected FragmentWordBankWordDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExampleSentenceView exampleSentenceView, Guideline guideline1,
      ImageView ivExampleSentence, ImageView ivParaphraseEn, ImageView ivParaphraseZh,
      RoundedImageView ivWord, LinearLayout llMyAudio, LinearLayout llPhonetic,
      ConstraintLayout mClContent, ConstraintLayout mClNoSeeView, AbdTextView mTvClickToSee,
      ParaphraseView paraphraseViewEN, ParaphraseView paraphraseViewZh, AudioPlayIconView playMyAudio,
      AudioPlayIconView playWord, RelativeLayout rlTop, AbdTextView tvExampleSentence,
      AbdTextView tvMyAudio, AbdTextView tvParaphraseEn, AbdTextView tvParaphraseZh,
      AbdTextView tvPhonetic, AbdTextView tvWord) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.exampleSentenceView = exampleSentenceView;
    this.guideline1 = guideline1;
    this.ivExampleSentence = ivExampleSentence;
    this.ivParaphraseEn = ivParaphraseEn;
    this.ivParaphraseZh = ivParaphraseZh;
    this.ivWord = ivWord;
    this.llMyAudio = llMyAudio;
    this.llPhonetic = llPhonetic;
    this.mClContent = mClContent;
    this.mClNoSeeView = mClNoSeeView;
    this.mTvClickToSee = mTvClickToSee;
    this.paraphraseViewEN = paraphraseViewEN;
    this.paraphraseViewZh = paraphraseViewZh;
    this.playMyAudio = playMyAudio;
    this.playWord = playWord;
    this.rlTop = rlTop;
    this.tvExampleSentence = tvExampleSentence;
    this.tvMyAudio = tvMyAudio;
    this.tvParaphraseEn = tvParaphraseEn;
    this.tvParaphraseZh = tvParaphraseZh;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
  }

  /**
   * Inflates a fresh view tree with the default binding component, adding it to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentWordBankWordDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordBankWordDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root even with attachToRoot false lets the inflater apply root's layout parameters
    // to the new root view.
    return ViewDataBinding.<FragmentWordBankWordDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_word_bank_word_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWordBankWordDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordBankWordDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no container layout
    // parameters and is not attached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentWordBankWordDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_word_bank_word_detail_info, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of creating one.
   */
  public static FragmentWordBankWordDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWordBankWordDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for view; the cast
    // narrows the result to this type.
    return (FragmentWordBankWordDetailInfoBinding)bind(component, view, R.layout.fragment_word_bank_word_detail_info);
  }
}
