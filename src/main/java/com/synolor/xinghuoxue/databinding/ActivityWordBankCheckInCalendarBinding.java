/*
 * Gives typed access to the nine named views of the check-in calendar layout: the title bar, four
 * count labels, the two month arrows with the month label, and the calendar grid. Callers get an
 * instance by inflating R.layout.activity_word_bank_check_in_calendar or by binding a root already
 * inflated from it, and both routes end in the base ViewDataBinding.
 * ActivityWordBankCheckInCalendarBindingImpl and ActivityWordBankCheckInCalendarBindingSw600dpImpl
 * both extend it and pass the views to the protected constructor in the same parameter order. The
 * binding holds references only, so text and listeners are set by the code that owns it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar;

/**
 * Holds the views of the check-in calendar of the word bank (activity_word_bank_check_in_calendar):
 * the study and check-in counts, the month switcher and the month grid.
 */
public abstract class ActivityWordBankCheckInCalendarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNextMonth;
    @NonNull
    public final ImageView ivPrevMonth;
    @NonNull
    public final RecyclerView mRvCalendar;
    @NonNull
    public final WordBankTitlebar titlebar;
    @NonNull
    public final TextView tvConsecutiveDays;
    @NonNull
    public final BoldTextView tvMonth;
    @NonNull
    public final TextView tvPlanCount;
    @NonNull
    public final TextView tvStudiedWordCount;
    @NonNull
    public final TextView tvTotalSignInDays;

    /**
     * Parameters come in alphabetical order of field name (ivNextMonth first, tvTotalSignInDays
     * last), not in layout order, so each subclass must cast the right slot to each position.
     */
    protected ActivityWordBankCheckInCalendarBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivNextMonth, ImageView ivPrevMonth, RecyclerView mRvCalendar,
        WordBankTitlebar titlebar, TextView tvConsecutiveDays, BoldTextView tvMonth,
        TextView tvPlanCount, TextView tvStudiedWordCount, TextView tvTotalSignInDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNextMonth = ivNextMonth;
        this.ivPrevMonth = ivPrevMonth;
        this.mRvCalendar = mRvCalendar;
        this.titlebar = titlebar;
        this.tvConsecutiveDays = tvConsecutiveDays;
        this.tvMonth = tvMonth;
        this.tvPlanCount = tvPlanCount;
        this.tvStudiedWordCount = tvStudiedWordCount;
        this.tvTotalSignInDays = tvTotalSignInDays;
    }

    @NonNull
    public static ActivityWordBankCheckInCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordBankCheckInCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ActivityWordBankCheckInCalendarBinding>inflateInternal(inflater, R.layout.activity_word_bank_check_in_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWordBankCheckInCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordBankCheckInCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, LayoutInflater cannot apply the XML root's layout parameters.
        return ViewDataBinding.<ActivityWordBankCheckInCalendarBinding>inflateInternal(inflater, R.layout.activity_word_bank_check_in_calendar, null, false, component);
    }

    public static ActivityWordBankCheckInCalendarBinding bind(@NonNull View view) {
        // For a root that is already inflated, for example by setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordBankCheckInCalendarBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of activity_word_bank_check_in_calendar, as the result is cast to its binding.
        return (ActivityWordBankCheckInCalendarBinding)bind(component, view, R.layout.activity_word_bank_check_in_calendar);
    }
}
