/*
 * Implements the offline course detail binding. It wires the root LinearLayout, an AppBarLayout,
 * an included header binding and six id'd views out of one bindings array. The header binding is
 * the one observed field, with local id 0. A change to it sets flag 0 in mDirtyFlags.
 * invalidateAll sets flag 1 and also invalidates the header. hasPendingBindings and
 * executeBindings both consult the header as well as this binding's own flags, so the two are kept
 * in step. Flag access is synchronized on this.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityOfflineCourseDetail2BindingImpl extends ActivityOfflineCourseDetail2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 9-slot bindings array. The include sits inside the view at slot 1
        // (the AppBarLayout), its binding is stored in slot 2, and the layout name and R.layout id
        // tell mapBindings what to bind there.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"offline_learn_detail_head_view"},
            new int[] {2},
            new int[] {R.layout.offline_learn_detail_head_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 follow the root (0), the app bar (1) and the include (2).
        sViewsWithIds.put(R.id.mStatusBarView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.mTabLearnCurriculumFlagView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.mCommonTipsView, 7);
        sViewsWithIds.put(R.id.mGifTipsView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public ActivityOfflineCourseDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 counts the root, the app bar, the included binding and the six id'd views. Its
        // largest index, 8, is mGifTipsView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineCourseDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1 for the observed headView. That field's callbacks come
        // back with local id 0.
        super(bindingComponent, root, 1
            , (com.synolor.xinghuoxue.databinding.OfflineLearnDetailHeadViewBinding) bindings[2]
            , (com.synolor.common.widget.tipslayout.CommonTipsView) bindings[7]
            , (com.synolor.common.widget.tipslayout.GifTipsView) bindings[8]
            , (android.view.View) bindings[3]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.TabLearnCurriculumFlagView2) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.synolor.common.widget.titlebar.LImageRImageTitle) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the two container views so only setRootTag leaves a tag on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of headView. The header's rebind requests then go
        // through this binding, so one pass covers both.
        setContainedBinding(this.headView);
        setRootTag(root);
        // Starts with every piece dirty, including the header through invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L), the "null" flag, rather than flag 0, which is reserved for
                // header changes.
                mDirtyFlags = 0x2L;
        }
        // Also marks the header dirty, so executeBindingsOn in the next pass rebinds its views.
        headView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (headView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since no variables are declared.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the header, so any lifecycle-aware observation in it follows
        // this screen's lifecycle.
        headView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is headView, matching the count of 1 passed to the superclass. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadView((com.synolor.xinghuoxue.databinding.OfflineLearnDetailHeadViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadView(com.synolor.xinghuoxue.databinding.OfflineLearnDetailHeadViewBinding HeadView, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps flag 1 if it is already set. For example, 0x2 becomes 0x3, and
                    // one pass handles both.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change needs a rebind. Any nonzero fieldId
            // returns false and leaves the flags alone.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before running the header, so a change that arrives
            // during the pass sets a fresh flag.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass, instead of waiting for a
        // separate frame.
        executeBindingsOn(headView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HeadView
        flag 1 (0x2L): null
    flag mapping end*/
}
