/*
 * Binds the default fragment_lm_pdf_preview layout, which has no variables or expressions. The
 * static table maps fifteen view ids to array slots 1 through 15, and mapBindings fills a 16-slot
 * array with those views and the root at 0. The constructor then casts each slot to its field
 * type. After construction, invalidateAll sets one dirty bit, and executeBindings later clears it
 * without writing to any view.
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
 * Binding for the default fragment_lm_pdf_preview layout. It declares no variables.
 */
public class FragmentLmPdfPreviewBindingImpl extends FragmentLmPdfPreviewBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 16, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must stay unique and below 16, because a slot at or beyond the count passed to
    // mapBindings would not fit the array.
    sViewsWithIds.put(R.id.clToolsLayout, 1);
    sViewsWithIds.put(R.id.stv_back, 2);
    sViewsWithIds.put(R.id.tvPdfName, 3);
    sViewsWithIds.put(R.id.ivSplitOrMerge, 4);
    sViewsWithIds.put(R.id.stv_split_or_merge, 5);
    sViewsWithIds.put(R.id.ivPlayAudio, 6);
    sViewsWithIds.put(R.id.stv_play_audio, 7);
    sViewsWithIds.put(R.id.ivMenu, 8);
    sViewsWithIds.put(R.id.stv_menu, 9);
    sViewsWithIds.put(R.id.viewPager, 10);
    sViewsWithIds.put(R.id.btnPrevPage, 11);
    sViewsWithIds.put(R.id.tvPageCount, 12);
    sViewsWithIds.put(R.id.btnNextPage, 13);
    sViewsWithIds.put(R.id.iv_next_pdf, 14);
    sViewsWithIds.put(R.id.loadingLayout, 15);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentLmPdfPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and places each view whose id is in the table at its
    // slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  /**
   * Example: R.id.btnNextPage is put at slot 13, so bindings[13] is cast to ImageView and passed
   * first, becoming btnNextPage. A cast fails if a view's type in the layout differs.
   */
  private FragmentLmPdfPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[13],
        (android.widget.ImageView) bindings[11],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[14],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[4],
        (android.widget.FrameLayout) bindings[15],
        (com.coorchice.library.SuperTextView) bindings[2],
        (com.coorchice.library.SuperTextView) bindings[9],
        (com.coorchice.library.SuperTextView) bindings[7],
        (com.coorchice.library.SuperTextView) bindings[5],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[3],
        (androidx.viewpager2.widget.ViewPager2) bindings[10]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it.
    this.mboundView0.setTag(null);
    // Registers this binding on the root so that later lookups on that view return it.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, and that pass only zeroes mDirtyFlags.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
