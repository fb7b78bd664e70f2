/*
 * Binds the same speech report layout structure through a second ActivitySpeechReportBinding
 * implementation, whose id table and constructor wiring match ActivitySpeechReportBindingImpl slot
 * for slot. One mapBindings walk fills a 40-element array. The private constructor casts each slot
 * and passes it to the superclass in parameter order. The only mutable state is mDirtyFlags, which
 * construction sets through invalidateAll and executeBindings clears. No view is written during
 * binding.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivitySpeechReportBindingSw600dpImpl extends ActivitySpeechReportBinding {

    /**
     * Null since this binding maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry assigns a view id to an array slot from 1 to 39, with slot 0 kept for the
        // root. A slot changed here must also change in the matching bindings[n] cast below, or
        // the superclass field gets the wrong view or a failed cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_start, 1);
        sViewsWithIds.put(R.id.line_end, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.line_bottom, 4);
        sViewsWithIds.put(R.id.line_bottom2, 5);
        sViewsWithIds.put(R.id.line_ver_center, 6);
        sViewsWithIds.put(R.id.cl_top_layout, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.mIvRestartSpeech, 9);
        sViewsWithIds.put(R.id.mTvRestartSpeech, 10);
        sViewsWithIds.put(R.id.mIvShareBtn, 11);
        sViewsWithIds.put(R.id.mTvShareBtn, 12);
        sViewsWithIds.put(R.id.mClLeftLayout, 13);
        sViewsWithIds.put(R.id.line_top2, 14);
        sViewsWithIds.put(R.id.mIvTopBg1, 15);
        sViewsWithIds.put(R.id.mTvPingjia, 16);
        sViewsWithIds.put(R.id.mTvScore, 17);
        sViewsWithIds.put(R.id.mTvLast, 18);
        sViewsWithIds.put(R.id.mIvLast, 19);
        sViewsWithIds.put(R.id.view_dash_line, 20);
        sViewsWithIds.put(R.id.mIvTag, 21);
        sViewsWithIds.put(R.id.iv_last_text, 22);
        sViewsWithIds.put(R.id.iv_last_tag, 23);
        sViewsWithIds.put(R.id.iv_this_text, 24);
        sViewsWithIds.put(R.id.iv_this_tag, 25);
        sViewsWithIds.put(R.id.mAbilityChartView, 26);
        sViewsWithIds.put(R.id.mClRightLayout, 27);
        sViewsWithIds.put(R.id.viewSpace, 28);
        sViewsWithIds.put(R.id.mIvMyAudio, 29);
        sViewsWithIds.put(R.id.tv_cha, 30);
        sViewsWithIds.put(R.id.tag_cha, 31);
        sViewsWithIds.put(R.id.tv_liang, 32);
        sViewsWithIds.put(R.id.tag_liang, 33);
        sViewsWithIds.put(R.id.tv_you, 34);
        sViewsWithIds.put(R.id.tag_you, 35);
        sViewsWithIds.put(R.id.mTvTitle, 36);
        sViewsWithIds.put(R.id.mTvFullTextContent, 37);
        sViewsWithIds.put(R.id.mRvSentence, 38);
        sViewsWithIds.put(R.id.mIvTopBg2, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySpeechReportBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 passed here is one more than the highest slot in sViewsWithIds, so slot 39
        // (R.id.mIvTopBg2) fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivitySpeechReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, so onFieldChange never gets work.
        // Argument order follows the superclass constructor: for example the seventh argument,
        // bindings[4], is the R.id.line_bottom Guideline.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[23]
            , (com.synolor.common.widget.BoldTextView) bindings[22]
            , (com.coorchice.library.SuperTextView) bindings[25]
            , (com.synolor.common.widget.BoldTextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.synolor.xinghuoxue.control.english.widget.AbilityChartView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.synolor.common.widget.MediumTextView) bindings[37]
            , (com.synolor.common.widget.MediumTextView) bindings[18]
            , (com.synolor.common.widget.BoldTextView) bindings[16]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            , (com.synolor.common.widget.BoldTextView) bindings[17]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[36]
            , (com.coorchice.library.SuperTextView) bindings[31]
            , (com.coorchice.library.SuperTextView) bindings[33]
            , (com.coorchice.library.SuperTextView) bindings[35]
            , (com.synolor.common.widget.BoldTextView) bindings[30]
            , (com.synolor.common.widget.BoldTextView) bindings[32]
            , (com.synolor.common.widget.BoldTextView) bindings[34]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[28]
            );
        // The root layout sits in slot 0. Clearing its tag and then calling setRootTag leaves this
        // binding as the object recorded on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so all final fields exist before requestRebind schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit in place of the all-ones initial value; hasPendingBindings only
                // checks for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Guarded by the same monitor as the writers in invalidateAll and executeBindings, so
            // a concurrent clear is not half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the result is true whatever id or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to zero; no view property is set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
