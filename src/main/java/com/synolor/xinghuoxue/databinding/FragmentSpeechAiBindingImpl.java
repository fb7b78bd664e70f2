/*
 * Builds a FragmentSpeechAiBinding from an inflated tree. The public constructor runs mapBindings
 * with a 20-entry id-to-slot table into a 21-slot array, and the private constructor casts each
 * slot and passes it, in superclass parameter order, to FragmentSpeechAiBinding. Nothing is bound
 * into the views. A lock-guarded dirty-flag word is set at construction and by invalidateAll, and
 * cleared by executeBindings, which is all hasPendingBindings checks.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSpeechAiBindingImpl extends FragmentSpeechAiBinding {

    /**
     * Null because no included layouts are declared, leaving mapBindings no include entries to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot number for mapBindings; slot 0 holds the root and slots 1 to 20 are assigned
     * below, each matched by one cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: line_start takes slot 1, and bindings[1] is passed fourth, which is the
        // lineStart parameter of the superclass constructor.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_start, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_end, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_top, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvLib, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvLib, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClGenerateSpeechLayout, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mScorllView, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_input_topic_key, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mEtInputTopic, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvLimit, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_select_type_key, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mFlTypeList, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_wordcount_key, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mFlWordcount, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_desc, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_generate_count, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_desc2, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mbtnGenerateSpeech, 20);
    }
    /**
     * Root layout from slot 0; only this class keeps it, since the superclass has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 21 slots are the root plus the 20 ids in the table; a slot number of 21 or more in the table
     * would not fit.
     */
    public FragmentSpeechAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Order follows the superclass parameters, not slot numbers: lineBottom receives bindings[4]
     * (line_bottom) and mTvLimit, the thirteenth parameter, receives bindings[12] cast to
     * TextView. A view whose class differs from its cast throws ClassCastException here. The 0 is
     * the number of observed local fields.
     */
    private FragmentSpeechAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (com.google.android.flexbox.FlexboxLayout) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (com.synolor.common.widget.MediumTextView) bindings[17]
            , (com.synolor.common.widget.MediumTextView) bindings[19]
            , (com.synolor.common.widget.MediumTextView) bindings[18]
            , (com.synolor.common.widget.MediumTextView) bindings[10]
            , (com.synolor.common.widget.MediumTextView) bindings[13]
            , (com.synolor.common.widget.MediumTextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's plain tag before setRootTag records this binding on root, so when
        // both refer to one view the binding tag is kept.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By now the field initializer has set the flags to all ones; this replaces them with 1
        // and requests the first pass.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag in use; it is set under the lock shared with executeBindings, and
     * requestRebind then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed: true after construction or invalidateAll, and false
     * once executeBindings has zeroed the flags.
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
     * No variables exist, so every variableId is accepted with true and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The count of observed local fields is 0, so nothing ever fires here and no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags and writes nothing to any view; each pass therefore only ends the pending
     * state.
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
