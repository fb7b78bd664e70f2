/*
 * Binds the portrait live-room layout to its views without any variables or observed fields. The
 * static table maps ten view ids to array slots, and the public constructor has mapBindings walk
 * the root into an eleven-slot array. The private constructor then casts each slot into the
 * parent's typed fields. After that a single dirty bit in mDirtyFlags drives rebinding:
 * invalidateAll sets it, and executeBindings only clears it because nothing is written into the
 * views.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class LayoutLivePortraintLayoutBindingImpl extends LayoutLivePortraintLayoutBinding  { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the ids start at 1 and the array size passed below is
        // 11, one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvTitle, 1);
        sViewsWithIds.put(R.id.mRvPortraitChat, 2);
        sViewsWithIds.put(R.id.mLlInputView, 3);
        sViewsWithIds.put(R.id.mEditIvPor, 4);
        sViewsWithIds.put(R.id.mEditTextPor, 5);
        sViewsWithIds.put(R.id.mBtnSendEmote3, 6);
        sViewsWithIds.put(R.id.mIvSelectImgPor, 7);
        sViewsWithIds.put(R.id.mBtnRaiseHandPor, 8);
        sViewsWithIds.put(R.id.mBtnRaiseHandFGifPor, 9);
        sViewsWithIds.put(R.id.mEmoteLayout3, 10);
    }

    public LayoutLivePortraintLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutLivePortraintLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 9,
        // the GIF view, comes first and the root in slot 0 comes last; the 0 is the count of
        // observed fields.
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.synolor.xinghuoxue.control.tab.learn.live.widget.EmoteLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // this.root is the inherited field, not the constructor parameter; its tag is cleared once
        // mapping no longer needs it, and setRootTag then records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // Nothing is stored, and the result is true for every id.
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
