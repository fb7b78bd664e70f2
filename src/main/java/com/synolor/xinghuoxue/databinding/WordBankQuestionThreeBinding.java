/*
 * Declares the typed handle for the word_bank_question_three layout, with one public final field
 * for each of 22 views. These include a WodkBankRoundProgressbar, a PlayWordBankView, a
 * GifImageView and a plain View. The protected constructor just stores the views a subclass
 * extracts from the inflated tree. The inflate overloads end in inflateInternal with this layout
 * id and the bind overloads in ViewDataBinding.bind. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.PlayWordBankView;
import com.synolor.xinghuoxue.control.english.widget.WodkBankRoundProgressbar;
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract so that a subclass chooses which mapped view fills each field, while callers see only
 * these fields.
 */
public abstract class WordBankQuestionThreeBinding extends ViewDataBinding {
  @NonNull
  public final WordBankBottomBtn bottomBtn;

  @NonNull
  public final ConstraintLayout clPlayRecord;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final GifImageView ivCorrectGif;

  @NonNull
  public final ImageView ivGreate;

  @NonNull
  public final ImageView ivGuidePlayRecord;

  @NonNull
  public final ImageView ivGuideRecord;

  @NonNull
  public final ImageView ivPlayRecordActive;

  @NonNull
  public final ImageView ivPlayRecordActiveBg;

  @NonNull
  public final ImageView ivPlayRecordDefault;

  @NonNull
  public final ImageView ivProgressQuan;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RoundedImageView ivWord;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final WodkBankRoundProgressbar mProgressBar;

  @NonNull
  public final RelativeLayout mRecordBtnContainer;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View noImgSpace;

  @NonNull
  public final PlayWordBankView playWord;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final BoldTextView tvMyPhonetic;

  @NonNull
  public final BoldTextView tvStandardPhonetic;

  @NonNull
  public final BoldTextView tvWord;

  /**
   * Parameters run alphabetically by field name, not by position in the layout. Eight of them are
   * ImageView, so swapped arguments still compile yet bind the wrong views.
   */
  protected WordBankQuestionThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordBankBottomBtn bottomBtn, ConstraintLayout clPlayRecord, ConstraintLayout clRecord,
      GifImageView ivCorrectGif, ImageView ivGreate, ImageView ivGuidePlayRecord,
      ImageView ivGuideRecord, ImageView ivPlayRecordActive, ImageView ivPlayRecordActiveBg,
      ImageView ivPlayRecordDefault, ImageView ivProgressQuan, ImageView ivRecord,
      RoundedImageView ivWord, LinearLayout llWord, WodkBankRoundProgressbar mProgressBar,
      RelativeLayout mRecordBtnContainer, View noImgSpace, PlayWordBankView playWord,
      RelativeLayout rlImage, BoldTextView tvMyPhonetic, BoldTextView tvStandardPhonetic,
      BoldTextView tvWord) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.clPlayRecord = clPlayRecord;
    this.clRecord = clRecord;
    this.ivCorrectGif = ivCorrectGif;
    this.ivGreate = ivGreate;
    this.ivGuidePlayRecord = ivGuidePlayRecord;
    this.ivGuideRecord = ivGuideRecord;
    this.ivPlayRecordActive = ivPlayRecordActive;
    this.ivPlayRecordActiveBg = ivPlayRecordActiveBg;
    this.ivPlayRecordDefault = ivPlayRecordDefault;
    this.ivProgressQuan = ivProgressQuan;
    this.ivRecord = ivRecord;
    this.ivWord = ivWord;
    this.llWord = llWord;
    this.mProgressBar = mProgressBar;
    this.mRecordBtnContainer = mRecordBtnContainer;
    this.noImgSpace = noImgSpace;
    this.playWord = playWord;
    this.rlImage = rlImage;
    this.tvMyPhonetic = tvMyPhonetic;
    this.tvStandardPhonetic = tvStandardPhonetic;
    this.tvWord = tvWord;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static WordBankQuestionThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordBankQuestionThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WordBankQuestionThreeBinding>inflateInternal(inflater, R.layout.word_bank_question_three, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the root view itself.
   */
  @NonNull
  public static WordBankQuestionThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordBankQuestionThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the binding registered for word_bank_question_three, cast to this type.
    return ViewDataBinding.<WordBankQuestionThreeBinding>inflateInternal(inflater, R.layout.word_bank_question_three, null, false, component);
  }

  /**
   * Expects a view inflated from word_bank_question_three and uses the default component.
   */
  public static WordBankQuestionThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordBankQuestionThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for that layout id is a WordBankQuestionThreeBinding.
    return (WordBankQuestionThreeBinding)bind(component, view, R.layout.word_bank_question_three);
  }
}
