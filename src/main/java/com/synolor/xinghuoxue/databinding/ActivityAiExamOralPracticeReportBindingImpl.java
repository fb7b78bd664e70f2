/*
 * Concrete binding for the oral practice report layout: it finds each view in the inflated tree by
 * id and hands it to the abstract parent's constructor. A static id-to-slot table drives a single
 * tree walk that fills an array, and the private constructor casts each slot into the parent's
 * field order. The layout declares no variables or observable fields, so rebinding only clears a
 * dirty flag. That flag is read and written inside synchronized blocks, because invalidateAll and
 * hasPendingBindings can be called from threads other than the one that runs executeBindings.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class ActivityAiExamOralPracticeReportBindingImpl extends ActivityAiExamOralPracticeReportBinding {

    /**
     * The layout pulls in no included layouts, so there is no include table to pass to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; the slot numbers
     * must match the indexes read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is kept for the root view, so numbering starts at 1; for example the title bar id
        // maps to slot 1 and the next-question view to slot 32.
        sViewsWithIds.put(R.id.mClTitleBar, 1);
        sViewsWithIds.put(R.id.mIvBack, 2);
        sViewsWithIds.put(R.id.mTvTitle, 3);
        sViewsWithIds.put(R.id.mNsContent, 4);
        sViewsWithIds.put(R.id.mClContent, 5);
        sViewsWithIds.put(R.id.mClTopLayout, 6);
        sViewsWithIds.put(R.id.mIvTopBg, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.mIvLogo, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.mIvUserInfoBg, 12);
        sViewsWithIds.put(R.id.guideline4, 13);
        sViewsWithIds.put(R.id.mIvAvatar, 14);
        sViewsWithIds.put(R.id.mTvUserName, 15);
        sViewsWithIds.put(R.id.mTvReportTime, 16);
        sViewsWithIds.put(R.id.mLlLcd, 17);
        sViewsWithIds.put(R.id.mIvfluencyComment, 18);
        sViewsWithIds.put(R.id.mTvfluencyCommentTitle, 19);
        sViewsWithIds.put(R.id.mTvfluencyComment, 20);
        sViewsWithIds.put(R.id.mLlZqd, 21);
        sViewsWithIds.put(R.id.mIvaccuracyComment, 22);
        sViewsWithIds.put(R.id.mTvaccuracyCommentTitle, 23);
        sViewsWithIds.put(R.id.mTvaccuracyComment, 24);
        sViewsWithIds.put(R.id.mLlsuggest, 25);
        sViewsWithIds.put(R.id.mIvsuggestComment, 26);
        sViewsWithIds.put(R.id.mTvsuggestCommentTitle, 27);
        sViewsWithIds.put(R.id.mTvsuggest, 28);
        sViewsWithIds.put(R.id.mClBottom, 29);
        sViewsWithIds.put(R.id.mBtnSave, 30);
        sViewsWithIds.put(R.id.mBtnShare, 31);
        sViewsWithIds.put(R.id.mTvNextQuestion, 32);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills an array of 33 slots, which is the root plus
     * the 32 mapped ids; a size smaller than the highest slot plus one would not leave room for
     * every view.
     */
    public ActivityAiExamOralPracticeReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from the slot its id maps to. Example: R.id.guideline1 maps to 8, so
     * bindings[8] is cast to Guideline and becomes the parent's guideline1.
     */
    private ActivityAiExamOralPracticeReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since this layout observes no objects.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (ImageView) bindings[30]
            , (ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[22]
            , (ImageView) bindings[18]
            , (ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.synolor.common.widget.BoldTextView) bindings[32]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[24]
            , (com.synolor.common.widget.BoldTextView) bindings[23]
            , (TextView) bindings[20]
            , (com.synolor.common.widget.BoldTextView) bindings[19]
            , (TextView) bindings[28]
            , (com.synolor.common.widget.BoldTextView) bindings[27]
            );
        // The root ConstraintLayout sits in slot 0 and is kept here because it has no mapped id of
        // its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that the inflater left on the root, which was only needed to pick
        // the binding class.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same tree returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0 of the flags, then asks the base class to schedule a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings has cleared the flags.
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
     * The layout declares no variables, so nothing is stored and any id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields no observed object can change, so no field change ever calls for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flags to 0 under the same
     * lock that invalidateAll uses.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
