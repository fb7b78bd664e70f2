/*
 * Concrete binding for the oral practice chat layout: a single tree walk, driven by a static
 * id-to-slot table, collects the views, and the private constructor casts them into the parent's
 * field order. The layout has no variables and no observable fields, so a rebind pass only clears
 * the dirty flag. Reads and writes of that flag are synchronized, because invalidation and pending
 * checks may come from other threads.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class ActivityAiOralPracticeChatBindingImpl extends ActivityAiOralPracticeChatBinding {

    /**
     * No included layouts, so mapBindings receives no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; each number must agree with the index cast in
     * the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Numbering starts at 1 because slot 0 holds the root; the 31 ids here fill slots 1 to 31.
        sViewsWithIds.put(R.id.mIvPageBg, 1);
        sViewsWithIds.put(R.id.mClTop, 2);
        sViewsWithIds.put(R.id.mStatusBarView, 3);
        sViewsWithIds.put(R.id.mIvBack, 4);
        sViewsWithIds.put(R.id.mTvTitle, 5);
        sViewsWithIds.put(R.id.iv_change_screen_orientation, 6);
        sViewsWithIds.put(R.id.mClBottom, 7);
        sViewsWithIds.put(R.id.mViewSpace, 8);
        sViewsWithIds.put(R.id.mGroupClickRecord, 9);
        sViewsWithIds.put(R.id.mStartRecordBtn, 10);
        sViewsWithIds.put(R.id.mIvRecordIcon, 11);
        sViewsWithIds.put(R.id.mTvRecordBtnName, 12);
        sViewsWithIds.put(R.id.mClRecordingView, 13);
        sViewsWithIds.put(R.id.mCancleRecordBtn, 14);
        sViewsWithIds.put(R.id.mRecordingBtn, 15);
        sViewsWithIds.put(R.id.mRecordingGif, 16);
        sViewsWithIds.put(R.id.mTvRecordDuration, 17);
        sViewsWithIds.put(R.id.mClCompleteBottom, 18);
        sViewsWithIds.put(R.id.mBtnStartNewPractice, 19);
        sViewsWithIds.put(R.id.mBtnReport, 20);
        sViewsWithIds.put(R.id.mTvRemaining, 21);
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
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 32 slots: the root plus 31 mapped ids. mapBindings walks the tree once and places each view
     * found with a listed id into its slot.
     */
    public ActivityAiOralPracticeChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Every argument comes from its id's slot. Example: R.id.iv_change_screen_orientation maps to
     * 6, so bindings[6] is cast to ImageView and becomes ivChangeScreenOrientation.
     */
    private ActivityAiOralPracticeChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[20]
            , (ImageView) bindings[19]
            , (ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (RelativeLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[31]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[23]
            , (ImageView) bindings[15]
            , (pl.droidsonroids.gif.GifImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (ImageView) bindings[10]
            , (android.view.View) bindings[3]
            , (ImageView) bindings[29]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[24]
            );
        // The root ConstraintLayout has no listed id and is read from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the inflater's layout tag from the root, which was only used to choose the binding
        // class.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that later lookups on the tree find this instance.
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    /**
     * Sets only bit 0 under the lock and then requests a rebind pass from the base class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from any invalidation until executeBindings resets the flags.
     */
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
     * No variables are declared, so nothing is stored and every id counts as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed objects exist, so no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to evaluate, so a pass just zeroes the flags under the shared lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
