/*
 * Fills the result binding's fields for a layout variant with eighteen bound views instead of
 * twenty, mapping them into a 19-slot array with slot 0 as the root. The private constructor casts
 * slots into the base constructor's parameters and passes null for lineLeft and mIvShadow2, which
 * this table never maps. It then tags the root and schedules a pass that only clears the dirty
 * flag. Flag handling matches the other result implementation, guarded by synchronized blocks.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWrWordCardResultBindingSw600dpImpl extends ActivityWrWordCardResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots shift down from the other result table because line_left and mIvShadow2 are
        // absent. line_content_left takes 1 here instead of 2, and tv_start_word_read2 takes 18
        // instead of 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_content_left, 1);
        sViewsWithIds.put(R.id.line_content_top, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.mIvShadow, 5);
        sViewsWithIds.put(R.id.mSVGAImageViewResult, 6);
        sViewsWithIds.put(R.id.tv_result_desc, 7);
        sViewsWithIds.put(R.id.progress_circle, 8);
        sViewsWithIds.put(R.id.iv_correct_num, 9);
        sViewsWithIds.put(R.id.tv_correct_num_key, 10);
        sViewsWithIds.put(R.id.tv_correct_num_value, 11);
        sViewsWithIds.put(R.id.iv_error_num, 12);
        sViewsWithIds.put(R.id.tv_error_num_key, 13);
        sViewsWithIds.put(R.id.tv_error_num_value, 14);
        sViewsWithIds.put(R.id.tv_start_card_again, 15);
        sViewsWithIds.put(R.id.tv_start_word_read, 16);
        sViewsWithIds.put(R.id.tv_practice_word_card_error, 17);
        sViewsWithIds.put(R.id.tv_start_word_read2, 18);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityWrWordCardResultBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityWrWordCardResultBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two null arguments sit in the lineLeft and mIvShadow2 positions, so those base
        // fields are null for bindings built here. Every other field reads from this table's
        // slots, for example ivBack from slot 4 and tvResultDesc from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , null
            , (android.widget.ImageView) bindings[5]
            , null
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (com.synolor.common.widget.BoldTextView) bindings[17]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            , (com.synolor.common.widget.BoldTextView) bindings[15]
            , (com.synolor.common.widget.BoldTextView) bindings[16]
            , (com.synolor.common.widget.BoldTextView) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then stores this binding on the root so later
        // bind calls on that view can return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 1; either way hasPendingBindings
                // stays true until executeBindings runs.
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
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so returning false means no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag to 0, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
