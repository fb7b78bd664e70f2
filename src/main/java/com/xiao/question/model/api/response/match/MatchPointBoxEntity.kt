package com.xiao.question.model.api.response.match

import com.synolor.framework.network.bean.IGsonBean

/**
 * Element type of a stored match answer: one link between a left and a right point box (the
 * page's MatchAnswerBO items are written under it).
 */
class MatchPointBoxEntity : IGsonBean
