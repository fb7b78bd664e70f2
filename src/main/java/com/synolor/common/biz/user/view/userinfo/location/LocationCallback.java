/*
 * Receives the result of the location download started by ModifyProvinceActivity and stores the
 * response body in the LocationHelper singleton. It then switches the activity to its list and
 * loads provinces on the UI thread, or shows the network error view.
 */
package com.synolor.common.biz.user.view.userinfo.location;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LocationCallback implements Callback {
    final ModifyProvinceActivity activity;

    LocationCallback(ModifyProvinceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(activity::showNetworkError);
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx status goes through onFailure, so the error view appears as for a transport
        // failure. The response is closed first because its body is never read.
        if (!response.isSuccessful()) {
            response.close();
            onFailure(call, new IOException("Unexpected code " + response.code()));
            return;
        }
        LocationHelper.getInstance().setAllLocation(response.body().string());
        if (activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            activity.showSuccessView();
            activity.loadProvinces();
        });
    }
}
