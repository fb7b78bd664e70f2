/*
 * Gives callers typed, final references to the 27 views of the follow-read item, root included, so
 * they can reach each view directly after inflation. The protected constructor sets the fields
 * once, and its argument order must match the subclass call that supplies them. The static inflate
 * and bind overloads are the ways to get an instance. Those without a component argument
 * substitute DataBindingUtil.getDefaultComponent() and forward to the overloads that inflate or
 * bind R.layout.item_en_follow_read.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.PlayStandardView;

public abstract class ItemEnFollowReadBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnComplete;

  @NonNull
  public final ConstraintLayout clActiveCard;

  @NonNull
  public final ConstraintLayout clNormalCard;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivResetTag;

  /**
   * The layout's root ConstraintLayout, filled from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  /**
   * A ConstraintLayout Group, like the other two Group fields; setting its visibility applies that
   * visibility to every view it references.
   */
  @NonNull
  public final Group mGroupClickStudy;

  @NonNull
  public final ImageView mIvNormalScoreTag;

  @NonNull
  public final LinearLayout mLlTextNoActiviContent;

  /**
   * Three fields share the PlayStandardView type, so swapping them in a constructor call would
   * still compile; the subclass picks each one by its slot number.
   */
  @NonNull
  public final PlayStandardView mPsvMyPronounce;

  @NonNull
  public final PlayStandardView mPsvRecord;

  @NonNull
  public final PlayStandardView mPsvStandardPronounce;

  @NonNull
  public final Group mTextActiveContentGroup;

  @NonNull
  public final TextView mTvWordNoActive;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mViewContent;

  @NonNull
  public final View mViewSpace;

  @NonNull
  public final Group mWordActiveContentGroup;

  @NonNull
  public final SuperTextView stvStandardSoundmark;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMySoundmark;

  @NonNull
  public final TextView tvNoActiveContent;

  @NonNull
  public final TextView tvNoActiveTranslation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters follow the alphabetical order of the field names, not their slot numbers, so
   * callers must match both type and position. For example, the first view argument is
   * btnComplete, which the subclass takes from slot 26.
   */
  protected ItemEnFollowReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView btnComplete, ConstraintLayout clActiveCard, ConstraintLayout clNormalCard,
      ImageView ivArrow, ImageView ivResetTag, ConstraintLayout llRoot, Group mGroupClickStudy,
      ImageView mIvNormalScoreTag, LinearLayout mLlTextNoActiviContent,
      PlayStandardView mPsvMyPronounce, PlayStandardView mPsvRecord,
      PlayStandardView mPsvStandardPronounce, Group mTextActiveContentGroup, TextView mTvWordNoActive,
      View mViewContent, View mViewSpace, Group mWordActiveContentGroup,
      SuperTextView stvStandardSoundmark, TextView tvClick, TextView tvContent,
      TextView tvMySoundmark, TextView tvNoActiveContent, TextView tvNoActiveTranslation,
      TextView tvTitle, TextView tvTranslation, TextView tvWord, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.clActiveCard = clActiveCard;
    this.clNormalCard = clNormalCard;
    this.ivArrow = ivArrow;
    this.ivResetTag = ivResetTag;
    this.llRoot = llRoot;
    this.mGroupClickStudy = mGroupClickStudy;
    this.mIvNormalScoreTag = mIvNormalScoreTag;
    this.mLlTextNoActiviContent = mLlTextNoActiviContent;
    this.mPsvMyPronounce = mPsvMyPronounce;
    this.mPsvRecord = mPsvRecord;
    this.mPsvStandardPronounce = mPsvStandardPronounce;
    this.mTextActiveContentGroup = mTextActiveContentGroup;
    this.mTvWordNoActive = mTvWordNoActive;
    this.mViewContent = mViewContent;
    this.mViewSpace = mViewSpace;
    this.mWordActiveContentGroup = mWordActiveContentGroup;
    this.stvStandardSoundmark = stvStandardSoundmark;
    this.tvClick = tvClick;
    this.tvContent = tvContent;
    this.tvMySoundmark = tvMySoundmark;
    this.tvNoActiveContent = tvNoActiveContent;
    this.tvNoActiveTranslation = tvNoActiveTranslation;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
    this.tvWord = tvWord;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemEnFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEnFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ItemEnFollowReadBinding>inflateInternal(inflater, R.layout.item_en_follow_read, null, false, component);
  }

  @Deprecated
  public static ItemEnFollowReadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ItemEnFollowReadBinding)bind(component, view, R.layout.item_en_follow_read);
  }

  @Deprecated
  @NonNull
  public static ItemEnFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemEnFollowReadBinding>inflateInternal(inflater, R.layout.item_en_follow_read, root, attachToRoot, component);
  }

  public static ItemEnFollowReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
