/*
 * Concrete binding for the default audio_menu_layout. A static table gives each view with an id a
 * slot, mapBindings walks the inflated tree into a 13-element array, and the private constructor
 * casts those slots into the base-class fields. Since there are no variables, everything after
 * that is dirty-flag bookkeeping: construction sets one bit and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds audio_menu_layout. It declares no variables or expressions, so it only maps the views.
 */
public class AudioMenuLayoutBindingImpl extends AudioMenuLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array that mapBindings fills. Slot 0 is left for the
        // root, so the twelve ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play_mode, 1);
        sViewsWithIds.put(R.id.tv_play_mode, 2);
        sViewsWithIds.put(R.id.iv_prev, 3);
        sViewsWithIds.put(R.id.iv_start_and_pause, 4);
        sViewsWithIds.put(R.id.iv_next, 5);
        sViewsWithIds.put(R.id.mDefaultRightGroup, 6);
        sViewsWithIds.put(R.id.iv_play_mode_ab, 7);
        sViewsWithIds.put(R.id.tv_play_mode_ab, 8);
        sViewsWithIds.put(R.id.mSettingRightGroup, 9);
        sViewsWithIds.put(R.id.iv_setting_ab_point, 10);
        sViewsWithIds.put(R.id.tv_setting_ab_point, 11);
        sViewsWithIds.put(R.id.iv_setting_ab_exit, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AudioMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must stay one more than the highest slot in sViewsWithIds (12), or the table would
        // point past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AudioMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observables. Slots follow the base constructor's
        // parameter order, for example ivNext is slot 5 and ivPlayMode slot 1, so changing a slot
        // in the table means changing its cast here too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root LinearLayout itself. Its marker tag is cleared and setRootTag
        // attaches this binding to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializers ran before this line, so the all-ones mDirtyFlags is replaced by
        // 0x1 and a rebind is scheduled.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet every id is reported as set rather than rejected.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is registered to observe, so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; resetting the flags is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
