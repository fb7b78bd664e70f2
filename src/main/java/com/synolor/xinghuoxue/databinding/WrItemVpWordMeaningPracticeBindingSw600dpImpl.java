/*
 * Binds the word meaning practice layout variant with 24 mapped view ids, which includes
 * line_card_left but lacks line_right, the select-card guidelines and the third top and bottom
 * guidelines. mapBindings fills a 25-slot array, with the root in slot 0, and the private
 * constructor casts each slot into the parent's fields. It passes null for every guideline this
 * variant lacks. A dirty flag tracks pending rebinds, and since no variables are bound, a pass
 * only clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class WrItemVpWordMeaningPracticeBindingSw600dpImpl extends WrItemVpWordMeaningPracticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots, and the numbers must agree with the constructor's indexes. For example,
     * cl_type_judge maps to 17 here rather than 21 as in the other variant, so bindings[17]
     * becomes clTypeJudge.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_card_left, 1);
        sViewsWithIds.put(R.id.line_card_left2, 2);
        sViewsWithIds.put(R.id.line_card_right2, 3);
        sViewsWithIds.put(R.id.line_vp_top, 4);
        sViewsWithIds.put(R.id.line_vp_bottom, 5);
        sViewsWithIds.put(R.id.line_vp_top2, 6);
        sViewsWithIds.put(R.id.line_vp_bottom2, 7);
        sViewsWithIds.put(R.id.tv_judge_word, 8);
        sViewsWithIds.put(R.id.tv_judge_word2, 9);
        sViewsWithIds.put(R.id.mMeaningCardView, 10);
        sViewsWithIds.put(R.id.mMeaningCardView2, 11);
        sViewsWithIds.put(R.id.cl_type_select, 12);
        sViewsWithIds.put(R.id.tv_option_A, 13);
        sViewsWithIds.put(R.id.tv_option_B, 14);
        sViewsWithIds.put(R.id.tv_option_C, 15);
        sViewsWithIds.put(R.id.tv_option_D, 16);
        sViewsWithIds.put(R.id.cl_type_judge, 17);
        sViewsWithIds.put(R.id.tv_option_correct, 18);
        sViewsWithIds.put(R.id.tv_option_error, 19);
        sViewsWithIds.put(R.id.groupTestSelect, 20);
        sViewsWithIds.put(R.id.optionA, 21);
        sViewsWithIds.put(R.id.optionB, 22);
        sViewsWithIds.put(R.id.optionC, 23);
        sViewsWithIds.put(R.id.optionD, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WrItemVpWordMeaningPracticeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is root slot 0 plus the 24 mapped ids, with 24 as the highest index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private WrItemVpWordMeaningPracticeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five guideline arguments are null: lineRight, lineSelectCardLeft, lineSelectCardRight,
        // lineVpBottom3 and lineVpTop3. This is why those fields are @Nullable in the parent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) null
            , (com.synolor.xinghuoxue.control.english.widget.MeaningCardView) bindings[10]
            , (com.synolor.xinghuoxue.control.english.widget.MeaningCardView) bindings[11]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[21]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[22]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[23]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[24]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[14]
            , (com.synolor.common.widget.BoldTextView) bindings[15]
            , (com.synolor.common.widget.BoldTextView) bindings[18]
            , (com.synolor.common.widget.BoldTextView) bindings[16]
            , (com.synolor.common.widget.BoldTextView) bindings[19]
            );
        // The root occupies slot 0 and is not listed in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the view for later
        // lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so pending bindings report true until
        // it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock before requestRebind, so the scheduled pass
                // observes it; bit 0 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers. Any nonzero value, including the initial all-ones,
        // counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variable, so the value is discarded, and any id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is never an observed change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has no views to update, so it only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
