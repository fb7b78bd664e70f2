/*
 * Binds the default wr_word_test_vp_item layout. The public constructor has mapBindings walk the
 * root's tree into eleven slots, placed by sViewsWithIds. The private constructor casts slots 1 to
 * 10 into the base fields and keeps slot 0 as the root. A long of dirty flags, guarded by this
 * object's lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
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
 * Binding for the default wr_word_test_vp_item layout. It declares no variables.
 */
public class WrWordTestVpItemBindingImpl extends WrWordTestVpItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because no included layout needs its own binding.
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 11, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes tvJudgeWord; ids with underscores map to camel-case fields.
    sViewsWithIds.put(R.id.tv_judge_word, 1);
    sViewsWithIds.put(R.id.mMeaningCardView2, 2);
    sViewsWithIds.put(R.id.tv_option_correct, 3);
    sViewsWithIds.put(R.id.tv_option_error, 4);
    sViewsWithIds.put(R.id.groupJudge, 5);
    sViewsWithIds.put(R.id.optionA, 6);
    sViewsWithIds.put(R.id.optionB, 7);
    sViewsWithIds.put(R.id.optionC, 8);
    sViewsWithIds.put(R.id.optionD, 9);
    // groupSelect takes slot 10, the highest, and is passed second to the base constructor.
    sViewsWithIds.put(R.id.groupSelect, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WrWordTestVpItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The returned array puts the root in slot 0 and each mapped view in its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private WrWordTestVpItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.Group) bindings[5],
        (androidx.constraintlayout.widget.Group) bindings[10],
        (com.synolor.xinghuoxue.control.english.widget.MeaningCardView) bindings[2],
        (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[6],
        (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[7],
        (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[8],
        (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[9],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's plain tag so only the binding stored by setRootTag remains on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes after all assignments so the first rebind request sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag; the flags stay at 1 until executeBindings resets them to 0.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, counts as pending.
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
    // No observable fields are registered, so no change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No variables exist, so the rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
}
