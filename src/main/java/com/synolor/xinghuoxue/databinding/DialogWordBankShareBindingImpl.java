/*
 * Wires the default dialog_word_bank_share layout to its binding. The public constructor lets
 * mapBindings walk the inflated tree into a ten-slot array. The private one hands slots 1 to 9 to
 * the base class as the poster, text and share views and keeps slot 0 as the root. It then calls
 * invalidateAll, which marks the binding dirty and asks for a rebind. With no variables and no
 * observed fields, executeBindings only clears mDirtyFlags, so a rebind touches no view. Each
 * method that reads or writes mDirtyFlags does so under the instance lock.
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
 * Binding for the default dialog_word_bank_share layout. It declares no variables.
 */
public class DialogWordBankShareBindingImpl extends DialogWordBankShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 10, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // mapBindings puts the view with each id at the paired index, so a slot changed here must also
    // change at the matching cast in the private constructor.
    sViewsWithIds.put(R.id.rlPosterView, 1);
    sViewsWithIds.put(R.id.tvDesc, 2);
    sViewsWithIds.put(R.id.tvTotalLearnedWord2, 3);
    sViewsWithIds.put(R.id.tvMaxConsecutiveDays, 4);
    sViewsWithIds.put(R.id.llShareWx, 5);
    sViewsWithIds.put(R.id.tvShareWx, 6);
    sViewsWithIds.put(R.id.llSharePyq, 7);
    sViewsWithIds.put(R.id.tvSharePyq, 8);
    sViewsWithIds.put(R.id.tv_cancel, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public DialogWordBankShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogWordBankShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[7],
        (android.widget.LinearLayout) bindings[5],
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[3]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the rebind it requests sees a fully built binding.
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
    synchronized(this) {
      // Both the initial -1 and the 0x1 set by invalidateAll count as pending until
      // executeBindings writes 0.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
