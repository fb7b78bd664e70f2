/*
 * Fills the binding's view fields from an inflated tree and keeps the dirty-flag state that
 * ViewDataBinding uses to schedule rebinds. A static table maps each view id to a slot,
 * mapBindings walks the tree once to fill those slots, and the constructor casts each slot into a
 * field of the base class. The layout declares no variables and no observed fields, so a rebind
 * only clears the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class ActivityWbLearnBindingImpl extends ActivityWbLearnBinding  {

    /**
     * Null because the layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is left for
        // the root, so the indexes run from 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_bottom_btn_top, 1);
        sViewsWithIds.put(R.id.mIvBack, 2);
        sViewsWithIds.put(R.id.mViewProgressBarBg, 3);
        sViewsWithIds.put(R.id.mStripedProgressBarView, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
        sViewsWithIds.put(R.id.mClWordRepeatLayout, 6);
        sViewsWithIds.put(R.id.mClMeaningOrImageChoiceLayout, 7);
        sViewsWithIds.put(R.id.mClWordDetailLayout1, 8);
        sViewsWithIds.put(R.id.mExampleSelectionLayout, 9);
        sViewsWithIds.put(R.id.mClExampleRepeatLayout, 10);
        sViewsWithIds.put(R.id.mClWordDetailLayout2, 11);
        sViewsWithIds.put(R.id.mClWordSpellingViewLayout, 12);
        sViewsWithIds.put(R.id.mRlBottomLayout, 13);
        sViewsWithIds.put(R.id.tv_see_answer, 14);
        sViewsWithIds.put(R.id.mBottomBtn, 15);
    }
    /**
     * The layout's top ConstraintLayout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWbLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root in slot 0 plus the 15 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWbLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed because nothing is watched. Each cast reads the slot
        // given in the static table; for example, mBottomBtn comes from slot 15 and
        // lineBottomBtnTop from slot 1. Changing only one side would give a field the wrong view
        // or make the cast fail.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[15]
            , (com.synolor.xinghuoxue.control.wordbank.widget.WordRepeatView) bindings[10]
            , (com.synolor.xinghuoxue.control.wordbank.widget.MeaningOrImageChoiceView) bindings[7]
            , (com.synolor.xinghuoxue.control.wordbank.widget.WbWordDetailView) bindings[8]
            , (com.synolor.xinghuoxue.control.wordbank.widget.WbWordDetailView) bindings[11]
            , (com.synolor.xinghuoxue.control.wordbank.widget.WordRepeatView) bindings[6]
            , (com.synolor.xinghuoxue.control.wordbank.widget.WordSpellingView) bindings[12]
            , (com.synolor.xinghuoxue.control.wordbank.widget.ExampleSelectionView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.synolor.common.widget.StripedProgressBarView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.synolor.common.widget.AbdTextView) bindings[5]
            , (com.synolor.common.widget.AbdTextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the root carried in the layout; setRootTag then stores this binding on
        // the root so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran just before this and set every bit; invalidateAll narrows that
        // to the single flag and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use; any nonzero value means a rebind is
        // still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so nothing is stored and the call reports true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
