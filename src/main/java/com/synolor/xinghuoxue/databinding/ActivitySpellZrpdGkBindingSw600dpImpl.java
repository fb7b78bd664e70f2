/*
 * Connects the sw600dp activity_spell_zrpd_gk layout to its base type. mapBindings collects
 * fourteen identified views into numbered slots, and the private constructor passes them to the
 * base constructor. Construction runs mapBindings, the super call, root tag setup and
 * invalidateAll in that order, so every new binding has already requested a rebind when it is
 * returned. The only state is a dirty flag: it starts at -1L, invalidateAll sets it to 0x1L and
 * executeBindings clears it.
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
 * Binding for the sw600dp activity_spell_zrpd_gk layout. It declares no variables.
 */
public class ActivitySpellZrpdGkBindingSw600dpImpl extends ActivitySpellZrpdGkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 15, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // This table matches the default variant id for id and slot for slot, so both fill the same
    // base fields from the same slots. A slot number changed here must also change in the bindings
    // index the constructor reads.
    sViewsWithIds.put(R.id.lineStart, 1);
    sViewsWithIds.put(R.id.lineEnd, 2);
    sViewsWithIds.put(R.id.lineBottom, 3);
    sViewsWithIds.put(R.id.viewDefaultBg, 4);
    sViewsWithIds.put(R.id.ivBg, 5);
    sViewsWithIds.put(R.id.ivRoad, 6);
    sViewsWithIds.put(R.id.iv_back, 7);
    sViewsWithIds.put(R.id.ivRanking, 8);
    sViewsWithIds.put(R.id.ivShare, 9);
    sViewsWithIds.put(R.id.mRvTopCategory, 10);
    sViewsWithIds.put(R.id.mRvGk, 11);
    sViewsWithIds.put(R.id.ivNextPage, 12);
    sViewsWithIds.put(R.id.mClBottomLayout, 13);
    sViewsWithIds.put(R.id.mBottomLevelTabView, 14);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivitySpellZrpdGkBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and returns an array indexed by the slots above. The
    // next constructor reads it only by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  /**
   * For example, the last base parameter receives bindings[4], the slot given to
   * R.id.viewDefaultBg. A cast to the wrong widget type throws ClassCastException while the
   * binding is being built.
   */
  private ActivitySpellZrpdGkBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[9],
        (androidx.constraintlayout.widget.Guideline) bindings[3],
        (androidx.constraintlayout.widget.Guideline) bindings[2],
        (androidx.constraintlayout.widget.Guideline) bindings[1],
        (com.synolor.xinghuoxue.control.english.widget.SpeechTabView) bindings[14],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
        (androidx.recyclerview.widget.RecyclerView) bindings[11],
        (androidx.recyclerview.widget.RecyclerView) bindings[10],
        (android.view.View) bindings[4]);
    // The root has no base field, so it is kept here. A root that is not a ConstraintLayout fails
    // this cast.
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
      // Only bit 0x1 is used. The initial -1L also counts as dirty because hasPendingBindings
      // tests for any nonzero value.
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
    // No change is ever reported because the constructor passes 0 local fields, so nothing is
    // observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
