package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.BR;
import com.synolor.xinghuoxue.R;

/**
 * Binding for choose_main_skeleton_content. The eight placeholder views take their alpha from the
 * chooseShimmerAlpha variable; the list is found by id.
 */
public class ChooseMainSkeletonContentBindingImpl extends ChooseMainSkeletonContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are the placeholders found by their binding tags; the list is slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mSkeletonRv, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ChooseMainSkeletonContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChooseMainSkeletonContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the observable alpha, registered as local field 0. The casts
        // follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.left1.setTag(null);
        this.smallCircleView.setTag(null);
        this.top1View.setTag(null);
        this.top2.setTag(null);
        this.top3.setTag(null);
        this.top4.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is chooseShimmerAlpha and 0x2 everything; executeBindings tests both.
                mDirtyFlags = 0x2L;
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
        if (BR.chooseShimmerAlpha == variableId) {
            setChooseShimmerAlpha((androidx.databinding.ObservableFloat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseShimmerAlpha(@Nullable androidx.databinding.ObservableFloat ChooseShimmerAlpha) {
        // Local field 0 follows the observable, so a set() on it reaches onFieldChange.
        updateRegistration(0, ChooseShimmerAlpha);
        this.mChooseShimmerAlpha = ChooseShimmerAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chooseShimmerAlpha);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChooseShimmerAlphaChanged((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChooseShimmerAlphaChanged(androidx.databinding.ObservableFloat ChooseShimmerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableFloat chooseShimmerAlpha = mChooseShimmerAlpha;
        // Without a variable the placeholders stay fully opaque, the look of a page still loading.
        float alpha = 1.0f;

        if ((dirtyFlags & 0x3L) != 0) {
            if (chooseShimmerAlpha != null) {
                alpha = chooseShimmerAlpha.get();
            }
            left1.setAlpha(alpha);
            smallCircleView.setAlpha(alpha);
            top1View.setAlpha(alpha);
            top2.setAlpha(alpha);
            top3.setAlpha(alpha);
            top4.setAlpha(alpha);
            view2.setAlpha(alpha);
            view3.setAlpha(alpha);
        }
    }
    /* flag mapping
        flag 0 (0x1L): chooseShimmerAlpha
        flag 1 (0x2L): null
    flag mapping end*/
}
