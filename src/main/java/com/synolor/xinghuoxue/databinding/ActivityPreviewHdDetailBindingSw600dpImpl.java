/*
 * Holds the views of one screen's layout for a binding that has no variables and no observable
 * fields. The public constructor walks the inflated tree once with mapBindings, which uses
 * viewIdMap to put each view that has an id into a fixed slot of a 59-entry array. The private
 * constructor then casts those slots into the parent class's view fields and keeps slot 0 as the
 * root. mDirtyFlags is the only mutable state: invalidateAll sets it and asks for a rebind, and
 * executeBindings, which the base class runs later, only clears it because there are no
 * expressions to evaluate.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityPreviewHdDetailBindingSw600dpImpl extends ActivityPreviewHdDetailBinding {

    /**
     * No included layouts exist, so mapBindings has no child bindings to create while it walks the
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; an id that is absent from the inflated
     * tree leaves its slot null.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 58 and slot 0 is kept for the root, which is why the array passed to
        // mapBindings has 59 entries; a new view needs an unused slot and a larger count.
        viewIdMap.put(R.id.line_start, 1);
        viewIdMap.put(R.id.line_end, 2);
        viewIdMap.put(R.id.line_center, 3);
        viewIdMap.put(R.id.line_top, 4);
        viewIdMap.put(R.id.line_bottom, 5);
        viewIdMap.put(R.id.iv_back, 6);
        viewIdMap.put(R.id.mRvTopActivities, 7);
        viewIdMap.put(R.id.mIvAcyivitiesRules, 8);
        viewIdMap.put(R.id.mIvAcyivitiesShare, 9);
        viewIdMap.put(R.id.mClRankingLayout, 10);
        viewIdMap.put(R.id.mTvDesc1, 11);
        viewIdMap.put(R.id.mTvDesc2, 12);
        viewIdMap.put(R.id.mTvCompleteCount, 13);
        viewIdMap.put(R.id.mTvDesc3, 14);
        viewIdMap.put(R.id.mRvRanking, 15);
        viewIdMap.put(R.id.mEmptyView, 16);
        viewIdMap.put(R.id.mIvSorllMoreRank, 17);
        viewIdMap.put(R.id.mClMyProgressLayout, 18);
        viewIdMap.put(R.id.mAvatar, 19);
        viewIdMap.put(R.id.mTvStudentName, 20);
        viewIdMap.put(R.id.mTvClassName, 21);
        viewIdMap.put(R.id.mStvRankingStatusTag, 22);
        viewIdMap.put(R.id.view_line, 23);
        viewIdMap.put(R.id.mClIngNoCompletedLayout, 24);
        viewIdMap.put(R.id.mTvProgressKey, 25);
        viewIdMap.put(R.id.mTvProgressValue, 26);
        viewIdMap.put(R.id.mProgressBar, 27);
        viewIdMap.put(R.id.mIvPointTag, 28);
        viewIdMap.put(R.id.mExceedPercentBg, 29);
        viewIdMap.put(R.id.mTvExceedPercent, 30);
        viewIdMap.put(R.id.mBottomLayoutBg, 31);
        viewIdMap.put(R.id.mIvRemainDays, 32);
        viewIdMap.put(R.id.mTvRemainDays, 33);
        viewIdMap.put(R.id.mTvContinutePreview, 34);
        viewIdMap.put(R.id.mClIngCompletedLayout, 35);
        viewIdMap.put(R.id.mTvIngCompletedDesc1, 36);
        viewIdMap.put(R.id.mTvIngCompletedRank, 37);
        viewIdMap.put(R.id.mTvIngCompletedDesc2, 38);
        viewIdMap.put(R.id.mTvIngCompletedTime, 39);
        viewIdMap.put(R.id.mIvLeftYellowIcon, 40);
        viewIdMap.put(R.id.mIvRightYellowIcon, 41);
        viewIdMap.put(R.id.mExceedPercentBg2, 42);
        viewIdMap.put(R.id.mTvExceedPercent2, 43);
        viewIdMap.put(R.id.mBottomLayoutBg2, 44);
        viewIdMap.put(R.id.mIvRemainDays2, 45);
        viewIdMap.put(R.id.mTvRemainDays2, 46);
        viewIdMap.put(R.id.mClIngEndNoCompletedLayout, 47);
        viewIdMap.put(R.id.mTvProgressKey3, 48);
        viewIdMap.put(R.id.mTvProgressValue3, 49);
        viewIdMap.put(R.id.mProgressBar3, 50);
        viewIdMap.put(R.id.mIvPointTag3, 51);
        viewIdMap.put(R.id.mEndNoCompletedDescBgBg, 52);
        viewIdMap.put(R.id.mIvRemainDays4, 53);
        viewIdMap.put(R.id.mTvEndNoCompletedDescBgBg, 54);
        viewIdMap.put(R.id.mBottomLayoutBg3, 55);
        viewIdMap.put(R.id.mIvRemainDays3, 56);
        viewIdMap.put(R.id.mTvRemainDays3, 57);
        viewIdMap.put(R.id.ivNextPage, 58);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Walks root once and returns the filled array; 59 must stay above the largest slot in
     * viewIdMap, or that view's slot falls outside the array.
     */
    public ActivityPreviewHdDetailBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, includes, viewIdMap));
    }
    /**
     * Each cast must match the view's real class, and each slot must sit in the parameter position
     * the parent constructor expects for it. For example, R.id.iv_back maps to 6, so bindings[6]
     * becomes the first view argument as an ImageView. A mismatched type fails here with
     * ClassCastException.
     */
    private ActivityPreviewHdDetailBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (com.coorchice.library.SuperTextView) bindings[31]
            , (com.coorchice.library.SuperTextView) bindings[44]
            , (com.coorchice.library.SuperTextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.synolor.xinghuoxue.control.english.widget.EmptyView) bindings[16]
            , (com.coorchice.library.SuperTextView) bindings[52]
            , (com.coorchice.library.SuperTextView) bindings[29]
            , (com.coorchice.library.SuperTextView) bindings[42]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[17]
            , (com.synolor.framework.widget.GradientProgressBar) bindings[27]
            , (com.synolor.framework.widget.GradientProgressBar) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[34]
            , (com.synolor.common.widget.BoldTextView) bindings[11]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[14]
            , (com.synolor.common.widget.BoldTextView) bindings[54]
            , (com.synolor.common.widget.BoldTextView) bindings[30]
            , (com.synolor.common.widget.BoldTextView) bindings[43]
            , (com.synolor.common.widget.BoldTextView) bindings[36]
            , (com.synolor.common.widget.BoldTextView) bindings[38]
            , (com.synolor.common.widget.BoldTextView) bindings[37]
            , (com.synolor.common.widget.MediumTextView) bindings[39]
            , (com.synolor.common.widget.BoldTextView) bindings[25]
            , (com.synolor.common.widget.BoldTextView) bindings[48]
            , (com.synolor.common.widget.BoldTextView) bindings[26]
            , (com.synolor.common.widget.BoldTextView) bindings[49]
            , (com.synolor.common.widget.BoldTextView) bindings[33]
            , (com.synolor.common.widget.BoldTextView) bindings[46]
            , (com.synolor.common.widget.BoldTextView) bindings[57]
            , (com.synolor.common.widget.BoldTextView) bindings[20]
            , (android.view.View) bindings[23]
            );
        // mapBindings stores the root view itself in slot 0; its tag is cleared once the views are
        // mapped.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty at once, so executeBindings runs once on the first rebind pass.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit under this object's lock, the same lock that hasPendingBindings
     * and executeBindings use, and schedules the rebind only after leaving the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     * This method therefore reports true from construction until executeBindings has run, and
     * again after each later invalidateAll.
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
     * Ignores both arguments, stores nothing and reports any variable id as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never asks for a rebind, since the constructor registered zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so running the bindings only clears the dirty flags and leaves
     * every view as it was.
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
