/*
 * Builds a FragmentPreviewWordTestBinding the same way FragmentPreviewWordTestBindingImpl does,
 * with the same id-to-slot table, the same 34-slot array and the same cast order into the
 * superclass constructor. The public constructor maps the view tree, and the private one casts
 * each slot and hands the views up. One lock-guarded dirty-flag word is the only state: it is set
 * at construction and by invalidateAll, and it is cleared by executeBindings. Because there are no
 * variables or observed fields, a binding pass writes nothing to the views.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPreviewWordTestBindingSw600dpImpl extends FragmentPreviewWordTestBinding {

    /**
     * Null, since no included layouts are declared, so mapBindings has no nested include bindings
     * to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from view id to slot that mapBindings consults during its tree walk; slot 0 is
     * reserved for the root and slots 1 to 33 are assigned below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here pairs with one cast in the private constructor, so the two lists must
        // change together or the wrong view reaches a field.
        sViewsWithIds = new android.util.SparseIntArray();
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
        // Example: optionA maps to slot 15, so bindings[15] becomes the first of the four
        // WordTestOptionCardView arguments; optionB to optionD follow in slots 16 to 18.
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
     * Root view read from slot 0 after mapping; it stays private to this class and is never handed
     * to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The array has 34 slots, covering the root plus 33 ids; any slot number added to the table
     * must stay below this length.
     */
    public FragmentPreviewWordTestBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass parameter list rather than slot order, e.g. bindings[27]
     * (cl_type_judge) comes second as a ConstraintLayout and bindings[23] (tv_judge_word) comes
     * thirtieth as a BoldTextView. A mismatched view class throws ClassCastException during
     * construction. The 0 tells ViewDataBinding there are no observed local fields.
     */
    private FragmentPreviewWordTestBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Wipes any plain tag on the root layout first, so that the tag setRootTag then places on
        // root survives if the two references point at the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have set the flags to all ones by now; invalidateAll overwrites them
        // with 1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Sets bit 0, the single flag in use, under the lock shared with executeBindings, then calls
     * requestRebind so the library schedules a later pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a pass is still owed: true after construction or invalidateAll, false
     * once executeBindings has cleared them.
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
     * There is nothing to store, so every variableId, known or not, gets true and the value is
     * discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields are observed (the constructor passes 0), so there is never a change to act
     * on and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags and does nothing else: no view receives a value, and hasPendingBindings
     * becomes false until something invalidates again.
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
