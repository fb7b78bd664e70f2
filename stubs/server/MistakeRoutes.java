// Replacement of the app's backend (stubs/server): the mistake notebook's list, its questions and their re-practice.
package stubs.server;

import static stubs.server.BackendServer.now;
import static stubs.server.Call.required;
import static stubs.server.Call.studentOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * The mistake notebook's calls of OfflineCourseApi over the answers stored in "classroom"
 * (studentAnswers, papers): a question the student once answered wrong is in the notebook under
 * the id "mn-" + its question id; it is mastered when its last answer is right and of high
 * frequency when answered wrong twice or more. A re-practice is marked against the question's
 * correct options and stored as one more answer. A time range (startTime, endTime) keeps the
 * mistakes answered wrong within it, by the time each answer was stored (createTime).
 */
final class MistakeRoutes {

    private final BackendState state;

    private MistakeRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        MistakeRoutes r = new MistakeRoutes(server.state);
        Envelope gf = Envelope.GF;
        Auth auth = Auth.GF_APP;
        server.route("POST", "api/questionbank/app/qbMistakeNotebook/page", gf, auth, r::page);
        server.route("POST", "api/questionbank/app/qbMistakeNotebook/getQuestionDetail", gf, auth, r::detail);
        server.route("POST", "api/questionbank/app/qbMistakeNotebook/switch", gf, auth, r::next);
        server.route("POST", "api/questionbank/app/qbMistakeNotebook/rePractice", gf, auth, r::rePractice);
    }

    private JsonArray classroom(String name) {
        JsonObject classroom = Json.obj(state.data, "classroom");
        return classroom == null ? new JsonArray() : Json.array(classroom, name);
    }

    /** The paper holding the question, or null. */
    private JsonObject paperOf(String questionId) {
        return Json.objects(classroom("papers"), p -> Json.find(Json.array(p, "questions"), "questionId", questionId) != null)
                .stream().findFirst().orElse(null);
    }

    private JsonObject question(String mistakeNotebookId) {
        String questionId = mistakeNotebookId.startsWith("mn-") ? mistakeNotebookId.substring(3) : mistakeNotebookId;
        JsonObject paper = paperOf(questionId);
        if (paper == null) {
            throw ApiError.of(1004, "错题不存在");
        }
        return Json.find(Json.array(paper, "questions"), "questionId", questionId);
    }

    /** The student's mistakes that the call's filters keep, in the order they were first made: question id to its answers. */
    private Map<String, List<JsonObject>> mistakes(Call c) {
        String studentId = studentOf(c);
        Map<String, List<JsonObject>> byQuestion = new LinkedHashMap<>();
        for (JsonObject answer : Json.objects(classroom("studentAnswers"), a -> studentId.equals(Json.str(a, "studentId")))) {
            byQuestion.computeIfAbsent(Json.str(answer, "questionId"), q -> new ArrayList<>()).add(answer);
        }
        String subject = c.param("subject");
        String filter = c.param("filterType");
        String stem = c.param("questionStem");
        String start = c.param("startTime");
        String end = c.param("endTime");
        byQuestion.entrySet().removeIf(e -> {
            long wrong = e.getValue().stream().filter(a -> Json.number(a, "correctRatio", 0) != 100).count();
            boolean mastered = Json.number(e.getValue().get(e.getValue().size() - 1), "correctRatio", 0) == 100;
            JsonObject paper = paperOf(e.getKey());
            JsonObject question = paper == null ? null : Json.find(Json.array(paper, "questions"), "questionId", e.getKey());
            return wrong == 0 || question == null
                    || subject != null && !subject.isEmpty() && !subject.equals(Json.str(paper, "subject"))
                    || "1".equals(filter) && mastered || "2".equals(filter) && !mastered || "3".equals(filter) && wrong < 2
                    || stem != null && !stem.isEmpty() && !String.valueOf(Json.str(question, "questionStem")).contains(stem)
                    || start != null && !start.isEmpty() && e.getValue().stream().noneMatch(a -> Json.number(a, "correctRatio", 0) != 100
                            && Objects.toString(Json.str(a, "createTime"), "").compareTo(start) >= 0 && Objects.toString(Json.str(a, "createTime"), "").compareTo(end) <= 0);
        });
        return byQuestion;
    }

    /** A question as the notebook shows it: without its correct options unless asked. */
    private static JsonObject questionInfo(JsonObject question, boolean withAnswer) {
        JsonObject info = question.deepCopy();
        if (!withAnswer) {
            Json.array(info, "questionOptionList").forEach(o -> o.getAsJsonObject().remove("isCorrect"));
        }
        return info;
    }

    private JsonElement page(Call c) {
        List<Map.Entry<String, List<JsonObject>>> all = new ArrayList<>(mistakes(c).entrySet());
        long current = Math.max(1, Json.number(c.body(), "current", 1));
        long size = Math.max(1, Json.number(c.body(), "size", 10));
        JsonArray records = new JsonArray();
        for (int i = (int) ((current - 1) * size); i < all.size() && i < current * size; i++) {
            JsonObject question = question(all.get(i).getKey());
            JsonObject record = new JsonObject();
            record.addProperty("mistakeNotebookId", "mn-" + all.get(i).getKey());
            record.addProperty("questionId", all.get(i).getKey());
            record.addProperty("questionStem", Json.str(question, "questionStem"));
            record.addProperty("type", Json.str(question, "type"));
            record.addProperty("difficulty", Json.str(question, "difficulty"));
            record.addProperty("totalMistakeCount", all.get(i).getValue().stream().filter(a -> Json.number(a, "correctRatio", 0) != 100).count());
            record.add("quoteNameList", new JsonArray());
            record.add("questionInfo", questionInfo(question, false));
            records.add(record);
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        page.add("records", records);
        return page;
    }

    private JsonElement detail(Call c) {
        studentOf(c);
        return questionInfo(question(required(c, "mistakeNotebookId")), false);
    }

    /** The mistake before (direction 1) or after (direction 2) the given one in the filtered list. */
    private JsonElement next(Call c) {
        List<String> ids = new ArrayList<>(mistakes(c).keySet());
        String from = required(c, "mistakeNotebookId");
        int at = ids.indexOf(from.startsWith("mn-") ? from.substring(3) : from);
        int to = at + ("1".equals(c.param("direction")) ? -1 : 1);
        if (at < 0 || to < 0 || to >= ids.size()) {
            throw ApiError.of(1004, "没有更多错题");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("mistakeNotebookId", "mn-" + ids.get(to));
        answer.add("questionInfo", questionInfo(question(ids.get(to)), false));
        return answer;
    }

    /**
     * Marks the chosen options: 100 when they are exactly the correct ones, otherwise the share of
     * correct options chosen when no wrong one is, else 0; stores the answer and answers the marks
     * with the question and its correct options.
     */
    private JsonElement rePractice(Call c) {
        String studentId = studentOf(c);
        String mistakeNotebookId = required(c, "mistakeNotebookId");
        JsonObject question = question(mistakeNotebookId);
        Set<String> correct = new HashSet<>();
        Json.objects(Json.array(question, "questionOptionList"), o -> "1".equals(Json.str(o, "isCorrect"))).forEach(o -> correct.add(Json.str(o, "questionOptionId")));
        JsonArray chosen = Json.array(c.body(), "answeringList");
        JsonArray details = new JsonArray();
        long right = 0;
        for (JsonObject choice : Json.objects(chosen, o -> true)) {
            boolean ok = correct.contains(Json.str(choice, "questionOptionId"));
            right += ok ? 1 : 0;
            JsonObject detail = new JsonObject();
            detail.addProperty("questionOptionId", Json.str(choice, "questionOptionId"));
            detail.addProperty("correctRatio", ok ? 100 : 0);
            details.add(detail);
        }
        int ratio = chosen.size() > right || correct.isEmpty() ? 0 : (int) (100 * right / correct.size());
        String questionId = Json.str(question, "questionId");
        JsonObject answer = new JsonObject();
        answer.addProperty("studentId", studentId);
        answer.addProperty("examPaperId", Json.str(paperOf(questionId), "textbookExamPaperId"));
        answer.addProperty("questionId", questionId);
        answer.addProperty("correctRatio", ratio);
        answer.addProperty("answerTime", Json.number(c.body(), "answerTime", 0));
        answer.add("answeringRecordDto", chosen.deepCopy());
        answer.add("files", Json.array(c.body(), "fileList").deepCopy());
        answer.addProperty("createTime", now());
        classroom("studentAnswers").add(answer);
        JsonObject marks = new JsonObject();
        marks.addProperty("correctRatio", ratio);
        marks.add("answeringRecordDetail", details);
        marks.addProperty("questionCorrectOptionCount", correct.size());
        marks.addProperty("studentCorrectOptionCount", right);
        marks.addProperty("studentErrorOptionCount", chosen.size() - right);
        marks.addProperty("questionType", Json.str(question, "type"));
        marks.add("questionInfo", questionInfo(question, true));
        return marks;
    }
}
