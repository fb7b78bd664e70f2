/*
 * Builds a FragmentPreviewWordTestBinding from an inflated view tree: mapBindings fills an array
 * using the static id-to-slot table, and the private constructor casts each slot to its widget
 * type and passes it to the superclass. There are no variables and no observed fields. The only
 * state is one dirty-flag word, guarded by the instance lock: construction and invalidateAll set
 * it, requestRebind schedules a pass, and executeBindings clears it. hasPendingBindings simply
 * reports whether that word is nonzero, and no view content is written by any pass.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPreviewWordTestBindingImpl extends FragmentPreviewWordTestBinding {

    /**
     * Null because this binding declares no included layouts, so mapBindings has no include
     * entries to resolve while walking the tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to array slot, read by mapBindings as it walks the views; slots 1 to 33 are
     * given out here and slot 0 belongs to the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every number put here must match a bindings[...] index read in the private constructor;
        // moving an id to another slot without changing the matching cast passes the wrong view or
        // throws.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: mClRecordLayout maps to slot 1, so bindings[1] is cast to ConstraintLayout and
        // becomes the eighteenth view argument to the superclass constructor.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClRecordLayout, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_card_top, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_card_bottom, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_btn_menu_top, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_btn_menu_bottom, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClCardBottomBg, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvCard, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mReadRecordView, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClPlayRecord, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClTestSelectLayout, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_practice_top, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_practice_option_top, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_practice_option_bottom, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_practice_word, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.optionA, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.optionB, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.optionC, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.optionD, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClTestJudgeLayout, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_judge_top, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_option_top, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_option_bottom, 22);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_judge_word, 23);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_judge_left, 24);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_judge_right, 25);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mMeaningCardView2, 26);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.cl_type_judge, 27);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_option_correct, 28);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_option_error, 29);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mBtnContinue, 30);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.next_view, 31);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvToResult, 32);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.btn_submit, 33);
    }
    /**
     * The layout's root, taken from slot 0 of the mapped array; it is held only here and is not
     * passed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 34 is the array length, one slot for the root plus the 33 mapped ids; a slot number in the
     * table at or above 34 would fall outside the array.
     */
    public FragmentPreviewWordTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order: the first view passed is
     * bindings[33] (btn_submit, as ImageView) and the last is bindings[14] (tv_practice_word, as
     * BoldTextView). A view whose class does not match its cast fails with ClassCastException
     * here. The 0 is the count of observed local fields.
     */
    private FragmentPreviewWordTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (com.synolor.xinghuoxue.control.english.widget.MeaningCardView) bindings[26]
            , (com.synolor.xinghuoxue.control.english.widget.ReadRecordView) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[15]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[16]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[17]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[18]
            , (com.synolor.common.widget.BoldTextView) bindings[23]
            , (com.synolor.common.widget.BoldTextView) bindings[28]
            , (com.synolor.common.widget.BoldTextView) bindings[29]
            , (com.synolor.common.widget.BoldTextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to root; with this
        // order, when rootLayout and root are the same view, the binding's tag is not erased.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run at this point, setting the flags to all ones; this
        // call replaces them with 1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag used; writing it under the lock keeps it from racing with
     * executeBindings, and requestRebind then asks the library to run a pass later.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings next runs; the read uses
     * the same lock as the writers so it never sees a half-finished update.
     */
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
     * No variable fields exist, so the value is dropped and true is returned for every variableId,
     * including unknown ones.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed local fields, nothing is ever registered for change callbacks, so no
     * change can ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0; no expression is evaluated and no view is touched, so after each
     * pass hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
