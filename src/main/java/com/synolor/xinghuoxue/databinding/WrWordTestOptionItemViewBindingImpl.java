/*
 * Binds the default wr_word_test_option_item_view layout. The public constructor has mapBindings
 * walk the root's tree into an eleven-entry array, with slots set by sViewsWithIds. The private
 * constructor casts ten slots into the base fields and keeps slot 0 as the root. A long of dirty
 * flags, guarded by this object's lock, tracks whether a rebind is owed.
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
 * Binding for the default wr_word_test_option_item_view layout. It declares no variables.
 */
public class WrWordTestOptionItemViewBindingImpl extends WrWordTestOptionItemViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout includes no other layout needing a nested binding.
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 11, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clCard, 1);
    sViewsWithIds.put(R.id.leftLayout, 2);
    // Several ids use underscores, such as iv_word here and group_en in slot 10, while the fields
    // use camel case; slot 3 ends up in ivWord.
    sViewsWithIds.put(R.id.iv_word, 3);
    sViewsWithIds.put(R.id.ivFangda, 4);
    sViewsWithIds.put(R.id.tvZhKey, 5);
    sViewsWithIds.put(R.id.ll_zh, 6);
    sViewsWithIds.put(R.id.group_zh, 7);
    sViewsWithIds.put(R.id.tvEnKey, 8);
    sViewsWithIds.put(R.id.ll_en, 9);
    sViewsWithIds.put(R.id.group_en, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WrWordTestOptionItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 of the returned array is the root, and slots 1 to 10 follow the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private WrWordTestOptionItemViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (androidx.constraintlayout.widget.Group) bindings[10],
        (androidx.constraintlayout.widget.Group) bindings[7],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[6],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[5]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag on the root view before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the first rebind is requested only once every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0, the only flag; requestRebind then schedules executeBindings instead of running
      // it now.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True from construction until executeBindings runs, since invalidateAll leaves the flags
        // at 1.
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
    // No observable fields are registered, so no change callback requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No variables exist, so a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
}
