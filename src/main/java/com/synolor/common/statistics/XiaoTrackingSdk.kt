package com.synolor.common.statistics

import android.app.Application
import com.xiao.tracking.Constants
import com.xiao.tracking.core.entity.param.UserParam
import org.json.JSONObject

object XiaoTrackingSdk {
    fun init(application: Application){

    }

    fun updateEnvironment(@Constants.Environment dev:Int){

    }

    fun updateUser(userId:String?,phone:String?,number:String? = null,idcard:String? = null){

    }

    fun updateUser(userParam: UserParam?){

    }

    /**
     * Each Map overload is paired with a JSONObject overload that takes the same event; only the
     * JSONObject ones accept null.
     */
    fun track(event:String,customParams:Map<String,String>){

    }

    fun trackNow(event:String,customParams: Map<String,String>){

    }

    fun track(event:String,customParams:JSONObject?){

    }

    fun trackNow(event:String,customParams: JSONObject?){

    }
}
