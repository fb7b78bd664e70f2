/*
 * Declares the typed view handles for the word meaning practice layout and the static factories
 * that build them. Callers get an instance from inflate, which inflates
 * R.layout.wr_item_vp_word_meaning_practice, or from bind, which wraps a view already inflated
 * from that layout. Both paths go through ViewDataBinding with a binding component, which is the
 * default one unless a caller passes its own. Subclasses pass every view they find to the
 * protected constructor, which stores each one in a public final field. A subclass passes null for
 * any guideline its layout lacks, so those fields are @Nullable.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.MeaningCardView;
import com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView;

public abstract class WrItemVpWordMeaningPracticeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTypeJudge;

  @NonNull
  public final ConstraintLayout clTypeSelect;

  @NonNull
  public final Group groupTestSelect;

  /**
   * WrItemVpWordMeaningPracticeBindingImpl passes null here, so this is set only by the Sw600dp
   * subclass; check it for null before use.
   */
  @Nullable
  public final Guideline lineCardLeft;

  @NonNull
  public final Guideline lineCardLeft2;

  @NonNull
  public final Guideline lineCardRight2;

  /**
   * The Sw600dp subclass passes null here; only WrItemVpWordMeaningPracticeBindingImpl supplies
   * this guideline.
   */
  @Nullable
  public final Guideline lineRight;

  /**
   * This field and lineSelectCardRight are both null in the Sw600dp subclass, and likewise set
   * only by WrItemVpWordMeaningPracticeBindingImpl.
   */
  @Nullable
  public final Guideline lineSelectCardLeft;

  @Nullable
  public final Guideline lineSelectCardRight;

  @NonNull
  public final Guideline lineVpBottom;

  @NonNull
  public final Guideline lineVpBottom2;

  /**
   * This field and lineVpTop3 are null in the Sw600dp subclass.
   */
  @Nullable
  public final Guideline lineVpBottom3;

  @NonNull
  public final Guideline lineVpTop;

  @NonNull
  public final Guideline lineVpTop2;

  @Nullable
  public final Guideline lineVpTop3;

  @NonNull
  public final MeaningCardView mMeaningCardView;

  @NonNull
  public final MeaningCardView mMeaningCardView2;

  @NonNull
  public final WordTestOptionCardView optionA;

  @NonNull
  public final WordTestOptionCardView optionB;

  @NonNull
  public final WordTestOptionCardView optionC;

  @NonNull
  public final WordTestOptionCardView optionD;

  @NonNull
  public final BoldTextView tvJudgeWord;

  @NonNull
  public final BoldTextView tvJudgeWord2;

  @NonNull
  public final BoldTextView tvOptionA;

  @NonNull
  public final BoldTextView tvOptionB;

  @NonNull
  public final BoldTextView tvOptionC;

  @NonNull
  public final BoldTextView tvOptionCorrect;

  @NonNull
  public final BoldTextView tvOptionD;

  @NonNull
  public final BoldTextView tvOptionError;

  /**
   * Parameters follow field order, not slot order. _localFieldCount goes straight to
   * ViewDataBinding, and both subclasses pass 0, so no observable fields are tracked.
   */
  protected WrItemVpWordMeaningPracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTypeJudge, ConstraintLayout clTypeSelect,
      Group groupTestSelect, Guideline lineCardLeft, Guideline lineCardLeft2,
      Guideline lineCardRight2, Guideline lineRight, Guideline lineSelectCardLeft,
      Guideline lineSelectCardRight, Guideline lineVpBottom, Guideline lineVpBottom2,
      Guideline lineVpBottom3, Guideline lineVpTop, Guideline lineVpTop2, Guideline lineVpTop3,
      MeaningCardView mMeaningCardView, MeaningCardView mMeaningCardView2,
      WordTestOptionCardView optionA, WordTestOptionCardView optionB, WordTestOptionCardView optionC,
      WordTestOptionCardView optionD, BoldTextView tvJudgeWord, BoldTextView tvJudgeWord2,
      BoldTextView tvOptionA, BoldTextView tvOptionB, BoldTextView tvOptionC,
      BoldTextView tvOptionCorrect, BoldTextView tvOptionD, BoldTextView tvOptionError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTypeJudge = clTypeJudge;
    this.clTypeSelect = clTypeSelect;
    this.groupTestSelect = groupTestSelect;
    this.lineCardLeft = lineCardLeft;
    this.lineCardLeft2 = lineCardLeft2;
    this.lineCardRight2 = lineCardRight2;
    this.lineRight = lineRight;
    this.lineSelectCardLeft = lineSelectCardLeft;
    this.lineSelectCardRight = lineSelectCardRight;
    this.lineVpBottom = lineVpBottom;
    this.lineVpBottom2 = lineVpBottom2;
    this.lineVpBottom3 = lineVpBottom3;
    this.lineVpTop = lineVpTop;
    this.lineVpTop2 = lineVpTop2;
    this.lineVpTop3 = lineVpTop3;
    this.mMeaningCardView = mMeaningCardView;
    this.mMeaningCardView2 = mMeaningCardView2;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.tvJudgeWord = tvJudgeWord;
    this.tvJudgeWord2 = tvJudgeWord2;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionCorrect = tvOptionCorrect;
    this.tvOptionD = tvOptionD;
    this.tvOptionError = tvOptionError;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated views are added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static WrItemVpWordMeaningPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root is neither attached nor given layout parameters from
   * a container.
   */
  @NonNull
  public static WrItemVpWordMeaningPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method. inflateInternal inflates the layout
   * resource and returns the binding created for it, cast to this type.
   */
  @NonNull
  @Deprecated
  public static WrItemVpWordMeaningPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wr_item_vp_word_meaning_practice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrItemVpWordMeaningPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wr_item_vp_word_meaning_practice, null, false, component);
  }

  /**
   * Use this for a view inflated from this layout without data binding; it delegates with the
   * default component.
   */
  public static WrItemVpWordMeaningPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is passed along with the view so that the binding created matches this layout;
   * the result is cast to this type.
   */
  @Deprecated
  public static WrItemVpWordMeaningPracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WrItemVpWordMeaningPracticeBinding)bind(component, view, R.layout.wr_item_vp_word_meaning_practice);
  }
}
