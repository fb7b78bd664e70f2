/*
 * Concrete binding for the meaning-or-image-choice layout: it locates the views once at
 * construction and hands them to the parent's fields. sViewsWithIds gives each view id a slot
 * index, and mapBindings fills an array by those indexes, keeping slot 0 for the root. The private
 * constructor then casts each slot to its field type. No variables or observable fields are bound,
 * so the dirty-flag methods only track a pending state: invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;

public class WbViewMeaningOrImageChoiceLayoutBindingImpl extends WbViewMeaningOrImageChoiceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Each slot number must stay below the size passed to mapBindings and must match the cast
        // for that slot in the private constructor. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mIvWordBg, 1);

        sViewsWithIds.put(R.id.mIvWordIcon, 2);

        sViewsWithIds.put(R.id.mTvWord, 3);

        sViewsWithIds.put(R.id.mTvPhonetic, 4);

        sViewsWithIds.put(R.id.mPlayYellowAudioView, 5);

        sViewsWithIds.put(R.id.mMeaningChoiceLayout, 6);

        sViewsWithIds.put(R.id.mTvMeaningOptionA, 7);

        sViewsWithIds.put(R.id.mTvMeaningOptionB, 8);

        sViewsWithIds.put(R.id.mTvMeaningOptionC, 9);

        sViewsWithIds.put(R.id.mTvMeaningOptionD, 10);

        sViewsWithIds.put(R.id.mImageChoiceLayout, 11);

        sViewsWithIds.put(R.id.mIvImageOptionBgA, 12);

        sViewsWithIds.put(R.id.mIvImageOptionA, 13);

        sViewsWithIds.put(R.id.mIvImageOptionBgB, 14);

        sViewsWithIds.put(R.id.mIvImageOptionB, 15);

        sViewsWithIds.put(R.id.mIvImageOptionBgC, 16);

        sViewsWithIds.put(R.id.mIvImageOptionC, 17);

        sViewsWithIds.put(R.id.mIvImageOptionBgD, 18);

        sViewsWithIds.put(R.id.mIvImageOptionD, 19);

        sViewsWithIds.put(R.id.mIvImageOptionD_allNoCorrect, 20);

    }

    // views
    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WbViewMeaningOrImageChoiceLayoutBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 21 slots: the root at index 0 plus the 20 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private WbViewMeaningOrImageChoiceLayoutBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots are reordered here to fit the parent's alphabetical parameter list. For example,
        // bindings[11] (mImageChoiceLayout) comes first and bindings[3] (mTvWord) comes last. A
        // view of the wrong type would fail its cast.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (RoundedImageView) bindings[13]
                , (RoundedImageView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[18]
                , (RoundedImageView) bindings[17]
                , (RoundedImageView) bindings[19]
                , (com.synolor.common.widget.AbdTextView) bindings[20]
                , (android.widget.ImageView) bindings[1]
                , (RoundedImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView) bindings[5]
                , (com.synolor.common.widget.AbdTextView) bindings[7]
                , (com.synolor.common.widget.AbdTextView) bindings[8]
                , (com.synolor.common.widget.AbdTextView) bindings[9]
                , (com.synolor.common.widget.AbdTextView) bindings[10]
                , (com.synolor.common.widget.AbdTextView) bindings[4]
                , (com.synolor.common.widget.AbdTextView) bindings[3]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so the binding can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value with a single bit, then schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Reports any variable id as accepted while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
