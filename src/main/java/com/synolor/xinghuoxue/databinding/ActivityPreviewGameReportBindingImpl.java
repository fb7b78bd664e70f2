/*
 * Provides the concrete binding for the default activity_preview_game_report layout, which
 * contains all 24 id'd views, including both side guidelines. The public constructor has
 * mapBindings walk the root into a 25-slot array, with slot 0 for the root ConstraintLayout and
 * slots 1 to 24 following sViewsWithIds. The private constructor then casts each slot into the
 * superclass constructor's positional parameters. The layout has no variables and no observable
 * fields, so the dirty-flag cycle changes no views: invalidateAll sets a bit and executeBindings
 * clears it, which only keeps hasPendingBindings accurate.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityPreviewGameReportBindingImpl extends ActivityPreviewGameReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and the private constructor reads
        // those same slot numbers, so renumbering here needs the matching cast changed there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_left, 1);
        sViewsWithIds.put(R.id.line_right, 2);
        sViewsWithIds.put(R.id.line_ranging_list_right, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.mTvTitle, 5);
        sViewsWithIds.put(R.id.mTvGameTip, 6);
        sViewsWithIds.put(R.id.mBtnStartAgain, 7);
        sViewsWithIds.put(R.id.mRankingListLayout, 8);
        sViewsWithIds.put(R.id.mRvRankingList, 9);
        sViewsWithIds.put(R.id.mEmptyNoRankingList, 10);
        sViewsWithIds.put(R.id.mBtnShare, 11);
        sViewsWithIds.put(R.id.mTvReportGameTitle, 12);
        sViewsWithIds.put(R.id.mTvLearnWordCountKey, 13);
        sViewsWithIds.put(R.id.mTvLearnWordCount, 14);
        sViewsWithIds.put(R.id.mTvComboAttacksCountKey, 15);
        sViewsWithIds.put(R.id.mTvComboAttacksCount, 16);
        sViewsWithIds.put(R.id.mRvWordList, 17);
        sViewsWithIds.put(R.id.iv_finish_recourse_gif, 18);
        sViewsWithIds.put(R.id.layout_finish_next, 19);
        sViewsWithIds.put(R.id.iv_close_tips, 20);
        sViewsWithIds.put(R.id.text_top_tips, 21);
        sViewsWithIds.put(R.id.text_content_tips, 22);
        sViewsWithIds.put(R.id.text_tips_stay, 23);
        sViewsWithIds.put(R.id.text_tips_next, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPreviewGameReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots means the root at index 0 plus the 24 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewGameReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds; for example, R.id.iv_back was put at 4, so
        // bindings[4] becomes ivBack, the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.synolor.common.widget.BoldTextView) bindings[11]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            , (com.synolor.xinghuoxue.control.english.widget.EmptyView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.synolor.common.widget.BoldTextView) bindings[15]
            , (com.synolor.common.widget.MediumTextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 holds the root view, which has no id entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup or bind of that view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because there are no variables, so there are no
                // other flags to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so nothing is stored, and the result is true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions to apply to
            // the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
