// Replacement of the app's backend (stubs/server): word bank, reports, me / settings, curriculum, choose-course and xpet calls.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * gf.WordBankApi (libraries, tags, study plan, study records, unfamiliar words, sign-in and its
 * ranking) over the "wordBank" seed, with each student's progress under "wordBankProgress";
 * ReportApi and FeedApi's message list over the "reports" seed (each report is also a message),
 * with what each student read under "reportsRead"; the points page over classroom.pointRecords;
 * CurriculumApi's course list over "classes"; from the "me" seed: class video files (archived
 * after a year), choose-course share commands and cities, report names, the pet's time limit;
 * image upload keys, STS and the uploaded screenshots with their feedback (kept in "me").
 */
final class MeRoutes {

    private static final String WB = "api/english-app/app/";
    /** Points a finished study session earns, once a day. */
    private static final int STUDY_POINT = 5;

    private final BackendState state;

    private MeRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        MeRoutes r = new MeRoutes(server.state);
        Envelope gf = Envelope.GF;
        Auth auth = Auth.GF_APP;
        server.route("POST", WB + "wordLibraryTag/getPrimaryList", gf, auth, c -> r.tags("0"));
        server.route("POST", WB + "wordLibraryTag/getSecondaryList", gf, auth, c -> r.tags(c.param("parentId")));
        server.route("POST", WB + "wordLibrary/getList", gf, auth, r::libraries);
        server.route("POST", WB + "wordLibrary/getCurrent", gf, auth, r::currentLibrary);
        server.route("POST", WB + "wordLibrary/updateCurrent", gf, auth, r::updateCurrent);
        server.route("POST", WB + "wordLibrary/reset", gf, auth, r::resetLibrary);
        server.route("POST", WB + "wordLibrary/getRanking", gf, auth, r::ranking);
        server.route("POST", WB + "word/getInfo", gf, auth, c -> r.word(c.param("wordId")));
        server.route("POST", WB + "word/getList", gf, auth, r::wordList);
        server.route("POST", WB + "word/getFollowReadInfo", gf, auth, r::followRead);
        server.route("POST", WB + "wordStudyPlan/getCurrent", gf, auth, r::plan);
        server.route("POST", WB + "wordStudyPlan/updatePlanCount", gf, auth, r::updatePlanCount);
        server.route("POST", WB + "wordStudyRecord/start", gf, auth, c -> r.startStudy(c, false));
        server.route("POST", WB + "wordStudyRecord/startReview", gf, auth, c -> r.startStudy(c, true));
        server.route("POST", WB + "wordStudyRecordDetail/submit", gf, auth, r::submitDetail);
        server.route("POST", WB + "wordStudyRecord/end", gf, auth, r::endStudy);
        server.route("POST", WB + "wordStudyRecord/getStudyData", gf, auth, r::studyData);
        server.route("POST", WB + "unfamiliarWord/getList", gf, auth, r::unfamiliarList);
        server.route("POST", WB + "unfamiliarWord/start", gf, auth, r::startUnfamiliar);
        server.route("POST", WB + "unfamiliarWord/addCompleteCount", gf, auth, r::addUnfamiliarComplete);
        server.route("POST", WB + "wordSignIn/getStatistics", gf, auth, r::signInStatistics);
        server.route("POST", WB + "wordSignIn/getRecordList", gf, auth, r::signInRecords);
        // gf.GfCommomApi: the points page's flow and expiring points, over classroom.pointRecords
        server.route("POST", "api/teach-app/pointDetail/studentFlowList", gf, auth, r::pointFlow);
        server.route("POST", "api/teach-app/pointDetail/studentPointNotify", gf, auth, r::expiringPoints);
        // newxiao.ReportApi
        Envelope wrapped = Envelope.WRAPPED;
        server.route("GET", "app-teach-service/app/report/list", wrapped, Auth.APP, r::reportList);
        server.route("PUT", "app-feed-service/feed/updateReportRead", wrapped, Auth.APP, c -> r.markRead(c, c.param("reportId")));
        server.route("PUT", "app-feed-service/feed/setHasRead", wrapped, Auth.APP, c -> r.markRead(c, c.param("feedId")));
        server.route("PUT", "app-feed-service/feed/setHasRead/v2", wrapped, Auth.APP, c -> r.markRead(c, c.param("feedId")));
        server.route("GET", "app-feed-service/feed/getByReportId", wrapped, Auth.APP, r::reportById);
        server.route("POST", "app-feed-service/feed/v2/messageList", wrapped, Auth.APP, r::messageList);
        server.route("GET", "app-teach-service/app/curriculum/v3/list", wrapped, Auth.APP, r::myCurriculums);
        // gf.OfflineCourseApi: a class resource's file, refused once archived
        server.route("POST", "api/teach/app/miniClassCourseResource/getResourceUrlInfo", gf, Auth.GF, r::classResourceUrl);
        // xiao.OssApi keys and STS, the bucket the screenshots go to, and newxiao.TimuApi's screenshot feedback
        server.route("GET", "tequila/storage/image/upload/v2", Envelope.BARE, Auth.APP, r::uploadKeys);
        server.route("GET", "tequila/storage/sts/v2", Envelope.BARE, Auth.APP, r::storageSts);
        server.route("PUT", "{bucket}/screenshots/{name}", Envelope.BARE, Auth.NONE, r::storeScreenshot);
        server.route("POST", "app-teach-service/app/feedback/submit", wrapped, Auth.APP, r::screenshotFeedback);
        server.route("POST", "app-teach-service/app/questions/feedback", wrapped, Auth.APP, r::questionFeedback);
        // newxiao.ChooseCourseApi, XPetApi
        server.route("POST", "app-account-service/app/course/getShareInfo", Envelope.BARE, Auth.APP, r::shareInfo);
        server.route("GET", "app-account-service/app/course/getCourseCityInfo", wrapped, Auth.APP, c -> Json.obj(r.cities(), c.session.studentId));
        server.route("POST", "app-account-service/app/course/campaignStudentCity", wrapped, Auth.APP, r::setCity);
        server.route("GET", "app-point-service/xPet/config", wrapped, Auth.APP, c -> Json.obj(r.me(), "xpetLimit"));
    }

    // ---- word bank: seed and per-student progress ----

    private JsonObject bank() {
        JsonObject bank = Json.obj(state.data, "wordBank");
        if (bank == null) {
            bank = new JsonObject();
            state.data.add("wordBank", bank);
        }
        return bank;
    }

    /**
     * One student's progress: current library, plan count, "words" (wordId → learned state),
     * "records" (study sessions), "signIns" (date → makeup flag), "points" (date → earned).
     */
    private JsonObject progress(Call c) {
        JsonObject p = state.perStudent("wordBankProgress", c.session.studentId);
        for (String name : new String[] {"words", "records", "signIns", "points", "unfamiliarDone"}) {
            if (Json.obj(p, name) == null) {
                p.add(name, new JsonObject());
            }
        }
        return p;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private JsonObject library(String id) {
        JsonObject library = Json.find(Json.array(bank(), "libraries"), "wordLibraryId", id);
        if (library == null) {
            throw ApiError.of(2001, "词库不存在");
        }
        return library;
    }

    private JsonObject currentLibraryOrNull(JsonObject p) {
        String id = Json.str(p, "currentWordLibraryId");
        return id == null ? null : Json.find(Json.array(bank(), "libraries"), "wordLibraryId", id);
    }

    private JsonObject learned(JsonObject p, String wordId) {
        return Json.obj(Json.obj(p, "words"), wordId);
    }

    private JsonElement tags(String parentId) {
        String parent = parentId == null ? "0" : parentId;
        List<JsonObject> tags = Json.objects(Json.array(bank(), "tags"), t -> parent.equals(Json.str(t, "parentId")));
        tags.sort(Comparator.comparingLong(t -> Json.number(t, "sort", 0)));
        return Json.toArray(tags);
    }

    /** A library as WordBankInfo, with the student's counts. */
    private JsonObject libraryView(JsonObject library, JsonObject p) {
        JsonObject view = Json.without(library, "words", "tagIds");
        List<String> words = Json.strings(library, "words");
        int studied = 0;
        int complete = 0;
        int correct = 0;
        for (String wordId : words) {
            JsonObject state = learned(p, wordId);
            if (state != null) {
                studied++;
                complete += Json.bool(state, "completed") ? 1 : 0;
                correct += Json.bool(state, "firstTimeCorrect") ? 1 : 0;
            }
        }
        String id = Json.str(library, "wordLibraryId");
        view.addProperty("wordCount", words.size());
        view.addProperty("studiedWordCount", studied);
        view.addProperty("completeCount", complete);
        view.addProperty("correctCount", correct);
        view.addProperty("hasWordToday", studied < words.size());
        view.addProperty("isCurrentWordLibraryId", id.equals(Json.str(p, "currentWordLibraryId")) ? 1 : 0);
        view.addProperty("canGetPoint", Json.obj(p, "points").has(today()) ? "0" : "1");
        view.add("nextUnfamiliarDate", unfamiliarWords(p, library).isEmpty() ? null : new JsonPrimitive(today()));
        return view;
    }

    private JsonElement libraries(Call c) {
        String tag = c.param("wordLibraryTagId");
        JsonObject p = progress(c);
        JsonArray list = new JsonArray();
        for (JsonObject library : Json.objects(Json.array(bank(), "libraries"),
                l -> tag == null || tag.isEmpty() || Json.strings(l, "tagIds").contains(tag))) {
            list.add(libraryView(library, p));
        }
        return list;
    }

    private JsonElement currentLibrary(Call c) {
        JsonObject p = progress(c);
        JsonObject library = currentLibraryOrNull(p);
        return library == null ? null : libraryView(library, p);
    }

    private JsonElement updateCurrent(Call c) {
        library(c.param("wordLibraryId"));
        progress(c).addProperty("currentWordLibraryId", c.param("wordLibraryId"));
        return new JsonPrimitive(true);
    }

    /** Forgets what the student learned of the library's words. */
    private JsonElement resetLibrary(Call c) {
        JsonObject p = progress(c);
        for (String wordId : Json.strings(library(c.param("wordLibraryId")), "words")) {
            Json.obj(p, "words").remove(wordId);
        }
        return new JsonPrimitive(true);
    }

    // ---- words ----

    private JsonObject wordSeed(String wordId) {
        JsonObject word = Json.find(Json.array(bank(), "words"), "wordId", wordId);
        if (word == null) {
            throw ApiError.of(2002, "单词不存在");
        }
        return word;
    }

    private JsonElement word(String wordId) {
        return wordSeed(wordId).deepCopy();
    }

    private JsonElement wordList(Call c) {
        JsonObject p = progress(c);
        String mastered = c.param("mastered");
        List<JsonObject> rows = new ArrayList<>();
        for (String wordId : Json.strings(library(c.param("wordLibraryId")), "words")) {
            JsonObject word = wordSeed(wordId);
            JsonObject learned = learned(p, wordId);
            boolean isMastered = learned != null && Json.bool(learned, "completed") && Json.bool(learned, "firstTimeCorrect");
            if (mastered != null && Boolean.parseBoolean(mastered) != isMastered) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("wordId", wordId);
            row.addProperty("name", Json.str(word, "name"));
            row.addProperty("audioUrl", learned == null ? null : Json.str(learned, "studentAudioUrl"));
            row.addProperty("pronunciationMp3Url", Json.str(word, "pronunciationMp3Url"));
            row.addProperty("mastered", isMastered);
            rows.add(row);
        }
        return page(rows, (int) Json.number(c.body(), "current", 1), (int) Json.number(c.body(), "size", 20));
    }

    private static JsonObject page(List<JsonObject> rows, int current, int size) {
        int from = Math.max(0, (current - 1) * size);
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", rows.size());
        page.addProperty("pages", size <= 0 ? 0 : (rows.size() + size - 1) / size);
        page.add("records", Json.toArray(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        return page;
    }

    private JsonElement followRead(Call c) {
        String wordId = c.param("wordId");
        JsonObject learned = learned(progress(c), wordId);
        JsonObject view = new JsonObject();
        view.addProperty("wordId", wordId);
        view.addProperty("appStudentId", c.session.studentId);
        view.addProperty("audioUrl", learned == null ? null : Json.str(learned, "studentAudioUrl"));
        return view;
    }

    // ---- plan and study sessions ----

    private int planCount(JsonObject p) {
        return (int) Json.number(p, "planCount", Json.number(bank(), "defaultPlanCount", 5));
    }

    /** New words finished today (by the learned state's day). */
    private int newLearnedToday(JsonObject p) {
        int count = 0;
        for (String wordId : Json.obj(p, "words").keySet()) {
            JsonObject learned = learned(p, wordId);
            count += today().equals(Json.str(learned, "learnedOn")) && Json.bool(learned, "completed") ? 1 : 0;
        }
        return count;
    }

    /** The library's words answered wrong at first and not yet practised away. */
    private List<String> unfamiliarWords(JsonObject p, JsonObject library) {
        List<String> ids = new ArrayList<>();
        for (String wordId : Json.strings(library, "words")) {
            JsonObject learned = learned(p, wordId);
            if (learned != null && Json.bool(learned, "completed") && !Json.bool(learned, "firstTimeCorrect")) {
                ids.add(wordId);
            }
        }
        return ids;
    }

    private JsonElement plan(Call c) {
        JsonObject p = progress(c);
        JsonObject library = currentLibraryOrNull(p);
        JsonObject plan = new JsonObject();
        plan.addProperty("wordPlanId", "plan-" + c.session.studentId);
        plan.addProperty("appStudentId", c.session.studentId);
        plan.addProperty("planCount", planCount(p));
        int learnedToday = newLearnedToday(p);
        plan.addProperty("learnedWords", learnedToday);
        plan.addProperty("learnedNewWords", learnedToday);
        plan.addProperty("unfamiliarWordCont", library == null ? 0 : unfamiliarWords(p, library).size());
        plan.addProperty("learnedUnfamiliarWords", (int) Json.number(Json.obj(p, "unfamiliarDone"), today(), 0));
        return plan;
    }

    private JsonElement updatePlanCount(Call c) {
        long count = Long.parseLong(c.param("planCount"));
        if (count <= 0) {
            throw ApiError.of(2003, "计划数量不正确");
        }
        progress(c).addProperty("planCount", count);
        return new JsonPrimitive(true);
    }

    /**
     * A new session: for learning, the next unlearned words of the current library up to what
     * is left of today's plan (type "0"); for review, learned words with their stored state (type "1").
     */
    private JsonElement startStudy(Call c, boolean review) {
        JsonObject p = progress(c);
        JsonObject library = currentLibraryOrNull(p);
        if (library == null) {
            throw ApiError.of(2004, "请先选择词库");
        }
        int room = review ? planCount(p) : planCount(p) - newLearnedToday(p);
        JsonArray details = new JsonArray();
        for (String wordId : Json.strings(library, "words")) {
            if (details.size() >= room) {
                break;
            }
            JsonObject learned = learned(p, wordId);
            if (review != (learned != null && Json.bool(learned, "completed"))) {
                continue;
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("wordStudyRecordDetailId", UUID.randomUUID().toString().replace("-", ""));
            detail.addProperty("type", review ? "1" : "0");
            detail.addProperty("audioUrl", "");
            detail.addProperty("completionCount", 0);
            detail.addProperty("studyDuration", 0);
            detail.addProperty("completed", learned != null && Json.bool(learned, "completed"));
            detail.addProperty("firstTimeCorrect", learned != null && Json.bool(learned, "firstTimeCorrect"));
            detail.addProperty("wordLibraryId", Json.str(library, "wordLibraryId"));
            detail.add("word", wordSeed(wordId).deepCopy());
            details.add(detail);
        }
        if (details.size() == 0) {
            throw ApiError.of(2005, review ? "暂无可复习的单词" : "今日学习计划已完成");
        }
        JsonObject record = new JsonObject();
        String id = UUID.randomUUID().toString().replace("-", "");
        record.addProperty("wordStudyRecordId", id);
        record.addProperty("appStudentId", c.session.studentId);
        String date = c.param("studyDate");
        record.addProperty("studyDate", review || date == null ? today() : date);
        record.addProperty("makeUp", !review && Boolean.parseBoolean(String.valueOf(c.param("isMakeUpSignIn"))));
        record.addProperty("totalWords", details.size());
        for (String name : new String[] {"translationSelectionSwitch", "englishTranslationSwitch", "graphicSelectionSwitch", "noCorrectSwitch"}) {
            record.addProperty(name, Json.str(library, name));
        }
        record.add("detailList", details);
        Json.obj(p, "records").add(id, record);
        return Json.without(record, "makeUp");
    }

    private JsonObject detail(JsonObject p, String detailId) {
        for (String recordId : Json.obj(p, "records").keySet()) {
            JsonObject record = Json.obj(Json.obj(p, "records"), recordId);
            JsonObject detail = Json.find(Json.array(record, "detailList"), "wordStudyRecordDetailId", detailId);
            if (detail != null) {
                return detail;
            }
        }
        throw ApiError.of(2006, "学习记录不存在");
    }

    /** One word's result; a completed new word counts as learned from now on. */
    private JsonElement submitDetail(Call c) {
        JsonObject p = progress(c);
        JsonObject body = c.body();
        JsonObject detail = detail(p, Json.str(body, "wordStudyRecordDetailId"));
        for (String name : new String[] {"studyDuration", "completionCount", "firstTimeCorrect", "completed", "studentAudioUrl"}) {
            if (body.has(name)) {
                detail.add(name, body.get(name));
            }
        }
        String wordId = Json.str(Json.obj(detail, "word"), "wordId");
        if (Json.bool(detail, "completed") && "0".equals(Json.str(detail, "type")) && learned(p, wordId) == null) {
            JsonObject learned = new JsonObject();
            learned.addProperty("completed", true);
            learned.addProperty("firstTimeCorrect", Json.bool(detail, "firstTimeCorrect"));
            learned.addProperty("learnedOn", today());
            learned.addProperty("studentAudioUrl", Json.str(detail, "studentAudioUrl"));
            Json.obj(p, "words").add(wordId, learned);
        }
        return new JsonPrimitive(true);
    }

    /** Ends a session: signs in its day when a word was finished, and pays the day's points once. */
    private JsonElement endStudy(Call c) {
        JsonObject p = progress(c);
        JsonObject record = Json.obj(Json.obj(p, "records"), c.param("wordStudyRecordId"));
        if (record == null) {
            throw ApiError.of(2006, "学习记录不存在");
        }
        record.addProperty("completed", true);
        boolean anyDone = !Json.objects(Json.array(record, "detailList"), d -> Json.bool(d, "completed")).isEmpty();
        JsonObject result = new JsonObject();
        result.addProperty("success", anyDone);
        if (anyDone) {
            Json.obj(p, "signIns").addProperty(Json.str(record, "studyDate"), Json.bool(record, "makeUp"));
            if (!Json.obj(p, "points").has(today())) {
                Json.obj(p, "points").addProperty(today(), STUDY_POINT);
                result.addProperty("point", STUDY_POINT);
                JsonObject earned = new JsonObject();
                earned.addProperty("studentId", c.session.studentId);
                earned.addProperty("point", STUDY_POINT);
                earned.addProperty("reason", "单词学习打卡");
                earned.addProperty("date", today());
                pointRecords().add(earned);
            }
        }
        return result;
    }

    private JsonElement studyData(Call c) {
        JsonObject record = Json.obj(Json.obj(progress(c), "records"), c.param("studyRecordId"));
        if (record == null) {
            throw ApiError.of(2006, "学习记录不存在");
        }
        JsonArray details = new JsonArray();
        int learned = 0;
        int duration = 0;
        for (JsonObject d : Json.objects(Json.array(record, "detailList"), d -> true)) {
            JsonObject row = new JsonObject();
            row.addProperty("wordStudyRecordDetailId", Json.str(d, "wordStudyRecordDetailId"));
            row.addProperty("wordStudyRecordId", Json.str(record, "wordStudyRecordId"));
            row.addProperty("wordLibraryId", Json.str(d, "wordLibraryId"));
            row.addProperty("wordId", Json.str(Json.obj(d, "word"), "wordId"));
            row.addProperty("name", Json.str(Json.obj(d, "word"), "name"));
            row.addProperty("studyDuration", Json.number(d, "studyDuration", 0));
            row.addProperty("completionCount", Json.number(d, "completionCount", 0));
            row.addProperty("firstTimeCorrect", Json.bool(d, "firstTimeCorrect"));
            row.addProperty("completed", Json.bool(d, "completed"));
            row.addProperty("type", Json.str(d, "type"));
            details.add(row);
            learned += Json.bool(d, "completed") ? 1 : 0;
            duration += (int) Json.number(d, "studyDuration", 0);
        }
        JsonObject data = new JsonObject();
        data.addProperty("wordStudyRecordId", Json.str(record, "wordStudyRecordId"));
        data.addProperty("appStudentId", c.session.studentId);
        data.addProperty("totalWords", details.size());
        data.addProperty("learnedWords", learned);
        data.addProperty("studyDuration", duration);
        data.addProperty("studyDate", Json.str(record, "studyDate"));
        data.addProperty("completed", Json.bool(record, "completed"));
        data.add("wordDetailList", details);
        return data;
    }

    // ---- unfamiliar words ----

    private JsonElement unfamiliarList(Call c) {
        JsonObject p = progress(c);
        List<JsonObject> rows = new ArrayList<>();
        for (String wordId : unfamiliarWords(p, library(c.param("wordLibraryId")))) {
            JsonObject word = wordSeed(wordId);
            JsonObject row = new JsonObject();
            row.addProperty("unfamiliarWordId", "u-" + wordId);
            row.addProperty("wordId", wordId);
            row.addProperty("name", Json.str(word, "name"));
            row.addProperty("pronunciationMp3Url", Json.str(word, "pronunciationMp3Url"));
            row.addProperty("wordProgress", 0);
            row.addProperty("nextDate", today());
            rows.add(row);
        }
        return page(rows, (int) Json.number(c.body(), "current", 1), (int) Json.number(c.body(), "size", 20));
    }

    private JsonElement startUnfamiliar(Call c) {
        JsonObject p = progress(c);
        JsonObject library = library(c.param("wordLibraryId"));
        JsonArray words = new JsonArray();
        for (String wordId : unfamiliarWords(p, library)) {
            JsonObject word = wordSeed(wordId).deepCopy();
            word.addProperty("wordLibraryId", Json.str(library, "wordLibraryId"));
            word.addProperty("status", "0");
            words.add(word);
        }
        if (words.size() == 0) {
            throw ApiError.of(2007, "暂无生词");
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("wordLibraryId", Json.str(library, "wordLibraryId"));
        resp.addProperty("appStudentId", c.session.studentId);
        resp.addProperty("totalWords", Json.strings(library, "words").size());
        resp.addProperty("graphicSelectionSwitch", Json.str(library, "graphicSelectionSwitch"));
        resp.addProperty("translationSelectionSwitch", Json.str(library, "translationSelectionSwitch"));
        resp.add("unfamiliarWordList", words);
        return resp;
    }

    /** A finished round of unfamiliar-word practice: its words count as mastered. */
    private JsonElement addUnfamiliarComplete(Call c) {
        JsonObject p = progress(c);
        List<String> words = unfamiliarWords(p, library(c.param("wordLibraryId")));
        for (String wordId : words) {
            learned(p, wordId).addProperty("firstTimeCorrect", true);
        }
        JsonObject done = Json.obj(p, "unfamiliarDone");
        done.addProperty(today(), Json.number(done, today(), 0) + words.size());
        return new JsonPrimitive(true);
    }

    // ---- sign-in ----

    private JsonElement signInStatistics(Call c) {
        JsonObject p = progress(c);
        List<String> days = new ArrayList<>(Json.obj(p, "signIns").keySet());
        days.sort(null);
        int max = 0;
        int run = 0;
        LocalDate previous = null;
        for (String day : days) {
            LocalDate date = LocalDate.parse(day);
            run = previous != null && previous.plusDays(1).equals(date) ? run + 1 : 1;
            max = Math.max(max, run);
            previous = date;
        }
        // The current streak ends today or yesterday.
        boolean live = previous != null && !previous.isBefore(LocalDate.now().minusDays(1));
        JsonObject stats = new JsonObject();
        stats.addProperty("wordSignInStatisticsId", "sign-" + c.session.studentId);
        stats.addProperty("appStudentId", c.session.studentId);
        stats.addProperty("consecutiveDays", live ? run : 0);
        stats.addProperty("maxConsecutiveDays", max);
        stats.addProperty("totalLearnedWord", Json.obj(p, "words").size());
        stats.addProperty("totalSignInDays", days.size());
        return stats;
    }

    private JsonElement signInRecords(Call c) {
        JsonObject p = progress(c);
        String from = c.param("startDate");
        String to = c.param("endDate");
        JsonArray list = new JsonArray();
        for (String day : Json.obj(p, "signIns").keySet()) {
            if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                JsonObject row = new JsonObject();
                row.addProperty("wordSignInId", c.session.studentId + "-" + day);
                row.addProperty("makeupSignin", Json.bool(Json.obj(p, "signIns"), day));
                row.addProperty("signDate", day);
                list.add(row);
            }
        }
        JsonObject records = new JsonObject();
        records.addProperty("startDate", from);
        records.add("wordSignInRecordListVoList", list);
        return records;
    }

    /** Students ranked by sign-in days, then by their current streak. */
    private JsonElement ranking(Call c) {
        JsonObject all = Json.obj(state.data, "wordBankProgress");
        List<JsonObject> rows = new ArrayList<>();
        for (String studentId : all.keySet()) {
            JsonObject signIns = Json.obj(Json.obj(all, studentId), "signIns");
            if (signIns == null || signIns.size() == 0) {
                continue;
            }
            JsonObject student = state.student(studentId);
            JsonObject row = new JsonObject();
            row.addProperty("appStudentId", studentId);
            row.addProperty("studentName", student == null ? studentId : Json.str(student, "name"));
            row.addProperty("totalDays", signIns.size());
            row.addProperty("continuousDays", streak(signIns));
            row.addProperty("avatarRes", 0);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> -Json.number(r, "totalDays", 0))
                .thenComparingLong(r -> -Json.number(r, "continuousDays", 0)));
        JsonObject mine = null;
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            row.addProperty("rank", i + 1);
            int below = rows.size() - i - 1;
            String percent = rows.size() <= 1 ? "0" : String.valueOf(below * 100 / (rows.size() - 1));
            row.addProperty("exceedPercent", percent);
            row.addProperty("exceedText", "超过了" + percent + "%的同学");
            if (c.session.studentId.equals(Json.str(row, "appStudentId"))) {
                mine = row;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("tipText", mine == null ? "今天学习单词就能上榜哦" : null);
        info.add("rankingList", Json.toArray(rows));
        info.add("myRank", mine);
        return info;
    }

    private static int streak(JsonObject signIns) {
        int run = 0;
        LocalDate day = LocalDate.now();
        if (!signIns.has(day.toString())) {
            day = day.minusDays(1);
        }
        while (signIns.has(day.toString())) {
            run++;
            day = day.minusDays(1);
        }
        return run;
    }

    // ---- reports ----

    /** The student's reports of one curriculum and feed type, newest first, a page at a time. */
    private JsonElement reportList(Call c) {
        String studentId = c.session.studentId;
        String curriculumType = c.param("curriculumType");
        String feedType = c.param("feedType");
        JsonObject read = state.perStudent("reportsRead", studentId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject report : Json.objects(Json.array(state.data, "reports"), r -> studentId.equals(Json.str(r, "studentId"))
                && curriculumType.equals(Json.str(r, "curriculumType")) && feedType.equals(Json.str(r, "feedType")))) {
            JsonObject row = Json.without(report, "studentId", "curriculumType", "feedType");
            String date = Json.str(report, "date");
            row.addProperty("year", date.substring(0, 4));
            row.addProperty("month", date.substring(5, 7));
            row.addProperty("reportUrl", reportUrl(c, report));
            row.addProperty("readFlag", read.has(Json.str(report, "reportId")) ? 1 : 0);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "date")).reversed());
        int pageNum = Integer.parseInt(c.param("pageNum"));
        int pageSize = Integer.parseInt(c.param("pageSize"));
        JsonObject page = page(rows, pageNum, pageSize);
        JsonObject bo = new JsonObject();
        bo.addProperty("reportName", Json.str(Json.obj(me(), "reportNames"), feedType));
        bo.addProperty("totalCount", rows.size());
        bo.addProperty("pageNum", pageNum);
        bo.add("list", page.get("records"));
        return bo;
    }

    private JsonElement markRead(Call c, String reportId) {
        String studentId = c.session.studentId;
        if (Json.objects(Json.array(state.data, "reports"), r -> studentId.equals(Json.str(r, "studentId"))
                && reportId != null && reportId.equals(Json.str(r, "reportId"))).isEmpty()) {
            throw ApiError.of(3001, "报告不存在");
        }
        state.perStudent("reportsRead", studentId).addProperty(reportId, today());
        return new JsonPrimitive(true);
    }

    /** One report of the student (a shared report command), with whether it was read. */
    private JsonElement reportById(Call c) {
        String studentId = c.session.studentId;
        String reportId = c.param("reportId");
        JsonObject report = null;
        for (JsonObject r : Json.objects(Json.array(state.data, "reports"), r -> studentId.equals(Json.str(r, "studentId"))
                && reportId.equals(Json.str(r, "reportId")) && Json.str(r, "feedType").equals(c.param("reportType"))
                && Json.str(r, "curriculumType").equals(c.param("curriculumType")))) {
            report = r;
        }
        if (report == null) {
            throw ApiError.of(3001, "报告不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("exist", true);
        result.addProperty("hasRead", state.perStudent("reportsRead", studentId).has(reportId));
        result.addProperty("curriculumName", Json.str(report, "subTitle"));
        result.addProperty("subjectName", Json.str(report, "subjectName"));
        result.addProperty("reportUrl", reportUrl(c, report));
        String share = Json.str(report, "shareContent");
        result.addProperty("shareContent", share == null ? "" : share);
        return result;
    }

    JsonObject me() {
        JsonObject me = Json.obj(state.data, "me");
        return me == null ? new JsonObject() : me;
    }

    /** What a shared choose-course command stands for; an unknown command is not valid. */
    private JsonElement shareInfo(Call c) {
        JsonObject shared = Json.find(Json.array(me(), "shareCommands"), "word", c.param("word"));
        JsonObject info = shared == null ? new JsonObject() : Json.without(shared, "word");
        info.addProperty("isValid", shared != null);
        if (shared != null) {
            info.addProperty("shareUrl", "http://" + c.header("Host") + "/h5/chooseCourse/" + Json.str(shared, "courseId"));
        }
        return info;
    }

    /** The student's classes as MyCurriculumList, by grade and subject, with their next lesson (classroom.courses); finished ones are closed. */
    private JsonElement myCurriculums(Call c) {
        String gradeId = c.param("gradeId");
        String subjectId = c.param("subjectId");
        JsonArray opening = new JsonArray();
        JsonArray closed = new JsonArray();
        JsonObject grades = new JsonObject();
        JsonObject subjects = new JsonObject();
        for (JsonObject k : Json.objects(Json.array(state.data, "classes"), k -> c.session.studentId.equals(Json.str(k, "studentId")))) {
            grades.addProperty(Json.str(k, "gradeId"), Json.str(k, "gradeName"));
            subjects.addProperty(Json.str(k, "subjectId"), Json.str(k, "subjectName"));
            if ((gradeId != null && !gradeId.equals(Json.str(k, "gradeId"))) || (subjectId != null && !subjectId.equals(Json.str(k, "subjectId")))) {
                continue;
            }
            boolean finished = "FINISHED".equals(Json.str(k, "status"));
            JsonObject row = new JsonObject();
            row.addProperty("classId", Json.str(k, "miniClassId"));
            row.addProperty("className", Json.str(k, "miniClassName"));
            row.addProperty("gradeId", Json.str(k, "gradeId"));
            row.addProperty("gradeName", Json.str(k, "gradeName"));
            row.addProperty("subjectId", Json.str(k, "subjectId"));
            row.addProperty("subjectName", Json.str(k, "subjectName"));
            row.addProperty("status", finished ? 1 : 0);
            row.addProperty("classStartTime", Json.str(k, "startDate"));
            row.addProperty("classEndTime", Json.str(k, "endDate"));
            row.addProperty("finishCourseNum", Json.number(k, "attendanceCourseNumber", 0));
            row.addProperty("totalCourseNum", Json.number(k, "totalCourseNumber", 0));
            row.addProperty("teacherName", Json.str(k, "teacherName"));
            row.addProperty("mainTeacherName", Json.str(k, "teacherName"));
            row.addProperty("classType", 1);
            row.addProperty("classTypeName", "精品课堂");
            Json.objects(Json.array(Json.obj(state.data, "classroom"), "courses"), x -> Json.str(k, "miniClassId").equals(Json.str(x, "miniClassId"))
                    && (Json.str(x, "courseDate") + " " + Json.str(x, "courseEndTime")).compareTo(BackendServer.now()) > 0).stream()
                    .min(Comparator.comparing(x -> Json.str(x, "courseDate") + " " + Json.str(x, "courseTime"))).ifPresent(x -> {
                        JsonObject next = new JsonObject();
                        next.addProperty("classId", Json.str(x, "miniClassId"));
                        next.addProperty("courseId", Json.str(x, "miniClassCourseId"));
                        next.addProperty("courseNum", Json.number(x, "courseNum", 0));
                        next.addProperty("courseTime", Json.str(x, "courseDate") + " " + Json.str(x, "courseTime") + "-" + Json.str(x, "courseEndTime"));
                        next.addProperty("address", Json.str(x, "blCampusName") + "·" + Json.str(x, "classroomName"));
                        next.addProperty("teacherName", Json.str(x, "teacherName"));
                        row.add("nextCourse", next);
                    });
            (finished ? closed : opening).add(row);
        }
        JsonObject list = new JsonObject();
        list.addProperty("totalAmount", opening.size() + closed.size());
        list.add("opening", opening);
        list.add("closed", closed);
        list.add("gradeList", idNames(grades));
        list.add("subjectList", idNames(subjects));
        return list;
    }

    private static JsonArray idNames(JsonObject names) {
        JsonArray array = new JsonArray();
        for (String id : names.keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", Json.str(names, id));
            array.add(item);
        }
        return array;
    }

    /** A class resource's file; one uploaded more than a year ago is archived (storeType "1") and has no address. */
    private JsonElement classResourceUrl(Call c) {
        JsonObject resource = Json.find(Json.array(me(), "classResources"), "miniClassCourseResourceId", c.param("miniClassCourseResourceId"));
        if (resource == null) {
            throw ApiError.of(4001, "资源不存在");
        }
        boolean archived = LocalDate.parse(Json.str(resource, "uploadedOn")).isBefore(LocalDate.now().minusYears(1));
        JsonObject file = new JsonObject();
        file.addProperty("original", Json.str(resource, "original"));
        file.addProperty("type", "video");
        file.addProperty("storeType", archived ? "1" : "0");
        file.addProperty("url", archived ? null : "http://" + c.header("Host") + "/media/" + Json.str(resource, "miniClassCourseResourceId") + ".mp4");
        return file;
    }

    /** The students' campaign cities (ChooseCourseCity), by student id. */
    private JsonObject cities() {
        JsonObject cities = Json.obj(me(), "cities");
        if (cities == null) {
            cities = new JsonObject();
            me().add("cities", cities);
        }
        return cities;
    }

    private JsonElement setCity(Call c) {
        JsonObject city = c.body().deepCopy();
        if (!city.has("cityId") || !city.has("cityName")) {
            throw ApiError.of(1001, "参数不正确");
        }
        cities().add(c.session.studentId, city);
        return new JsonObject();
    }

    /** A report's page on this server; a PDF report's address ends in .pdf. */
    private static String reportUrl(Call c, JsonObject report) {
        String file = Json.str(report, "file");
        return "http://" + c.header("Host") + "/h5/report/" + Json.str(report, "reportId") + (file == null ? "" : "." + file);
    }

    // ---- points ----

    /** The point records every part adds to (classroom.pointRecords). */
    private JsonArray pointRecords() {
        JsonObject classroom = Json.obj(state.data, "classroom");
        if (classroom == null) {
            classroom = new JsonObject();
            state.data.add("classroom", classroom);
        }
        return Json.array(classroom, "pointRecords");
    }

    /** The student's point records, newest first, a page at a time; a spent one as a deduction (category 3), unsigned. */
    private JsonElement pointFlow(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : Json.objects(pointRecords(), p -> c.session.studentId.equals(Json.str(p, "studentId")))) {
            long point = Json.number(record, "point", 0);
            String date = Json.str(record, "date");
            JsonObject row = new JsonObject();
            row.addProperty("point", String.valueOf(Math.abs(point)));
            row.addProperty("title", Json.str(record, "reason"));
            row.addProperty("category", point >= 0 ? 1 : 3);
            row.addProperty("source", Json.str(record, "reason"));
            row.addProperty("updateTime", date);
            row.addProperty("flowTime", date);
            row.addProperty("miniClassName", Json.str(record, "miniClassName"));
            rows.add(0, row);
        }
        JsonObject page = page(rows, (int) Json.number(c.body(), "current", 1), (int) Json.number(c.body(), "pageSize", 20));
        page.addProperty("studentId", c.session.studentId);
        return page;
    }

    /** Points whose expiry (a record's expireTime) falls within the next 30 days. */
    private JsonElement expiringPoints(Call c) {
        JsonArray list = new JsonArray();
        String limit = LocalDate.now().plusDays(30).toString();
        for (JsonObject record : Json.objects(pointRecords(), p -> c.session.studentId.equals(Json.str(p, "studentId"))
                && Json.str(p, "expireTime") != null && Json.str(p, "expireTime").compareTo(today()) >= 0
                && Json.str(p, "expireTime").compareTo(limit) <= 0)) {
            JsonObject row = new JsonObject();
            row.addProperty("point", Json.number(record, "point", 0));
            row.addProperty("expireTime", Json.str(record, "expireTime"));
            row.addProperty("category", 1);
            list.add(row);
        }
        return list;
    }

    /** The student's report messages as Dynamic, newest first, older than the given timestamp (seconds, as createdAt). */
    private JsonElement messageList(Call c) {
        String studentId = c.session.studentId;
        long before = Json.number(c.body(), "timestamp", Long.MAX_VALUE);
        int size = (int) Json.number(c.body(), "size", 10);
        JsonObject read = state.perStudent("reportsRead", studentId);
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject report : Json.objects(Json.array(state.data, "reports"), r -> studentId.equals(Json.str(r, "studentId")))) {
            long createdAt = LocalDate.parse(Json.str(report, "date")).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            if (createdAt >= before) {
                continue;
            }
            String reportId = Json.str(report, "reportId");
            JsonObject type = new JsonObject();
            type.addProperty("id", Json.str(report, "feedType"));
            type.addProperty("name", Json.str(Json.obj(me(), "reportNames"), Json.str(report, "feedType")));
            JsonObject subject = new JsonObject();
            subject.addProperty("id", Json.str(report, "subjectName"));
            subject.addProperty("name", Json.str(report, "subjectName"));
            JsonObject creator = new JsonObject();
            creator.addProperty("id", "system");
            creator.addProperty("name", "学习中心");
            JsonObject curriculum = new JsonObject();
            curriculum.addProperty("id", reportId);
            curriculum.addProperty("type", Json.str(report, "curriculumType"));
            JsonObject content = new JsonObject();
            content.addProperty("title", Json.str(report, "title"));
            content.addProperty("subTitle", Json.str(report, "subTitle"));
            content.addProperty("text", "");
            content.addProperty("hasRead", read.has(reportId));
            content.add("curriculum", curriculum);
            content.addProperty("reportID", reportId);
            content.addProperty("reportURL", reportUrl(c, report));
            content.addProperty("shareContent", Json.str(report, "shareContent"));
            content.addProperty("version", 0);
            JsonObject message = new JsonObject();
            message.addProperty("id", reportId);
            message.add("type", type);
            message.add("subject", subject);
            message.add("createdBy", creator);
            message.add("content", content);
            message.addProperty("createdAt", createdAt);
            messages.add(message);
        }
        messages.sort(Comparator.comparingLong((JsonObject m) -> -Json.number(m, "createdAt", 0)));
        JsonObject list = new JsonObject();
        list.add("messageList", Json.toArray(messages.subList(0, Math.min(size, messages.size()))));
        return list;
    }

    // ---- uploads and screenshot feedback ----

    private static final String UPLOAD_BUCKET = "uploads";

    /** One object key per file to upload, under this server as the storage host. */
    private JsonElement uploadKeys(Call c) {
        String host = "http://" + c.header("Host") + "/";
        JsonArray keys = new JsonArray();
        for (int i = 0; i < Integer.parseInt(c.param("count")); i++) {
            String key = "screenshots/" + UUID.randomUUID().toString().replace("-", "");
            JsonObject ossKey = new JsonObject();
            ossKey.addProperty("key", key);
            ossKey.addProperty("storage_id", key);
            ossKey.addProperty("url", host + UPLOAD_BUCKET + "/" + key);
            keys.add(ossKey);
        }
        JsonObject info = new JsonObject();
        info.addProperty("bucket", UPLOAD_BUCKET);
        info.addProperty("host", host);
        info.add("object_keys", keys);
        return info;
    }

    private JsonElement storageSts(Call c) {
        BackendState.Session sts = state.issue(BackendState.Kind.GF_REFRESH, c.session.phone, c.session.studentId, 3_600_000L);
        JsonObject token = new JsonObject();
        // The key id, key secret and security token are all cut from one session token that this
        // server issues: the first 16 characters and the rest. A storage service would not accept
        // them as credentials, unlike a real STS answer, whose temporary keys come from and are
        // checked by the storage provider.
        token.addProperty("access_key_id", "STS." + sts.token.substring(0, 16));
        token.addProperty("access_key_secret", sts.token.substring(16));
        token.addProperty("security_token", sts.token);
        token.addProperty("expiration", java.time.Instant.ofEpochMilli(sts.expiresAt).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        return token;
    }

    private JsonElement storeScreenshot(Call c) {
        JsonObject file = new JsonObject();
        // Only the bucket and object name are recorded here, and the uploaded bytes in the request
        // body are never read or kept, unlike an object-storage PUT, which stores the body as the
        // object's content.
        file.addProperty("bucket", c.var("bucket"));
        file.addProperty("name", "screenshots/" + c.var("name"));
        Json.array(me(), "uploads").add(file);
        return null;
    }

    /** A screenshot feedback; its screenshot must be one uploaded here. */
    private JsonElement screenshotFeedback(Call c) {
        JsonObject feedback = c.body().deepCopy();
        String url = Json.str(feedback, "screenshotUrl");
        String name = url == null ? "" : url.substring(url.indexOf("/screenshots/") + 1);
        if (Json.find(Json.array(me(), "uploads"), "name", name) == null) {
            throw ApiError.of(5001, "截图未上传");
        }
        feedback.addProperty("studentId", c.session.studentId);
        Json.array(me(), "feedbacks").add(feedback);
        return null;
    }

    /** Keeps a question's feedback (XiaoAppNativeBridge.onQuestionFeedback): its problem types and description. */
    private JsonElement questionFeedback(Call c) {
        JsonObject feedback = c.body().deepCopy();
        if (Json.strings(feedback, "problemCode").isEmpty() && Json.str(feedback, "problemDescription") == null) {
            throw ApiError.of(1001, "请选择问题类型");
        }
        feedback.addProperty("studentId", c.session.studentId);
        Json.array(me(), "questionFeedbacks").add(feedback);
        return null;
    }
}
