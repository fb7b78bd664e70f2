/*
 * Shows a student's points history as one RecyclerView list. Row 0 is a summary block with the
 * point balance, an expiring-points warning, the logged-in student's name and avatar, and a
 * horizontal strip of cards. Row 1 is a date selector row, and every later row shows one flow
 * entry at index position-2. Each setter stores its value and calls notifyDataSetChanged, so the
 * next bind picks it up. The adapter also implements StickyIntegralAdapter:
 * StickyIntegralItemDecoration pins a copy of the date row layout over the list, and setSelectDate
 * calls the decoration back through OnDataChangedListener so the pinned copy is redrawn.
 */
package com.synolor.xinghuoxue.control.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.gf.CardsBean;
import com.synolor.common.network.bean.gf.StudentFlowListBeanResp;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.curriculum.mine.widget.MyCurriculumTitleView2;
import com.synolor.xinghuoxue.control.me.activity.IntegralDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分详情Adapter
 */
public class IntegralDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyIntegralAdapter {

    /**
     * Used for Glide, resources and inflation. It is also cast to IntegralDetailActivity when row
     * 1 is bound, so it must be that activity.
     */
    private Context context;
    /**
     * Raw list whose elements are cast to StudentFlowListBeanResp on bind. The constructor keeps
     * the caller's reference, so the clear and addAll in refreshData change that same list object.
     */
    private List studentFlowList;
    /**
     * Never null, because it starts empty and setCardList only clears and refills it. The same
     * instance is handed to the card strip adapter.
     */
    private List cardList = new ArrayList<>();
    /**
     * Both values feed row 0. expirePoint above zero turns on the warning line.
     */
    private int point = 0, expirePoint = 0;
    /**
     * Label shown in row 1. It starts as "全部" and changes only through setSelectDate.
     */
    private String selectedDate="全部";
    /**
     * Holds a single listener. StickyIntegralItemDecoration registers itself here in its
     * constructor.
     */
    private OnDataChangedListener onDataChangedListener;

    public IntegralDetailAdapter(Context context, List<StudentFlowListBeanResp> studentFlowList) {
        this.context = context;
        this.studentFlowList = studentFlowList;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the entries. Three entries give 5 items, and an empty list
        // still gives the two fixed rows.
        return studentFlowList.size() + 2; // The first item is the top view and the second item is the date view
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the summary row, 1 the date row, and 2 every entry row. onCreateViewHolder
        // switches on these same numbers.
        return position == 0 ? 0 : position == 1 ? 1 : 2; // Return different view types for different positions
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than position. onCreateViewHolder picks the class from
        // the view type, so the two always agree.
        if (holder instanceof TopViewHolder) {
            //顶部积分 图片等
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            // Appending "" turns the int into text. Passing the int alone would select
            // TextView.setText(int), which treats it as a string resource id.
            topViewHolder.pointText.setText(point + "");
            // For example, expirePoint 30 shows "您有30积分即将失效，请尽快使用。". Zero or a negative value sets
            // GONE, so the line takes no space.
            if (expirePoint > 0) {
                topViewHolder.expirePointText.setVisibility(View.VISIBLE);
                topViewHolder.expirePointText.setText("您有" + expirePoint + "积分即将失效，请尽快使用。");
            } else {
                topViewHolder.expirePointText.setVisibility(View.GONE);
            }
            // Read from AccountManager on every bind, so the name and avatar reflect the account
            // that is logged in when the row is rebound.
            Student loginStudent = AccountManager.getInstance().getLoginStudent();
            topViewHolder.studentNameText.setText(loginStudent.getName() + "的积分");
            //设置头像
            GlideLoader.get(context).displayImageWithWidth(loginStudent.getPortraitUrl(),
                context.getResources().getDimensionPixelSize(R.dimen.image_size_avatar), topViewHolder.avatarImage, loginStudent.getDisplayImageOptions());
            //设置卡片图片集合和没有卡片的时候
            if (cardList == null || cardList.size() == 0) {
                //无卡片
                topViewHolder.imageList.setVisibility(View.GONE);
                // With no cards the strip is GONE and the no-card text takes its place.
                topViewHolder.noCardText.setVisibility(View.VISIBLE);
            } else {
                //有卡片
                topViewHolder.imageList.setVisibility(View.VISIBLE);
                topViewHolder.noCardText.setVisibility(View.GONE);
                // A new strip adapter and layout manager are built on every bind of row 0. Because
                // every setter calls notifyDataSetChanged, each change rebuilds the strip from the
                // current cardList.
                IntegralTopImgAdapter welfareAdapter = new IntegralTopImgAdapter(context, cardList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                topViewHolder.imageList.setLayoutManager(linearLayoutManager);
                topViewHolder.imageList.setAdapter(welfareAdapter);
            }
        } else if (holder instanceof StickyViewHolder) {
            StickyViewHolder viewHolder = (StickyViewHolder) holder;
            // Throws ClassCastException when row 1 binds if the adapter was created with any
            // context other than IntegralDetailActivity.
            IntegralDetailActivity activity = (IntegralDetailActivity) context;
            //默认选择时间---全部
            viewHolder.dateText.setText(selectedDate);
            //时间选择---点击事件
            viewHolder.selectDateLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(getClass(), v);
                    TrackLog.e("point", "onSingleClick: ");
                    // Only handles taps on the real row 1. The pinned copy is just pixels drawn by
                    // the decoration, so taps there go through StickyRecyclerView's
                    // OnCustomListener instead. The label here changes only when setSelectDate is
                    // called.
                    activity.handleSelectDateClick();
                }
            });
        } else if (holder instanceof ItemViewHolder) {
            // Skips the two fixed rows, so position 2 maps to entry 0 and position 5 to entry 3.
            StudentFlowListBeanResp studentFlowListBeanResp = (StudentFlowListBeanResp) studentFlowList.get(position - 2); // 减去前两个item
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.teacherNameText.setText(studentFlowListBeanResp.getSource());
            itemViewHolder.timeText.setText("时间：" + studentFlowListBeanResp.getFlowTime());
            // The category number is passed to the title view and also chooses the sign and colour
            // below.
            itemViewHolder.titleView.setSubjectName(studentFlowListBeanResp.getCategory());
            itemViewHolder.titleView.setCurriculumName(studentFlowListBeanResp.getTitle());

            // Categories 0 to 2 show "+" in the first colour and 3 to 5 show "-" in the second
            // colour. Any other value shows the bare number in the second colour. The course line
            // appears for 0, 2, 4 and other values when the mini class name is non-empty, and is
            // always hidden for 1, 3 and 5.
            if (studentFlowListBeanResp.getCategory() == 0) {
                itemViewHolder.integralText.setText("+" + studentFlowListBeanResp.getPoint());
                itemViewHolder.integralText.setTextColor(Color.parseColor("#A35EFF"));
                //课程名称
                if (TextUtils.isEmpty(studentFlowListBeanResp.getMiniClassName())) {
                    // Each branch sets visibility explicitly because rows are recycled. Otherwise
                    // a reused row would keep the previous entry's course line.
                    itemViewHolder.miniClassNameText.setVisibility(View.GONE);
                } else {
                    itemViewHolder.miniClassNameText.setVisibility(View.VISIBLE);
                    itemViewHolder.miniClassNameText.setText("课程：" + studentFlowListBeanResp.getMiniClassName());
                }
            } else if (studentFlowListBeanResp.getCategory() == 1) {
                itemViewHolder.integralText.setText("+" + studentFlowListBeanResp.getPoint());
                itemViewHolder.integralText.setTextColor(Color.parseColor("#A35EFF"));
                itemViewHolder.miniClassNameText.setVisibility(View.GONE);
            } else if (studentFlowListBeanResp.getCategory() == 2) {
                itemViewHolder.integralText.setText("+" + studentFlowListBeanResp.getPoint());
                itemViewHolder.integralText.setTextColor(Color.parseColor("#A35EFF"));
                //课程名称
                if (TextUtils.isEmpty(studentFlowListBeanResp.getMiniClassName())) {
                    itemViewHolder.miniClassNameText.setVisibility(View.GONE);
                } else {
                    itemViewHolder.miniClassNameText.setVisibility(View.VISIBLE);
                    itemViewHolder.miniClassNameText.setText("课程：" + studentFlowListBeanResp.getMiniClassName());
                }
            } else if (studentFlowListBeanResp.getCategory() == 3) {
                itemViewHolder.integralText.setText("-" + studentFlowListBeanResp.getPoint());
                itemViewHolder.integralText.setTextColor(Color.parseColor("#7C7F8D"));
                itemViewHolder.miniClassNameText.setVisibility(View.GONE);
            } else if (studentFlowListBeanResp.getCategory() == 4) {
                itemViewHolder.integralText.setText("-" + studentFlowListBeanResp.getPoint());
                itemViewHolder.integralText.setTextColor(Color.parseColor("#7C7F8D"));
                //课程名称
                if (TextUtils.isEmpty(studentFlowListBeanResp.getMiniClassName())) {
                    itemViewHolder.miniClassNameText.setVisibility(View.GONE);
                } else {
                    itemViewHolder.miniClassNameText.setVisibility(View.VISIBLE);
                    itemViewHolder.miniClassNameText.setText("课程：" + studentFlowListBeanResp.getMiniClassName());
                }
            } else if (studentFlowListBeanResp.getCategory() == 5) {
                itemViewHolder.integralText.setText("-" + studentFlowListBeanResp.getPoint());
                itemViewHolder.integralText.setTextColor(Color.parseColor("#7C7F8D"));
                itemViewHolder.miniClassNameText.setVisibility(View.GONE);
            } else {
                // Appending "" gives the point with no sign, so a point of 10 shows as "10".
                itemViewHolder.integralText.setText("" + studentFlowListBeanResp.getPoint());
                itemViewHolder.integralText.setTextColor(Color.parseColor("#7C7F8D"));
                //课程名称
                if (TextUtils.isEmpty(studentFlowListBeanResp.getMiniClassName())) {
                    itemViewHolder.miniClassNameText.setVisibility(View.GONE);
                } else {
                    itemViewHolder.miniClassNameText.setVisibility(View.VISIBLE);
                    itemViewHolder.miniClassNameText.setText("课程：" + studentFlowListBeanResp.getMiniClassName());
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types match getItemViewType: 0 inflates the summary layout and 1 the date
        // layout.
        if (viewType == 0) {
            // Inflate the top view layout
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_detail_top_layout, parent, false);
            return new TopViewHolder(view);
        } else if (viewType == 1) {
            // Inflate the date view layout
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_detail_sticky_layout, parent, false);
            return new StickyViewHolder(view);
        } else {
            // Inflate the list item layout
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_detail_list_layout, parent, false);
            // Every other view type, in practice 2, gets the entry row layout.
            return new ItemViewHolder(view);
        }
    }

    @Override
    public int getStickyLayout(int position) {
        // Returns the row 1 layout for every position, so the pinned copy looks like the date row.
        return R.layout.item_integral_detail_sticky_layout;
    }

    /**
     * Performs no binding. The decoration calls it after each inflation, so the pinned copy shows
     * only what the layout file itself defines.
     */
    @Override
    public void onBindStickyViewHolder(View view, int position) {

    }

    @Override
    public int getStickyPositionForItem(int position) {
        // Every row from position 1 onward maps to sticky row 1, so position 7 gives 1. Position 0
        // gives -1, which equals RecyclerView.NO_POSITION, so the decoration skips the summary
        // row.
        if (position >= 1) return 1;
        return -1;
    }

    @Override
    public boolean isSticky(int position) {
        // Only row 1 counts as sticky. The decoration gives it no top offset.
        return position == 1;
    }

    /**
     * Holds the views of one entry row. The ids are looked up once per inflation and then reused
     * across binds.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView teacherNameText, timeText,miniClassNameText;
        TextView integralText; // Display integral in TextView
        MyCurriculumTitleView2 titleView;

        ItemViewHolder(View itemView) {
            super(itemView);
            teacherNameText = itemView.findViewById(R.id.tvTeacher);
            titleView=itemView.findViewById(R.id.mSubjectNameAndCurriculumNameView);
            timeText = itemView.findViewById(R.id.tvTime);
            integralText = itemView.findViewById(R.id.tv_integral);
            miniClassNameText =  itemView.findViewById(R.id.tvMiniClassName);
        }
    }

    /**
     * Holds the views of the summary row at position 0.
     */
    static class TopViewHolder extends RecyclerView.ViewHolder {
        RecyclerView imageList;
        RoundedImageView avatarImage;
        TextView noCardText;
        TextView studentNameText;
        TextView expirePointText;
        TextView pointText;

        TopViewHolder(View itemView) {
            super(itemView);
            imageList = itemView.findViewById(R.id.mRvImage);
            avatarImage = itemView.findViewById(R.id.mAvatarImage);
            studentNameText = itemView.findViewById(R.id.tvStudentName);
            pointText = itemView.findViewById(R.id.tvPoint);
            noCardText = itemView.findViewById(R.id.tvNOCard);
            expirePointText = itemView.findViewById(R.id.tvExpirePoint);
        }
    }

    /**
     * Holds the views of row 1. selectDateLayout receives the tap that opens date selection.
     */
    static class StickyViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        LinearLayout selectDateLayout;

        StickyViewHolder(View itemView) {
            super(itemView);
            selectDateLayout = itemView.findViewById(R.id.llSelectDate);
            dateText = itemView.findViewById(R.id.tvDate);
        }
    }

    //刷新列表
    public void refreshData(List<StudentFlowListBeanResp> studentFlowListBeanResp) {
        // If no list exists yet a new one is created. Otherwise the existing list is emptied and
        // refilled, so the instance is kept.
        if (studentFlowList == null) {
            studentFlowList = new ArrayList<>();
            studentFlowList.addAll(studentFlowListBeanResp);
        } else {
            studentFlowList.clear();
            studentFlowList.addAll(studentFlowListBeanResp);
        }
        // Rebinds every row, including the two fixed rows, not only the entries.
        notifyDataSetChanged();
    }

    //刷新积分卡卡片
    public void setCardList(List<CardsBean> cardList) {
        // Copies the cards into the adapter's own list, so later changes to the argument do not
        // show. A null argument makes addAll throw.
        this.cardList.clear();
        this.cardList.addAll(cardList);
        notifyDataSetChanged();
    }

    //可用积分
    public void setPoint(int point) {
        // The full rebind redraws row 0 with the new balance.
        this.point = point;
        notifyDataSetChanged();
    }

    //即将失效的积分
    public void setExiprePoint(int exiprePoint) {
        // The method name is used as it stands. A new value above zero shows the warning line on
        // the next bind of row 0.
        this.expirePoint = exiprePoint;
        notifyDataSetChanged();
    }

    //刷新选择的日期
    public void setSelectDate(String selectedDate) {
        // notifyDataSetChanged rebinds row 1 with the new label. The listener then lets the
        // decoration clear its cached header and invalidate the list.
        this.selectedDate = selectedDate;
        notifyDataSetChanged();
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }

    /**
     * Replaces any earlier listener. Calling this after StickyIntegralItemDecoration is built
     * removes that decoration's refresh hook.
     */
    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    /**
     * Callback fired only by setSelectDate, after the rebind has been requested.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
