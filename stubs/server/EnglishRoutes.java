// Replacement of the app's backend (stubs/server): the English lesson tasks (word review, word and text follow-read, free reading, pre-class word test and game report, points, check-in ranking).
package stubs.server;

import static stubs.server.BackendServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * The English parts of OfflineCourseApi, WordReviewApi and WordExerciseApi over the seed key
 * "english" (lectures with their materials, word exercises, point rules, classmates); what students
 * do is stored under english.records.
 */
final class EnglishRoutes {

    private static final String SELECT = "0";
    private static final String JUDGE = "1";
    private static final String CORRECT = "1";
    /** Word review modes (WordReviewModeTypeEnum). */
    private static final String CARD_MODE = "1";
    private static final String TEST_MODE = "2";
    /** Point types (EnPointTypeEnum): the word test's, text reading's. */
    private static final int WORD_TEST_POINT = 3;
    private static final int TEXT_READ_POINT = 4;

    private final BackendState state;

    private EnglishRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        EnglishRoutes r = new EnglishRoutes(server.state);
        Envelope gf = Envelope.GF;
        server.route("POST", "api/teach/app/miniClassCourseResource/getResourceDetailListByClassId", gf, Auth.GF, r::lectures);
        server.route("POST", "api/teach-app/appEnPointRule/oneDetails", gf, Auth.GF_APP, r::pointRules);
        server.route("POST", "api/teach-app/app/enPointFlow/pointStatus", gf, Auth.GF_APP, r::pointStatus);
        // WordReviewApi
        server.route("POST", "api/teach-app/textbookWordExercise/getInfo", gf, Auth.GF_APP, r::exerciseConfig);
        server.route("POST", "api/teach-app/textbookWordExerciseWord/getWordExerciseWordListApp", gf, Auth.GF_APP, r::words);
        server.route("POST", "api/teach-app/studentWordExerciseFavorite/add", gf, Auth.GF_APP, c -> r.favorite(c, true));
        server.route("POST", "api/teach-app/studentWordExerciseFavorite/cancel", gf, Auth.GF_APP, c -> r.favorite(c, false));
        server.route("POST", "api/teach-app/studentWordExerciseRecord/getStudentWordLearningCompletion", gf, Auth.GF_APP, r::completion);
        server.route("POST", "api/teach-app/studentWordExerciseRecord/getRecentRecord", gf, Auth.GF_APP, r::recentExercise);
        server.route("POST", "api/teach-app/studentWordExerciseRecord/start", gf, Auth.GF_APP, r::startExercise);
        server.route("POST", "api/teach-app/studentWordExerciseRecordDetail/submit", gf, Auth.GF_APP, r::submitAnswer);
        server.route("POST", "api/teach-app/studentWordExerciseRecord/end", gf, Auth.GF_APP, r::endExercise);
        server.route("POST", "api/teach-app/studentWordExerciseRecord/getRecordDetail", gf, Auth.GF_APP, r::exerciseDetail);
        // word follow-read (WordReviewApi, WordExerciseApi, OfflineCourseApi)
        server.route("POST", "api/teach-app/studentWordReadRecord/getRecentRecord", gf, Auth.GF_APP, r::recentWordRead);
        server.route("POST", "api/teach-app/studentWordReadRecord/start", gf, Auth.GF_APP, r::startWordRead);
        server.route("POST", "api/teach-app/studentWordReadRecordDetail/submit", gf, Auth.GF_APP, r::submitWordRead);
        server.route("POST", "api/teach-app/studentWordReadRecord/end", gf, Auth.GF_APP, r::endWordRead);
        server.route("POST", "api/teach-app/studentWordReadRecord/getDetail", gf, Auth.GF_APP, r::wordReadDetail);
        // text follow-read and free reading (WordExerciseApi)
        server.route("POST", "api/teach-app/studentSentenceReadTopic/getList", gf, Auth.GF_APP, r::sentenceTopics);
        server.route("POST", "api/teach-app/studentSentenceReadTopic/getRecentRecord", gf, Auth.GF_APP, r::recentSentenceRead);
        server.route("POST", "api/teach-app/studentSentenceReadTopic/start", gf, Auth.GF_APP, r::startSentenceRead);
        server.route("POST", "api/teach-app/studentSentenceReadTopicDetail/submit", gf, Auth.GF_APP, r::submitSentenceRead);
        server.route("POST", "api/teach-app/studentSentenceReadTopic/end", gf, Auth.GF_APP, r::endSentenceRead);
        server.route("POST", "api/teach-app/studentSentenceReadTopic/getDetail", gf, Auth.GF_APP, r::sentenceReadDetail);
        server.route("POST", "api/teach-app/thStudentSentenceFreeRead/getRecentRecord", gf, Auth.GF_APP, r::recentFreeRead);
        server.route("POST", "api/teach-app/thStudentSentenceFreeRead/read", gf, Auth.GF_APP, r::freeRead);
        // the pre-class word test (WordExerciseApi)
        server.route("POST", "api/teach-app/thStudentPreviewTestRecord/getRecentRecord", gf, Auth.GF_APP, r::recentPreviewTest);
        server.route("POST", "api/teach-app/thStudentPreviewTestRecord/start", gf, Auth.GF_APP, r::startPreviewTest);
        server.route("POST", "api/teach-app/thStudentPreviewTestRecordDetail/submit", gf, Auth.GF_APP, r::submitPreviewTest);
        server.route("POST", "api/teach-app/thStudentPreviewTestRecord/end", gf, Auth.GF_APP, r::endPreviewTest);
        server.route("POST", "api/teach-app/thStudentPreviewTestRecord/getDetail", gf, Auth.GF_APP, r::previewTestDetail);
        // the preview games' evaluation credentials and report (WordExerciseApi)
        server.route("POST", "api/teach-app/studentWordReadRecord/getSts", gf, Auth.GF_APP, r::evaluationSts);
        server.route("POST", "api/teach-app/thStudentPreviewCompletion/getInfo", gf, Auth.GF_APP, r::previewGameCompletion);
        server.route("POST", "api/teach-app/thStudentPreviewCompletion/getStudentPointRank", gf, Auth.GF_APP, r::previewGameRank);
        // the lecture's study report
        server.route("POST", "api/teach-app/studentWordExerciseRecord/getStudentWordLearningCount", gf, Auth.GF_APP, r::wordStudyReport);
        server.route("POST", "api/teach-app/studentWordReadRecord/getStudentWordReadCompletions", gf, Auth.GF_APP, r::wordReadReport);
        server.route("POST", "api/teach-app/studentSentenceReadTopic/getStudentCompletions", gf, Auth.GF_APP, r::textReadReport);
        // check-in ranking
        server.route("POST", "api/teach-app/textbookEnglishRank/getMiniClassCourseDetailList", gf, Auth.GF_APP, r::rankingLectures);
        server.route("POST", "api/teach-app/textbookEnglishRank/getClassWordLeaderboard", gf, Auth.GF_APP, c -> r.leaderboard(c, "wordReads", false));
        server.route("POST", "api/teach-app/textbookEnglishRank/getClassSentenceLeaderboard", gf, Auth.GF_APP, c -> r.leaderboard(c, "sentenceReads", false));
        server.route("POST", "api/teach-app/textbookEnglishRank/getCourseWordLeaderboard", gf, Auth.GF_APP, c -> r.leaderboard(c, "wordReads", true));
        server.route("POST", "api/teach-app/textbookEnglishRank/getCourseSentenceLeaderboard", gf, Auth.GF_APP, c -> r.leaderboard(c, "sentenceReads", true));
    }

    // ---- helpers ----

    private JsonObject english() {
        JsonObject english = Json.obj(state.data, "english");
        return english == null ? new JsonObject() : english;
    }

    private JsonArray records(String name) {
        return records(state, name);
    }

    /** The students' records of one kind under english.records (seeded or stored by requests; created when absent). */
    static JsonArray records(BackendState state, String name) {
        JsonObject english = Json.obj(state.data, "english");
        if (english == null) {
            english = new JsonObject();
            state.data.add("english", english);
        }
        JsonObject records = Json.obj(english, "records");
        if (records == null) {
            records = new JsonObject();
            english.add("records", records);
        }
        return Json.array(records, name);
    }

    /** Keeps a point that the student earned on a lecture with the other parts' points (records.points). */
    static void earn(JsonArray points, String studentId, String pointType, String lectureId, long point) {
        JsonObject earned = new JsonObject();
        earned.addProperty("studentId", studentId);
        earned.addProperty("pointType", pointType);
        earned.addProperty("miniClassCourseId", lectureId);
        earned.addProperty("point", point);
        earned.addProperty("time", now());
        points.add(earned);
    }

    /** The student's points of all parts. */
    static long totalPoints(JsonArray points, String studentId) {
        return Json.objects(points, p -> studentId.equals(Json.str(p, "studentId"))).stream().mapToLong(p -> Json.number(p, "point", 0)).sum();
    }

    private static String student(Call c) {
        if (c.session.studentId == null) {
            throw ApiError.of(1001, "未选择学生");
        }
        return c.session.studentId;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private JsonObject exercise(String id) {
        JsonObject exercise = Json.find(Json.array(english(), "wordExercises"), "textbookWordExerciseId", id);
        if (exercise == null) {
            throw ApiError.of(1001, "词书不存在");
        }
        return exercise;
    }

    private JsonObject lecture(String miniClassCourseId) {
        return Json.find(Json.array(english(), "lectures"), "miniClassCourseId", miniClassCourseId);
    }

    // ---- lectures and points ----

    /** The student's lectures of a contract, each with its materials of the asked event types only. */
    private JsonElement lectures(Call c) {
        JsonObject body = c.body();
        String contract = Json.str(body, "contractProductId");
        List<String> textbookTypes = Json.strings(body, "textbookContentResourceEventTypeList");
        List<String> classTypes = Json.strings(body, "miniClassCourseResourceEventTypeList");
        JsonArray answer = new JsonArray();
        for (JsonObject lecture : Json.objects(Json.array(english(), "lectures"),
                l -> contract == null || contract.isEmpty() || contract.equals(Json.str(l, "contractProductId")))) {
            JsonObject view = lecture.deepCopy();
            filterTypes(view, "textbookContentResourceList", textbookTypes);
            filterTypes(view, "miniClassCourseResourceList", classTypes);
            answer.add(view);
        }
        return answer;
    }

    private static void filterTypes(JsonObject lecture, String list, List<String> types) {
        if (types.isEmpty() || !lecture.has(list)) {
            return;
        }
        lecture.add(list, Json.toArray(Json.objects(Json.array(lecture, list), m -> types.contains(Json.str(m, "eventType")))));
    }

    private JsonObject rules(String miniClassId) {
        return Json.find(Json.array(english(), "pointRules"), "miniClassId", miniClassId);
    }

    private JsonElement pointRules(Call c) {
        JsonObject rules = rules(c.param("miniClassId"));
        return rules == null ? null : Json.without(rules, "miniClassId");
    }

    /** Points the student earned: for a type on a lecture (pointStatus), and on any lecture today (todayPointStatus). */
    private JsonElement pointStatus(Call c) {
        String studentId = student(c);
        String type = c.param("pointType");
        String lecture = c.param("miniClassCourseId");
        String today = now().substring(0, 10);
        List<JsonObject> earned = Json.objects(records("points"),
                p -> studentId.equals(Json.str(p, "studentId")) && type != null && type.equals(Json.str(p, "pointType")));
        JsonObject status = new JsonObject();
        status.addProperty("pointStatus", earned.stream().anyMatch(p -> lecture != null && lecture.equals(Json.str(p, "miniClassCourseId"))));
        status.addProperty("todayPointStatus", earned.stream().anyMatch(p -> Json.str(p, "time").startsWith(today)));
        return status;
    }

    // ---- word review ----

    private JsonElement exerciseConfig(Call c) {
        return Json.without(exercise(c.param("textbookWordExerciseId")), "words");
    }

    private boolean isFavorite(String studentId, String exerciseId, String wordId) {
        return !Json.objects(records("favorites"), f -> studentId.equals(Json.str(f, "studentId"))
                && exerciseId.equals(Json.str(f, "textbookWordExerciseId")) && wordId.equals(Json.str(f, "wordId"))).isEmpty();
    }

    /** A word of the exercise as WordReviewListResp, with the favorite id when the student collected it. */
    private JsonObject wordView(String studentId, String exerciseId, JsonObject word) {
        JsonObject view = word.deepCopy();
        view.addProperty("favoriteId", isFavorite(studentId, exerciseId, Json.str(word, "wordId")) ? Json.str(word, "wordId") : "");
        return view;
    }

    private JsonElement words(Call c) {
        String studentId = student(c);
        String exerciseId = c.param("textbookWordExerciseId");
        JsonArray words = new JsonArray();
        int sort = 0;
        for (JsonObject word : Json.objects(Json.array(exercise(exerciseId), "words"), w -> true)) {
            JsonObject view = wordView(studentId, exerciseId, word);
            view.addProperty("sort", ++sort);
            words.add(view);
        }
        return words;
    }

    private JsonElement favorite(Call c, boolean add) {
        String studentId = student(c);
        String exerciseId = c.param("textbookWordExerciseId");
        String wordId = c.param("wordId");
        exercise(exerciseId);
        JsonArray favorites = records("favorites");
        for (int i = favorites.size() - 1; i >= 0; i--) {
            JsonObject f = favorites.get(i).getAsJsonObject();
            if (studentId.equals(Json.str(f, "studentId")) && exerciseId.equals(Json.str(f, "textbookWordExerciseId")) && wordId.equals(Json.str(f, "wordId"))) {
                favorites.remove(i);
            }
        }
        if (add) {
            JsonObject f = new JsonObject();
            f.addProperty("studentId", studentId);
            f.addProperty("textbookWordExerciseId", exerciseId);
            f.addProperty("wordId", wordId);
            favorites.add(f);
        }
        return new JsonPrimitive(true);
    }

    /** The student's records of the kind, of the lecture and of the item (under itemField); a null one matches any. */
    private List<JsonObject> studentRecords(String kind, String studentId, String lecture, String itemField, String item) {
        return Json.objects(records(kind), r -> studentId.equals(Json.str(r, "studentId"))
                && (lecture == null || lecture.equals(Json.str(r, "miniClassCourseId")))
                && (item == null || item.equals(Json.str(r, itemField))));
    }

    private List<JsonObject> exerciseRecords(String studentId, String lecture, String exerciseId, String type) {
        return studentRecords("wordExercises", studentId, lecture, "textbookWordExerciseId", exerciseId).stream()
                .filter(r -> type == null || type.equals(Json.str(r, "type"))).collect(Collectors.toList());
    }

    private boolean completed(String studentId, String lecture, String type) {
        return exerciseRecords(studentId, lecture, null, type).stream().anyMatch(r -> "1".equals(Json.str(r, "completionStatus")));
    }

    /** Which modes the student finished on a lecture (the follow-read from its own records). */
    private JsonElement completion(Call c) {
        String studentId = student(c);
        String lecture = c.param("miniClassCourseId");
        JsonObject status = new JsonObject();
        status.addProperty("studentId", studentId);
        status.addProperty("miniClassCourseId", lecture);
        status.addProperty("isWordCardComplete", completed(studentId, lecture, CARD_MODE));
        status.addProperty("isWordLearningComplete", completed(studentId, lecture, "0"));
        status.addProperty("isWordTestComplete", completed(studentId, lecture, TEST_MODE));
        status.addProperty("isWordReadComplete", !Json.objects(records("wordReads"), r -> studentId.equals(Json.str(r, "studentId"))
                && lecture != null && lecture.equals(Json.str(r, "miniClassCourseId")) && "1".equals(Json.str(r, "completionStatus"))).isEmpty());
        return status;
    }

    private static JsonObject recentView(JsonObject record) {
        JsonObject view = new JsonObject();
        for (String name : new String[]{"recordId", "textbookWordExerciseId", "completionStatus", "createTime"}) {
            view.add(name, record.get(name));
        }
        return view;
    }

    private static JsonObject latest(List<JsonObject> records, String completionStatus) {
        return records.stream()
                .filter(r -> completionStatus == null || completionStatus.isEmpty() || completionStatus.equals(Json.str(r, "completionStatus")))
                .max(Comparator.comparing(r -> Json.str(r, "createTime") + Json.number(r, "seq", 0)))
                .orElse(null);
    }

    private JsonElement recentExercise(Call c) {
        JsonObject body = c.body();
        JsonObject record = latest(exerciseRecords(student(c), Json.str(body, "miniClassCourseId"),
                Json.str(body, "textbookWordExerciseId"), Json.str(body, "exerciseType")), Json.str(body, "completionStatus"));
        return record == null ? null : recentView(record);
    }

    /**
     * A new round over the exercise's words (or the given unfinished one): cards and meaning
     * practice ask each word once; the test asks the types of typeList in turn, a choice among the
     * word and three others, or a yes/no on a meaning that is every second time another word's.
     */
    private JsonElement startExercise(Call c) {
        String studentId = student(c);
        JsonObject body = c.body();
        String recordId = Json.str(body, "recordId");
        if (recordId != null && !recordId.isEmpty()) {
            return exerciseView(studentId, ownRecord(studentId, "wordExercises", recordId));
        }
        String exerciseId = Json.str(body, "textbookWordExerciseId");
        String type = Json.str(body, "exerciseType");
        List<JsonObject> words = Json.objects(Json.array(exercise(exerciseId), "words"), w -> true);
        List<String> types = Json.strings(body, "typeList");
        if (types.isEmpty()) {
            types = List.of(SELECT);
        }
        JsonObject record = new JsonObject();
        record.addProperty("recordId", newId());
        record.addProperty("seq", records("wordExercises").size());
        record.addProperty("studentId", studentId);
        record.addProperty("miniClassCourseId", Json.str(body, "miniClassCourseId"));
        record.addProperty("textbookWordExerciseId", exerciseId);
        record.addProperty("type", type);
        record.addProperty("completionStatus", "0");
        record.addProperty("createTime", now());
        JsonArray details = new JsonArray();
        for (int i = 0; i < words.size(); i++) {
            JsonObject detail = new JsonObject();
            String wordId = Json.str(words.get(i), "wordId");
            detail.addProperty("detailId", newId());
            detail.addProperty("wordId", wordId);
            String questionType = TEST_MODE.equals(type) ? types.get(i % types.size()) : SELECT;
            detail.addProperty("type", questionType);
            if (JUDGE.equals(questionType)) {
                detail.addProperty("questionContent", Json.str(words.get(i % 2 == 0 || words.size() < 2 ? i : (i + 1) % words.size()), "wordId"));
            } else {
                for (int k = 0; k < Math.min(4, words.size()); k++) {
                    // The word itself sits at a place that moves from question to question.
                    int pick = (i + k + words.size() - i % Math.min(4, words.size())) % words.size();
                    detail.addProperty("optionContent" + (k + 1), Json.str(words.get(pick), "wordId"));
                }
            }
            details.add(detail);
        }
        record.add("detailList", details);
        records("wordExercises").add(record);
        return exerciseView(studentId, record);
    }

    private JsonObject ownRecord(String studentId, String kind, String recordId) {
        JsonObject record = Json.find(records(kind), "recordId", recordId);
        if (record == null || !studentId.equals(Json.str(record, "studentId"))) {
            throw ApiError.of(1001, "记录不存在");
        }
        return record;
    }

    /** A record as WordReviewStarResp: its questions with their words, and the score of the answers given. */
    private JsonObject exerciseView(String studentId, JsonObject record) {
        String exerciseId = Json.str(record, "textbookWordExerciseId");
        JsonArray words = Json.array(exercise(exerciseId), "words");
        JsonObject view = new JsonObject();
        view.add("recordId", record.get("recordId"));
        view.add("type", record.get("type"));
        JsonArray details = new JsonArray();
        int correct = 0;
        int incorrect = 0;
        long usedTime = 0;
        for (JsonObject detail : Json.objects(Json.array(record, "detailList"), d -> true)) {
            JsonObject d = detail.deepCopy();
            d.add("word", wordView(studentId, exerciseId, Json.find(words, "wordId", Json.str(detail, "wordId"))));
            for (int k = 1; k <= 4; k++) {
                JsonObject option = Json.find(words, "wordId", Json.str(detail, "optionContent" + k));
                if (option != null) {
                    d.add("optionContentDetail" + k, wordView(studentId, exerciseId, option));
                }
            }
            JsonObject shown = Json.find(words, "wordId", Json.str(detail, "questionContent"));
            if (shown != null) {
                d.add("questionContentInfo", wordView(studentId, exerciseId, shown));
            }
            if (CORRECT.equals(Json.str(detail, "answerStatus"))) {
                correct++;
            } else if (Json.str(detail, "answerStatus") != null) {
                incorrect++;
            }
            usedTime += Json.number(detail, "usedTime", 0);
            details.add(d);
        }
        view.addProperty("score", details.size() == 0 ? 0 : Math.round(correct * 100.0 / details.size()));
        view.addProperty("totalNum", details.size());
        view.addProperty("correctNum", correct);
        view.addProperty("incorrectNum", incorrect);
        view.addProperty("usedTime", usedTime);
        view.add("detailList", details);
        return view;
    }

    private JsonElement submitAnswer(Call c) {
        String studentId = student(c);
        JsonObject body = c.body();
        JsonObject record = ownRecord(studentId, "wordExercises", Json.str(body, "recordId"));
        JsonObject detail = Json.find(Json.array(record, "detailList"), "detailId", Json.str(body, "detailId"));
        if (detail == null) {
            throw ApiError.of(1001, "题目不存在");
        }
        for (String name : new String[]{"answer", "answerStatus", "usedTime"}) {
            detail.add(name, body.get(name));
        }
        return new JsonPrimitive(true);
    }

    /**
     * Ends a round. A word test earns the lecture's rule points once per lecture (and within the
     * day's limit); the answer tells what was earned and the student's total.
     */
    private JsonElement endExercise(Call c) {
        String studentId = student(c);
        JsonObject record = ownRecord(studentId, "wordExercises", c.param("recordId"));
        record.addProperty("completionStatus", "1");
        record.addProperty("endTime", now());
        int point = 0;
        boolean original = false;
        if (TEST_MODE.equals(Json.str(record, "type"))) {
            String lectureId = Json.str(record, "miniClassCourseId");
            JsonObject lecture = lecture(lectureId);
            JsonObject rules = lecture == null ? null : rules(Json.str(lecture, "miniClassId"));
            original = Json.number(rules, "wordTestPointStatus", 0) == 1;
            boolean earnedHere = !Json.objects(records("points"), p -> studentId.equals(Json.str(p, "studentId"))
                    && String.valueOf(WORD_TEST_POINT).equals(Json.str(p, "pointType")) && lectureId.equals(Json.str(p, "miniClassCourseId"))).isEmpty();
            if (original && !earnedHere) {
                point = (int) Json.number(rules, "wordTestPoint", 0);
                earn(records("points"), studentId, String.valueOf(WORD_TEST_POINT), lectureId, point);
            }
        }
        long total = totalPoints(records("points"), studentId);
        JsonObject answer = new JsonObject();
        answer.addProperty("point", point);
        answer.addProperty("totalPoint", total);
        answer.addProperty("pointStatus", point > 0);
        answer.addProperty("continuousPointStatus", false);
        answer.add("errMsg", null);
        answer.addProperty("errCode", 0);
        answer.addProperty("originalStatus", original);
        answer.addProperty("continuousDays", 0);
        return answer;
    }

    private JsonElement exerciseDetail(Call c) {
        String studentId = student(c);
        return exerciseView(studentId, ownRecord(studentId, "wordExercises", c.param("recordId")));
    }

    // ---- word follow-read ----

    /** A follow-read counts as read right from this score on (the result list shows it green). */
    static final int READ_RIGHT_SCORE = 80;

    private List<JsonObject> wordReads(String studentId, String lecture, String exerciseId) {
        return studentRecords("wordReads", studentId, lecture, "textbookWordExerciseId", exerciseId);
    }

    private JsonElement recentWordRead(Call c) {
        JsonObject body = c.body();
        JsonObject record = latest(wordReads(student(c), Json.str(body, "miniClassCourseId"), Json.str(body, "textbookWordExerciseId")),
                Json.str(body, "completionStatus"));
        return record == null ? null : recentView(record);
    }

    /** The student's unfinished follow-read of the exercise (unless reset), else a new one over its words. */
    private JsonElement startWordRead(Call c) {
        String studentId = student(c);
        JsonObject body = c.body();
        String lecture = Json.str(body, "miniClassCourseId");
        String exerciseId = Json.str(body, "textbookWordExerciseId");
        JsonObject record = Json.bool(body, "reset") ? null
                : latest(wordReads(studentId, lecture, exerciseId), "0");
        if (record == null) {
            record = new JsonObject();
            record.addProperty("recordId", newId());
            record.addProperty("seq", records("wordReads").size());
            record.addProperty("studentId", studentId);
            record.addProperty("miniClassCourseId", lecture);
            record.addProperty("textbookWordExerciseId", exerciseId);
            record.add("textbookPreviewId", body.get("textbookPreviewId"));
            record.addProperty("completionStatus", "0");
            record.addProperty("createTime", now());
            record.add("detailList", wordDetails(exerciseId));
            records("wordReads").add(record);
        }
        return wordReadView(studentId, record);
    }

    /** A new record's details: one unanswered detail per word of the exercise. */
    private JsonArray wordDetails(String exerciseId) {
        JsonArray details = new JsonArray();
        for (JsonObject word : Json.objects(Json.array(exercise(exerciseId), "words"), w -> true)) {
            JsonObject detail = new JsonObject();
            detail.addProperty("detailId", newId());
            detail.addProperty("wordId", Json.str(word, "wordId"));
            details.add(detail);
        }
        return details;
    }

    /** A follow-read as StartWordFollowReadResp: words read right (from 80) or not, and the mean score. */
    private JsonObject wordReadView(String studentId, JsonObject record) {
        String exerciseId = Json.str(record, "textbookWordExerciseId");
        JsonObject exercise = exercise(exerciseId);
        JsonObject view = Json.without(record, "studentId", "seq", "miniClassCourseId", "createTime", "detailList");
        JsonArray details = new JsonArray();
        int right = 0;
        int read = 0;
        long total = 0;
        for (JsonObject detail : Json.objects(Json.array(record, "detailList"), d -> true)) {
            JsonObject d = detail.deepCopy();
            d.add("word", wordView(studentId, exerciseId, Json.find(Json.array(exercise, "words"), "wordId", Json.str(detail, "wordId"))));
            if (detail.has("phonetic")) {
                long score = Json.number(detail, "suggestedScore", 0);
                read++;
                total += score;
                right += score >= READ_RIGHT_SCORE ? 1 : 0;
            }
            details.add(d);
        }
        view.add("detailList", details);
        view.addProperty("totalNum", details.size());
        view.addProperty("correctNum", right);
        view.addProperty("incorrectNum", read - right);
        view.addProperty("exerciseScore", read == 0 ? 0 : Math.round((double) total / read));
        view.addProperty("showChinese", "1".equals(Json.str(exercise, "showChinese")));
        view.addProperty("showEnglish", "1".equals(Json.str(exercise, "showEnglish")));
        view.addProperty("showImageUrl", "1".equals(Json.str(exercise, "showImageUrl")));
        return view;
    }

    /** Stores one word's evaluation (its phonemes, scores and recording) in the student's follow-read. */
    private JsonElement submitWordRead(Call c) {
        String studentId = student(c);
        JsonObject body = c.body();
        String detailId = Json.str(body, "detailId");
        for (JsonObject record : wordReads(studentId, null, null)) {
            JsonObject detail = Json.find(Json.array(record, "detailList"), "detailId", detailId);
            if (detail != null) {
                for (String name : new String[]{"phonetic", "suggestedScore", "pronAccuracy", "pronFluency", "audioUrl", "answerStatus"}) {
                    if (body.has(name)) {
                        detail.add(name, body.get(name));
                    }
                }
                return new JsonPrimitive(true);
            }
        }
        throw ApiError.of(1001, "题目不存在");
    }

    private JsonElement endWordRead(Call c) {
        String studentId = student(c);
        JsonObject record = ownRecord(studentId, "wordReads", c.param("recordId"));
        record.addProperty("completionStatus", "1");
        record.addProperty("endTime", now());
        return endAnswer(studentId, Json.str(record, "miniClassCourseId"), false);
    }

    /**
     * The answer to ending a follow-read (EndSentenceReadResp): ended (originalStatus), what it earned and the student's
     * total. A text follow-read earns the lecture's rule points (sentenceReadPoint) once per lecture, as the word test
     * does, plus the rule's continuous points when the student earned them the day before too; continuousDays counts
     * the days up to today on which the student earned them. A word follow-read has no rule.
     */
    private JsonObject endAnswer(String studentId, String lectureId, boolean textRead) {
        JsonObject lecture = lecture(lectureId);
        JsonObject rules = textRead && lecture != null ? rules(Json.str(lecture, "miniClassId")) : null;
        List<JsonObject> earned = Json.objects(records("points"), p -> textRead && studentId.equals(Json.str(p, "studentId"))
                && String.valueOf(TEXT_READ_POINT).equals(Json.str(p, "pointType")));
        Set<String> dates = earned.stream().map(p -> Json.str(p, "time").substring(0, 10)).collect(Collectors.toCollection(HashSet::new));
        int point = 0;
        int extra = 0;
        if (Json.number(rules, "sentenceReadPointStatus", 0) == 1 && earned.stream().noneMatch(p -> lectureId.equals(Json.str(p, "miniClassCourseId")))) {
            extra = dates.contains(LocalDate.now().minusDays(1).toString()) ? (int) Json.number(rules, "sentenceReadContinuousPoint", 0) : 0;
            point = (int) Json.number(rules, "sentenceReadPoint", 0) + extra;
            earn(records("points"), studentId, String.valueOf(TEXT_READ_POINT), lectureId, point);
            dates.add(LocalDate.now().toString());
        }
        int days = 0;
        while (dates.contains(LocalDate.now().minusDays(days).toString())) {
            days++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("point", point);
        answer.addProperty("totalPoint", totalPoints(records("points"), studentId));
        answer.addProperty("pointStatus", point > 0);
        answer.addProperty("continuousPointStatus", extra > 0);
        answer.add("errMsg", null);
        answer.addProperty("errCode", 0);
        answer.addProperty("originalStatus", true);
        answer.addProperty("continuousDays", days);
        return answer;
    }

    private JsonElement wordReadDetail(Call c) {
        String studentId = student(c);
        return wordReadView(studentId, ownRecord(studentId, "wordReads", c.param("recordId")));
    }

    // ---- text follow-read ----

    private List<JsonObject> sentenceReads(String studentId, String lecture, String topicId) {
        return studentRecords("sentenceReads", studentId, lecture, "sentenceReadTopicId", topicId);
    }

    private JsonObject topic(String topicId) {
        JsonObject topic = Json.find(Json.array(english(), "sentenceTopics"), "sentenceReadTopicId", topicId);
        if (topic == null) {
            throw ApiError.of(1001, "跟读任务不存在");
        }
        return topic;
    }

    /** The topics of a text follow-read, each "1" once the student finished it. */
    private JsonElement sentenceTopics(Call c) {
        String studentId = student(c);
        String readId = c.param("textbookSentenceReadId");
        JsonArray answer = new JsonArray();
        for (JsonObject topic : Json.objects(Json.array(english(), "sentenceTopics"), t -> Json.str(t, "textbookSentenceReadId").equals(readId))) {
            JsonObject view = Json.without(topic, "textbookSentenceReadId", "sentences");
            JsonObject done = latest(sentenceReads(studentId, null, Json.str(topic, "sentenceReadTopicId")), "1");
            view.addProperty("completionStatus", done == null ? "0" : "1");
            view.addProperty("studentSentenceReadTopicId", done == null ? null : Json.str(done, "recordId"));
            answer.add(view);
        }
        return answer;
    }

    private JsonElement recentSentenceRead(Call c) {
        JsonObject body = c.body();
        JsonObject record = latest(sentenceReads(student(c), Json.str(body, "miniClassCourseId"), Json.str(body, "sentenceReadTopicId")),
                Json.str(body, "completionStatus"));
        return record == null ? null : sentenceReadView(record);
    }

    /** The student's unfinished follow-read of the topic (unless reset), else a new one over its sentences. */
    private JsonElement startSentenceRead(Call c) {
        String studentId = student(c);
        JsonObject body = c.body();
        String lecture = Json.str(body, "miniClassCourseId");
        String topicId = Json.str(body, "sentenceReadTopicId");
        JsonObject record = Json.bool(body, "reset") ? null : latest(sentenceReads(studentId, lecture, topicId), "0");
        if (record == null) {
            record = new JsonObject();
            record.addProperty("recordId", newId());
            record.addProperty("seq", records("sentenceReads").size());
            record.addProperty("studentId", studentId);
            record.addProperty("miniClassCourseId", lecture);
            record.addProperty("sentenceReadTopicId", topicId);
            record.addProperty("completionStatus", "0");
            record.addProperty("createTime", now());
            JsonArray details = new JsonArray();
            for (JsonObject sentence : Json.objects(Json.array(topic(topicId), "sentences"), s -> true)) {
                JsonObject detail = sentence.deepCopy();
                detail.addProperty("recordId", newId());
                details.add(detail);
            }
            record.add("recordList", details);
            records("sentenceReads").add(record);
        }
        return sentenceReadView(record);
    }

    /** A follow-read as StartTextFollowReadResp (also TextFollowReadRecentRecordResp). */
    private static JsonObject sentenceReadView(JsonObject record) {
        JsonObject view = Json.without(record, "recordId", "seq", "miniClassCourseId");
        view.add("studentSentenceReadTopicId", record.get("recordId"));
        return view;
    }

    /** Stores one sentence's evaluation (scores, recording, analysis) in the student's follow-read. */
    private JsonElement submitSentenceRead(Call c) {
        JsonObject body = c.body();
        for (JsonObject record : sentenceReads(student(c), null, null)) {
            JsonObject detail = Json.find(Json.array(record, "recordList"), "recordId", Json.str(body, "recordId"));
            if (detail != null) {
                for (String name : new String[]{"audioUrl", "suggestedScore", "pronAccuracy", "pronFluency", "matchingJson"}) {
                    detail.add(name, body.get(name));
                }
                return new JsonPrimitive(true);
            }
        }
        throw ApiError.of(1001, "句子不存在");
    }

    /** Ends a follow-read once all its sentences are read. */
    private JsonElement endSentenceRead(Call c) {
        String studentId = student(c);
        JsonObject record = ownRecord(studentId, "sentenceReads", c.param("studentSentenceReadTopicId"));
        if (!Json.objects(Json.array(record, "recordList"), d -> !d.has("matchingJson")).isEmpty()) {
            throw ApiError.of(1001, "还有句子未跟读");
        }
        record.addProperty("completionStatus", "1");
        record.addProperty("endTime", now());
        return endAnswer(studentId, Json.str(record, "miniClassCourseId"), true);
    }

    private JsonElement sentenceReadDetail(Call c) {
        return sentenceReadView(ownRecord(student(c), "sentenceReads", c.param("studentSentenceReadTopicId")));
    }

    /** The student's free readings of a lecture: the last one, with how many counted. */
    private JsonElement recentFreeRead(Call c) {
        String studentId = student(c);
        String lecture = c.param("miniClassCourseId");
        List<JsonObject> reads = Json.objects(records("freeReads"), r -> studentId.equals(Json.str(r, "studentId")) && lecture.equals(Json.str(r, "miniClassCourseId")));
        if (reads.isEmpty()) {
            return null;
        }
        JsonObject view = reads.get(reads.size() - 1).deepCopy();
        view.addProperty("completeTimes", reads.stream().filter(r -> Json.bool(r, "isCount")).count());
        return view;
    }

    private JsonElement freeRead(Call c) {
        JsonObject read = Json.without(c.body(), "textbookSentenceReadId");
        read.addProperty("studentSentenceFreeReadId", newId());
        read.addProperty("studentId", student(c));
        records("freeReads").add(read);
        return new JsonPrimitive(true);
    }

    // ---- pre-class word test ----

    private List<JsonObject> previewTests(String studentId, String lecture, String exerciseId) {
        return studentRecords("previewTests", studentId, lecture, "textbookWordExerciseId", exerciseId);
    }

    private JsonElement recentPreviewTest(Call c) {
        JsonObject body = c.body();
        JsonObject record = latest(previewTests(student(c), Json.str(body, "miniClassCourseId"), Json.str(body, "textbookWordExerciseId")),
                Json.str(body, "completionStatus"));
        return record == null ? null : recentView(record);
    }

    /** A new test over the exercise's words. */
    private JsonElement startPreviewTest(Call c) {
        String studentId = student(c);
        JsonObject body = c.body();
        String exerciseId = Json.str(body, "textbookWordExerciseId");
        JsonObject record = new JsonObject();
        record.addProperty("recordId", newId());
        record.addProperty("seq", records("previewTests").size());
        record.addProperty("studentId", studentId);
        record.addProperty("miniClassCourseId", Json.str(body, "miniClassCourseId"));
        record.addProperty("textbookWordExerciseId", exerciseId);
        record.addProperty("textbookPreviewId", Json.str(body, "textbookPreviewId"));
        record.addProperty("completionStatus", "0");
        record.addProperty("createTime", now());
        record.add("detailList", wordDetails(exerciseId));
        records("previewTests").add(record);
        return previewTestView(studentId, record);
    }

    /** A test as PreviewWordTestResp: right and wrong answers counted from the stored ones. */
    private JsonObject previewTestView(String studentId, JsonObject record) {
        String exerciseId = Json.str(record, "textbookWordExerciseId");
        JsonObject exercise = exercise(exerciseId);
        JsonObject view = Json.without(record, "studentId", "seq", "miniClassCourseId", "createTime", "detailList");
        JsonArray details = new JsonArray();
        int right = 0;
        int answered = 0;
        for (JsonObject detail : Json.objects(Json.array(record, "detailList"), d -> true)) {
            JsonObject d = detail.deepCopy();
            d.add("word", wordView(studentId, exerciseId, Json.find(Json.array(exercise, "words"), "wordId", Json.str(detail, "wordId"))));
            if (detail.has("answerStatus")) {
                answered++;
                right += CORRECT.equals(Json.str(detail, "answerStatus")) ? 1 : 0;
            }
            details.add(d);
        }
        view.add("detailList", details);
        view.addProperty("totalNum", details.size());
        view.addProperty("correctNum", right);
        view.addProperty("incorrectNum", answered - right);
        view.add("showChinese", exercise.get("showChinese"));
        view.add("showEnglish", exercise.get("showEnglish"));
        view.add("showImageUrl", exercise.get("showImageUrl"));
        return view;
    }

    private JsonElement submitPreviewTest(Call c) {
        JsonObject body = c.body();
        for (JsonObject record : previewTests(student(c), null, null)) {
            JsonObject detail = Json.find(Json.array(record, "detailList"), "detailId", Json.str(body, "detailId"));
            if (detail != null) {
                for (String name : new String[]{"phonetic", "suggestedScore", "pronAccuracy", "pronFluency", "audioUrl", "answerStatus"}) {
                    detail.add(name, body.get(name));
                }
                return new JsonPrimitive(true);
            }
        }
        throw ApiError.of(1001, "题目不存在");
    }

    private JsonElement endPreviewTest(Call c) {
        JsonObject record = ownRecord(student(c), "previewTests", c.param("recordId"));
        record.addProperty("completionStatus", "1");
        record.addProperty("endTime", now());
        return new JsonPrimitive(true);
    }

    private JsonElement previewTestDetail(Call c) {
        String studentId = student(c);
        return previewTestView(studentId, ownRecord(studentId, "previewTests", c.param("recordId")));
    }

    /** Short-lived credentials of the oral-evaluation service (OralEvaluationFollowReadSts), issued as a session of the student. */
    private JsonElement evaluationSts(Call c) {
        BackendState.Session sts = state.issue(BackendState.Kind.GF_REFRESH, c.session.phone, c.session.studentId, 3_600_000L);
        JsonObject answer = new JsonObject();
        answer.addProperty("appId", 1);
        answer.addProperty("expiredTime", sts.expiresAt / 1000);
        answer.addProperty("tmpSecretId", "STS." + sts.token.substring(0, 16));
        answer.addProperty("tmpSecretKey", sts.token.substring(16));
        answer.addProperty("token", sts.token);
        return answer;
    }

    // ---- preview game report ----

    /** A finished game follow-read's points (its scores' sum) and longest run of words read right. */
    private static JsonObject gameCompletion(JsonObject record) {
        JsonObject completion = new JsonObject();
        long points = 0;
        int combo = 0;
        int maxCombo = 0;
        for (JsonObject detail : Json.objects(Json.array(record, "detailList"), d -> d.has("suggestedScore"))) {
            long score = Json.number(detail, "suggestedScore", 0);
            points += score;
            combo = score >= READ_RIGHT_SCORE ? combo + 1 : 0;
            maxCombo = Math.max(maxCombo, combo);
        }
        completion.add("studentId", record.get("studentId"));
        completion.add("miniClassCourseId", record.get("miniClassCourseId"));
        completion.add("textbookPreviewId", record.get("textbookPreviewId"));
        completion.addProperty("wordReadTotalPoint", points);
        completion.addProperty("maxComboNum", maxCombo);
        return completion;
    }

    private List<JsonObject> finishedGames(String preview, String lecture) {
        return Json.objects(records("wordReads"), r -> "1".equals(Json.str(r, "completionStatus")) && Json.str(r, "textbookPreviewId") != null
                && (preview == null || preview.equals(Json.str(r, "textbookPreviewId")))
                && (lecture == null || lecture.equals(Json.str(r, "miniClassCourseId"))));
    }

    /** The student's last finished game of the preview. */
    private JsonElement previewGameCompletion(Call c) {
        String studentId = student(c);
        JsonObject record = latest(finishedGames(c.param("textbookPreviewId"), null).stream()
                .filter(r -> studentId.equals(Json.str(r, "studentId"))).collect(Collectors.toList()), null);
        return record == null ? null : gameCompletion(record);
    }

    /** The students who finished the lecture's games, by their best game's points, most first. */
    private JsonElement previewGameRank(Call c) {
        String studentId = student(c);
        Map<String, Long> best = new HashMap<>();
        for (JsonObject record : finishedGames(null, c.param("miniClassCourseId"))) {
            best.merge(Json.str(record, "studentId"), Json.number(gameCompletion(record), "wordReadTotalPoint", 0), Math::max);
        }
        List<String> ids = new ArrayList<>(best.keySet());
        ids.sort(Comparator.comparingLong((String id) -> best.get(id)).reversed());
        JsonArray answer = new JsonArray();
        for (String id : ids) {
            JsonObject row = new JsonObject();
            JsonObject student = state.student(id);
            row.addProperty("rankNum", answer.size() + 1);
            row.addProperty("studentId", id);
            row.addProperty("studentName", student == null ? "" : Json.str(student, "name"));
            row.addProperty("totalWordReadTotalPoint", best.get(id));
            row.addProperty("isCurrentStudent", id.equals(studentId));
            answer.add(row);
        }
        return answer;
    }

    // ---- study report ----

    private long completedCount(String studentId, String kind, String lecture, String type) {
        return Json.objects(records(kind), r -> studentId.equals(Json.str(r, "studentId")) && lecture != null
                && lecture.equals(Json.str(r, "miniClassCourseId")) && (type == null || type.equals(Json.str(r, "type")))
                && "1".equals(Json.str(r, "completionStatus"))).size();
    }

    /** Right and wrong answers over the finished meaning practices and word tests of the lecture, and how many were finished. */
    private JsonElement wordStudyReport(Call c) {
        String studentId = student(c);
        String lecture = c.param("miniClassCourseId");
        JsonObject report = new JsonObject();
        String[][] modes = {{"wordLearning", "0"}, {"wordTest", TEST_MODE}};
        for (String[] mode : modes) {
            long right = 0;
            long wrong = 0;
            for (JsonObject record : exerciseRecords(studentId, lecture, null, mode[1])) {
                if ("1".equals(Json.str(record, "completionStatus"))) {
                    JsonObject view = exerciseView(studentId, record);
                    right += Json.number(view, "correctNum", 0);
                    wrong += Json.number(view, "incorrectNum", 0);
                }
            }
            report.addProperty(mode[0] + "RightCount", right);
            report.addProperty(mode[0] + "WrongCount", wrong);
            report.addProperty(mode[0] + "CompleteCount", completedCount(studentId, "wordExercises", lecture, mode[1]));
        }
        return report;
    }

    private JsonElement wordReadReport(Call c) {
        String studentId = student(c);
        JsonObject report = new JsonObject();
        report.addProperty("studentId", studentId);
        report.addProperty("wordReadCompleteTimes", completedCount(studentId, "wordReads", c.param("miniClassCourseId"), null));
        return report;
    }

    private JsonElement textReadReport(Call c) {
        String studentId = student(c);
        String lecture = c.param("miniClassCourseId");
        JsonObject report = new JsonObject();
        report.addProperty("studentId", studentId);
        report.addProperty("sentenceReadTopicCount", completedCount(studentId, "sentenceReads", lecture, null));
        report.addProperty("wordTestCompleteCount", completedCount(studentId, "wordExercises", lecture, TEST_MODE));
        return report;
    }

    // ---- check-in ranking ----

    private static boolean hasMaterial(JsonObject lecture, String eventType) {
        return !Json.objects(Json.array(lecture, "textbookContentResourceList"), m -> eventType.equals(Json.str(m, "eventType"))).isEmpty();
    }

    /** The lectures of a contract with the follow-reads they offer. */
    private JsonElement rankingLectures(Call c) {
        String contract = c.param("contractProductId");
        JsonArray answer = new JsonArray();
        for (JsonObject lecture : Json.objects(Json.array(english(), "lectures"), l -> contract != null && contract.equals(Json.str(l, "contractProductId")))) {
            JsonObject view = new JsonObject();
            view.add("miniClassCourseId", lecture.get("miniClassCourseId"));
            view.addProperty("courseNum", Json.number(lecture, "courseNum", 0));
            view.addProperty("hasWordRead", hasMaterial(lecture, "WORDS"));
            view.addProperty("hasSentenceRead", hasMaterial(lecture, "SENTENCE_READ"));
            view.add("courseStudentStatus", lecture.get("courseStudentStatus"));
            view.addProperty("isSelected", false);
            answer.add(view);
        }
        return answer;
    }

    /**
     * The class's students (those the class list names, and the seeded classmates) by how many
     * follow-reads of a kind they finished, on one lecture or on all the class's lectures; most
     * first, equal counts share a rank.
     */
    private JsonElement leaderboard(Call c, String kind, boolean oneLecture) {
        List<String> lectures = new ArrayList<>();
        String classId;
        if (oneLecture) {
            String lectureId = c.param("miniClassCourseId");
            JsonObject lecture = lecture(lectureId);
            classId = lecture == null ? null : Json.str(lecture, "miniClassId");
            lectures.add(lectureId);
        } else {
            classId = c.param("miniClassId");
            Json.objects(Json.array(english(), "lectures"), l -> classId != null && classId.equals(Json.str(l, "miniClassId")))
                    .forEach(l -> lectures.add(Json.str(l, "miniClassCourseId")));
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject k : Json.objects(Json.array(state.data, "classes"), k -> classId != null && classId.equals(Json.str(k, "miniClassId")))) {
            JsonObject student = state.student(Json.str(k, "studentId"));
            if (student != null) {
                members.add(student);
            }
        }
        members.addAll(Json.objects(Json.array(english(), "classmates"), m -> classId != null && classId.equals(Json.str(m, "miniClassId"))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : members) {
            String id = Json.str(member, "id");
            long count = Json.objects(records(kind), r -> id.equals(Json.str(r, "studentId"))
                    && lectures.contains(Json.str(r, "miniClassCourseId")) && "1".equals(Json.str(r, "completionStatus"))).size();
            JsonObject row = new JsonObject();
            row.add("studentId", member.get("xhBossID"));
            row.add("name", member.get("name"));
            row.add("sex", member.get("gender"));
            row.addProperty("wordReadCount", "wordReads".equals(kind) ? count : 0);
            row.addProperty("sentenceReadCount", "sentenceReads".equals(kind) ? count : 0);
            row.addProperty("readCount", count);
            row.addProperty("avatar", 0);
            row.addProperty("image", member.has("avatar") ? Json.str(member, "avatar") : "0");
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> Json.number(r, "readCount", 0)).reversed());
        for (int i = 0; i < rows.size(); i++) {
            long count = Json.number(rows.get(i), "readCount", 0);
            boolean tied = i > 0 && Json.number(rows.get(i - 1), "readCount", 0) == count;
            rows.get(i).addProperty("rank", tied ? Json.number(rows.get(i - 1), "rank", 0) : i + 1);
        }
        return Json.toArray(rows);
    }
}
