/*
 * Provides the concrete binding for the sw600dp variant of activity_preview_game_report. That
 * layout has 22 id'd views and no line_left or line_right, so mapBindings fills a 23-slot array
 * and the private constructor passes null for lineLeft and lineRight. Slot numbers differ from the
 * default variant: for example, iv_back sits at 2 here but at 4 there. Code that reads a binding
 * must therefore work for both subclasses. The dirty-flag cycle matches the default one:
 * invalidateAll sets a bit and executeBindings clears it without touching any view.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityPreviewGameReportBindingSw600dpImpl extends ActivityPreviewGameReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 1 with line_ranging_list_right because the two side guidelines are
        // absent in this layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_ranging_list_right, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.mTvTitle, 3);
        sViewsWithIds.put(R.id.mTvGameTip, 4);
        sViewsWithIds.put(R.id.mBtnStartAgain, 5);
        sViewsWithIds.put(R.id.mRankingListLayout, 6);
        sViewsWithIds.put(R.id.mRvRankingList, 7);
        sViewsWithIds.put(R.id.mEmptyNoRankingList, 8);
        sViewsWithIds.put(R.id.mBtnShare, 9);
        sViewsWithIds.put(R.id.mTvReportGameTitle, 10);
        sViewsWithIds.put(R.id.mTvLearnWordCountKey, 11);
        sViewsWithIds.put(R.id.mTvLearnWordCount, 12);
        sViewsWithIds.put(R.id.mTvComboAttacksCountKey, 13);
        sViewsWithIds.put(R.id.mTvComboAttacksCount, 14);
        sViewsWithIds.put(R.id.mRvWordList, 15);
        sViewsWithIds.put(R.id.iv_finish_recourse_gif, 16);
        sViewsWithIds.put(R.id.layout_finish_next, 17);
        sViewsWithIds.put(R.id.iv_close_tips, 18);
        sViewsWithIds.put(R.id.text_top_tips, 19);
        sViewsWithIds.put(R.id.text_content_tips, 20);
        sViewsWithIds.put(R.id.text_tips_stay, 21);
        sViewsWithIds.put(R.id.text_tips_next, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPreviewGameReportBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots means the root at index 0 plus the 22 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewGameReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions must still follow the superclass order; for example, mBtnShare comes from
        // bindings[9] here, where the default variant reads bindings[11].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , null
            , (com.synolor.common.widget.BoldTextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[5]
            , (com.synolor.xinghuoxue.control.english.widget.EmptyView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (com.synolor.common.widget.MediumTextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[11]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            , (com.synolor.common.widget.BoldTextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        // The root ConstraintLayout is always slot 0 and is not in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on that view return it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there is nothing to bind to the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
