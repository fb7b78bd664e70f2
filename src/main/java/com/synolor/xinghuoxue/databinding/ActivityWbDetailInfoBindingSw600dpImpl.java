/*
 * Binds the views of a ConstraintLayout screen to the typed fields of ActivityWbDetailInfoBinding.
 * A static table gives each view id a slot from 1 to 72. The public constructor has mapBindings
 * walk the root view and fill a 73-slot array from that table. The private constructor casts each
 * slot into the superclass field list and keeps slot 0 as the root. The layout declares no
 * variables or observed fields, so the dirty-flag methods only track whether a rebind is pending,
 * and executeBindings writes nothing to the views.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class ActivityWbDetailInfoBindingSw600dpImpl extends ActivityWbDetailInfoBinding  {

    /**
     * No included layouts exist, so mapBindings gets null here and finds every view by its id
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left for the root. The 72
     * entries fill slots 1 to 72, so the array is sized 73. If two ids shared a slot, one view
     * would overwrite the other in the array. A new view needs a fresh slot here and a matching
     * cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_titlebar_top, 1);
        sViewsWithIds.put(R.id.line_titlebar_bottom, 2);
        sViewsWithIds.put(R.id.line_calendar_bottom, 3);
        sViewsWithIds.put(R.id.titlebar, 4);
        sViewsWithIds.put(R.id.mIvRanking, 5);
        sViewsWithIds.put(R.id.mClTopLayout, 6);
        sViewsWithIds.put(R.id.line_content_left, 7);
        sViewsWithIds.put(R.id.line_content_right, 8);
        sViewsWithIds.put(R.id.line_share_btn_top, 9);
        sViewsWithIds.put(R.id.line_share_btn_bottom, 10);
        sViewsWithIds.put(R.id.line_calendar_rv_left, 11);
        sViewsWithIds.put(R.id.line_calendar_rv_top, 12);
        sViewsWithIds.put(R.id.line_calendar_rv_bottom, 13);
        sViewsWithIds.put(R.id.cl_switch_student, 14);
        sViewsWithIds.put(R.id.tv_student_name, 15);
        sViewsWithIds.put(R.id.iv_switch_student, 16);
        sViewsWithIds.put(R.id.btn_share, 17);
        sViewsWithIds.put(R.id.tvconsecutiveDaysKey, 18);
        sViewsWithIds.put(R.id.tvconsecutiveDays, 19);
        sViewsWithIds.put(R.id.tvconsecutiveDaysUnit, 20);
        sViewsWithIds.put(R.id.iv_check_in_record, 21);
        sViewsWithIds.put(R.id.mRvCalendar, 22);
        sViewsWithIds.put(R.id.line_plan_layout_top, 23);
        sViewsWithIds.put(R.id.line_plan_layout_bottom, 24);
        sViewsWithIds.put(R.id.mClPlanLayout, 25);
        sViewsWithIds.put(R.id.mTvTodayPlanTitle, 26);
        sViewsWithIds.put(R.id.line_plan_count_top, 27);
        sViewsWithIds.put(R.id.mClNewWord, 28);
        sViewsWithIds.put(R.id.tvNewlearnedWords, 29);
        sViewsWithIds.put(R.id.tvNewplanCount, 30);
        sViewsWithIds.put(R.id.ivNewPlanCount, 31);
        sViewsWithIds.put(R.id.mClErrorWord, 32);
        sViewsWithIds.put(R.id.tvErrorlearnedWords, 33);
        sViewsWithIds.put(R.id.tvErrorplanCount, 34);
        sViewsWithIds.put(R.id.ivErrorPlanCount, 35);
        sViewsWithIds.put(R.id.mIvEditPlanCountTip, 36);
        sViewsWithIds.put(R.id.mIvEditPlanCountTip2, 37);
        sViewsWithIds.put(R.id.line_detail_top, 38);
        sViewsWithIds.put(R.id.line_detail_bottom, 39);
        sViewsWithIds.put(R.id.mClDetailLayout, 40);
        sViewsWithIds.put(R.id.line_detail_book_right, 41);
        sViewsWithIds.put(R.id.line_iv_book_bottom, 42);
        sViewsWithIds.put(R.id.iv_book_bottom, 43);
        sViewsWithIds.put(R.id.mIvLeftBookBg, 44);
        sViewsWithIds.put(R.id.mIvLeftCover, 45);
        sViewsWithIds.put(R.id.mTvLeftGrayBg, 46);
        sViewsWithIds.put(R.id.tv_word_bank_name, 47);
        sViewsWithIds.put(R.id.mDetailRightView, 48);
        sViewsWithIds.put(R.id.mIvDetailRihghtYun, 49);
        sViewsWithIds.put(R.id.tv_word_bank_name2, 50);
        sViewsWithIds.put(R.id.btn_change_word_bank, 51);
        sViewsWithIds.put(R.id.progress_bar_bg, 52);
        sViewsWithIds.put(R.id.progress_bar, 53);
        sViewsWithIds.put(R.id.mIvCanGetPointPointTag, 54);
        sViewsWithIds.put(R.id.mClLeft, 55);
        sViewsWithIds.put(R.id.ivWordCount, 56);
        sViewsWithIds.put(R.id.mTvWordCount, 57);
        sViewsWithIds.put(R.id.mTvWordCountDesc, 58);
        sViewsWithIds.put(R.id.mClRight, 59);
        sViewsWithIds.put(R.id.ivCorrectRate, 60);
        sViewsWithIds.put(R.id.mTvCorrectRate, 61);
        sViewsWithIds.put(R.id.mTvCorrectRateDesc, 62);
        sViewsWithIds.put(R.id.mClLeft2, 63);
        sViewsWithIds.put(R.id.see_all_word_iv, 64);
        sViewsWithIds.put(R.id.mClRight2, 65);
        sViewsWithIds.put(R.id.reset_iv, 66);
        sViewsWithIds.put(R.id.mIvCanGetPointTip, 67);
        sViewsWithIds.put(R.id.line_btn_menu_top, 68);
        sViewsWithIds.put(R.id.line_btn_menu_bottom, 69);
        sViewsWithIds.put(R.id.bottomBtn, 70);
        sViewsWithIds.put(R.id.mClNoCanLearnLayout, 71);
        sViewsWithIds.put(R.id.mTvNoCanLearnDesc, 72);
    }
    /**
     * The root ConstraintLayout comes from slot 0; the superclass has no public field for it, so
     * it is held here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings scans root once and puts each view whose id is in sViewsWithIds into its slot.
     * The count 73 must stay one above the highest slot in the table, or slot 72 would not fit in
     * the array.
     */
    public ActivityWbDetailInfoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the superclass its views in the order of its constructor parameters, which is not
     * slot order. For example, btn_share is slot 17, so bindings[17] is cast to AbdTextView and
     * passed third. The 0 after root is the number of observed local fields. A slot cast to the
     * wrong widget type throws ClassCastException when the screen is built.
     */
    private ActivityWbDetailInfoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[70]
            , (com.synolor.common.widget.AbdTextView) bindings[51]
            , (com.synolor.common.widget.AbdTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (androidx.constraintlayout.widget.Guideline) bindings[68]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[48]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[44]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[45]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.synolor.common.widget.AbdTextView) bindings[61]
            , (com.synolor.common.widget.AbdTextView) bindings[62]
            , (android.widget.ImageView) bindings[46]
            , (com.synolor.common.widget.AbdTextView) bindings[72]
            , (com.synolor.common.widget.AbdTextView) bindings[26]
            , (com.synolor.common.widget.AbdTextView) bindings[57]
            , (com.synolor.common.widget.AbdTextView) bindings[58]
            , (com.synolor.common.widget.StripedProgressBarView) bindings[53]
            , (android.view.View) bindings[52]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[64]
            , (com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar) bindings[4]
            , (com.synolor.common.widget.AbdTextView) bindings[33]
            , (com.synolor.common.widget.AbdTextView) bindings[34]
            , (com.synolor.common.widget.AbdTextView) bindings[29]
            , (com.synolor.common.widget.AbdTextView) bindings[30]
            , (com.synolor.common.widget.AbdTextView) bindings[15]
            , (com.synolor.common.widget.AbdTextView) bindings[47]
            , (com.synolor.common.widget.AbdTextView) bindings[50]
            , (com.synolor.common.widget.AbdTextView) bindings[19]
            , (com.synolor.common.widget.AbdTextView) bindings[18]
            , (com.synolor.common.widget.AbdTextView) bindings[20]
            );
        // Slot 0 holds the root view, so this cast needs the layout's top element to be a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's plain tag; setRootTag then attaches this binding to root, so
        // code holding only the view can find the binding again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so executeBindings runs once even
        // though it has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. This overwrites the all-ones
                // start value, so after construction mDirtyFlags is 1 until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later instead of now; that later pass clears
        // the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a concurrent invalidateAll or
        // executeBindings is seen as a whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no layout variables, every id is accepted and the value is dropped; callers always get
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never asks for a rebind when a field changes, which matches the zero local fields passed to
     * the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag under the lock; after this, hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
