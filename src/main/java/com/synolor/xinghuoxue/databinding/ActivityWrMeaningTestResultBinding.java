/*
 * Declares the shared typed view fields for the meaning-test result screen and the static entry
 * points that create a binding for it. The inflate overloads and the bind overloads all go through
 * the library with R.layout.activity_wr_meaning_test_result. The library then returns whichever
 * concrete subclass matches the inflated layout, for example
 * ActivityWrMeaningTestResultBindingImpl or its Sw600dp counterpart. Subclasses fill every field
 * through the single protected constructor. Fields marked @Nullable may be null: the Sw600dp
 * subclass passes null for barrier, the three guidelines and mIvShadow2.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView;

public abstract class ActivityWrMeaningTestResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCorrectNum;

  @NonNull
  public final ImageView ivErrorNum;

  @NonNull
  public final BoldTextView ivPracticeError;

  /**
   * Null when built by ActivityWrMeaningTestResultBindingSw600dpImpl, which has no barrier slot.
   */
  @Nullable
  public final Barrier barrier;

  @Nullable
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineContentLeft;

  @Nullable
  public final Guideline lineLeft;

  @Nullable
  public final Guideline lineTop;

  @NonNull
  public final ConstraintLayout mClCard;

  @NonNull
  public final ImageView mIvShadow;

  /**
   * Null in the Sw600dp binding, whose slot table has no mIvShadow2.
   */
  @Nullable
  public final ImageView mIvShadow2;

  @NonNull
  public final SVGAImageView mSVGAImageViewResult;

  @NonNull
  public final RingProgressView progressCircle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCorrectNumKey;

  @NonNull
  public final SuperTextView tvCorrectNumValue;

  @NonNull
  public final TextView tvErrorNumKey;

  @NonNull
  public final SuperTextView tvErrorNumValue;

  @NonNull
  public final BoldTextView tvGetPointTip;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final BoldTextView tvResultDesc;

  @NonNull
  public final BoldTextView tvStartAgain;

  @NonNull
  public final BoldTextView tvStartTest;

  @NonNull
  public final BoldTextView tvUsetime;

  /**
   * The parameter order differs from the field order, starting with barrier. Subclasses pass views
   * positionally, so adding, removing or reordering a parameter means updating the super call in
   * every subclass. _localFieldCount is the number of observable fields the binding tracks; both
   * subclasses pass 0.
   */
  protected ActivityWrMeaningTestResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout clBtn, ImageView ivBack,
      ImageView ivBg, ImageView ivCorrectNum, ImageView ivErrorNum, BoldTextView ivPracticeError,
      Guideline lineBottom, Guideline lineContentLeft, Guideline lineLeft, Guideline lineTop,
      ConstraintLayout mClCard, ImageView mIvShadow, ImageView mIvShadow2,
      SVGAImageView mSVGAImageViewResult, RingProgressView progressCircle,
      RecyclerView recyclerView, TextView tvCorrectNumKey, SuperTextView tvCorrectNumValue,
      TextView tvErrorNumKey, SuperTextView tvErrorNumValue, BoldTextView tvGetPointTip,
      TextView tvListTitle, BoldTextView tvResultDesc, BoldTextView tvStartAgain,
      BoldTextView tvStartTest, BoldTextView tvUsetime) {
    // Hands the root and component to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clBtn = clBtn;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCorrectNum = ivCorrectNum;
    this.ivErrorNum = ivErrorNum;
    this.ivPracticeError = ivPracticeError;
    this.lineBottom = lineBottom;
    this.lineContentLeft = lineContentLeft;
    this.lineLeft = lineLeft;
    this.lineTop = lineTop;
    this.mClCard = mClCard;
    this.mIvShadow = mIvShadow;
    this.mIvShadow2 = mIvShadow2;
    this.mSVGAImageViewResult = mSVGAImageViewResult;
    this.progressCircle = progressCircle;
    this.recyclerView = recyclerView;
    this.tvCorrectNumKey = tvCorrectNumKey;
    this.tvCorrectNumValue = tvCorrectNumValue;
    this.tvErrorNumKey = tvErrorNumKey;
    this.tvErrorNumValue = tvErrorNumValue;
    this.tvGetPointTip = tvGetPointTip;
    this.tvListTitle = tvListTitle;
    this.tvResultDesc = tvResultDesc;
    this.tvStartAgain = tvStartAgain;
    this.tvStartTest = tvStartTest;
    this.tvUsetime = tvUsetime;
  }

  @NonNull
  public static ActivityWrMeaningTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component set through DataBindingUtil, which may be null if none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrMeaningTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrMeaningTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false; the component argument is forwarded unchanged
    // to inflateInternal.
    return ViewDataBinding.<ActivityWrMeaningTestResultBinding>inflateInternal(inflater, R.layout.activity_wr_meaning_test_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWrMeaningTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the subclass for the layout id, so the returned object may be either
    // implementation.
    return ViewDataBinding.<ActivityWrMeaningTestResultBinding>inflateInternal(inflater, R.layout.activity_wr_meaning_test_result, root, attachToRoot, component);
  }

  public static ActivityWrMeaningTestResultBinding bind(@NonNull View view) {
    // Binds to a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrMeaningTestResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type; the view is expected to come from
    // R.layout.activity_wr_meaning_test_result.
    return (ActivityWrMeaningTestResultBinding)bind(component, view, R.layout.activity_wr_meaning_test_result);
  }
}
