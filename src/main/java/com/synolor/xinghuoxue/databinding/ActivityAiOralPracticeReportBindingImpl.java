/*
 * Implements the oral practice report binding for the plain layout variant by walking the inflated
 * view tree once, with a table from view id to slot, and handing the found views to the parent
 * constructor. The layout has no variables, expressions or observable fields. Because of that, the
 * binding lifecycle reduces to a dirty flag that is raised on invalidation and cleared when the
 * binding pass runs. This layout lacks guideline31 and the two logo guidelines, so those parent
 * fields receive null.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityAiOralPracticeReportBindingImpl extends ActivityAiOralPracticeReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots run from 1 to 34 because slot 0
     * is reserved for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested binding to descend into.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.mTvNum, 11);
        sViewsWithIds.put(R.id.mTvReportTitle, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
        sViewsWithIds.put(R.id.mIvUserInfoBg, 14);
        sViewsWithIds.put(R.id.guideline4, 15);
        sViewsWithIds.put(R.id.mIvAvatar, 16);
        sViewsWithIds.put(R.id.mTvUserName, 17);
        sViewsWithIds.put(R.id.mTvReportTime, 18);
        sViewsWithIds.put(R.id.mTvClassName, 19);
        sViewsWithIds.put(R.id.mLlLcd, 20);
        sViewsWithIds.put(R.id.mIvfluencyComment, 21);
        sViewsWithIds.put(R.id.mTvfluencyCommentTitle, 22);
        sViewsWithIds.put(R.id.mTvfluencyComment, 23);
        sViewsWithIds.put(R.id.mLlZqd, 24);
        sViewsWithIds.put(R.id.mIvaccuracyComment, 25);
        sViewsWithIds.put(R.id.mTvaccuracyCommentTitle, 26);
        sViewsWithIds.put(R.id.mTvaccuracyComment, 27);
        sViewsWithIds.put(R.id.mLlsuggest, 28);
        sViewsWithIds.put(R.id.mIvsuggestComment, 29);
        sViewsWithIds.put(R.id.mTvsuggestCommentTitle, 30);
        sViewsWithIds.put(R.id.mTvsuggest, 31);
        sViewsWithIds.put(R.id.mClBottom, 32);
        sViewsWithIds.put(R.id.mBtnSave, 33);
        sViewsWithIds.put(R.id.mBtnShare, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiOralPracticeReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 35 is the 34 id slots plus the root slot, so it must stay one above the highest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityAiOralPracticeReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a view from its slot in the order the parent constructor expects. For
        // example, slot 8 (guideline1) becomes the first guideline and slot 33 becomes mBtnSave.
        // The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , null
            , null
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (com.synolor.common.widget.BoldTextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (com.synolor.common.widget.BoldTextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (com.synolor.common.widget.BoldTextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (com.synolor.common.widget.BoldTextView) bindings[30]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the marker left from inflation; setRootTag then stores
        // this binding on the root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the pass, so hasPendingBindings stays true until
        // executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables nothing is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false so the base class sees no need to rebind, which holds because no
        // observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag because no view attribute is bound to an expression;
            // the synchronized block keeps this in step with invalidateAll on another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
