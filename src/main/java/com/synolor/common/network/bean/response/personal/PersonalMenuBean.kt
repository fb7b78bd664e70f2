/*
 * Describes the personal menu: Gson fills the constructor's module-config list from the
 * dynamicConfig key, and each config holds its own nodes. The body fields are mutable and sit
 * outside the constructor, so they are assigned after parsing and are left out of the generated
 * equals, hashCode, copy and toString.
 */
package com.synolor.common.network.bean.response.personal

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class PersonalMenuBean(
    @SerializedName("dynamicConfig")
    var dynamicConfigs: ArrayList<DynamicConfig>)
:IGsonBean{

    //我的课程数
    var coursesTaken: Int? = null

    //一对一剩余课时
    var oneOnOneResidualClassHour: Float? = null

    //完成任务
    var finishTask: Int? = null

    //学习时长
    var learningTime: Int? = null

    //是否是一对一学生
    var ydyCurriculumOnly: Boolean? = false

    //服务反馈
    var hasFeedback:Boolean = false
    var feedbackUrl:String = ""

    //积分商城
    var hasShop:Boolean = false
    var shopUrl:String = ""
    var shopCount:Int = 0
    /**
     * moduleId:模块id
     * moduleName：模块名称
     * moduleNodes：模块节点
     */
    data class DynamicConfig(
        val moduleName: String?,
        val moduleId: String?,
        val moduleNodes: ArrayList<ModuleNode>)

    {
        data class ModuleNode(
            val nodeIcon: String?,
            val nodeName: String?,
            val nodeUrl: String?,
            val nodetype: String?,
            val nodeId: String?
        ){

            /**
             * Because point is declared in the class body, it is excluded from ModuleNode's
             * generated equality and copy, and it starts at 0.
             */
            var point :Int = 0

        }
    }

}
