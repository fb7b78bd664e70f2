/*
 * Fills ActivityWrMeaningTestResultBinding from a smaller variant of the result layout with 22
 * identified views and a root ConstraintLayout. The parent's barrier, lineBottom, lineLeft,
 * lineTop and mIvShadow2 get null. mapBindings fills a 23-slot array from sViewsWithIds, and the
 * private constructor casts those slots into the parent's parameter order. The constructor then
 * tags the root and calls invalidateAll, and the executeBindings pass that follows only clears the
 * dirty flag. Slot numbers here differ from ActivityWrMeaningTestResultBindingImpl, so the two
 * tables cannot be swapped.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWrMeaningTestResultBindingSw600dpImpl extends ActivityWrMeaningTestResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Because line_left, line_top, line_bottom, mIvShadow2 and barrier are absent, later ids
        // move down. For example, iv_bg takes slot 2 here and slot 5 in the other implementation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_left, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_bg, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvShadow, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mSVGAImageViewResult, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_result_desc, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_usetime, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_get_point_tip, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.progress_circle, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_correct_num, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_correct_num_key, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_correct_num_value, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_error_num, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_error_num_key, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_error_num_value, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.cl_btn, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_start_again, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_start_test, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_practice_error, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClCard, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_list_title, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.recyclerView, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWrMeaningTestResultBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 equals the root plus the 22 ids above; every cast below stays within 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityWrMeaningTestResultBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each null fills a parent parameter whose view has no slot here: first barrier, then
        // lineBottom, lineLeft, lineTop and mIvShadow2. The positions must match the parent
        // constructor exactly, or views shift into the wrong fields.
        super(bindingComponent, root, 0
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[19]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , null
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[15]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (com.synolor.common.widget.BoldTextView) bindings[6]
            , (com.synolor.common.widget.BoldTextView) bindings[17]
            , (com.synolor.common.widget.BoldTextView) bindings[18]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            );
        // The root is slot 0, as in the other implementation.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, which executeBindings clears on its first run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 marks pending work.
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
        // Returns true for any id; no variable is held.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
