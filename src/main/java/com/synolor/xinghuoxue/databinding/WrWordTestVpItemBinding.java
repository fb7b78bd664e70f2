/*
 * Exposes ten views of wr_word_test_vp_item as public final fields: groupJudge and groupSelect
 * constraint Groups, a MeaningCardView, four WordTestOptionCardView options A to D, and three
 * TextViews. The static inflate and bind factories supply the default component when none is
 * given. They pass R.layout.wr_word_test_vp_item to inflateInternal or the base bind, which return
 * the concrete subclass for the layout variant. That subclass finds each view by id and hands all
 * ten to the protected constructor in field order.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Public type for wr_word_test_vp_item.
 */
public abstract class WrWordTestVpItemBinding extends ViewDataBinding {
  /**
   * Changing a ConstraintLayout Group's visibility applies it to each view the Group references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupJudge;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupSelect;

  /**
   * The implementation casts slot 2, mapped from R.id.mMeaningCardView2, to this type.
   */
  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.MeaningCardView mMeaningCardView2;

  /**
   * optionA to optionD come from slots 6 to 9 in order.
   */
  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView optionA;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView optionB;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView optionC;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView optionD;

  /**
   * Filled from slot 1, whose id is tv_judge_word.
   */
  @NonNull
  public final android.widget.TextView tvJudgeWord;

  @NonNull
  public final android.widget.TextView tvOptionCorrect;

  @NonNull
  public final android.widget.TextView tvOptionError;

  /**
   * Parameters are in alphabetical field order; the implementation passes slots 5, 10, 2, 6, 7, 8,
   * 9, 1, 3, 4 in turn, so tvOptionCorrect comes from slot 3 and tvOptionError from slot 4.
   */
  protected WrWordTestVpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Group groupJudge,
      androidx.constraintlayout.widget.Group groupSelect,
      com.synolor.xinghuoxue.control.english.widget.MeaningCardView mMeaningCardView2,
      com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView optionA,
      com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView optionB,
      com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView optionC,
      com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView optionD,
      android.widget.TextView tvJudgeWord,
      android.widget.TextView tvOptionCorrect,
      android.widget.TextView tvOptionError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupJudge = groupJudge;
    this.groupSelect = groupSelect;
    this.mMeaningCardView2 = mMeaningCardView2;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.tvJudgeWord = tvJudgeWord;
    this.tvOptionCorrect = tvOptionCorrect;
    this.tvOptionError = tvOptionError;
  }

  @NonNull
  public static WrWordTestVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrWordTestVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrWordTestVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the inflated
    // tree is also added to it.
    return ViewDataBinding.<WrWordTestVpItemBinding>inflateInternal(inflater, R.layout.wr_word_test_vp_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrWordTestVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot yield a detached tree that the caller attaches through
    // getRoot().
    return ViewDataBinding.<WrWordTestVpItemBinding>inflateInternal(inflater, R.layout.wr_word_test_vp_item, null, false, component);
  }

  public static WrWordTestVpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrWordTestVpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base bind builds around view.
    return (WrWordTestVpItemBinding)bind(component, view, R.layout.wr_word_test_vp_item);
  }
}
