/*
 * Maps activity_text_follow_read_result onto its typed base class. The static table gives each
 * view id a slot, mapBindings fills an array from the root FrameLayout, and the private
 * constructor casts each slot and hands it to the base constructor. With no variables or
 * expressions, the later rebind cycle only sets and clears one dirty flag under this object's
 * monitor.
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
 * Binding for the default activity_text_follow_read_result layout. It declares no variables.
 */
public class ActivityTextFollowReadResultBindingImpl extends ActivityTextFollowReadResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 11, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Each slot number is the bindings[] index that the private constructor reads, so a change
    // here needs the matching index changed there.
    sViewsWithIds.put(R.id.mLlContent, 1);
    sViewsWithIds.put(R.id.mTitleView, 2);
    sViewsWithIds.put(R.id.mIvTop, 3);
    sViewsWithIds.put(R.id.stvResetStudy, 4);
    sViewsWithIds.put(R.id.tvClassName, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.tvStudyCount, 7);
    sViewsWithIds.put(R.id.mRecyclerView, 8);
    sViewsWithIds.put(R.id.mCommonTipsView, 9);
    sViewsWithIds.put(R.id.mGifTipsView, 10);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityTextFollowReadResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  /**
   * Example: R.id.tvTitle sits in slot 6 and is passed last, right after tvStudyCount from slot 7.
   * If a view's class differs from its cast, construction throws ClassCastException.
   */
  private ActivityTextFollowReadResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (com.synolor.common.widget.tipslayout.CommonTipsView) bindings[9],
        (com.synolor.common.widget.tipslayout.GifTipsView) bindings[10],
        (android.widget.ImageView) bindings[3],
        (android.widget.LinearLayout) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[8],
        (com.synolor.common.widget.titlebar.LImageRImageTitle) bindings[2],
        (com.coorchice.library.SuperTextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[6]);
    // Slot 0 is not handed to the base constructor, so the root FrameLayout is held only in this
    // field.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes after every field is set, since it schedules the rebind.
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
    // With a local field count of 0 nothing is observed, so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
