/*
 * Panel that hosts the bind-selection list and hands the chosen students to a listener. show
 * stores the phone and listener, builds a fresh BindStudentSelectAdapter from the given students
 * and makes the panel visible. The submit button reads the adapter's unbound selections and passes
 * them to the listener, while the close button and hide drop the adapter and listener and hide the
 * panel. submit uses the adapter without a null check, so it relies on show having set one.
 */
package com.synolor.common.biz.user.view.login.bind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.util.XToast;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.ArrayList;

public class BindStudentSelectView extends FrameLayout {

    private ImageView closeView;
    private TextView submitButton;
    private ListView listView;

    private String phone;
    private BindStudentSelectAdapter adapter;
    private OnBindListener listener;

    public BindStudentSelectView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BindStudentSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BindStudentSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Both lists come from the adapter's identical filter, so they have the same length and order;
     * an empty selection shows a toast and the listener is not called.
     */
    private void submit() {
        ArrayList<Student> toBind = adapter.getToNeedBindStudent();
        ArrayList<String> toBindIds = adapter.getToNeedBindStudentIds();
        if (toBindIds.isEmpty()) {
            XToast.show(getContext(), R.string.login_bind_tips_not_select_student, null, Toast.LENGTH_LONG, 1);
            return;
        }

        // With no listener set, a valid selection is silently ignored.
        if (listener != null) {
            listener.bind(phone, toBind, toBindIds);
        }
    }

    private void initViews(Context context) {
        // Inflates into this FrameLayout itself, so the views found below are children of this
        // panel.
        LayoutInflater.from(getContext()).inflate(R.layout.login_bind_student_select_view, this);
        closeView = findViewById(R.id.closeImageView);
        submitButton = findViewById(R.id.btnTextView);
        listView = findViewById(R.id.listView);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                hide();
            }
        });
        submitButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                submit();
            }
        });
        // Setting any click listener, even null, marks the view clickable, so taps on the panel
        // background are consumed instead of reaching views underneath.
        setOnClickListener(null);
    }

    /**
     * Clearing the adapter and listener means a later show starts from a new selection state and a
     * stale listener cannot be called.
     */
    public void hide() {
        adapter = null;
        listView.setAdapter(null);
        listener = null;
        this.setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void show(Context context, String phone, ArrayList<Student> students, OnBindListener listener) {
        this.phone = phone;
        this.listener = listener;
        this.adapter = new BindStudentSelectAdapter(context, students);
        listView.setAdapter(adapter);

        // isAllBind is also true for an empty list, which disables the button the same way.
        if (this.adapter.isAllBind()) {
            submitButton.setText("已全部关联");
            submitButton.setEnabled(false);
        } else {
            submitButton.setText("确 定");
            submitButton.setEnabled(true);
        }

        this.setVisibility(View.VISIBLE);
    }

    public interface OnBindListener {
        void bind(String phone, ArrayList<Student> students, ArrayList<String> studentIds);
    }
}
