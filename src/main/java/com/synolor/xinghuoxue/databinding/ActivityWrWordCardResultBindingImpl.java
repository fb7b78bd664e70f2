/*
 * Fills the result binding's view fields from a 21-slot array that mapBindings builds from the
 * inflated tree, and tracks a single dirty flag for the data binding library. The static table
 * gives each of the twenty bound views a slot from 1 to 20, with slot 0 for the root. The private
 * constructor casts those slots into the base constructor's parameters, tags the root and
 * schedules a first pass. No variables or observable fields exist, so that pass only clears the
 * flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWrWordCardResultBindingImpl extends ActivityWrWordCardResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow put order, so line_left takes 1 and tv_start_word_read2 takes 20.
        // The 21 passed to mapBindings covers these plus slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_left, 1);
        sViewsWithIds.put(R.id.line_content_left, 2);
        sViewsWithIds.put(R.id.line_content_top, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.mIvShadow, 6);
        sViewsWithIds.put(R.id.mSVGAImageViewResult, 7);
        sViewsWithIds.put(R.id.mIvShadow2, 8);
        sViewsWithIds.put(R.id.tv_result_desc, 9);
        sViewsWithIds.put(R.id.progress_circle, 10);
        sViewsWithIds.put(R.id.iv_correct_num, 11);
        sViewsWithIds.put(R.id.tv_correct_num_key, 12);
        sViewsWithIds.put(R.id.tv_correct_num_value, 13);
        sViewsWithIds.put(R.id.iv_error_num, 14);
        sViewsWithIds.put(R.id.tv_error_num_key, 15);
        sViewsWithIds.put(R.id.tv_error_num_value, 16);
        sViewsWithIds.put(R.id.tv_start_card_again, 17);
        sViewsWithIds.put(R.id.tv_start_word_read, 18);
        sViewsWithIds.put(R.id.tv_practice_word_card_error, 19);
        sViewsWithIds.put(R.id.tv_start_word_read2, 20);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityWrWordCardResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityWrWordCardResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in base parameter order: ivBack comes from slot 5 and ivBg from slot 4. This
        // variant supplies real views for lineLeft (slot 1) and mIvShadow2 (slot 8).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[7]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[16]
            , (com.synolor.common.widget.BoldTextView) bindings[19]
            , (com.synolor.common.widget.BoldTextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[17]
            , (com.synolor.common.widget.BoldTextView) bindings[18]
            , (com.synolor.common.widget.BoldTextView) bindings[20]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag on the root ConstraintLayout before setRootTag records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a pass as pending, and requestRebind asks the library to
                // run executeBindings later.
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
        // Reports success for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass. For example, the value 1 set by the constructor
        // becomes 0, and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
