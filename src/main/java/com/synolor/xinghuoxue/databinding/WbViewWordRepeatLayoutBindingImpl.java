/*
 * Ties the views of the word-repeat layout to one binding object. A static table gives each of
 * eleven view ids a slot from 1 to 11. The public constructor has mapBindings fill a 12-slot array
 * from the root. The private constructor passes those slots to the parent in the parent's own
 * argument order and keeps slot 0, the root ConstraintLayout, for itself. A dirty-flag long,
 * touched only under the instance lock, marks a pending rebind: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WbViewWordRepeatLayoutBindingImpl extends WbViewWordRepeatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The value stored for each id is its index in the bindings array; index 0 is left out
        // because the root view occupies it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_horizontal_2, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvWordBg, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvWordIcon, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPlayYellowAudioView, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvWord, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClRecordingLayout, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRecordingView, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_guide_record, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPlayMyRecordingAudioViewLayout, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPlayMyRecordingAudioView, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_guide_play_record, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WbViewWordRepeatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root at index 0 plus indices 1 to 11 from sViewsWithIds, so it
        // must grow with the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WbViewWordRepeatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots are passed out of index order,
        // for example slot 11 (iv_guide_play_record) first and slot 8 (iv_guide_record) second, so
        // renumbering the table means changing the matching cast here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[3]
            , (com.synolor.xinghuoxue.control.wordbank.widget.PlayMyRecordingAudioView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView) bindings[4]
            , (com.synolor.xinghuoxue.common.widget.RecordingView) bindings[7]
            , (com.synolor.common.widget.AbdTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1; any nonzero value makes
                // hasPendingBindings report true.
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

    /**
     * Stores nothing; every id and value yield true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The flag goes from -1 after field initialisation, to 1 after the constructor's
            // invalidateAll, to 0 here, after which hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
