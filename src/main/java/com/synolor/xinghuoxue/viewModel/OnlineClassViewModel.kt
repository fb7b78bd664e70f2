/*
 * Backs the online-course screens by fetching course lists, course structure, resource files,
 * completion, students and redemption-code data from two Retrofit clients. Each outcome is posted
 * to a LiveData as a pair of data and message text. Callback requests are either posted straight
 * from their subscriber or wrapped in suspendCancellableCoroutine, so coroutines launched on scope
 * can chain several requests in order. The loaded course tree is kept in companion state, so the
 * static helpers that find the next unfinished resource only have data after
 * getOnlineCourseInfoById has succeeded. exchangeStudentList reads studentListLiveData, so
 * getStudentList must have posted first.
 */
package com.synolor.xinghuoxue.viewModel

import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.request.auth.SetStudentParams
import com.synolor.common.network.bean.request.gf.BossDictListParam
import com.synolor.common.network.bean.request.gf.ExchangeCodeReq
import com.synolor.common.network.bean.request.gf.ExchangeCodeStudentReq
import com.synolor.common.network.bean.request.gf.GradeIdParam
import com.synolor.common.network.bean.request.gf.OnlineCourseCompletionParam
import com.synolor.common.network.bean.request.gf.OnlineCourseFileReq
import com.synolor.common.network.bean.request.gf.OnlineCourseReq
import com.synolor.common.network.bean.request.gf.OnlineProgressReq
import com.synolor.common.network.bean.response.gf.BossDataDictListVo
import com.synolor.common.network.bean.response.gf.CourseExchangeCodeInfoVoResp
import com.synolor.common.network.bean.response.gf.ExchangeCodeCourseVoResp
import com.synolor.common.network.bean.response.gf.ExchangeCodeStatusResp
import com.synolor.common.network.bean.response.gf.ExchangeCodeStudentResp
import com.synolor.common.network.bean.response.gf.NewOnlineCourseAddProgressResp
import com.synolor.common.network.bean.response.gf.NewOnlineCourseFileInfoResp
import com.synolor.common.network.bean.response.gf.NewOnlineCourseInfoItemItem
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.common.network.bean.response.gf.OnlineCourseCompletionRespItem
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.common.network.bean.response.gf.extractTypeOneItems
import com.synolor.common.network.bean.response.user.Student
import com.synolor.common.network.bean.response.user.StudentList
import com.synolor.common.network.bean.response.user.Token
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Each request's subscriber is handed to addRetrofitSubscriber from the base class. The
 * coroutine-based flows also run on scope, which onCleared cancels.
 */
class OnlineClassViewModel : BaseViewModel() {

    /**
     * The Main dispatcher lets the launched coroutines assign LiveData.value directly.
     * SupervisorJob keeps one failed child from cancelling the other launched flows.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Each LiveData carries a Pair of result and text. On failure the result is null (false for
     * fixTopLiveData) and the text is the server message plus the error code, so msg "busy" with
     * code 500 becomes "busy 500". On success the text is usually empty.
     */
    val newOnlineCourseInfoLiveData: MutableLiveData<Pair<MutableList<NewOnlineCourseInfoItemItem>?, String>> =
        MutableLiveData()
    val onlineCourseCompletionLiveData: MutableLiveData<Pair<MutableList<NewOnlineCourseRespItem>?, String>> =
        MutableLiveData()
    val newOnlineCourseFileInfoLiveData: MutableLiveData<Pair<NewOnlineCourseFileInfoResp?, String>> = MutableLiveData()
    val studentListLiveData: MutableLiveData<Pair<StudentList?, String>> = MutableLiveData()
    /**
     * Carries the redeemed student's id with a success text, or null with the failure reason. Both
     * exchangeCurrentStudent and exchangeSelectStudent write to it.
     */
    val exchangeCurrentLiveData: MutableLiveData<Pair<String?, String>> = MutableLiveData()
    /**
     * On success the second element holds the comma-joined names of the courses the code covers,
     * not an error text.
     */
    val exchangeStudentListLiveData: MutableLiveData<Pair<MutableList<Student>?, String>> = MutableLiveData()
    val fixTopLiveData: MutableLiveData<Pair<Boolean?, String>> = MutableLiveData()
    val unExchangeCodeListLiveData: MutableLiveData<Pair<MutableList<CourseExchangeCodeInfoVoResp>?, String>> =
        MutableLiveData()
    /**
     * Holds ((sorted subjects, grade-sorted courses), ""). Only getCourseSubjectAndGrade writes
     * it, and that method has no failure branch.
     */
    val onlineCourseSubjectAndGradeLiveData: MutableLiveData<Pair<Pair<List<BossDataDictListVo>?, List<NewOnlineCourseRespItem>?>, String>> =
        MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        // Cancelling scope stops any redemption or subject-loading coroutine still suspended on a
        // request, so the code after that suspension never runs for a cleared ViewModel.
        scope.cancel()
    }

    /**
     * Companion state is shared by every instance and outlives any single ViewModel. The course
     * tree loaded by one screen is what the static helpers see everywhere until it is replaced.
     */
    companion object{
        /**
         * Written only through setNewOnlineCourseInfoList: getOnlineCourseInfoById fills it on
         * success and resets it to null on failure.
         */
        private var newOnlineCourseInfoList: MutableList<NewOnlineCourseInfoItemItem>?=null

        fun getNewOnlineCourseInfoList(): MutableList<NewOnlineCourseInfoItemItem>? {
            return newOnlineCourseInfoList
        }

        fun setNewOnlineCourseInfoList(list: MutableList<NewOnlineCourseInfoItemItem>?) {
            newOnlineCourseInfoList = list
        }

        /**
         * 根据课次和课节索引获取资源列表
         */
        fun getResourceBySessionAndSection(
            sessionPosition: Int,
            sectionPosition: Int
        ): MutableList<Resource>? {
            // Each missing level or out-of-range index returns null, so an invalid session or
            // section position yields null rather than an exception.
            val newOnlineCourseInfo = getNewOnlineCourseInfoList()
            if (newOnlineCourseInfo == null || newOnlineCourseInfo.isEmpty()) {
                return null
            }
            if (sessionPosition < 0 || sessionPosition >= newOnlineCourseInfo.size) {
                return null
            }
            val session = newOnlineCourseInfo[sessionPosition]
            val sections = session.childrenList
            if (sections.isNullOrEmpty()) {
                return null
            }
            if (sectionPosition < 0 || sectionPosition >= sections.size) {
                return null
            }
            val section = sections[sectionPosition]
            val resourceList = section.resourceList
            // A new list is returned, so adding or removing entries does not change the stored
            // section. The Resource objects themselves are the same ones held in the course tree.
            return resourceList?.toMutableList()
        }

        /**
         * 按资源类型顺序查找下一个未完成的资源
         * 如果当前节所有资源都已完成，则查找下一个未完成的节
         * @return 返回找到的资源和对应的课次、课节索引，找不到资源时资源为null
         */
        fun findNextUnfinishedResource(
            sessionPosition: Int,
            sectionPosition: Int,
            bizType: String
        ): Pair<Resource?, Pair<Int, Int>> {
            // 先在当前课次的当前课节查找下一个未完成的资源
            val currentSectionResources = getResourceBySessionAndSection(sessionPosition, sectionPosition)
            
            // 定义资源类型顺序：根据当前播放的资源类型，从当前类型开始查找
            val bizTypeOrder = when (bizType) {
                "0" -> listOf("0", "1", "2")
                "1" -> listOf("1", "2", "0")
                "2" -> listOf("2", "0", "1")
                else -> listOf("0", "1", "2") // 默认顺序
            }
            
            // 按资源类型顺序查找当前节中下一个未完成的资源
            for (type in bizTypeOrder) {
                // The type order starts at the current type and wraps. With bizType "1" and
                // resources [A type 0 unfinished, B type 2 unfinished], type 1 finds nothing, so B
                // is returned before A is considered. An unknown bizType uses 0, 1, 2. A resource
                // counts as unfinished whenever completeStatus is not "1", including null.
                val nextResource = currentSectionResources?.firstOrNull {
                    it.bizType == type && it.completeStatus != "1"
                }
                if (nextResource != null) {
                    // A hit in the current section returns the incoming positions unchanged.
                    return Pair(nextResource, Pair(sessionPosition, sectionPosition))
                }
            }
            
            // 如果当前节所有资源都已完成，查找下一个未完成的节
            val nextSectionPos = findNextIncompleteSection(sessionPosition, sectionPosition)
            // The search never leaves sessionPosition. Sections of other sessions are not
            // considered, even when this whole session is finished.
            if (nextSectionPos != null) {
                val nextSectionResources = getResourceBySessionAndSection(sessionPosition, nextSectionPos)
                if (!nextSectionResources.isNullOrEmpty()) {
                    // 按类型顺序查找下一个节中第一个未完成的资源
                    val firstResource = nextSectionResources.firstOrNull {
                        // The next section always uses the fixed order 0, 1, 2, not the rotation
                        // for the current bizType. If its unfinished resources all have another
                        // bizType, the resource is null while the returned position already points
                        // at the new section.
                        it.bizType == "0" && it.completeStatus != "1"
                    } ?: nextSectionResources.firstOrNull {
                        it.bizType == "1" && it.completeStatus != "1"
                    } ?: nextSectionResources.firstOrNull {
                        it.bizType == "2" && it.completeStatus != "1"
                    }
                    return Pair(firstResource, Pair(sessionPosition, nextSectionPos))
                }
            }
            
            // 没有找到未完成的资源，资源返回null
            return Pair(null, Pair(sessionPosition, sectionPosition))
        }
        
        /**
         * 查找当前节之后的下一个未完成的课节索引
         * @return 返回下一个未完成的课节索引，如果找不到则返回null
         */
        private fun findNextIncompleteSection(
            sessionPosition: Int,
            currentSectionPosition: Int
        ): Int? {
            // Applies the same checks as getResourceBySessionAndSection: an invalid session or an
            // empty section list gives null.
            val newOnlineCourseInfo = getNewOnlineCourseInfoList()
            if (newOnlineCourseInfo.isNullOrEmpty()) {
                return null
            }
            if (sessionPosition < 0 || sessionPosition >= newOnlineCourseInfo.size) {
                return null
            }
            val session = newOnlineCourseInfo[sessionPosition]
            val sections = session.childrenList
            if (sections.isNullOrEmpty()) {
                return null
            }
            
            // 从当前课节的下一个开始查找
            for (i in (currentSectionPosition + 1) until sections.size) {
                // Sections after the current one are checked first, then the search wraps to the
                // start. The current section itself is never returned: with four sections and
                // current 2, the order is 3, 0, 1. Sections whose resource list is null or empty
                // are skipped.
                val section = sections[i]
                val resourceList = section.resourceList
                // 如果这个节有未完成的资源，返回这个节的索引
                if (!resourceList.isNullOrEmpty() && resourceList.any { it.completeStatus != "1" }) {
                    return i
                }
            }
            
            // 如果后面没有未完成的，从开头重新查找（循环查找）
            for (i in 0 until currentSectionPosition) {
                val section = sections[i]
                val resourceList = section.resourceList
                if (!resourceList.isNullOrEmpty() && resourceList.any { it.completeStatus != "1" }) {
                    return i
                }
            }
            
            // Null means every other section in this session is finished or has no resources.
            return null
        }
        
        /**
         * Returns true when the section cannot be found or has no resources of bizType, so a
         * missing type reads as complete. Otherwise it is true only if each matching resource has
         * completeStatus "1".
         */
        fun isResListCompletion(
            sessionPosition: Int,
            sectionPosition: Int,
            bizType: String
        ): Boolean {
            // 从列表中查找完成状态
            val list = getResourceBySessionAndSection(sessionPosition, sectionPosition)
                ?.filter {  it.bizType == bizType }
                ?.toMutableList()
            if (list.isNullOrEmpty() || list.isEmpty()) return true
            // 只要有一个是未完成，返回 false
            return list.all { it.completeStatus == "1" }
        }

        @JvmStatic
        private fun compareSubjectPriority(
            list: List<String>,
            vo: BossDataDictListVo,
            vo1: BossDataDictListVo
        ): Int {
            // Rank is the index of the first priority entry the name starts with. Unmatched or
            // null names rank Int.MAX_VALUE and compare equal to each other, and sortedWith is
            // stable, so they keep their incoming order. For list [P, Q], a name beginning with Q
            // ranks 1 and sorts before any unmatched name.
            var idx1 = list.indexOfFirst { vo.name?.startsWith(it) == true }
            if (idx1 == -1) idx1 = Int.MAX_VALUE
            var idx2 = list.indexOfFirst { vo1.name?.startsWith(it) == true }
            if (idx2 == -1) idx2 = Int.MAX_VALUE
            return idx1.compareTo(idx2)
        }

        /**
         * Filled from the grade dictionary in getCourseSubjectAndGrade; the order of names in it
         * defines grade priority.
         */
        private var priorityGrades: MutableList<String>? = null

        private var prioritySubjects: MutableList<String>? = null
    }

    /**
     * 获取年级列表
     */
    internal suspend fun getGradeList(): MutableList<BossDataDictListVo>? =
        suspendCancellableCoroutine { continuation ->
            val bossDictListParam = BossDictListParam("STUDENT_GRADE", null, null)
            // A failure resumes with null rather than throwing, so getCourseSubjectAndGrade goes
            // on with no grade priority instead of aborting.
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.courseApi.getBossDataDictList(bossDictListParam),
                object : BaseGfSubscriber<MutableList<BossDataDictListVo>>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: MutableList<BossDataDictListVo>?,
                        hasShowToast: Boolean
                    ) {
                        continuation.resume(null)
                    }

                    override fun onNewSuccess(data: MutableList<BossDataDictListVo>?) {
                        continuation.resume(data)
                    }
                }).let { addRetrofitSubscriber(it) }
        }

    /**
     * 根据年级ID获取科目列表
     */
    internal suspend fun getSubjectList(gradeId: String): MutableList<BossDataDictListVo>? =
        suspendCancellableCoroutine { continuation ->
            val gradeIdParam = GradeIdParam(gradeId)
            // As in getGradeList, a failure yields null, and that grade's subjects are then left
            // out of the subject map.
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.courseApi.getBossSubjectAliasName(gradeIdParam),
                object : BaseGfSubscriber<MutableList<BossDataDictListVo>>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: MutableList<BossDataDictListVo>?,
                        hasShowToast: Boolean
                    ) {
                        continuation.resume(null)
                    }

                    override fun onNewSuccess(data: MutableList<BossDataDictListVo>?) {
                        continuation.resume(data)
                    }
                }).let { addRetrofitSubscriber(it) }
        }

    /**
     * 按科目优先级排序科目列表
     */
    internal fun sortSubjectList(subjectList: List<BossDataDictListVo>?): List<BossDataDictListVo>? {
        // Null or empty input is returned as is. Otherwise a new list is sorted by
        // compareSubjectPriority, using the three names below in priority order.
        if (subjectList.isNullOrEmpty()) return subjectList
        val prioritySubjectNames = listOf("逻辑素养", "国际素养", "自然探究")
        return subjectList.sortedWith { vo, vo1 ->
            compareSubjectPriority(prioritySubjectNames, vo, vo1)
        }
    }

    /**
     * All requests run one after another inside a single coroutine: first the grade dictionary,
     * then one subject request per distinct gradeId. The combined result is posted only after all
     * of them have returned. A null dataList posts nothing.
     */
    fun getCourseSubjectAndGrade(dataList : MutableList<NewOnlineCourseRespItem>?) {
        if(dataList == null) return
        scope.launch {
            val gradeList = getGradeList()
            // If the grade request fails, this is null, every course ranks equally, and the stable
            // sort keeps the input order.
            priorityGrades = gradeList?.mapNotNull { it.name }?.toMutableList()
            // 1. 先按年级优先级排序课程列表
            val sortedDataList = dataList.sortedWith { a, b ->
                fun compareGradePriority(
                    priorityGrades: MutableList<String>?,
                    a: NewOnlineCourseRespItem,
                    b: NewOnlineCourseRespItem
                ): Int {
                    // A course ranks by the first dictionary grade its grade text starts with.
                    // With priorities [G1, G2], a course graded "G2 spring" ranks 1, while a null
                    // or unmatched grade ranks Int.MAX_VALUE and goes last.
                    val getGradeIndex = { courseItem: NewOnlineCourseRespItem ->
                        priorityGrades?.indexOfFirst { gradeName ->
                            courseItem.grade?.startsWith(gradeName) == true
                        }?.takeIf { it != -1 } ?: Int.MAX_VALUE
                    }

                    val index1 = getGradeIndex(a)
                    val index2 = getGradeIndex(b)

                    return index1.compareTo(index2)
                }
                compareGradePriority(priorityGrades, a, b)
            }

            // 2. 加载科目列表数据（自动排除重复的 GradeId）
            val subjectMap = mutableMapOf<String, MutableList<BossDataDictListVo>>()
            // Only the first course per gradeId triggers a request, so three courses sharing a
            // gradeId cost one call. Courses without a gradeId contribute no subjects.
            sortedDataList.filter { !it.gradeId.isNullOrEmpty() }
                .distinctBy { it.gradeId }  // 根据 gradeId 去重，避免重复请求
                .forEach { item ->
                    val gradeId = item.gradeId ?: return@forEach
                    getSubjectList(gradeId)?.let { subjects ->
                        subjectMap[gradeId] = subjects
                    }
                }

            // 3. 合并所有科目列表并去重（根据科目名称和ID）
            val allPossibleSubjects = subjectMap.values.flatten().distinctBy { it.id }
            prioritySubjects = listOf("逻辑素养", "国际素养", "自然探究").toMutableList()
            // Duplicates across grades are removed by id before sorting, then by name after
            // sorting. When two ids share a name, the one placed first by the priority sort and
            // the stable order is the one kept.
            val sortedSubjectList = sortSubjectList(allPossibleSubjects).orEmpty().distinctBy { it.name }

            // Posts the grade-sorted course list, not dataList in its original order.
            onlineCourseSubjectAndGradeLiveData.value = Pair(sortedSubjectList, sortedDataList) to ""
        }
    }

    /**
     * Keeps only subjects whose name exactly equals some course's subject, in the sorted order. An
     * empty course list gives an empty result, while a null course list returns an unfiltered
     * copy.
     */
    fun filteredSubjectList(
        onlineCourseRespItemList: MutableList<NewOnlineCourseRespItem>?,
        sortedSubjectList: MutableList<BossDataDictListVo>?
    ): MutableList<BossDataDictListVo>? {
        if (onlineCourseRespItemList != null) {
            val courseSubjectNames = onlineCourseRespItemList.mapNotNull { it.subject }.distinct().toSet()
            return sortedSubjectList
                ?.filter { it.name != null && it.name in courseSubjectNames }
                ?.toMutableList()
        }
        return sortedSubjectList?.toMutableList()
    }

    fun getCourseCompletion(
        courseIdList: List<String>,
        onlineCourseList: MutableList<NewOnlineCourseRespItem>?
    ) {
        val completionParam = OnlineCourseCompletionParam(courseIdList)
        // Completion flags are written into the caller's onlineCourseList objects in place, and
        // that same list is then posted.
        KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.courseApi.getCourseCompletion(completionParam),
            object : BaseGfSubscriber<MutableList<OnlineCourseCompletionRespItem>>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: MutableList<OnlineCourseCompletionRespItem>?,
                    hasShowToast: Boolean
                ) {
                    onlineCourseCompletionLiveData.value = null to msg + " $errCode"
                }

                override fun onNewSuccess(data: MutableList<OnlineCourseCompletionRespItem>?) {
                    // A course counts as complete only if it has resources and all are done: 5 of
                    // 5 gives true, 4 of 5 gives false, and 0 of 0 gives false. Courses with no
                    // matching entry in data keep their previous isCompletion, and on failure no
                    // flag changes.
                    data?.forEach { item ->
                        onlineCourseList?.firstOrNull { it.courseId == item.courseId }?.also {
                            // 判断是否全部完成
                            it.isCompletion = item.completedResourceNum >= item.totalResourceNum && item.totalResourceNum>0
                        }
                    }
                    onlineCourseCompletionLiveData.value = onlineCourseList to ""
                }
            }).let { addRetrofitSubscriber(it) }
    }

    /**
     * 保存进度：没有进度ID时新增进度，否则更新进度
     * @param courseId 课程ID
     */
    fun saveProgress(
        courseId: String?,
        progressId: String? = null,
        completeStatus: String,
        courseResourceId: String? = null,
        learnedDuration: Long,
        progress: String
    ) {
        // Both branches send the same OnlineProgressReq. Neither outcome is posted to any
        // LiveData, so callers get no confirmation and no new progress id back.
        val onlineProgressReq = OnlineProgressReq(
            progressId,
            completeStatus,
            courseResourceId,
            learnedDuration,
            progress
        )
        // A null or empty progressId selects addProgress; any other value selects updateProgress.
        if (progressId.isNullOrEmpty()) {
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.courseApi.addProgress(onlineProgressReq),
                object : BaseGfSubscriber<NewOnlineCourseAddProgressResp>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: NewOnlineCourseAddProgressResp?,
                        hasShowToast: Boolean
                    ) {
                    }

                    override fun onNewSuccess(data: NewOnlineCourseAddProgressResp?) {
                    }
                }).let { addRetrofitSubscriber(it) }
        } else {
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.courseApi.updateProgress(onlineProgressReq),
                object : BaseGfSubscriber<String>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: String?,
                        hasShowToast: Boolean
                    ) {
                    }

                    override fun onNewSuccess(data: String?) {
                    }
                }).let { addRetrofitSubscriber(it) }
        }
    }

    fun getOnlineCourseInfoById(courseId: String, courseUserId: String, courseName: String) {
        val onlineCourseReq = OnlineCourseReq().apply {
            this.courseId = courseId
        }
        KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.courseApi.getOnlineCourseInfoById(
                onlineCourseReq
            ),
            object : BaseGfSubscriber<MutableList<NewOnlineCourseInfoItemItem>>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: MutableList<NewOnlineCourseInfoItemItem>?,
                    hasShowToast: Boolean
                ) {
                    // Clearing the shared list on failure makes the static navigation helpers
                    // return null instead of acting on a course loaded earlier.
                    OnlineClassViewModel.setNewOnlineCourseInfoList(null)
                    newOnlineCourseInfoLiveData.value = null to msg + " $errCode"
                }

                override fun onNewSuccess(data: MutableList<NewOnlineCourseInfoItemItem>?) {
                   // Each kept item is stamped with the ids and name passed in and marked open.
                   // These same objects are then stored as the shared course tree.
                   val list= data?.let { it.extractTypeOneItems() }

                    list?.forEach {
                        it.courseId = courseId
                        it.courseUserId = courseUserId
                        it.courseName = courseName
                        it.isOpenShow = true
                    }
                    OnlineClassViewModel.setNewOnlineCourseInfoList(list?.toMutableList())
                    // Posts the stored list itself, so observers and the companion helpers work on
                    // the same objects.
                    newOnlineCourseInfoLiveData.value = OnlineClassViewModel.getNewOnlineCourseInfoList() to ""
                }
            }).let { addRetrofitSubscriber(it) }
    }

    /***
     * 获取需要的课次课节资源（上镜录像、讲义或试题）
     */
    fun getOnlineCourseFileInfo(
        courseId: String,
        courseResourceId: String,
        courseUserId: String,
        progressId: String
    ) {
        val onlineCourseFileReq = OnlineCourseFileReq(
            courseId,
            courseResourceId,
            courseUserId
        )
        KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.courseApi.getOnlineCourseFileInfo(
                onlineCourseFileReq
            ),
            object : BaseGfSubscriber<NewOnlineCourseFileInfoResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: NewOnlineCourseFileInfoResp?,
                    hasShowToast: Boolean
                ) {
                    newOnlineCourseFileInfoLiveData.value = null to msg + " $errCode"
                }

                override fun onNewSuccess(data: NewOnlineCourseFileInfoResp?) {
                    // The caller's progressId overwrites the response's progressId field before
                    // posting. A null response is posted as null with an empty message.
                    data?.progressId = progressId
                    newOnlineCourseFileInfoLiveData.value = data to ""
                }
            }
        ).let { addRetrofitSubscriber(it) }
    }

    fun getStudentList() {
        // Uses the KRetrofit client rather than KRetrofitGf. exchangeStudentList later reads this
        // result back from studentListLiveData.
        KRetrofit.subscriberNew(
            KRetrofit.instance.newXiaoHttpsService.authApi.getStudentList(),
            object : BaseNewSubscriber<StudentList>() {

                override fun onNewSuccess(data: StudentList?) {
                    studentListLiveData.value = data to ""
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: StudentList?,
                    hasShowToast: Boolean
                ) {
                    studentListLiveData.value = null to msg + " $errCode"
                }


            }).let { addRetrofitSubscriber(it) }
    }

    fun setTopCourse(courseUserId: String, isFixTop: Boolean) {
        // true calls updateTopFlag and false calls cancelTopFlag. Both report to fixTopLiveData
        // with false as the value on failure, so a failed pin and a failed unpin differ only in
        // their text.
        if (isFixTop) {
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.courseApi.updateTopFlag(courseUserId),
                object : BaseGfSubscriber<Boolean?>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Boolean?,
                        hasShowToast: Boolean
                    ) {
                        fixTopLiveData.value = false to msg + " $errCode"
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        fixTopLiveData.value = data to ""
                    }
                }).let { addRetrofitSubscriber(it) }
        } else {
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.courseApi.cancelTopFlag(courseUserId),
                object : BaseGfSubscriber<Boolean>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Boolean?,
                        hasShowToast: Boolean
                    ) {
                        fixTopLiveData.value = false to msg + " $errCode"
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        fixTopLiveData.value = data to ""
                    }
                }).let { addRetrofitSubscriber(it) }
        }
    }

    fun getExchangeCodeList() {
        // Posts the server list unchanged; a null success body posts null with an empty message.
        KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.courseApi.getUnExchangeCodeList(),
            object : BaseGfSubscriber<MutableList<CourseExchangeCodeInfoVoResp>>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: MutableList<CourseExchangeCodeInfoVoResp>?,
                    hasShowToast: Boolean
                ) {
                    unExchangeCodeListLiveData.value = null to msg + " $errCode"
                }

                override fun onNewSuccess(data: MutableList<CourseExchangeCodeInfoVoResp>?) {
                    unExchangeCodeListLiveData.value = data to ""
                }
            }).let { addRetrofitSubscriber(it) }
    }

    fun exchangeCurrentStudent(
        exchangeCode: String,
        studentId: String,
        exchangeStudentAppToken: String
    ) {
        // Two requests run in order: validation first, then the redemption only when codeStatus is
        // "0". A failed request throws from the suspend helpers and lands in the catch, which
        // posts the server message.
        scope.launch {
            try {
                val checkExchangeResp = isCheckExchangeCode(exchangeCode)
                if (checkExchangeResp?.codeStatus == "0") { //0 有效
                    val result = exchangeCourse(exchangeCode, exchangeStudentAppToken)
                    // Only true counts as success; false and null both post null with the failure
                    // text.
                    if (result == true) {
                        exchangeCurrentLiveData.value = studentId to "兑换成功"
                    } else {
                        exchangeCurrentLiveData.value = null to "兑换失败 false"
                    }
                } else {
                    // Status "1" is reported as already redeemed. Any other status, including a
                    // null response, is reported as expired.
                    val msg = if (checkExchangeResp?.codeStatus == "1") { //1 已兑换
                        "兑换码已兑换"
                    } else "兑换码已失效"
                    exchangeCurrentLiveData.value = null to msg
                }
            } catch (e: Exception) {
                exchangeCurrentLiveData.value = null to (e.message ?: "请求错误")
            }
        }
    }

    fun exchangeSelectStudent(studentId: String, exchangeCode: String) {
        // Unlike exchangeCurrentStudent, the code is not validated first. The student is switched
        // through setCurrentStudent to obtain that student's token, and the exchange is made with
        // that token.
        scope.launch {
            try {
                val appToken = fetchSelectAppToken(studentId) ?: ""
                val result = exchangeCourse(exchangeCode, appToken)
                if (result == true) {
                    exchangeCurrentLiveData.value = studentId to "兑换成功"
                } else {
                    exchangeCurrentLiveData.value = null to "兑换失败 false"
                }
            } catch (e: Exception) {
                exchangeCurrentLiveData.value = null to (e.message ?: "请求错误")
            }
        }
    }

    fun exchangeStudentList(exchangeCode: String) {
        scope.launch {
            try {
                // After validation two more requests run in sequence: the eligible students, then
                // the courses the code covers. Any failure skips the remaining steps and posts
                // null with the message.
                val checkExchangeResp = isCheckExchangeCode(exchangeCode)
                if (checkExchangeResp?.codeStatus == "0") { // 0 有效
                    // Reads the list posted earlier by getStudentList. If none was loaded,
                    // studentList is null, an empty id list is sent, and null is posted as the
                    // student list.
                    val studentList = studentListLiveData.value?.first?.studentList
                    val studentIdList = studentList?.map { it.id } ?: listOf()

                    val enableExchangeStudentList =
                        fetchEnableExchangeStudents(studentIdList, exchangeCode) ?: mutableListOf()
                    val enableStudentIdList =
                        enableExchangeStudentList.map { it.appStudentId }

                    // The Student objects held by studentListLiveData are changed in place, so the
                    // enable flag is also visible through that LiveData. A student is enabled only
                    // if its id appears as appStudentId in the response.
                    studentList?.forEach {
                        it.setEnableExchange(enableStudentIdList.contains(it.id))
                    }

                    val courseList = fetchCourseListByExchangeCode(exchangeCode) ?: mutableListOf()
                    // Null course names become empty strings, so names [A, null, B] join to
                    // "A,,B".
                    val courseNameStr =
                        if (courseList.isNotEmpty()) courseList.joinToString(",") { it.name?:"" } else ""

                    exchangeStudentListLiveData.value = studentList to courseNameStr
                } else {
                    val msg = if (checkExchangeResp?.codeStatus == "1") "兑换码已兑换" else "兑换码已失效"
                    exchangeStudentListLiveData.value = null to msg
                }
            } catch (e: Exception) {
                exchangeStudentListLiveData.value = null to (e.message ?: "请求错误")
            }
        }
    }

    /**
     * 校验兑换码
     */
    private suspend fun isCheckExchangeCode(exchangeCode: String): ExchangeCodeStatusResp? =
        suspendCancellableCoroutine { continuation ->
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.courseApi.isValidExchangeCode(exchangeCode),
                object : BaseGfSubscriber<ExchangeCodeStatusResp?>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: ExchangeCodeStatusResp?,
                        hasShowToast: Boolean
                    ) {
                        // Failures become exceptions here, unlike in getGradeList and
                        // getSubjectList, so the launching coroutines must catch them.
                        continuation.resumeWithException(Exception(msg))
                    }

                    override fun onNewSuccess(data: ExchangeCodeStatusResp?) {
                        continuation.resume(data)
                    }
                }).let { addRetrofitSubscriber(it) }
        }

    /**
     * 挂起方式兑换课程
     */
    private suspend fun exchangeCourse(
        exchangeCode: String,
        exchangeStudentAppToken: String
    ): Boolean? = suspendCancellableCoroutine { continuation ->
        val exchangeCodeReq = ExchangeCodeReq(exchangeCode, exchangeStudentAppToken)
        // Resumes with the server's Boolean, which may be null; a failed request throws with the
        // server message.
        KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.courseApi.exchangeOnlineCourse(
                exchangeCodeReq
            ),
            object : BaseGfSubscriber<Boolean>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: Boolean?,
                    hasShowToast: Boolean
                ) {
                    continuation.resumeWithException(Exception(msg))
                }

                override fun onNewSuccess(data: Boolean?) {
                    continuation.resume(data)
                }
            }
        ).let { addRetrofitSubscriber(it) }
    }

    /**
     * 获取与指定兑换码相关的课程列表
     */
    private suspend fun fetchCourseListByExchangeCode(exchangeCode: String): MutableList<ExchangeCodeCourseVoResp>? =
        suspendCancellableCoroutine { continuation ->
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.courseApi.getCourseListByExchangeCode(
                    exchangeCode
                ),
                object : BaseGfSubscriber<MutableList<ExchangeCodeCourseVoResp>>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: MutableList<ExchangeCodeCourseVoResp>?,
                        hasShowToast: Boolean
                    ) {
                        // When this throws inside exchangeStudentList, null is posted with the
                        // message, even though the student enable flags have already been set.
                        continuation.resumeWithException(Exception(msg))
                    }

                    override fun onNewSuccess(data: MutableList<ExchangeCodeCourseVoResp>?) {
                        continuation.resume(data)
                    }
                }
            ).let { addRetrofitSubscriber(it) }
        }

    /**
     * 获取可以根据兑换码兑换课程的学生列表
     */
    private suspend fun fetchEnableExchangeStudents(
        studentIdList: List<String>,
        exchangeCode: String
    ): MutableList<ExchangeCodeStudentResp>? =
        suspendCancellableCoroutine { continuation ->
            val exchangeCodeStudentReq =
                ExchangeCodeStudentReq(studentIdList, exchangeCode)
            // The id list may be empty when no students were loaded; the request is still sent
            // with it.
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.courseApi.getEnableExchangeStudentList(
                    exchangeCodeStudentReq
                ),
                object : BaseGfSubscriber<MutableList<ExchangeCodeStudentResp>>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: MutableList<ExchangeCodeStudentResp>?,
                        hasShowToast: Boolean
                    ) {
                        continuation.resumeWithException(Exception(msg))
                    }

                    override fun onNewSuccess(data: MutableList<ExchangeCodeStudentResp>?) {
                        continuation.resume(data)
                    }
                }
            ).let { addRetrofitSubscriber(it) }
        }

    /**
     * 挂起方式选择学生并获取token
     */
    private suspend fun fetchSelectAppToken(
        studentId: String
    ): String? = suspendCancellableCoroutine { continuation ->
        val setStudentParams = SetStudentParams(studentId)
        // Uses the BaseSubscriber callbacks of KRetrofit instead of the Gf subscriber. Success
        // resumes with the token string from the response, or with null if the body is null.
        KRetrofit.subscriber(
            KRetrofit.instance.xiaoHttpService.authApi.setCurrentStudent(
                setStudentParams
            ),
            object : BaseSubscriber<Token?>() {
                override fun onSuccess(data: Token?) {
                    continuation.resume(data?.token)
                }

                override fun onFailed(errCode: Int, msg: String, data: String?, needShowToast: Boolean) {
                    continuation.resumeWithException(Exception(msg))
                }
            }).let { addRetrofitSubscriber(it) }
    }
}
