/*
 * Implements the oral practice report binding for the Sw600dp layout variant, which has three more
 * id-bearing views than the plain variant: guideline31, line_logo_left and line_logo_right. Those
 * extra views fill every @Nullable field of the parent, so none of its fields is null here. The
 * extra entries shift most slot numbers; for example, mIvLogo sits in slot 11 here but in slot 9
 * in the plain variant. The lifecycle is the same dirty-flag scheme: invalidation raises the flag
 * and a binding pass clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityAiOralPracticeReportBindingSw600dpImpl extends ActivityAiOralPracticeReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 37, with slot 0 left for the root view; the numbers follow the order in
     * which views are listed in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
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
        // The two logo guidelines take slots 9 and 10, which pushes mIvLogo and every later view
        // two slots further than in the plain variant.
        sViewsWithIds.put(R.id.line_logo_left, 9);
        sViewsWithIds.put(R.id.line_logo_right, 10);
        sViewsWithIds.put(R.id.mIvLogo, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.mTvNum, 13);
        sViewsWithIds.put(R.id.mTvReportTitle, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
        // guideline31 sits between guideline3 and mIvUserInfoBg, adding one more shift to the
        // slots after it.
        sViewsWithIds.put(R.id.guideline31, 16);
        sViewsWithIds.put(R.id.mIvUserInfoBg, 17);
        sViewsWithIds.put(R.id.guideline4, 18);
        sViewsWithIds.put(R.id.mIvAvatar, 19);
        sViewsWithIds.put(R.id.mTvUserName, 20);
        sViewsWithIds.put(R.id.mTvReportTime, 21);
        sViewsWithIds.put(R.id.mTvClassName, 22);
        sViewsWithIds.put(R.id.mLlLcd, 23);
        sViewsWithIds.put(R.id.mIvfluencyComment, 24);
        sViewsWithIds.put(R.id.mTvfluencyCommentTitle, 25);
        sViewsWithIds.put(R.id.mTvfluencyComment, 26);
        sViewsWithIds.put(R.id.mLlZqd, 27);
        sViewsWithIds.put(R.id.mIvaccuracyComment, 28);
        sViewsWithIds.put(R.id.mTvaccuracyCommentTitle, 29);
        sViewsWithIds.put(R.id.mTvaccuracyComment, 30);
        sViewsWithIds.put(R.id.mLlsuggest, 31);
        sViewsWithIds.put(R.id.mIvsuggestComment, 32);
        sViewsWithIds.put(R.id.mTvsuggestCommentTitle, 33);
        sViewsWithIds.put(R.id.mTvsuggest, 34);
        sViewsWithIds.put(R.id.mClBottom, 35);
        sViewsWithIds.put(R.id.mBtnSave, 36);
        sViewsWithIds.put(R.id.mBtnShare, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiOralPracticeReportBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the 37 id slots plus the root slot; adding an id to the table means raising this
        // number with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityAiOralPracticeReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the parent's parameter order, not slot order. For example, the sixth
        // and seventh arguments, lineLogoLeft and lineLogoRight, come from slots 9 and 10, while
        // guideline2 comes from slot 12. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (com.synolor.common.widget.BoldTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (com.synolor.common.widget.BoldTextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (com.synolor.common.widget.BoldTextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (com.synolor.common.widget.BoldTextView) bindings[33]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removing the root's inflation tag lets setRootTag attach this binding to the root view
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, and it means a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial one, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
