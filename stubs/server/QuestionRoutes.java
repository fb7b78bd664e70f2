// Replacement of the app's backend (stubs/server): the question module's page template, its questions and the submits of its answers.
package stubs.server;

import static stubs.server.Call.required;
import static stubs.server.Call.studentOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * The question pages' template (QuestionTemplate) at question/template.json: the file
 * question-template.json of the served files' folder (FileRoutes). QuestionApi over
 * "questionBank": its questions as QuestionDetailBean reads them (sub questions under subQuestions,
 * the right answer in questionExplains[0].answerTranslate) and its papers (an assignment's
 * papQuestionIds, each naming a question, tikuId, and maybe a sub question, tikuSubQuestionId).
 * Each submitted answer is marked against the stored answer and kept under "answers": a choice by
 * its options in any order, a blank by its trimmed text, an empty one as not finished (-1); a
 * question done on paper keeps the mark the student gave it. A before-class answer given again
 * replaces the earlier one; an after-class assignment is submitted once.
 */
final class QuestionRoutes {

    /** The code with which the after-class answer sheet learns that the assignment was submitted before. */
    static final int ALREADY_SUBMITTED = 20000000;
    /** Answer types (TimuTypeUtil): choices, blanks. */
    private static final Set<Integer> CHOICE = Set.of(1, 9, 10, 13, 14, 37, 52);
    private static final Set<Integer> BLANK = Set.of(12, 46, 53);

    private final BackendState state;

    private QuestionRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        QuestionRoutes r = new QuestionRoutes(server.state);
        Envelope wrapped = Envelope.WRAPPED;
        server.route("GET", "question/template.json", Envelope.BARE, Auth.NONE,
                c -> JsonParser.parseString(new String(server.files.get("files/question-template.json"), StandardCharsets.UTF_8)));
        server.route("POST", "app-teach-service/app/questions/queryByIds", wrapped, Auth.APP, r::questions);
        server.route("POST", "app-teach-service/app/tenStudent/afterCls/tk/exercise/submit", wrapped, Auth.APP, c -> r.submit(c, "tenStudentAfterClass"));
        server.route("POST", "app-teach-service/app/xhOneOnOne/afterCls/exercise/submit", wrapped, Auth.APP, c -> r.submit(c, "oneOnOneAfterClass"));
        server.route("POST", "app-teach-service/app/twoTeacher/english/beforeclass/batchSubmit", wrapped, Auth.APP, c -> r.submit(c, "twoTeacherBeforeClass"));
        server.route("POST", "app-teach-service/app/twoTeacher/english/beforeclass/batchSubmit/v2", wrapped, Auth.APP, c -> r.submit(c, "twoTeacherBeforeClass"));
    }

    private JsonObject bank() {
        JsonObject bank = Json.obj(state.data, "questionBank");
        return bank == null ? new JsonObject() : bank;
    }

    private JsonObject question(String questionId) {
        JsonObject question = Json.find(Json.array(bank(), "questions"), "questionId", questionId);
        if (question == null) {
            throw ApiError.of(1004, "题目不存在: " + questionId);
        }
        return question;
    }

    private JsonElement questions(Call c) {
        studentOf(c);
        JsonArray found = new JsonArray();
        for (String id : Json.strings(c.body(), "questionIds")) {
            found.add(question(id).deepCopy());
        }
        return found;
    }

    private JsonElement submit(Call c, String kind) {
        String studentId = studentOf(c);
        String assignmentId = required(c, "assignmentId");
        JsonObject paper = Json.find(Json.array(bank(), "papers"), "assignmentId", assignmentId);
        if (paper == null) {
            throw ApiError.of(1004, "作业不存在: " + assignmentId);
        }
        List<JsonElement> answers = Json.array(bank(), "answers").asList();
        Predicate<JsonElement> earlier = a -> studentId.equals(Json.str(a.getAsJsonObject(), "studentId"))
                && assignmentId.equals(Json.str(a.getAsJsonObject(), "assignmentId")) && kind.equals(Json.str(a.getAsJsonObject(), "kind"));
        if (kind.endsWith("AfterClass") && answers.stream().anyMatch(earlier)) {
            throw ApiError.of(ALREADY_SUBMITTED, "您已提交过了");
        }
        List<JsonObject> marked = new ArrayList<>();
        for (JsonObject exercise : Json.objects(Json.array(c.body(), "exerciseList"), e -> true)) {
            String papQuestionId = Json.str(exercise, "papQuestionId");
            JsonObject entry = Json.find(Json.array(paper, "questions"), "papQuestionId", papQuestionId);
            if (entry == null) {
                throw ApiError.of(1004, "题目不在作业中: " + papQuestionId);
            }
            JsonObject question = question(Json.str(entry, "tikuId"));
            String subId = Json.str(entry, "tikuSubQuestionId");
            if (subId != null && !subId.equals("0")) {
                question = Json.find(Json.array(question, "subQuestions"), "subQuestionId", subId);
            }
            JsonObject answer = exercise.deepCopy();
            answer.addProperty("studentId", studentId);
            answer.addProperty("assignmentId", assignmentId);
            answer.addProperty("kind", kind);
            answer.addProperty("isRight", mark(question, Json.str(exercise, "studentAnswer"), (int) Json.number(exercise, "isRight", 0)));
            marked.add(answer);
        }
        for (JsonObject answer : marked) {
            answers.removeIf(a -> earlier.test(a) && Json.str(a.getAsJsonObject(), "papQuestionId").equals(Json.str(answer, "papQuestionId")));
            answers.add(answer);
            BackendServer.log("answer of " + studentId + " to " + assignmentId + "/" + Json.str(answer, "papQuestionId")
                    + " \"" + Json.str(answer, "studentAnswer") + "\" marked " + Json.str(answer, "isRight"));
        }
        return new JsonPrimitive(true);
    }

    /** 1 right, 0 wrong, -1 not answered, against the question's stored answer; another type keeps the student's own mark. */
    private static int mark(JsonObject question, String answer, int studentMark) {
        int type = (int) Json.number(question, "answerTypeId", 0);
        if (!CHOICE.contains(type) && !BLANK.contains(type)) {
            return studentMark;
        }
        if (answer == null || answer.trim().isEmpty()) {
            return -1;
        }
        JsonArray explains = Json.array(question, "questionExplains");
        String right = explains.size() == 0 ? "" : String.valueOf(Json.str(explains.get(0).getAsJsonObject(), "answerTranslate"));
        if (BLANK.contains(type)) {
            return right.equals(answer.trim()) ? 1 : 0;
        }
        String[] given = answer.split(",");
        String[] expected = right.split(",");
        Arrays.sort(given);
        Arrays.sort(expected);
        return Arrays.equals(given, expected) ? 1 : 0;
    }
}
