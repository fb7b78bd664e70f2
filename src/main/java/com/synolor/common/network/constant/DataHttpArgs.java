/*
 * Supplies the exact key strings used to name parameters and fields in network requests and
 * responses, as public static final String constants that callers read by class name. It holds no
 * mutable state and no methods, so no call order applies. Each field is a compile-time constant,
 * so the Java compiler copies the literal into every class that reads it, and a changed value
 * takes effect there only after those classes are recompiled. Several values appear under more
 * than one field name, and many names differ from their value in case, underscores or spelling, so
 * the value decides which key is sent or read.
 */
package com.synolor.common.network.constant;

/**
 * 描述：网络参数key
 */
public class DataHttpArgs {

    /**
     * Holds the same string as feedId under the fault-report comment, so either field yields an
     * equal key. Both are compile-time constants with equal values, so using both as case labels
     * in one switch on a String fails to compile as a duplicate label.
     */
    public static final String FEEDID = "feedId";

    /**
     * The singular solutionProcessTranslate in the sorted block is a separate key that lacks the
     * trailing "List". A whole-string comparison never treats one as the other.
     */
    public final static String solutionProcessTranslateList = "solutionProcessTranslateList";
    //学习管家Account
    public final static String studyManagerTwoAccount = "studyManagerTwoAccount";
    //新用户
    public final static String newUser = "newUser";
    //交付型发题
    public final static String delivery = "delivery";
    //课程成果
    public final static String finishedCourse = "finishedCourse";

    //0001. 用户ID
    public final static String user_id = "user_id";
    //0002. 密钥
    public final static String key = "key";
    //0003. 验证码
    public final static String captcha = "captcha";
    //0004. 签名
    public final static String sign = "sign";
    //0005. 时间戳
    public final static String timestamp = "timestamp";
    //0006. 手机号
    public final static String phone = "phone";
    //0007. 头像
    public final static String portrait = "portrait";
    //0008. 性别
    public final static String gender = "gender";
    //0009. 密码
    public final static String password = "password";
    //0010. 老令牌
    public final static String old_token = "old_token";
    //0011. 年级
    public final static String grade = "grade";
    //0012. 云信号
    public final static String yunxin_user_id = "yunxin_user_id";
    //0013. 云信令牌
    public final static String yunxin_token = "yunxin_token";
    //0014. 服务状态
    public final static String service_status = "service_status";
    //0015. 下次课
    public final static String next_lesson = "next_lesson";
    //0016. 阿里云文件id
    public final static String file_id = "file_id";
    //0017. 阿里云存储id
    public final static String storage_id = "storage_id";
    //0018. 班级号
    public final static String class_id = "class_id";
    //0018. 班级名称
    public final static String class_name = "class_name";
    //0018. 学生ID
    public final static String student_id = "student_id";
    //0018. 学生名称
    public final static String student_name = "student_name";
    //0001. 老师姓名
    public final static String class_teacher_name = "class_teacher_name";
    //0002. 老师头像
    public final static String class_teacher_portrait = "class_teacher_portrait";
    //0003. 教师ID（辅导师）
    public final static String teacher_id = "teacher_id";
    //0003. 老师ID
    public final static String class_teacher_id = "class_teacher_id";
    //0004. 剩余课时
    public final static String left_lesson_num = "left_lesson_num";
    //0005. 教师姓名
    public final static String teacher_name = "teacher_name";
    //0006. 教师头像（辅导师）
    public final static String teacher_portrait = "teacher_portrait";
    /**
     * Shares no value with teacher_id, class_teacher_id, teacherName or lecturer_name. Each of
     * these spellings matches only its own exact text.
     */
    public final static String live_teacher = "live_teacher";
    //0007. 班主任名称
    public final static String lecturer_name = "lecturer_name";
    //0008. 班主任头像
    public final static String lecturer_portrait = "lecturer_portrait";
    //0008. 可选课次
    public final static String choice_num = "choice_num";
    //0009. 房间号
    public final static String room_id = "room_id";
    //0010. 听课时长
    public final static String attend_minutes = "attend_minutes";
    //0011. 体验时长
    public final static String trial_time = "trial_time";

    //0001. Access Key ID
    public final static String access_key_id = "access_key_id";
    //0002. Access Key Secret
    public final static String access_key_secret = "access_key_secret";
    //0003. 安全令牌
    public final static String security_token = "security_token";
    //0004. 直播课开始时间（数字）
    public final static String start_timestamp = "start_timestamp";
    //0005. 直播课结束时间（数字）
    public final static String end_timestamp = "end_timestamp";
    //0006. 直播开始时间（文字）
    public final static String start_datetime = "start_datetime";
    //0007. 直播结束时间（文字）
    public final static String end_datetime = "end_datetime";
    //0009. 过期时间
    public final static String expiration = "expiration";
    //0010. 课程表状态
    public final static String state = "state";

    /**
     * Camel case, unlike the underscore keys around it. String comparison in Java is
     * case-sensitive, so only the exact text "isAudition" matches this key.
     */
    public final static String isAudition = "isAudition";

    //0002. 作业状态
    public final static String homework_status = "homework_status";
    //0004. 直播课次ID
    public final static String curriculum_id = "curriculum_id";
    //0005. 复习导学课次ID
    public final static String lesson_id = "lesson_id";
    //0006. 上课状态（是否已完成）
    public final static String is_finish = "is_finish";
    /**
     * is_right, rightFlag, hasRight and isCorrect are four distinct strings built around "right"
     * or "correct". Only the one whose text matches the payload finds its entry.
     */
    public final static String is_right = "is_right";
    /**
     * Distinct from homeworkType, homework, homeworkList and homeWorkFlag. The last of these has a
     * capital W, which also makes it a separate key from any all-lowercase form.
     */
    public final static String homework_source = "homework_source";
    public final static String lesson_num = "lesson_num";
    //0004. 辅导课次名称
    public final static String lesson_name = "lesson_name";
    //0009. 视频时长
    public final static String duration = "duration";

    //0003. 视频状态
    public final static String video_status = "video_status";
    //0004. 视频播放地址（标清）
    public final static String video_od = "video_od";
    /**
     * sizeOD, sizeSD, sizeHD and sizeUD form a camel-case set. size_od, size_sd, size_hd and
     * size_ud further down form an underscore set. The two sets share no value, so a key from one
     * set never finds a value stored under the other.
     */
    public final static String sizeOD = "sizeOD";
    //0004. 视频播放地址（流畅）
    public final static String video_sd = "video_sd";
    /**
     * Keeps the quality suffix in upper case. "sizeSd" or "sizesd" would each be a different key.
     */
    public final static String sizeSD = "sizeSD";
    //0004. 视频播放地址（高清）
    public final static String video_hd = "video_hd";
    /**
     * The underscore counterpart is size_hd. The video counterparts are video_hd and videoHD, and
     * all four strings differ.
     */
    public final static String sizeHD = "sizeHD";
    //0004. 视频播放地址（超清）
    public final static String video_ud = "video_ud";
    /**
     * Each quality suffix OD, SD, HD and UD appears in exactly four keys here: video_xx, sizeXX,
     * videoXX and size_xx. For UD these are video_ud, sizeUD, videoUD and size_ud.
     */
    public final static String sizeUD = "sizeUD";

    /**
     * videoOD through videoUD repeat the suffixes of video_od through video_ud in camel case.
     * "videoOD" and "video_od" are distinct strings, so code reading one does not see a value
     * stored under the other.
     */
    public final static String videoOD = "videoOD";
    /**
     * Pairs with video_sd and sizeSD, and all three are separate keys.
     */
    public final static String videoSD = "videoSD";
    public final static String videoHD = "videoHD";
    /**
     * Last of the camel-case video set. Its underscore twin video_ud stays a separate key.
     */
    public final static String videoUD = "videoUD";
    //0010. 文件尺寸
    public final static String file_size = "file_size";
    //0010. 文件尺寸（标清）
    public final static String size_od = "size_od";
    //0011. 文件尺寸（流畅）
    public final static String size_sd = "size_sd";
    //0012. 文件尺寸（高清）
    public final static String size_hd = "size_hd";
    //0013. 文件尺寸（超清）
    public final static String size_ud = "size_ud";
    //0011. 上传状态
    public final static String uploading_status = "uploading_status";

    //题目ID
    public final static String questionId = "questionId";
    //题目序号
    public final static String questionNum = "questionNum";


    /**
     * One of five distinct spellings around a student id: student_id, studentID, studentId,
     * currentStudentID and this one. No two of them are equal strings.
     */
    public final static String user_student_id = "user_student_id";
    //0025. 学校名称
    public final static String school = "school";
    //0026. 人气数
    public final static String praise_num = "praise_num";
    //0027. 城市
    public final static String city = "city";

    //0001. ID
    public final static String id = "id";
    //0001. 类型
    public final static String type = "type";
    //0001. 评语
    public final static String comment = "comment";
    //0001. 状态
    public final static String status = "status";

    //AR扫题列表主题
    public final static String curriculum_title = "curriculum_title";
    /**
     * The sorted block also has result, which is a separate, shorter key. A whole-string lookup
     * never treats "question_result" as a match for "result".
     */
    public final static String question_result = "question_result";

    // 标准答案
    public final static String standard_answer = "standard_answer";

    //0001.  题目来源
    public final static String question_type = "question_type";
    //0002.  科目来源
    public final static String subject_list = "subject_list";

    /**
     * Compound keys such as courseTime, watchTime and reportTime end in "Time" but are separate
     * strings. None of them collides with this lowercase word.
     */
    public final static String time = "time";
    /**
     * A single lowercase word. It does not match end_timestamp, end_datetime or endCourseTime,
     * each of which is its own key.
     */
    public final static String end = "end";
    /**
     * Differs from questionContent and from content_type. The value of content_type uses a hyphen,
     * "content-type", so neither string matches the other.
     */
    public final static String content = "content";


    //挑错参数
    public final static String feedId = "feedId";
    /**
     * Ends in upper-case "ID". Case matters in a string key, so a form ending in "Id" would be a
     * different key.
     */
    public final static String xhBossID = "xhBossID";
    /**
     * The date-related keys classStartDate, commentDate, uploadDate and date are each separate
     * strings. None of them matches courseDate.
     */
    public final static String courseDate = "courseDate";
    /**
     * Differs from classTypeName only by the suffix. A lookup with one never returns the value
     * stored under the other.
     */
    public final static String classType = "classType";
    /**
     * scanDetailInfo and scanInfo under the answer-result comment are two separate keys.
     */
    public final static String scanDetailInfo = "scanDetailInfo";
    /**
     * Four keys name course start or end times: endCourseTime, startCourseTime, courseEndTime and
     * courseBeginTime. The word order differs among them, and none equals another.
     */
    public final static String endCourseTime = "endCourseTime";
    /**
     * The suffix here is "Id", while locationID uses "ID". Suffix casing is not uniform across the
     * class, so it must be copied exactly when a key is reused.
     */
    public final static String regionId = "regionId";
    /**
     * One of several book-version keys, alongside bookVersion, bookVersionCode, bookVersionName,
     * bookVersions and bookVersionList. Each is matched only by its full text.
     */
    public final static String bookVersionID = "bookVersionID";
    public final static String videoId = "videoId";
    /**
     * Keeps its upper-case "KTT" tail, so a form like "isFromKtt" would not match.
     */
    public final static String isFromKTT = "isFromKTT";

    //作答结果
    public final static String scanInfo = "scanInfo";
    /**
     * Separate from total, totalCourse and totalCourseNum.
     */
    public final static String totalAmount = "totalAmount";
    public final static String everydayTotal = "everydayTotal";

    //熟练度
    public final static String proficiency = "proficiency";

    //选项答案圆点
    public final static String options = "options";
    //变速;
    public final static String viewSwitch = "viewSwitch";
    //讲义
    public final static String student_handouts = "student_handouts";
    /**
     * Pairs by prefix with is_other_file, just as student_handouts pairs with
     * is_student_handouts_upload and student_handouts_url. Each prefixed form is a distinct
     * string.
     */
    public final static String other_file = "other_file";
    //流畅模式
    public final static String foolClick = "foolClick";

    //0001. 业务类型名称
    public final static String sysType = "sysType";
    //0001. 用户id
    public final static String userID = "userID";
    //0001. 登录标记
    public final static String token = "token";
    //0003. 语种
    public final static String zh_cn = "zh_cn";
    /**
     * The field name and its value differ: the constant is modifiy_name_type, but the string it
     * carries is "name_type". Code must use this constant rather than rebuild the key from the
     * field name.
     */
    public final static String modifiy_name_type = "name_type";

    /**
     * msg_type, msg_id, msg_ids, msg_tag and msg are five separate keys. message_id and
     * messageList spell the word out and are different strings again.
     */
    public final static String msg_type = "msg_type";
    //0003. 聊天讨论组ID
    public final static String chatroom_id = "chatroom_id";
    /**
     * Singular form. msg_ids is the plural key and message_id spells the word out, so three keys
     * name message ids.
     */
    public final static String msg_id = "msg_id";
    /**
     * liveroom_id, roomID and room_id are three different strings. liveroom_token shares the
     * "liveroom_" prefix but is otherwise unrelated.
     */
    public final static String liveroom_id = "liveroom_id";
    /**
     * Upper-case "ID" with no underscore, which sets it apart from room_id and liveroom_id.
     */
    public final static String roomID = "roomID";
    /**
     * Related by prefix to is_materials_upload and is_new_materials, but all three are distinct
     * keys.
     */
    public final static String materials_url = "materials_url";

    //0001. 状态
    public final static String is_materials_upload = "is_materials_upload";

    // 开始位置
    public final static String start = "start";

    //0001. 发帖用户ID
    public final static String from = "from";
    //0002. 发帖用户名称
    public final static String lecturer = "lecturer";
    //0003. 发帖用户头像
    public final static String portrait_url = "portrait_url";
    //0004. 发帖内容
    public final static String title = "title";
    //0006. 发帖视频列表
    public final static String videos = "videos";

    /**
     * The base word of many compounds here, such as knowledges, knowledgeList, knowledgeName and
     * knowledgeId. Only the exact text "knowledge" matches this key.
     */
    public final static String knowledge = "knowledge";
    /**
     * Ends in upper-case "S". subKnowledgeVOS in the sorted block ends in "VOS", so the two are
     * separate keys.
     */
    public final static String subKnowledgeS = "subKnowledgeS";
    /**
     * Differs from questionExplain, questionExplains and subQuestionExplain.
     */
    public final static String questionExplainList = "questionExplainList";

    /**
     * The "leopard_" prefix makes this a different key from title_img.
     */
    public final static String leopard_title_img = "leopard_title_img";
    /**
     * Likewise distinct from analysis_img in the sorted block.
     */
    public final static String leopard_analysis_img = "leopard_analysis_img";
    /**
     * Unrelated by value to portrait, portrait_url and student_portrait.
     */
    public final static String avatar = "avatar";

    /**
     * Lowercase after the underscore, which makes it unlike userID.
     */
    public final static String to_userids = "to_userids";


    /**
     * Separate from courseNumStr, courseNo, totalCourseNum and finishCourseNum.
     */
    public final static String courseNum = "courseNum";
    //0001. title
    public final static String tiku_titles = "tiku_titles";
    //0001. total
    public final static String total = "total";

    //0001. is_read
    public final static String is_read = "is_read";

    public final static String msg = "msg";

    /**
     * Differs from key_count and from every key ending in "Count", such as wrongCount, rightCount
     * and debrisCount.
     */
    public final static String count = "count";

    public final static String object_keys = "object_keys";

    /**
     * bookVersionList and bookVersions are two different keys built on the same base word.
     */
    public final static String bookVersionList = "bookVersionList";


    /**
     * A single generic word, distinct from every key that ends in "List".
     */
    public final static String list = "list";

    /**
     * Differs from is_finish, isFinished and finishedCourse.
     */
    public final static String finished = "finished";

    /**
     * rank and ranking are separate keys, and neither matches the other.
     */
    public final static String rank = "rank";
    /**
     * Six keys begin with "next" in varying styles: nextCourse, next_lesson, nextLessonAt,
     * nextLessonAddress, nextDateTime and next_oto_lesson. All six are distinct strings.
     */
    public final static String nextCourse = "nextCourse";
    /**
     * teacherCommentVO adds a suffix, so it is a different key from this one.
     */
    public final static String teacherComment = "teacherComment";
    /**
     * Keeps the capital B inside the word, so only that exact text matches.
     */
    public final static String zhiBoComment = "zhiBoComment";
    /**
     * The prefix makes this a separate key from unionID in the sorted block.
     */
    public final static String wechatUnionID = "wechatUnionID";

    /**
     * Holds "messageList", the same value as MESSAGE_LIST in the sorted block. Code written
     * against either field sends and reads the same key.
     */
    public final static String messageList = "messageList";
    /**
     * Differs from unread_evaluation_count.
     */
    public final static String unread_count = "unread_count";
    public final static String image = "image";
    /**
     * Holds the same string as SUBJECT in the sorted block.
     */
    public final static String subject = "subject";
    public final static String extras = "extras";
    public final static String receiver = "receiver";
    public final static String checked = "checked";
    /**
     * Shares the "not_" prefix with not_mark_num, not_submit_num and not_view_num. All four are
     * separate keys.
     */
    public final static String not_revise_num = "not_revise_num";

    /**
     * readFlag, hasRead and is_read are three distinct keys built on "read".
     */
    public final static String readFlag = "readFlag";
    public final static String organizationName = "organizationName";
    /**
     * The "Id" suffix is mixed case here. An "ID" form would be a different key.
     */
    public final static String organizationId = "organizationId";
    /**
     * homeWorkFlag in the sorted block capitalises W, so "homeWork" and "homework" prefixes do not
     * match each other.
     */
    public final static String homeworkType = "homeworkType";
    public final static String studentList = "studentList";
    /**
     * Spells "URL" in upper case, while imgUrl and ossUrl use "Url". The suffix case must be
     * copied exactly.
     */
    public final static String coverURL = "coverURL";
    public final static String url = "url";

    public final static String hasRead = "hasRead";
    /**
     * revised, hasRevised and unRevised are three separate keys.
     */
    public final static String revised = "revised";
    /**
     * Differs from stuAnswerReportId and studentAnswerId.
     */
    public final static String stuAnswerId = "stuAnswerId";

    public final static String sectionStatistics = "sectionStatistics";
    public final static String knowledgeNumber = "knowledgeNumber";
    public final static String sectionName = "sectionName";
    public final static String knowledges = "knowledges";
    /**
     * knoledgeName in the sorted block carries this same string, "knowledgeName", so both fields
     * produce one key.
     */
    public final static String knowledgeName = "knowledgeName";
    public final static String rightFlag = "rightFlag";
    /**
     * fileSize and file_size are two keys for the same words in different styles.
     */
    public final static String fileSize = "fileSize";
    /**
     * reportID uses "ID", unlike reportURL and reportTime, which follow other suffixes.
     */
    public final static String reportID = "reportID";

    public final static String num = "num";

    public final static String workDetailList = "workDetailList";
    /**
     * Separate from paperQuestionList and paperAssignmentId.
     */
    public final static String paperQuestionId = "paperQuestionId";

    /**
     * Differs from stuAnswerReportUrl only in its last word.
     */
    public final static String stuAnswerReportId = "stuAnswerReportId";

    public final static String imageList = "imageList";

    public final static String isFinished = "isFinished";
    public final static String dayOfWeek = "dayOfWeek";

    public final static String sdk = "sdk";
    public final static String codeValue = "codeValue";
    public final static String termName = "termName";
    public final static String classTypeName = "classTypeName";
    /**
     * teacherName, teacher_name, courseTeacherName, teacherTwoName and mainTeacherName are five
     * distinct keys.
     */
    public final static String teacherName = "teacherName";
    public final static String courseList = "courseList";

    /**
     * course_name in the sorted block holds the underscore form. The two strings differ, so each
     * is matched only by its own spelling.
     */
    public final static String courseName = "courseName";
    /**
     * studyManagerTwoAccount near the top is a separate key, as is studyManagerTwoName.
     */
    public final static String studyManagerAccount = "studyManagerAccount";
    public final static String studyManagerName = "studyManagerName";

    /**
     * callback_body and callback_body_type share the "callback_" prefix but are separate keys.
     */
    public final static String callback_url = "callback_url";

    /**
     * knowledgeID in the sorted block differs only in the case of "ID", which makes it a different
     * key.
     */
    public final static String knowledgeId = "knowledgeId";

    /**
     * assignmentId in the sorted block differs only in the case of "Id".
     */
    public final static String assignmentID = "assignmentID";
    /**
     * classTwoId in the sorted block uses the same words in another order, so the two keys never
     * match.
     */
    public final static String classIdTwo = "classIdTwo";

    public final static String currentStudentID = "currentStudentID";
    /**
     * teacherTwoName orders its words differently from teacherIdTwo. The two share no structure a
     * lookup could rely on.
     */
    public final static String teacherIdTwo = "teacherIdTwo";

    public final static String is_other_file = "is_other_file";
    public final static String is_student_handouts_upload = "is_student_handouts_upload";
    /**
     * Separate from wrongCount.
     */
    public final static String wrongQuestionCount = "wrongQuestionCount";

    public final static String no = "no";

    public final static String year = "year";
    /**
     * monthList is a distinct longer key.
     */
    public final static String month = "month";

    /**
     * progress, progressName and rateOfProgress are three separate keys.
     */
    public final static String progress = "progress";
    public final static String firstKnowledgeId = "firstKnowledgeId";
    public final static String firstKnowledgeName = "firstKnowledgeName";

    public final static String date = "date";

    public final static String exportType = "exportType";

    public final static String labelList = "labelList";
    /**
     * Distinct from leopard_title_img and from answer_img and analysis_img.
     */
    public final static String title_img = "title_img";

    public final static String tutorPlanVersion = "tutorPlanVersion";

    /**
     * Shares the "PdfUrl" ending with analysisPdfUrl, but the two are different keys.
     */
    public final static String tutorPlanPdfUrl = "tutorPlanPdfUrl";

    public final static String mainClassId = "mainClassId";
    public final static String mainTeacherName = "mainTeacherName";
    public final static String subjectTeacher = "subjectTeacher";

    public final static String nextLessonAddress = "nextLessonAddress";
    public final static String nextLessonAt = "nextLessonAt";

    // 题目标签筛选（对错）
    public final static String isSelectRevised = "isSelectRevised";
    // 正确错误数量
    public final static String rightCount = "rightCount";
    /**
     * The capital R makes this differ from any all-lowercase form of the same words.
     */
    public final static String unRevised = "unRevised";

    public final static String rightAnswer = "rightAnswer";
    // 题目Id
    public final static String questionID = "questionID";
    public final static String contractProductId = "contractProductId";
    /**
     * sectionCode in the sorted block is a separate key.
     */
    public final static String sectionId = "sectionId";

    /**
     * Differs from student_name.
     */
    public final static String studentName = "studentName";

    public final static String msg_tag = "msg_tag";

    /**
     * Separate from password.
     */
    public final static String hasPassword = "hasPassword";

    public final static String classEndTime = "classEndTime";
    public final static String classStartTime = "classStartTime";
    /**
     * className and class_name are two keys for the same words.
     */
    public final static String className = "className";

    public final static String confirmPublish = "confirmPublish";
    public final static String students = "students";
    /**
     * publishes in the sorted block has an extra "e", so the two strings do not match.
     */
    public final static String publishs = "publishs";
    /**
     * questionIDList in the sorted block differs only in the case of "ID".
     */
    public final static String questionIdList = "questionIdList";
    /**
     * classId, classID and class_id are three distinct keys.
     */
    public final static String classId = "classId";
    /**
     * curriculum_name in the sorted block is the underscore form and a separate key.
     */
    public final static String curriculumName = "curriculumName";
    public final static String curriculumType = "curriculumType";

    public final static String myPoint = "myPoint";
    public final static String uploadDate = "uploadDate";
    public final static String point = "point";
    public final static String ranking = "ranking";

    /**
     * From here to the end of the class, fields appear in ascending character-code order of their
     * names, and upper-case names come first because capital letters have lower codes. For
     * example, TIME_STAMP precedes Tags because 'I' (73) is below 'a' (97), and accessCode
     * precedes access_id because 'C' (67) is below '_' (95). This field's name is upper case, but
     * its value "h5Token" is mixed case.
     */
    public final static String H5TOKEN = "h5Token";
    /**
     * Upper-case snake name with a camel-case value, "hasHandled". The value is what goes on the
     * wire.
     */
    public final static String HAS_HANDLED = "hasHandled";
    /**
     * Same pattern: the value "isPreview" is camel case.
     */
    public final static String IS_PREVIEW = "isPreview";
    /**
     * Equal to messageList above, so both fields give the same key.
     */
    public final static String MESSAGE_LIST = "messageList";
    /**
     * Equal to the phone field near the top.
     */
    public final static String PHONE = "phone";
    /**
     * Equal to size later in this block. Both fields name the same key.
     */
    public final static String SIZE = "size";
    /**
     * Equal to subject above.
     */
    public final static String SUBJECT = "subject";
    /**
     * The name has an underscore but the value "timestamp" does not. The value equals the
     * timestamp field near the top.
     */
    public final static String TIME_STAMP = "timestamp";
    /**
     * The value starts with a capital T, so "tags" would not match it.
     */
    public final static String Tags = "Tags";
    public final static String accessCode = "accessCode";
    public final static String access_id = "access_id";
    public final static String accid = "accid";
    public final static String accuracy = "accuracy";
    public final static String action = "action";
    public final static String address = "address";
    public final static String allCourseCount = "allCourseCount";
    public final static String analysisImageInfoList = "analysisImageInfoList";
    public final static String analysisPdfUrl = "analysisPdfUrl";
    public final static String analysisVersion = "analysisVersion";
    public final static String analysis_img = "analysis_img";
    public final static String answer = "answer";
    public final static String answerReportFlag = "answerReportFlag";
    public final static String answerState = "answerState";
    public final static String answerTranslate = "answerTranslate";
    public final static String answerTranslateList = "answerTranslateList";
    public final static String answer_images = "answer_images";
    public final static String answer_img = "answer_img";
    public final static String ask_status = "ask_status";
    public final static String assignmentId = "assignmentId";
    public final static String authorization = "authorization";
    public final static String bookCode = "bookCode";
    public final static String bookVersion = "bookVersion";
    public final static String bookVersionCode = "bookVersionCode";
    public final static String bookVersionName = "bookVersionName";
    public final static String bookVersions = "bookVersions";
    public final static String broadcast_status = "broadcast_status";
    public final static String bucket = "bucket";
    public final static String callback_body = "callback_body";
    public final static String callback_body_type = "callback_body_type";
    public final static String campus = "campus";
    public final static String checkUser = "checkUser";
    public final static String choiceQuestion = "choiceQuestion";
    /**
     * Differs from classId only in the case of "ID".
     */
    public final static String classID = "classID";
    public final static String classReportDetail = "classReportDetail";
    public final static String classStartDate = "classStartDate";
    public final static String classStatus = "classStatus";
    /**
     * Uses the same words as classIdTwo in another order.
     */
    public final static String classTwoId = "classTwoId";
    public final static String closed = "closed";
    public final static String code = "code";
    public final static String commentDate = "commentDate";
    public final static String commitFlag = "commitFlag";
    public final static String commitStatus = "commitStatus";
    /**
     * Java identifiers cannot contain a hyphen, so the name uses an underscore while the value
     * keeps "content-type".
     */
    public final static String content_type = "content-type";
    public final static String correctingState = "correctingState";
    public final static String countdown_in_secs = "countdown_in_secs";
    public final static String courseBeginTime = "courseBeginTime";
    public final static String courseBeginTimestamp = "courseBeginTimestamp";
    public final static String courseCode = "courseCode";
    public final static String courseEndTime = "courseEndTime";
    public final static String courseEndTimestamp = "courseEndTimestamp";
    public final static String courseExtId = "courseExtId";
    public final static String courseFeedbackId = "courseFeedbackId";
    public final static String courseFeedbackName = "courseFeedbackName";
    public final static String courseHours = "courseHours";
    public final static String courseId = "courseId";
    public final static String courseInfos = "courseInfos";
    public final static String courseNo = "courseNo";
    public final static String courseNumStr = "courseNumStr";
    public final static String courseStatus = "courseStatus";
    public final static String courseTeacherName = "courseTeacherName";
    public final static String courseTime = "courseTime";
    public final static String courseTimeStamp = "courseTimeStamp";
    public final static String courseTitle = "courseTitle";
    /**
     * Distinct from courseName.
     */
    public final static String course_name = "course_name";
    public final static String cover_img = "cover_img";
    public final static String cover_storage_id = "cover_storage_id";
    public final static String createdAt = "createdAt";
    public final static String createdBy = "createdBy";
    public final static String creator = "creator";
    public final static String current_round = "current_round";
    public final static String current_round_num = "current_round_num";
    public final static String curriculum = "curriculum";
    /**
     * Differs from curriculum_id in both case and separator.
     */
    public final static String curriculumID = "curriculumID";
    public final static String curriculum_name = "curriculum_name";
    public final static String curriculum_num = "curriculum_num";
    public final static String data = "data";
    public final static String debrisCount = "debrisCount";
    public final static String debrisId = "debrisId";
    public final static String dimensionLabelList = "dimensionLabelList";
    public final static String district = "district";
    public final static String doing_exercise = "doing_exercise";
    public final static String doing_exercise_count = "doing_exercise_count";
    public final static String done = "done";
    public final static String done_lesson_num = "done_lesson_num";
    public final static String done_num = "done_num";
    public final static String enabled = "enabled";
    public final static String enrollAt = "enrollAt";
    public final static String err = "err";
    public final static String errorCode = "errorCode";
    public final static String examTypeName = "examTypeName";
    public final static String feedFlag = "feedFlag";
    public final static String feedList = "feedList";
    public final static String file_title = "file_title";
    public final static String file_upload_time = "file_upload_time";
    public final static String file_url = "file_url";
    public final static String finishCourseCount = "finishCourseCount";
    public final static String finishCourseNum = "finishCourseNum";
    public final static String finishedTaskNum = "finishedTaskNum";
    public final static String flag = "flag";
    public final static String genre = "genre";
    /**
     * gradeID and gradeId, the next field, differ only in the case of the final letter. They sort
     * with "ID" first because 'D' (68) is below 'd' (100).
     */
    public final static String gradeID = "gradeID";
    public final static String gradeId = "gradeId";
    public final static String gradeList = "gradeList";
    public final static String gradeName = "gradeName";
    public final static String gradeSubjectCode = "gradeSubjectCode";
    public final static String halfCount = "halfCount";
    public final static String handleFlag = "handleFlag";
    public final static String hasAllDelete = "hasAllDelete";
    public final static String hasKnowledge = "hasKnowledge";
    public final static String hasMaster = "hasMaster";
    public final static String hasMerge = "hasMerge";
    public final static String hasRevised = "hasRevised";
    public final static String hasRight = "hasRight";
    public final static String hasShow = "hasShow";
    public final static String height = "height";
    public final static String homeWorkFlag = "homeWorkFlag";
    public final static String homework = "homework";
    public final static String homeworkList = "homeworkList";
    public final static String host = "host";
    public final static String imgUrl = "imgUrl";
    public final static String in_class_exercise = "in_class_exercise";
    public final static String in_class_exercise_status = "in_class_exercise_status";
    public final static String in_class_report = "in_class_report";
    public final static String in_whitelist = "in_whitelist";
    public final static String info = "info";
    public final static String isCorrect = "isCorrect";
    public final static String isNeedToRefresh = "isNeedToRefresh";
    public final static String isRoot = "isRoot";
    public final static String isSelection = "isSelection";
    public final static String isShowKnowledge = "isShowKnowledge";
    public final static String is_answered = "is_answered";
    public final static String is_end_class_done = "is_end_class_done";
    public final static String is_evaluated = "is_evaluated";
    public final static String is_free_playback = "is_free_playback";
    public final static String is_hint = "is_hint";
    public final static String is_homework_done = "is_homework_done";
    public final static String is_homework_submitted = "is_homework_submitted";
    public final static String is_living = "is_living";
    public final static String is_new_comment = "is_new_comment";
    public final static String is_new_materials = "is_new_materials";
    public final static String is_released = "is_released";
    public final static String is_returned = "is_returned";
    public final static String is_show_red_dot = "is_show_red_dot";
    public final static String is_submitted = "is_submitted";
    public final static String is_to_mark = "is_to_mark";
    public final static String item_list = "item_list";
    public final static String jobID = "jobID";
    public final static String key_count = "key_count";
    /**
     * The name is spelled knoledgeName, but the value is "knowledgeName", equal to the
     * knowledgeName field above. Either field yields one key.
     */
    public final static String knoledgeName = "knowledgeName";
    public final static String knowledgeDebrisImages = "knowledgeDebrisImages";
    public final static String knowledgeExtId = "knowledgeExtId";
    public final static String knowledgeFilter = "knowledgeFilter";
    /**
     * Differs from knowledgeId only in case.
     */
    public final static String knowledgeID = "knowledgeID";
    public final static String knowledgeIdListStr = "knowledgeIdListStr";
    public final static String knowledgeList = "knowledgeList";
    public final static String knowledgeMessageVO = "knowledgeMessageVO";
    public final static String knowledgeType = "knowledgeType";
    public final static String knowledgeVOList = "knowledgeVOList";
    public final static String latestCourse = "latestCourse";
    public final static String lecturer_id = "lecturer_id";
    public final static String length = "length";
    /**
     * Distinct from lesson_id.
     */
    public final static String lessonID = "lessonID";
    public final static String lessonName = "lessonName";
    public final static String lessonNo = "lessonNo";
    public final static String lessonPlanId = "lessonPlanId";
    public final static String lessonVOList = "lessonVOList";
    public final static String lesson_end_datetime = "lesson_end_datetime";
    public final static String lesson_end_time = "lesson_end_time";
    public final static String lesson_evaluation_id = "lesson_evaluation_id";
    public final static String lesson_evaluation_list = "lesson_evaluation_list";
    public final static String lesson_start_datetime = "lesson_start_datetime";
    public final static String lesson_start_time = "lesson_start_time";
    public final static String lesson_title = "lesson_title";
    public final static String lesson_type = "lesson_type";
    public final static String lesson_video_view_id = "lesson_video_view_id";
    public final static String lessons = "lessons";
    public final static String limit = "limit";
    public final static String liveId = "liveId";
    public final static String liveroom_token = "liveroom_token";
    public final static String location = "location";
    public final static String locationID = "locationID";
    public final static String locationList = "locationList";
    public final static String locationListItem = "locationListItem";
    public final static String logType = "logType";
    public final static String markImageList = "markImageList";
    public final static String markedAt = "markedAt";
    public final static String message_id = "message_id";
    public final static String monthList = "monthList";
    public final static String msg_ids = "msg_ids";
    public final static String mute_status = "mute_status";
    public final static String my_answer = "my_answer";
    public final static String my_choice_answer = "my_choice_answer";
    public final static String my_image_answer = "my_image_answer";
    public final static String name = "name";
    public final static String nextDateTime = "nextDateTime";
    public final static String next_oto_lesson = "next_oto_lesson";
    public final static String notOverClassNum = "notOverClassNum";
    public final static String not_mark_num = "not_mark_num";
    public final static String not_submit_num = "not_submit_num";
    public final static String not_view_num = "not_view_num";
    public final static String noticeList = "noticeList";
    public final static String num_of_red_dots = "num_of_red_dots";
    /**
     * offset, limit, page, size and start are five separate keys.
     */
    public final static String offset = "offset";
    public final static String oneOnN = "oneOnN";
    public final static String opening = "opening";
    public final static String operationType = "operationType";
    public final static String optionList = "optionList";
    public final static String optionsNum = "optionsNum";
    public final static String orderNumber = "orderNumber";
    public final static String ossUrl = "ossUrl";
    public final static String otherQuestion = "otherQuestion";
    public final static String oto_lesson_list = "oto_lesson_list";
    public final static String overClassNum = "overClassNum";
    public final static String page = "page";
    public final static String paperAssignmentId = "paperAssignmentId";
    public final static String paperQuestionList = "paperQuestionList";
    /**
     * parentID and parentId, the next field, are different strings.
     */
    public final static String parentID = "parentID";
    public final static String parentId = "parentId";
    public final static String percent = "percent";
    public final static String phone_status = "phone_status";
    public final static String picList = "picList";
    public final static String platform = "platform";
    public final static String playAuth = "playAuth";
    public final static String play_status = "play_status";
    public final static String playback = "playback";
    public final static String playback_id = "playback_id";
    public final static String playback_status = "playback_status";
    public final static String playbacks = "playbacks";
    public final static String progressName = "progressName";
    public final static String province = "province";
    public final static String publishCode = "publishCode";
    public final static String publishVersion = "publishVersion";
    public final static String publishVersionID = "publishVersionID";
    public final static String publishVersionList = "publishVersionList";
    public final static String publishVersionName = "publishVersionName";
    /**
     * Has one more letter than publishs, so the two never match.
     */
    public final static String publishes = "publishes";
    public final static String qqOpenID = "qqOpenID";
    public final static String question = "question";
    public final static String questionAnalysis = "questionAnalysis";
    public final static String questionAnswer = "questionAnswer";
    public final static String questionContent = "questionContent";
    public final static String questionContentTranslate = "questionContentTranslate";
    public final static String questionDetail = "questionDetail";
    public final static String questionDifficulty = "questionDifficulty";
    public final static String questionExplain = "questionExplain";
    public final static String questionExplains = "questionExplains";
    /**
     * Differs from questionIdList only in the case of "ID".
     */
    public final static String questionIDList = "questionIDList";
    public final static String questionInfo = "questionInfo";
    public final static String questionOption = "questionOption";
    public final static String questionProcess = "questionProcess";
    public final static String questionThought = "questionThought";
    public final static String questionTitle = "questionTitle";
    public final static String questionTypeId = "questionTypeId";
    public final static String questionTypeName = "questionTypeName";
    public final static String questionUrlInfoList = "questionUrlInfoList";
    public final static String questionVideoList = "questionVideoList";
    public final static String rateOfProgress = "rateOfProgress";
    public final static String refresh = "refresh";
    /**
     * A separate key from refresh.
     */
    public final static String refresh_token = "refresh_token";
    public final static String regionName = "regionName";
    public final static String relationStudentMap = "relationStudentMap";
    public final static String reportDetail = "reportDetail";
    public final static String reportTime = "reportTime";
    public final static String reportURL = "reportURL";
    public final static String requestId = "requestId";
    public final static String result = "result";
    public final static String rightType = "rightType";
    public final static String round_num = "round_num";
    public final static String school_id = "school_id";
    public final static String school_name = "school_name";
    public final static String sectionCode = "sectionCode";
    public final static String sectionVOs = "sectionVOs";
    public final static String selection = "selection";
    public final static String showLiveEntry = "showLiveEntry";
    public final static String showRecordUrl = "showRecordUrl";
    public final static String signature = "signature";
    /**
     * Equal to SIZE at the head of this block.
     */
    public final static String size = "size";
    public final static String solutionProcessTranslate = "solutionProcessTranslate";
    public final static String sort = "sort";
    public final static String source = "source";
    public final static String spec = "spec";
    public final static String startCourseTime = "startCourseTime";
    public final static String stuAnswer = "stuAnswer";
    public final static String stuAnswerReportUrl = "stuAnswerReportUrl";
    public final static String stuReportUrl = "stuReportUrl";
    public final static String stuTestId = "stuTestId";
    public final static String student = "student";
    public final static String studentAnswer = "studentAnswer";
    /**
     * studentAnswerID and studentAnswerId differ only in case.
     */
    public final static String studentAnswerID = "studentAnswerID";
    public final static String studentAnswerId = "studentAnswerId";
    public final static String studentID = "studentID";
    public final static String studentId = "studentId";
    /**
     * studentSpiltPic and studentSplitPic swap two letters. Each value equals its own field name,
     * so they are two separate keys.
     */
    public final static String studentSpiltPic = "studentSpiltPic";
    public final static String studentSplitPic = "studentSplitPic";
    public final static String student_handouts_url = "student_handouts_url";
    public final static String student_portrait = "student_portrait";
    public final static String studyManagerTwoName = "studyManagerTwoName";
    public final static String subKnowledgeVOS = "subKnowledgeVOS";
    public final static String subQuestionAnswer = "subQuestionAnswer";
    public final static String subQuestionExplain = "subQuestionExplain";
    public final static String subQuestionId = "subQuestionId";
    public final static String subQuestionTitle = "subQuestionTitle";
    public final static String subQuestions = "subQuestions";
    public final static String subjectCode = "subjectCode";
    /**
     * subjectID and subjectId differ only in case.
     */
    public final static String subjectID = "subjectID";
    public final static String subjectId = "subjectId";
    public final static String subjectList = "subjectList";
    public final static String subjectName = "subjectName";
    public final static String subjectStatistics = "subjectStatistics";
    public final static String subjects = "subjects";
    public final static String suffix = "suffix";
    public final static String sync = "sync";
    public final static String syncKnowledges = "syncKnowledges";
    public final static String taskNum = "taskNum";
    public final static String teachModel = "teachModel";
    public final static String teachModelName = "teachModelName";
    public final static String teacherCommentVO = "teacherCommentVO";
    /**
     * teacherID and teacherId differ only in case.
     */
    public final static String teacherID = "teacherID";
    public final static String teacherId = "teacherId";
    public final static String teacherRemark = "teacherRemark";
    public final static String teacherTwoName = "teacherTwoName";
    public final static String teachingType = "teachingType";
    public final static String text = "text";
    public final static String tiku_current_round = "tiku_current_round";
    public final static String title_num = "title_num";
    public final static String titles = "titles";
    public final static String tkInfo = "tkInfo";
    public final static String tkid = "tkid";
    public final static String todo = "todo";
    public final static String todo_homework_lesson_num = "todo_homework_lesson_num";
    public final static String totalCourse = "totalCourse";
    public final static String totalCourseNum = "totalCourseNum";
    /**
     * typeID and typeId differ only in case.
     */
    public final static String typeID = "typeID";
    public final static String typeId = "typeId";
    public final static String typeName = "typeName";
    public final static String unionID = "unionID";
    public final static String unread_evaluation_count = "unread_evaluation_count";
    public final static String updatedAt = "updatedAt";
    public final static String urlList = "urlList";
    public final static String version = "version";
    public final static String versionList = "versionList";
    public final static String videoDetail = "videoDetail";
    public final static String videoMeta = "videoMeta";
    public final static String video_play_url = "video_play_url";
    public final static String viewWrong = "viewWrong";
    public final static String visible = "visible";
    public final static String voice_comment = "voice_comment";
    public final static String watchFlag = "watchFlag";
    public final static String watchTime = "watchTime";
    public final static String width = "width";
    public final static String workType = "workType";
    public final static String wrongCount = "wrongCount";
    /**
     * Like content_type, the name uses an underscore because Java identifiers cannot contain a
     * hyphen. The value "x-token" keeps the hyphen.
     */
    public final static String x_token = "x-token";

}
