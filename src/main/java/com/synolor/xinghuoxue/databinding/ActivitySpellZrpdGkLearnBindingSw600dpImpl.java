/*
 * Connects the sw600dp activity_spell_zrpd_gk_learn layout to its base type. mapBindings collects
 * the root and twenty-three identified views into a 24-slot array, and the private constructor
 * passes them to the base fields and sets up the root. invalidateAll then marks the binding dirty.
 * With nothing to bind, a later rebind only clears the dirty flag and touches no view.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binding for the sw600dp activity_spell_zrpd_gk_learn layout. It declares no variables.
 */
public class ActivitySpellZrpdGkLearnBindingSw600dpImpl extends ActivitySpellZrpdGkLearnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 24, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // This table matches the default variant id for id and slot for slot. Changing a slot number
    // here requires the same change to the bindings index the constructor reads for that view.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.progressTrack, 3);
    sViewsWithIds.put(R.id.progressFill, 4);
    sViewsWithIds.put(R.id.progressStar1, 5);
    sViewsWithIds.put(R.id.progressStar2, 6);
    sViewsWithIds.put(R.id.progressStar3, 7);
    sViewsWithIds.put(R.id.progressStarSvga1, 8);
    sViewsWithIds.put(R.id.progressStarSvga2, 9);
    sViewsWithIds.put(R.id.progressStarSvga3, 10);
    sViewsWithIds.put(R.id.wordImageBox, 11);
    sViewsWithIds.put(R.id.wordImage, 12);
    sViewsWithIds.put(R.id.wordText, 13);
    sViewsWithIds.put(R.id.tilesContainer, 14);
    sViewsWithIds.put(R.id.soundButton, 15);
    sViewsWithIds.put(R.id.followControls, 16);
    sViewsWithIds.put(R.id.recordButton, 17);
    sViewsWithIds.put(R.id.recordProgressView, 18);
    sViewsWithIds.put(R.id.replayRecordButton, 19);
    sViewsWithIds.put(R.id.listenRecordButton, 20);
    sViewsWithIds.put(R.id.followGif, 21);
    sViewsWithIds.put(R.id.nextArrow, 22);
    sViewsWithIds.put(R.id.starBurstView, 23);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivitySpellZrpdGkLearnBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The returned array is read only by index in the next constructor, and its element types are
    // checked only by the casts there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  /**
   * For example, wordText is the base constructor's last parameter, and the table put it in slot
   * 13, so bindings[13] comes last; followGif is second and comes from slot 21. A cast to the
   * wrong widget type throws ClassCastException while the binding is built.
   */
  private ActivitySpellZrpdGkLearnBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[16],
        (android.widget.ImageView) bindings[21],
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[20],
        (android.widget.ImageView) bindings[22],
        (com.synolor.xinghuoxue.control.english.spell.SpellProgressFillView) bindings[4],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[7],
        (com.opensource.svgaplayer.SVGAImageView) bindings[8],
        (com.opensource.svgaplayer.SVGAImageView) bindings[9],
        (com.opensource.svgaplayer.SVGAImageView) bindings[10],
        (android.widget.FrameLayout) bindings[3],
        (android.widget.ImageView) bindings[17],
        (com.synolor.xinghuoxue.control.english.spell.SpellRecordProgressView) bindings[18],
        (android.widget.ImageView) bindings[19],
        (android.widget.ImageView) bindings[15],
        (com.opensource.svgaplayer.SVGAImageView) bindings[23],
        (android.widget.LinearLayout) bindings[14],
        (android.widget.ImageView) bindings[12],
        (android.widget.FrameLayout) bindings[11],
        (android.widget.TextView) bindings[13]);
    // The root has no base field, so it is kept privately here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapBindings has read the tree, and setRootTag then links
    // this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs last so that requestRebind acts on a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 is used. The initial -1L also counts as dirty because the test below checks
      // for any nonzero value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This returns false because the constructor passes 0 local fields, so no field is ever
    // observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, because no expression reads any value.
      mDirtyFlags = 0;
    }
  }
}
