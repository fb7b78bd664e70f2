/*
 * Maps the default activity_text_read tree onto ActivityTextReadBinding. The static table gives
 * each id a slot, mapBindings fills an array from the root ConstraintLayout, and the private
 * constructor casts ten of the slots into the base fields. With no variables or expressions, the
 * rebind cycle only sets and clears a dirty flag guarded by this object's monitor.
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
 * Binding for the default activity_text_read layout. It declares no variables.
 */
public class ActivityTextReadBindingImpl extends ActivityTextReadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 11, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Each slot number is the bindings[] index that the private constructor reads for that id.
    sViewsWithIds.put(R.id.mProgressTitleBar, 1);
    sViewsWithIds.put(R.id.mIvSetting, 2);
    sViewsWithIds.put(R.id.mTvSetting, 3);
    sViewsWithIds.put(R.id.mFlcardContainer, 4);
    sViewsWithIds.put(R.id.prev_view, 5);
    sViewsWithIds.put(R.id.next_view, 6);
    sViewsWithIds.put(R.id.mIvToResult, 7);
    sViewsWithIds.put(R.id.mClPlayRecord, 8);
    sViewsWithIds.put(R.id.mReadRecordView, 9);
    sViewsWithIds.put(R.id.mStartAnimationView, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityTextReadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  /**
   * Trace: R.id.prev_view holds slot 5 and R.id.next_view holds slot 6, so bindings[6] becomes
   * nextView and bindings[5] becomes prevView, the last two parameters. A wrong class in any slot
   * fails its cast with ClassCastException.
   */
  private ActivityTextReadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView) bindings[8],
        (android.widget.FrameLayout) bindings[4],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[7],
        (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[1],
        (com.synolor.xinghuoxue.control.english.widget.ReadRecordView) bindings[9],
        (com.airbnb.lottie.LottieAnimationView) bindings[10],
        (android.widget.TextView) bindings[3],
        (com.airbnb.lottie.LottieAnimationView) bindings[6],
        (com.airbnb.lottie.LottieAnimationView) bindings[5]);
    // Slot 0 is not passed to the base, so the root is held only here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a pass that ends in executeBindings; it is called only after construction has set
    // every field.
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
    // Nothing is observed (the local field count is 0), so no change can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
