/*
 * Builds the data binding for an audio-player layout. Static tables tell mapBindings where to find
 * each view and each included sub-layout, the constructor passes the 52 resulting objects to the
 * parent class, and the remaining methods coordinate three included child bindings. The class has
 * no expressions of its own, so mDirtyFlags only records that a child changed or that everything
 * was invalidated. Change notices arrive through onFieldChange, set one flag bit and schedule a
 * rebind; executeBindings clears the flags and flushes the children, and invalidateAll and
 * hasPendingBindings cover this object and all three children.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityAudioNewUiBindingImpl extends ActivityAudioNewUiBinding  {

    /**
     * Records which include tags sit under which parent view; the size 52 matches the length of
     * the bindings array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array so mapBindings can place views
     * it finds by id. Slots 6 to 51 are filled this way, slots 0 to 2 are views found by their
     * binding tags, and slots 3 to 5 are the includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // The view at slot 0 (the root) holds one include of lm_collect_view_layout, whose binding
        // goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"lm_collect_view_layout"},
            new int[] {3},
            new int[] {R.layout.lm_collect_view_layout});
        // The view at slot 1 holds an audio_menu_layout include stored in slot 4; the next call
        // does the same for slot 2 with slot 5. The same layout is therefore included twice and
        // yields two separate AudioMenuLayoutBinding objects.
        sIncludes.setIncludes(1, 
            new String[] {"audio_menu_layout"},
            new int[] {4},
            new int[] {R.layout.audio_menu_layout});
        sIncludes.setIncludes(2, 
            new String[] {"audio_menu_layout"},
            new int[] {5},
            new int[] {R.layout.audio_menu_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView36, 6);
        sViewsWithIds.put(R.id.top_bg_bottom_line, 7);
        sViewsWithIds.put(R.id.imageView40, 8);
        sViewsWithIds.put(R.id.imageView41, 9);
        sViewsWithIds.put(R.id.imageView43, 10);
        sViewsWithIds.put(R.id.imageView44, 11);
        sViewsWithIds.put(R.id.imageView45, 12);
        sViewsWithIds.put(R.id.back_left_line, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.text_class_type, 15);
        sViewsWithIds.put(R.id.text_title, 16);
        sViewsWithIds.put(R.id.top_title_line, 17);
        sViewsWithIds.put(R.id.top_recycle_line, 18);
        sViewsWithIds.put(R.id.bottom_recycle_line, 19);
        sViewsWithIds.put(R.id.right_recycle_line, 20);
        sViewsWithIds.put(R.id.left_play_line, 21);
        sViewsWithIds.put(R.id.layout_play_multiple, 22);
        sViewsWithIds.put(R.id.layout_play_multiple_top_child_1, 23);
        sViewsWithIds.put(R.id.iv_rote2, 24);
        sViewsWithIds.put(R.id.iv_line2, 25);
        sViewsWithIds.put(R.id.tv_class_name2, 26);
        sViewsWithIds.put(R.id.seekBarContainer2, 27);
        sViewsWithIds.put(R.id.tv_current_duration2, 28);
        sViewsWithIds.put(R.id.tv_duration2, 29);
        sViewsWithIds.put(R.id.tv_segnment_title, 30);
        sViewsWithIds.put(R.id.tv_exit_segnment_play, 31);
        sViewsWithIds.put(R.id.recyclerView_segnment_left, 32);
        sViewsWithIds.put(R.id.tv_class_name, 33);
        sViewsWithIds.put(R.id.iv_rote, 34);
        sViewsWithIds.put(R.id.iv_line, 35);
        sViewsWithIds.put(R.id.tv_current_duration, 36);
        sViewsWithIds.put(R.id.seekBarContainer, 37);
        sViewsWithIds.put(R.id.tv_duration, 38);
        sViewsWithIds.put(R.id.right_layout, 39);
        sViewsWithIds.put(R.id.recyclerView_play_list, 40);
        sViewsWithIds.put(R.id.segnment_right_layout, 41);
        sViewsWithIds.put(R.id.tv_segnment_title_right, 42);
        sViewsWithIds.put(R.id.tv_exit_segnment_play_right, 43);
        sViewsWithIds.put(R.id.recyclerView_segnment_right, 44);
        sViewsWithIds.put(R.id.top_course_list_line, 45);
        sViewsWithIds.put(R.id.bottom_course_list_line, 46);
        sViewsWithIds.put(R.id.recyclerView_course_list, 47);
        sViewsWithIds.put(R.id.text_finish_num, 48);
        sViewsWithIds.put(R.id.empty_material_layout, 49);
        sViewsWithIds.put(R.id.imageView38, 50);
        sViewsWithIds.put(R.id.textView24, 51);
    }
    /**
     * Root ConstraintLayout taken from bindings[0]; it is used only in the constructor, where its
     * tag is cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Bit flags of bindings waiting to be rebound
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used at inflation: mapBindings walks the root view tree once, filling a 52-slot
     * array from tags, the id table and the include table, and the private constructor then
     * unpacks that array.
     */
    public ActivityAudioNewUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityAudioNewUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields this binding can observe, one per included child
        // binding, which matches ids 0 to 2 in onFieldChange. Each slot is cast to the type the
        // parent constructor expects, so a slot holding a different view type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (com.synolor.xinghuoxue.databinding.AudioMenuLayoutBinding) bindings[5]
            , (com.synolor.xinghuoxue.databinding.AudioMenuLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.CustomAudioSeekBar) bindings[37]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.CustomAudioSeekBar) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[15]
            , (com.synolor.common.widget.BoldTextView) bindings[48]
            , (com.synolor.common.widget.BoldTextView) bindings[16]
            , (android.widget.TextView) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.synolor.common.widget.BoldTextView) bindings[33]
            , (com.synolor.common.widget.MediumTextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (com.synolor.common.widget.MediumTextView) bindings[31]
            , (com.synolor.common.widget.MediumTextView) bindings[43]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[42]
            );
        // Marks the included binding as contained by this one; the data binding library then
        // routes that child's rebind requests through this parent.
        setContainedBinding(this.collectLayout);
        // Clears the binding tags that mapBindings used to locate these views, so the view tags
        // are free again after construction.
        this.layoutPlayMultipleTop.setTag(null);
        this.layoutPlaySingle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.playControllerLayout);
        setContainedBinding(this.playLeftControllerLayout);
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, which runs the children's
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, just above the child-change bits 0x1, 0x2 and 0x4, so an
                // invalidation can be told apart from a child change. This also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, because this binding has no values of its own to
        // refresh and its pass consists of running theirs.
        collectLayout.invalidateAll();
        playLeftControllerLayout.invalidateAll();
        playControllerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here; otherwise it asks each child in turn, and the
     * first true answer ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collectLayout.hasPendingBindings()) {
            return true;
        }
        if (playLeftControllerLayout.hasPendingBindings()) {
            return true;
        }
        if (playControllerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is kept: for any id and value, the method changes nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The owner is passed down to all three included bindings so that lifecycle-aware observers
     * inside them follow the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        collectLayout.setLifecycleOwner(lifecycleOwner);
        playLeftControllerLayout.setLifecycleOwner(lifecycleOwner);
        playControllerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids follow the order of registration: 0 is playControllerLayout, 1 is
     * playLeftControllerLayout and 2 is collectLayout. Any other id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayControllerLayout((com.synolor.xinghuoxue.databinding.AudioMenuLayoutBinding) object, fieldId);
            case 1 :
                return onChangePlayLeftControllerLayout((com.synolor.xinghuoxue.databinding.AudioMenuLayoutBinding) object, fieldId);
            case 2 :
                return onChangeCollectLayout((com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayControllerLayout(com.synolor.xinghuoxue.databinding.AudioMenuLayoutBinding binding, int fieldId) {
        // Only field id 0, the id for a change of the whole observed object, sets the flag;
        // returning true makes the base class schedule a rebind. Example: with mDirtyFlags at 0,
        // such a change sets it to 0x1, and hasPendingBindings then returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the method above, but uses bit 0x2.
     */
    private boolean onChangePlayLeftControllerLayout(com.synolor.xinghuoxue.databinding.AudioMenuLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule again, with bit 0x4 for the collect layout.
     */
    private boolean onChangeCollectLayout(com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding CollectLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags first and then flushes the children in the order collect, left controller,
     * controller. No code here reads individual bits, so the flags only mark that a pass is due.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings immediately, so every included layout
        // is current when this method returns.
        executeBindingsOn(collectLayout);
        executeBindingsOn(playLeftControllerLayout);
        executeBindingsOn(playControllerLayout);
    }
}
