/*
 * Binds the activity_wb_all_word_list layout, which embeds the same tab bar layout three times,
 * each inside its own LinearLayout. Each included binding is registered as a contained child and
 * as one of three observed fields. A change reported by a child sets that child's dirty bit here.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first and then on tabbarAll, tabbarIsStudy and tabbarNoStudy in that order.
 * executeBindings clears this binding's flags and then runs each child's pending bindings.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.BR;
import com.synolor.xinghuoxue.R;

public class ActivityWbAllWordListBindingImpl extends ActivityWbAllWordListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, 1 to 3 are the LinearLayouts wrapping each include,
        // 4 to 6 are the included tab bar bindings, and 7 to 9 are plain ids. Each setIncludes
        // call names the container, the layout it holds and the slot its binding lands in. For
        // example, container slot 2 holds tabbar_all_word_list, whose binding goes to slot 5 and
        // becomes tabbarIsStudy.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"tabbar_all_word_list"},
            new int[] {4},
            new int[] {com.synolor.xinghuoxue.R.layout.tabbar_all_word_list});
        sIncludes.setIncludes(2, 
            new String[] {"tabbar_all_word_list"},
            new int[] {5},
            new int[] {com.synolor.xinghuoxue.R.layout.tabbar_all_word_list});
        sIncludes.setIncludes(3, 
            new String[] {"tabbar_all_word_list"},
            new int[] {6},
            new int[] {com.synolor.xinghuoxue.R.layout.tabbar_all_word_list});
        // These plain ids fill slots 7 to 9, after the root, containers and includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.mRecyclerView, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The containers are kept only so their tags can be cleared; they are not exposed like the
     * base class fields.
     */
    @NonNull
    private final android.widget.LinearLayout tabbarAllContainer;
    @NonNull
    private final android.widget.LinearLayout tabbarIsStudyContainer;
    @NonNull
    private final android.widget.LinearLayout tabbarNoStudyContainer;

    public ActivityWbAllWordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWbAllWordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, which are the three included bindings with local
        // field ids 0, 1 and 2 as handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding) bindings[4]
            , (com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding) bindings[5]
            , (com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding) bindings[6]
            , (com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabbarAllContainer = (android.widget.LinearLayout) bindings[1];
        this.tabbarAllContainer.setTag(null);
        this.tabbarIsStudyContainer = (android.widget.LinearLayout) bindings[2];
        this.tabbarIsStudyContainer.setTag(null);
        this.tabbarNoStudyContainer = (android.widget.LinearLayout) bindings[3];
        this.tabbarNoStudyContainer.setTag(null);
        // Registers each included binding as a child of this one, so the child's rebinds are run
        // from here, as executeBindings does through executeBindingsOn.
        setContainedBinding(this.tabbarAll);
        setContainedBinding(this.tabbarIsStudy);
        setContainedBinding(this.tabbarNoStudy);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags starts at 0x8 instead of all bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 asks for a full rebind. The children are invalidated as well because
                // each keeps its own dirty state.
                mDirtyFlags = 0x8L;
        }
        tabbarAll.invalidateAll();
        tabbarIsStudy.invalidateAll();
        tabbarNoStudy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in field order, and the first one with pending work ends the
        // check with true.
        if (tabbarAll.hasPendingBindings()) {
            return true;
        }
        if (tabbarIsStudy.hasPendingBindings()) {
            return true;
        }
        if (tabbarNoStudy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so any id and value are ignored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, so every binding in the tree is tied to
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tabbarAll.setLifecycleOwner(lifecycleOwner);
        tabbarIsStudy.setLifecycleOwner(lifecycleOwner);
        tabbarNoStudy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child changed, and any id outside 0 to 2 is ignored.
        switch (localFieldId) {
            case 0 :
                return onTabbarAllChanged((com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding) object, fieldId);
            case 1 :
                return onTabbarIsStudyChanged((com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding) object, fieldId);
            case 2 :
                return onTabbarNoStudyChanged((com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTabbarAllChanged(com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding TabbarAll, int fieldId) {
        // Only a whole-binding change marks the child dirty. For example, when tabbarIsStudy
        // reports it under field id 1, mDirtyFlags gains 0x2 and true is returned so a rebind is
        // requested. Any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTabbarIsStudyChanged(com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding TabbarIsStudy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTabbarNoStudyChanged(com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding TabbarNoStudy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change reported
            // while they execute sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings right away, in the same order used for
        // invalidation.
        executeBindingsOn(tabbarAll);
        executeBindingsOn(tabbarIsStudy);
        executeBindingsOn(tabbarNoStudy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabbarAll
        flag 1 (0x2L): tabbarIsStudy
        flag 2 (0x4L): tabbarNoStudy
        flag 3 (0x8L): null
    flag mapping end*/
}
