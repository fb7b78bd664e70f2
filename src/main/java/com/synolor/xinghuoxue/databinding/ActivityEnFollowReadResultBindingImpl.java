/*
 * Builds the concrete binding for activity_en_follow_read_result. It resolves sixteen id-mapped
 * views plus the root into an array and passes them to the parent constructor in the parent's
 * parameter order. The layout declares no variables, so binding state is just a dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.xinghuoxue.R;

public class ActivityEnFollowReadResultBindingImpl extends ActivityEnFollowReadResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot from 1 to 16; slot 0 stays for the root FrameLayout, which is kept
     * privately as mboundView0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLlContent, 1);
        sViewsWithIds.put(R.id.mTitleView, 2);
        sViewsWithIds.put(R.id.mClTop, 3);
        sViewsWithIds.put(R.id.mWordGroup, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.stvResetStudy, 6);
        sViewsWithIds.put(R.id.mTextGroup, 7);
        sViewsWithIds.put(R.id.iv_bg_text, 8);
        sViewsWithIds.put(R.id.mLlTextTopContent, 9);
        sViewsWithIds.put(R.id.tvClassName, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.stvResetStudyText, 12);
        sViewsWithIds.put(R.id.tvStudyCount, 13);
        sViewsWithIds.put(R.id.mRecyclerView, 14);
        sViewsWithIds.put(R.id.mCommonTipsView, 15);
        sViewsWithIds.put(R.id.mGifTipsView, 16);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityEnFollowReadResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must cover the highest slot, 16, so 17 entries hold the root plus every
        // mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEnFollowReadResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: bindings[5] (iv_bg)
        // goes first as ivBg and bindings[8] (iv_bg_text) second as ivBgText, so each index must
        // match its id in sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (CommonTipsView) bindings[15]
            , (GifTipsView) bindings[16]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[14]
            , (Group) bindings[7]
            , (LImageRImageTitle) bindings[2]
            , (Group) bindings[4]
            , (SuperTextView) bindings[6]
            , (SuperTextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag now that mapping has consumed it; setRootTag then attaches
        // this binding to the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this binding uses; requestRebind below arranges for
                // executeBindings to run later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // with, so the check never sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is kept, so any id returns true and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field can report a change, so the answer is
        // always no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is just resetting the flag, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
