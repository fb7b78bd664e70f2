/*
 * A second concrete binding for the Kindle-read layout; its slot tables, constructor and
 * dirty-flag logic match ActivityLmKindleReadBindingImpl entry for entry. The data-binding mapper
 * decides which of the two classes is built when the layout is inflated or bound. Views are found
 * once through the two static tables, passed to the abstract parent, and then left alone. All
 * later work concerns the included collect layout's binding, tracked through a single flag word
 * that is read and written under synchronized(this).
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityLmKindleReadBindingSw600dpImpl extends ActivityLmKindleReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 33 slots. Slots 0 and 1 are the root and the toc container, slot 2 is the
        // included binding, and slots 3 to 32 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Slot 1 holds the include, and slot 2 receives its binding. A change here must match the
        // bindings[2] cast in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"lm_collect_view_layout"},
            new int[] {2},
            new int[] {R.layout.lm_collect_view_layout});
        // The slot numbers are what the constructor indexes. For example, R.id.webView maps to 12,
        // and bindings[12] is the last argument, which the parent stores as webView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_start, 3);
        sViewsWithIds.put(R.id.line_end, 4);
        sViewsWithIds.put(R.id.line_bottom, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tocRecyclerView, 7);
        sViewsWithIds.put(R.id.mEmptyView, 8);
        sViewsWithIds.put(R.id.iv_scroll_more_hint, 9);
        sViewsWithIds.put(R.id.readerContainer, 10);
        sViewsWithIds.put(R.id.pageAnimLayout, 11);
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.nativeToolbar, 13);
        sViewsWithIds.put(R.id.stv_back, 14);
        sViewsWithIds.put(R.id.tvBookTitle, 15);
        sViewsWithIds.put(R.id.stv_menu, 16);
        sViewsWithIds.put(R.id.iv_menu, 17);
        sViewsWithIds.put(R.id.stv_menu2, 18);
        sViewsWithIds.put(R.id.iv_menu2, 19);
        sViewsWithIds.put(R.id.stv_menu3, 20);
        sViewsWithIds.put(R.id.iv_menu3, 21);
        sViewsWithIds.put(R.id.stv_split_or_merge, 22);
        sViewsWithIds.put(R.id.iv_split_or_merge, 23);
        sViewsWithIds.put(R.id.stv_play_audio, 24);
        sViewsWithIds.put(R.id.iv_play_audio, 25);
        sViewsWithIds.put(R.id.nativeBottomBar, 26);
        sViewsWithIds.put(R.id.btnPrev, 27);
        sViewsWithIds.put(R.id.tvChapterName, 28);
        sViewsWithIds.put(R.id.progressBar, 29);
        sViewsWithIds.put(R.id.tvProgress, 30);
        sViewsWithIds.put(R.id.btnNext, 31);
        sViewsWithIds.put(R.id.readerNavLoading, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLmKindleReadBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to be filled before the private constructor runs, because the
        // parent's final fields are assigned from it inside the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityLmKindleReadBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only collectLayout, under id 0. The
        // order follows the parent's parameters. Swapping two entries of different types fails at
        // a cast, while swapping two ImageViews would silently bind the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[27]
            , (com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.synolor.xinghuoxue.control.english.widget.EmptyView) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.synolor.xinghuoxue.control.english.widget.PageAnimLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[32]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[16]
            , (com.coorchice.library.SuperTextView) bindings[18]
            , (com.coorchice.library.SuperTextView) bindings[20]
            , (com.coorchice.library.SuperTextView) bindings[24]
            , (com.coorchice.library.SuperTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.synolor.common.widget.MediumTextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.webkit.WebView) bindings[12]
            );
        // Routes the child's rebind requests through this binding by registering this binding as
        // its container.
        setContainedBinding(this.collectLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These two views have no entry in the id table and were located through their binding
        // tags. The tags are cleared now that the fields hold the views.
        this.rootLayout.setTag(null);
        this.tocContainer.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit and requests the first rebind before the binding is
        // handed out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // This binding has no bindings of its own and only forwards to the child, so the child is
        // invalidated too.
        collectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either a local bit or pending work in the child counts. The child's check runs
            // outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted with true and nothing is kept, so no call changes what gets bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings follow the same lifecycle owner after this call.
        this.collectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the collect layout, is watched. Every other id reports no
            // change.
            case 0 :
                return onChangeCollectLayout((com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 this sets bit 0x1 and returns true, which lets the base class schedule a
     * rebind. Any other property id returns false with the flags untouched.
     */
    private boolean onChangeCollectLayout(com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding CollectLayout, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first, under the lock, means a change raised while the child rebinds sets a
            // new bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(collectLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collectLayout
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
