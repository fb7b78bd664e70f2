/*
 * Turns an inflated live_bottom_view, rooted in a LinearLayout, into a LiveBottomViewBinding by
 * locating its ten id'd views. mapBindings fills an eleven-slot array using the table in the
 * static block, the private constructor casts the slots into the base fields, and invalidateAll
 * schedules one pass. Because there are no variables or observed fields, that pass only resets
 * mDirtyFlags, which hasPendingBindings reads.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds live_bottom_view. It declares no variables or expressions, so it only maps the views.
 */
public class LiveBottomViewBindingImpl extends LiveBottomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRlToggleMicro, 1);
        sViewsWithIds.put(R.id.mIvToggleMicro, 2);
        sViewsWithIds.put(R.id.mRlToggleCamera, 3);
        sViewsWithIds.put(R.id.mIvToggleCamera, 4);
        sViewsWithIds.put(R.id.mIvSwitchCamera, 5);
        sViewsWithIds.put(R.id.mBtnTuya, 6);
        sViewsWithIds.put(R.id.mBtnOpenChat, 7);
        sViewsWithIds.put(R.id.mSwitchTeacherViewLayout, 8);
        sViewsWithIds.put(R.id.mRlSwitchFullScreen, 9);
        sViewsWithIds.put(R.id.mIvSwitchFullScreen, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiveBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one above slot 10, the highest number in sViewsWithIds, so every slot fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LiveBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order 7, 6, 5, 10, 4, 2, 9, 3, 1, 8 matches the base constructor: slot 7 is
        // mBtnOpenChat, slot 10 is mIvSwitchFullScreen, slot 8 is mSwitchTeacherViewLayout, and so
        // on by the table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 1 instead of setting individual bits, since there is only one flag;
                // construction always passes through here, so the declared all-ones value never
                // survives past the constructor.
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
        // Returns true for any id even though nothing is stored, so a caller setting a variable
        // cannot tell from the result that it was ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
