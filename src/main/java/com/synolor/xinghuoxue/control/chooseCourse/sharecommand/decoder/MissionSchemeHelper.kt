/*
 * Turns a mission link into a mission type from its source and authority and checks it; then it
 * fetches the mission from the server and keeps the result as mEntity for jump. Validation runs in
 * a fixed order: server environment, then ids, then mission type. Any early exit calls
 * mListener.onFailed with an empty string and makes no request. A successful fetch sets mEntity
 * and calls mListener.onSuccessed. So jump only acts after decode has completed asynchronously.
 * jump sends each mission type to one of three handlers, which read the fetched exist and finished
 * flags.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.synolor.common.network.bean.response.curriculum.ten.khlx.MissionFetchResultBO
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.util.KLog
import com.synolor.common.util.XToast
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.MainActivity
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.MissionSchemeEntity

/**
 * 任务(assignmentId/lessonId)解析和任务跳转
 */
class MissionSchemeHelper : BaseSchemeHelper<MissionSchemeEntity>() {
    companion object {
        const val TAG = "KHLXCommandDecoder"
    }

    /**
     * Results arrive through mListener rather than a return value. On a valid link the outcome is
     * reported later, from the network callback.
     */
    override fun decode(scheme: String) {
        val uri = Uri.parse(scheme)
        val urlAuthority = uri.authority
        var from = ""
        var assignmentId = ""
        var lessonId = ""
        var subjectId = ""
        var env = 0
        try {
            from = uri.getQueryParameter("from") ?: from
            assignmentId = uri.getQueryParameter("assignmentId") ?: assignmentId
            lessonId = uri.getQueryParameter("lessonId") ?: lessonId
            subjectId = uri.getQueryParameter("subjectId") ?: subjectId
            // If env is not numeric, toInt throws and the exception is swallowed. Because env is
            // read last, the values already assigned keep their parsed values and only env stays
            // 0.
            env = uri.getQueryParameter("env")?.toInt() ?: env
        } catch (ignored: Exception) {
        }
        // 按来源和链接类型确定任务类型，不支持的组合为空
        var missionType = ""
        when (from) {
            "shuangshi" -> {
                // Example: a shuangshi link with authority khlx and subjectId 20 gives NoticeKHZY,
                // and subjectId 3 gives NoticeNewKHZY. Any other authority, null included, gives
                // the KQYX pair using the same subjectId test.
                missionType = if (urlAuthority == "khlx") {
                    if (subjectId == "20" || subjectId == "21") {
                        "NoticeKHZY"
                    } else {
                        "NoticeNewKHZY"
                    }
                } else {
                    if (subjectId == "20" || subjectId == "21") {
                        "NoticeKQYX"
                    } else {
                        "NoticeNewKQYX"
                    }
                }
            }
            "shiRenKeTang" -> {
                // tkkhlx and tkkhlxpg both map to NoticeTKKHLX. An unlisted authority leaves the
                // type empty, and the check further down rejects it.
                missionType =
                    if (urlAuthority == "tkkhlx" || urlAuthority == "tkkhlxpg") {
                        "NoticeTKKHLX"
                    } else if (urlAuthority == "khlx") {
                        "NoticeKHLX"
                    } else if (urlAuthority == "kqyx") {
                        "NoticeKQYX"
                    } else {
                        ""
                    }
            }
            "xhOneOnOne" -> {
                // Only the khlx authority is accepted for xhOneOnOne.
                missionType = if (urlAuthority == "khlx") {
                    "NoticeKHLX"
                } else {
                    ""
                }
            }
        }

        val application = BaseApplication.getApplication()
        // This check runs first, so a link meant for a different server fails even when its ids
        // and type are valid.
        if (!isSameEnv(application, env)) {
            KLog.i(TAG, "终止解析:服务器不相同")
            if (mListener != null) {
                mListener!!.onFailed("")
            }
            return
        }
        // Only one of the two ids has to be present here. Which one is actually sent depends on
        // from, below.
        if (TextUtils.isEmpty(assignmentId) && TextUtils.isEmpty(lessonId)) {
            KLog.i(TAG, "终止解析:assignmentId/lessonId为空")
            if (mListener != null) {
                mListener!!.onFailed("")
            }
            return
        }
        if (missionType.isEmpty()) {
            KLog.i(TAG, "终止解析:该类型不支持跳转")
            if (mListener != null) {
                mListener!!.onFailed("")
            }
            return
        }

        // By this point from is one of these three values, because any other value leaves
        // missionType empty and returns above.
        if ("shiRenKeTang" == from || "xhOneOnOne" == from || "shuangshi" == from) {
            val finalFrom = from
            val finalMissionType = missionType
            // xhOneOnOne sends lessonId and the other two sources send assignmentId. For example,
            // a shiRenKeTang link that carries only lessonId passes the id check but requests an
            // empty id.
            val finalId = if ("xhOneOnOne" == finalFrom) {
                lessonId
            } else {
                assignmentId
            }
            KRetrofit.subscriberNew(
                KRetrofit.getInstance().newXiaoHttpsService.tenCurriculumApi.getMissionById(
                    finalId,
                    finalFrom,
                    finalMissionType
                ),
                object : BaseNewSubscriber<MissionFetchResultBO>() {
                    override fun onNewSuccess(response: MissionFetchResultBO?) {
                        if (response != null) {
                            // This is the only place mEntity is set. Until it runs, jump returns
                            // false. A null response body counts as a failure.
                            mEntity =
                                MissionSchemeEntity(
                                    response.subjectName,
                                    finalFrom,
                                    finalId,
                                    finalMissionType,
                                    response
                                )
                            if (mListener != null) {
                                mListener!!.onSuccessed(mEntity!!)
                            }
                        } else {
                            if (mListener != null) {
                                mListener!!.onFailed("")
                            }
                        }
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: MissionFetchResultBO?,
                        hasShowToast: Boolean
                    ) {
                        // Server errors always reach the listener as an empty message, whatever
                        // msg or hasShowToast hold.
                        if (mListener != null) {
                            mListener!!.onFailed("")
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns false only when no entity has been decoded yet. A mission type with no case below
     * opens nothing but still returns true.
     */
    override fun jump(context: Context): Boolean {
        if (mEntity == null) {
            KLog.d(TAG, "外部跳转任务失败:解析未完成")
            return false
        }
        // NoticeKHLX, NoticeKHZY and NoticeNewKHZY go to handleKhzyMission. NoticeKQYX and
        // NoticeNewKQYX go to handleKqyxMission. NoticeTKKHLX goes to handleShiRenKeTangMission.
        when (mEntity!!.mMissionType) {
            "NoticeKHLX" -> {
                handleKhzyMission(context, mEntity!!)
            }

            "NoticeNewKQYX" -> {
                handleKqyxMission(context, mEntity!!)
            }

            "NoticeKQYX" -> {
                handleKqyxMission(context, mEntity!!)
            }

            "NoticeTKKHLX" -> {
                handleShiRenKeTangMission(context, mEntity!!)
            }

            "NoticeKHZY" -> {
                handleKhzyMission(context, mEntity!!)
            }

            "NoticeNewKHZY" -> {
                handleKhzyMission(context, mEntity!!)
            }
        }
        return true
    }

    /**
     * Branches first on whether the fetched mission exists, then on the source recorded at decode
     * time, the finished flag and the mission type.
     */
    private fun handleKhzyMission(context: Context, missionSchemeEntity: MissionSchemeEntity) {
        if (missionSchemeEntity.mMissionFetchResultBO.exist) {
            // mCurriculumType holds the from value that decode captured, so it is one of the three
            // sources accepted there.
            when (missionSchemeEntity.mCurriculumType) {
                "shuangshi" -> {
                    if (missionSchemeEntity.mMissionFetchResultBO.finished) {
                        when (missionSchemeEntity.mMissionType) {
                            "Notice_SS_YY_KHZY" -> {
                            }
                            "NoticeNewKHZY" -> {
                            }
                            "Notice_SS_KHZY", "NoticeKHZY" -> {
                                if (missionSchemeEntity.mMissionFetchResultBO.correct) {
                                } else {
                                }
                            }
                        }
                    } else {
                        when (missionSchemeEntity.mMissionType) {
                            "Notice_SS_KHZY", "Notice_SS_YY_KHZY" -> {
                            }
                            "NoticeNewKHZY" -> {
                            }
                            "NoticeKHZY" -> {
                            }
                        }
                    }
                }
                "shiRenKeTang" -> {
                    if (missionSchemeEntity.mMissionFetchResultBO.finished) {

                    } else {

                    }
                }
                "xhOneOnOne" -> {
                    if (missionSchemeEntity.mMissionFetchResultBO.finished) {

                    } else {

                    }
                }
            }
        } else {
            // 任务不存在时回到首页并提示，shiRenKeTang 除外
            if (missionSchemeEntity.mCurriculumType != "shiRenKeTang") {
                // The home screen is opened with the caller's context, but the toast uses the
                // application context, so it can show even after the current screen changes.
                MainActivity.start(context, "HOME_TAB")
                XToast.show(BaseApplication.getApplication(), "抱歉，当前学生没有该任务", null)
            }
        }
    }

    /**
     * Only the shuangshi source is examined when the mission exists. The other sources reach this
     * handler only through the not-exist path.
     */
    private fun handleKqyxMission(context: Context, missionSchemeEntity: MissionSchemeEntity) {
        if (missionSchemeEntity.mMissionFetchResultBO.exist) {
            if (missionSchemeEntity.mCurriculumType == "shuangshi") {
                if (missionSchemeEntity.mMissionFetchResultBO.finished) {
                    if (missionSchemeEntity.mMissionType == "NoticeKQYX" || missionSchemeEntity.mMissionType == "Notice_SS_KQYX") {
                    } else if (missionSchemeEntity.mMissionType == "NoticeNewKQYX") {
                    }
                } else {
                    if (missionSchemeEntity.mMissionType == "NoticeKQYX" || missionSchemeEntity.mMissionType == "Notice_SS_KQYX") {
                    } else if (missionSchemeEntity.mMissionType == "NoticeNewKQYX") {
                    }
                }
            }
        } else {
            // 任务不存在时回到首页并提示，shiRenKeTang 除外
            if (missionSchemeEntity.mCurriculumType != "shiRenKeTang") {
                MainActivity.start(context, "HOME_TAB")
                XToast.show(BaseApplication.getApplication(), "抱歉，当前学生没有该任务", null)
            }
        }
    }

    /**
     * Reached only for NoticeTKKHLX, which decode produces only for the shiRenKeTang source.
     */
    private fun handleShiRenKeTangMission(context: Context, missionSchemeEntity: MissionSchemeEntity) {
        if (missionSchemeEntity.mMissionFetchResultBO.exist) {
            if (missionSchemeEntity.mCurriculumType == "shiRenKeTang") {
                if (missionSchemeEntity.mMissionFetchResultBO.finished) {
                } else {
                }
            }
        } else {
            if (missionSchemeEntity.mCurriculumType != "shiRenKeTang") {
                MainActivity.start(context, "HOME_TAB")
                XToast.show(BaseApplication.getApplication(), "抱歉，当前学生没有该任务", null)
            }
        }
    }

    /**
     * Mission links are handled only for a logged-in user.
     */
    override fun needLogin(): Boolean {
        return true
    }
}
