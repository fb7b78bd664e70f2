/*
 * Second link of the select-mode chain. It takes the token returned after the current student is
 * set and uses it to fetch that student's details, passing both to StudentInfoSubscriber.
 */
package com.synolor.common.biz.user.view.login.bind;

import android.widget.Toast;

import com.synolor.common.network.bean.response.user.RelationStudentResultData;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.XToast;

class CurrentStudentSubscriber extends BaseSubscriber<Token> {

    final BindStudentActivity activity;

    /**
     * relationResult and phone are not read in this class. StudentInfoSubscriber reads them
     * through this object.
     */
    final RelationStudentResultData relationResult;

    final String phone;

    CurrentStudentSubscriber(BindStudentActivity activity, RelationStudentResultData relationResult, String phone) {
        this.activity = activity;
        this.relationResult = relationResult;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Token token) {
        // The new token, not the activity's token field, authorizes this request, and it goes
        // through a different service from the earlier calls.
        activity.mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getNewXiaoHttpsService()
                        .getStudentApi().getCurrentStudentInfo(token.getToken()),
                new StudentInfoSubscriber(this, token));
        activity.addRetrofitSubscriber(activity.mBtnBaseSubscriber);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage, String body, boolean showErrorMsg) {
        activity.hideLoadingDialog();
        // The toast appears only when showErrorMsg is false, and the page stays open.
        if (!showErrorMsg) {
            XToast.show(activity, errorMessage, null, Toast.LENGTH_LONG, 1);
        }
    }
}
