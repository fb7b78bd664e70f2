/*
 * Binds the word meaning practice layout variant that has 28 mapped view ids, and keeps a dirty
 * flag that records pending rebinds. The public constructor has mapBindings walk the root once,
 * putting the root in slot 0 and the views listed in sViewsWithIds in slots 1 to 28. The private
 * constructor then casts each slot to its field type. The layout binds no variables, so a bind
 * pass only clears the flag and setVariable stores nothing.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class WrItemVpWordMeaningPracticeBindingImpl extends WrItemVpWordMeaningPracticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, and these numbers must match the
     * indexes the private constructor reads. For example, cl_type_judge maps to 21, so
     * bindings[21] becomes clTypeJudge.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings only needs the id map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_select_card_left, 1);
        sViewsWithIds.put(R.id.line_select_card_right, 2);
        sViewsWithIds.put(R.id.line_card_left2, 3);
        sViewsWithIds.put(R.id.line_card_right2, 4);
        sViewsWithIds.put(R.id.line_vp_top, 5);
        sViewsWithIds.put(R.id.line_vp_bottom, 6);
        sViewsWithIds.put(R.id.line_vp_top2, 7);
        sViewsWithIds.put(R.id.line_vp_bottom2, 8);
        sViewsWithIds.put(R.id.line_vp_top3, 9);
        sViewsWithIds.put(R.id.line_vp_bottom3, 10);
        sViewsWithIds.put(R.id.line_right, 11);
        sViewsWithIds.put(R.id.tv_judge_word, 12);
        sViewsWithIds.put(R.id.tv_judge_word2, 13);
        sViewsWithIds.put(R.id.mMeaningCardView, 14);
        sViewsWithIds.put(R.id.mMeaningCardView2, 15);
        sViewsWithIds.put(R.id.cl_type_select, 16);
        sViewsWithIds.put(R.id.tv_option_A, 17);
        sViewsWithIds.put(R.id.tv_option_B, 18);
        sViewsWithIds.put(R.id.tv_option_C, 19);
        sViewsWithIds.put(R.id.tv_option_D, 20);
        sViewsWithIds.put(R.id.cl_type_judge, 21);
        sViewsWithIds.put(R.id.tv_option_correct, 22);
        sViewsWithIds.put(R.id.tv_option_error, 23);
        sViewsWithIds.put(R.id.groupTestSelect, 24);
        sViewsWithIds.put(R.id.optionA, 25);
        sViewsWithIds.put(R.id.optionB, 26);
        sViewsWithIds.put(R.id.optionC, 27);
        sViewsWithIds.put(R.id.optionD, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WrItemVpWordMeaningPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is slot 0 for the root plus the 28 ids in sViewsWithIds; the highest index read is
        // 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private WrItemVpWordMeaningPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for lineCardLeft because no line_card_left id is mapped here. Arguments
        // follow the parameter order, so tvOptionCorrect reads slot 22 and the argument after it,
        // tvOptionD, reads slot 20.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.synolor.xinghuoxue.control.english.widget.MeaningCardView) bindings[14]
            , (com.synolor.xinghuoxue.control.english.widget.MeaningCardView) bindings[15]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[25]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[26]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[27]
            , (com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView) bindings[28]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[17]
            , (com.synolor.common.widget.BoldTextView) bindings[18]
            , (com.synolor.common.widget.BoldTextView) bindings[19]
            , (com.synolor.common.widget.BoldTextView) bindings[22]
            , (com.synolor.common.widget.BoldTextView) bindings[20]
            , (com.synolor.common.widget.BoldTextView) bindings[23]
            );
        // Slot 0 holds the root view itself, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root so the view can
        // later be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It is written under the lock before requestRebind, so the
                // pass that gets scheduled sees the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any nonzero value means a rebind is pending,
        // including the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so the value is dropped, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (count 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into views, so a pass just zeroes the flags, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
