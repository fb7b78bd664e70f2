/*
 * One study-material resource record, with its name, link, file type, description, size and open
 * settings.
 */
package com.synolor.xinghuoxue.control.tab.learn.bean

import com.synolor.framework.network.bean.IGsonBean

data class StudyMaterialResourceList(
    val id: Int,
    val resourceName: String,
    val resourceUrl: String,
    val fileType: String,
    val introduce: String,
    val openOption: Int,
    val size: Int,
    val openFlag: Boolean
): IGsonBean
