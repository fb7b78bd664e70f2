/*
 * Holds typed references to the views of the word-bank detail layout
 * `R.layout.activity_wb_detail_info` and gives static entry points for getting an instance.
 * Callers either inflate the layout through an `inflate` overload or wrap a root view that is
 * already inflated through `bind`. Both routes pass the layout id to the `ViewDataBinding` base
 * (`inflateInternal` or `bind`), and the data binding library uses that id to pick the concrete
 * subclass, which finds each view and hands it to the protected constructor. Overloads without a
 * component argument supply `DataBindingUtil.getDefaultComponent()`. Every view field is final and
 * set once in the constructor, so the set of views cannot change for the life of an instance.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.AbdTextView;
import com.synolor.common.widget.StripedProgressBarView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn;
import com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar;

/**
 * 词库详情
 */
public abstract class ActivityWbDetailInfoBinding extends ViewDataBinding {
    @NonNull
    public final WordBankBottomBtn bottomBtn;
    @NonNull
    public final AbdTextView btnChangeWordBank;
    @NonNull
    public final AbdTextView btnShare;
    @NonNull
    public final ConstraintLayout clSwitchStudent;
    @NonNull
    public final ImageView ivBookBottom;
    @NonNull
    public final ImageView ivCheckInRecord;
    @NonNull
    public final ImageView ivCorrectRate;
    @NonNull
    public final ImageView ivErrorPlanCount;
    @NonNull
    public final ImageView ivNewPlanCount;
    @NonNull
    public final ImageView ivSwitchStudent;
    @NonNull
    public final ImageView ivWordCount;
    /**
     * Guidelines are zero-size `ConstraintLayout` helpers that other views anchor to. Moving one
     * at runtime, for example by changing its guide percent or offset, shifts every view
     * constrained to it, so the `line*` fields control the placement of whole bands of the screen
     * rather than showing content.
     */
    @NonNull
    public final Guideline lineBtnMenuBottom;
    @NonNull
    public final Guideline lineBtnMenuTop;
    @NonNull
    public final Guideline lineCalendarBottom;
    @NonNull
    public final Guideline lineCalendarRvBottom;
    @NonNull
    public final Guideline lineCalendarRvLeft;
    @NonNull
    public final Guideline lineCalendarRvTop;
    @NonNull
    public final Guideline lineContentLeft;
    @NonNull
    public final Guideline lineContentRight;
    @NonNull
    public final Guideline lineDetailBookRight;
    @NonNull
    public final Guideline lineDetailBottom;
    @NonNull
    public final Guideline lineDetailTop;
    @NonNull
    public final Guideline lineIvBookBottom;
    @NonNull
    public final Guideline linePlanCountTop;
    @NonNull
    public final Guideline linePlanLayoutBottom;
    @NonNull
    public final Guideline linePlanLayoutTop;
    @NonNull
    public final Guideline lineShareBtnBottom;
    @NonNull
    public final Guideline lineShareBtnTop;
    @NonNull
    public final Guideline lineTitlebarBottom;
    @NonNull
    public final Guideline lineTitlebarTop;
    /**
     * The `mCl*` fields are `ConstraintLayout` containers. Changing the visibility of one also
     * changes the visibility of all views nested inside it.
     */
    @NonNull
    public final ConstraintLayout mClDetailLayout;
    @NonNull
    public final ConstraintLayout mClErrorWord;
    @NonNull
    public final ConstraintLayout mClLeft;
    @NonNull
    public final ConstraintLayout mClLeft2;
    @NonNull
    public final ConstraintLayout mClNewWord;
    @NonNull
    public final ConstraintLayout mClNoCanLearnLayout;
    @NonNull
    public final ConstraintLayout mClPlanLayout;
    @NonNull
    public final ConstraintLayout mClRight;
    @NonNull
    public final ConstraintLayout mClRight2;
    @NonNull
    public final ConstraintLayout mClTopLayout;
    /**
     * Typed as a plain `View`, so it exposes only generic view APIs such as background, visibility
     * and click listeners.
     */
    @NonNull
    public final View mDetailRightView;
    @NonNull
    public final ImageView mIvCanGetPointPointTag;
    @NonNull
    public final ImageView mIvCanGetPointTip;
    @NonNull
    public final ImageView mIvDetailRihghtYun;
    @NonNull
    public final ImageView mIvEditPlanCountTip;
    @NonNull
    public final ImageView mIvEditPlanCountTip2;
    @NonNull
    public final ImageView mIvLeftBookBg;
    @NonNull
    public final RoundedImageView mIvLeftCover;
    @NonNull
    public final ImageView mIvRanking;
    /**
     * The calendar list shows nothing until the caller gives it a layout manager and an adapter,
     * as any `RecyclerView` needs. This binding does neither.
     */
    @NonNull
    public final RecyclerView mRvCalendar;
    @NonNull
    public final AbdTextView mTvCorrectRate;
    @NonNull
    public final AbdTextView mTvCorrectRateDesc;
    /**
     * Declared as an `ImageView` despite its `mTv` prefix, so only image and view APIs apply.
     * Casting it to a text view would fail at runtime.
     */
    @NonNull
    public final ImageView mTvLeftGrayBg;
    @NonNull
    public final AbdTextView mTvNoCanLearnDesc;
    @NonNull
    public final AbdTextView mTvTodayPlanTitle;
    @NonNull
    public final AbdTextView mTvWordCount;
    @NonNull
    public final AbdTextView mTvWordCountDesc;
    /**
     * `progressBar` and `progressBarBg` are separate views. Setting progress on the bar leaves the
     * background `View` unchanged.
     */
    @NonNull
    public final StripedProgressBarView progressBar;
    @NonNull
    public final View progressBarBg;
    @NonNull
    public final ImageView resetIv;
    @NonNull
    public final ImageView seeAllWordIv;
    @NonNull
    public final WordBankTitlebar titlebar;
    @NonNull
    public final AbdTextView tvErrorlearnedWords;
    @NonNull
    public final AbdTextView tvErrorplanCount;
    @NonNull
    public final AbdTextView tvNewlearnedWords;
    @NonNull
    public final AbdTextView tvNewplanCount;
    @NonNull
    public final AbdTextView tvStudentName;
    @NonNull
    public final AbdTextView tvWordBankName;
    @NonNull
    public final AbdTextView tvWordBankName2;
    @NonNull
    public final AbdTextView tvconsecutiveDays;
    @NonNull
    public final AbdTextView tvconsecutiveDaysKey;
    @NonNull
    public final AbdTextView tvconsecutiveDaysUnit;

    /**
     * The parameter order must match the argument order in the subclass's `super(...)` call. That
     * call passes views by array slot, and many parameters share a type, with nineteen `Guideline`
     * parameters in a row and many `AbdTextView` and `ImageView` ones. Swapping two parameters of
     * the same type still compiles but wires each field to the wrong view. Swapping parameters of
     * different types fails only at runtime, with a `ClassCastException` in the subclass's casts.
     * `_localFieldCount` is the number of observable fields the base tracks for change callbacks.
     */
    protected ActivityWbDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          WordBankBottomBtn bottomBtn, AbdTextView btnChangeWordBank,
                                          AbdTextView btnShare, ConstraintLayout clSwitchStudent, ImageView ivBookBottom,
                                          ImageView ivCheckInRecord, ImageView ivCorrectRate, ImageView ivErrorPlanCount,
                                          ImageView ivNewPlanCount, ImageView ivSwitchStudent, ImageView ivWordCount,
                                          Guideline lineBtnMenuBottom, Guideline lineBtnMenuTop,
                                          Guideline lineCalendarBottom, Guideline lineCalendarRvBottom,
                                          Guideline lineCalendarRvLeft, Guideline lineCalendarRvTop,
                                          Guideline lineContentLeft, Guideline lineContentRight,
                                          Guideline lineDetailBookRight, Guideline lineDetailBottom,
                                          Guideline lineDetailTop, Guideline lineIvBookBottom,
                                          Guideline linePlanCountTop, Guideline linePlanLayoutBottom,
                                          Guideline linePlanLayoutTop, Guideline lineShareBtnBottom,
                                          Guideline lineShareBtnTop, Guideline lineTitlebarBottom,
                                          Guideline lineTitlebarTop, ConstraintLayout mClDetailLayout,
                                          ConstraintLayout mClErrorWord, ConstraintLayout mClLeft,
                                          ConstraintLayout mClLeft2, ConstraintLayout mClNewWord,
                                          ConstraintLayout mClNoCanLearnLayout, ConstraintLayout mClPlanLayout,
                                          ConstraintLayout mClRight, ConstraintLayout mClRight2,
                                          ConstraintLayout mClTopLayout, View mDetailRightView,
                                          ImageView mIvCanGetPointPointTag, ImageView mIvCanGetPointTip,
                                          ImageView mIvDetailRihghtYun, ImageView mIvEditPlanCountTip,
                                          ImageView mIvEditPlanCountTip2, ImageView mIvLeftBookBg,
                                          RoundedImageView mIvLeftCover, ImageView mIvRanking,
                                          RecyclerView mRvCalendar, AbdTextView mTvCorrectRate,
                                          AbdTextView mTvCorrectRateDesc, ImageView mTvLeftGrayBg,
                                          AbdTextView mTvNoCanLearnDesc, AbdTextView mTvTodayPlanTitle,
                                          AbdTextView mTvWordCount, AbdTextView mTvWordCountDesc,
                                          StripedProgressBarView progressBar, View progressBarBg, ImageView resetIv,
                                          ImageView seeAllWordIv, WordBankTitlebar titlebar,
                                          AbdTextView tvErrorlearnedWords, AbdTextView tvErrorplanCount,
                                          AbdTextView tvNewlearnedWords, AbdTextView tvNewplanCount,
                                          AbdTextView tvStudentName, AbdTextView tvWordBankName,
                                          AbdTextView tvWordBankName2, AbdTextView tvconsecutiveDays,
                                          AbdTextView tvconsecutiveDaysKey, AbdTextView tvconsecutiveDaysUnit) {
        // Must run first, as Java requires. The base stores the root view and the binding
        // component, and it sizes its observer bookkeeping from `_localFieldCount`.
        super(_bindingComponent, _root, _localFieldCount);
        // Every assignment below copies one constructor argument into the final field of the same
        // name. This is the only place these fields are written.
        this.bottomBtn = bottomBtn;
        this.btnChangeWordBank = btnChangeWordBank;
        this.btnShare = btnShare;
        this.clSwitchStudent = clSwitchStudent;
        this.ivBookBottom = ivBookBottom;
        this.ivCheckInRecord = ivCheckInRecord;
        this.ivCorrectRate = ivCorrectRate;
        this.ivErrorPlanCount = ivErrorPlanCount;
        this.ivNewPlanCount = ivNewPlanCount;
        this.ivSwitchStudent = ivSwitchStudent;
        this.ivWordCount = ivWordCount;
        this.lineBtnMenuBottom = lineBtnMenuBottom;
        this.lineBtnMenuTop = lineBtnMenuTop;
        this.lineCalendarBottom = lineCalendarBottom;
        this.lineCalendarRvBottom = lineCalendarRvBottom;
        this.lineCalendarRvLeft = lineCalendarRvLeft;
        this.lineCalendarRvTop = lineCalendarRvTop;
        this.lineContentLeft = lineContentLeft;
        this.lineContentRight = lineContentRight;
        this.lineDetailBookRight = lineDetailBookRight;
        this.lineDetailBottom = lineDetailBottom;
        this.lineDetailTop = lineDetailTop;
        this.lineIvBookBottom = lineIvBookBottom;
        this.linePlanCountTop = linePlanCountTop;
        this.linePlanLayoutBottom = linePlanLayoutBottom;
        this.linePlanLayoutTop = linePlanLayoutTop;
        this.lineShareBtnBottom = lineShareBtnBottom;
        this.lineShareBtnTop = lineShareBtnTop;
        this.lineTitlebarBottom = lineTitlebarBottom;
        this.lineTitlebarTop = lineTitlebarTop;
        this.mClDetailLayout = mClDetailLayout;
        this.mClErrorWord = mClErrorWord;
        this.mClLeft = mClLeft;
        this.mClLeft2 = mClLeft2;
        this.mClNewWord = mClNewWord;
        this.mClNoCanLearnLayout = mClNoCanLearnLayout;
        this.mClPlanLayout = mClPlanLayout;
        this.mClRight = mClRight;
        this.mClRight2 = mClRight2;
        this.mClTopLayout = mClTopLayout;
        this.mDetailRightView = mDetailRightView;
        this.mIvCanGetPointPointTag = mIvCanGetPointPointTag;
        this.mIvCanGetPointTip = mIvCanGetPointTip;
        this.mIvDetailRihghtYun = mIvDetailRihghtYun;
        this.mIvEditPlanCountTip = mIvEditPlanCountTip;
        this.mIvEditPlanCountTip2 = mIvEditPlanCountTip2;
        this.mIvLeftBookBg = mIvLeftBookBg;
        this.mIvLeftCover = mIvLeftCover;
        this.mIvRanking = mIvRanking;
        this.mRvCalendar = mRvCalendar;
        this.mTvCorrectRate = mTvCorrectRate;
        this.mTvCorrectRateDesc = mTvCorrectRateDesc;
        this.mTvLeftGrayBg = mTvLeftGrayBg;
        this.mTvNoCanLearnDesc = mTvNoCanLearnDesc;
        this.mTvTodayPlanTitle = mTvTodayPlanTitle;
        this.mTvWordCount = mTvWordCount;
        this.mTvWordCountDesc = mTvWordCountDesc;
        this.progressBar = progressBar;
        this.progressBarBg = progressBarBg;
        this.resetIv = resetIv;
        this.seeAllWordIv = seeAllWordIv;
        this.titlebar = titlebar;
        this.tvErrorlearnedWords = tvErrorlearnedWords;
        this.tvErrorplanCount = tvErrorplanCount;
        this.tvNewlearnedWords = tvNewlearnedWords;
        this.tvNewplanCount = tvNewplanCount;
        this.tvStudentName = tvStudentName;
        this.tvWordBankName = tvWordBankName;
        this.tvWordBankName2 = tvWordBankName2;
        this.tvconsecutiveDays = tvconsecutiveDays;
        this.tvconsecutiveDaysKey = tvconsecutiveDaysKey;
        this.tvconsecutiveDaysUnit = tvconsecutiveDaysUnit;
    }

    /**
     * Wraps a view that was already inflated from `activity_wb_detail_info` and uses the default
     * binding component. The view passed in must be that layout's root, because the layout id is
     * fixed inside the overload it delegates to.
     */
    public static ActivityWbDetailInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Follows normal `LayoutInflater` rules. When `root` is non-null, it supplies layout params
     * for the inflated root. When `attachToRoot` is also true, the new view is added to `root` as
     * well.
     */
    @NonNull
    public static ActivityWbDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWbDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base method returns a general `ViewDataBinding`. The cast matches because the
        // library maps this layout id to a subclass of this type.
        return (ActivityWbDetailInfoBinding) bind(component, view, R.layout.activity_wb_detail_info);
    }

    @Deprecated
    @NonNull
    public static ActivityWbDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // Inflates and binds in one step through the base. The layout id is hard-coded here, so
        // every `inflate` overload always produces this screen's hierarchy.
        return (ActivityWbDetailInfoBinding) inflateInternal(inflater, R.layout.activity_wb_detail_info, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent. The resulting root has no layout params taken from a parent, so its
     * `layout_width` and `layout_height` are applied only once it is added to a container.
     */
    @NonNull
    public static ActivityWbDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWbDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Passing a `null` parent together with `false` means the inflated tree is returned
        // detached. The caller must add it to a window or view group itself, for example through
        // `setContentView(binding.getRoot())`.
        return (ActivityWbDetailInfoBinding) inflateInternal(inflater, R.layout.activity_wb_detail_info, null,
                false, component);
    }
}
