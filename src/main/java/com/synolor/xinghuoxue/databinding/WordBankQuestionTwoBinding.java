/*
 * Declares typed, non-null handles to the views of R.layout.word_bank_question_two, along with the
 * static factory methods that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument supply DataBindingUtil's
 * default component. WordBankQuestionTwoBindingImpl finds the views and hands them to the
 * constructor here, which stores each one in a final field, so callers read views as fields
 * instead of searching the tree.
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
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.ExampleSentenceView;
import com.synolor.xinghuoxue.control.english.widget.ParaphraseView;
import com.synolor.xinghuoxue.control.english.widget.PlayWordBankView;
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn;

public abstract class WordBankQuestionTwoBinding extends ViewDataBinding {
  @NonNull
  public final WordBankBottomBtn bottomBtn;

  @NonNull
  public final ExampleSentenceView exampleSentenceView;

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

  /**
   * This field and paraphraseViewZh share a type; they are told apart only by the view each
   * receives, R.id.paraphraseViewEN versus R.id.paraphraseViewZh.
   */
  @NonNull
  public final ParaphraseView paraphraseViewEN;

  @NonNull
  public final ParaphraseView paraphraseViewZh;

  /**
   * This field and playWord are both PlayWordBankView; this one is the view with id play_my_audio,
   * and playWord is the one with id play_word.
   */
  @NonNull
  public final PlayWordBankView playMyAudio;

  @NonNull
  public final PlayWordBankView playWord;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final BoldTextView tvExampleSentence;

  @NonNull
  public final BoldTextView tvMyAudio;

  @NonNull
  public final BoldTextView tvParaphraseEn;

  @NonNull
  public final BoldTextView tvParaphraseZh;

  @NonNull
  public final BoldTextView tvPhonetic;

  @NonNull
  public final BoldTextView tvWord;

  /**
   * The subclass passes views in exactly this parameter order. _localFieldCount is forwarded
   * unchanged, and WordBankQuestionTwoBindingImpl passes 0. Because the fields are final, each
   * view reference is fixed for the life of the binding.
   */
  protected WordBankQuestionTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordBankBottomBtn bottomBtn, ExampleSentenceView exampleSentenceView,
      ImageView ivExampleSentence, ImageView ivParaphraseEn, ImageView ivParaphraseZh,
      RoundedImageView ivWord, LinearLayout llMyAudio, LinearLayout llPhonetic,
      ParaphraseView paraphraseViewEN, ParaphraseView paraphraseViewZh,
      PlayWordBankView playMyAudio, PlayWordBankView playWord, RelativeLayout rlTop,
      BoldTextView tvExampleSentence, BoldTextView tvMyAudio, BoldTextView tvParaphraseEn,
      BoldTextView tvParaphraseZh, BoldTextView tvPhonetic, BoldTextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.exampleSentenceView = exampleSentenceView;
    this.ivExampleSentence = ivExampleSentence;
    this.ivParaphraseEn = ivParaphraseEn;
    this.ivParaphraseZh = ivParaphraseZh;
    this.ivWord = ivWord;
    this.llMyAudio = llMyAudio;
    this.llPhonetic = llPhonetic;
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

  @NonNull
  public static WordBankQuestionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. The returned binding still
    // wraps the layout's own root view, which getRoot returns.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordBankQuestionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Uses the given component instead of the default one. The layout id ties the result to
    // word_bank_question_two, so the cast matches the binding that the library creates for it.
    return (WordBankQuestionTwoBinding)androidx.databinding.ViewDataBinding.<WordBankQuestionTwoBinding>inflateInternal(inflater, R.layout.word_bank_question_two, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WordBankQuestionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree is not attached anywhere and its root's layout
    // attributes are not resolved against a parent. The caller must add the root view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordBankQuestionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, giving the detached result described for the
    // one-argument form.
    return (WordBankQuestionTwoBinding)androidx.databinding.ViewDataBinding.<WordBankQuestionTwoBinding>inflateInternal(inflater, R.layout.word_bank_question_two, null, false, bindingComponent);
  }

  public static WordBankQuestionTwoBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout; the lookup goes through the layout id
    // given below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordBankQuestionTwoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WordBankQuestionTwoBinding)bind(bindingComponent, view, R.layout.word_bank_question_two);
  }
}
