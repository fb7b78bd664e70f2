// Replacement of the app's backend (stubs/server): online courses (grade and subject names, course contents with the student's progress, files, exercises, exchange codes).
package stubs.server;

import static stubs.server.BackendServer.now;
import static stubs.server.Call.required;
import static stubs.server.Call.studentOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * The online-course calls of OnlineCourseApi and OfflineCourseApi over the seed key
 * "onlineCourseCatalog": grades and subjects, the courses (their lectures, sections and resources; a
 * resource's eventType is 1 video, 2 exercise paper, 3 file), the papers and the exchange codes.
 * The student's courses are the rows of "onlineCourses" (GfRoutes lists them); a redeemed code adds
 * its courses there. Progress records, paper records and marked answers are added to the catalog.
 */
final class OnlineCourseRoutes {

    private final BackendState state;

    private OnlineCourseRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        OnlineCourseRoutes r = new OnlineCourseRoutes(server.state);
        Envelope gf = Envelope.GF;
        Auth app = Auth.GF_APP;
        server.route("POST", "api/teach-app/bossDataDict/getDictList", gf, app, r::dictionary);
        server.route("POST", "api/teach-app/bossSubjectAliasName/getList", gf, app, r::subjects);
        server.route("POST", "api/eduNew-app/app/courseUser/pin", gf, app, c -> r.pin(c, true));
        server.route("POST", "api/eduNew-app/app/courseUser/unpin", gf, app, c -> r.pin(c, false));
        server.route("POST", "api/eduNew-app/app/courseContentProgress/getCourseCompletion", gf, app, r::completion);
        server.route("POST", "api/eduNew-app/app/courseContentProgress/getProgressList", gf, app, r::contents);
        server.route("POST", "api/eduNew-app/app/courseContentProgress/add", gf, app, r::saveProgress);
        server.route("POST", "api/eduNew-app/app/courseContentProgress/update", gf, app, r::saveProgress);
        server.route("POST", "api/eduNew-app/app/courseFile/getInfo", gf, app, r::fileInfo);
        // exercises
        server.route("POST", "api/eduNew-app/app/courseStudentPaperRecord/start", gf, app, r::startPaper);
        server.route("POST", "api/eduNew-app/app/courseStudentQuestionRecord/getQuestionList", gf, app, r::questionList);
        server.route("POST", "api/eduNew-app/app/courseStudentQuestionRecord/getQuestionDetail", gf, app, r::questionDetail);
        server.route("POST", "api/eduNew-app/app/courseStudentQuestionRecord/getQuestionAnswerInfo", gf, app, r::answerInfo);
        server.route("POST", "api/eduNew-app/app/courseStudentQuestionRecord/getQuestionAnswerInfoList", gf, app, r::answerInfoList);
        server.route("POST", "api/eduNew-app/app/courseStudentQuestionRecord/answer", gf, app, r::answer);
        server.route("POST", "api/eduNew-app/app/courseStudentPaperRecord/submit", gf, app, r::submitPaper);
        // exchange codes
        server.route("POST", "api/eduNew-app/app/courseExchangeCode/isValid", gf, Auth.GF, r::codeStatus);
        server.route("POST", "api/eduNew-app/app/courseExchangeCode/getCourseListByExchangeCode", gf, Auth.GF, r::codeCourses);
        server.route("POST", "api/eduNew-app/app/courseExchangeCode/getEnanbleExchangeStudentList", gf, app, r::codeStudents);
        server.route("POST", "api/eduNew-app/app/courseExchangeCode/getUnexchangedList", gf, app, r::unexchangedCodes);
        server.route("POST", "api/eduNew-app/app/courseExchangeCode/exchange", gf, app, r::exchange);
    }

    private JsonObject catalog() {
        JsonObject catalog = Json.obj(state.data, "onlineCourseCatalog");
        if (catalog == null) {
            catalog = new JsonObject();
            state.data.add("onlineCourseCatalog", catalog);
        }
        return catalog;
    }

    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    // ---- names ----

    /** A dictionary by category (the grades under STUDENT_GRADE). */
    private JsonElement dictionary(Call c) {
        String category = required(c, "category");
        return "STUDENT_GRADE".equals(category) ? Json.array(catalog(), "grades").deepCopy() : new JsonArray();
    }

    /** The subjects taught in a grade. */
    private JsonElement subjects(Call c) {
        String gradeId = required(c, "gradeId");
        JsonArray subjects = new JsonArray();
        Json.objects(Json.array(catalog(), "subjects"), s -> Json.strings(s, "gradeIds").contains(gradeId))
                .forEach(s -> subjects.add(Json.without(s, "gradeIds")));
        return subjects;
    }

    // ---- the student's courses ----

    /** The row of "onlineCourses" by which the student has the course, or null. */
    private JsonObject courseUser(String studentId, String courseId) {
        return Json.objects(Json.array(state.data, "onlineCourses"),
                k -> studentId.equals(Json.str(k, "appStudentId")) && courseId.equals(Json.str(k, "courseId"))).stream().findFirst().orElse(null);
    }

    private JsonObject ownCourse(String studentId, String courseId) {
        JsonObject course = Json.find(Json.array(catalog(), "courses"), "courseId", courseId);
        if (course == null || courseUser(studentId, courseId) == null) {
            throw ApiError.of(1004, "未兑换该课程");
        }
        return course;
    }

    /** Pins (topFlag = the time pinned, so the latest comes first) or unpins one of the account's courses. */
    private JsonElement pin(Call c, boolean pinned) {
        JsonObject row = Json.find(Json.array(state.data, "onlineCourses"), "courseUserId", required(c, "courseUserId"));
        if (row == null || !state.canUse(c.session.phone, Json.str(row, "appStudentId"))) {
            throw ApiError.of(1004, "课程不存在");
        }
        row.addProperty("topFlag", pinned ? System.currentTimeMillis() : 0);
        return new JsonPrimitive(true);
    }

    private static List<JsonObject> resources(JsonObject course) {
        List<JsonObject> resources = new ArrayList<>();
        for (JsonObject lecture : Json.objects(Json.array(course, "contents"), l -> true)) {
            for (JsonObject section : Json.objects(Json.array(lecture, "childrenList"), s -> true)) {
                resources.addAll(Json.objects(Json.array(section, "resourceList"), r -> true));
            }
        }
        return resources;
    }

    private JsonObject progressOf(String studentId, String courseResourceId) {
        return Json.objects(Json.array(catalog(), "progress"), p -> studentId.equals(Json.str(p, "appStudentId"))
                && courseResourceId.equals(Json.str(p, "courseResourceId"))).stream().findFirst().orElse(null);
    }

    private boolean done(String studentId, JsonObject resource) {
        return "1".equals(Json.str(progressOf(studentId, Json.str(resource, "courseResourceId")), "completeStatus"));
    }

    /** For each of the student's courses asked for: how many of its resources there are and how many are finished. */
    private JsonElement completion(Call c) {
        String studentId = studentOf(c);
        JsonArray result = new JsonArray();
        for (String courseId : Json.strings(c.body(), "courseIdList")) {
            JsonObject course = Json.find(Json.array(catalog(), "courses"), "courseId", courseId);
            if (course == null || courseUser(studentId, courseId) == null) {
                continue;
            }
            List<JsonObject> resources = resources(course);
            JsonObject item = new JsonObject();
            item.addProperty("courseId", courseId);
            item.addProperty("totalResourceNum", resources.size());
            item.addProperty("completedResourceNum", resources.stream().filter(r -> done(studentId, r)).count());
            result.add(item);
        }
        return result;
    }

    /** The course's lectures, sections and resources, each resource with the student's progress; a section is complete when all its resources are. */
    private JsonElement contents(Call c) {
        String studentId = studentOf(c);
        String courseId = required(c, "courseId");
        JsonArray lectures = Json.array(ownCourse(studentId, courseId), "contents").deepCopy();
        for (JsonObject lecture : Json.objects(lectures, l -> true)) {
            boolean lectureDone = true;
            for (JsonObject section : Json.objects(Json.array(lecture, "childrenList"), s -> true)) {
                section.addProperty("parentId", Json.str(lecture, "courseContentId"));
                boolean sectionDone = true;
                for (JsonObject resource : Json.objects(Json.array(section, "resourceList"), r -> true)) {
                    JsonObject progress = progressOf(studentId, Json.str(resource, "courseResourceId"));
                    resource.remove("url");
                    resource.addProperty("completeStatus", progress == null ? "0" : Json.str(progress, "completeStatus"));
                    resource.addProperty("progress", progress == null ? "0" : Json.str(progress, "progress"));
                    resource.addProperty("progressId", progress == null ? null : Json.str(progress, "progressId"));
                    resource.addProperty("learnedDuration", progress == null ? 0 : Json.number(progress, "learnedDuration", 0));
                    sectionDone &= "1".equals(Json.str(resource, "completeStatus"));
                }
                section.addProperty("completeStatus", sectionDone ? "1" : "0");
                lectureDone &= sectionDone;
            }
            lecture.addProperty("completeStatus", lectureDone ? "1" : "0");
        }
        return lectures;
    }

    /** The resource (with its course) of one of the student's courses. */
    private JsonObject[] ownResource(String studentId, String courseResourceId) {
        for (JsonObject course : Json.objects(Json.array(catalog(), "courses"), k -> true)) {
            for (JsonObject resource : resources(course)) {
                if (courseResourceId.equals(Json.str(resource, "courseResourceId"))) {
                    return new JsonObject[]{ownCourse(studentId, Json.str(course, "courseId")), resource};
                }
            }
        }
        throw ApiError.of(1004, "资源不存在");
    }

    /** Adds or updates the student's progress on a resource (one record each; by progressId when given). */
    private JsonElement saveProgress(Call c) {
        String studentId = studentOf(c);
        JsonObject body = c.body();
        String progressId = Json.str(body, "progressId");
        JsonObject record = progressId == null || progressId.isEmpty() ? null : Json.find(Json.array(catalog(), "progress"), "progressId", progressId);
        if (record == null) {
            JsonObject[] owned = ownResource(studentId, required(c, "courseResourceId"));
            record = progressOf(studentId, Json.str(owned[1], "courseResourceId"));
            if (record == null) {
                record = new JsonObject();
                record.addProperty("progressId", newId("op-"));
                record.addProperty("appStudentId", studentId);
                record.addProperty("userId", c.session.phone);
                record.addProperty("courseId", Json.str(owned[0], "courseId"));
                record.addProperty("courseResourceId", Json.str(owned[1], "courseResourceId"));
                record.addProperty("courseContentId", Json.str(owned[1], "courseContentId"));
                record.addProperty("createTime", now());
                Json.array(catalog(), "progress").add(record);
            }
        } else if (!studentId.equals(Json.str(record, "appStudentId"))) {
            throw ApiError.of(1004, "进度不存在");
        }
        record.addProperty("completeStatus", Json.str(body, "completeStatus"));
        record.addProperty("progress", Json.str(body, "progress"));
        record.addProperty("learnedDuration", Json.number(body, "learnedDuration", 0));
        record.addProperty("updateTime", now());
        return c.path.endsWith("/add") ? record.deepCopy() : new JsonPrimitive(Json.str(record, "progressId"));
    }

    /** Where a resource's video or file is. */
    private JsonElement fileInfo(Call c) {
        JsonObject[] owned = ownResource(studentOf(c), required(c, "courseResourceId"));
        JsonObject resource = owned[1];
        JsonObject info = new JsonObject();
        info.addProperty("courseId", Json.str(owned[0], "courseId"));
        for (String field : new String[]{"courseResourceId", "courseContentId", "bizType", "eventType", "name", "url", "coverUrl", "canDownload"}) {
            info.add(field, resource.get(field));
        }
        return info;
    }

    // ---- exercises ----

    private JsonObject paperOf(JsonObject resource) {
        JsonObject paper = Json.find(Json.array(catalog(), "papers"), "paperId", Json.str(resource, "eventId"));
        if (paper == null) {
            throw ApiError.of(1004, "试卷不存在");
        }
        return paper;
    }

    private JsonObject paperRecord(String studentId, String recordId) {
        JsonObject record = recordId == null ? null : Json.find(Json.array(catalog(), "paperRecords"), "courseStudentPaperRecordId", recordId);
        if (record == null || !studentId.equals(Json.str(record, "appStudentId"))) {
            throw ApiError.of(1004, "答题记录不存在");
        }
        return record;
    }

    /** The student's answer record of the resource's paper, started on the first call. */
    private JsonElement startPaper(Call c) {
        String studentId = studentOf(c);
        JsonObject resource = ownResource(studentId, required(c, "courseResourceId"))[1];
        String resourceId = Json.str(resource, "courseResourceId");
        JsonObject record = Json.objects(Json.array(catalog(), "paperRecords"), r -> studentId.equals(Json.str(r, "appStudentId"))
                && resourceId.equals(Json.str(r, "courseResourceId"))).stream().findFirst().orElse(null);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("courseStudentPaperRecordId", newId("opr-"));
            record.addProperty("appStudentId", studentId);
            record.addProperty("courseResourceId", resourceId);
            record.addProperty("paperId", Json.str(paperOf(resource), "paperId"));
            record.addProperty("submitted", false);
            Json.array(catalog(), "paperRecords").add(record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("courseStudentPaperRecordId", Json.str(record, "courseStudentPaperRecordId"));
        return answer;
    }

    private JsonElement questionList(Call c) {
        JsonObject paper = paperOf(ownResource(studentOf(c), required(c, "courseResourceId"))[1]);
        JsonArray list = new JsonArray();
        int seq = 1;
        for (JsonObject question : Json.objects(Json.array(paper, "questions"), q -> true)) {
            JsonObject item = new JsonObject();
            item.addProperty("questionId", Json.str(question, "questionId"));
            item.addProperty("questionSeq", String.valueOf(seq++));
            item.addProperty("layoutType", "1");
            item.addProperty("status", "0");
            list.add(item);
        }
        return list;
    }

    private JsonObject question(JsonObject record, String questionId) {
        JsonObject paper = Json.find(Json.array(catalog(), "papers"), "paperId", Json.str(record, "paperId"));
        JsonObject question = Json.find(Json.array(paper, "questions"), "questionId", questionId);
        if (question == null) {
            throw ApiError.of(1004, "题目不存在");
        }
        return question;
    }

    /** The question; which options are correct only once the paper is handed in. */
    private JsonElement questionDetail(Call c) {
        JsonObject record = paperRecord(studentOf(c), c.param("courseStudentPaperRecordId"));
        JsonObject question = question(record, required(c, "questionId")).deepCopy();
        if (!Json.bool(record, "submitted")) {
            Json.array(question, "questionOptionList").forEach(o -> o.getAsJsonObject().remove("isCorrect"));
        }
        return question;
    }

    private List<JsonObject> answersOf(JsonObject record) {
        String recordId = Json.str(record, "courseStudentPaperRecordId");
        return Json.objects(Json.array(catalog(), "questionRecords"), a -> recordId.equals(Json.str(a, "courseStudentPaperRecordId")));
    }

    private JsonElement answerInfo(Call c) {
        String questionId = required(c, "questionId");
        JsonObject record = paperRecord(studentOf(c), c.param("courseStudentPaperRecordId"));
        return answersOf(record).stream().filter(a -> questionId.equals(Json.str(a, "questionId"))).findFirst().map(JsonObject::deepCopy).orElse(null);
    }

    private JsonElement answerInfoList(Call c) {
        return Json.toArray(answersOf(paperRecord(studentOf(c), c.param("courseStudentPaperRecordId"))));
    }

    /**
     * Marks an answer against the question's correct options (100 when the chosen set is exactly the
     * correct one, the share of correct options chosen when no wrong one is, else 0); a second
     * answer to the same question replaces the first until the paper is handed in.
     */
    private JsonElement answer(Call c) {
        JsonObject body = c.body();
        JsonObject record = paperRecord(studentOf(c), Json.str(body, "courseStudentPaperRecordId"));
        if (Json.bool(record, "submitted")) {
            throw ApiError.of(1005, "已交卷，不能再修改答案");
        }
        JsonObject dto = Json.obj(body, "answeringRecordAddDto");
        String questionId = Json.str(dto, "questionId");
        JsonObject question = question(record, questionId == null ? "" : questionId);
        Set<String> correct = new HashSet<>();
        Json.objects(Json.array(question, "questionOptionList"), o -> "1".equals(Json.str(o, "isCorrect")))
                .forEach(o -> correct.add(Json.str(o, "questionOptionId")));
        JsonArray chosenList = Json.array(dto, "answeringList");
        Set<String> chosen = new HashSet<>();
        chosenList.forEach(a -> chosen.add(Json.str(a.getAsJsonObject(), "questionOptionId")));
        long right = chosen.stream().filter(correct::contains).count();
        int ratio = chosen.size() > right || correct.isEmpty() ? 0 : (int) (100 * right / correct.size());

        JsonObject answer = answersOf(record).stream().filter(a -> questionId.equals(Json.str(a, "questionId"))).findFirst().orElse(null);
        if (answer == null) {
            answer = new JsonObject();
            answer.addProperty("studentAnswerId", newId("osa-"));
            answer.addProperty("courseStudentPaperRecordId", Json.str(record, "courseStudentPaperRecordId"));
            answer.addProperty("questionId", questionId);
            answer.addProperty("bossStudentId", Json.str(record, "appStudentId"));
            Json.array(catalog(), "questionRecords").add(answer);
        }
        answer.addProperty("studentAnsweringRecordId", newId("osr-"));
        answer.add("answeringList", chosenList.deepCopy());
        answer.addProperty("correctRatio", ratio);
        answer.addProperty("answerTime", String.valueOf(Json.number(dto, "answerTime", 0)));
        return new JsonPrimitive(true);
    }

    /** Hands the paper in; every question must be answered. */
    private JsonElement submitPaper(Call c) {
        JsonObject record = paperRecord(studentOf(c), c.param("courseStudentPaperRecordId"));
        JsonObject paper = Json.find(Json.array(catalog(), "papers"), "paperId", Json.str(record, "paperId"));
        if (answersOf(record).size() < Json.array(paper, "questions").size()) {
            throw ApiError.of(1005, "还有题目未作答");
        }
        record.addProperty("submitted", true);
        record.addProperty("submitTime", now());
        return new JsonPrimitive(Json.str(record, "courseStudentPaperRecordId"));
    }

    // ---- exchange codes ----

    private JsonObject code(String exchangeCode) {
        JsonObject code = Json.find(Json.array(catalog(), "codes"), "exchangeCode", exchangeCode == null ? null : exchangeCode.trim());
        if (code == null) {
            throw ApiError.of(1004, "兑换码不存在");
        }
        return code;
    }

    /** "1" when already redeemed, "2" when past its expiry date, else "0" (usable). */
    private static String statusOf(JsonObject code) {
        if (Json.str(code, "exchangedBy") != null) {
            return "1";
        }
        String expiry = Json.str(code, "expireDate");
        return expiry != null && LocalDate.parse(expiry).isBefore(LocalDate.now()) ? "2" : "0";
    }

    private JsonElement codeStatus(Call c) {
        JsonObject status = new JsonObject();
        status.addProperty("codeStatus", statusOf(code(required(c, "exchangeCode"))));
        return status;
    }

    private JsonElement codeCourses(Call c) {
        JsonArray courses = new JsonArray();
        for (String courseId : Json.strings(code(required(c, "exchangeCode")), "courseIds")) {
            JsonObject course = Json.find(Json.array(catalog(), "courses"), "courseId", courseId);
            JsonObject item = new JsonObject();
            item.addProperty("courseId", courseId);
            item.addProperty("name", Json.str(course, "name"));
            courses.add(item);
        }
        return courses;
    }

    /** Whether the student lacks one of the code's courses (only then can the code be redeemed for it). */
    private boolean canTake(JsonObject code, String studentId) {
        return Json.strings(code, "courseIds").stream().anyMatch(courseId -> courseUser(studentId, courseId) == null);
    }

    /** Of the given students, the account's ones that the code can be redeemed for. */
    private JsonElement codeStudents(Call c) {
        JsonObject code = code(required(c, "exchangeCode"));
        JsonArray students = new JsonArray();
        for (String studentId : Json.strings(c.body(), "appStudentIdList")) {
            if (state.canUse(c.session.phone, studentId) && canTake(code, studentId)) {
                JsonObject item = new JsonObject();
                item.addProperty("appStudentId", studentId);
                students.add(item);
            }
        }
        return students;
    }

    /** The usable codes the account bought. */
    private JsonElement unexchangedCodes(Call c) {
        JsonArray codes = new JsonArray();
        Json.objects(Json.array(catalog(), "codes"), k -> c.session.phone.equals(Json.str(k, "phone")) && "0".equals(statusOf(k)))
                .forEach(k -> {
                    JsonObject item = Json.without(k, "courseIds", "phone", "expireDate");
                    item.addProperty("codeStatus", "0");
                    codes.add(item);
                });
        return codes;
    }

    /**
     * Redeems a usable code for the student whose app token the body names (one of the account's):
     * each of its courses that the student lacks joins the student's list.
     */
    private JsonElement exchange(Call c) {
        JsonObject code = code(required(c, "exchangeCode"));
        BackendState.Session receiver = state.session(c.param("appToken"), BackendState.Kind.APP);
        if (receiver == null || receiver.studentId == null || !state.canUse(c.session.phone, receiver.studentId)) {
            throw ApiError.of(1001, "请选择兑换的学生");
        }
        String status = statusOf(code);
        if (!"0".equals(status)) {
            throw ApiError.of(1005, "1".equals(status) ? "兑换码已兑换" : "兑换码已失效");
        }
        String studentId = receiver.studentId;
        if (!canTake(code, studentId)) {
            throw ApiError.of(1005, "该学生已有此课程");
        }
        for (String courseId : Json.strings(code, "courseIds")) {
            JsonObject course = Json.find(Json.array(catalog(), "courses"), "courseId", courseId);
            if (course == null || courseUser(studentId, courseId) != null) {
                continue;
            }
            JsonObject row = Json.without(course, "contents");
            row.addProperty("appStudentId", studentId);
            row.addProperty("courseUserId", newId("ocu-"));
            row.addProperty("topFlag", 0);
            Json.array(state.data, "onlineCourses").add(row);
        }
        code.addProperty("exchangedBy", studentId);
        code.addProperty("exchangeTime", now());
        return new JsonPrimitive(true);
    }
}
