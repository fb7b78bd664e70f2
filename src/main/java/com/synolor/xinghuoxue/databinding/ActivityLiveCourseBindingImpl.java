/*
 * Binds the live course screen's view tree to fields and forwards binding work to its six included
 * child layouts. At construction, the static tables map the inflated views into 40 slots, the
 * children are registered, and a full rebind is requested. Dirty state is a bit set in
 * mDirtyFlags, guarded by the instance lock. A child reporting a change sets its bit, while
 * invalidateAll sets a separate bit and invalidates every child. executeBindings clears the bits
 * and runs each child's pending bindings, since this layout binds no expressions of its own.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLiveCourseBindingImpl extends ActivityLiveCourseBinding  {

    /**
     * Describes where included layouts sit, by the slot of the view that contains them and the
     * slots their child bindings fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 40 slots. Each setIncludes call gives the containing view's slot, then the
        // included layout names, the slots their bindings take and their layout resources in
        // matching order; for example, slot 2 holds four includes that fill slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_permission"},
            new int[] {8},
            new int[] {com.synolor.xinghuoxue.R.layout.layout_no_permission});
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_portraint_layout"},
            new int[] {7},
            new int[] {com.synolor.xinghuoxue.R.layout.layout_live_portraint_layout});
        sIncludes.setIncludes(2, 
            new String[] {"live_bottom_view", "live_bottom_pro_view", "live_left_bottom_chat_layout", "live_right_chat_layout"},
            new int[] {3, 4, 5, 6},
            new int[] {com.synolor.xinghuoxue.R.layout.live_bottom_view, com.synolor.xinghuoxue.R.layout.live_bottom_pro_view,
                com.synolor.xinghuoxue.R.layout.live_left_bottom_chat_layout, com.synolor.xinghuoxue.R.layout.live_right_chat_layout});
        // Views found by resource id rather than by binding tag, each mapped to its fixed slot
        // from 9 to 39, so every slot from 0 to 39 is taken exactly once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlTitle, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mStatusBarView, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLImageRImageTitle, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTXCloudVideoView, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mEmoteLayout, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.rl_list, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.rl_btn, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_open_or_close, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRecyclerView, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mFloatInputView, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ll_empty_layout2, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tvEmptyDesc2, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ll_empty_layout, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_empty_desc, 22);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.stv_refresh, 23);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mProgressBar, 24);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlPreviewLayout, 25);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back_prev, 26);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.titlePrev, 27);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPreviewTXCloudVideoView, 28);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_graphics2, 29);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_mute2, 30);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_mute2_open, 31);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRlSwitchCameraPreview, 32);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_refresh2, 33);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.stv_enter_course, 34);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTopLayout, 35);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 36);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.title, 37);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRlSwitchCamera, 38);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mOepnRightChatLayout, 39);
    }
    /**
     * Bit 0x1 through 0x20 mark one included binding each and 0x40 marks a full invalidation;
     * starting at -1L sets every bit, so the object counts as dirty before its first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiveCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot, which the
        // private constructor below then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityLiveCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields this binding observes, one per included child
        // binding, matching localFieldId 0 to 5 in onFieldChange; the casts must match the view
        // types at each slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (pl.droidsonroids.gif.GifImageView) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (com.synolor.xinghuoxue.control.tab.learn.live.widget.EmoteLayout) bindings[13]
            , (com.synolor.xinghuoxue.control.tab.learn.live.widget.FloatInputView) bindings[18]
            , (com.synolor.common.widget.titlebar.LImageRImageTitle) bindings[11]
            , (com.synolor.xinghuoxue.databinding.LiveLeftBottomChatLayoutBinding) bindings[5]
            , (com.synolor.xinghuoxue.databinding.LiveBottomViewBinding) bindings[3]
            , (com.synolor.xinghuoxue.databinding.LiveBottomProViewBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (com.synolor.xinghuoxue.databinding.LayoutNoPermissionBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[39]
            , (com.synolor.xinghuoxue.databinding.LayoutLivePortraintLayoutBinding) bindings[7]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[28]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.synolor.xinghuoxue.databinding.LiveRightChatLayoutBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (com.tencent.liteav.demo.superplayer.ui.view.TXCloudVideoViewXh) bindings[12]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[34]
            , (com.coorchice.library.SuperTextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            );
        // Registering each child as contained makes it forward its rebind requests to this parent
        // instead of scheduling its own.
        setContainedBinding(this.mLeftBottomChatLayout);
        setContainedBinding(this.mLiveBottomView);
        setContainedBinding(this.mLiveBottomViewPor);
        // Clears the lookup tags that mapBindings used to find these tagged views, so no stale tag
        // stays on them after mapping.
        this.mLlContentView.setTag(null);
        setContainedBinding(this.mNoPermissionLayout);
        setContainedBinding(this.mPortraitLayout);
        setContainedBinding(this.mRightChatLayout);
        this.mRlContentView.setTag(null);
        this.mRootView.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // Runs last, after every field and child is set, because invalidateAll touches all six
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any per-child bits already set are replaced by the
                // single full-invalidation bit.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated as well, so a full rebind reaches views inside the included
        // layouts and not only this object's flags.
        mLiveBottomView.invalidateAll();
        mLiveBottomViewPor.invalidateAll();
        mLeftBottomChatLayout.invalidateAll();
        mRightChatLayout.invalidateAll();
        mPortraitLayout.invalidateAll();
        mNoPermissionLayout.invalidateAll();
        // Asks the framework to run executeBindings later rather than at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; then the children are checked in a fixed
        // order, and the first pending one ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLiveBottomView.hasPendingBindings()) {
            return true;
        }
        if (mLiveBottomViewPor.hasPendingBindings()) {
            return true;
        }
        if (mLeftBottomChatLayout.hasPendingBindings()) {
            return true;
        }
        if (mRightChatLayout.hasPendingBindings()) {
            return true;
        }
        if (mPortraitLayout.hasPendingBindings()) {
            return true;
        }
        if (mNoPermissionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored or checked; any variableId, including an unknown one, is reported
        // as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included child, so their lifecycle-aware bindings follow
        // the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mLiveBottomView.setLifecycleOwner(lifecycleOwner);
        mLiveBottomViewPor.setLifecycleOwner(lifecycleOwner);
        mLeftBottomChatLayout.setLifecycleOwner(lifecycleOwner);
        mRightChatLayout.setLifecycleOwner(lifecycleOwner);
        mPortraitLayout.setLifecycleOwner(lifecycleOwner);
        mNoPermissionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names which child reported the change, and each id is cast to its own
        // binding type; an id outside 0 to 5 falls through and returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftBottomChat((com.synolor.xinghuoxue.databinding.LiveLeftBottomChatLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRightChatLayout((com.synolor.xinghuoxue.databinding.LiveRightChatLayoutBinding) object, fieldId);
            case 2 :
                return onChangePortraitLayout((com.synolor.xinghuoxue.databinding.LayoutLivePortraintLayoutBinding) object, fieldId);
            case 3 :
                return onChangeLiveBottomViewPor((com.synolor.xinghuoxue.databinding.LiveBottomProViewBinding) object, fieldId);
            case 4 :
                return onChangeNoPermissionLayout((com.synolor.xinghuoxue.databinding.LayoutNoPermissionBinding) object, fieldId);
            case 5 :
                return onChangeLiveBottomView((com.synolor.xinghuoxue.databinding.LiveBottomViewBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeLeftBottomChat(com.synolor.xinghuoxue.databinding.LiveLeftBottomChatLayoutBinding LeftBottomChat, int fieldId) {
        // Any other fieldId returns false and leaves the flags alone; a match ORs in 0x1, so flags
        // of 0x40 become 0x41.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2; for example, flags of 0 become 0x2, after which
     * hasPendingBindings returns true.
     */
    private boolean onChangeRightChatLayout(com.synolor.xinghuoxue.databinding.LiveRightChatLayoutBinding RightChatLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for the portrait child when fieldId is 0.
     */
    private boolean onChangePortraitLayout(com.synolor.xinghuoxue.databinding.LayoutLivePortraintLayoutBinding PortraitLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for this child; other fieldIds leave the flags unchanged.
     */
    private boolean onChangeLiveBottomViewPor(com.synolor.xinghuoxue.databinding.LiveBottomProViewBinding LiveBottomViewPor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for the no-permission child when fieldId is 0.
     */
    private boolean onChangeNoPermissionLayout(com.synolor.xinghuoxue.databinding.LayoutNoPermissionBinding NoPermissionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, the highest per-child bit, just below the 0x40 invalidation bit.
     */
    private boolean onChangeLiveBottomView(com.synolor.xinghuoxue.databinding.LiveBottomViewBinding LiveBottomView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during a child's
            // execution sets a fresh bit instead of being wiped afterward.
            mDirtyFlags = 0;
        }
        // Each call runs only the bindings that child still has pending, in this order.
        executeBindingsOn(mLiveBottomView);
        executeBindingsOn(mLiveBottomViewPor);
        executeBindingsOn(mLeftBottomChatLayout);
        executeBindingsOn(mRightChatLayout);
        executeBindingsOn(mPortraitLayout);
        executeBindingsOn(mNoPermissionLayout);
    }
}
