/*
 * Defines the integer codes for listen-and-speak module types and node types, plus IntDef
 * annotations that let lint flag values outside each set.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

object TenListenSpeakType {

    const val MODULE_IMITATION = 1
    const val MODULE_INFOACCESS = 2
    const val MODULE_PARAPHRAS_OR_ASK = 3

    /**
     * Node codes reuse 1 to 3 from the module codes, so a bare Int cannot tell the two kinds
     * apart; the annotations keep them apart.
     */
    const val NODE_IMITATION = 1
    const val NODE_LIST_AND_CHOICE = 2
    const val NODE_ANSWER = 3
    const val NODE_PARAPHRAS = 4
    const val NODE_ASK = 5

    @IntDef(MODULE_IMITATION, MODULE_INFOACCESS, MODULE_PARAPHRAS_OR_ASK)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ModuleType

    @IntDef(
        NODE_IMITATION,
        NODE_LIST_AND_CHOICE,
        NODE_ANSWER,
        NODE_PARAPHRAS,
        NODE_ASK
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class NodeType
}
