/*
 * Concrete binding that locates every view of the layout in one pass and hands them to the
 * abstract holder. A static table maps each view id to a slot index. The public constructor has
 * mapBindings walk the root into a 33-element array, and the private constructor casts each slot
 * to the type its superclass parameter expects. The layout declares no variables or observed
 * fields, so the rebind cycle only sets and clears a dirty flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityAiExamOralPracticeChatBindingImpl extends ActivityAiExamOralPracticeChatBinding {

    /**
     * Null because the layout pulls in no included layouts that would need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids take 1 through 32; each number must match the
        // index the private constructor reads for that field.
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
     * The root ConstraintLayout taken from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiExamOralPracticeChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must exceed the largest index in sViewsWithIds: 32 mapped ids plus the root
        // slot gives 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityAiExamOralPracticeChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, bindings[6],
        // mapped from iv_change_screen_orientation, is the first view argument, and bindings[21],
        // from mBtnReport, is the second. The 0 tells the base class there are no observed fields.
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
        // Clears the layout tag that let mapBindings recognise the root; setRootTag then stores
        // this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; any nonzero value marks a bind as
                // pending until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when writing, so a
        // flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable field exists, so nothing is stored, yet true is returned for every id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate; clearing the flags is all a pass does,
            // after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
