/*
 * Binds the Sw600dp variant of the score-query result layout to typed view references. A static
 * id-to-slot map drives mapBindings, and the constructor casts each filled slot and passes it to
 * the base constructor in that constructor's parameter order. The layout has no variables or
 * observable fields, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityScoreQueryResultBindingSw600dpImpl extends ActivityScoreQueryResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids take slots 1 to 18, and the mapBindings count of 19
        // must stay above the highest slot. Example: R.id.pdfView maps to 16, so bindings[16] is
        // the view cast to PDFView below.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.pdf_layout, 15);
        sViewsWithIds.put(R.id.pdfView, 16);
        sViewsWithIds.put(R.id.page_current_num_textview, 17);
        sViewsWithIds.put(R.id.iv_content, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScoreQueryResultBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityScoreQueryResultBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must match the base constructor's parameter types and
        // order, so adding a view means changing the map, the count and this list together. The 0
        // means no observable fields are tracked, and the trailing null fills a slot that no view
        // of this layout supplies.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.synolor.xinghuoxue.common.photoview.PhotoView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that was read during mapping, and setRootTag records this binding
        // on the root so the binding can be found from the view.
        this.mboundView0.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports success for any variable id without storing the value, because executeBindings
        // reads no variable.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; resetting the flag under the lock is what
            // makes hasPendingBindings return false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
