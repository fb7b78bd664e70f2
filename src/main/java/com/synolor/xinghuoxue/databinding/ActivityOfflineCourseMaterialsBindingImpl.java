/*
 * Binds the offline course materials screen. A static table maps each view id to a slot in the
 * array that mapBindings fills from the root view, and the private constructor casts those slots
 * into the parent's fields. Slot 1, the content layout, holds an included item_offline_course
 * layout whose binding lands in slot 2 and becomes topLayout. The only state is mDirtyFlags,
 * guarded by this object's lock: bit 0x1 marks a change inside the included binding and 0x2 a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * the call on to topLayout, which keeps both bindings in step.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOfflineCourseMaterialsBindingImpl extends ActivityOfflineCourseMaterialsBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots: 0 is the coordinator root, 1 the content layout, 2 the included binding, and
    // 3 to 12 the views listed below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    // The view in slot 1 contains the item_offline_course include, and that include's binding is
    // stored in slot 2.
    sIncludes.setIncludes(1, 
      new String[] {"item_offline_course"},
      new int[] {2},
      new int[] {com.synolor.xinghuoxue.R.layout.item_offline_course});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mStatusBarView, 3);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTitleView, 4);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_course_material, 5);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_class_material, 6);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.recyclerView, 7);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlEmpty, 8);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.btn_reload, 9);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlEmptyDesc, 10);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLoadingLL, 11);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGifTipsView, 12);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
  @NonNull
  private final android.widget.LinearLayout contentLayout;

  /**
   * Starts with all bits set, so a binding is pending from the start; the constructor's
   * invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityOfflineCourseMaterialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityOfflineCourseMaterialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included binding, which is the case
    // onFieldChange switches on.
    super(bindingComponent, root, 1
        , (com.coorchice.library.SuperTextView) bindings[9]
        , (com.synolor.common.widget.tipslayout.GifTipsView) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.view.View) bindings[3]
        , (com.synolor.common.widget.titlebar.LImageRImageTitle) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.synolor.xinghuoxue.databinding.ItemOfflineCourseBinding) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Marks topLayout as contained in this binding, so rebind requests from it are routed here.
    setContainedBinding(this.topLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the included binding as well, so a full refresh also covers the included item
    // layout.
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
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are clear.
    if (topLayout.hasPendingBindings()) {
        return true;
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
    switch (localFieldId) {
        case 0 :
            return onChangeItemOfflineCourse((com.synolor.xinghuoxue.databinding.ItemOfflineCourseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemOfflineCourse(com.synolor.xinghuoxue.databinding.ItemOfflineCourseBinding ItemOfflineCourse, int fieldId) {
    // field id 0 means any property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          // Sets bit 0x1, and hasPendingBindings reports work until executeBindings clears it.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwards the owner so the included layout observes with the same lifecycle as this screen.
      topLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared before the child pass, so a change that arrives during that pass
        // sets a fresh bit instead of being wiped.
        mDirtyFlags = 0;
    }
    // Runs any pending bindings in topLayout now, as part of this pass.
    executeBindingsOn(topLayout);
  }
}
