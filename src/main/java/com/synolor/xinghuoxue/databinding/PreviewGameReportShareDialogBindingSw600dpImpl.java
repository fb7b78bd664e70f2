/*
 * Builds the binding from the sw600dp variant of preview_game_report_share_dialog, the resource
 * used on screens whose smallest width is at least 600dp. Its id-to-slot map, slot count and
 * argument order match those of the default variant, so both hand the base type the same fields.
 * The root is tagged with this binding and flagged dirty. A rebind pass only clears the flag, and
 * the flag is guarded by the instance lock.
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
 * Binding for the sw600dp preview_game_report_share_dialog layout. It declares no variables.
 */
public class PreviewGameReportShareDialogBindingSw600dpImpl extends PreviewGameReportShareDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 13, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // This layout variant must keep every one of these ids. A missing id leaves its slot null, and
    // that null then lands in a field marked NonNull.
    sViewsWithIds.put(R.id.mPosterView, 1);
    sViewsWithIds.put(R.id.mIvPoster, 2);
    sViewsWithIds.put(R.id.mTvStudentName, 3);
    sViewsWithIds.put(R.id.mTvClassName, 4);
    sViewsWithIds.put(R.id.mTvRankingValue, 5);
    sViewsWithIds.put(R.id.mTvComboAttacksCountValue, 6);
    sViewsWithIds.put(R.id.mTvLearnWordCountValue, 7);
    sViewsWithIds.put(R.id.mLlShareWx, 8);
    sViewsWithIds.put(R.id.tvShareWx, 9);
    sViewsWithIds.put(R.id.mLlSharePyq, 10);
    sViewsWithIds.put(R.id.tvSharePyq, 11);
    sViewsWithIds.put(R.id.mIvClose, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public PreviewGameReportShareDialogBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: the root at 0 plus twelve ids numbered 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 12 becomes mIvClose, the first argument, and slot 9 becomes tvShareWx, the last. Each
   * index must name a view of the cast type, or construction throws a ClassCastException.
   */
  private PreviewGameReportShareDialogBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[2],
        (android.widget.LinearLayout) bindings[10],
        (android.widget.LinearLayout) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[9]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag that mapBindings used to recognize the root. setRootTag then stores this
    // binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is set, so the first scheduled pass sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used. Any nonzero value keeps hasPendingBindings true until
      // executeBindings clears it, and requestRebind schedules that pass.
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
