/*
 * Fills the ActivitySetAudioSpeedBinding fields from an inflated activity_set_audio_speed tree. A
 * static id-to-slot map drives mapBindings, and the constructor casts each slot and passes it to
 * the base constructor in parameter order. With no variables or observable fields, the dirty flag
 * only marks a pending rebind, and executeBindings just clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivitySetAudioSpeedBindingImpl extends ActivitySetAudioSpeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids take slots 1 to 10 and the array needs 11 entries. Example:
        // R.id.mRbSpeed14 maps to 6, so bindings[6] becomes the mRbSpeed14 argument.
        sViewsWithIds.put(R.id.mTitleView, 1);
        sViewsWithIds.put(R.id.mLlSpeed, 2);
        sViewsWithIds.put(R.id.mRdSpeed, 3);
        sViewsWithIds.put(R.id.mRbSpeed06, 4);
        sViewsWithIds.put(R.id.mRbSpeed10, 5);
        sViewsWithIds.put(R.id.mRbSpeed14, 6);
        sViewsWithIds.put(R.id.mRgTextSize, 7);
        sViewsWithIds.put(R.id.mRbSizeSmall, 8);
        sViewsWithIds.put(R.id.mRbSizeMiddle, 9);
        sViewsWithIds.put(R.id.mRbSizeLarge, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySetAudioSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySetAudioSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers. For example, bindings[10]
        // comes second because mRbSizeLarge is the second parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[7]
            , (com.synolor.common.widget.titlebar.LImageRImageTitle) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any variable id and keeps nothing, because no binding expression reads a
        // variable.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that invalidateAll uses is what makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
