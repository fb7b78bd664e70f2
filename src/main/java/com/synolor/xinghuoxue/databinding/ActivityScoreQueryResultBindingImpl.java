/*
 * Builds the default-layout binding for activity_score_query_result. A static table gives nineteen
 * view ids slots 1 to 19, mapBindings fills a 20-slot array from the inflated tree, and the
 * private constructor casts each slot to its view type and passes them to the base in its
 * alphabetical parameter order. It then tags the root and invalidates; since there are no
 * variables or observed fields, the dirty flag only records whether a bind pass is pending.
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
 * Binding for the default activity_score_query_result layout. It declares no variables.
 */
public class ActivityScoreQueryResultBindingImpl extends ActivityScoreQueryResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 20, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order the ids are listed here, not the base parameter order; the private
    // constructor reorders them, so an id added here also needs a cast there and a base parameter.
    sViewsWithIds.put(R.id.cl_title_bar, 1);
    sViewsWithIds.put(R.id.title_back_image, 2);
    sViewsWithIds.put(R.id.iv_download, 3);
    sViewsWithIds.put(R.id.iv_rote_sp, 4);
    sViewsWithIds.put(R.id.cl_select_exam_name, 5);
    sViewsWithIds.put(R.id.iv_arrow, 6);
    sViewsWithIds.put(R.id.tv_exam_name, 7);
    sViewsWithIds.put(R.id.cl_tab, 8);
    sViewsWithIds.put(R.id.cl_score_report, 9);
    sViewsWithIds.put(R.id.tv_score_report, 10);
    sViewsWithIds.put(R.id.line_score_report, 11);
    sViewsWithIds.put(R.id.cl_answer_sheet, 12);
    sViewsWithIds.put(R.id.tv_answer_sheet, 13);
    sViewsWithIds.put(R.id.line_answer_sheet, 14);
    sViewsWithIds.put(R.id.viewspace, 15);
    sViewsWithIds.put(R.id.pdf_layout, 16);
    // For example pdfView takes slot 17, and bindings[17] is the fourteenth view argument,
    // matching pdfView's place among the base parameters.
    sViewsWithIds.put(R.id.pdfView, 17);
    sViewsWithIds.put(R.id.page_current_num_textview, 18);
    sViewsWithIds.put(R.id.iv_content, 19);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityScoreQueryResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityScoreQueryResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.ImageView) bindings[6],
        (com.synolor.xinghuoxue.common.photoview.PhotoView) bindings[19],
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[4],
        (com.coorchice.library.SuperTextView) bindings[14],
        (com.coorchice.library.SuperTextView) bindings[11],
        (android.widget.TextView) bindings[18],
        (android.widget.FrameLayout) bindings[16],
        (com.github.barteksc.pdfviewer.PDFView) bindings[17],
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[10],
        (android.view.View) bindings[15]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag, which mapBindings used to find it; setRootTag then stores this
    // binding on the root so DataBindingUtil.getBinding can return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Without this the flag keeps its all-ones start value and no rebind is requested, so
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
    // Always false, since the base was told of zero local fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing follows the reset because no view is bound to data; the lock pairs with the ones
      // in invalidateAll and hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
