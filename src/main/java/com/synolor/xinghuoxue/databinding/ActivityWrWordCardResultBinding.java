/*
 * Declares typed handles for the word card result screen's views, plus static helpers that inflate
 * activity_wr_word_card_result or attach to a view already inflated from it. Inflate and bind
 * overloads without a component pass DataBindingUtil's default component. They end in
 * ViewDataBinding's inflateInternal or bind, which return a concrete subclass that fills these
 * fields. Most fields are non-null, but lineLeft and mIvShadow2 are nullable because one subclass
 * passes null for them, so code using those two must check first.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView;

public abstract class ActivityWrWordCardResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCorrectNum;

  @NonNull
  public final ImageView ivErrorNum;

  @NonNull
  public final Guideline lineContentLeft;

  @NonNull
  public final Guideline lineContentTop;

  /**
   * Null when the binding comes from ActivityWrWordCardResultBindingSw600dpImpl, whose id table
   * has no line_left entry.
   */
  @Nullable
  public final Guideline lineLeft;

  @NonNull
  public final ImageView mIvShadow;

  /**
   * Also null from the Sw600dp implementation, which maps no mIvShadow2 view.
   */
  @Nullable
  public final ImageView mIvShadow2;

  @NonNull
  public final SVGAImageView mSVGAImageViewResult;

  @NonNull
  public final RingProgressView progressCircle;

  @NonNull
  public final TextView tvCorrectNumKey;

  @NonNull
  public final SuperTextView tvCorrectNumValue;

  @NonNull
  public final TextView tvErrorNumKey;

  @NonNull
  public final SuperTextView tvErrorNumValue;

  @NonNull
  public final BoldTextView tvPracticeWordCardError;

  @NonNull
  public final BoldTextView tvResultDesc;

  @NonNull
  public final BoldTextView tvStartCardAgain;

  @NonNull
  public final BoldTextView tvStartWordRead;

  @NonNull
  public final BoldTextView tvStartWordRead2;

  /**
   * Subclass constructors pass the mapped views in this parameter order, with null for lineLeft
   * and mIvShadow2 where the layout lacks them. _localFieldCount is 0 in both shown subclasses
   * because nothing observable is tracked.
   */
  protected ActivityWrWordCardResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBg, ImageView ivCorrectNum,
      ImageView ivErrorNum, Guideline lineContentLeft, Guideline lineContentTop, Guideline lineLeft,
      ImageView mIvShadow, ImageView mIvShadow2, SVGAImageView mSVGAImageViewResult,
      RingProgressView progressCircle, TextView tvCorrectNumKey, SuperTextView tvCorrectNumValue,
      TextView tvErrorNumKey, SuperTextView tvErrorNumValue, BoldTextView tvPracticeWordCardError,
      BoldTextView tvResultDesc, BoldTextView tvStartCardAgain, BoldTextView tvStartWordRead,
      BoldTextView tvStartWordRead2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCorrectNum = ivCorrectNum;
    this.ivErrorNum = ivErrorNum;
    this.lineContentLeft = lineContentLeft;
    this.lineContentTop = lineContentTop;
    this.lineLeft = lineLeft;
    this.mIvShadow = mIvShadow;
    this.mIvShadow2 = mIvShadow2;
    this.mSVGAImageViewResult = mSVGAImageViewResult;
    this.progressCircle = progressCircle;
    this.tvCorrectNumKey = tvCorrectNumKey;
    this.tvCorrectNumValue = tvCorrectNumValue;
    this.tvErrorNumKey = tvErrorNumKey;
    this.tvErrorNumValue = tvErrorNumValue;
    this.tvPracticeWordCardError = tvPracticeWordCardError;
    this.tvResultDesc = tvResultDesc;
    this.tvStartCardAgain = tvStartCardAgain;
    this.tvStartWordRead = tvStartWordRead;
    this.tvStartWordRead2 = tvStartWordRead2;
  }

  @NonNull
  public static ActivityWrWordCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrWordCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller must place the returned root in a
    // hierarchy itself.
    return ViewDataBinding.<ActivityWrWordCardResultBinding>inflateInternal(inflater, R.layout.activity_wr_word_card_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWrWordCardResultBinding>inflateInternal(inflater, R.layout.activity_wr_word_card_result, root, attachToRoot, component);
  }

  public static ActivityWrWordCardResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrWordCardResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id; the cast holds only if that
    // binding is of this type.
    return (ActivityWrWordCardResultBinding)bind(component, view, R.layout.activity_wr_word_card_result);
  }
}
