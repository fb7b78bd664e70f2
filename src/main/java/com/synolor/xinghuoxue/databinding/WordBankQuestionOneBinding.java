/*
 * Declares the typed handle for the word_bank_question_one layout, with one public final field for
 * each view the subclass extracts from it. The protected constructor only stores those views and
 * passes the field count on to ViewDataBinding. Every inflate overload ends in inflateInternal
 * with this layout id, and every bind overload ends in ViewDataBinding.bind. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent().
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

import com.synolor.common.widget.BoldTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.PlayWordBankView;
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract so that a subclass decides which inflated view fills each field, while callers work
 * only with the fields declared here.
 */
public abstract class WordBankQuestionOneBinding extends ViewDataBinding {
  @NonNull
  public final WordBankBottomBtn bottomBtn;

  @NonNull
  public final GifImageView ivCorrectGif;

  @NonNull
  public final ImageView ivGreate;

  @NonNull
  public final RoundedImageView ivOptionImageFour;

  @NonNull
  public final RoundedImageView ivOptionImageOne;

  @NonNull
  public final RoundedImageView ivOptionImageThree;

  @NonNull
  public final RoundedImageView ivOptionImageTwo;

  @NonNull
  public final ImageView ivOptionSelectTagFour;

  @NonNull
  public final ImageView ivOptionSelectTagOne;

  @NonNull
  public final ImageView ivOptionSelectTagThree;

  @NonNull
  public final ImageView ivOptionSelectTagTwo;

  @NonNull
  public final RoundedImageView ivWord;

  @NonNull
  public final Guideline lineBottomBtnTop;

  @NonNull
  public final Guideline lineContentBottom;

  @NonNull
  public final RelativeLayout llOptionTypeImage;

  @NonNull
  public final ConstraintLayout llOptionTypeText;

  @NonNull
  public final LinearLayout llPhonetic;

  @NonNull
  public final PlayWordBankView playWord;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlOptionImageFour;

  @NonNull
  public final RelativeLayout rlOptionImageOne;

  @NonNull
  public final RelativeLayout rlOptionImageThree;

  @NonNull
  public final RelativeLayout rlOptionImageTwo;

  @NonNull
  public final BoldTextView tvOptionImageFourText;

  @NonNull
  public final BoldTextView tvOptionsFour;

  @NonNull
  public final BoldTextView tvOptionsOne;

  @NonNull
  public final BoldTextView tvOptionsThree;

  @NonNull
  public final BoldTextView tvOptionsTwo;

  @NonNull
  public final BoldTextView tvPhonetic;

  @NonNull
  public final BoldTextView tvSeeAnswer;

  @NonNull
  public final BoldTextView tvWord;

  /**
   * Parameters run alphabetically by field name, not by position in the layout. Many share a type,
   * such as the four RoundedImageView options or the five BoldTextView options, so a swapped
   * argument would still compile yet bind the wrong view.
   */
  protected WordBankQuestionOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordBankBottomBtn bottomBtn, GifImageView ivCorrectGif, ImageView ivGreate,
      RoundedImageView ivOptionImageFour, RoundedImageView ivOptionImageOne,
      RoundedImageView ivOptionImageThree, RoundedImageView ivOptionImageTwo,
      ImageView ivOptionSelectTagFour, ImageView ivOptionSelectTagOne,
      ImageView ivOptionSelectTagThree, ImageView ivOptionSelectTagTwo,
      RoundedImageView ivWord, Guideline lineBottomBtnTop, Guideline lineContentBottom,
      RelativeLayout llOptionTypeImage, ConstraintLayout llOptionTypeText, LinearLayout llPhonetic,
      PlayWordBankView playWord, RelativeLayout rlBottom, RelativeLayout rlImage,
      RelativeLayout rlOptionImageFour, RelativeLayout rlOptionImageOne,
      RelativeLayout rlOptionImageThree, RelativeLayout rlOptionImageTwo,
      BoldTextView tvOptionImageFourText, BoldTextView tvOptionsFour, BoldTextView tvOptionsOne,
      BoldTextView tvOptionsThree, BoldTextView tvOptionsTwo, BoldTextView tvPhonetic,
      BoldTextView tvSeeAnswer, BoldTextView tvWord) {
    // _localFieldCount sets how many observable fields the base class tracks; the implementation
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.ivCorrectGif = ivCorrectGif;
    this.ivGreate = ivGreate;
    this.ivOptionImageFour = ivOptionImageFour;
    this.ivOptionImageOne = ivOptionImageOne;
    this.ivOptionImageThree = ivOptionImageThree;
    this.ivOptionImageTwo = ivOptionImageTwo;
    this.ivOptionSelectTagFour = ivOptionSelectTagFour;
    this.ivOptionSelectTagOne = ivOptionSelectTagOne;
    this.ivOptionSelectTagThree = ivOptionSelectTagThree;
    this.ivOptionSelectTagTwo = ivOptionSelectTagTwo;
    this.ivWord = ivWord;
    this.lineBottomBtnTop = lineBottomBtnTop;
    this.lineContentBottom = lineContentBottom;
    this.llOptionTypeImage = llOptionTypeImage;
    this.llOptionTypeText = llOptionTypeText;
    this.llPhonetic = llPhonetic;
    this.playWord = playWord;
    this.rlBottom = rlBottom;
    this.rlImage = rlImage;
    this.rlOptionImageFour = rlOptionImageFour;
    this.rlOptionImageOne = rlOptionImageOne;
    this.rlOptionImageThree = rlOptionImageThree;
    this.rlOptionImageTwo = rlOptionImageTwo;
    this.tvOptionImageFourText = tvOptionImageFourText;
    this.tvOptionsFour = tvOptionsFour;
    this.tvOptionsOne = tvOptionsOne;
    this.tvOptionsThree = tvOptionsThree;
    this.tvOptionsTwo = tvOptionsTwo;
    this.tvPhonetic = tvPhonetic;
    this.tvSeeAnswer = tvSeeAnswer;
    this.tvWord = tvWord;
  }

  /**
   * Uses the default component; with attachToRoot true the new tree is added to root, otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static WordBankQuestionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordBankQuestionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates word_bank_question_one and returns the binding registered for that
    // layout id, cast to this type.
    return ViewDataBinding.<WordBankQuestionOneBinding>inflateInternal(inflater, R.layout.word_bank_question_one, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and no attach, so the root's layout attributes have no parent to resolve
   * against until the caller adds the view.
   */
  @NonNull
  public static WordBankQuestionOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows the same path as the four-argument inflate with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static WordBankQuestionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WordBankQuestionOneBinding>inflateInternal(inflater, R.layout.word_bank_question_one, null, false, component);
  }

  /**
   * Meant for a view already inflated from word_bank_question_one; the default component is used.
   */
  public static WordBankQuestionOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordBankQuestionOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a WordBankQuestionOneBinding.
    return (WordBankQuestionOneBinding)bind(component, view, R.layout.word_bank_question_one);
  }
}
