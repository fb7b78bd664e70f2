/*
 * Binds the select-question-type dialog. mapBindings fills a 15-slot array, with the root
 * FrameLayout in slot 0 and fourteen views with ids in slots 1 to 14. The private constructor
 * casts those slots into the parent's fields, tags the root with this binding and sets a single
 * dirty bit. invalidateAll sets that bit and requests a rebind, and hasPendingBindings reports it.
 * executeBindings clears it without touching any view, because this binding holds no variables and
 * watches no fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WbDialogSelectQuestionTypeBindingImpl extends WbDialogSelectQuestionTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5, 6 to 8 and 9 to 11 hold the three option groups, each in layout, text,
        // image order. Slots 12 to 14 hold the bottom layout, then the negative and positive
        // texts.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRootView, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_title, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mMeaningChoiceLayout, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mMeaningChoiceTv, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mMeaningChoiceIv, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mSentenceFillLayout, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mSentenceFillTv, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mSentenceFillIv, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWordSpellingLayout, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWordSpellingTv, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWordSpellingIv, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mBottomBtnLayout, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mNegativeTv, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPositiveTv, 14);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public WbDialogSelectQuestionTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is root slot 0 plus the 14 id slots above. A new id needs slot 15 and this count
        // raised to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WbDialogSelectQuestionTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 12
        // (mBottomBtnLayout) is passed first and slot 2 (tvTitle) last. A mismatched widget type
        // throws ClassCastException at bind time.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.synolor.common.widget.AbdTextView) bindings[4]
            , (com.synolor.common.widget.AbdTextView) bindings[13]
            , (com.synolor.common.widget.AbdTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.synolor.common.widget.AbdTextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.synolor.common.widget.AbdTextView) bindings[10]
            , (com.synolor.common.widget.AbdTextView) bindings[2]
            );
        // Slot 0 is the layout root, cast here to FrameLayout. If the layout's root element
        // changes type, this cast and the field type must change with it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own bit. There are no included child bindings, because
        // sIncludes is null.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so no field change is ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * All bits are set at construction. The constructor's invalidateAll lowers the value to 0x1,
     * and each executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
