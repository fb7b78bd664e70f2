/*
 * Maps the fourteen id'd views of this layout into the slot array that mapBindings fills, hands
 * them to the base class in the base's own parameter order, and tags the root with this binding.
 * With no variables and no observed fields, the dirty flag is the only state. It starts all-ones,
 * invalidateAll sets it to 0x1 and schedules a rebind, and executeBindings clears it without
 * updating any view, so hasPendingBindings turns false after the first pass.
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
 * Binding for the sw600dp activity_preview_word_test_result layout. It declares no variables.
 */
public class ActivityPreviewWordTestResultBindingSw600dpImpl extends ActivityPreviewWordTestResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no include tags, so mapBindings gets no included-layout table.
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 15, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 14 are fixed here and read back by the same indices in the private constructor,
    // so moving an id means moving its cast too.
    sViewsWithIds.put(R.id.line_left, 1);
    sViewsWithIds.put(R.id.line_right, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_correct_rate_key, 4);
    sViewsWithIds.put(R.id.tv_correct_rate_value, 5);
    sViewsWithIds.put(R.id.tv_start_test_again, 6);
    sViewsWithIds.put(R.id.mRecyclerView, 7);
    sViewsWithIds.put(R.id.iv_finish_recourse_gif, 8);
    sViewsWithIds.put(R.id.layout_finish_next, 9);
    sViewsWithIds.put(R.id.iv_close_tips, 10);
    sViewsWithIds.put(R.id.text_top_tips, 11);
    sViewsWithIds.put(R.id.text_content_tips, 12);
    sViewsWithIds.put(R.id.text_tips_stay, 13);
    sViewsWithIds.put(R.id.text_tips_next, 14);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityPreviewWordTestResultBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and places each listed view in its slot of the
    // 15-element array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityPreviewWordTestResultBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[10],
        (android.widget.ImageView) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
        (androidx.constraintlayout.widget.Guideline) bindings[1],
        (androidx.constraintlayout.widget.Guideline) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[7],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[11],
        (com.synolor.common.widget.BoldTextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (com.synolor.common.widget.BoldTextView) bindings[6]);
    // The root has no id entry, so it is reached only through slot 0 and kept privately as a
    // ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Without this call no rebind is requested and the flag keeps its all-ones start value, so
    // hasPendingBindings would stay true.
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
    // Always false: the base was told of zero local fields, so no observed object can report a
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
