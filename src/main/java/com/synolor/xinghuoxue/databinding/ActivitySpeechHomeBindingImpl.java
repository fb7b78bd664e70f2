/*
 * Concrete binding for the speech home layout. A static table gives each of the five id'd views a
 * slot from 1 to 5, with the root at slot 0, so mapBindings fills six slots. The constructor
 * passes the slots to the parent in its parameter order. There are no variables or observed
 * fields, so binding only clears a single dirty flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivitySpeechHomeBindingImpl extends ActivitySpeechHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this screen.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.mClBottomLayout, 2);
        // Slot order differs from the parent's parameter order: library is slot 3 but ai, at slot
        // 4, is passed before it.
        sViewsWithIds.put(R.id.tab_speech_library, 3);
        sViewsWithIds.put(R.id.tab_speech_ai, 4);
        sViewsWithIds.put(R.id.tab_speech_practice_record, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySpeechHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: root plus five id'd views, indices 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySpeechHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: bindings[4] (tab_speech_ai) becomes tabSpeechAi, bindings[3] becomes
        // tabSpeechLibrary, and bindings[5] becomes tabSpeechPracticeRecord.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.synolor.xinghuoxue.control.english.widget.SpeechBottomTabBar) bindings[4]
            , (com.synolor.xinghuoxue.control.english.widget.SpeechBottomTabBar) bindings[3]
            , (com.synolor.xinghuoxue.control.english.widget.SpeechBottomTabBar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the full-invalidation bit.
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
        // No variables exist. Any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 observed fields were declared, so no change notification can apply.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialized after super() returns, before the constructor body. All bits stay set until
     * invalidateAll assigns 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
