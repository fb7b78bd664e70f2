/*
 * List adapter that shows students with at most one selected, tracked by index. A null list is
 * replaced by an empty one so counting and lookup still work. changeSelected stores the index and
 * redraws all rows, and each row compares its own position with that index. getSelectedStudent
 * returns the student at the stored index, or null when nothing is selected or the index falls
 * outside the list.
 */
package com.synolor.common.biz.user.view.login.choose;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.user.Student;

import java.util.ArrayList;

public class LoginChooseStudentAdapter extends BaseAdapter {

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private ArrayList<Student> students;
    private int weakTextColor;
    private int banTextColor;

    public LoginChooseStudentAdapter(Context context, ArrayList<Student> students) {
        super();
        this.students = students;
        if (this.students == null) {
            this.students = new ArrayList<>();
        }
        this.selectedPosition = -1;

        Resources resources = context.getResources();
        weakTextColor = resources.getColor(R.color.common_weak_text);
        banTextColor = resources.getColor(R.color.common_ban_text);
    }

    /**
     * Accepts any int without a range check: -1 clears the selection, and an out-of-range value
     * leaves no row ticked and makes getSelectedStudent return null.
     */
    public void changeSelected(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public Student getSelectedStudent() {
        // The bounds check makes -1 and stale indexes (for example 5 in a 3-item list) return
        // null.
        if (selectedPosition >= 0 && selectedPosition < students.size()) {
            return students.get(selectedPosition);
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_item_choose_student, parent, false);
            holder = new ItemHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Each row is marked only when its position equals selectedPosition, so at most one row
        // appears selected.
        holder.bindData(parent.getContext(), students.get(position), this.selectedPosition == position);
        return convertView;
    }

    private class ItemHolder {
        ImageView avatarView;
        TextView nameView;
        TextView gradeView;
        ImageView selectView;
        TextView statusView;

        void bindViews(View view) {
            avatarView = view.findViewById(R.id.avatarImage);
            nameView = view.findViewById(R.id.nameTextView);
            gradeView = view.findViewById(R.id.gradeTextView);
            selectView = view.findViewById(R.id.selectImageView);
            statusView = view.findViewById(R.id.statusTextView);
        }

        void bindData(Context context, Student student, boolean selected) {
            int size = context.getResources().getDimensionPixelSize(R.dimen.image_size_avatar);
            GlideLoader.get(context).displayImageWithWidth(student.getPortraitUrl(), size, avatarView, GlideLoader.DEFAULT_OPTIONS_AVATAR);
            nameView.setText(student.getName());
            // Missing grade or an empty display name shows a placeholder in the ban color;
            // otherwise the display name appears in the weak color.
            if (student.getGrade() == null || TextUtils.isEmpty(student.getGrade().getDisplayName())) {
                gradeView.setText("未设置年级");
                gradeView.setTextColor(banTextColor);
            } else {
                gradeView.setText(student.getGrade().getDisplayName());
                gradeView.setTextColor(weakTextColor);
            }
            // Set on every bind so a recycled row does not keep the previous row's selected state.
            selectView.setSelected(selected);
            student.setCurriculumStatusUIInList(statusView);
        }
    }
}
