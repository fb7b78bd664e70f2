/*
 * Gson TypeToken subclass that captures IMCustomHdSoundAuthBean as the target type for JSON
 * deserialization.
 */
package com.synolor.xinghuoxue.control.tab.learn.live

import com.google.gson.reflect.TypeToken
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdSoundAuthBean

class LiveCourseActivityRecvMessageSoundTypeToken : TypeToken<IMCustomHdSoundAuthBean>(){

}
