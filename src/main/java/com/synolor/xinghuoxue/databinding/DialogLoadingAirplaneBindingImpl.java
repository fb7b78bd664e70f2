/*
 * Connects the default dialog_loading_airplane layout to its build text and its close image. The
 * constructor finds the root and both views in one tree walk, passes them to the base class in its
 * parameter order and schedules a pass. With no variables or observables, each pass only clears
 * mDirtyFlags.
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
 * Binding for the default dialog_loading_airplane layout. It declares no variables.
 */
public class DialogLoadingAirplaneBindingImpl extends DialogLoadingAirplaneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes, so each slot holds a plain view.
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 3, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // mTvBuild is slot 1 and mIvClose is slot 2. The base class takes the image first, so the
    // casts read slot 2 and then slot 1.
    sViewsWithIds.put(R.id.mTvBuild, 1);
    sViewsWithIds.put(R.id.mIvClose, 2);
  }

  /**
   * This is the root frame in slot 0, kept only so its tag can be cleared.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public DialogLoadingAirplaneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogLoadingAirplaneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tag only marked the root for mapping, so it is cleared once the view is stored.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With nothing bound, the single bit 0x1 means the whole binding is pending.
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
    // Since no variables are declared, every id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observed change ever arrives here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The reset is the whole pass, because no view in this layout takes a bound value.
      mDirtyFlags = 0;
    }
  }
}
