/*
 * Shows a bottom-anchored, full-screen-flagged dialog for picking a grade from grouped grids; the
 * result is read through getSelectedGrade. Three fields track the choice: initialGrade is the
 * starting value, pendingGrade the tapped but unconfirmed grade, and selectedGrade the value
 * returned. With the OK button shown, taps only update pendingGrade and OK commits it. Without it,
 * a tap commits at once and the dialog dismisses 200 ms later. The close icon restores the initial
 * grade, and showGradeChooseDialog builds the dialog after dropping groups that have no grades.
 */
package com.synolor.common.biz.user.view.grade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.MainHandler;

import java.util.ArrayList;
import java.util.List;

public class CommonGradeChooseDialog extends Dialog {

    /**
     * 适配器
     */
    private GradeAdapter gradeAdapter;

    /**
     * 数据源
     */
    private List<GradeGroupBean> groups;

    /**
     * 最终选中的item
     */
    private Grade selectedGrade;

    /**
     * 上次选中的item
     */
    private Grade initialGrade;

    /**
     * 待选择的item
     */
    private Grade pendingGrade;

    /**
     * 是否展示 OK 按钮
     */
    private boolean showOkButton;

    /**
     * All three grade fields start equal, so dismissing without a tap leaves the selection
     * unchanged. showOkButton receives isMainTrack from showGradeChooseDialog.
     */
    CommonGradeChooseDialog(Context context, List<GradeGroupBean> groups, Grade selectedGrade, boolean showOkButton) {
        super(context, R.style.dialog_common_grade_select);
        this.groups = groups;
        this.selectedGrade = selectedGrade;
        this.initialGrade = selectedGrade;
        this.pendingGrade = selectedGrade;
        this.showOkButton = showOkButton;
    }

    private void setupViews() {
        findViewById(R.id.mRightCloseIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                // Closing discards any pending tap and any grade committed by a tap in no-OK mode.
                selectedGrade = initialGrade;
                dismiss();
            }
        });

        findViewById(R.id.mOkBtnTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                // Commits pendingGrade, which is still the initial grade if nothing enabled was
                // tapped.
                selectedGrade = pendingGrade;
                dismiss();
            }
        });

        // The divider and the OK button share one visibility, so both appear or both vanish
        // together.
        findViewById(R.id.mBottomBtnDivider).setVisibility(showOkButton ? View.VISIBLE : View.GONE);
        findViewById(R.id.mOkBtnTv).setVisibility(showOkButton ? View.VISIBLE : View.GONE);

        RecyclerView gradeRv = findViewById(R.id.mGradeRv);
        gradeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter highlights by grade id, so a null initial grade passes a null id and nothing
        // starts highlighted.
        gradeAdapter = new GradeAdapter(groups, initialGrade == null ? null : initialGrade.getId(), new GradeAdapter.GradeChooseListener() {
            @Override
            public void onGradeChosen(Grade grade) {
                if (grade == null) {
                    return;
                }
                // 判断是否禁用
                if (grade.isDisabled()) {
                    // Returning here leaves pendingGrade and selectedGrade untouched.
                    XToast.show(getContext(), "该年级暂无课程服务", null, Toast.LENGTH_SHORT, 1);
                    return;
                }
                if (showOkButton) {
                    pendingGrade = grade;
                    // Redraws the grids after pendingGrade changes.
                    gradeAdapter.notifyDataSetChanged();
                } else {
                    // Dismiss is posted to the main handler 200 ms later, so the adapter's rebind
                    // that marks the tapped cell runs before the dialog closes.
                    selectedGrade = grade;
                    // 延迟关闭
                    MainHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 200);
                }
            }
        });
        gradeRv.setAdapter(gradeAdapter);
    }

    /**
     * 显示一个年级选择dialog
     *
     * @param mContext         上下文
     * @param gradeGroups      年级数据
     * @param initialGrade     初始选中的年级
     * @param onDismissListener dismiss监听
     */
    public static void showGradeChooseDialog(Context mContext, List<GradeGroupBean> gradeGroups,
                                             Grade initialGrade, boolean isMainTrack, DialogInterface.OnDismissListener onDismissListener) {
        // Returns without showing anything when DialogUtil.canShowDialog rejects the context or no
        // groups are given.
        if (!DialogUtil.canShowDialog(mContext) || gradeGroups == null) {
            return;
        }

        List<GradeGroupBean> groupList = new ArrayList<>();
        //去除没有年级的分组
        for (GradeGroupBean group : gradeGroups) {
            // getGradeList never returns null, so every group gets this check, and groups with no
            // grades get no row.
            if (!group.getGradeList().isEmpty()) {
                groupList.add(group);
            }
        }

        CommonGradeChooseDialog dialog = new CommonGradeChooseDialog(mContext, groupList, initialGrade, isMainTrack);
        dialog.setOnDismissListener(DetachDialogDismissListener.wrap(onDismissListener));
        dialog.show();
    }

    /**
     * Returns the initial grade until a tap in no-OK mode or the OK button commits a new one, and
     * again after the close icon resets it.
     */
    public Grade getSelectedGrade() {
        return selectedGrade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_grade_choose);
        // Outside taps do not close the dialog; the back key still cancels it as Dialog allows by
        // default, leaving selectedGrade as it stands.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, combined with bottom gravity, lay the dialog out as a
        // sheet along the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // The fullscreen window flag and immersive UI flags hide the status and navigation bars
        // while the dialog is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // A transparent window background leaves only the layout's own drawing visible around the
        // sheet.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must run after setContentView, because setupViews looks up its views with findViewById.
        setupViews();
    }
}
