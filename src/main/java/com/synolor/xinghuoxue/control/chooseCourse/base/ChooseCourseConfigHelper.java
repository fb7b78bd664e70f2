/*
 * A single shared cache for course-selection settings fetched from the server: a course config, a
 * city config, an H5 token and a URL/grade config. Each fetch method starts an asynchronous
 * request, and when the answer arrives it stores the answer in a field before passing it to the
 * optional callback; the plain getters only read what the last answer left. Every request except
 * the URL/grade one is skipped while no user is logged in. The token and URL/grade answers are
 * dropped if the environment string changed while the request was pending. The city request needs
 * an H5 token, and a successful token fetch starts a city fetch when no city is cached.
 */
package com.synolor.xinghuoxue.control.chooseCourse.base;

import android.text.TextUtils;

import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseConfig;
import com.synolor.common.network.bean.response.chooseCourse.H5Token;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.statistics.GrowingIOSdk;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.SystemUtil;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 功能：选课配置辅助类
 */

public class ChooseCourseConfigHelper {

    /**
     * Set only by a successful getConfigFromHttps answer while logged in and cleared by clear();
     * isConfigGot reports whether it is non-null.
     */
    private ChooseCourseConfig courseConfig;

    /**
     * Set by a city answer or by setChooseCityConfig; while it is non-null, hasCityInfoGot is true
     * and a token success does not fetch the city again.
     */
    private ChooseCourseCity cityConfig;
    /**
     * The last result refreshH5Token recorded: empty when logged out or after a failed refresh,
     * the token after a success, and null until one of these happens.
     */
    private String tokenString;

    /**
     * Token plus expiry, where the expiry is compared with epoch seconds in getH5Token; both token
     * requests write it, and the city request fails at once without it.
     */
    private H5Token h5Token;

    /**
     * clear() does not reset this field, so the URL/grade config outlives a logout; only a new
     * successful answer for the current environment replaces it.
     */
    private ChooseCourseConfig urlGradeConfig;

    /**
     * The holder class is initialised on the first call to getInstance, so the one instance is
     * created then, under the JVM's class-initialisation lock.
     */
    private abstract static class InstanceHolder {
        private final static ChooseCourseConfigHelper instance = new ChooseCourseConfigHelper();
    }

    /**
     * 获取实例
     *
     * @return {@link ChooseCourseConfigHelper}
     */
    public static ChooseCourseConfigHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 功能描述：清除配置数据
     *
     * @return void
     */
    public void clear() {
        // Resets only the course config, city config and in-memory token; urlGradeConfig,
        // tokenString and the token kept in preferences keep their values.
        courseConfig = null;
        cityConfig = null;
        h5Token = null;
    }

    /**
     * 获取城市配置信息
     *
     * @return {@link ChooseCourseCity}
     */
    public ChooseCourseCity getChooseCityConfig() {
        return cityConfig;
    }

    /**
     * 获取配置信息
     *
     * @return {@link ChooseCourseConfig}
     */
    public ChooseCourseConfig getChooseCourseConfig() {
        return courseConfig;
    }

    /**
     * 功能描述：从Https获取城市配置信息
     *
     * @param callback 回调
     * @return void
     */
    public void getCityConfigFromHttps(BaseNewSubscriber<ChooseCourseCity> callback) {
        // When logged out it returns without calling back, so a caller waiting on the callback
        // hears neither success nor failure.
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        // The city request is keyed by the H5 token; without one it fails at once with code
        // -999999 and sends nothing.
        if (h5Token == null || TextUtils.isEmpty(h5Token.token)) {
            if (callback != null) {
                callback.onNewFailed(-999999, "H5Token为空", null, false);
            }
            return;
        }
        KRetrofit.subscriberNew(
                KRetrofit.getInstance().getNewXiaoHttpsService()
                        .getChooseCourseApi()
                        .getChooseCourseCityInfo(h5Token.token),
                new BaseNewSubscriber<ChooseCourseCity>() {
                    @Override
                    public void onNewFailed(int code, String message, ChooseCourseCity data, boolean networkError) {
                        // If the user logged out while the request was pending, the answer is
                        // discarded and the callback is not told.
                        if (!AccountManager.getInstance().hasUserLogined()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onNewFailed(code, message, data, networkError);
                        }
                    }

                    @Override
                    public void onNewSuccess(ChooseCourseCity courseCityConfig) {
                        if (!AccountManager.getInstance().hasUserLogined()) {
                            return;
                        }
                        // The cache is replaced even by a null answer; the branch id is saved only
                        // for a non-null city, while the analytics city is set to null in that
                        // case.
                        cityConfig = courseCityConfig;
                        if (cityConfig != null) {
                            LoginPreferences.setBranchId(BaseApplication.getApplication(), cityConfig.getBranchId());
                        }
                        GrowingIOSdk.setGlobalEnrollmentCity(cityConfig == null ? null : cityConfig.getCityName());
                        if (callback != null) {
                            callback.onNewSuccess(courseCityConfig);
                        }
                    }
                });
    }

    /**
     * 功能描述：从https获取配置
     *
     * @param callback 回调
     * @return void
     */
    public void getConfigFromHttps(BaseSubscriber<ChooseCourseConfig> callback) {
        // Like the city fetch, it returns silently when logged out, with no callback.
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        KRetrofit.subscriber(
                KRetrofit.getInstance().getNewXiaoHttpsService()
                        .getChooseCourseApi()
                        .getChooseCourseH5Info(AccountManager.getInstance().getLoginPhone()),
                new BaseSubscriber<ChooseCourseConfig>() {
                    @Override
                    public void onSuccess(ChooseCourseConfig courseConfig) throws JSONException {
                        handleConfig(courseConfig);
                    }

                    @Override
                    public void onFailed(int code, String message, String data, boolean networkError) {
                        if (!AccountManager.getInstance().hasUserLogined()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onFailed(code, message, data, networkError);
                        }
                    }

                    /**
                     * 功能描述：保存配置数据并回调
                     *
                     * @param courseConfig 数据
                     * @return void
                     */
                    private void handleConfig(ChooseCourseConfig courseConfig) throws JSONException {
                        if (!AccountManager.getInstance().hasUserLogined()) {
                            return;
                        }
                        // Stored before the callback runs, so getChooseCourseConfig called inside
                        // the callback already returns the new config.
                        ChooseCourseConfigHelper.this.courseConfig = courseConfig;
                        GrowingIOSdk.setGlobalEnrollmentCity(ChooseCourseConfigHelper.this.courseConfig.getCityName());

                        if (callback != null) {
                            callback.onSuccess(ChooseCourseConfigHelper.this.courseConfig);
                        }
                    }
                });
    }

    /**
     * 获取H5Token值
     *
     * @return {@link String}
     */
    public String getH5Token() {
        String expToken = null;
        // With no token in memory, for example after clear(), it returns the value kept by
        // CommonH5Preferences, and this branch does no expiry check.
        if (h5Token == null || TextUtils.isEmpty(h5Token.token)) {
            expToken = CommonH5Preferences.getH5Token();
        } else {
            expToken = h5Token.token;
            try {
                long Ts = System.currentTimeMillis() / 1000L;
                long expired = h5Token.expired;
                // Whole minutes left, with integer division truncating toward zero: expired
                // 1000600 and now 1000000 gives 10, but 59 seconds left gives 0, so a token within
                // a minute of expiry is refreshed.
                long time = (expired - Ts) / 60;
                if (time <= 0) {
                    //token过期 需要重新获取token
                    // The refresh answers later; until then the token held is returned, not the
                    // one an earlier refresh left (null before the first).
                    refreshH5Token();
                }
            } catch (Exception e) {
            }

        }
        return expToken;
    }

    /**
     * 功能描述：通过网络重新得到Token值
     *
     * @param callback 回调
     * @return void
     */
    public void getH5TokenFromHttps(BaseNewSubscriber<H5Token> callback) {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        // The environment is captured before the request so that an answer arriving after an
        // environment switch cannot overwrite the new environment's token.
        String currentEnv = RootUrls.getEnvString();
        KRetrofit.subscriberNew(
                KRetrofit.getInstance().getNewXiaoHttpsService()
                        .getChooseCourseApi()
                        .getChooseCourseH5Token(AccountManager.getInstance().getLoginPhone()),
                new BaseNewSubscriber<H5Token>() {
                    @Override
                    public void onNewFailed(int code, String message, H5Token data, boolean networkError) {
                        if (!AccountManager.getInstance().hasUserLogined()) {
                            return;
                        }
                        String newEnv = RootUrls.getEnvString();
                        if (!currentEnv.equals(newEnv)) {
                            return;
                        }
                        if (callback != null) {
                            callback.onNewFailed(code, message, data, networkError);
                        }
                    }

                    @Override
                    public void onNewSuccess(H5Token status) {
                        if (!AccountManager.getInstance().hasUserLogined()) {
                            return;
                        }
                        String newEnv = RootUrls.getEnvString();
                        if (!currentEnv.equals(newEnv)) {
                            return;
                        }
                        // Order matters: the token is cached and saved first, because the city
                        // fetch started next needs it; then the bus event is posted and the caller
                        // is told.
                        h5Token = status;
                        CommonH5Preferences.setH5Token(h5Token);
                        // The city is fetched once per cached value; after clear() or
                        // setChooseCityConfig(null), the next token success fetches it again.
                        if (!hasCityInfoGot()) {
                            getCityConfigFromHttps(null);
                        }
                        RxBus.getInstance().post(new RxEvents.GetH5TokenSuccess());


                        if (callback != null) {
                            callback.onNewSuccess(status);
                        }
                    }
                });
    }

    /**
     * 功能描述：获取当前登录学生的年级
     *
     * @return {@link Grade}
     */
    public Grade getStudioGrade() {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return null;
        }
        // Needs both the grade list from getUrlGradeConfigFromHttps and the student's grade; if
        // either is missing, the result is null rather than an error.
        if (urlGradeConfig == null ||
                SystemUtil.isEmpty(urlGradeConfig.getGradeList()) ||
                AccountManager.getInstance().getLoginStudent().getGrade() == null) {
            return null;
        }
        String gradeName = AccountManager.getInstance().getLoginStudent().getGrade().getName();
        if (TextUtils.isEmpty(gradeName)) {
            return null;
        }

        ArrayList<Grade> gradeList = urlGradeConfig.getGradeList();
        // Matches by exact, case-sensitive name and returns the first match, so a student in Grade
        // 7 gets the first list entry named Grade 7, or null if there is none.
        for (Grade item : gradeList) {
            if (gradeName.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * 功能描述：获取url的配置信息
     *
     * @param callback 回调
     * @return void
     */
    public void getUrlGradeConfigFromHttps(BaseNewSubscriber<ChooseCourseConfig> callback) {
        // This request runs while logged out too; only the environment check filters its answers.
        String currentEnv = RootUrls.getEnvString();
        KRetrofit.subscriberNew(
                KRetrofit.getInstance().getNewXiaoHttpsService()
                        .getChooseCourseApi()
                        .getChooseCourseUrlGrade(),
                new BaseNewSubscriber<ChooseCourseConfig>() {
                    @Override
                    public void onNewFailed(int code, String message, ChooseCourseConfig data, boolean networkError) {
                        String newEnv = RootUrls.getEnvString();
                        if (!currentEnv.equals(newEnv)) {
                            return;
                        }
                        if (callback != null) {
                            callback.onNewFailed(code, message, data, networkError);
                        }
                    }

                    @Override
                    public void onNewSuccess(ChooseCourseConfig courseConfig) {
                        String newEnv = RootUrls.getEnvString();
                        if (!currentEnv.equals(newEnv)) {
                            return;
                        }
                        urlGradeConfig = courseConfig;
                        // The new-page URL is saved under the environment string, so each
                        // environment keeps its own value in preferences.
                        CommonH5Preferences.setChooseCourseUrl(newEnv, urlGradeConfig.getChoseCourseNewPageUrl());
                        if (callback != null) {
                            callback.onNewSuccess(courseConfig);
                        }
                    }
                });
    }

    /**
     * 获取年级配置信息
     *
     * @return {@link ChooseCourseConfig}
     */
    public ChooseCourseConfig getUrlGradeInfo() {
        return urlGradeConfig;
    }

    /**
     * 是否获取城市的配置
     *
     * @return boolean
     */
    public boolean hasCityInfoGot() {
        return cityConfig != null;
    }

    /**
     * 是否是H5的TokenGot
     *
     * @return boolean
     */
    public boolean hasH5Token() {
        // Checks only that a non-empty token is held in memory, not whether it has expired; expiry
        // is checked only in getH5Token.
        return !(h5Token == null || TextUtils.isEmpty(h5Token.token));
    }

    /**
     * 是否是H5的Url
     *
     * @return boolean
     */
    public boolean hasH5url() {
        return !(urlGradeConfig == null || TextUtils.isEmpty(urlGradeConfig.getChoseCourseNewPageUrl()));
    }

    /**
     * 是否是自习室页面Url
     *
     * @return boolean
     */
    public boolean hasStudiousPageUrl() {
        return !(urlGradeConfig == null || TextUtils.isEmpty(urlGradeConfig.getStudiousPageUrl()));
    }

    /**
     * 功能描述：是否获得相应的请求数据Got
     *
     * @return boolean
     */
    public boolean isConfigGot() {
        return courseConfig != null;
    }

    /**
     * 功能描述：重新请求Token
     *
     * @return {@link String}
     */
    public String refreshH5Token() {

        // Logged out: tokenString becomes empty and is returned at once, and no request is sent.
        if (!AccountManager.getInstance().hasUserLogined()) {
            tokenString = "";
            return tokenString;
        }
        String currentEnv = RootUrls.getEnvString();
        KRetrofit.subscriberNew(
                KRetrofit.getInstance().getNewXiaoHttpsService()
                        .getChooseCourseApi()
                        .getChooseCourseH5Token(AccountManager.getInstance().getLoginPhone()),
                new BaseNewSubscriber<H5Token>() {
                    @Override
                    public void onNewFailed(int code, String message, H5Token data, boolean networkError) {
                        String newEnv = RootUrls.getEnvString();
                        if (!currentEnv.equals(newEnv)) {
                            return;
                        }
                        // A failure empties tokenString but leaves h5Token and the saved token
                        // unchanged.
                        tokenString = "";
                    }

                    @Override
                    public void onNewSuccess(H5Token status) {
                        String newEnv = RootUrls.getEnvString();
                        if (!currentEnv.equals(newEnv)) {
                            return;
                        }
                        h5Token = status;
                        CommonH5Preferences.setH5Token(h5Token);
                        tokenString = h5Token.token;
                        RxBus.getInstance().post(new RxEvents.GetH5TokenSuccess());
                    }
                });
        // The request answers later, so this returns tokenString as the previous refresh left it,
        // not the result of this one.
        return tokenString;
    }

    /**
     * 功能描述：设置
     *
     * @param configPage 配置信息
     * @return void
     */
    public void setChooseCityConfig(ChooseCourseCity configPage) {
        // Passing null makes hasCityInfoGot false, so the next token success fetches the city
        // again.
        cityConfig = configPage;
    }
}
