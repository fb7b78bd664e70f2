/*
 * Binds the sw600dp variant of the word detail pager item layout, which holds no data variables.
 * The static table gives twelve view ids their slots, and the public constructor has mapBindings
 * collect those views plus the root into a 13-slot array. The private constructor then hands
 * twelve of them to the base type and keeps the root. The dirty flag only records whether a rebind
 * is pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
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
 * Binding for the sw600dp wr_item_vp_word_detail_dialog layout. It declares no variables.
 */
public class WrItemVpWordDetailDialogBindingSw600dpImpl extends WrItemVpWordDetailDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 13, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mLeftCardView, 1);
    sViewsWithIds.put(R.id.iv_word, 2);
    sViewsWithIds.put(R.id.iv_word_right, 3);
    sViewsWithIds.put(R.id.tvWord, 4);
    sViewsWithIds.put(R.id.ivPlayAudio, 5);
    sViewsWithIds.put(R.id.iv_collect_status, 6);
    sViewsWithIds.put(R.id.tvZhKey, 7);
    sViewsWithIds.put(R.id.ll_zh, 8);
    sViewsWithIds.put(R.id.group_zh, 9);
    sViewsWithIds.put(R.id.tvEnKey, 10);
    sViewsWithIds.put(R.id.ll_en, 11);
    sViewsWithIds.put(R.id.group_en, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WrItemVpWordDetailDialogBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array must be larger than every slot in sViewsWithIds; with 13 slots the highest index,
    // 12 for group_en, still fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private WrItemVpWordDetailDialogBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.Group) bindings[12],
        (androidx.constraintlayout.widget.Group) bindings[9],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[3],
        (android.widget.LinearLayout) bindings[11],
        (android.widget.LinearLayout) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[7]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setTag(null) clears the root's plain tag, and setRootTag then links the root view to this
    // binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Writes happen under the same lock that hasPendingBindings takes, so a reader on another
      // thread sees the current value.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
