/*
 * Wires the 27 identified views of the meaning-test result layout, plus its root ConstraintLayout,
 * into the fields of ActivityWrMeaningTestResultBinding. The public constructor asks mapBindings
 * to collect views into a 28-slot array using sViewsWithIds. The private constructor casts each
 * slot in the parent's parameter order, tags the root with this binding and calls invalidateAll.
 * That schedules executeBindings, which only resets mDirtyFlags because this class binds no data.
 * Here every parent field, including the @Nullable ones, gets a real view.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWrMeaningTestResultBindingImpl extends ActivityWrMeaningTestResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order the ids are put here, from 1 up to 27; slot 0 belongs to
        // the root. Removing an id without renumbering the slots and the casts below would shift
        // views into the wrong fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_left, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_left, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_top, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_bg, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvShadow, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mSVGAImageViewResult, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvShadow2, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_result_desc, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_usetime, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_get_point_tip, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.progress_circle, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_correct_num, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_correct_num_key, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_correct_num_value, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_error_num, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_error_num_key, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_error_num_value, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.cl_btn, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_start_again, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_start_test, 22);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_practice_error, 23);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.barrier, 24);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClCard, 25);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_list_title, 26);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.recyclerView, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWrMeaningTestResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers the root plus the 27 mapped ids; each cast below reads an index in 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityWrMeaningTestResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not the slot order. For example, R.id.barrier
        // maps to slot 24, and bindings[24] is the first view argument, so it lands in the barrier
        // field. A view whose type does not match its cast fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.synolor.common.widget.BoldTextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.coorchice.library.SuperTextView) bindings[19]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            , (com.synolor.common.widget.BoldTextView) bindings[21]
            , (com.synolor.common.widget.BoldTextView) bindings[22]
            , (com.synolor.common.widget.BoldTextView) bindings[11]
            );
        // The root is always slot 0 and is kept privately rather than exposed as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can return it from a lookup on that view.
        setRootTag(root);
        // Leaves the binding dirty, so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings treats any dirty state the same
                // way.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set even though nothing is stored, because this binding declares
        // no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observed object whose change could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock so a concurrent invalidateAll either happens before it or
            // leaves the flag set afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
