/*
 * A second concrete binding whose id table, slot count and constructor match the other
 * implementation entry for entry, so both fill the same abstract fields from a 33-slot array
 * collected by mapBindings. The data binding mapper decides which of the two is built for a given
 * inflated view; this class does not. The two share no code, so an id added to or removed from the
 * layout must be reflected in both tables and both constructors. No variables exist, so binding
 * passes only toggle the dirty flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityAiExamOralPracticeChatBindingSw600dpImpl extends ActivityAiExamOralPracticeChatBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 stays free for the root view. Each id's number is the array slot that the
        // private constructor casts for its field; for example, mTvNextQuestion at 32 feeds the
        // BoldTextView parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIvPageBg, 1);
        sViewsWithIds.put(R.id.mClTop, 2);
        sViewsWithIds.put(R.id.mStatusBarView, 3);
        sViewsWithIds.put(R.id.mIvBack, 4);
        sViewsWithIds.put(R.id.mTvTitle, 5);
        sViewsWithIds.put(R.id.iv_change_screen_orientation, 6);
        sViewsWithIds.put(R.id.mTvRemaining, 7);
        sViewsWithIds.put(R.id.mClBottom, 8);
        sViewsWithIds.put(R.id.mViewSpace, 9);
        sViewsWithIds.put(R.id.mGroupClickRecord, 10);
        sViewsWithIds.put(R.id.mStartRecordBtn, 11);
        sViewsWithIds.put(R.id.mIvRecordIcon, 12);
        sViewsWithIds.put(R.id.mTvRecordBtnName, 13);
        sViewsWithIds.put(R.id.mClRecordingView, 14);
        sViewsWithIds.put(R.id.mCancleRecordBtn, 15);
        sViewsWithIds.put(R.id.mRecordingBtn, 16);
        sViewsWithIds.put(R.id.mRecordingGif, 17);
        sViewsWithIds.put(R.id.mTvRecordDuration, 18);
        sViewsWithIds.put(R.id.mClCompleteBottom, 19);
        sViewsWithIds.put(R.id.mBtnStartNewPractice, 20);
        sViewsWithIds.put(R.id.mBtnReport, 21);
        sViewsWithIds.put(R.id.mFlTopImageView, 22);
        sViewsWithIds.put(R.id.mLlLoadingImg, 23);
        sViewsWithIds.put(R.id.mivSendLoading, 24);
        sViewsWithIds.put(R.id.mLlExpandImage, 25);
        sViewsWithIds.put(R.id.mRlExpandView, 26);
        sViewsWithIds.put(R.id.mIvTopImageView, 27);
        sViewsWithIds.put(R.id.mLlCloseImage, 28);
        sViewsWithIds.put(R.id.mTopIv, 29);
        sViewsWithIds.put(R.id.mRecyclerView, 30);
        sViewsWithIds.put(R.id.mIvScrolToBottom, 31);
        sViewsWithIds.put(R.id.mTvNextQuestion, 32);
    }
    /**
     * Root view from slot 0, held so its tag can be reset after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiExamOralPracticeChatBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: one for the root plus ids 1 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityAiExamOralPracticeChatBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's field-name order. A wrong slot index fails with
        // ClassCastException only when the types differ; when they match, as with the many
        // ImageView slots, the views are swapped without any error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (pl.droidsonroids.gif.GifImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (com.synolor.common.widget.BoldTextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (pl.droidsonroids.gif.GifImageView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that identified the root during mapping; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, which for this layout updates no views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized on this, matching every writer of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and keeps nothing, since no variables are declared.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as there is no observable field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings becomes false; no views are touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
