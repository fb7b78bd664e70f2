/*
 * Holds one ranking row: student identity, read counts, avatar, image and a rank.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * The student id, the three counts and the avatar are vars, while name, sex, image and rank stay
 * fixed.
 */
data class RankingListInfoBean(
        var studentId: String,
        val name: String,
        val sex: String,
        var wordReadCount: Int, var sentenceReadCount: Int,
        var readCount: Int,
        var avatar: Int, val image: String, val rank: Int
) : IGsonBean
