/*
 * Gives typed access to the views of the wb_view_meaning_or_image_choice_layout resource: views
 * for a word (background, icon, word text, phonetic text, audio view), four text options in one
 * ConstraintLayout, and four image options with their background images in another. Callers get an
 * instance through inflate, which builds the view tree from that resource, or through bind, which
 * wraps a view already inflated from it. The short overloads pass DataBindingUtil's default
 * component on to the overloads that take a component, and those do the work. The view objects
 * reach the protected constructor from a subclass and are kept in public final fields, so they
 * cannot be swapped after construction.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView;

public abstract class WbViewMeaningOrImageChoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mImageChoiceLayout;

  @NonNull
  public final RoundedImageView mIvImageOptionA;

  @NonNull
  public final RoundedImageView mIvImageOptionB;

  @NonNull
  public final ImageView mIvImageOptionBgA;

  @NonNull
  public final ImageView mIvImageOptionBgB;

  @NonNull
  public final ImageView mIvImageOptionBgC;

  @NonNull
  public final ImageView mIvImageOptionBgD;

  @NonNull
  public final RoundedImageView mIvImageOptionC;

  @NonNull
  public final RoundedImageView mIvImageOptionD;

  /**
   * Despite the Iv prefix, this field is an AbdTextView, not an image. The concrete subclass fills
   * it from the view with id mIvImageOptionD_allNoCorrect.
   */
  @NonNull
  public final AbdTextView mIvImageOptionDAllNoCorrect;

  @NonNull
  public final ImageView mIvWordBg;

  @NonNull
  public final RoundedImageView mIvWordIcon;

  @NonNull
  public final ConstraintLayout mMeaningChoiceLayout;

  @NonNull
  public final PlayYellowAudioView mPlayYellowAudioView;

  @NonNull
  public final AbdTextView mTvMeaningOptionA;

  @NonNull
  public final AbdTextView mTvMeaningOptionB;

  @NonNull
  public final AbdTextView mTvMeaningOptionC;

  @NonNull
  public final AbdTextView mTvMeaningOptionD;

  @NonNull
  public final AbdTextView mTvPhonetic;

  @NonNull
  public final AbdTextView mTvWord;

  /**
   * Stores each view exactly as given, with no null checks. _localFieldCount tells ViewDataBinding
   * how many observable fields to track, and the concrete subclass passes 0. The parameters follow
   * alphabetical field order, not layout order, so a subclass must match them by position.
   */
  protected WbViewMeaningOrImageChoiceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mImageChoiceLayout, RoundedImageView mIvImageOptionA,
      RoundedImageView mIvImageOptionB, ImageView mIvImageOptionBgA, ImageView mIvImageOptionBgB,
      ImageView mIvImageOptionBgC, ImageView mIvImageOptionBgD, RoundedImageView mIvImageOptionC,
      RoundedImageView mIvImageOptionD, AbdTextView mIvImageOptionDAllNoCorrect,
      ImageView mIvWordBg, RoundedImageView mIvWordIcon, ConstraintLayout mMeaningChoiceLayout,
      PlayYellowAudioView mPlayYellowAudioView, AbdTextView mTvMeaningOptionA,
      AbdTextView mTvMeaningOptionB, AbdTextView mTvMeaningOptionC, AbdTextView mTvMeaningOptionD,
      AbdTextView mTvPhonetic, AbdTextView mTvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageChoiceLayout = mImageChoiceLayout;
    this.mIvImageOptionA = mIvImageOptionA;
    this.mIvImageOptionB = mIvImageOptionB;
    this.mIvImageOptionBgA = mIvImageOptionBgA;
    this.mIvImageOptionBgB = mIvImageOptionBgB;
    this.mIvImageOptionBgC = mIvImageOptionBgC;
    this.mIvImageOptionBgD = mIvImageOptionBgD;
    this.mIvImageOptionC = mIvImageOptionC;
    this.mIvImageOptionD = mIvImageOptionD;
    this.mIvImageOptionDAllNoCorrect = mIvImageOptionDAllNoCorrect;
    this.mIvWordBg = mIvWordBg;
    this.mIvWordIcon = mIvWordIcon;
    this.mMeaningChoiceLayout = mMeaningChoiceLayout;
    this.mPlayYellowAudioView = mPlayYellowAudioView;
    this.mTvMeaningOptionA = mTvMeaningOptionA;
    this.mTvMeaningOptionB = mTvMeaningOptionB;
    this.mTvMeaningOptionC = mTvMeaningOptionC;
    this.mTvMeaningOptionD = mTvMeaningOptionD;
    this.mTvPhonetic = mTvPhonetic;
    this.mTvWord = mTvWord;
  }

  @NonNull
  public static WbViewMeaningOrImageChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When root is null, nothing is attached, whatever the
    // flag says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WbViewMeaningOrImageChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbViewMeaningOrImageChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the given component and returns the binding that ViewDataBinding
    // creates for it. When root is present, it also supplies layout parameters for the new view.
    return ViewDataBinding.<WbViewMeaningOrImageChoiceLayoutBinding>inflateInternal(inflater, R.layout.wb_view_meaning_or_image_choice_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WbViewMeaningOrImageChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes have no parent to build layout
    // parameters from.
    return ViewDataBinding.<WbViewMeaningOrImageChoiceLayoutBinding>inflateInternal(inflater, R.layout.wb_view_meaning_or_image_choice_layout, null, false, component);
  }

  public static WbViewMeaningOrImageChoiceLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a hierarchy inflated from this layout. The default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbViewMeaningOrImageChoiceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind yields a ViewDataBinding, so the result is cast to this type.
    return (WbViewMeaningOrImageChoiceLayoutBinding)bind(component, view, R.layout.wb_view_meaning_or_image_choice_layout);
  }
}
