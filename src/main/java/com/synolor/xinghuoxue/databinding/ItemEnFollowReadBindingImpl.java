/*
 * Builds the follow-read item binding. mapBindings walks the inflated tree once and places the
 * root at slot 0 and each id'd view at the slot given in sViewsWithIds. The private constructor
 * then casts those slots to the parent's field types, in the parent's parameter order. The layout
 * has no data variables or observable fields, so the rest of the class only tracks a dirty flag.
 * Construction sets it, requestRebind schedules executeBindings, and executeBindings clears it
 * without touching any view.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class ItemEnFollowReadBindingImpl extends ItemEnFollowReadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the casts in the constructor below. For example,
        // ivResetTag goes to slot 1 and bindings[1] is passed as the fifth view argument,
        // ivResetTag.
        sViewsWithIds.put(R.id.ivResetTag, 1);
        sViewsWithIds.put(R.id.viewDivider, 2);
        sViewsWithIds.put(R.id.clActiveCard, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.mViewContent, 5);
        sViewsWithIds.put(R.id.mWordActiveContentGroup, 6);
        sViewsWithIds.put(R.id.tv_word, 7);
        sViewsWithIds.put(R.id.stvStandardSoundmark, 8);
        sViewsWithIds.put(R.id.tvMySoundmark, 9);
        sViewsWithIds.put(R.id.mTextActiveContentGroup, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.tvTranslation, 12);
        sViewsWithIds.put(R.id.mViewSpace, 13);
        sViewsWithIds.put(R.id.mPsvStandardPronounce, 14);
        sViewsWithIds.put(R.id.mPsvRecord, 15);
        sViewsWithIds.put(R.id.mPsvMyPronounce, 16);
        sViewsWithIds.put(R.id.clNormalCard, 17);
        sViewsWithIds.put(R.id.mTvWordNoActive, 18);
        sViewsWithIds.put(R.id.mLlTextNoActiviContent, 19);
        sViewsWithIds.put(R.id.tvNoActiveContent, 20);
        sViewsWithIds.put(R.id.tvNoActiveTranslation, 21);
        sViewsWithIds.put(R.id.mGroupClickStudy, 22);
        sViewsWithIds.put(R.id.tvClick, 23);
        sViewsWithIds.put(R.id.iv_arrow, 24);
        sViewsWithIds.put(R.id.mIvNormalScoreTag, 25);
        sViewsWithIds.put(R.id.btnComplete, 26);
    }
    /**
     * -1L sets every bit, so the binding reads as pending from construction; invalidateAll later
     * narrows it to the single bit 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ItemEnFollowReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length: slots 0 through 26, with btnComplete at the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemEnFollowReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.PlayStandardView) bindings[16]
            , (com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.PlayStandardView) bindings[15]
            , (com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.PlayStandardView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        // Clears the root's tag; setRootTag then associates this binding with the root view so it
        // can be found from that view later.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in hasPendingBindings and executeBindings, so the flag is
        // read and written consistently across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and reports success, storing nothing, since this class keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero local fields, so nothing is registered whose changes could
        // be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is updated because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
