package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * @property bookId：书籍id。
 * @property bookUrl：书籍地址。
 * @property bookType：书籍类型。
 */

data class BookDetailInfo(
    val bookId: String,
    var bookUrl: String,
    val bookName: String,
    val bookType: String,
    val aurioUrl: String?
) : Serializable, IGsonBean
