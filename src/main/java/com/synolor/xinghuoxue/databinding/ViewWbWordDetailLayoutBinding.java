/*
 * Exposes eighteen views of the word-detail layout R.layout.view_wb_word_detail_layout as final
 * fields. These cover the word image and text, the phonetic row, English and Chinese paraphrase
 * views with their icons and labels, the example sentence, and two AudioPlayIconView players, one
 * for the word and one under llMyAudio. Static factories inflate or bind that layout. The
 * non-deprecated overloads add DataBindingUtil's default component and forward to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or bind with the layout id. A subclass supplies
 * every view through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView;
import com.synolor.xinghuoxue.control.english.widget.ExampleSentenceView;
import com.synolor.xinghuoxue.control.english.widget.ParaphraseView;

public abstract class ViewWbWordDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ExampleSentenceView exampleSentenceView;

  @NonNull
  public final ImageView ivExampleSentence;

  @NonNull
  public final ImageView ivParaphraseEn;

  @NonNull
  public final ImageView ivParaphraseZh;

  /**
   * ivWord is a RoundedImageView, while the other three image fields are plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivWord;

  @NonNull
  public final LinearLayout llMyAudio;

  @NonNull
  public final LinearLayout llPhonetic;

  /**
   * The English and Chinese paraphrase views share the ParaphraseView type and are told apart only
   * by field name.
   */
  @NonNull
  public final ParaphraseView paraphraseViewEN;

  @NonNull
  public final ParaphraseView paraphraseViewZh;

  /**
   * playMyAudio and playWord share the AudioPlayIconView type, so only their position in the
   * constructor decides which player is which.
   */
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
   * The parameters follow the fields' alphabetical order. Several share a type, for example six
   * AbdTextView arguments from tvExampleSentence to tvWord, and two ParaphraseView and two
   * AudioPlayIconView arguments. So a subclass that swaps two of them still compiles but binds the
   * wrong views.
   */
  protected ViewWbWordDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExampleSentenceView exampleSentenceView, ImageView ivExampleSentence,
      ImageView ivParaphraseEn, ImageView ivParaphraseZh, RoundedImageView ivWord,
      LinearLayout llMyAudio, LinearLayout llPhonetic, ParaphraseView paraphraseViewEN,
      ParaphraseView paraphraseViewZh, AudioPlayIconView playMyAudio, AudioPlayIconView playWord,
      RelativeLayout rlTop, AbdTextView tvExampleSentence, AbdTextView tvMyAudio,
      AbdTextView tvParaphraseEn, AbdTextView tvParaphraseZh, AbdTextView tvPhonetic,
      AbdTextView tvWord) {
    // _localFieldCount goes to the superclass as the number of fields this binding observes.
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ViewWbWordDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWbWordDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so layout parameters on the layout's root view are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWbWordDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding class registered for this layout id, and the type
    // argument casts the result.
    return ViewDataBinding.<ViewWbWordDetailLayoutBinding>inflateInternal(inflater, R.layout.view_wb_word_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWbWordDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach match the single-argument inflate that forwards here.
    return ViewDataBinding.<ViewWbWordDetailLayoutBinding>inflateInternal(inflater, R.layout.view_wb_word_detail_layout, null, false, component);
  }

  public static ViewWbWordDetailLayoutBinding bind(@NonNull View view) {
    // This binds an already inflated word-detail view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWbWordDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding created for view, so the cast holds only for views
    // inflated from view_wb_word_detail_layout.
    return (ViewWbWordDetailLayoutBinding)bind(component, view, R.layout.view_wb_word_detail_layout);
  }
}
