/*
 * Fills the word report binding by mapping twenty-six slots of the inflated tree. Slot 0 is the
 * root, found by its tag, and slots 1 to 25 are found by resource id through sViewsWithIds. The
 * private constructor casts each slot into the abstract class's field order, then tags the root
 * and schedules a pass. The layout has no includes and no observed fields, so onFieldChange
 * returns false and executeBindings only resets the single dirty flag. The views keep whatever the
 * layout and caller code set on them.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWbReportBindingImpl extends ActivityWbReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The layout has no include tags, so mapBindings receives null and only walks the ids and
        // the root tag.
        sIncludes = null;
        // Each id maps to one slot, and a view whose id is missing here cannot be reached through
        // the binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_card_top, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_card_bottom, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_title_bar_top, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvCard, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_head_content_top, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_top, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_bottom, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_left, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_right, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_left2, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_right2, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlNewWord, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tvlearnedWords, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tvtotalWords, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvCountTitle, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlUnfamiliarWord, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tvlearnedWords2, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tvtotalWords2, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvCountTitle2, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_minute, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_seconds, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.recyclerView, 22);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 23);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_btn_menu_bottom, 24);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottomBtn, 25);
    }

    public ActivityWbReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest slot, 25, plus one. Adding a view needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityWbReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        // Slots are cast in field order, not slot order. For example, R.id.bottomBtn maps to 25,
        // so bindings[25] is the first view argument. R.id.line_card_bottom maps to 2 yet is
        // passed fourth.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[25]
            , (com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (com.synolor.common.widget.AbdTextView) bindings[15]
            , (com.synolor.common.widget.AbdTextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.synolor.common.widget.AbdTextView) bindings[20]
            , (com.synolor.common.widget.AbdTextView) bindings[21]
            , (com.synolor.common.widget.AbdTextView) bindings[13]
            , (com.synolor.common.widget.AbdTextView) bindings[17]
            , (com.synolor.common.widget.AbdTextView) bindings[14]
            , (com.synolor.common.widget.AbdTextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, so bind() on it finds the existing instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because only invalidateAll can make this binding
                // dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Without an included binding, pending work depends on this flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id as set while storing nothing, since the class has no variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is no change to react to, so the library is never asked
        // to rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to apply, so it only resets the flag to show that
            // nothing is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
