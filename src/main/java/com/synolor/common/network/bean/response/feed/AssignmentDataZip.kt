/*
 * Holds a wrapped feed-list response together with a subject list as one combined value.
 */
package com.synolor.common.network.bean.response.feed

import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.framework.network.bean.IGsonBean

class AssignmentDataZip(
        val feedList: ApiGsonBean<FeedList>,
        val feedSubjectList: FeedSubjectList
) : IGsonBean
