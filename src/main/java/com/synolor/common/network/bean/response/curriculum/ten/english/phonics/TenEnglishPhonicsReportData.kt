/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.phonics

import com.synolor.framework.network.bean.IGsonBean

class TenEnglishPhonicsReportData : IGsonBean
