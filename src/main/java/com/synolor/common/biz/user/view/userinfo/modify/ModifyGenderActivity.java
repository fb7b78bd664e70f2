/*
 * Gender-picking screen that returns "1" or "0" to its caller in the "gender" extra. The Student
 * passed in by startForResult supplies the current gender, and GenderAdapter uses it to highlight
 * one of its two fixed rows. Tapping a row stores the new code, refreshes the list and finishes
 * with RESULT_OK, while the left title image finishes without a result.
 */
package com.synolor.common.biz.user.view.userinfo.modify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.widget.OnSingleClickListener;

public class ModifyGenderActivity extends CommonActivity {

    private Student student;
    private LImageRImageTitle titleBar;
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            //插码
            FTAutoTrack.trackViewOnClick(getClass(), v);
            if (v == titleBar.getLeftImageView()) {
                closeActivity();
            }
        }
    };
    private ListView listView;
    /**
     * Gender code as a string: "1" marks the first row and "0" marks the second; any other value
     * highlights neither row.
     */
    private String gender;
    private GenderAdapter adapter;

    @Override
    protected String getStatisticTag() {
        return "ModifyGenderActivity";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the "student" extra that startForResult puts in the intent, and reads the
        // starting gender from it once.
        this.student = getIntent().getParcelableExtra("student");
        this.gender = student.getGender();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_info_list;
    }

    @Override
    public void initializeViews() {
        titleBar = findViewById(R.id.title_view);
        listView = findViewById(R.id.listview);
        titleBar.getLeftImageView().setOnClickListener(clickListener);
        titleBar.setTitle(R.string.gender);
        adapter = new GenderAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void setViewListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FTAutoTrack.trackListView(parent,view,position);
                // Row 0 maps to "1" and every other row to "0", matching the labels that
                // GenderAdapter.getView draws for each position.
                if (position == 0) {
                    ModifyGenderActivity.this.gender = "1";
                    adapter.notifyDataSetChanged();
                    returnResult("1");
                } else {
                    ModifyGenderActivity.this.gender = "0";
                    adapter.notifyDataSetChanged();
                    returnResult("0");
                }
            }
        });
    }

    private void closeActivity() {
        finish();
    }

    /**
     * The caller reads this code under "gender" in onActivityResult, with request code
     * CODE_MODIFY_GENDER.
     */
    private void returnResult(String gender) {
        Intent intent = new Intent();
        intent.putExtra("gender", gender);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static void startForResult(Activity activity, Student student) {
        Intent intent = new Intent(activity, ModifyGenderActivity.class);
        intent.putExtra("student", student);
        activity.startActivityForResult(intent, RequestCode.CODE_MODIFY_GENDER);
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    /**
     * Exactly two rows. getItem returns the position itself because the rows carry no data object.
     */
    private class GenderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView, so no recycled padding,
            // colour or visibility has to be reset.
            convertView = LayoutInflater.from(ModifyGenderActivity.this).inflate(R.layout.item_modify_info_list,
                    parent, false);
            TextView textView = convertView.findViewById(R.id.textview);
            ImageView selectImage = convertView.findViewById(R.id.select_image);
            // Row 0 shows "男" with extra top padding and is selected when gender is "1". Row 1
            // shows "女" with zero top padding and is selected when gender is "0".
            if (position == 0) {
                convertView.setPadding(convertView.getPaddingLeft(),
                        getResources().getDimensionPixelSize(R.dimen.modify_info_list_padding_top),
                        convertView.getPaddingRight(),
                        convertView.getPaddingBottom());
                textView.setText("男");
                if (gender.equals("1")) {
                    textView.setTextColor(Color.parseColor("#00D078"));
                    selectImage.setVisibility(View.VISIBLE);
                    selectImage.setImageResource(R.drawable.selected);
                } else {
                    textView.setTextColor(Color.parseColor("#5A5A5A"));
                    selectImage.setVisibility(View.GONE);
                }

            } else {
                convertView.setPadding(convertView.getPaddingLeft(),
                        0,
                        convertView.getPaddingRight(),
                        convertView.getPaddingBottom());
                textView.setText("女");
                if (gender.equals("0")) {
                    textView.setTextColor(Color.parseColor("#00D078"));
                    selectImage.setVisibility(View.VISIBLE);
                    selectImage.setImageResource(R.drawable.selected);
                } else {
                    textView.setTextColor(Color.parseColor("#5A5A5A"));
                    selectImage.setVisibility(View.GONE);
                }
            }

            return convertView;
        }
    }

}
