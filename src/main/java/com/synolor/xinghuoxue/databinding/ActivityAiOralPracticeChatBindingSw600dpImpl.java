/*
 * Locates the chat screen's views by resource id and assigns them to typed fields; there are no
 * variables or expressions to evaluate. The public constructor walks the inflated tree once
 * through mapBindings into a 32-slot array. The private constructor casts each slot into the
 * superclass's fields and then marks the binding dirty. The dirty flag is the only mutable state:
 * invalidateAll, hasPendingBindings and executeBindings share it under this object's lock, and
 * executeBindings only resets it because nothing is bound from data.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityAiOralPracticeChatBindingSw600dpImpl extends ActivityAiOralPracticeChatBinding {

    /**
     * No included layouts, so mapBindings is given null and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the 31
     * ids fill slots 1 to 31.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, all bits set, so the binding counts as pending from construction;
     * invalidateAll replaces it with 1 and executeBindings with 0.
     */
    private long dirtyFlags = -1L;

    public ActivityAiOralPracticeChatBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the 31 mapped ids plus the root; a smaller count would put an index such as 31
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ActivityAiOralPracticeChatBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order: the first
        // argument is slot 6 (iv_change_screen_orientation) and the last is slot 24
        // (mivSendLoading). Each cast must match both the slot table and the view's actual type,
        // or a ClassCastException is thrown here. The 0 is the local field count, because no
        // observable fields are watched.
        super(bindingComponent, root, 0, (ImageView) bindings[6],
            (ImageView) bindings[20],
            (ImageView) bindings[19],
            (ImageView) bindings[14],
            (ConstraintLayout) bindings[7],
            (ConstraintLayout) bindings[18],
            (ConstraintLayout) bindings[13],
            (ConstraintLayout) bindings[2],
            (RelativeLayout) bindings[22],
            (Group) bindings[9],
            (ImageView) bindings[4],
            (ImageView) bindings[1],
            (ImageView) bindings[11],
            (ImageView) bindings[31],
            (ImageView) bindings[27],
            (LinearLayout) bindings[28],
            (LinearLayout) bindings[25],
            (LinearLayout) bindings[23],
            (ImageView) bindings[15],
            (GifImageView) bindings[16],
            (RecyclerView) bindings[30],
            (ConstraintLayout) bindings[26],
            (ImageView) bindings[10],
            (View) bindings[3],
            (ImageView) bindings[29],
            (TextView) bindings[12],
            (TextView) bindings[17],
            (TextView) bindings[21],
            (TextView) bindings[5],
            (View) bindings[8],
            (GifImageView) bindings[24]
        );
        // The root occupies slot 0 and must be a ConstraintLayout; its tag is cleared once the
        // lookup is done, and setRootTag then associates this binding with the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything pending and schedules a rebind, so executeBindings runs before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any non-zero value means pending; 1 is the only bit this class uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked, since with no included layouts there are no
            // child bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything, because this class holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so running the bindings only clears the flag, after
            // which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
