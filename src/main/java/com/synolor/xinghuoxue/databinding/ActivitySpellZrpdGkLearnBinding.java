/*
 * Provides the public binding type for activity_spell_zrpd_gk_learn: twenty-three final view
 * references and static factories that either inflate the layout or attach to a view that already
 * exists. Each factory ends in the base class, either inflateInternal or bind, with
 * R.layout.activity_spell_zrpd_gk_learn as the layout id. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(). Concrete subclasses supply the views through the
 * protected constructor, which only stores them.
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
 * Public type for activity_spell_zrpd_gk_learn.
 */
public abstract class ActivitySpellZrpdGkLearnBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout followControls;

  @NonNull
  public final android.widget.ImageView followGif;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView listenRecordButton;

  @NonNull
  public final android.widget.ImageView nextArrow;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.spell.SpellProgressFillView progressFill;

  @NonNull
  public final android.widget.ImageView progressStar1;

  @NonNull
  public final android.widget.ImageView progressStar2;

  @NonNull
  public final android.widget.ImageView progressStar3;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView progressStarSvga1;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView progressStarSvga2;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView progressStarSvga3;

  @NonNull
  public final android.widget.FrameLayout progressTrack;

  @NonNull
  public final android.widget.ImageView recordButton;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.spell.SpellRecordProgressView recordProgressView;

  @NonNull
  public final android.widget.ImageView replayRecordButton;

  @NonNull
  public final android.widget.ImageView soundButton;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView starBurstView;

  @NonNull
  public final android.widget.LinearLayout tilesContainer;

  @NonNull
  public final android.widget.ImageView wordImage;

  @NonNull
  public final android.widget.FrameLayout wordImageBox;

  @NonNull
  public final android.widget.TextView wordText;

  /**
   * Parameters follow alphabetical field order, not layout or slot order, and a subclass must pass
   * each view in exactly this position. Many neighbouring parameters share a type, such as
   * ImageView after ImageView, so a swapped argument still compiles and silently points a field at
   * the wrong view.
   */
  protected ActivitySpellZrpdGkLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout followControls,
      android.widget.ImageView followGif,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClose,
      android.widget.ImageView listenRecordButton,
      android.widget.ImageView nextArrow,
      com.synolor.xinghuoxue.control.english.spell.SpellProgressFillView progressFill,
      android.widget.ImageView progressStar1,
      android.widget.ImageView progressStar2,
      android.widget.ImageView progressStar3,
      com.opensource.svgaplayer.SVGAImageView progressStarSvga1,
      com.opensource.svgaplayer.SVGAImageView progressStarSvga2,
      com.opensource.svgaplayer.SVGAImageView progressStarSvga3,
      android.widget.FrameLayout progressTrack,
      android.widget.ImageView recordButton,
      com.synolor.xinghuoxue.control.english.spell.SpellRecordProgressView recordProgressView,
      android.widget.ImageView replayRecordButton,
      android.widget.ImageView soundButton,
      com.opensource.svgaplayer.SVGAImageView starBurstView,
      android.widget.LinearLayout tilesContainer,
      android.widget.ImageView wordImage,
      android.widget.FrameLayout wordImageBox,
      android.widget.TextView wordText) {
    // _localFieldCount sets how many observable fields the base class tracks; the subclasses pass
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.followControls = followControls;
    this.followGif = followGif;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.listenRecordButton = listenRecordButton;
    this.nextArrow = nextArrow;
    this.progressFill = progressFill;
    this.progressStar1 = progressStar1;
    this.progressStar2 = progressStar2;
    this.progressStar3 = progressStar3;
    this.progressStarSvga1 = progressStarSvga1;
    this.progressStarSvga2 = progressStarSvga2;
    this.progressStarSvga3 = progressStarSvga3;
    this.progressTrack = progressTrack;
    this.recordButton = recordButton;
    this.recordProgressView = recordProgressView;
    this.replayRecordButton = replayRecordButton;
    this.soundButton = soundButton;
    this.starBurstView = starBurstView;
    this.tilesContainer = tilesContainer;
    this.wordImage = wordImage;
    this.wordImageBox = wordImageBox;
    this.wordText = wordText;
  }

  @NonNull
  public static ActivitySpellZrpdGkLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpellZrpdGkLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // This routes to the deprecated two-argument form, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpellZrpdGkLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here with this layout id. The result is the binding object the base class
    // creates for the inflated layout, typed as this class.
    return ViewDataBinding.<ActivitySpellZrpdGkLearnBinding>inflateInternal(inflater, R.layout.activity_spell_zrpd_gk_learn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpellZrpdGkLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivitySpellZrpdGkLearnBinding>inflateInternal(inflater, R.layout.activity_spell_zrpd_gk_learn, null, false, component);
  }

  public static ActivitySpellZrpdGkLearnBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpellZrpdGkLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind has a general return type, so the cast narrows it to this class.
    return (ActivitySpellZrpdGkLearnBinding)bind(component, view, R.layout.activity_spell_zrpd_gk_learn);
  }
}
