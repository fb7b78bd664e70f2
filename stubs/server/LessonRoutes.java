// Replacement of the app's backend (stubs/server): lessons and their materials (task lists, progress, explanations, class files, exercise results, upload credentials).
package stubs.server;

import static stubs.server.Call.studentOf;
import static stubs.server.Call.required;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * The lesson calls of OfflineCourseApi, WordBankApi, WordExerciseApi and LiveApi over the seed key
 * "lessons": lectures (dated in days from today, with their materials), the task levels of each
 * textbook content, the extra materials of a material (and the segments of its audio files) and the exercise papers (with their subject,
 * by which the mistake notebook counts the wrong answers), and the preview activities of a class (the
 * lectures of its days, ranked by the completions). The lectures join the schedule that ClassroomRoutes
 * serves (classroom.courses) and the material lists that EnglishRoutes serves (english.lectures);
 * the papers join classroom.papers, where the answers to them are stored and marked.
 */
final class LessonRoutes {

    private final BackendState state;

    private LessonRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        LessonRoutes r = new LessonRoutes(server.state);
        r.joinLectures();
        Envelope gf = Envelope.GF;
        Auth auth = Auth.GF_APP;
        server.route("POST", "api/teach-app/app/textbookPreview/v2/list", gf, auth, r::taskLevels);
        server.route("POST", "api/teach-app/studentTextbookContentCompletion/getCompletionInfo", gf, auth, r::completion);
        server.route("POST", "api/teach-app/LearningBoard/currentStudentLearningBoardByCourseId", gf, auth, r::learningBoard);
        server.route("POST", "api/live/app/recordVideoLog/queryQueryRecordLog", gf, auth, r::videoRecords);
        server.route("POST", "api/teach-app/app/previewActivity/list", gf, auth, r::previewActivities);
        server.route("POST", "api/teach-app/app/previewActivity/detail", gf, auth, r::previewActivity);
        server.route("POST", "api/teach-app/app/previewActivity/complete", gf, auth, r::completePreviewActivity);
        server.route("POST", "api/teach-app/app/previewActivity/rank", gf, auth, r::previewRanking);
        server.route("POST", "api/teach-app/app/textbookTestAfterClassExplain/list", gf, auth, r::afterClassExplains);
        server.route("POST", "api/teach-app/app/textbookTestAfterClassExplain/detail", gf, auth, r::afterClassExplain);
        server.route("POST", "api/teach/app/textbookContentResource/getResourceUrlInfo", gf, Auth.GF, r::materialFile);
        server.route("POST", "api/teach-app/ThTextbookGlobalResource/getList", gf, auth, r::classMaterials);
        server.route("POST", "api/teach-app/ThTextbookGlobalResource/info", gf, auth, r::classMaterial);
        server.route("POST", "api/teach-app/textbookExtraResource/getList", gf, auth, r::extraResources);
        server.route("POST", "api/teach-app/textbookExtraResource/getInfo", gf, auth, r::extraResource);
        server.route("POST", "api/file/videoAudioMarker/getList", gf, auth, r::audioMarkers);
        server.route("POST", "api/questionbank/app/qbMistakeNotebook/stats", gf, auth, r::mistakeStats);
        // the exercises' papers and results
        server.route("POST", "api/teach-app/textbookExamPaperV2/list", gf, auth, r::paperQuestionIds);
        server.route("POST", "api/teach-app/thStudentAnswer/answerQuestion", gf, auth, r::answerStatus);
        server.route("POST", "api/teach-app/thStudentAnswer/detail", gf, auth, r::studentAnswer);
        server.route("POST", "api/teach-app/thExamAnswer/detail", gf, auth, r::examAnswerDetail);
        server.route("POST", "api/teach-app/examGrade/detail", gf, auth, r::grade);
        server.route("POST", "api/file/file/getExternalSts", gf, auth, r::uploadSts);
        server.route("POST", "api/live/app/room/getCommonToken", gf, auth, r::commonToken);
    }

    private JsonObject lessons() {
        JsonObject lessons = Json.obj(state.data, "lessons");
        return lessons == null ? new JsonObject() : lessons;
    }

    private JsonObject part(String name) {
        JsonObject part = Json.obj(state.data, name);
        if (part == null) {
            part = new JsonObject();
            state.data.add(name, part);
        }
        return part;
    }

    /**
     * Dates the lectures (their "day" counts from today; a lecture is finished after its end time,
     * in class from its start time) and adds them to the schedule and the material lists, and the
     * papers to the classroom's.
     */
    private void joinLectures() {
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject lecture : Json.objects(Json.array(lessons(), "lectures"), l -> true)) {
            LocalDate date = now.toLocalDate().plusDays(Json.number(lecture, "day", 0));
            JsonObject course = Json.without(lecture, "day", "materials");
            course.addProperty("courseDate", date.toString());
            String status = now.isAfter(date.atTime(LocalTime.parse(Json.str(lecture, "courseEndTime")))) ? "FINISH"
                    : now.isBefore(date.atTime(LocalTime.parse(Json.str(lecture, "courseTime")))) ? "WAIT_FOR_CLASS" : "IN_CLASS";
            course.addProperty("courseStudentStatus", status);
            JsonObject klass = Json.find(Json.array(state.data, "classes"), "miniClassId", Json.str(lecture, "miniClassId"));
            for (String field : new String[]{"miniClassName", "subjectId", "subjectName", "teacherName", "teacherInfo", "blCampusName", "classroomName", "gradeId", "gradeName"}) {
                if (klass != null && klass.has(field)) {
                    course.add(field, klass.get(field));
                }
            }
            Json.array(part("classroom"), "courses").add(course);
            JsonObject withMaterials = Json.without(course, "students");
            JsonArray materials = new JsonArray();
            for (JsonObject material : Json.objects(Json.array(lecture, "materials"), m -> true)) {
                JsonObject m = material.deepCopy();
                m.addProperty("courseNum", Json.number(lecture, "courseNum", 0));
                m.addProperty("textbookContentId", Json.str(lecture, "textbookContentId"));
                m.addProperty("textbookId", Json.str(lecture, "textbookId"));
                materials.add(m);
            }
            withMaterials.add("textbookContentResourceList", materials);
            withMaterials.add("miniClassCourseResourceList", new JsonArray());
            Json.array(part("english"), "lectures").add(withMaterials);
        }
        Json.objects(Json.array(lessons(), "papers"), p -> true).forEach(Json.array(part("classroom"), "papers")::add);
    }

    private JsonObject lecture(String miniClassCourseId) {
        return Json.find(Json.array(lessons(), "lectures"), "miniClassCourseId", miniClassCourseId);
    }

    // ---- task lists and progress ----

    /** The student's submitted answer record of a paper, or null. */
    private JsonObject submitted(String studentId, String paperId) {
        return Json.objects(Json.array(part("classroom"), "examAnswers"), a -> studentId.equals(Json.str(a, "studentId"))
                && paperId != null && paperId.equals(paperOf(a)) && Json.bool(a, "submitted")).stream().findFirst().orElse(null);
    }

    private static String paperOf(JsonObject examAnswer) {
        String paper = Json.str(examAnswer, "textbookExamPaperId");
        return paper != null ? paper : Json.str(examAnswer, "examPaperId");
    }

    /** The task levels of a textbook content, each task with whether the student finished it. */
    private JsonElement taskLevels(Call c) {
        String studentId = studentOf(c);
        String content = required(c, "textbookContentId");
        JsonArray levels = new JsonArray();
        for (JsonObject level : Json.objects(Json.array(lessons(), "taskLevels"), l -> content.equals(Json.str(l, "textbookContentId")))) {
            JsonObject view = level.deepCopy();
            for (JsonElement child : Json.array(view, "childrenList")) {
                JsonObject task = child.getAsJsonObject();
                JsonObject done = "4".equals(Json.str(task, "eventType")) ? submitted(studentId, Json.str(task, "eventId")) : null;
                task.addProperty("isComplete", done != null);
                task.addProperty("examStatus", done == null ? null : "0");
                task.addProperty("examAnswerId", done == null ? null : Json.str(done, "examAnswerId"));
            }
            levels.add(view);
        }
        return levels;
    }

    /** Whether the student finished every exercise task of the lecture's pre-class preview. */
    private boolean previewDone(String studentId, JsonObject lecture) {
        String content = Json.str(lecture, "textbookContentId");
        List<JsonObject> levels = Json.objects(Json.array(lessons(), "taskLevels"), l -> content != null && content.equals(Json.str(l, "textbookContentId")));
        boolean any = false;
        for (JsonObject level : levels) {
            for (JsonObject task : Json.objects(Json.array(level, "childrenList"), t -> "4".equals(Json.str(t, "eventType")))) {
                any = true;
                if (submitted(studentId, Json.str(task, "eventId")) == null) {
                    return false;
                }
            }
        }
        return any;
    }

    private JsonElement completion(Call c) {
        String studentId = studentOf(c);
        JsonObject lecture = lecture(c.param("miniClassCourseId"));
        if (lecture == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("miniClassCourseId", Json.str(lecture, "miniClassCourseId"));
        info.addProperty("isPreviewCompletion", previewDone(studentId, lecture));
        return info;
    }

    /** Per asked lecture: how many preview exercises it has and how many the student handed in. */
    private JsonElement learningBoard(Call c) {
        String studentId = studentOf(c);
        JsonArray board = new JsonArray();
        for (String id : Json.strings(c.body(), "miniClassCourseIdList")) {
            JsonObject lecture = lecture(id);
            if (lecture == null) {
                continue;
            }
            int count = 0;
            int done = 0;
            for (JsonObject level : Json.objects(Json.array(lessons(), "taskLevels"), l -> Json.str(lecture, "textbookContentId").equals(Json.str(l, "textbookContentId")))) {
                for (JsonObject task : Json.objects(Json.array(level, "childrenList"), t -> "4".equals(Json.str(t, "eventType")))) {
                    count++;
                    done += submitted(studentId, Json.str(task, "eventId")) == null ? 0 : 1;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("miniClassCourseId", id);
            item.addProperty("courseNum", Json.number(lecture, "courseNum", 0));
            item.addProperty("textbookContentId", Json.str(lecture, "textbookContentId"));
            item.addProperty("studentId", studentId);
            item.addProperty("havePreview", count > 0);
            item.addProperty("previewCount", count);
            item.addProperty("previewCompleteCount", done);
            board.add(item);
        }
        return board;
    }

    /** The explanation videos of an after-class material, in their order. */
    private JsonElement afterClassExplains(Call c) {
        studentOf(c);
        String resource = required(c, "textbookContentResourceId");
        List<JsonObject> videos = Json.objects(Json.array(lessons(), "afterClassExplains"), v -> resource.equals(Json.str(v, "textbookContentResourceId")));
        videos.sort(Comparator.comparingLong(v -> Json.number(v, "sort", 0)));
        return Json.toArray(videos);
    }

    /** An open explanation video with the address of its file on this server. */
    private JsonElement afterClassExplain(Call c) {
        studentOf(c);
        JsonObject video = Json.find(Json.array(lessons(), "afterClassExplains"), "textbookTestAfterClassExplainId", required(c, "textbookTestAfterClassExplainId"));
        if (video == null || !Json.bool(video, "openFlag")) {
            throw ApiError.of(1004, video == null ? "视频不存在" : "暂未开放");
        }
        JsonObject detail = video.deepCopy();
        detail.addProperty("url", "http://" + c.header("Host") + Json.str(video, "url"));
        return detail;
    }

    /** The file of a lecture's material (its notes), at its address on this server. */
    private JsonElement materialFile(Call c) {
        String id = required(c, "textbookContentResourceId");
        for (JsonObject lecture : Json.objects(Json.array(lessons(), "lectures"), l -> true)) {
            JsonObject material = Json.find(Json.array(lecture, "materials"), "textbookContentResourceId", id);
            if (material != null && Json.str(material, "url") != null) {
                JsonObject file = new JsonObject();
                file.addProperty("original", Json.str(material, "name"));
                file.addProperty("url", "http://" + c.header("Host") + Json.str(material, "url"));
                return file;
            }
        }
        throw ApiError.of(1004, "资料不存在");
    }

    /** The class cloud drive of one of the student's classes, in its order. */
    private JsonElement classMaterials(Call c) {
        String studentId = studentOf(c);
        String miniClassId = required(c, "miniClassId");
        if (Json.objects(Json.array(state.data, "classes"), k -> studentId.equals(Json.str(k, "studentId")) && miniClassId.equals(Json.str(k, "miniClassId"))).isEmpty()) {
            throw ApiError.of(1003, "不是该班级的学生");
        }
        List<JsonObject> files = Json.objects(Json.array(lessons(), "classMaterials"), m -> miniClassId.equals(Json.str(m, "miniClassId")));
        files.sort(Comparator.comparingLong(m -> Json.number(m, "sort", 0)));
        return Json.toArray(files);
    }

    /**
     * A class file with the address of its file on this server; one that is only previewed also with
     * the document service's credentials and the address of its preview page here (FileRoutes).
     */
    private JsonElement classMaterial(Call c) {
        studentOf(c);
        JsonObject file = Json.find(Json.array(lessons(), "classMaterials"), "textbookGlobalResourceId", required(c, "textbookGlobalResourceId"));
        if (file == null) {
            throw ApiError.of(1004, "资料不存在");
        }
        JsonObject info = file.deepCopy();
        String root = "http://" + (c.header("Host") == null ? "127.0.0.1" : c.header("Host"));
        info.addProperty("url", root + Json.str(file, "url"));
        if (!Json.bool(file, "downloadableFlag")) {
            BackendState.Session access = state.issue(BackendState.Kind.H5, c.session.phone, c.session.studentId, 30 * 60_000L);
            BackendState.Session refresh = state.issue(BackendState.Kind.GF_REFRESH, c.session.phone, c.session.studentId, 86_400_000L);
            JsonObject body = new JsonObject();
            body.addProperty("accessToken", access.token);
            body.addProperty("accessTokenExpiredTime", Instant.ofEpochMilli(access.expiresAt).toString());
            body.addProperty("refreshToken", refresh.token);
            body.addProperty("refreshTokenExpiredTime", Instant.ofEpochMilli(refresh.expiresAt).toString());
            body.addProperty("requestId", UUID.randomUUID().toString());
            body.addProperty("webofficeURL", root + "/weboffice/" + Json.str(file, "textbookGlobalResourceId"));
            info.add("body", body);
        }
        return info;
    }

    /** The extra materials of a textbook material, in their order. */
    private JsonElement extraResources(Call c) {
        studentOf(c);
        String resource = required(c, "textbookContentResourceId");
        List<JsonObject> files = Json.objects(Json.array(lessons(), "extraResources"), m -> resource.equals(Json.str(m, "textbookContentResourceId")));
        files.sort(Comparator.comparingLong(m -> Json.number(m, "sort", 0)));
        return Json.toArray(files);
    }

    /** An open extra material with the address of its file on this server. */
    private JsonElement extraResource(Call c) {
        studentOf(c);
        JsonObject file = Json.find(Json.array(lessons(), "extraResources"), "textbookExtraResourceId", required(c, "textbookExtraResourceId"));
        if (file == null || !Json.bool(file, "openFlag")) {
            throw ApiError.of(1004, file == null ? "资料不存在" : "暂未开放");
        }
        JsonObject info = file.deepCopy();
        String host = c.header("Host");
        info.addProperty("url", "http://" + (host == null ? "127.0.0.1" : host) + Json.str(file, "url"));
        return info;
    }

    /** The marked segments of an audio file, in playing order. */
    private JsonElement audioMarkers(Call c) {
        String fileId = required(c, "fileId");
        List<JsonObject> markers = Json.objects(Json.array(lessons(), "audioMarkers"), m -> fileId.equals(Json.str(m, "fileId")));
        markers.sort(Comparator.comparingLong(m -> Json.number(m, "startTimeMs", 0)));
        return Json.toArray(markers);
    }

    /** Live lessons of today: the lessons replacement has none. */
    private JsonElement videoRecords(Call c) {
        String studentId = studentOf(c);
        List<String> ids = Json.strings(c.body(), "miniClassCourseIds");
        return Json.toArray(Json.objects(Json.array(part("lessons"), "videoRecords"),
                v -> studentId.equals(Json.str(v, "studentId")) && ids.contains(Json.str(v, "miniClassCourseId"))));
    }

    // ---- exercises: papers, answers, results ----

    private JsonObject paper(String id) {
        JsonObject paper = Json.find(Json.array(part("classroom"), "papers"), "textbookExamPaperId", id);
        if (paper == null) {
            throw ApiError.of(1004, "试卷不存在");
        }
        return paper;
    }

    private JsonElement paperQuestionIds(Call c) {
        String id = c.param("examPaperId") != null ? c.param("examPaperId") : required(c, "textbookExamPaperId");
        JsonArray ids = new JsonArray();
        Json.objects(Json.array(paper(id), "questions"), q -> true).forEach(q -> ids.add(Json.str(q, "questionId")));
        JsonObject answer = new JsonObject();
        answer.addProperty("examPaperId", id);
        answer.add("questionIds", ids);
        return answer;
    }

    private JsonObject examAnswer(String studentId, String examAnswerId) {
        JsonObject record = Json.find(Json.array(part("classroom"), "examAnswers"), "examAnswerId", examAnswerId);
        if (record == null || !studentId.equals(Json.str(record, "studentId"))) {
            throw ApiError.of(1004, "作答记录不存在");
        }
        return record;
    }

    private JsonObject answerOf(String examAnswerId, String questionId) {
        return Json.objects(Json.array(part("classroom"), "studentAnswers"),
                a -> examAnswerId.equals(Json.str(a, "examAnswerId")) && questionId.equals(Json.str(a, "questionId"))).stream().findFirst().orElse(null);
    }

    /** Per asked question: the student's answer id, its mark and state, if answered. */
    private JsonElement answerStatus(Call c) {
        String examAnswerId = required(c, "examAnswerId");
        examAnswer(studentOf(c), examAnswerId);
        JsonArray questions = new JsonArray();
        for (String questionId : Json.strings(c.body(), "questionIds")) {
            JsonObject answer = answerOf(examAnswerId, questionId);
            JsonObject item = new JsonObject();
            item.addProperty("questionId", questionId);
            item.addProperty("studentAnswerId", answer == null ? null : Json.str(answer, "studentAnswerId"));
            item.addProperty("correctRatio", answer == null ? null : Json.number(answer, "correctRatio", -1));
            item.addProperty("status", answer == null ? null : "1");
            questions.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("examAnswerId", examAnswerId);
        answer.addProperty("examPaperId", c.param("examPaperId"));
        answer.add("questions", questions);
        return answer;
    }

    private JsonElement studentAnswer(Call c) {
        String studentId = studentOf(c);
        JsonObject answer = Json.find(Json.array(part("classroom"), "studentAnswers"), "studentAnswerId", required(c, "studentAnswerId"));
        if (answer == null || !studentId.equals(Json.str(answer, "studentId"))) {
            throw ApiError.of(1004, "答案不存在");
        }
        JsonObject detail = Json.without(answer, "answeringRecordDto", "files");
        JsonArray answering = new JsonArray();
        int sort = 0;
        for (JsonObject r : Json.objects(Json.array(answer, "answeringRecordDto"), x -> true)) {
            JsonObject item = r.deepCopy();
            item.addProperty("sort", sort++);
            answering.add(item);
        }
        detail.add("answeringList", answering);
        JsonArray files = new JsonArray();
        for (JsonObject f : Json.objects(Json.array(answer, "files"), x -> true)) {
            JsonObject file = new JsonObject();
            file.addProperty("answerFileId", Json.str(f, "fileName"));
            file.addProperty("url", "http://" + c.header("Host") + "/lessons/" + Json.str(f, "fileName")); // in the bucket uploadSts names
            file.addProperty("sort", Json.number(f, "sort", 0));
            files.add(file);
        }
        detail.add("files", files);
        return detail;
    }

    /**
     * The marks of a handed-in paper in question order, and its points: a question's points
     * (default 1) for each fully right answer.
     */
    private JsonElement examAnswerDetail(Call c) {
        String examAnswerId = required(c, "examAnswerId");
        JsonObject record = examAnswer(studentOf(c), examAnswerId);
        JsonArray answers = new JsonArray();
        long points = 0;
        long time = 0;
        int seq = 1;
        for (JsonObject question : Json.objects(Json.array(paper(paperOf(record)), "questions"), q -> true)) {
            JsonObject answer = answerOf(examAnswerId, Json.str(question, "questionId"));
            long ratio = answer == null ? -1 : Json.number(answer, "correctRatio", -1);
            points += ratio == 100 ? Json.number(question, "point", 1) : 0;
            time += answer == null ? 0 : Json.number(answer, "answerTime", 0);
            JsonObject item = new JsonObject();
            item.addProperty("questionId", Json.str(question, "questionId"));
            item.addProperty("questionSeq", seq++);
            item.addProperty("studentAnswerId", answer == null ? null : Json.str(answer, "studentAnswerId"));
            item.addProperty("correctRatio", ratio);
            item.addProperty("status", answer == null ? "0" : "1");
            answers.add(item);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("examAnswerId", examAnswerId);
        detail.add("answers", answers);
        detail.addProperty("answerTime", time);
        detail.addProperty("point", String.valueOf(Json.bool(record, "submitted") ? points : 0));
        return detail;
    }

    /**
     * The teacher's grade (classroom.examGrades) of what the student handed in: an answer record
     * (sourceType "1") or one answer ("0"); null while it is not graded.
     */
    private JsonElement grade(Call c) {
        String studentId = studentOf(c);
        String source = required(c, "sourceId");
        JsonObject grade = Json.objects(Json.array(part("classroom"), "examGrades"), g -> source.equals(Json.str(g, "sourceId"))
                && Objects.equals(c.param("sourceType"), Json.str(g, "sourceType")) && studentId.equals(Json.str(g, "studentId"))).stream().findFirst().orElse(null);
        return grade == null ? null : Json.without(grade, "studentId");
    }

    // ---- preview activities (lessons.previewActivities: a class's, dated in days from today, with the completions) ----

    private List<String> classIds(String studentId) {
        List<String> ids = new ArrayList<>();
        Json.objects(Json.array(state.data, "classes"), k -> studentId.equals(Json.str(k, "studentId"))).forEach(k -> ids.add(Json.str(k, "miniClassId")));
        return ids;
    }

    /** An activity as PreviewActivityResp: its dates, and whether and when the student completed it. */
    private static JsonObject activityView(JsonObject activity, String studentId) {
        JsonObject view = Json.without(activity, "startDay", "endDay", "completions");
        view.addProperty("startTime", LocalDate.now().plusDays(Json.number(activity, "startDay", 0)) + " 00:00:00");
        view.addProperty("endTime", LocalDate.now().plusDays(Json.number(activity, "endDay", 0)) + " 23:59:59");
        JsonObject done = Json.find(Json.array(activity, "completions"), "studentId", studentId);
        view.addProperty("status", done == null ? "0" : "1");
        view.addProperty("completionTime", done == null ? null : completionTime(done));
        return view;
    }

    /** A completion's time: as recorded, or a seeded one's day (from today) and time. */
    private static String completionTime(JsonObject done) {
        String time = Json.str(done, "completionTime");
        return time != null ? time : LocalDate.now().plusDays(Json.number(done, "day", 0)) + " " + Json.str(done, "time");
    }

    /** The begun activities of the student's classes. */
    private JsonElement previewActivities(Call c) {
        String studentId = studentOf(c);
        JsonArray list = new JsonArray();
        Json.objects(Json.array(lessons(), "previewActivities"), a -> classIds(studentId).contains(Json.str(a, "miniClassId")) && Json.number(a, "startDay", 0) <= 0)
                .forEach(a -> list.add(activityView(a, studentId)));
        return list;
    }

    /** The latest begun activity of one of the student's classes, or null. */
    private JsonObject currentActivity(String studentId, String miniClassId) {
        return Json.objects(Json.array(lessons(), "previewActivities"), a -> Json.str(a, "miniClassId").equals(miniClassId)
                && classIds(studentId).contains(miniClassId) && Json.number(a, "startDay", 0) <= 0)
                .stream().max(Comparator.comparingLong(a -> Json.number(a, "startDay", 0))).orElse(null);
    }

    /** An activity's lectures: those of its class in its days that have preview exercises, in course order. */
    private List<JsonObject> activityLectures(JsonObject activity) {
        List<JsonObject> lectures = Json.objects(Json.array(lessons(), "lectures"), l -> Json.str(activity, "miniClassId").equals(Json.str(l, "miniClassId"))
                && Json.number(l, "day", 0) >= Json.number(activity, "startDay", 0) && Json.number(l, "day", 0) <= Json.number(activity, "endDay", 0)
                && Json.objects(Json.array(lessons(), "taskLevels"), t -> Objects.equals(Json.str(l, "textbookContentId"), Json.str(t, "textbookContentId"))
                        && !Json.objects(Json.array(t, "childrenList"), k -> "4".equals(Json.str(k, "eventType"))).isEmpty()).size() > 0);
        lectures.sort(Comparator.comparingLong(l -> Json.number(l, "courseNum", 0)));
        return lectures;
    }

    /** The completions of an activity in the order of their times. */
    private static List<JsonObject> ranking(JsonObject activity) {
        List<JsonObject> done = Json.objects(Json.array(activity, "completions"), d -> true);
        done.sort(Comparator.comparing(LessonRoutes::completionTime));
        return done;
    }

    /**
     * The student's progress in the class's current activity: lectures previewed, the next one to
     * preview, the completion and its rank, and the share of the class's other students (and of
     * the others who completed) that completed later or not at all.
     */
    private JsonElement previewActivity(Call c) {
        String studentId = studentOf(c);
        String miniClassId = c.param("miniClassId");
        JsonObject activity = currentActivity(studentId, miniClassId);
        if (activity == null) {
            return null;
        }
        List<JsonObject> lectures = activityLectures(activity);
        List<JsonObject> undone = lectures.stream().filter(l -> !previewDone(studentId, l)).collect(Collectors.toList());
        JsonObject next = !undone.isEmpty() ? undone.get(0) : lectures.isEmpty() ? null : lectures.get(lectures.size() - 1);
        List<JsonObject> ranking = ranking(activity);
        List<String> ranked = ranking.stream().map(d -> Json.str(d, "studentId")).collect(Collectors.toList());
        int rank = ranked.indexOf(studentId);
        JsonObject mine = rank < 0 ? null : ranking.get(rank);
        List<String> others = Stream.concat(Json.objects(Json.array(state.data, "classes"), k -> miniClassId.equals(Json.str(k, "miniClassId"))).stream()
                .map(k -> Json.str(k, "studentId")), ranked.stream()).filter(id -> !studentId.equals(id)).distinct().collect(Collectors.toList());
        long later = mine == null ? 0 : others.stream().map(ranked::indexOf).filter(i -> i < 0 || i > rank).count();
        JsonObject klass = Json.find(Json.array(state.data, "classes"), "miniClassId", miniClassId);
        JsonObject detail = new JsonObject();
        detail.addProperty("studentName", Json.str(state.student(studentId), "name"));
        JsonArray names = new JsonArray();
        names.add(Json.str(klass, "miniClassName"));
        detail.add("classNameList", names);
        detail.addProperty("completedLectures", String.valueOf(lectures.size() - undone.size()));
        detail.addProperty("totalLectures", String.valueOf(lectures.size()));
        detail.addProperty("firstUndoneLectureId", undone.isEmpty() ? null : Json.str(undone.get(0), "miniClassCourseId"));
        detail.addProperty("miniClassCourseId", next == null ? null : Json.str(next, "miniClassCourseId"));
        detail.addProperty("contractProductId", Json.str(klass, "contractProductId"));
        detail.addProperty("completionTime", mine == null ? null : completionTime(mine));
        detail.addProperty("finishRank", rank + 1);
        detail.addProperty("exceedPercent", (others.isEmpty() ? 0 : later * 100 / others.size()) + "%");
        detail.add("info", activityView(activity, studentId));
        return detail;
    }

    /**
     * Records the student's completion of the class's current activity once all its lectures are
     * previewed (before it ends), with the activity's points; answers whether the student completed it.
     */
    private JsonElement completePreviewActivity(Call c) {
        String studentId = studentOf(c);
        JsonObject activity = currentActivity(studentId, c.param("miniClassId"));
        if (activity == null || Json.find(Json.array(activity, "completions"), "studentId", studentId) != null) {
            return new JsonPrimitive(activity != null);
        }
        List<JsonObject> lectures = activityLectures(activity);
        if (lectures.isEmpty() || Json.number(activity, "endDay", 0) < 0 || !lectures.stream().allMatch(l -> previewDone(studentId, l))) {
            return new JsonPrimitive(false);
        }
        JsonObject student = state.student(studentId);
        JsonObject done = new JsonObject();
        done.addProperty("studentId", studentId);
        done.addProperty("studentName", Json.str(student, "name"));
        done.addProperty("bossStudentId", Json.str(student, "xhBossID"));
        done.addProperty("completionTime", BackendServer.now());
        Json.array(activity, "completions").add(done);
        if (Json.number(activity, "point", 0) > 0) {
            JsonObject point = new JsonObject();
            point.addProperty("studentId", studentId);
            point.addProperty("point", Json.number(activity, "point", 0));
            point.addProperty("reason", Json.str(activity, "previewActivityName"));
            point.addProperty("date", LocalDate.now().toString());
            Json.array(part("classroom"), "pointRecords").add(point);
        }
        return new JsonPrimitive(true);
    }

    /** The completions of an activity, ranked by time. */
    private JsonElement previewRanking(Call c) {
        studentOf(c);
        JsonObject activity = Json.find(Json.array(lessons(), "previewActivities"), "previewActivityId", required(c, "previewActivityId"));
        if (activity == null) {
            throw ApiError.of(1004, "预习活动不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject done : ranking(activity)) {
            JsonObject row = new JsonObject();
            row.addProperty("rank", rows.size() + 1);
            row.addProperty("bossStudentId", Json.str(done, "bossStudentId"));
            row.addProperty("studentName", Json.str(done, "studentName"));
            row.addProperty("completeTime", completionTime(done));
            rows.add(row);
        }
        JsonObject rank = new JsonObject();
        rank.addProperty("rankedCount", String.valueOf(rows.size()));
        rank.add("rankList", rows);
        return rank;
    }

    // ---- mistake notebook ----

    /** The student's answers per question that the student once answered wrong, in answer order. */
    private Map<String, List<JsonObject>> mistakes(String studentId) {
        Map<String, List<JsonObject>> byQuestion = new LinkedHashMap<>();
        for (JsonObject answer : Json.objects(Json.array(part("classroom"), "studentAnswers"), a -> studentId.equals(Json.str(a, "studentId")))) {
            byQuestion.computeIfAbsent(Json.str(answer, "questionId"), q -> new ArrayList<>()).add(answer);
        }
        byQuestion.values().removeIf(answers -> answers.stream().allMatch(a -> Json.number(a, "correctRatio", 0) == 100));
        return byQuestion;
    }

    /**
     * Per subject of the papers: the questions answered wrong, the stubborn ones (wrong twice or
     * more) and the mastered ones (answered right last).
     */
    private JsonElement mistakeStats(Call c) {
        Map<String, long[]> subjects = new TreeMap<>();
        for (List<JsonObject> answers : mistakes(studentOf(c)).values()) {
            long wrong = answers.stream().filter(a -> Json.number(a, "correctRatio", 0) != 100).count();
            JsonObject paper = Json.find(Json.array(part("classroom"), "papers"), "textbookExamPaperId", Json.str(answers.get(0), "examPaperId"));
            long[] counts = subjects.computeIfAbsent(Objects.toString(paper == null ? null : Json.str(paper, "subject"), ""), k -> new long[3]);
            counts[0]++;
            counts[1] += wrong >= 2 ? 1 : 0;
            counts[2] += Json.number(answers.get(answers.size() - 1), "correctRatio", 0) == 100 ? 1 : 0;
        }
        JsonArray list = new JsonArray();
        long total = 0;
        long stubborn = 0;
        for (Map.Entry<String, long[]> subject : subjects.entrySet()) {
            long[] counts = subject.getValue();
            JsonObject item = new JsonObject();
            item.addProperty("subject", subject.getKey());
            item.addProperty("mistakeCount", counts[0]);
            item.addProperty("stubbornCount", counts[1]);
            item.addProperty("masteredCount", counts[2]);
            item.addProperty("notMasteredCount", counts[0] - counts[2]);
            list.add(item);
            total += counts[0];
            stubborn += counts[1];
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("totalCount", total);
        stats.addProperty("stubbornCount", stubborn);
        stats.add("subjectStatsList", list);
        return stats;
    }

    // ---- upload credentials, whiteboard token ----

    private JsonElement uploadSts(Call c) {
        BackendState.Session sts = state.issue(BackendState.Kind.GF_REFRESH, c.session.phone, c.session.studentId, 3_600_000L);
        JsonObject answer = new JsonObject();
        answer.addProperty("accessKeyId", "STS." + sts.token.substring(0, 16));
        answer.addProperty("accessKeySecret", sts.token.substring(16));
        answer.addProperty("securityToken", sts.token);
        answer.addProperty("bucketName", "lessons");
        answer.addProperty("path", "answers/");
        answer.addProperty("timeOut", "3600"); // seconds the credentials last
        return answer;
    }

    private JsonElement commonToken(Call c) {
        studentOf(c);
        JsonObject answer = new JsonObject();
        answer.addProperty("boardAppId", 1400000002);
        answer.addProperty("boardToken", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("gameToken", "");
        answer.addProperty("imAppId", 0);
        answer.addProperty("imGroupId", 0);
        answer.addProperty("imToken", "");
        answer.addProperty("subGameToken", "");
        return answer;
    }
}
