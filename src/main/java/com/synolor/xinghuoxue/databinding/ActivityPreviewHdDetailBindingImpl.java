/*
 * Supplies the concrete binding for activity_preview_hd_detail. A static table maps each view id
 * to a slot, the public constructor has mapBindings walk the inflated tree into a 59-slot array,
 * and the private constructor passes those slots, cast to their widget types, to the parent's
 * fields. The layout has no variables or observable fields, so setVariable, onFieldChange and
 * executeBindings do no binding work. The only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears under the same lock, and which hasPendingBindings reads.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityPreviewHdDetailBindingImpl extends ActivityPreviewHdDetailBinding  {

    /**
     * Null, so mapBindings gets no table of included layouts and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its index in the bindings array; slot 0 is left for the
        // root ConstraintLayout, so the indices run from 1 to 58.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_start, 1);
        sViewsWithIds.put(R.id.line_end, 2);
        sViewsWithIds.put(R.id.line_center, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.line_bottom, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.mRvTopActivities, 7);
        sViewsWithIds.put(R.id.mIvAcyivitiesRules, 8);
        sViewsWithIds.put(R.id.mIvAcyivitiesShare, 9);
        sViewsWithIds.put(R.id.mClRankingLayout, 10);
        sViewsWithIds.put(R.id.mTvDesc1, 11);
        sViewsWithIds.put(R.id.mTvDesc2, 12);
        sViewsWithIds.put(R.id.mTvCompleteCount, 13);
        sViewsWithIds.put(R.id.mTvDesc3, 14);
        sViewsWithIds.put(R.id.mRvRanking, 15);
        sViewsWithIds.put(R.id.mEmptyView, 16);
        sViewsWithIds.put(R.id.mIvSorllMoreRank, 17);
        sViewsWithIds.put(R.id.mClMyProgressLayout, 18);
        // For example, R.id.mAvatar maps to 19, so mapBindings stores that ImageView at
        // bindings[19], which the private constructor passes as the mAvatar argument.
        sViewsWithIds.put(R.id.mAvatar, 19);
        sViewsWithIds.put(R.id.mTvStudentName, 20);
        sViewsWithIds.put(R.id.mTvClassName, 21);
        sViewsWithIds.put(R.id.mStvRankingStatusTag, 22);
        sViewsWithIds.put(R.id.view_line, 23);
        sViewsWithIds.put(R.id.mClIngNoCompletedLayout, 24);
        sViewsWithIds.put(R.id.mTvProgressKey, 25);
        sViewsWithIds.put(R.id.mTvProgressValue, 26);
        sViewsWithIds.put(R.id.mProgressBar, 27);
        sViewsWithIds.put(R.id.mIvPointTag, 28);
        sViewsWithIds.put(R.id.mExceedPercentBg, 29);
        sViewsWithIds.put(R.id.mTvExceedPercent, 30);
        sViewsWithIds.put(R.id.mBottomLayoutBg, 31);
        sViewsWithIds.put(R.id.mIvRemainDays, 32);
        sViewsWithIds.put(R.id.mTvRemainDays, 33);
        sViewsWithIds.put(R.id.mTvContinutePreview, 34);
        sViewsWithIds.put(R.id.mClIngCompletedLayout, 35);
        sViewsWithIds.put(R.id.mTvIngCompletedDesc1, 36);
        sViewsWithIds.put(R.id.mTvIngCompletedRank, 37);
        sViewsWithIds.put(R.id.mTvIngCompletedDesc2, 38);
        sViewsWithIds.put(R.id.mTvIngCompletedTime, 39);
        sViewsWithIds.put(R.id.mIvLeftYellowIcon, 40);
        sViewsWithIds.put(R.id.mIvRightYellowIcon, 41);
        sViewsWithIds.put(R.id.mExceedPercentBg2, 42);
        sViewsWithIds.put(R.id.mTvExceedPercent2, 43);
        sViewsWithIds.put(R.id.mBottomLayoutBg2, 44);
        sViewsWithIds.put(R.id.mIvRemainDays2, 45);
        sViewsWithIds.put(R.id.mTvRemainDays2, 46);
        sViewsWithIds.put(R.id.mClIngEndNoCompletedLayout, 47);
        sViewsWithIds.put(R.id.mTvProgressKey3, 48);
        sViewsWithIds.put(R.id.mTvProgressValue3, 49);
        sViewsWithIds.put(R.id.mProgressBar3, 50);
        sViewsWithIds.put(R.id.mIvPointTag3, 51);
        sViewsWithIds.put(R.id.mEndNoCompletedDescBgBg, 52);
        sViewsWithIds.put(R.id.mIvRemainDays4, 53);
        sViewsWithIds.put(R.id.mTvEndNoCompletedDescBgBg, 54);
        sViewsWithIds.put(R.id.mBottomLayoutBg3, 55);
        sViewsWithIds.put(R.id.mIvRemainDays3, 56);
        sViewsWithIds.put(R.id.mTvRemainDays3, 57);
        // 58 is the highest index, which is why the array below is sized 59; a new view with an id
        // needs an entry here, a larger size, and its slot passed to the parent constructor.
        sViewsWithIds.put(R.id.ivNextPage, 58);
    }
    /**
     * The root ConstraintLayout from bindings[0]; kept only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings scans root once, placing each view whose id is in sViewsWithIds at its mapped
     * slot and the root at slot 0, then hands the array to the private constructor.
     */
    public ActivityPreviewHdDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewHdDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order while the indices come from sViewsWithIds,
        // so the indices look shuffled: lineBottom, lineCenter, lineEnd, lineStart and lineTop
        // receive bindings[5], [3], [2], [1] and [4]. The 0 is the count of observable local
        // fields.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read this view's tag to recognise the layout root, so the tag is
        // cleared and the view's tag slot is free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind or getBinding call on the same root returns
        // this instance instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the single dirty bit; with no variables there are no other flags to set.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind rather than running it here; the scheduled work ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Returns true for every variable id and keeps no value, since the layout declares
                // no variables.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, because no view property depends on an
        // expression; after this, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
