/*
 * Tracks a per-user daily usage-time record for the pet feature and holds the server's daily
 * limit. The record is stored as JSON in the "xjy_sp" preferences under a login-scoped key.
 * getUseTime reads it, setUseTime writes it, and updateTime resets it to zero once its date is no
 * longer today. updateLimitTime fills LIMIT_TIME asynchronously, so the limit stays null until a
 * request succeeds.
 */
package com.synolor.xinghuoxue.control.xpet.timelimit

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.request.xpet.XPetLimit
import com.synolor.common.network.bean.response.xpet.XPetTimeRecord
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.sharedPreferences.PreferencesKeys
import com.synolor.common.util.TimeUtil

object XPetLimitHelper {

    /**
     * 服务器的每日时长限制
     */
    var LIMIT_TIME: Int? = null

    /**
     * 本地记录的日期是否为今天
     */
    private fun isUsedToday(context: Context): Boolean {
        val timeRecord = getUseTime(context)
        return TimeUtil.isToday(timeRecord.date)
    }

    /**
     * Without a login, or with nothing stored, this returns a fresh record dated now with zero
     * time; a stored value that Gson turns into null makes the !! throw.
     */
    fun getUseTime(context: Context): XPetTimeRecord {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return XPetTimeRecord(System.currentTimeMillis(), 0)
        }
        val sp: SharedPreferences? = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE)
        val json = sp?.getString(PreferencesKeys.getLoginKey("xpet_time_limit"), null)
        return if (json == null) {
            XPetTimeRecord(System.currentTimeMillis(), 0)
        } else {
            Gson().fromJson(json, XPetTimeRecord::class.java)!!
        }
    }

    fun setUseTime(context: Context, time: Long) {
        if (!AccountManager.getInstance().hasUserLogined()) return
        val sp = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE)
        val editor = sp.edit()
        // isUsedToday reads the old record before it is replaced, so the first write on a new day
        // stores 0 whatever time is passed. For example, with the stored date yesterday,
        // setUseTime(ctx, 300) saves (now, 0), and only the next call saves 300.
        val record = XPetTimeRecord(
            System.currentTimeMillis(),
            if (isUsedToday(context)) time else 0
        )
        editor.putString(PreferencesKeys.getLoginKey("xpet_time_limit"), Gson().toJson(record))
        editor.apply()
    }

    /**
     * 从服务器更新每日时长限制
     */
    fun updateLimitTime() {
        val service = KRetrofit.getInstance().newXiaoHttpsService.getXPetApi().getXPetLimit()
        KRetrofit.subscriberNew(
            service,
            object : BaseNewSubscriber<XPetLimit?>() {
                public override fun onNewFailed(errCode: Int, msg: String, data: XPetLimit?, hasShowToast: Boolean) {
                    LIMIT_TIME = null
                }

                public override fun onNewSuccess(data: XPetLimit?) {
                    LIMIT_TIME = data?.everyDayPlayTime
                }
            })
    }

    fun updateTime(context: Context) {
        val timeRecord = getUseTime(context)
        if (!TimeUtil.isToday(timeRecord.date)) {
            // 保存
            setUseTime(context, 0)
        }
    }
}
