/*
 * Bundles the curriculum and video collection responses into one ApiGsonBean. Its data field
 * points back to itself, so code that reads data receives both lists.
 */
package com.synolor.xinghuoxue.control.studious.collection.bean

import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.studious.StudiousCurriculumCollectionBO
import com.synolor.common.network.bean.response.studious.StudiousVideoCollectionBO

data class CollectionZipData(
    val curriculumList: ApiGsonBean<ArrayList<StudiousCurriculumCollectionBO>>,
    val videoList: ApiGsonBean<ArrayList<StudiousVideoCollectionBO>>
) : ApiGsonBean<CollectionZipData>() {
    init {
        data = this
    }
}
