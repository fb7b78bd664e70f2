/*
 * Gson-mapped picker option whose mutable checked flag tracks selection.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class PickerData(val id: String, val name: String,var checked:Boolean=false):IGsonBean
