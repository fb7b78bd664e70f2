/*
 * Declares typed view holders for the activity_audio_new_ui layout. Each public final field
 * references one view or nested binding from that layout and is set once by the protected
 * constructor, which a concrete subclass calls after the views have been located. The static
 * inflate methods build the hierarchy from R.layout.activity_audio_new_ui, while bind wraps a
 * hierarchy that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated variants. Callers then reach
 * views through these fields instead of looking them up by id, and the fields never change after
 * construction.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.CustomAudioSeekBar;

/**
 * The class is abstract, so instances come from inflate or bind, which return a concrete subclass
 * selected by the layout id.
 */
public abstract class ActivityAudioNewUiBinding extends ViewDataBinding {
  @NonNull
  public final Guideline backLeftLine;

  @NonNull
  public final Guideline bottomCourseListLine;

  @NonNull
  public final Guideline bottomRecycleLine;

  /**
   * Holds the binding of an included layout rather than a view, so that layout's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final LmCollectViewLayoutBinding collectLayout;

  /**
   * A ConstraintLayout Group applies visibility to every view it references, so setting this
   * field's visibility shows or hides that whole set together.
   */
  @NonNull
  public final Group emptyMaterialLayout;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivRote;

  @NonNull
  public final ImageView ivRote2;

  @NonNull
  public final ConstraintLayout layoutPlayMultiple;

  @NonNull
  public final ConstraintLayout layoutPlayMultipleTop;

  @NonNull
  public final ConstraintLayout layoutPlayMultipleTopChild1;

  @NonNull
  public final ConstraintLayout layoutPlaySingle;

  @NonNull
  public final Guideline leftPlayLine;

  /**
   * This field and playLeftControllerLayout share the AudioMenuLayoutBinding type, so the menu
   * layout appears twice with separate view instances, and changing one leaves the other
   * untouched.
   */
  @NonNull
  public final AudioMenuLayoutBinding playControllerLayout;

  @NonNull
  public final AudioMenuLayoutBinding playLeftControllerLayout;

  @NonNull
  public final RecyclerView recyclerViewCourseList;

  @NonNull
  public final RecyclerView recyclerViewPlayList;

  @NonNull
  public final RecyclerView recyclerViewSegnmentLeft;

  @NonNull
  public final RecyclerView recyclerViewSegnmentRight;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final Guideline rightRecycleLine;

  /**
   * Both seekBarContainer and seekBarContainer2 are distinct CustomAudioSeekBar instances, and
   * updating one does not update the other; the same holds for the other pairs ending in 2.
   */
  @NonNull
  public final CustomAudioSeekBar seekBarContainer;

  @NonNull
  public final CustomAudioSeekBar seekBarContainer2;

  @NonNull
  public final ConstraintLayout segnmentRightLayout;

  @NonNull
  public final TextView textClassType;

  @NonNull
  public final BoldTextView textFinishNum;

  @NonNull
  public final BoldTextView textTitle;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final Guideline topBgBottomLine;

  @NonNull
  public final Guideline topCourseListLine;

  @NonNull
  public final Guideline topRecycleLine;

  @NonNull
  public final Guideline topTitleLine;

  @NonNull
  public final BoldTextView tvClassName;

  @NonNull
  public final MediumTextView tvClassName2;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvCurrentDuration2;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuration2;

  @NonNull
  public final MediumTextView tvExitSegnmentPlay;

  @NonNull
  public final MediumTextView tvExitSegnmentPlayRight;

  @NonNull
  public final ImageView tvSegnmentTitle;

  @NonNull
  public final ImageView tvSegnmentTitleRight;

  /**
   * Each argument is stored unchanged in the field of the same name. The order matters because the
   * subclass passes the views positionally, so a swapped pair of same-typed arguments would
   * compile but leave those two fields pointing at each other's views.
   */
  protected ActivityAudioNewUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backLeftLine, Guideline bottomCourseListLine, Guideline bottomRecycleLine,
      LmCollectViewLayoutBinding collectLayout, Group emptyMaterialLayout, ImageView imageView36,
      ImageView imageView38, ImageView imageView40, ImageView imageView41, ImageView imageView43,
      ImageView imageView44, ImageView imageView45, ImageView ivBack, ImageView ivLine,
      ImageView ivLine2, ImageView ivRote, ImageView ivRote2, ConstraintLayout layoutPlayMultiple,
      ConstraintLayout layoutPlayMultipleTop, ConstraintLayout layoutPlayMultipleTopChild1,
      ConstraintLayout layoutPlaySingle, Guideline leftPlayLine,
      AudioMenuLayoutBinding playControllerLayout, AudioMenuLayoutBinding playLeftControllerLayout,
      RecyclerView recyclerViewCourseList, RecyclerView recyclerViewPlayList,
      RecyclerView recyclerViewSegnmentLeft, RecyclerView recyclerViewSegnmentRight,
      ConstraintLayout rightLayout, Guideline rightRecycleLine,
      CustomAudioSeekBar seekBarContainer, CustomAudioSeekBar seekBarContainer2,
      ConstraintLayout segnmentRightLayout, TextView textClassType, BoldTextView textFinishNum,
      BoldTextView textTitle, TextView textView24, Guideline topBgBottomLine,
      Guideline topCourseListLine, Guideline topRecycleLine, Guideline topTitleLine,
      BoldTextView tvClassName, MediumTextView tvClassName2, TextView tvCurrentDuration,
      TextView tvCurrentDuration2, TextView tvDuration, TextView tvDuration2,
      MediumTextView tvExitSegnmentPlay, MediumTextView tvExitSegnmentPlayRight,
      ImageView tvSegnmentTitle, ImageView tvSegnmentTitleRight) {
    // Passes _localFieldCount to ViewDataBinding, which uses it to size its tracking of observable
    // fields for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLeftLine = backLeftLine;
    this.bottomCourseListLine = bottomCourseListLine;
    this.bottomRecycleLine = bottomRecycleLine;
    this.collectLayout = collectLayout;
    this.emptyMaterialLayout = emptyMaterialLayout;
    this.imageView36 = imageView36;
    this.imageView38 = imageView38;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView45 = imageView45;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.ivLine2 = ivLine2;
    this.ivRote = ivRote;
    this.ivRote2 = ivRote2;
    this.layoutPlayMultiple = layoutPlayMultiple;
    this.layoutPlayMultipleTop = layoutPlayMultipleTop;
    this.layoutPlayMultipleTopChild1 = layoutPlayMultipleTopChild1;
    this.layoutPlaySingle = layoutPlaySingle;
    this.leftPlayLine = leftPlayLine;
    this.playControllerLayout = playControllerLayout;
    this.playLeftControllerLayout = playLeftControllerLayout;
    this.recyclerViewCourseList = recyclerViewCourseList;
    this.recyclerViewPlayList = recyclerViewPlayList;
    this.recyclerViewSegnmentLeft = recyclerViewSegnmentLeft;
    this.recyclerViewSegnmentRight = recyclerViewSegnmentRight;
    this.rightLayout = rightLayout;
    this.rightRecycleLine = rightRecycleLine;
    this.seekBarContainer = seekBarContainer;
    this.seekBarContainer2 = seekBarContainer2;
    this.segnmentRightLayout = segnmentRightLayout;
    this.textClassType = textClassType;
    this.textFinishNum = textFinishNum;
    this.textTitle = textTitle;
    this.textView24 = textView24;
    this.topBgBottomLine = topBgBottomLine;
    this.topCourseListLine = topCourseListLine;
    this.topRecycleLine = topRecycleLine;
    this.topTitleLine = topTitleLine;
    this.tvClassName = tvClassName;
    this.tvClassName2 = tvClassName2;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvCurrentDuration2 = tvCurrentDuration2;
    this.tvDuration = tvDuration;
    this.tvDuration2 = tvDuration2;
    this.tvExitSegnmentPlay = tvExitSegnmentPlay;
    this.tvExitSegnmentPlayRight = tvExitSegnmentPlayRight;
    this.tvSegnmentTitle = tvSegnmentTitle;
    this.tvSegnmentTitleRight = tvSegnmentTitleRight;
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against a
   * container and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityAudioNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null it supplies layout parameters, and attachToRoot set to true also adds
   * the new hierarchy to it.
   */
  @NonNull
  public static ActivityAudioNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout id and returns the binding typed as this class, and
   * component may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioNewUiBinding>inflateInternal(inflater, R.layout.activity_audio_new_ui, root, attachToRoot, component);
  }

  /**
   * Same as the previous overload with a null parent and no attaching, so the returned hierarchy
   * must be added to a parent by the caller.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioNewUiBinding>inflateInternal(inflater, R.layout.activity_audio_new_ui, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_audio_new_ui hierarchy for the lookup to
   * succeed.
   */
  public static ActivityAudioNewUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioNewUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a subclass of this type.
    return (ActivityAudioNewUiBinding)bind(component, view, R.layout.activity_audio_new_ui);
  }
}
