/*
 * Handles the server's reply to linking the chosen students. In select mode a non-empty success
 * list continues the chain through BindStudentActivity.selectStudent, and an empty one closes the
 * page without a result. Otherwise, with a user logged in, the page closes with RESULT_OK only
 * when the fail list is empty.
 */
package com.synolor.common.biz.user.view.login.bind;

import android.widget.Toast;

import com.synolor.common.R;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.base.LoginLoadingBaseActivity;
import com.synolor.common.network.bean.response.user.RelationStudentResultData;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.SystemUtil;

import java.util.List;

class BindResultSubscriber extends BaseSubscriber<RelationStudentResultData>{

    /**
     * Gives access, through its activity field, to the page that owns the loading dialog and the
     * bind flow.
     */
    final StudentListSubscriber listSubscriber;

    /**
     * Raw list from the choose dialog's callback. In select mode its first element is cast to
     * Student, so it must hold at least one Student.
     */
    final List students;

    final String phone;

    BindResultSubscriber(StudentListSubscriber listSubscriber, List students, String phone) {
        this.listSubscriber = listSubscriber;
        this.students = students;
        this.phone = phone;
    }

    @Override
    public void onSuccess(RelationStudentResultData result) {
        onBindResult(result);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage, String body, boolean showErrorMsg) {
        listSubscriber.activity.hideLoadingDialog();
        // The toast appears only when showErrorMsg is false, and the page stays open either way.
        if (!showErrorMsg) {
            XToast.show(listSubscriber.activity, errorMessage, null, Toast.LENGTH_LONG, 1);
        }
    }

    public void onBindResult(RelationStudentResultData result) {
        listSubscriber.activity.hideLoadingDialog();
        if (listSubscriber.activity.isSelectStudent) {
            if (!SystemUtil.isEmpty(result.getSuccessList())) {
                // Only the first student's id is made current. The bind result and phone are
                // carried forward so finishBinding can use them later.
                listSubscriber.activity.selectStudent(result, ((Student) students.get(0)).getId(), phone);
            } else {
                XToast.show(listSubscriber.activity, "绑定失败", null, Toast.LENGTH_LONG, 1);
                listSubscriber.activity.finishWithAnim(LoginLoadingBaseActivity.FinishAnimType.NORMAL, false);
            }
        } else {
            // With no logged-in user nothing more happens: the loading dialog is hidden and the
            // page stays open.
            if (AccountManager.getInstance().hasUserLogined()) {
                // Any entry in the fail list, even alongside successes, counts as a failed bind
                // and closes the page without a result.
                if (SystemUtil.isEmpty(result.getFailList())) {
                    XToast.show(listSubscriber.activity, R.string.login_bind_tips_success, null, Toast.LENGTH_LONG, 1);
                    listSubscriber.activity.finishWithAnim(LoginLoadingBaseActivity.FinishAnimType.NORMAL, true);
                } else {
                    XToast.show(listSubscriber.activity, "绑定失败", null, Toast.LENGTH_LONG, 1);
                    listSubscriber.activity.finishWithAnim(LoginLoadingBaseActivity.FinishAnimType.NORMAL, false);
                }
            }
        }
    }
}
