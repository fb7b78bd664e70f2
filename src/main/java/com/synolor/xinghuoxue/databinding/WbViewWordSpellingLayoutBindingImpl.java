/*
 * Ties the fifteen views of the word-spelling layout to one binding object. A static table maps
 * each view id to a slot from 1 to 15. The public constructor has mapBindings fill a 16-slot array
 * from the root, and the private one casts each slot and hands it to the parent, keeping slot 0,
 * the root ConstraintLayout, here. A dirty-flag long, read and written only under the instance
 * lock, records whether a rebind is pending; nothing is bound from variables or observed fields,
 * so executeBindings only clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WbViewWordSpellingLayoutBindingImpl extends WbViewWordSpellingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table's order follows the layout; the parent's parameters follow field names, so the
        // slot numbers here are what link the two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom_btn_top, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvWordBg, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvWordIcon, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPlayYellowAudioView, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_paraphrase_zh, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_paraphrase_zh, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.paraphraseViewZh, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_paraphrase_en, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_paraphrase_en, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.paraphraseViewEN, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClInputLayout, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlInputContent, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvInputHint, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlInputRows, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ivGuideRecord, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WbViewWordSpellingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: index 0 for the root plus 1 to 15 from the table; an id given index 16 would
        // need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WbViewWordSpellingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, ivGuideRecord, comes from slot 15, the second,
        // ivParaphraseEn, from slot 9, and the third, ivParaphraseZh, from slot 6, so each cast
        // must keep pairing a slot with the parameter of the same view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView) bindings[4]
            , (com.synolor.common.widget.AbdTextView) bindings[13]
            , (com.synolor.xinghuoxue.control.english.widget.ParaphraseView) bindings[10]
            , (com.synolor.xinghuoxue.control.english.widget.ParaphraseView) bindings[7]
            , (com.synolor.common.widget.AbdTextView) bindings[8]
            , (com.synolor.common.widget.AbdTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view so that DataBindingUtil.getBinding on
        // that view returns it.
        setRootTag(root);
        // Comes last, after every view is stored, so the pass it requests runs on a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1, which replaces the all-ones starting value;
                // hasPendingBindings treats any nonzero value as pending.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
