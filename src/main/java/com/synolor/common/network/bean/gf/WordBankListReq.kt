/*
 * Request carrying a single wordLibraryTagId; equal ids give equal requests.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordBankListReq(val wordLibraryTagId: String) : IGsonBean;
