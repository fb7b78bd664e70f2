/*
 * Concrete binding for the list item holding the video view. It resolves six id-tagged children
 * plus the root RelativeLayout in one mapBindings pass, then hands the children to
 * ItemLiveUseListBinding. No variables are bound. dirtyFlags, guarded by the instance lock, is the
 * only state: it is set by invalidateAll, tested by hasPendingBindings and reset by
 * executeBindings.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ItemLiveUseListBindingImpl extends ItemLiveUseListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array mapBindings returns; the id iv_micro fills the field ivMicro at
    // slot 5, so the layout id and the field name differ in form.
    sViewsWithIds.put(R.id.mViewStr, 1);
    sViewsWithIds.put(R.id.mTXCloudVideoView, 2);
    sViewsWithIds.put(R.id.mIvHandGif, 3);
    sViewsWithIds.put(R.id.mTvTeacherName, 4);
    sViewsWithIds.put(R.id.iv_micro, 5);
    sViewsWithIds.put(R.id.mTvName, 6);
  }

  public ItemLiveUseListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemLiveUseListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts run in the parent's parameter order, not slot order: slot 5 to ivMicro, 3 to
    // mIvHandGif, 2 to mTXCloudVideoView, 6 to mTvName, 4 to mTvTeacherName, 1 to mViewStr.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (pl.droidsonroids.gif.GifImageView) bindings[3]
        , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once, so hasPendingBindings returns true until the first
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
