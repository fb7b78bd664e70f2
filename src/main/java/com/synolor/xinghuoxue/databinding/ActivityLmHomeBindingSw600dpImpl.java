/*
 * Binds the smallest-width-600dp form of activity_lm_home to ActivityLmHomeBinding's fields. Its
 * id-to-slot table, slot count of 23 and constructor casts match ActivityLmHomeBindingImpl entry
 * for entry, so both subclasses fill each field from the same slot. With no includes, variables or
 * observed fields, the only state is mDirtyFlags. It starts with every bit set, invalidateAll
 * narrows it to 0x1 and schedules a pass, hasPendingBindings reports any nonzero value, and
 * executeBindings resets it to zero without updating views.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityLmHomeBindingSw600dpImpl extends ActivityLmHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 22 here must agree with the casts in the private constructor; for instance
    // iv_scroll_more_hint at slot 22 becomes ivScrollMoreHint.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_start, 1);
    sViewsWithIds.put(R.id.line_end, 2);
    sViewsWithIds.put(R.id.line_bottom, 3);
    sViewsWithIds.put(R.id.line_subject_bottom, 4);
    sViewsWithIds.put(R.id.line_subject_bottom2, 5);
    sViewsWithIds.put(R.id.iv_back, 6);
    sViewsWithIds.put(R.id.iv_top_center, 7);
    sViewsWithIds.put(R.id.iv_top_left, 8);
    sViewsWithIds.put(R.id.iv_top_right, 9);
    sViewsWithIds.put(R.id.ll_subject_container, 10);
    sViewsWithIds.put(R.id.tv_subject, 11);
    sViewsWithIds.put(R.id.iv_switch_subject, 12);
    sViewsWithIds.put(R.id.cl_bookshelf_title_container, 13);
    sViewsWithIds.put(R.id.tv_bookshelf_title, 14);
    sViewsWithIds.put(R.id.cl_search_container, 15);
    sViewsWithIds.put(R.id.tv_search, 16);
    sViewsWithIds.put(R.id.mSVGAImageView, 17);
    sViewsWithIds.put(R.id.mRvLeftKind, 18);
    sViewsWithIds.put(R.id.cl_right_layout, 19);
    sViewsWithIds.put(R.id.mLevelTabView, 20);
    sViewsWithIds.put(R.id.mRvRightMaterial, 21);
    sViewsWithIds.put(R.id.iv_scroll_more_hint, 22);
  }

  /**
   * Root view from slot 0; only its tag is changed.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityLmHomeBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count passed to mapBindings must cover the highest slot, 22, plus one for the root,
    // which gives 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ActivityLmHomeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's alphabetical parameter list, so the slot order jumps: 13, 19
    // and 15 come first, then 6 for ivBack, and the three text views at the end take slots 14, 16
    // and 11.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[19],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[22],
        (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[9],
        (androidx.constraintlayout.widget.Guideline) bindings[3],
        (androidx.constraintlayout.widget.Guideline) bindings[2],
        (androidx.constraintlayout.widget.Guideline) bindings[1],
        (androidx.constraintlayout.widget.Guideline) bindings[4],
        (androidx.constraintlayout.widget.Guideline) bindings[5],
        (android.widget.LinearLayout) bindings[10],
        (com.synolor.xinghuoxue.control.english.widget.SpeechTabView) bindings[20],
        (androidx.recyclerview.widget.RecyclerView) bindings[18],
        (androidx.recyclerview.widget.RecyclerView) bindings[21],
        (com.opensource.svgaplayer.SVGAImageView) bindings[17],
        (com.synolor.common.widget.BoldTextView) bindings[14],
        (com.synolor.common.widget.BoldTextView) bindings[16],
        (com.synolor.common.widget.BoldTextView) bindings[11]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to root so it can be retrieved from that view.
    setRootTag(root);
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

  /**
   * Accepts any id as set and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flags, under the same lock the other methods use; there are no bindings to
   * apply.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
