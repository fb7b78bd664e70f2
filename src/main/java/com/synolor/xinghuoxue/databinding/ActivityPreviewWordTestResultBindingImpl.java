/*
 * Maps the result layout's views into a fifteen-slot array and passes them to the parent's fields
 * in the parent's order, keeping slot 0 as the root ConstraintLayout. Nothing is bound to
 * expressions: setVariable stores nothing, onFieldChange never triggers a rebind, and
 * executeBindings only clears mDirtyFlags. Construction and invalidateAll set that flag to 0x1
 * before scheduling a rebind.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityPreviewWordTestResultBindingImpl extends ActivityPreviewWordTestResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The two guidelines take slots 1 and 2; if the inflated layout has no such id, its slot
        // stays null and the parent's nullable field receives null.
        viewIdMap.put(R.id.line_left, 1);
        viewIdMap.put(R.id.line_right, 2);
        viewIdMap.put(R.id.iv_back, 3);
        viewIdMap.put(R.id.tv_correct_rate_key, 4);
        viewIdMap.put(R.id.tv_correct_rate_value, 5);
        viewIdMap.put(R.id.tv_start_test_again, 6);
        viewIdMap.put(R.id.mRecyclerView, 7);
        viewIdMap.put(R.id.iv_finish_recourse_gif, 8);
        viewIdMap.put(R.id.layout_finish_next, 9);
        viewIdMap.put(R.id.iv_close_tips, 10);
        viewIdMap.put(R.id.text_top_tips, 11);
        viewIdMap.put(R.id.text_content_tips, 12);
        viewIdMap.put(R.id.text_tips_stay, 13);
        viewIdMap.put(R.id.text_tips_next, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPreviewWordTestResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 covers root slot 0 plus slots 1 to 14 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    /**
     * Slots are read out of id order so they follow the parent's parameter list: ivBack comes
     * first there, so bindings[3] is read first, while the guidelines in slots 1 and 2 are passed
     * fifth and sixth.
     */
    private ActivityPreviewWordTestResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.synolor.common.widget.BoldTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.synolor.common.widget.BoldTextView) bindings[6]
            );
        // Slot 0 is the root itself; its tag is cleared after mapping, and setRootTag then links
        // the root view to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until the first rebind pass
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under this object's lock, the same lock the other two methods read and
        // clear the flag under.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is touched because no expression is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
