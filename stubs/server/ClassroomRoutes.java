// Replacement of the app's backend (stubs/server): the interactive classroom (today's classes, IM room, points and cards, in-class answers).
package stubs.server;

import static stubs.server.Call.studentOf;
import static stubs.server.Call.required;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * The classroom's calls of OfflineCourseApi, LiveApi and GfCommomApi over the data file's
 * "classroom" object: courses (with their students and IM group), point records, cards, exam
 * papers with their questions; answer records, answers and rush winners are added to it.
 */
final class ClassroomRoutes {

    private final BackendState state;

    private ClassroomRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        ClassroomRoutes r = new ClassroomRoutes(server.state);
        Envelope gf = Envelope.GF;
        Auth auth = Auth.GF_APP;
        server.route("POST", "api/teach-app/miniClassStudentAttendent/getStudentMiniClassCourseList", gf, auth, r::courses);
        server.route("POST", "api/live/app/room/imInfo", gf, auth, r::imInfo);
        server.route("POST", "api/teach-app/pointDetail/getTotalStudentPoint", gf, auth, r::totalPoint);
        server.route("POST", "api/teach-app/pointDetail/getStudentCards", gf, auth, r::cards);
        server.route("POST", "api/teach-app/thExamAnswer/info", gf, auth, r::examAnswerInfo);
        server.route("POST", "api/teach-app/thExamAnswer/addAnswerExamPaper", gf, auth, r::addExamAnswer);
        server.route("POST", "api/teach-app/thExamAnswer/submit", gf, auth, r::submitExamAnswer);
        server.route("POST", "api/teach-app/textbookExamPaperV2/info", gf, auth, r::question);
        server.route("POST", "api/teach-app/thStudentAnswer/exist", gf, auth, r::existingAnswer);
        server.route("POST", "api/teach-app/thStudentAnswer/addAnswer", gf, auth, r::addAnswer);
        server.route("POST", "api/teach-app/thStudentAnswer/updateAnswer", gf, auth, r::updateAnswer);
        server.route("POST", "api/teach-app/thStudentAnswer/resetAnswer", gf, auth, r::resetAnswer);
        server.route("POST", "api/teach-app/thStudentAnswer/race", gf, auth, r::race);
    }

    private JsonObject classroom() {
        JsonObject classroom = Json.obj(state.data, "classroom");
        if (classroom == null) {
            classroom = new JsonObject();
            state.data.add("classroom", classroom);
        }
        return classroom;
    }

    // ---- today's classes and the IM room ----

    /** The current student's lessons dated from startDate to endDate (both inclusive, yyyy-MM-dd). */
    private JsonElement courses(Call c) {
        String studentId = studentOf(c);
        String from = required(c, "startDate");
        String to = required(c, "endDate");
        JsonArray list = new JsonArray();
        Json.objects(Json.array(classroom(), "courses"), k -> Json.strings(k, "students").contains(studentId)
                        && from.compareTo(Json.str(k, "courseDate")) <= 0 && to.compareTo(Json.str(k, "courseDate")) >= 0)
                .forEach(k -> list.add(Json.without(k, "students", "imGroupId")));
        return list;
    }

    private JsonObject lessonOf(String studentId, String miniClassCourseId) {
        JsonObject lesson = Json.find(Json.array(classroom(), "courses"), "miniClassCourseId", miniClassCourseId);
        if (lesson == null || !Json.strings(lesson, "students").contains(studentId)) {
            throw ApiError.of(1003, "不是该课次的学生");
        }
        return lesson;
    }

    /** The lesson's IM group and a signature for the student's IM account (the student's boss id). */
    private JsonElement imInfo(Call c) {
        String studentId = studentOf(c);
        JsonObject lesson = lessonOf(studentId, required(c, "miniClassCourseId"));
        JsonObject student = state.student(studentId);
        JsonObject room = new JsonObject();
        room.addProperty("courseRoomId", Json.str(lesson, "miniClassCourseId"));
        room.addProperty("rtcAppId", Json.str(classroom(), "imAppId"));
        room.addProperty("roomToken", UUID.randomUUID().toString());
        room.addProperty("privateMapKey", "");
        room.addProperty("imToken", UUID.randomUUID().toString());
        room.addProperty("imAppId", Json.str(classroom(), "imAppId"));
        room.addProperty("imGroupId", Json.str(lesson, "imGroupId"));
        room.addProperty("userId", student == null ? studentId : Json.str(student, "xhBossID"));
        return room;
    }

    // ---- points and cards ----

    private List<JsonObject> pointRecords(String studentId) {
        return Json.objects(Json.array(classroom(), "pointRecords"), p -> studentId.equals(Json.str(p, "studentId")));
    }

    /** The sum of the student's point records. */
    private JsonElement totalPoint(Call c) {
        long total = pointRecords(studentOf(c)).stream().mapToLong(p -> Json.number(p, "point", 0)).sum();
        JsonObject answer = new JsonObject();
        answer.addProperty("point", String.valueOf(total));
        return answer;
    }

    /** Every card of the set, with how many of each the student holds. */
    private JsonElement cards(Call c) {
        String studentId = studentOf(c);
        JsonArray cards = new JsonArray();
        int owned = 0;
        for (JsonObject card : Json.objects(Json.array(classroom(), "cards"), k -> true)) {
            long count = Json.objects(Json.array(classroom(), "studentCards"),
                            s -> studentId.equals(Json.str(s, "studentId")) && Json.str(card, "name").equals(Json.str(s, "card")))
                    .stream().mapToLong(s -> Json.number(s, "count", 0)).sum();
            if (count > 0) {
                owned++;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("count", count);
            entry.add("card", card.deepCopy());
            cards.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("studentPoint", totalPoint(c).getAsJsonObject().get("point").getAsString());
        answer.addProperty("cardGroupName", Json.str(classroom(), "cardGroupName"));
        answer.addProperty("cardNumber", owned);
        answer.addProperty("cardCount", cards.size());
        answer.add("cards", cards);
        return answer;
    }

    // ---- in-class answers ----

    /** The paper a call names: the classroom sends textbookExamPaperId, the exercises examPaperId. */
    private static String paperParam(Call c) {
        return c.param("textbookExamPaperId") != null ? c.param("textbookExamPaperId") : required(c, "examPaperId");
    }

    /** The student's answer record of the paper, or null when there is none yet. */
    private JsonElement examAnswerInfo(Call c) {
        String studentId = studentOf(c);
        String paper = paperParam(c);
        return Json.objects(Json.array(classroom(), "examAnswers"),
                        a -> studentId.equals(Json.str(a, "studentId")) && paper.equals(Json.str(a, "textbookExamPaperId")))
                .stream().findFirst().map(JsonObject::deepCopy).orElse(null);
    }

    private JsonElement addExamAnswer(Call c) {
        String studentId = studentOf(c);
        String paper = paperParam(c);
        paper(paper);
        JsonObject record = new JsonObject();
        record.addProperty("examAnswerId", "ea-" + UUID.randomUUID().toString().substring(0, 8));
        record.addProperty("studentId", studentId);
        record.addProperty("textbookExamPaperId", paper);
        record.addProperty("eventId", c.param("eventId"));
        record.addProperty("eventType", c.param("eventType"));
        record.addProperty("miniClassCourseId", c.param("miniClassCourseId"));
        Json.array(classroom(), "examAnswers").add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("examAnswerId", Json.str(record, "examAnswerId"));
        return answer;
    }

    private JsonObject examAnswer(String studentId, String examAnswerId) {
        JsonObject record = Json.find(Json.array(classroom(), "examAnswers"), "examAnswerId", examAnswerId);
        if (record == null || !studentId.equals(Json.str(record, "studentId"))) {
            throw ApiError.of(1004, "作答记录不存在");
        }
        return record;
    }

    /**
     * Hands the answer record in (the end of the lesson's answering); the first hand-in adds a point
     * record of the question's points (default 1) for each fully right answer.
     */
    private JsonElement submitExamAnswer(Call c) {
        String studentId = studentOf(c);
        JsonObject record = examAnswer(studentId, required(c, "examAnswerId"));
        if (!Json.bool(record, "submitted")) {
            long points = 0;
            for (JsonObject question : Json.objects(Json.array(paper(Json.str(record, "textbookExamPaperId")), "questions"), q -> true)) {
                JsonObject answer = answerOf(Json.str(record, "examAnswerId"), Json.str(question, "questionId"));
                points += answer != null && Json.number(answer, "correctRatio", 0) == 100 ? Json.number(question, "point", 1) : 0;
            }
            JsonObject point = new JsonObject();
            point.addProperty("studentId", studentId);
            point.addProperty("point", points);
            point.addProperty("reason", c.param("quoteName"));
            Json.array(classroom(), "pointRecords").add(point);
        }
        record.addProperty("submitted", true);
        record.addProperty("quoteName", c.param("quoteName"));
        return null;
    }

    private JsonObject paper(String textbookExamPaperId) {
        JsonObject paper = Json.find(Json.array(classroom(), "papers"), "textbookExamPaperId", textbookExamPaperId);
        if (paper == null) {
            throw ApiError.of(1004, "试卷不存在");
        }
        return paper;
    }

    /** The question of the paper, or of any paper when none is named. */
    private JsonObject questionOf(String textbookExamPaperId, String questionId) {
        JsonObject question = null;
        for (JsonObject paper : textbookExamPaperId != null ? List.of(paper(textbookExamPaperId)) : Json.objects(Json.array(classroom(), "papers"), p -> true)) {
            question = question != null ? question : Json.find(Json.array(paper, "questions"), "questionId", questionId);
        }
        if (question == null) {
            throw ApiError.of(1004, "题目不存在");
        }
        return question;
    }

    /** The question; its options' isCorrect only when needAnswer. */
    private JsonElement question(Call c) {
        JsonObject question = questionOf(c.param("textbookExamPaperId"), required(c, "questionId")).deepCopy();
        if (!Json.bool(c.body(), "needAnswer")) {
            Json.array(question, "questionOptionList").forEach(o -> o.getAsJsonObject().remove("isCorrect"));
        }
        return question;
    }

    private JsonObject answerOf(String examAnswerId, String questionId) {
        return Json.objects(Json.array(classroom(), "studentAnswers"),
                        a -> examAnswerId.equals(Json.str(a, "examAnswerId")) && questionId.equals(Json.str(a, "questionId")))
                .stream().findFirst().orElse(null);
    }

    private JsonElement existingAnswer(Call c) {
        String examAnswerId = required(c, "examAnswerId");
        examAnswer(studentOf(c), examAnswerId);
        JsonObject answer = answerOf(examAnswerId, required(c, "questionId"));
        return answer == null ? null : answer.deepCopy();
    }

    /**
     * Scores the chosen options against the question's correct ones: 100 when the choice is exactly
     * the correct set, otherwise the share of correct options chosen when no wrong one is, else 0.
     */
    private void score(JsonObject answer, JsonObject question, JsonArray records, long answerTime) {
        Set<String> correct = new HashSet<>();
        for (JsonObject option : Json.objects(Json.array(question, "questionOptionList"), o -> "1".equals(Json.str(o, "isCorrect")))) {
            correct.add(Json.str(option, "questionOptionId"));
        }
        Set<String> chosen = new HashSet<>();
        records.forEach(r -> chosen.add(Json.str(r.getAsJsonObject(), "questionOptionId")));
        long right = chosen.stream().filter(correct::contains).count();
        int ratio = chosen.size() > right || correct.isEmpty() ? 0 : (int) (100 * right / correct.size());
        answer.addProperty("correctRatio", ratio);
        answer.addProperty("mistakeFlag", ratio == 100 ? "0" : "1");
        answer.addProperty("status", "SUBMITTED");
        answer.addProperty("answerTime", answerTime);
        answer.add("answeringRecordDto", records.deepCopy());
    }

    private JsonElement addAnswer(Call c) {
        String studentId = studentOf(c);
        JsonObject body = c.body();
        String examAnswerId = required(c, "examAnswerId");
        String questionId = required(c, "questionId");
        JsonObject record = examAnswer(studentId, examAnswerId);
        if (answerOf(examAnswerId, questionId) != null) {
            throw ApiError.of(1005, "已作答，请修改答案");
        }
        JsonObject question = questionOf(Json.str(record, "textbookExamPaperId"), questionId);
        JsonObject answer = new JsonObject();
        answer.addProperty("studentAnswerId", "sa-" + UUID.randomUUID().toString().substring(0, 8));
        answer.addProperty("examAnswerId", examAnswerId);
        answer.addProperty("examPaperId", Json.str(record, "textbookExamPaperId"));
        answer.addProperty("questionId", questionId);
        answer.addProperty("studentId", studentId);
        answer.addProperty("answerType", body.has("answerType") ? Json.str(body, "answerType") : Json.str(body, "type"));
        score(answer, question, Json.array(body, "answeringRecordDto"), Json.number(body, "answerTime", 0));
        answer.add("files", Json.array(body, "files").deepCopy());
        answer.addProperty("createTime", BackendServer.now());
        Json.array(classroom(), "studentAnswers").add(answer);
        return Json.without(answer, "answeringRecordDto", "answerTime");
    }

    private JsonElement updateAnswer(Call c) {
        String studentId = studentOf(c);
        JsonObject body = c.body();
        JsonObject answer = Json.find(Json.array(classroom(), "studentAnswers"), "studentAnswerId", required(c, "studentAnswerId"));
        if (answer == null || !studentId.equals(Json.str(answer, "studentId"))) {
            throw ApiError.of(1004, "答案不存在");
        }
        JsonObject question = questionOf(Json.str(answer, "examPaperId"), Json.str(answer, "questionId"));
        score(answer, question, Json.array(body, "answeringRecordDto"), Json.number(body, "answerTime", 0));
        return Json.without(answer, "answeringRecordDto", "answerTime");
    }

    /** Drops the student's answer to the question (to answer again). */
    private JsonElement resetAnswer(Call c) {
        String studentId = studentOf(c);
        String paper = required(c, "textbookExamPaperId");
        String questionId = required(c, "questionId");
        JsonArray answers = Json.array(classroom(), "studentAnswers");
        for (int i = answers.size() - 1; i >= 0; i--) {
            JsonObject a = answers.get(i).getAsJsonObject();
            if (studentId.equals(Json.str(a, "studentId")) && paper.equals(Json.str(a, "examPaperId")) && questionId.equals(Json.str(a, "questionId"))) {
                answers.remove(i);
            }
        }
        return null;
    }

    /** A rush answer: the first student of the lesson to ask wins the question; later ones learn who did. */
    private JsonElement race(Call c) {
        String studentId = studentOf(c);
        String lesson = required(c, "miniClassCourseId");
        lessonOf(studentId, lesson);
        String questionId = required(c, "questionId");
        JsonArray winners = Json.array(classroom(), "raceWinners");
        JsonObject winner = Json.objects(winners, w -> lesson.equals(Json.str(w, "miniClassCourseId")) && questionId.equals(Json.str(w, "questionId")))
                .stream().findFirst().orElse(null);
        if (winner == null) {
            JsonObject student = state.student(studentId);
            winner = new JsonObject();
            winner.addProperty("miniClassCourseId", lesson);
            winner.addProperty("questionId", questionId);
            winner.addProperty("studentId", student == null ? studentId : Json.str(student, "xhBossID"));
            winner.addProperty("name", student == null ? null : Json.str(student, "name"));
            winners.add(winner);
        }
        return Json.without(winner, "miniClassCourseId");
    }
}
