/*
 * Shows the students with current courses under the logged-in phone number. A header names the
 * logged-in student and gives the count, and a view supplied by the caller is the footer. Each
 * student row has a switch button whose taps go to an OnItemClickListener. The header reads the
 * student count when it is created, and the footer row wraps the stored view, so both setters have
 * to run before layout.
 */
package com.synolor.xinghuoxue.control.tab.learn.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.xinghuoxue.R;

import java.util.ArrayList;

public class CurriculumSchemeAdapter extends RecyclerView.Adapter {
    private ArrayList<Student> students = new ArrayList<>();
    /**
     * View type ids. Position 0 is the header, the last position is the footer, and every position
     * between them is a student row.
     */
    private final int viewTypeHeader = 1;
    private final int viewTypeFooter = 2;
    private final int viewTypeContent = 3;
    private OnItemClickListener itemClickListener;
    private View footerView;

    /**
     * True for the final position, which holds the footer. With 3 students the count is 5, so
     * position 4 gives 5 - 4 = 1 and is last.
     */
    private boolean isLastPosition(int position) {
        return getItemCount() - position <= 1;
    }

    private boolean isHeaderPosition(int position) {
        return position < 1;
    }

    @Override
    public int getItemCount() {
        // A null list still yields the header and footer rows.
        if (students == null) {
            return 2;
        }
        return students.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return viewTypeHeader;
        } else if (isLastPosition(position)) {
            return viewTypeFooter;
        } else {
            return viewTypeContent;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only student rows are bound. Because of the header, position 1 maps to students[0].
        if (!isHeaderPosition(position) && !isLastPosition(position) && holder instanceof CurriculumItemViewHolder) {
            ((CurriculumItemViewHolder) holder).bind(position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == viewTypeHeader) {
            return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.curriculum_scheme_header_view,
                    viewGroup, false));
        } else if (viewType == viewTypeFooter) {
            // Wraps the view stored by setFooterView, so that view has to be set first.
            // RecyclerView.ViewHolder rejects a null item view.
            return new CurriculumFooterViewHolder(footerView);
        } else {
            return new CurriculumItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_curriculum_scheme_item, viewGroup, false));
        }
    }

    private class CurriculumItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView;
        private TextView gradeTextView;
        private ImageView photoImageView;
        private TextView switchButtonTextView;

        public CurriculumItemViewHolder(View itemView) {
            super(itemView);
            photoImageView = itemView.findViewById(R.id.user_photo_iv);
            nameTextView = itemView.findViewById(R.id.user_name_tv);
            gradeTextView = itemView.findViewById(R.id.user_grade_tv);
            switchButtonTextView = itemView.findViewById(R.id.switchBtnTextView);
        }

        public void bind(final int position) {
            // The listener is replaced on every bind, so a recycled row reports the student it now
            // shows.
            final Student student = students.get(position);

            switchButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FTAutoTrack.trackViewOnClick(view);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(student, position);
                    }
                }
            });
            Context context = itemView.getContext();
            // The last student row gets a rounded bottom background and 16.5dp of bottom padding.
            // Other rows reset both, because a recycled view keeps what it was given before.
            if (position == students.size() - 1) {
                itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), DisplayUtil.dp2px(context,16.5f));
                itemView.setBackgroundResource(R.drawable.bg_bottom_gray_circle_shape);
            } else {
                itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), 0);
                itemView.setBackgroundResource(R.color.bg_scheme_bg_default);
            }
            nameTextView.setText(student.getName());
            // Falls back to an empty grade label when the student has no grade or the grade has no
            // name.
            gradeTextView.setText(student.getGrade() != null && !TextUtils.isEmpty(student.getGrade().getName()) ? student.getGrade().getName() : "");
            GlideLoader.get(context).displayImageWithWidth(student.getPortraitUrl(),
                    context.getResources().getDimensionPixelSize(com.synolor.common.R.dimen.image_size_avatar),
                    photoImageView, GlideLoader.DEFAULT_OPTIONS_AVATAR);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView mInClassNum;
        public TextView mLoginNameTv;
        public View mWhiteLayout;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mInClassNum = itemView.findViewById(R.id.mInClassNum);
            mLoginNameTv = itemView.findViewById(R.id.login_name_tv);
            mWhiteLayout = itemView.findViewById(R.id.mWhiteLayout);

            // Filled in once, when the holder is created, from the login state and student count
            // at that moment. With no user logged in, the name view keeps its layout text.
            if (AccountManager.getInstance().hasUserLogined()) {
                mLoginNameTv.setText(AccountManager.getInstance().getLoginStudent() != null && !TextUtils.isEmpty(AccountManager.getInstance().getLoginStudent().getName()) ? AccountManager.getInstance().getLoginStudent().getName() + "(暂无在读课程)" : "");
            }
            mInClassNum.setText("你当前登录的手机号码名下有" + students.size() + "位学生有在读课程,"+"可选择切换学生登录");
        }
    }


    public void setData(ArrayList<Student> students) {
        // Only replaces the list reference. The caller has to notify the adapter for the rows to
        // change.
        this.students = students;
    }

    public void setFooterView(View footerView){
        // Hands the footer view to FTAutoTrack with this adapter's class before storing it.
        FTAutoTrack.trackViewOnClick(getClass(), footerView);
        this.footerView = footerView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped student and its index in the student list, not the adapter position.
     */
    public interface OnItemClickListener{
        void onItemClick(Student student, int position);
    }

    private class CurriculumFooterViewHolder extends RecyclerView.ViewHolder {
        public CurriculumFooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
