package com.synolor.common.network.bean.gf

/**
 * Only getters are declared, so code using this type can read these values but not set them.
 */
interface ISpeechBaseItem {
    val displayId: String
    val displaySelected: Boolean
    val displayCategory: String
    val displayTitle: String
    val displayTopic: String
    val displayComplete: Boolean
}
