/*
 * Implements ActivityWordFollowReadResultBinding for a layout whose root is a FrameLayout and
 * which has no variables or binding expressions. Views are looked up by id once, in the
 * constructor, and the rebind cycle only clears a dirty flag. The static sViewsWithIds table tells
 * mapBindings which array slot each id fills. The private constructor then casts those slots into
 * the parent's fields, tags the root and marks the binding dirty.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWordFollowReadResultBindingImpl extends ActivityWordFollowReadResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the nine ids take slots 1 to 9, so mapBindings is asked for 10
        // slots; for example, R.id.iv_bg maps to 3 and reaches ivBg as bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mLlContent, 1);
        sViewsWithIds.put(R.id.mTitleView, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.stvResetStudy, 5);
        sViewsWithIds.put(R.id.tvStudyCount, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
        sViewsWithIds.put(R.id.mCommonTipsView, 8);
        sViewsWithIds.put(R.id.mGifTipsView, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWordFollowReadResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWordFollowReadResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because onFieldChange observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.synolor.common.widget.tipslayout.CommonTipsView) bindings[8]
            , (com.synolor.common.widget.tipslayout.GifTipsView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.synolor.common.widget.titlebar.LImageRImageTitle) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's own tag after mapping, then calling setRootTag, leaves the root view
        // pointing at this binding instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, replacing the all-ones initial value, so
                // hasPendingBindings stays true until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only resets the flags, and afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
