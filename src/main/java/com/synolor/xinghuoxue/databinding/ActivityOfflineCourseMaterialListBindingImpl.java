/*
 * Implements the material list binding around one included item binding, topLayout, which is the
 * only observed field (local id 0). The bindings array holds the root ConstraintLayout in slot 0,
 * a LinearLayout in slot 1 that holds the include, the item binding in slot 2, and two id'd views
 * in slots 3 and 4. Flag 0 of mDirtyFlags records topLayout changes and flag 1 records full
 * invalidation. Invalidation, pending checks, lifecycle owner and execution all reach into
 * topLayout as well as this binding's own flags.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityOfflineCourseMaterialListBindingImpl extends ActivityOfflineCourseMaterialListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5-slot bindings array. The include lives inside the view at slot 1 and its
        // binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_offline_course"},
            new int[] {2},
            new int[] {R.layout.item_offline_course});
        sViewsWithIds = new android.util.SparseIntArray();
        // mTitleView and recyclerView take slots 3 and 4, after the root, the container and the
        // include.
        sViewsWithIds.put(R.id.mTitleView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityOfflineCourseMaterialListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 counts the root, the LinearLayout, the item binding and the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineCourseMaterialListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers topLayout. The casts follow the superclass parameter
        // order, so bindings[2] goes last.
        super(bindingComponent, root, 1
            , (com.synolor.common.widget.titlebar.LImageRImageTitle) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.synolor.xinghuoxue.databinding.ItemOfflineCourseBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the container tags, leaving setRootTag to tag the root.
        this.mboundView1.setTag(null);
        // Registers this binding as topLayout's container, so a rebind requested by the item is
        // carried out through this binding's pass.
        setContainedBinding(this.topLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L) for a full invalidation. Flag 0 stays for item changes.
                mDirtyFlags = 0x2L;
        }
        // Marks the included item dirty too, so the next pass refreshes it.
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if only the item has unbound changes.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since the layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the item observes on the same lifecycle as this screen.
        topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, topLayout, is handled. Other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.synolor.xinghuoxue.databinding.ItemOfflineCourseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.synolor.xinghuoxue.databinding.ItemOfflineCourseBinding TopLayout, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in flag 0 so a pending full invalidation (0x2) is not lost, giving 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // True asks the base class to schedule a rebind. A specific fieldId other than 0
            // returns false without touching the flags.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the lock first, so a change arriving while the item rebinds
            // marks a new pass.
            mDirtyFlags = 0;
        }
        // Executes the item's pending bindings within this pass.
        executeBindingsOn(topLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TopLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
