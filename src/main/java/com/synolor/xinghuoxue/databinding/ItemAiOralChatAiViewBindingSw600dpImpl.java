/*
 * Fills the ItemAiOralChatAiViewBinding fields from the sw600dp layout variant, which Android uses
 * when the smallest screen width is at least 600dp. Its ten-slot array, id table and argument
 * order match the default variant, so callers see the same nine views whichever layout was
 * inflated. The dirty flag is the only state: set by invalidateAll, tested by hasPendingBindings
 * and cleared by executeBindings, each under the object's lock.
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
 * Binding for the sw600dp item_ai_oral_chat_ai_view layout. It declares no variables.
 */
public class ItemAiOralChatAiViewBindingSw600dpImpl extends ItemAiOralChatAiViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This variant maps no <include> layouts.
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 10, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Same ids and slots as the default variant; a change here must be matched in the casts below.
    sViewsWithIds.put(R.id.mIvAvatar, 1);
    sViewsWithIds.put(R.id.mIvPlaySounds, 2);
    sViewsWithIds.put(R.id.mTvDurations, 3);
    sViewsWithIds.put(R.id.mTvIsGenerateVoice, 4);
    sViewsWithIds.put(R.id.mIvTranslate, 5);
    sViewsWithIds.put(R.id.mViewDivider, 6);
    sViewsWithIds.put(R.id.mTvEnContent, 7);
    sViewsWithIds.put(R.id.mAudioCompleteGroup, 8);
    sViewsWithIds.put(R.id.mMsgCompleteGroup, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemAiOralChatAiViewBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Hands the filled slot array to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemAiOralChatAiViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.Group) bindings[8],
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[5],
        (androidx.constraintlayout.widget.Group) bindings[9],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[4],
        (android.view.View) bindings[6]);
    // The sw600dp root must be a ConstraintLayout too, or the cast throws.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag after mapping; setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Turns the -1 initial flag into 0x1 and schedules a pass calling executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flag; only this method sets it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until the scheduled pass clears the flag.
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
    // No observables are registered, so this returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; no view is written.
      mDirtyFlags = 0;
    }
  }
}
