// Replacement of the app's backend (stubs/server): English speech practice, spelling levels, the study-materials library, score query and the resource-lock PIN.
package stubs.server;

import static stubs.server.BackendServer.now;
import static stubs.server.Call.studentOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * gf.SpeechApi, gf.SpellApi, gf.LearnMaterialApi, WordReviewApi's score query and UseApi's
 * user-ext-profile (PIN) calls, over the seed data under "englishLibrary" and the records the
 * student makes (kept beside it in the state).
 */
final class EnglishLibraryRoutes {

    /** Stars a level gives when all its tasks are done. */
    private static final int LEVEL_STARS = 3;

    private final BackendState state;
    private final JsonObject seed;

    private EnglishLibraryRoutes(BackendState state) {
        this.state = state;
        JsonObject given = Json.obj(state.data, "englishLibrary");
        this.seed = given == null ? new JsonObject() : given;
    }

    static void register(BackendServer server) {
        EnglishLibraryRoutes r = new EnglishLibraryRoutes(server.state);
        Envelope gf = Envelope.GF;
        Auth app = Auth.GF_APP;
        // SpeechApi
        String speech = "api/english-app/speech/";
        server.route("POST", speech + "category/getList", gf, app, r::speechCategories);
        server.route("POST", speech + "topic/getList", gf, app, r::speechTopics);
        server.route("POST", speech + "content/getList", gf, app, r::speechContents);
        server.route("POST", speech + "content/info", gf, app, r::speechContentInfo);
        server.route("POST", speech + "content/getPracticeStatus", gf, app, r::speechPracticeStatus);
        server.route("POST", speech + "practice/start", gf, app, r::startSpeechPractice);
        server.route("POST", speech + "record/submit", gf, app, r::submitSpeechRecord);
        server.route("POST", speech + "practice/complete", gf, app, r::completeSpeechPractice);
        server.route("POST", speech + "practice/latestPractices", gf, app, r::latestPractices);
        server.route("POST", speech + "practice/getPracticeRecords", gf, app, r::practiceRecords);
        server.route("POST", speech + "practice/page", gf, app, r::practicePage);
        server.route("POST", speech + "aiContent/getAiGenerateCount", gf, app, r::aiGenerateCount);
        server.route("POST", speech + "aiContent/save", gf, app, r::saveAiContent);
        // WordBankApi: the oral evaluation's short-lived credentials (speech recordings are scored with them)
        server.route("POST", "api/english-app/app/oralEvaluation/getSts", gf, app, r::oralEvaluationSts);
        // SpellApi
        server.route("POST", "api/english-app/enActivity/getActivityList", gf, app, r::spellActivities);
        server.route("POST", "api/english-app/enActivity/getActivityDetailList", gf, app, r::spellLevels);
        server.route("POST", "api/english-app/enActivity/getAllWords", gf, app, r::finalLevelWords);
        server.route("POST", "api/english-app/appEnGlobalConfig/info", gf, app, r::globalConfig);
        server.route("POST", "api/english-app/enActivityRecord/getCurrentProgress", gf, app, r::spellProgress);
        server.route("POST", "api/english-app/enActivityRecord/start", gf, app, r::startSpellLevel);
        server.route("POST", "api/english-app/enActivityRecord/submitRecord", gf, app, r::submitSpellTask);
        server.route("POST", "api/english-app/enActivityRecord/end", gf, app, r::endSpellLevel);
        server.route("POST", "api/english-app/enActivityDetailRecordEvent/getLatest", gf, app, r::latestSpellTask);
        // LearnMaterialApi
        String lm = "api/english/app/";
        server.route("POST", lm + "informationSubject/getList", gf, Auth.GF, r::subjects);
        server.route("POST", lm + "informationKind/getList", gf, Auth.GF, r::kinds);
        server.route("POST", "api/english/appInformationKindExamLevel/listByKind", gf, app, r::levels);
        server.route("POST", lm + "information/page", gf, Auth.GF, r::informationPage);
        server.route("POST", lm + "information/search", gf, app, r::searchInformation);
        server.route("POST", lm + "information/detail", gf, app, r::informationDetail);
        server.route("POST", lm + "informationSeries/detail", gf, app, r::seriesDetail);
        server.route("POST", lm + "informationNum/list", gf, app, r::informationNums);
        server.route("POST", lm + "informationStudyRecord/addOrUpdate", gf, app, r::addStudyRecord);
        server.route("POST", lm + "informationStudyRecord/page", gf, app, r::studyRecordPage);
        server.route("POST", lm + "informationCollection/add", gf, app, r::addCollection);
        server.route("POST", lm + "informationCollection/delete", gf, app, r::deleteCollection);
        server.route("POST", lm + "informationCollection/check", gf, app, r::checkCollection);
        server.route("POST", lm + "informationCollection/batchCheck", gf, app, r::batchCheckCollection);
        server.route("POST", lm + "informationCollection/page", gf, app, r::collectionPage);
        // WordReviewApi: score query
        server.route("POST", "api/english-app/appEnExamScore/getList", gf, app, r::scoreList);
        server.route("POST", "api/english-app/appEnExamScore/infoFile", gf, app, r::scoreFile);
        // UseApi: resource-lock PIN
        server.route("POST", "api/teach-app/app/userExtProfile/getInfo", gf, app, r::extProfile);
        server.route("POST", "api/teach-app/app/userExtProfile/addOrUpdate", gf, app, r::updateExtProfile);
        server.route("POST", "api/teach-app/app/userExtProfile/validate", gf, app, r::validatePin);
    }

    // ---- helpers ----

    private JsonArray seeded(String group, String name) {
        JsonObject part = Json.obj(seed, group);
        return part == null ? new JsonArray() : Json.array(part, name);
    }

    /** The student's records of one kind, kept in the state beside the seed. */
    private JsonArray records(String name) {
        return Json.array(state.data, name);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static String required(Call c, String name) {
        String value = c.param(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.of(1001, "参数不正确");
        }
        return value;
    }

    /** One page (1-based) of a list in the {current, size, total, pages, records} form. */
    private static JsonObject page(List<? extends JsonElement> all, Call c) {
        int size = (int) Math.max(1, Json.number(c.body(), "size", 10));
        int current = (int) Math.max(1, Json.number(c.body(), "current", 1));
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.add("records", Json.toArray(all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size))));
        return page;
    }

    // ---- speech practice ----

    private JsonElement speechCategories(Call c) {
        List<String> statuses = Json.strings(c.body(), "statusList");
        JsonArray list = new JsonArray();
        Json.objects(seeded("speech", "categories"), k -> statuses.isEmpty() || statuses.contains(Json.str(k, "status")))
                .forEach(k -> list.add(Json.without(k, "status")));
        return list;
    }

    private JsonElement speechTopics(Call c) {
        String categoryId = c.param("speechCategoryId");
        JsonArray list = new JsonArray();
        for (JsonObject topic : Json.objects(seeded("speech", "topics"), t -> Json.str(t, "speechCategoryId").equals(categoryId))) {
            JsonObject view = Json.without(topic, "speechCategoryId");
            String topicId = Json.str(topic, "speechTopicId");
            view.addProperty("contentCount", Json.objects(seeded("speech", "contents"), k -> topicId.equals(Json.str(k, "speechTopicId"))).size());
            list.add(view);
        }
        return list;
    }

    /** The seeded library contents and the student's own AI contents. */
    private List<JsonObject> speechContentsOf(String studentId) {
        List<JsonObject> all = Json.objects(seeded("speech", "contents"), k -> true);
        all.addAll(Json.objects(records("speechAiContents"), k -> studentId.equals(Json.str(k, "appStudentId"))));
        return all;
    }

    private JsonObject speechContent(String studentId, String id) {
        for (JsonObject content : speechContentsOf(studentId)) {
            if (content.get("speechContentId").getAsString().equals(id)) {
                return content;
            }
        }
        throw ApiError.of(1002, "演讲稿不存在");
    }

    private String categoryName(String id) {
        JsonObject category = Json.find(seeded("speech", "categories"), "speechCategoryId", id);
        return category == null ? "" : Json.str(category, "categoryName");
    }

    private String topicName(String id) {
        JsonObject topic = Json.find(seeded("speech", "topics"), "speechTopicId", id);
        return topic == null ? "" : Json.str(topic, "topicName");
    }

    private static int words(String text) {
        String trimmed = text == null ? "" : text.trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }

    private static String fullText(JsonObject content) {
        List<String> sentences = new ArrayList<>();
        Json.objects(Json.array(content, "details"), d -> true).forEach(d -> sentences.add(Json.str(d, "content")));
        return String.join(" ", sentences);
    }

    private JsonObject completion(String studentId, String contentId) {
        List<JsonObject> done = Json.objects(records("speechCompletions"),
                k -> studentId.equals(Json.str(k, "appStudentId")) && contentId.equals(Json.str(k, "speechContentId")));
        return done.isEmpty() ? null : done.get(done.size() - 1);
    }

    private JsonElement speechContents(Call c) {
        String studentId = studentOf(c);
        String categoryId = c.param("speechCategoryId");
        String topicId = c.param("speechTopicId");
        String sourceType = c.param("sourceType") == null ? "0" : c.param("sourceType");
        JsonArray list = new JsonArray();
        for (JsonObject content : speechContentsOf(studentId)) {
            String source = Json.str(content, "appStudentId") == null ? "0" : "1";
            if (!source.equals(sourceType) || (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(Json.str(content, "speechCategoryId")))
                    || (topicId != null && !topicId.isEmpty() && !topicId.equals(Json.str(content, "speechTopicId")))) {
                continue;
            }
            JsonObject view = new JsonObject();
            view.addProperty("speechContentId", Json.str(content, "speechContentId"));
            view.addProperty("title", Json.str(content, "title"));
            view.addProperty("wordCount", words(fullText(content)));
            view.addProperty("categoryName", categoryName(Json.str(content, "speechCategoryId")));
            view.addProperty("topicName", topicName(Json.str(content, "speechTopicId")));
            view.addProperty("isCompleted", completion(studentId, Json.str(content, "speechContentId")) != null);
            list.add(view);
        }
        return list;
    }

    private JsonElement speechContentInfo(Call c) {
        JsonObject content = speechContent(studentOf(c), required(c, "speechContentId"));
        JsonObject info = new JsonObject();
        String text = fullText(content);
        info.addProperty("speechContentId", Json.str(content, "speechContentId"));
        info.addProperty("title", Json.str(content, "title"));
        info.addProperty("content", text);
        info.addProperty("wordCount", words(text));
        info.addProperty("aiAudioUrl", Json.str(content, "aiAudioUrl") == null ? "" : Json.str(content, "aiAudioUrl"));
        info.addProperty("speechCategoryId", Json.str(content, "speechCategoryId"));
        info.addProperty("categoryName", categoryName(Json.str(content, "speechCategoryId")));
        info.addProperty("speechTopicId", Json.str(content, "speechTopicId") == null ? "" : Json.str(content, "speechTopicId"));
        info.addProperty("topicName", topicName(Json.str(content, "speechTopicId")));
        JsonArray details = new JsonArray();
        int sort = 1;
        for (JsonObject detail : Json.objects(Json.array(content, "details"), d -> true)) {
            JsonObject view = detail.deepCopy();
            view.addProperty("sort", sort++);
            view.addProperty("wordCount", words(Json.str(detail, "content")));
            if (!view.has("aiAudioUrl")) {
                view.addProperty("aiAudioUrl", "");
            }
            details.add(view);
        }
        info.add("detailList", details);
        return info;
    }

    private JsonObject practice(String studentId, String id) {
        JsonObject practice = Json.find(records("speechPractices"), "speechPracticeId", id);
        if (practice == null || !studentId.equals(Json.str(practice, "appStudentId"))) {
            throw ApiError.of(1002, "练习不存在");
        }
        return practice;
    }

    private JsonObject openPractice(String studentId, String contentId, String recordType) {
        for (JsonObject p : Json.objects(records("speechPractices"), p -> studentId.equals(Json.str(p, "appStudentId"))
                && contentId.equals(Json.str(p, "speechContentId")) && !Json.bool(p, "completed"))) {
            if (recordType == null || recordType.equals(Json.str(p, "recordType"))) {
                return p;
            }
        }
        return null;
    }

    private JsonElement speechPracticeStatus(Call c) {
        String studentId = studentOf(c);
        String contentId = required(c, "speechContentId");
        JsonObject done = completion(studentId, contentId);
        JsonObject full = openPractice(studentId, contentId, "0");
        JsonObject sentence = openPractice(studentId, contentId, "1");
        JsonObject open = openPractice(studentId, contentId, null);
        JsonObject status = new JsonObject();
        status.addProperty("isCompleted", done != null);
        status.addProperty("hasInProgress", open != null && !Json.array(open, "records").isEmpty());
        status.addProperty("speechRecordCompletionId", Json.str(done, "speechRecordCompletionId"));
        status.addProperty("recordType", Json.str(open, "recordType"));
        status.addProperty("fullTextSpeechPracticeId", Json.str(full, "speechPracticeId"));
        status.addProperty("sentenceSpeechPracticeId", Json.str(sentence, "speechPracticeId"));
        return status;
    }

    /** Continues the student's open practice of the content in that mode, or opens a new one. */
    private JsonElement startSpeechPractice(Call c) {
        String studentId = studentOf(c);
        String contentId = required(c, "speechContentId");
        String recordType = required(c, "recordType");
        speechContent(studentId, contentId);
        JsonObject practice = openPractice(studentId, contentId, recordType);
        if (practice == null) {
            practice = new JsonObject();
            practice.addProperty("speechPracticeId", newId());
            practice.addProperty("appStudentId", studentId);
            practice.addProperty("speechContentId", contentId);
            practice.addProperty("recordType", recordType);
            practice.addProperty("completed", false);
            practice.add("records", new JsonArray());
            records("speechPractices").add(practice);
        }
        return new JsonPrimitive(Json.str(practice, "speechPracticeId"));
    }

    /** Keeps the newest recording of each sentence (or of the full text) of the practice. */
    private JsonElement submitSpeechRecord(Call c) {
        JsonObject practice = practice(studentOf(c), required(c, "speechPracticeId"));
        if (Json.bool(practice, "completed")) {
            throw ApiError.of(1003, "本次演讲已提交");
        }
        JsonObject record = c.body().deepCopy();
        String detailId = Json.str(record, "speechContentDetailId");
        JsonArray kept = Json.toArray(Json.objects(Json.array(practice, "records"),
                r -> !String.valueOf(detailId).equals(String.valueOf(Json.str(r, "speechContentDetailId")))));
        record.addProperty("speechRecordId", newId());
        record.addProperty("createTime", now());
        kept.add(record);
        practice.add("records", kept);
        return new JsonPrimitive(true);
    }

    private JsonElement completeSpeechPractice(Call c) {
        String studentId = studentOf(c);
        JsonObject practice = practice(studentId, required(c, "speechPracticeId"));
        if (Json.bool(practice, "completed")) {
            throw ApiError.of(1003, "本次演讲已提交");
        }
        if (Json.array(practice, "records").isEmpty()) {
            throw ApiError.of(1004, "请先完成录音再提交");
        }
        practice.addProperty("completed", true);
        JsonObject completion = new JsonObject();
        completion.addProperty("speechRecordCompletionId", newId());
        completion.addProperty("speechPracticeId", Json.str(practice, "speechPracticeId"));
        completion.addProperty("speechContentId", Json.str(practice, "speechContentId"));
        completion.addProperty("appStudentId", studentId);
        completion.addProperty("createTime", now());
        records("speechCompletions").add(completion);
        JsonObject answer = new JsonObject();
        answer.addProperty("speechRecordCompletionId", Json.str(completion, "speechRecordCompletionId"));
        return answer;
    }

    private JsonArray recordViews(String studentId, JsonObject practice) {
        JsonObject content = speechContent(studentId, Json.str(practice, "speechContentId"));
        JsonArray list = new JsonArray();
        for (JsonObject record : Json.objects(Json.array(practice, "records"), r -> true)) {
            JsonObject view = new JsonObject();
            view.addProperty("speechRecordId", Json.str(record, "speechRecordId"));
            view.addProperty("speechPracticeId", Json.str(practice, "speechPracticeId"));
            view.addProperty("recordType", Json.str(practice, "recordType"));
            view.addProperty("speechContentId", Json.str(practice, "speechContentId"));
            view.addProperty("speechContentDetailId", Json.str(record, "speechContentDetailId"));
            view.addProperty("appStudentId", studentId);
            view.addProperty("speechSourceType", Json.str(content, "appStudentId") == null ? "0" : "1");
            view.addProperty("content", Json.str(record, "content"));
            view.addProperty("studentAudioUrl", Json.str(record, "studentAudioUrl"));
            view.addProperty("originalAudioUrl", Json.str(content, "aiAudioUrl") == null ? "" : Json.str(content, "aiAudioUrl"));
            for (String score : new String[]{"totalScore", "accuracyScore", "fluencyScore", "integrityScore"}) {
                view.addProperty(score, record.has(score) ? record.get(score).getAsDouble() : 0);
            }
            view.addProperty("matchingJson", Json.str(record, "matchingJson") == null ? "" : Json.str(record, "matchingJson"));
            list.add(view);
        }
        return list;
    }

    /** Mean scores of a practice's recordings, rounded. */
    private static JsonObject scoreOf(JsonArray records) {
        if (records.isEmpty()) {
            return null;
        }
        JsonObject score = new JsonObject();
        for (String name : new String[]{"totalScore", "accuracyScore", "fluencyScore", "integrityScore"}) {
            double sum = 0;
            for (JsonElement r : records) {
                sum += r.getAsJsonObject().get(name).getAsDouble();
            }
            score.addProperty(name, Math.round(sum / records.size()));
        }
        return score;
    }

    /** The report of a completion, beside the student's completion of the same content before it. */
    private JsonElement latestPractices(Call c) {
        String studentId = studentOf(c);
        JsonObject completion = Json.find(records("speechCompletions"), "speechRecordCompletionId", required(c, "speechRecordCompletionId"));
        if (completion == null || !studentId.equals(Json.str(completion, "appStudentId"))) {
            throw ApiError.of(1002, "报告不存在");
        }
        JsonObject before = null;
        for (JsonObject k : Json.objects(records("speechCompletions"), k -> studentId.equals(Json.str(k, "appStudentId"))
                && Json.str(completion, "speechContentId").equals(Json.str(k, "speechContentId")))) {
            if (k == completion) {
                break;
            }
            before = k;
        }
        JsonArray now = recordViews(studentId, practice(studentId, Json.str(completion, "speechPracticeId")));
        JsonArray last = before == null ? new JsonArray() : recordViews(studentId, practice(studentId, Json.str(before, "speechPracticeId")));
        JsonObject answer = detail(studentId, now);
        answer.add("lastRecordList", last);
        answer.add("lastRecordScore", scoreOf(last));
        return answer;
    }

    private JsonObject detail(String studentId, JsonArray records) {
        JsonObject student = state.student(studentId);
        JsonObject answer = new JsonObject();
        answer.addProperty("bossStudentId", Json.str(student, "xhBossID"));
        answer.addProperty("appStudentId", studentId);
        answer.add("recordList", records);
        answer.add("recordScore", scoreOf(records));
        return answer;
    }

    private JsonElement practiceRecords(Call c) {
        String studentId = studentOf(c);
        return detail(studentId, recordViews(studentId, practice(studentId, required(c, "speechPracticeId"))));
    }

    private JsonElement practicePage(Call c) {
        String studentId = studentOf(c);
        String categoryId = c.param("speechCategoryId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject k : Json.objects(records("speechCompletions"), k -> studentId.equals(Json.str(k, "appStudentId")))) {
            JsonObject content = speechContent(studentId, Json.str(k, "speechContentId"));
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(Json.str(content, "speechCategoryId"))) {
                continue;
            }
            JsonObject view = new JsonObject();
            view.addProperty("speechRecordCompletionId", Json.str(k, "speechRecordCompletionId"));
            view.addProperty("speechPracticeId", Json.str(k, "speechPracticeId"));
            view.addProperty("speechContentId", Json.str(k, "speechContentId"));
            view.addProperty("title", Json.str(content, "title"));
            view.addProperty("content", fullText(content));
            view.addProperty("speechCategoryId", Json.str(content, "speechCategoryId"));
            view.addProperty("categoryName", categoryName(Json.str(content, "speechCategoryId")));
            view.addProperty("speechTopicId", Json.str(content, "speechTopicId"));
            view.addProperty("topicName", topicName(Json.str(content, "speechTopicId")));
            view.addProperty("status", "1");
            list.add(0, view);
        }
        return page(list, c);
    }

    private JsonElement aiGenerateCount(Call c) {
        String studentId = studentOf(c);
        long limit = Json.number(Json.obj(seed, "speech"), "aiGenerateLimit", 0);
        long used = Json.objects(records("speechAiContents"), k -> studentId.equals(Json.str(k, "appStudentId"))).size();
        JsonObject count = new JsonObject();
        count.addProperty("usedCount", used);
        count.addProperty("limitCount", limit);
        count.addProperty("remainingCount", Math.max(0, limit - used));
        return count;
    }

    /** Keeps a generated script as the student's own content, a sentence a detail. */
    private JsonElement saveAiContent(Call c) {
        JsonObject count = aiGenerateCount(c).getAsJsonObject();
        if (count.get("remainingCount").getAsLong() <= 0) {
            throw ApiError.of(1005, "AI生成次数已用完");
        }
        String text = required(c, "content");
        JsonObject content = new JsonObject();
        String id = newId();
        content.addProperty("speechContentId", id);
        content.addProperty("appStudentId", studentOf(c));
        content.addProperty("title", c.param("title"));
        content.addProperty("speechCategoryId", c.param("speechCategoryId"));
        JsonArray details = new JsonArray();
        for (String sentence : text.trim().split("(?<=[.!?])\\s+")) {
            JsonObject detail = new JsonObject();
            detail.addProperty("speechContentDetailId", newId());
            detail.addProperty("content", sentence);
            detail.addProperty("translation", "");
            details.add(detail);
        }
        content.add("details", details);
        records("speechAiContents").add(content);
        return new JsonPrimitive(id);
    }

    /** Credentials for the oral-evaluation stand-in, for as long as a Gf token lives. */
    private JsonElement oralEvaluationSts(Call c) {
        long lifetime = state.setting("gfTokenHours", 6) * 3_600_000L;
        BackendState.Session sts = state.issue(BackendState.Kind.GF_REFRESH, c.session.phone, c.session.studentId, lifetime);
        JsonObject answer = new JsonObject();
        answer.addProperty("appId", Json.number(Json.obj(seed, "speech"), "soeAppId", 1));
        answer.addProperty("expiredTime", sts.expiresAt / 1000);
        answer.addProperty("tmpSecretId", "STS." + sts.token.substring(0, 16));
        answer.addProperty("tmpSecretKey", sts.token.substring(16));
        answer.addProperty("token", sts.token);
        return answer;
    }

    // ---- spelling levels ----

    private JsonObject spellActivity(String id) {
        JsonObject activity = Json.find(seeded("spell", "activities"), "activityId", id);
        if (activity == null) {
            throw ApiError.of(1002, "活动不存在");
        }
        return activity;
    }

    private JsonObject spellLevel(JsonObject activity, String detailId) {
        JsonObject level = Json.find(Json.array(activity, "details"), "activityDetailId", detailId);
        if (level == null) {
            throw ApiError.of(1002, "关卡不存在");
        }
        return level;
    }

    /** Tasks of a level: each word is spelt (recordType 0) and read after (1). */
    private static int taskCount(JsonObject level) {
        return Json.strings(level, "wordIds").size() * 2;
    }

    private static int stars(int done, int total) {
        return total == 0 ? 0 : LEVEL_STARS * Math.min(done, total) / total;
    }

    private List<JsonObject> spellRecords(String studentId, String detailId) {
        return Json.objects(records("spellRecords"), r -> studentId.equals(Json.str(r, "appStudentId"))
                && detailId.equals(Json.str(r, "activityDetailId")));
    }

    private int bestStars(String studentId, String detailId) {
        return spellRecords(studentId, detailId).stream().mapToInt(r -> (int) Json.number(r, "starCount", 0)).max().orElse(0);
    }

    private JsonElement spellActivities(Call c) {
        String studentId = studentOf(c);
        String type = c.param("type");
        JsonArray list = new JsonArray();
        for (JsonObject activity : Json.objects(seeded("spell", "activities"), a -> type == null || type.equals(Json.str(a, "type")))) {
            int total = 0;
            int mine = 0;
            for (JsonObject level : Json.objects(Json.array(activity, "details"), d -> true)) {
                total += LEVEL_STARS;
                mine += bestStars(studentId, Json.str(level, "activityDetailId"));
            }
            JsonObject view = new JsonObject();
            view.addProperty("activityId", Json.str(activity, "activityId"));
            view.addProperty("activityName", Json.str(activity, "activityName"));
            view.addProperty("totalStarCount", total);
            view.addProperty("studentStarCount", mine);
            list.add(view);
        }
        return list;
    }

    private JsonElement spellLevels(Call c) {
        String studentId = studentOf(c);
        JsonArray list = new JsonArray();
        for (JsonObject level : Json.objects(Json.array(spellActivity(required(c, "activityId")), "details"), d -> true)) {
            JsonObject view = Json.without(level, "wordIds");
            view.addProperty("starCount", bestStars(studentId, Json.str(level, "activityDetailId")));
            view.addProperty("totalStarCount", LEVEL_STARS);
            list.add(view);
        }
        return list;
    }

    private JsonElement globalConfig(Call c) {
        JsonObject configs = Json.obj(seed, "globalConfigs");
        return new JsonPrimitive(configs == null || Json.str(configs, required(c, "configKey")) == null
                ? "" : Json.str(configs, c.param("configKey")));
    }

    private JsonObject openSpellRecord(String studentId, String detailId) {
        for (JsonObject r : spellRecords(studentId, detailId)) {
            if (!Json.bool(r, "ended")) {
                return r;
            }
        }
        return null;
    }

    /** The last word the student's open round of the level reached. */
    private JsonElement spellProgress(Call c) {
        String studentId = studentOf(c);
        String activityId = required(c, "activityId");
        String detailId = required(c, "activityDetailId");
        JsonObject open = openSpellRecord(studentId, detailId);
        JsonArray events = open == null ? new JsonArray() : Json.array(open, "events");
        if (events.isEmpty()) {
            return null;
        }
        JsonObject last = events.get(events.size() - 1).getAsJsonObject();
        JsonObject progress = new JsonObject();
        progress.addProperty("activityId", activityId);
        progress.addProperty("activityDetailId", detailId);
        progress.addProperty("eventId", Json.str(last, "eventId"));
        progress.addProperty("eventType", Json.str(last, "eventType"));
        return progress;
    }

    /** Continues the open round of the level, or starts the next one; answers its words. */
    private JsonElement startSpellLevel(Call c) {
        String studentId = studentOf(c);
        JsonObject activity = spellActivity(required(c, "activityId"));
        JsonObject level = spellLevel(activity, required(c, "activityDetailId"));
        String detailId = Json.str(level, "activityDetailId");
        JsonObject record = openSpellRecord(studentId, detailId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("activityDetailRecordId", newId());
            record.addProperty("appStudentId", studentId);
            record.addProperty("activityId", Json.str(activity, "activityId"));
            record.addProperty("activityDetailId", detailId);
            record.addProperty("roundNo", spellRecords(studentId, detailId).size() + 1);
            record.addProperty("starCount", 0);
            record.add("events", new JsonArray());
            records("spellRecords").add(record);
        }
        return levelWords(activity, level, Json.str(record, "activityDetailRecordId"), Json.number(record, "roundNo", 1), Json.strings(level, "wordIds"));
    }

    private JsonObject levelWords(JsonObject activity, JsonObject level, String recordId, long roundNo, List<String> wordIds) {
        JsonArray words = new JsonArray();
        for (String wordId : wordIds) {
            JsonObject word = Json.find(seeded("spell", "words"), "wordId", wordId);
            if (word != null) {
                words.add(word.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("activityDetailRecordId", recordId);
        answer.addProperty("activityDetailId", Json.str(level, "activityDetailId"));
        answer.addProperty("activityDetailName", Json.str(level, "activityDetailName"));
        answer.addProperty("roundNo", roundNo);
        answer.addProperty("activityId", Json.str(activity, "activityId"));
        answer.addProperty("currentStudyIndex", 0);
        answer.add("wordList", words);
        return answer;
    }

    /** The final level (the app's own last tile) reviews the words of all the levels; it keeps no record. */
    private JsonElement finalLevelWords(Call c) {
        JsonObject activity = spellActivity(required(c, "activityId"));
        List<String> wordIds = new ArrayList<>();
        for (JsonObject level : Json.objects(Json.array(activity, "details"), d -> true)) {
            Json.strings(level, "wordIds").stream().filter(w -> !wordIds.contains(w)).forEach(wordIds::add);
        }
        JsonObject finalLevel = new JsonObject();
        finalLevel.addProperty("activityDetailId", "");
        finalLevel.addProperty("activityDetailName", Json.str(activity, "activityName"));
        return levelWords(activity, finalLevel, "", 1, wordIds);
    }

    private JsonObject liveSpellRecord(Call c) {
        JsonObject record = Json.find(records("spellRecords"), "activityDetailRecordId", required(c, "activityDetailRecordId"));
        if (record == null || !studentOf(c).equals(Json.str(record, "appStudentId"))) {
            throw ApiError.of(1002, "练习记录不存在");
        }
        if (Json.bool(record, "ended")) {
            throw ApiError.of(1003, "本轮练习已结束");
        }
        return record;
    }

    private JsonObject levelOf(JsonObject record) {
        return spellLevel(spellActivity(Json.str(record, "activityId")), Json.str(record, "activityDetailId"));
    }

    /** Records one task of a word (once per word and kind); stars follow the share of tasks done. */
    private JsonElement submitSpellTask(Call c) {
        JsonObject record = liveSpellRecord(c);
        JsonObject level = levelOf(record);
        String wordId = required(c, "eventId");
        if (!Json.strings(level, "wordIds").contains(wordId)) {
            throw ApiError.of(1001, "单词不在本关卡中");
        }
        JsonObject event = c.body().deepCopy();
        event.addProperty("createTime", now());
        String kind = Json.str(event, "recordType") == null ? "0" : Json.str(event, "recordType");
        JsonArray events = Json.toArray(Json.objects(Json.array(record, "events"),
                e -> !(wordId.equals(Json.str(e, "eventId")) && kind.equals(Json.str(e, "recordType") == null ? "0" : Json.str(e, "recordType")))));
        events.add(event);
        record.add("events", events);
        int total = taskCount(level);
        int stars = stars(events.size(), total);
        record.addProperty("starCount", stars);
        JsonObject answer = new JsonObject();
        answer.addProperty("starCount", stars);
        answer.addProperty("completed", events.size() >= total ? "1" : "0");
        return answer;
    }

    private JsonElement endSpellLevel(Call c) {
        JsonObject record = liveSpellRecord(c);
        record.addProperty("ended", true);
        record.addProperty("endTime", now());
        String today = now().substring(0, 10);
        int endedToday = Json.objects(records("spellRecords"), r -> Json.str(record, "appStudentId").equals(Json.str(r, "appStudentId"))
                && Json.bool(r, "ended") && Json.str(r, "endTime").startsWith(today)).size();
        JsonObject answer = new JsonObject();
        answer.addProperty("completed", Json.array(record, "events").size() + "/" + taskCount(levelOf(record)));
        answer.addProperty("completeCount", endedToday);
        return answer;
    }

    /** The student's newest record of that task of a word in the level, over all rounds. */
    private JsonElement latestSpellTask(Call c) {
        String studentId = studentOf(c);
        String wordId = required(c, "eventId");
        String kind = c.param("recordType") == null ? "0" : c.param("recordType");
        JsonObject latest = null;
        for (JsonObject r : spellRecords(studentId, required(c, "activityDetailId"))) {
            for (JsonObject e : Json.objects(Json.array(r, "events"), e -> wordId.equals(Json.str(e, "eventId"))
                    && kind.equals(Json.str(e, "recordType") == null ? "0" : Json.str(e, "recordType")))) {
                if (latest == null || Json.str(e, "createTime").compareTo(Json.str(latest, "createTime")) >= 0) {
                    latest = e;
                }
            }
        }
        if (latest == null) {
            return null;
        }
        JsonObject view = Json.without(latest, "activityDetailRecordId");
        view.addProperty("appStudentId", studentId);
        return view;
    }

    // ---- study-materials library ----

    private JsonElement subjects(Call c) {
        return seeded("materials", "subjects").deepCopy();
    }

    private JsonElement kinds(Call c) {
        String subjectId = c.param("informationSubjectId");
        JsonArray list = new JsonArray();
        Json.objects(seeded("materials", "kinds"), k -> Json.str(k, "informationSubjectId").equals(subjectId))
                .forEach(k -> list.add(Json.without(k, "informationSubjectId", "examLevels")));
        return list;
    }

    private JsonElement levels(Call c) {
        JsonObject kind = Json.find(seeded("materials", "kinds"), "informationKindId", required(c, "informationKindId"));
        return kind == null ? new JsonArray() : Json.array(kind, "examLevels").deepCopy();
    }

    /** A material or series as a list item (eventType 1 material, 0 series). */
    private JsonObject item(JsonObject source) {
        boolean series = source.has("informationSeriesId") && !source.has("informationId");
        JsonObject view = new JsonObject();
        view.addProperty("informationSubjectId", Json.str(source, "informationSubjectId"));
        view.addProperty("informationKindId", Json.str(source, "informationKindId"));
        view.addProperty("informationId", series ? "" : Json.str(source, "informationId"));
        view.addProperty("eventId", series ? Json.str(source, "informationSeriesId") : Json.str(source, "informationId"));
        view.addProperty("name", Json.str(source, "name"));
        view.addProperty("isCustomCoverImage", "0");
        view.addProperty("type", series ? "" : Json.str(source, "type"));
        view.addProperty("coverImageUrl", Json.str(source, "coverImageUrl"));
        view.addProperty("sort", Json.number(source, "sort", 0));
        view.addProperty("count", series ? Json.strings(source, "informationIds").size() : Json.array(source, "nums").size());
        view.addProperty("eventType", series ? "0" : "1");
        view.addProperty("informationSeriesId", series ? Json.str(source, "informationSeriesId") : "");
        view.addProperty("fileFormat", Json.str(source, "fileFormat") == null ? "" : Json.str(source, "fileFormat"));
        return view;
    }

    private List<JsonObject> catalogue() {
        List<JsonObject> all = Json.objects(seeded("materials", "informations"), k -> true);
        all.addAll(Json.objects(seeded("materials", "series"), k -> true));
        all.sort(Comparator.comparingLong(k -> Json.number(k, "sort", 0)));
        return all;
    }

    private static boolean forApps(JsonObject source, List<String> apps) {
        return apps.isEmpty() || Json.strings(source, "apps").stream().anyMatch(apps::contains);
    }

    private JsonElement informationPage(Call c) {
        String subjectId = c.param("informationSubjectId");
        String kindId = c.param("informationKindId");
        List<String> apps = Json.strings(c.body(), "informationAppList");
        List<String> levels = Json.strings(c.body(), "examLevelIdList");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject source : catalogue()) {
            if (String.valueOf(subjectId).equals(Json.str(source, "informationSubjectId"))
                    && String.valueOf(kindId).equals(Json.str(source, "informationKindId")) && forApps(source, apps)
                    && (levels.isEmpty() || levels.contains(Json.str(source, "examLevelId")))) {
                found.add(item(source));
            }
        }
        return page(found, c);
    }

    private JsonElement searchInformation(Call c) {
        String keyword = required(c, "keyword").toLowerCase(Locale.ROOT);
        List<String> apps = Json.strings(c.body(), "informationAppList");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject source : catalogue()) {
            if (Json.str(source, "name").toLowerCase(Locale.ROOT).contains(keyword) && forApps(source, apps)) {
                found.add(item(source));
            }
        }
        return page(found, c);
    }

    private JsonObject information(String id) {
        JsonObject info = Json.find(seeded("materials", "informations"), "informationId", id);
        if (info == null) {
            throw ApiError.of(1002, "资料不存在");
        }
        return info;
    }

    private JsonObject collection(String studentId, String eventId) {
        for (JsonObject k : Json.objects(records("materialCollections"), k -> studentId.equals(Json.str(k, "appStudentId"))
                && String.valueOf(eventId).equals(Json.str(k, "eventId")))) {
            return k;
        }
        return null;
    }

    /** The detail fields of a material or series, with the student's collection id. */
    private JsonObject detailView(String studentId, JsonObject source) {
        JsonObject view = Json.without(source, "nums", "apps", "informationIds", "sort", "name");
        boolean series = !source.has("informationId");
        view.addProperty(series ? "seriesName" : "informationName", Json.str(source, "name"));
        JsonObject collected = collection(studentId, series ? Json.str(source, "informationSeriesId") : Json.str(source, "informationId"));
        view.addProperty("collectionId", Json.str(collected, "collectionId"));
        return view;
    }

    private JsonElement informationDetail(Call c) {
        return detailView(studentOf(c), information(required(c, "informationId")));
    }

    private JsonElement seriesDetail(Call c) {
        JsonObject series = Json.find(seeded("materials", "series"), "informationSeriesId", required(c, "informationSeriesId"));
        if (series == null) {
            throw ApiError.of(1002, "系列不存在");
        }
        JsonObject view = detailView(studentOf(c), series);
        JsonArray relations = new JsonArray();
        int sort = 1;
        for (String id : Json.strings(series, "informationIds")) {
            JsonObject info = information(id);
            JsonObject relation = new JsonObject();
            relation.addProperty("informationSeriesRelationId", Json.str(series, "informationSeriesId") + "-" + id);
            relation.addProperty("informationId", id);
            relation.addProperty("informationName", Json.str(info, "name"));
            relation.addProperty("type", Json.str(info, "type"));
            relation.addProperty("displayMode", Json.str(info, "displayMode"));
            relation.addProperty("fileFormat", Json.str(info, "fileFormat"));
            relation.addProperty("coverImageUrl", Json.str(info, "coverImageUrl"));
            relation.addProperty("sort", sort++);
            relation.addProperty("informationNumCount", Json.array(info, "nums").size());
            relations.add(relation);
        }
        view.add("relationList", relations);
        return view;
    }

    private JsonObject studyRecord(String studentId, String informationId) {
        for (JsonObject r : Json.objects(records("materialStudyRecords"), r -> studentId.equals(Json.str(r, "appStudentId"))
                && informationId.equals(Json.str(r, "informationId")))) {
            return r;
        }
        return null;
    }

    /** The sections of a material with their given sort (else their place); the one the student studied last is marked. */
    private JsonElement informationNums(Call c) {
        String informationId = required(c, "informationId");
        JsonObject record = studyRecord(studentOf(c), informationId);
        List<String> studied = record == null ? List.of() : Json.strings(record, "studiedNumIds");
        JsonArray list = new JsonArray();
        int sort = 1;
        for (JsonObject num : Json.objects(Json.array(information(informationId), "nums"), n -> true)) {
            JsonObject view = num.deepCopy();
            String numId = Json.str(num, "informationNumId");
            view.addProperty("informationId", informationId);
            view.addProperty("sort", Json.number(num, "sort", sort++));
            view.addProperty("isLastTimeLearned", record != null && numId.equals(Json.str(record, "informationNumId")));
            view.addProperty("isComplete", studied.contains(numId));
            view.addProperty("isCurrent", false);
            list.add(view);
        }
        return list;
    }

    private JsonElement addStudyRecord(Call c) {
        String studentId = studentOf(c);
        String informationId = required(c, "informationId");
        String numId = required(c, "informationNumId");
        if (Json.find(Json.array(information(informationId), "nums"), "informationNumId", numId) == null) {
            throw ApiError.of(1002, "资料分段不存在");
        }
        JsonObject record = studyRecord(studentId, informationId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("informationStudyRecordId", newId());
            record.addProperty("appStudentId", studentId);
            record.addProperty("informationId", informationId);
            records("materialStudyRecords").add(record);
        }
        record.addProperty("informationNumId", numId);
        record.addProperty("updateTime", now());
        JsonArray studied = Json.array(record, "studiedNumIds");
        if (!Json.strings(record, "studiedNumIds").contains(numId)) {
            studied.add(numId);
        }
        return new JsonPrimitive(true);
    }

    private JsonElement studyRecordPage(Call c) {
        String studentId = studentOf(c);
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = Json.objects(records("materialStudyRecords"), r -> studentId.equals(Json.str(r, "appStudentId")));
        mine.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "updateTime")).reversed());
        for (JsonObject r : mine) {
            JsonObject info = information(Json.str(r, "informationId"));
            JsonObject view = Json.without(r, "studiedNumIds");
            view.addProperty("informationName", Json.str(info, "name"));
            view.addProperty("isCustomCoverImage", "0");
            view.addProperty("coverImageUrl", Json.str(info, "coverImageUrl") == null ? "" : Json.str(info, "coverImageUrl"));
            view.addProperty("type", Json.str(info, "type"));
            view.addProperty("informationNumCount", Json.array(info, "nums").size());
            list.add(view);
        }
        return page(list, c);
    }

    private JsonObject collectable(String eventType, String eventId) {
        JsonObject source = "0".equals(eventType)
                ? Json.find(seeded("materials", "series"), "informationSeriesId", eventId)
                : Json.find(seeded("materials", "informations"), "informationId", eventId);
        if (source == null) {
            throw ApiError.of(1002, "资料不存在");
        }
        return source;
    }

    private JsonElement addCollection(Call c) {
        String studentId = studentOf(c);
        String eventType = required(c, "eventType");
        String eventId = required(c, "eventId");
        collectable(eventType, eventId);
        if (collection(studentId, eventId) == null) {
            JsonObject k = new JsonObject();
            k.addProperty("collectionId", newId());
            k.addProperty("appStudentId", studentId);
            k.addProperty("eventType", eventType);
            k.addProperty("eventId", eventId);
            records("materialCollections").add(k);
        }
        return new JsonPrimitive(true);
    }

    private JsonElement deleteCollection(Call c) {
        JsonObject k = collection(studentOf(c), required(c, "eventId"));
        if (k == null) {
            throw ApiError.of(1002, "未收藏该资料");
        }
        records("materialCollections").remove(k);
        return new JsonPrimitive(true);
    }

    private JsonObject collectionView(String studentId, String eventId) {
        JsonObject k = collection(studentId, eventId);
        JsonObject view = new JsonObject();
        view.addProperty("eventId", eventId);
        view.addProperty("collected", k != null);
        view.addProperty("collectionId", Json.str(k, "collectionId"));
        return view;
    }

    private JsonElement checkCollection(Call c) {
        return collectionView(studentOf(c), required(c, "eventId"));
    }

    private JsonElement batchCheckCollection(Call c) {
        String studentId = studentOf(c);
        JsonArray list = new JsonArray();
        Json.strings(c.body(), "eventId").forEach(id -> list.add(collectionView(studentId, id)));
        return list;
    }

    private JsonElement collectionPage(Call c) {
        String studentId = studentOf(c);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject k : Json.objects(records("materialCollections"), k -> studentId.equals(Json.str(k, "appStudentId")))) {
            list.add(0, item(collectable(Json.str(k, "eventType"), Json.str(k, "eventId"))));
        }
        return page(list, c);
    }

    // ---- score query ----

    /** The scores of the student with that name whose parent's phone is that phone. */
    private JsonElement scoreList(Call c) {
        String name = required(c, "studentName");
        String phone = required(c, "phone");
        JsonArray list = new JsonArray();
        Json.objects(Json.array(seed, "examScores"), s -> name.equals(Json.str(s, "studentName")) && phone.equals(Json.str(s, "phone")))
                .forEach(s -> list.add(Json.without(s, "files")));
        return list;
    }

    /** Where the asked files of a score are; only the files of that score are answered. */
    private JsonElement scoreFile(Call c) {
        JsonObject score = Json.find(Json.array(seed, "examScores"), "examScoreId", required(c, "examScoreId"));
        if (score == null) {
            throw ApiError.of(1002, "成绩不存在");
        }
        JsonObject files = Json.obj(score, "files");
        String host = c.header("Host");
        JsonObject answer = new JsonObject();
        for (String[] pair : new String[][]{{"scoreDocumentFileId", "scoreDocumentUrl"}, {"studentAnswerFileId", "studentAnswerUrl"}}) {
            String asked = c.param(pair[0]);
            if (asked == null || asked.isEmpty()) {
                answer.add(pair[1], null);
            } else if (!asked.equals(Json.str(score, pair[0])) || Json.str(files, asked) == null) {
                throw ApiError.of(1003, "文件不属于该成绩");
            } else {
                answer.addProperty(pair[1], "http://" + (host == null ? "127.0.0.1" : host) + "/" + Json.str(files, asked));
            }
        }
        return answer;
    }

    // ---- resource-lock PIN ----

    private JsonObject profile(Call c) {
        JsonObject profile = state.perStudent("userExtProfiles", c.session.phone);
        if (!profile.has("resourceLockFlag")) {
            profile.addProperty("resourceLockFlag", false);
            profile.addProperty("resourcePassWord", "");
        }
        return profile;
    }

    private JsonElement extProfile(Call c) {
        JsonObject profile = profile(c);
        JsonObject view = new JsonObject();
        view.addProperty("userId", "gf" + c.session.phone);
        view.addProperty("resourcePassWord", "");
        view.addProperty("resourceLockFlag", Json.bool(profile, "resourceLockFlag"));
        return view;
    }

    /** Turning the lock on sets a new four-digit PIN; turning it off clears the PIN. */
    private JsonElement updateExtProfile(Call c) {
        JsonObject profile = profile(c);
        boolean lock = Json.bool(c.body(), "resourceLockFlag");
        String pin = c.param("resourcePassWord");
        if (lock && (pin == null || !pin.matches("\\d{4}"))) {
            throw ApiError.of(1001, "密码须为4位数字");
        }
        profile.addProperty("resourceLockFlag", lock);
        profile.addProperty("resourcePassWord", lock ? pin : "");
        return new JsonPrimitive(true);
    }

    private JsonElement validatePin(Call c) {
        JsonObject profile = profile(c);
        if (!Json.bool(profile, "resourceLockFlag")) {
            throw ApiError.of(1002, "未设置资源锁");
        }
        if (!Json.str(profile, "resourcePassWord").equals(c.param("pinCode"))) {
            throw ApiError.of(1003, "密码错误");
        }
        return new JsonPrimitive(true);
    }
}
