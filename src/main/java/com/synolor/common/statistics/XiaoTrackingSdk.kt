/*
 * Thin wrapper over the XiaoTracking singleton. init must run first with the application; after
 * that, environment, user and event calls are forwarded to getInstance(). Event parameters go into
 * a TrackParam, either as a map converted to a JSONObject or as a JSONObject passed unchanged.
 * Each event has a track and a trackNow form, matching the two XiaoTracking calls.
 */
package com.synolor.common.statistics

import android.app.Application
import com.xiao.tracking.Constants
import com.xiao.tracking.XiaoTracking
import com.xiao.tracking.core.entity.param.TrackParam
import com.xiao.tracking.core.entity.param.UserParam
import org.json.JSONObject

object XiaoTrackingSdk {
    fun init(application: Application){
        // The package name is passed for both string arguments.
        XiaoTracking.init(application, application.packageName, application.packageName)
    }

    fun updateEnvironment(@Constants.Environment dev:Int){
        XiaoTracking.getInstance().updateEnvirment(dev)
    }

    fun updateUser(userId:String?,phone:String?,number:String? = null,idcard:String? = null){
        // The org.json put with a null value removes the key, so a missing number or idcard is
        // left out of the custom params.
        XiaoTracking.getInstance().updateUser(UserParam(userId, phone).setCustom_params(JSONObject().put("number", number).put("idcard", idcard)))
    }

    fun updateUser(userParam: UserParam?){
        XiaoTracking.getInstance().updateUser(userParam)
    }

    fun track(event:String,customParams:Map<String,String>){
        XiaoTracking.getInstance().track(TrackParam(event).setCustom_params(JSONObject(customParams)))
    }

    fun trackNow(event:String,customParams: Map<String,String>){
        XiaoTracking.getInstance().trackNow(TrackParam(event).setCustom_params(JSONObject(customParams)))
    }

    fun track(event:String,customParams:JSONObject?){
        XiaoTracking.getInstance().track(TrackParam(event).setCustom_params(customParams))
    }

    fun trackNow(event:String,customParams: JSONObject?){
        XiaoTracking.getInstance().trackNow(TrackParam(event).setCustom_params(customParams))
    }
}
