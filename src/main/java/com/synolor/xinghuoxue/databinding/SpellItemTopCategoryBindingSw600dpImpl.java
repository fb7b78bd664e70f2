/*
 * Binds the views of the sw600dp variant of spell_item_top_category, picked when the screen's
 * smallest width is at least 600dp, to the same four SpellItemTopCategoryBinding fields as the
 * default variant. mapBindings fills five slots from the root using the static id table, the
 * private constructor casts them into the base constructor's order, and a single dirty bit drives
 * the rebind. No variables or observed fields exist, so executeBindings only clears it.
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
 * Binding for the sw600dp spell_item_top_category layout. It declares no variables.
 */
public class SpellItemTopCategoryBindingSw600dpImpl extends SpellItemTopCategoryBinding {

  /**
   * Null since this variant includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Id-to-slot table for mapBindings; viewLine lands in slot 4 and is passed on as a plain View.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 5, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mIvTagBg, 1);
    sViewsWithIds.put(R.id.mTvCategoryName, 2);
    sViewsWithIds.put(R.id.mTvCount, 3);
    sViewsWithIds.put(R.id.viewLine, 4);
  }

  /**
   * Holds slot 0, the root, which the public type has no field for.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public SpellItemTopCategoryBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects all slots first, because the private constructor casts them straight from the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SpellItemTopCategoryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.view.View) bindings[4]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout tag from the root so setRootTag below leaves the only binding reference.
    this.mboundView0.setTag(null);
    // Allows bind or getBinding on this root to return this instance.
    setRootTag(root);
    // Replaces -1 with 0x1 and schedules a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Synchronized on this binding, like the reads and resets of the flag elsewhere.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock and only schedules the rebind.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, the starting -1 included, means a rebind is due.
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
    // With 0 local fields passed up, no observable exists to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing in the layout depends on an expression, so only the flag is reset.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
