/*
 * Adapter for a row of numbered buttons, one per sub-question, whose look follows a status array
 * and a single selected position. Each status is one of the six PageNumStatus values, usually
 * built by getPageNumStatus from answer mode and grading result. bindItem turns status, selection
 * and business type into a background, text color and result icon. Tapping an unselected number
 * moves the selection and reports the previous and new positions to the listener; while
 * setChoosingResult(true) is in effect, a toast shows instead. Callers change data through
 * changeAllData, changeSelected and changeStatus, and each of these notifies the affected items.
 */
package com.xiao.question.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.xiao.question.R;
import com.xiao.question.constant.BusinessType;
import com.synolor.common.constant.timu.ResultType;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.widget.OnSingleClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 父题下几个小题的序号
 */
public class SubPageNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values fill statuses and reach bindItem. Any other int falls to the default branches
     * there and is drawn like STATUS_DONE_WRONG.
     */
    public static final int STATUS_DOING_EMPTY = 1; // 答题未答（空）
    public static final int STATUS_DOING_COMPLETE = 2; // 答题已答
    public static final int STATUS_DONE_HALF = 3; // 批改半对
    public static final int STATUS_DONE_RIGHT = 4; // 批改全对
    public static final int STATUS_DONE_UNCORRECT = 5; // 批改未判
    public static final int STATUS_DONE_WRONG = 6; // 批改全错

    /**
     * RetentionPolicy.CLASS keeps the annotation for lint checks; it cannot be read at runtime.
     */
    @IntDef({STATUS_DOING_EMPTY, STATUS_DOING_COMPLETE, STATUS_DONE_HALF, STATUS_DONE_RIGHT, STATUS_DONE_UNCORRECT, STATUS_DONE_WRONG})
    @Retention(RetentionPolicy.CLASS)
    public @interface PageNumStatus {
    }

    private static final int TEXT_COLOR_WHITE = Color.parseColor("#FFFFFF");
    private static final int TEXT_COLOR_PURPLE = Color.parseColor("#A764FE");
    private static final int TEXT_COLOR_EMPTY = Color.parseColor("#FFFFFF");
    private static final int TEXT_COLOR_YELLOW = Color.parseColor("#FAD457");

    /**
     * Two-teacher business types use the tt_ drawables for the selected state and for non-empty
     * unselected items. The empty unselected background has no such variant.
     */
    private static final int BG_SELECTED = R.drawable.sub_page_num_bg_selected;
    private static final int BG_COMPLETE_UNSELECTED = R.drawable.sub_page_num_bg_complete_unselect;
    private static final int BG_EMPTY_UNSELECTED = R.drawable.sub_page_num_bg_empty_unselect;

    private static final int BG_TWO_TEACHER_SELECTED = R.drawable.tt_sub_page_num_bg_selected;
    private static final int BG_TWO_TEACHER_COMPLETE_UNSELECTED = R.drawable.tt_sub_page_num_bg_complete_unselect;

    private static final int ICON_RESULT_RIGHT = R.drawable.answer_sub_page_answer_result_right;
    private static final int ICON_RESULT_WRONG = R.drawable.answer_sub_page_answer_result_wrong;
    private static final int ICON_RESULT_HALF_RIGHT = R.drawable.answer_sub_page_answer_result_half_right;

    // 状态和数据类型一致，例如STATUS_DOING_EMPTY，用于表示答题或批改结果
    @PageNumStatus
    private int[] statuses;
    // 指定每个小题的序号内容，可以是“1”“2(1)”，不指定则按照statuses.length取（1~length）
    private String[] pageNumLabels;
    /**
     * Starts at 0. changeAllData stores it as given, so callers must keep it within the item
     * count.
     */
    private int selectedPosition;
    /**
     * Pixel values of 15 dp and 20 dp. The larger one goes on the outer side of the first and last
     * items.
     */
    private int itemMarginSmall;
    private int itemMarginLarge;
    private OnItemClickChangeListener itemClickChangeListener;
    // 是否正在选择答题结果
    private boolean choosingResult;
    /**
     * Read only through BusinessType.isTwoTeacher in bindItem.
     */
    private int businessType; // 类别

    public SubPageNumAdapter(Context context, @BusinessType.Type int businessType, @PageNumStatus int[] statuses) {
        // With no labels, each item shows position + 1.
        this(context, businessType, statuses, null);
    }

    public SubPageNumAdapter(Context context, @BusinessType.Type int businessType, @PageNumStatus int[] statuses, String[] pageNumLabels) {
        // 用于margin
        itemMarginSmall = DisplayUtil.dp2px(context, 15f);
        itemMarginLarge = DisplayUtil.dp2px(context, 20f);
        this.businessType = businessType;
        this.pageNumLabels = pageNumLabels;
        // The array is held, not copied, so changeStatus later writes into the caller's array.
        this.statuses = statuses;
        // A null array becomes empty here and in changeAllData, the only places statuses is
        // assigned, so the other methods never index a null array.
        if (this.statuses == null) {
            this.statuses = new int[0];
        }
        this.selectedPosition = 0;
    }

    /**
     * 根据答题结果和答题状态确定具体状态值
     *
     * @param isDoing         是否处于答题模式
     * @param isDoingComplete 是否已作答
     * @param result          具体批改结果ResultType
     * @return 序号状态
     */
    public static @PageNumStatus
    int getPageNumStatus(boolean isDoing, boolean isDoingComplete, @ResultType.Type int result) {
        // In answer mode, result is ignored. In grading mode, isDoing false with RIGHT gives
        // STATUS_DONE_RIGHT, while any result outside the five listed gives STATUS_DONE_WRONG.
        // STATUS_DONE_UNCORRECT is never returned here.
        if (isDoing) {
            // 处于答题模式
            if (isDoingComplete) {
                return STATUS_DOING_COMPLETE;
            } else {
                return STATUS_DOING_EMPTY;
            }
        } else {
            // 处于批改模式，细分半对、对错
            switch (result) {
                case ResultType.HALF_RIGHT:
                case ResultType.GREATPLUS:
                    return STATUS_DONE_HALF;
                case ResultType.RIGHT:
                case ResultType.PERFECT:
                case ResultType.PERFECTPLUS:
                    return STATUS_DONE_RIGHT;
                default:
                    return STATUS_DONE_WRONG;
            }
        }
    }

    /**
     * Replaces the array and the selection, then redraws every item. A null array becomes an empty
     * list.
     */
    public void changeAllData(@PageNumStatus int[] statuses, int selectedPosition) {
        this.statuses = statuses;
        if (this.statuses == null) {
            this.statuses = new int[0];
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void changeSelected(int position) {
        // Out-of-range positions are ignored. This call does not notify the click listener, which
        // hears only taps.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        // Redraws the old and new items so only one shows the selected look. Equal positions just
        // redraw the same item twice.
        notifyItemChanged(previous);
        notifyItemChanged(selectedPosition);
    }

    public void changeStatus(int position, @PageNumStatus int status) {
        if (position >= 0 && position < getItemCount()) {
            // Writes into the held array, which may be the one the caller passed in.
            statuses[position] = status;
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        if (statuses == null) {
            return 0;
        }
        return statuses.length;
    }

    /**
     * True for an empty list. Only STATUS_DOING_COMPLETE counts, so any graded status, even
     * STATUS_DONE_RIGHT, makes this false.
     */
    public boolean isAllDoingComplete() {
        for (int i = 0; i < statuses.length; i++) {
            if (statuses[i] != STATUS_DOING_COMPLETE) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PageNumViewHolder) holder).bindItem(position, statuses[position], position == selectedPosition, position == 0, position == getItemCount() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageNumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_page_num, parent, false));
    }

    /**
     * While true, tapping another number shows a toast and leaves the selection unchanged. Tapping
     * the selected number does nothing either way.
     */
    public void setChoosingResult(boolean choosing) {
        this.choosingResult = choosing;
    }

    public void setOnItemClickChangeListener(OnItemClickChangeListener l) {
        itemClickChangeListener = l;
    }

    public interface OnItemClickChangeListener {
        /**
         * 序号改变后的回调
         *
         * @param previous 之前选中的位置
         * @param selected 当前选中的位置
         */
        void clickChange(int previous, int selected);
    }

    private class PageNumViewHolder extends RecyclerView.ViewHolder {

        private TextView pageNumText;
        private ImageView answerResultIcon; // 答题结果图标
        /**
         * The position last bound, which the click listener uses as the tapped item.
         */
        private int position;

        public PageNumViewHolder(View itemView) {
            super(itemView);

            pageNumText = itemView.findViewById(R.id.mPageNumTv);
            answerResultIcon = itemView.findViewById(R.id.mAnswerResultIv);
            // clickListener is a field initializer, which Java runs after super(itemView) and
            // before this line, so it is already set here.
            pageNumText.setOnClickListener(clickListener);
        }

        private OnSingleClickListener clickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(),v);
                // Tapping the number that is already selected does nothing.
                if (position != selectedPosition) {
                    if (choosingResult) {
                        XToast.show(v.getContext(), "请对照解析选择答题情况", null, Toast.LENGTH_LONG, 1);
                        return;
                    }
                    int preSelectedPosition = selectedPosition;
                    // Written through the outer adapter. The following reads of selectedPosition
                    // see the new value, so the first notify redraws the tapped item.
                    getOuterAdapter().selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(preSelectedPosition);
                    if (itemClickChangeListener != null) {
                        // With 2 selected, tapping item 4 redraws items 4 and 2 and reports
                        // clickChange(2, 4).
                        itemClickChangeListener.clickChange(preSelectedPosition, selectedPosition);
                    }
                }
            }
        };

        final SubPageNumAdapter getOuterAdapter() {
            return SubPageNumAdapter.this;
        }

        void bindItem(int position, @PageNumStatus int state, boolean isSelected, boolean isFirst, boolean isLast) {
            // Stored on every bind because holders are recycled across positions.
            this.position = position;
            // 是否两教
            boolean twoTeacher = BusinessType.isTwoTeacher(businessType);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) pageNumText.getLayoutParams();
            // Top and bottom margins copy the item view's padding. For three items, the left
            // margins are 20, 15, 15 dp and the right margins 15, 15, 20 dp.
            lp.setMargins(isFirst ? itemMarginLarge : itemMarginSmall,
                    itemView.getPaddingTop(),
                    isLast ? itemMarginLarge : itemMarginSmall,
                    itemView.getPaddingBottom());
            pageNumText.setLayoutParams(lp);
            // Labels apply only where the array reaches this position. For example, labels {"1",
            // "2(1)"} over three items show 1, 2(1), 3.
            if (pageNumLabels != null && pageNumLabels.length > position) {
                pageNumText.setText(pageNumLabels[position]);
            } else {
                pageNumText.setText(String.valueOf(position + 1));
            }
            // Selected items share one background (the two-teacher variant where applicable) and
            // differ only in text color and result icon.
            if (isSelected) {
                pageNumText.setBackgroundResource(twoTeacher ? BG_TWO_TEACHER_SELECTED : BG_SELECTED);
                // States without a grading result hide the icon. Half, right and wrong show their
                // own icon, and unknown values show the wrong icon.
                switch (state) {
                    case STATUS_DOING_EMPTY:
                        pageNumText.setTextColor(TEXT_COLOR_EMPTY);
                        // Every branch sets icon visibility because a recycled holder may still
                        // show the previous item's icon.
                        answerResultIcon.setVisibility(View.GONE);
                        break;
                    case STATUS_DOING_COMPLETE:
                        pageNumText.setTextColor(TEXT_COLOR_WHITE);
                        answerResultIcon.setVisibility(View.GONE);
                        break;
                    case STATUS_DONE_HALF:
                        pageNumText.setTextColor(TEXT_COLOR_WHITE);
                        answerResultIcon.setVisibility(View.VISIBLE);
                        answerResultIcon.setImageResource(ICON_RESULT_HALF_RIGHT);
                        break;
                    case STATUS_DONE_RIGHT:
                        pageNumText.setTextColor(TEXT_COLOR_WHITE);
                        answerResultIcon.setVisibility(View.VISIBLE);
                        answerResultIcon.setImageResource(ICON_RESULT_RIGHT);
                        break;
                    case STATUS_DONE_UNCORRECT:
                        pageNumText.setTextColor(TEXT_COLOR_WHITE);
                        answerResultIcon.setVisibility(View.GONE);
                        break;
                    case STATUS_DONE_WRONG:
                        pageNumText.setTextColor(TEXT_COLOR_WHITE);
                        answerResultIcon.setVisibility(View.VISIBLE);
                        answerResultIcon.setImageResource(ICON_RESULT_WRONG);
                        break;
                    default:
                        pageNumText.setTextColor(TEXT_COLOR_WHITE);
                        answerResultIcon.setVisibility(View.VISIBLE);
                        answerResultIcon.setImageResource(ICON_RESULT_WRONG);
                        break;
                }
            } else {
                // When unselected, the empty and ungraded (UNCORRECT) states use the empty look.
                // Every other state uses the completed background, with TEXT_COLOR_YELLOW for
                // two-teacher types and TEXT_COLOR_PURPLE otherwise.
                switch (state) {
                    case STATUS_DOING_EMPTY:
                        pageNumText.setBackgroundResource(BG_EMPTY_UNSELECTED);
                        pageNumText.setTextColor(TEXT_COLOR_EMPTY);
                        answerResultIcon.setVisibility(View.GONE);
                        break;
                    case STATUS_DOING_COMPLETE:
                        pageNumText.setBackgroundResource(twoTeacher ? BG_TWO_TEACHER_COMPLETE_UNSELECTED : BG_COMPLETE_UNSELECTED);
                        pageNumText.setTextColor(twoTeacher ? TEXT_COLOR_YELLOW : TEXT_COLOR_PURPLE);
                        answerResultIcon.setVisibility(View.GONE);
                        break;
                    case STATUS_DONE_HALF:
                        pageNumText.setBackgroundResource(twoTeacher ? BG_TWO_TEACHER_COMPLETE_UNSELECTED : BG_COMPLETE_UNSELECTED);
                        pageNumText.setTextColor(twoTeacher ? TEXT_COLOR_YELLOW : TEXT_COLOR_PURPLE);
                        answerResultIcon.setVisibility(View.VISIBLE);
                        answerResultIcon.setImageResource(ICON_RESULT_HALF_RIGHT);
                        break;
                    case STATUS_DONE_RIGHT:
                        pageNumText.setBackgroundResource(twoTeacher ? BG_TWO_TEACHER_COMPLETE_UNSELECTED : BG_COMPLETE_UNSELECTED);
                        pageNumText.setTextColor(twoTeacher ? TEXT_COLOR_YELLOW : TEXT_COLOR_PURPLE);
                        answerResultIcon.setVisibility(View.VISIBLE);
                        answerResultIcon.setImageResource(ICON_RESULT_RIGHT);
                        break;
                    case STATUS_DONE_UNCORRECT:
                        // An ungraded item looks the same as an unanswered one when unselected.
                        pageNumText.setBackgroundResource(BG_EMPTY_UNSELECTED);
                        pageNumText.setTextColor(TEXT_COLOR_EMPTY);
                        answerResultIcon.setVisibility(View.GONE);
                        break;
                    case STATUS_DONE_WRONG:
                        pageNumText.setBackgroundResource(twoTeacher ? BG_TWO_TEACHER_COMPLETE_UNSELECTED : BG_COMPLETE_UNSELECTED);
                        pageNumText.setTextColor(twoTeacher ? TEXT_COLOR_YELLOW : TEXT_COLOR_PURPLE);
                        answerResultIcon.setVisibility(View.VISIBLE);
                        answerResultIcon.setImageResource(ICON_RESULT_WRONG);
                        break;
                    default:
                        // Unknown values are drawn exactly like STATUS_DONE_WRONG.
                        pageNumText.setBackgroundResource(twoTeacher ? BG_TWO_TEACHER_COMPLETE_UNSELECTED : BG_COMPLETE_UNSELECTED);
                        pageNumText.setTextColor(twoTeacher ? TEXT_COLOR_YELLOW : TEXT_COLOR_PURPLE);
                        answerResultIcon.setVisibility(View.VISIBLE);
                        answerResultIcon.setImageResource(ICON_RESULT_WRONG);
                        break;
                }
            }
        }
    }

}
