/*
 * Maps the sw600dp word_bank_bottom_btn view tree into the same fifteen fields of
 * WordBankBottomBtnBinding as the default variant. Its static block gives every id the same slot
 * as the default variant, so each base field receives the matching view in both configurations.
 * The public constructor fills a sixteen-entry array through mapBindings, and the private
 * constructor casts and forwards the slots and keeps the root ConstraintLayout. The dirty flag
 * shared by invalidateAll, hasPendingBindings and executeBindings only marks a pending rebind.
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
 * Binding for the sw600dp word_bank_bottom_btn layout. It declares no variables.
 */
public class WordBankBottomBtnBindingSw600dpImpl extends WordBankBottomBtnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no include tags, mapBindings finds each slot by view id.
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 16, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mRlOneBtn, 1);
    sViewsWithIds.put(R.id.rlLayout1, 2);
    sViewsWithIds.put(R.id.bottomBtnNormal, 3);
    sViewsWithIds.put(R.id.bottomBtnPress, 4);
    sViewsWithIds.put(R.id.bottomBtnErrorWord, 5);
    sViewsWithIds.put(R.id.rlLayout2, 6);
    sViewsWithIds.put(R.id.bottomBtnNormal2, 7);
    sViewsWithIds.put(R.id.bottomBtnPress2, 8);
    sViewsWithIds.put(R.id.mLlTwoBtn, 9);
    sViewsWithIds.put(R.id.rlLeftBtn, 10);
    sViewsWithIds.put(R.id.bottomBtnLeftNormal, 11);
    sViewsWithIds.put(R.id.bottomBtnLeftPress, 12);
    sViewsWithIds.put(R.id.rlRightBtn, 13);
    sViewsWithIds.put(R.id.bottomBtnRightNormal, 14);
    sViewsWithIds.put(R.id.bottomBtnRightPress, 15);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WordBankBottomBtnBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Worked example: rlLeftBtn has slot 10 and rlRightBtn slot 13, and they are the fourth and
    // fifth RelativeLayout arguments of the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private WordBankBottomBtnBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[11],
        (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[14],
        (android.widget.ImageView) bindings[15],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.RelativeLayout) bindings[6],
        (android.widget.RelativeLayout) bindings[10],
        (android.widget.RelativeLayout) bindings[13]);
    // Slot 0 is root itself; if the sw600dp layout's top element is not a ConstraintLayout, this
    // cast throws ClassCastException.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Placed after every assignment, so the scheduled rebind acts on a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The read shares the lock with invalidateAll and executeBindings, because a plain long write
    // is not guaranteed atomic in Java.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all this does; no view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
