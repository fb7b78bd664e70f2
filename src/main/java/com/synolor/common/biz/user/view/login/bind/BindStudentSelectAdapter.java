/*
 * Backs a list where the user ticks which students to bind, keeping a boolean array parallel to
 * the student list by index. The array is seeded true for students already related, so their rows
 * render as checked. Each row's ItemHolder remembers the position it was last bound to, so its
 * click listener flips the matching array entry; already-related rows show a toast instead. The
 * two getToNeedBindStudent methods then keep only entries that are selected and not related, so
 * the pre-checked rows never reach the result. The array is sized once in the constructor, so the
 * student list must keep its size while this adapter is in use.
 */
package com.synolor.common.biz.user.view.login.bind;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.DisplayUtil;

import java.util.ArrayList;

public class BindStudentSelectAdapter extends BaseAdapter {

    private ArrayList<Student> students;
    /**
     * Indexed exactly like students; entry i is the tick state of students.get(i).
     */
    private boolean[] selected;

    private int descriptionColor;
    private int mainTextColor;
    private int weakTextColor;
    private int banTextColor;
    private int itemPadding;

    public BindStudentSelectAdapter(Context context, ArrayList<Student> students) {
        super();

        this.students = students;
        this.selected = new boolean[students.size()];
        // Related students start ticked so their check image shows as on; the filters below still
        // exclude them, so this seeding only affects display.
        for (int i = 0; i < selected.length; i++) {
            if (this.students.get(i).isRelation()) {
                this.selected[i] = true;
            } else {
                this.selected[i] = false;
            }
        }

        Resources resources = context.getResources();
        descriptionColor = resources.getColor(R.color.common_description_text);
        mainTextColor = resources.getColor(R.color.common_main_text);
        weakTextColor = resources.getColor(R.color.common_weak_text);
        banTextColor = resources.getColor(R.color.common_ban_text);

        // Vertical row padding of 6dp, converted once to pixels for the current screen density.
        itemPadding = DisplayUtil.dp2px(context, 6);
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than the Student; callers needing the student must
        // index into the list themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Both this method and getToNeedBindStudentIds walk the list in the same order with the same
     * test, so element k of one matches element k of the other.
     */
    public ArrayList<Student> getToNeedBindStudent() {
        ArrayList<Student> selectedStudents = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i] && !students.get(i).isRelation()) {
                selectedStudents.add(students.get(i));
            }
        }
        return selectedStudents;
    }

    public ArrayList<String> getToNeedBindStudentIds() {
        ArrayList<String> selectedStudentIds = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i] && !students.get(i).isRelation()) {
                selectedStudentIds.add(students.get(i).getId());
            }
        }
        return selectedStudentIds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_bind_student_select_item, parent, false);
            holder = new ItemHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        holder.bindData(parent.getContext(), position);
        // The last row gets top padding only, so no extra gap is left below the final item; every
        // other row gets padding above and below.
        if (position == getCount() - 1) {
            convertView.setPadding(convertView.getPaddingLeft(), itemPadding, convertView.getPaddingRight(), 0);
        } else {
            convertView.setPadding(convertView.getPaddingLeft(), itemPadding, convertView.getPaddingRight(), itemPadding);
        }

        return convertView;
    }

    /**
     * Returns true for an empty list as well, since the loop finds no unrelated student.
     */
    public boolean isAllBind() {
        for (Student student : students) {
            if (!student.isRelation()) {
                return false;
            }
        }
        return true;
    }

    /**
     * One holder exists per inflated row view; because ListView recycles views, position is
     * rewritten on every bindData and is only valid for the row currently shown.
     */
    private class ItemHolder {
        private View itemView;
        private int position;

        ImageView avatarView;
        View avatarMask;
        TextView nameView;
        TextView gradeView;
        ImageView selectView;
        TextView statusView;

        void bindViews(View view) {
            itemView = view;

            avatarView = view.findViewById(R.id.avatarImage);
            avatarMask = view.findViewById(R.id.avatarMask);
            nameView = view.findViewById(R.id.nameTextView);
            gradeView = view.findViewById(R.id.gradeTextView);
            selectView = view.findViewById(R.id.selectImageView);
            statusView = view.findViewById(R.id.statusTextView);

            itemView.setOnClickListener(clickListener);
        }

        /**
         * Created once per holder and reads the holder's position field at click time, so it
         * follows the row the recycled view currently displays.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                Student student = students.get(position);
                // Related students cannot be toggled, which keeps their entry true and out of the
                // bind results.
                if (student.isRelation()) {
                    XToast.show(v.getContext(), R.string.login_bind_tips_already_bind, null, Toast.LENGTH_LONG, 1);
                    return;
                }

                selected[position] = !selected[position];
                // Updates only this row's image directly, so no full data-set refresh is needed
                // for a tap.
                selectView.setSelected(selected[position]);
            }
        };

        void bindData(Context context, int position) {
            this.position = position;

            final Student student = students.get(this.position);
            // Related rows are greyed: avatar mask shown, name in the description color, select
            // image disabled.
            if (student.isRelation()) {
                avatarMask.setVisibility(View.VISIBLE);
                nameView.setTextColor(descriptionColor);
                selectView.setEnabled(false);
            } else {
                avatarMask.setVisibility(View.GONE);
                nameView.setTextColor(mainTextColor);
                selectView.setEnabled(true);
            }

            int size = context.getResources().getDimensionPixelSize(R.dimen.image_size_avatar);
            GlideLoader.get(context).displayImageWithWidth(student.getPortraitUrl(), size, avatarView, GlideLoader.DEFAULT_OPTIONS_AVATAR);
            nameView.setText(student.getName());
            // When the grade is missing or its name is empty, a placeholder is shown in the ban
            // color; otherwise the display name appears in the weak color.
            if (student.getGrade() == null || TextUtils.isEmpty(student.getGrade().getName())) {
                gradeView.setText("未设置年级");
                gradeView.setTextColor(banTextColor);
            } else {
                gradeView.setText(student.getGrade().getDisplayName());
                gradeView.setTextColor(weakTextColor);
            }
            // Reapplied on every bind because a recycled view may still show the previous row's
            // tick state.
            selectView.setSelected(selected[this.position]);
            student.setCurriculumStatusUIInList(statusView);
        }
    }
}
