/*
 * Concrete binding for the sw600dp variant of activity_preview_before_class. It fills the same
 * parent fields as the default class, from a twenty-three-slot array that mapBindings builds with
 * the constraint layout at slot 0. The only difference is where the spine guidelines sit: here
 * spine_left_line, spine_top_line and spine_right_line take slots 8, 9 and 10, and the
 * constructor's casts follow that order. Nothing is observed and no expressions are evaluated, so
 * mDirtyFlags only records a pending rebind, which executeBindings clears.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPreviewBeforeClassBindingSw600dpImpl extends ActivityPreviewBeforeClassBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No included layouts in this variant either.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_bg, 1);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.back_left_line, 2);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 3);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.text_class_type, 4);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.text_title, 5);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spine_bottom_line, 6);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottom_recycle_line, 7);
    // Left, top, right in slots 8, 9 and 10. Changing this order means changing the matching casts
    // in the constructor with it.
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spine_left_line, 8);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spine_top_line, 9);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spine_right_line, 10);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_left_line, 11);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_top_line, 12);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_right_line, 13);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_bottom_line, 14);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.recycleViewBg, 15);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPreviewActivityNotificationView, 16);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.material_recycleView, 17);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.excerpt_recycleView, 18);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.recyclerView, 19);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.empty_material_layout, 20);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.imageView38, 21);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.textView24, 22);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

  /**
   * Starts fully set; the constructor's invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityPreviewBeforeClassBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 23 covers the highest index in the table, 22, plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityPreviewBeforeClassBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked order: spineLeftLine gets slot 8, spineTopLine slot 9 and spineRightLine slot 10. A
    // wrong index would place a different guideline in the field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.RelativeLayout) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.synolor.xinghuoxue.common.widget.PreviewActivityNotificationView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.ImageView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (com.synolor.common.widget.BoldTextView) bindings[5]
        , (android.widget.TextView) bindings[22]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        );
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root, before setRootTag stores this
    // binding on the view.
    this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; hasPendingBindings reports any nonzero value as pending.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this binding observes no fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the flags; this pass writes nothing to the views.
        mDirtyFlags = 0;
    }
  }
}
