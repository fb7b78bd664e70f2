/*
 * Builds a FragmentSpeechAiBinding in the same way as FragmentSpeechAiBindingImpl, with the same
 * 20-entry id-to-slot table, the same 21-slot array and the same cast order into the superclass.
 * The public constructor maps the tree, and the private one casts the slots and passes the views
 * up. The only state is one dirty-flag word under the instance lock. invalidateAll and
 * construction set it, executeBindings clears it, and no view content is written in between.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSpeechAiBindingSw600dpImpl extends FragmentSpeechAiBinding {

    /**
     * Null: no included layouts are declared, so mapBindings resolves no nested includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table consulted by mapBindings; slot 0 stays free for the root and ids fill slots 1 to
     * 20, each slot paired with one cast below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_start, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_end, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_top, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvLib, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvLib, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClGenerateSpeechLayout, 8);
        // Example: mScorllView takes slot 9, so bindings[9] is cast to NestedScrollView and passed
        // as the eleventh parameter, mScorllView.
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
     * Root layout taken from slot 0; it is held privately and never handed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The array length of 21 leaves room for the root plus 20 mapped ids; every table slot must
     * stay below it.
     */
    public FragmentSpeechAiBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts run in superclass parameter order: the first argument is bindings[5] (iv_back, as
     * ImageView) and the last is bindings[15] (tv_wordcount_key, as MediumTextView). If the
     * inflated view's class differs from its cast, construction fails with ClassCastException. The
     * 0 means no local fields are observed.
     */
    private FragmentSpeechAiBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the plain tag first; setRootTag then attaches this binding to root, which keeps
        // the binding tag intact if rootLayout is root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones value from the field initializer is replaced by 1 here, and the first pass
        // is scheduled.
        invalidateAll();
    }

    /**
     * Only bit 0 is used; writing it under the lock avoids racing executeBindings, and
     * requestRebind asks for a later pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * A nonzero flag word means a pass is outstanding; this reads it under the same lock the
     * writers use.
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
     * Nothing is stored, so true comes back for any variableId and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Zero observed fields means no listener is ever registered, so this always answers false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the flags back to 0 without evaluating or writing anything, which ends the pending
     * state until the next invalidateAll.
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
