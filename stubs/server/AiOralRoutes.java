// Replacement of the app's backend (stubs/server): AI oral practice (read-along, AI dialogue sessions and their reports) and the AI exam oral practice.
// The AI's replies stand in for a language model, which can't be had here: they are made from the request and the session.
// No speech is synthesised (the renderer can't be had): a reply's audio is only a silent track of the reply's length.
package stubs.server;

import static stubs.server.BackendServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * AiOralApi and ExamAppApi over the seed key "aiOral": readConfigs (a lesson material's read-along
 * sentences), practiceConfigs (the AI dialogue's opening and rounds) and examQuestions (the exam
 * dialogue's round limit), each dialogue on its topic (the lesson's keyWord, the exam question's name).
 * What students do is stored there too: readRecords (read-along with the scores of each sentence)
 * and sessions (dialogue turns, role "1" the student's and "0" the AI's, and the report made from
 * the student's turns). An AI turn's audio, served at tts/&lt;session&gt;-&lt;sort&gt;.wav, is silence
 * (8 kHz, 8-bit mono) as long as its words take at {@value #WORDS_A_MINUTE} words a minute. A lesson's
 * dialogue done to its last round earns the lecture's aiReadPoint
 * once, kept with the other parts' points under english.records.points.
 */
final class AiOralRoutes {

    private static final String STUDENT = "1";
    private static final String AI = "0";
    private static final String IN_PROGRESS = "0";
    private static final String FINISHED = "1";
    /** A read-along's completionStatus once every sentence is read and it was ended. */
    private static final String READ_DONE = "1";
    /** Point types (EnPointTypeEnum): the AI oral practice's. */
    private static final String AI_ORAL_POINT = "2";
    private static final int WORDS_A_MINUTE = 150;
    /** The AI's questions on the dialogue's topic, one a round in turn, and its closing ("%s" the topic). */
    private static final String[] QUESTIONS = {"What do you like most about %s?", "Can you tell me more about %s?",
            "Why do you like %s?", "Who do you talk to about %s?"};
    private static final String CLOSING = "Thank you for telling me about %s. See you next time!";

    private final BackendState state;
    private final Map<String, byte[]> files;

    private AiOralRoutes(BackendState state, Map<String, byte[]> files) {
        this.state = state;
        this.files = files;
    }

    static void register(BackendServer server) {
        AiOralRoutes r = new AiOralRoutes(server.state, server.files);
        Envelope gf = Envelope.GF;
        Auth app = Auth.GF_APP;
        // read-along
        server.route("POST", "api/english/app/enReadConfig/getInfo", gf, app, r::readConfig);
        server.route("POST", "api/english/app/enReadRecord/getRecentRecord", gf, app, r::recentRead);
        server.route("POST", "api/english/app/enReadRecord/start", gf, app, r::startRead);
        server.route("POST", "api/english/app/enReadRecord/getDetail", gf, app, r::readDetail);
        server.route("POST", "api/english/app/enReadRecordDetail/submit", gf, app, r::submitRead);
        server.route("POST", "api/english/app/enReadRecord/end", gf, app, r::endRead);
        // the lesson's AI dialogue
        server.route("POST", "api/english/app/aiReadRecord/appGetConfig", gf, app, r::practiceConfig);
        server.route("POST", "api/english/app/aiReadRecord/sessionStatus", gf, app, r::sessionStatus);
        server.route("POST", "api/english/app/aiReadRecord/newSession", gf, app, r::newSession);
        server.route("POST", "api/english/app/aiReadRecord/recordList", gf, app, r::recordList);
        server.route("POST", "api/english/app/aiReadRecord/saveUserRecord", gf, app, c -> new JsonPrimitive(r.saveTurn(c, "sessionId", STUDENT) != null));
        server.route("POST", "api/english/app/aiReadRecord/saveAiRecord", gf, app, r::saveAiRecord);
        server.route("POST", "api/english/app/aiReadRecord/updateAiRecord", gf, app, r::updateAiRecord);
        server.route("POST", "api/english/app/ai/chatStream", Envelope.EVENTS, app, c -> r.reply(c, "sessionId"));
        server.route("POST", "api/english/app/aiReadRecord/getReport", gf, app, c -> r.report(c, "sessionId", false));
        server.route("POST", "api/english/app/aiReadRecord/buildReport", gf, app, c -> r.report(c, "sessionId", false));
        // the exam's AI dialogue (ExamAppApi)
        server.route("POST", "api/english-app/app/enExamChatSession/start", gf, app, r::startExamSession);
        server.route("POST", "api/english-app/app/enExamChatSession/getChatRecords", gf, app, r::examRecords);
        server.route("POST", "api/english-app/app/enExamChatRecord/saveUserMessage", gf, app, c -> new JsonPrimitive(Json.str(r.saveTurn(c, "aiChatSessionId", STUDENT), "detailId")));
        server.route("POST", "api/english-app/app/enExamChatRecord/saveAiMessage", gf, app, r::saveExamAiMessage);
        server.route("POST", "api/english-app/app/enExamChatRecord/streamChat", Envelope.EVENTS, app, c -> r.reply(c, "aiChatSessionId"));
        server.route("POST", "api/english-app/app/enExamChatRecord/getAudioFileUrl", gf, app, r::examAudio);
        server.route("POST", "api/english-app/app/enExamChatSession/end", gf, app, c -> r.report(c, "aiChatSessionId", true));
        server.route("POST", "api/english-app/app/enExamChatSession/getReport", gf, app, c -> r.report(c, "aiChatSessionId", false));
    }

    // ---- helpers ----

    private JsonObject aiOral() {
        JsonObject aiOral = Json.obj(state.data, "aiOral");
        if (aiOral == null) {
            aiOral = new JsonObject();
            state.data.add("aiOral", aiOral);
        }
        return aiOral;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static boolean is(JsonObject o, String field, String value) {
        return value != null && value.equals(Json.str(o, field));
    }

    // ---- read-along ----

    /** The read-along of a lesson material (by its eventId), completed once the student ended one with every sentence read. */
    private JsonElement readConfig(Call c) {
        String studentId = Call.studentOf(c);
        JsonObject config = Json.find(Json.array(aiOral(), "readConfigs"), "eventId", c.param("eventId"));
        if (config == null) {
            return null;
        }
        JsonObject answer = Json.without(config, "items");
        answer.addProperty("isCompleted", !Json.objects(Json.array(aiOral(), "readRecords"), r -> is(r, "studentId", studentId)
                && is(r, "readConfigId", Json.str(config, "readConfigId")) && is(r, "completionStatus", READ_DONE)).isEmpty());
        return answer;
    }

    private List<JsonObject> reads(String studentId, String readConfigId, String lesson) {
        return Json.objects(Json.array(aiOral(), "readRecords"), r -> is(r, "studentId", studentId)
                && is(r, "readConfigId", readConfigId) && is(r, "miniClassCourseId", lesson));
    }

    private JsonElement recentRead(Call c) {
        String status = c.param("completionStatus");
        List<JsonObject> reads = Json.objects(Json.toArray(reads(Call.studentOf(c), c.param("readConfigId"), c.param("miniClassCourseId"))),
                r -> status == null || is(r, "completionStatus", status));
        return reads.isEmpty() ? null : Json.without(reads.get(reads.size() - 1), "studentId", "miniClassCourseId", "detailList");
    }

    /** Goes on with the unfinished read-along unless a reset is asked; else starts one over the config's sentences. */
    private JsonElement startRead(Call c) {
        String studentId = Call.studentOf(c);
        String readConfigId = Call.required(c, "readConfigId");
        String lesson = c.param("miniClassCourseId");
        List<JsonObject> open = Json.objects(Json.toArray(reads(studentId, readConfigId, lesson)), r -> !is(r, "completionStatus", READ_DONE));
        if (!open.isEmpty() && !Json.bool(c.body(), "reset")) {
            return open.get(open.size() - 1);
        }
        open.forEach(r -> r.addProperty("completionStatus", READ_DONE));
        JsonObject config = Json.find(Json.array(aiOral(), "readConfigs"), "readConfigId", readConfigId);
        if (config == null) {
            throw ApiError.of(1001, "跟读配置不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("recordId", newId());
        record.addProperty("readConfigId", readConfigId);
        record.addProperty("completionStatus", "0");
        record.addProperty("eventType", Json.str(config, "eventType"));
        record.addProperty("createTime", now());
        record.addProperty("studentId", studentId);
        record.addProperty("miniClassCourseId", lesson);
        JsonArray details = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(config, "items"), i -> true)) {
            JsonObject detail = item.deepCopy();
            detail.addProperty("detailId", newId());
            detail.addProperty("readConfigId", readConfigId);
            detail.add("audioUrl", null);
            details.add(detail);
        }
        record.add("detailList", details);
        Json.array(aiOral(), "readRecords").add(record);
        return record;
    }

    private JsonObject ownRead(Call c, String recordId) {
        String studentId = Call.studentOf(c);
        JsonObject record = Json.find(Json.array(aiOral(), "readRecords"), "recordId", recordId);
        if (record == null || !is(record, "studentId", studentId)) {
            throw ApiError.of(1001, "跟读记录不存在");
        }
        return record;
    }

    private JsonElement readDetail(Call c) {
        return ownRead(c, Call.required(c, "recordId"));
    }

    /** Keeps a sentence's recording and scores. */
    private JsonElement submitRead(Call c) {
        String studentId = Call.studentOf(c);
        String detailId = Call.required(c, "detailId");
        for (JsonObject record : Json.objects(Json.array(aiOral(), "readRecords"), r -> is(r, "studentId", studentId))) {
            JsonObject detail = Json.find(Json.array(record, "detailList"), "detailId", detailId);
            if (detail != null) {
                for (String score : new String[]{"suggestedScore", "pronAccuracy", "pronFluency"}) {
                    detail.addProperty(score, Json.number(c.body(), score, 0));
                }
                detail.addProperty("audioUrl", Json.str(c.body(), "audioUrl") == null ? "" : Json.str(c.body(), "audioUrl"));
                return new JsonPrimitive(true);
            }
        }
        throw ApiError.of(1001, "跟读内容不存在");
    }

    /** Ends a read-along: it counts as done when every sentence was read. */
    private JsonElement endRead(Call c) {
        JsonObject record = ownRead(c, Call.required(c, "recordId"));
        boolean allRead = Json.objects(Json.array(record, "detailList"), d -> Json.str(d, "audioUrl") == null).isEmpty();
        record.addProperty("completionStatus", allRead ? READ_DONE : "0");
        return new JsonPrimitive(true);
    }

    // ---- dialogue sessions ----

    private JsonElement practiceConfig(Call c) {
        return Json.find(Json.array(aiOral(), "practiceConfigs"), "textbookContentResourceId", c.param("textbookContentResourceId"));
    }

    private List<JsonObject> lessonSessions(Call c) {
        String studentId = Call.studentOf(c);
        return Json.objects(Json.array(aiOral(), "sessions"), s -> is(s, "studentId", studentId)
                && is(s, "textbookContentResourceId", c.param("textbookContentResourceId")) && is(s, "miniClassCourseId", c.param("miniClassCourseId")));
    }

    /** The latest session ("0" going on, "1" finished, "2" none yet) and the last finished one. */
    private JsonObject sessionStatus(List<JsonObject> sessions) {
        JsonObject latest = sessions.isEmpty() ? null : sessions.get(sessions.size() - 1);
        List<JsonObject> finished = Json.objects(Json.toArray(sessions), s -> is(s, "status", FINISHED));
        JsonObject answer = new JsonObject();
        answer.addProperty("sessionId", latest == null ? "" : Json.str(latest, "sessionId"));
        answer.addProperty("newStatus", latest == null ? "2" : Json.str(latest, "status"));
        answer.addProperty("historyLastFinishedSessionId", finished.isEmpty() ? null : Json.str(finished.get(finished.size() - 1), "sessionId"));
        return answer;
    }

    private JsonElement sessionStatus(Call c) {
        return sessionStatus(lessonSessions(c));
    }

    private JsonObject createSession(Call c, String kind) {
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", newId());
        session.addProperty("kind", kind);
        session.addProperty("studentId", Call.studentOf(c));
        session.addProperty("status", IN_PROGRESS);
        session.addProperty("createTime", now());
        session.add("turns", new JsonArray());
        Json.array(aiOral(), "sessions").add(session);
        return session;
    }

    private JsonElement newSession(Call c) {
        JsonObject session = createSession(c, "lesson");
        session.addProperty("textbookContentResourceId", Call.required(c, "textbookContentResourceId"));
        session.addProperty("miniClassCourseId", c.param("miniClassCourseId"));
        return sessionStatus(lessonSessions(c));
    }

    private JsonObject ownSession(Call c, String idField) {
        String studentId = Call.studentOf(c);
        JsonObject session = Json.find(Json.array(aiOral(), "sessions"), "sessionId", Call.required(c, idField));
        if (session == null || !is(session, "studentId", studentId)) {
            throw ApiError.of(1001, "会话不存在");
        }
        return session;
    }

    /** Appends a turn to an unfinished session, an AI turn with its audio. */
    private JsonObject saveTurn(Call c, String idField, String role) {
        JsonObject session = ownSession(c, idField);
        if (is(session, "status", FINISHED)) {
            throw ApiError.of(1001, "练习已结束");
        }
        JsonArray turns = Json.array(session, "turns");
        JsonObject turn = new JsonObject();
        turn.addProperty("detailId", newId());
        turn.addProperty("role", role);
        turn.addProperty("sort", turns.size() + 1);
        turn.addProperty("content", c.param("content"));
        turn.addProperty("messageId", c.param("messageId") == null ? Json.str(turn, "detailId") : c.param("messageId"));
        JsonObject audio = Json.obj(c.body(), "audioFile");
        String audioUrl = audio == null ? Json.str(c.body(), "audioUrl") : Json.str(audio, "fileName");
        turn.addProperty("audioUrl", audioUrl == null ? "" : audioUrl);
        turn.addProperty("audioSecond", audio == null ? Json.number(c.body(), "audioSecond", 0) : Json.number(audio, "duration", 0));
        turn.addProperty("createTime", now());
        if (role.equals(AI)) {
            int seconds = Math.max(1, Math.round(words(c.param("content")) * 60f / WORDS_A_MINUTE));
            byte[] wav = new byte[44 + seconds * 8000];
            ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes()).putInt(wav.length - 8).put("WAVEfmt ".getBytes())
                    .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                    .put("data".getBytes()).putInt(wav.length - 44);
            Arrays.fill(wav, 44, wav.length, (byte) 0x80);
            turn.addProperty("audioUrl", "tts/" + Json.str(session, "sessionId") + "-" + (turns.size() + 1) + ".wav");
            turn.addProperty("audioSecond", seconds);
            files.put(Json.str(turn, "audioUrl"), wav);
        }
        turns.add(turn);
        return turn;
    }

    private JsonElement saveAiRecord(Call c) {
        JsonObject turn = saveTurn(c, "sessionId", AI);
        JsonObject answer = new JsonObject();
        answer.addProperty("aiReadRecordDetailId", Json.str(turn, "detailId"));
        answer.addProperty("audioUrl", Json.str(turn, "audioUrl"));
        return answer;
    }

    private JsonObject turn(Call c, String idField) {
        String studentId = Call.studentOf(c);
        String id = Call.required(c, idField);
        for (JsonObject session : Json.objects(Json.array(aiOral(), "sessions"), s -> is(s, "studentId", studentId))) {
            JsonObject turn = Json.find(Json.array(session, "turns"), "detailId", id);
            if (turn != null) {
                return turn;
            }
        }
        throw ApiError.of(1001, "对话记录不存在");
    }

    private JsonElement updateAiRecord(Call c) {
        turn(c, "aiReadRecordDetailId").addProperty("audioSecond", Json.number(c.body(), "audioSecond", 0));
        return new JsonPrimitive(true);
    }

    private JsonElement recordList(Call c) {
        JsonObject session = ownSession(c, "sessionId");
        JsonArray answer = new JsonArray();
        for (JsonObject turn : Json.objects(Json.array(session, "turns"), t -> true)) {
            JsonObject view = Json.without(turn, "detailId", "messageId", "createTime");
            view.addProperty("aiReadRecordDetailId", Json.str(turn, "detailId"));
            view.addProperty("aiReadRecordId", Json.str(session, "sessionId"));
            view.addProperty("studentId", Json.str(session, "studentId"));
            answer.add(view);
        }
        return answer;
    }

    private JsonElement startExamSession(Call c) {
        JsonObject session = createSession(c, "exam");
        session.addProperty("eventType", c.param("eventType"));
        session.addProperty("examChatQuestionId", c.param("examChatQuestionId"));
        return new JsonPrimitive(Json.str(session, "sessionId"));
    }

    private JsonElement examRecords(Call c) {
        JsonArray answer = new JsonArray();
        for (JsonObject turn : Json.objects(Json.array(ownSession(c, "aiChatSessionId"), "turns"), t -> true)) {
            JsonObject view = Json.without(turn, "detailId", "sort");
            view.addProperty("enAiChatRecordId", Json.str(turn, "detailId"));
            answer.add(view);
        }
        return answer;
    }

    private JsonElement saveExamAiMessage(Call c) {
        JsonObject answer = new JsonObject();
        answer.addProperty("enAiChatRecordId", Json.str(saveTurn(c, "aiChatSessionId", AI), "detailId"));
        return answer;
    }

    private JsonElement examAudio(Call c) {
        JsonObject turn = turn(c, "enAiChatRecordId");
        JsonObject answer = new JsonObject();
        answer.addProperty("enAiChatRecordId", Json.str(turn, "detailId"));
        answer.addProperty("audioUrl", Json.str(turn, "audioUrl"));
        answer.addProperty("audioSecond", Json.number(turn, "audioSecond", 0));
        return answer;
    }

    /**
     * The AI's reply to the student's answer (the request's content, already stored as the session's
     * latest turn): it takes up the answer and asks the next round's question on the dialogue's topic
     * (a lesson's keyWord, an exam question's name: "My Pet" is asked about as "your pet"), or, once
     * the rounds are used up, closes on the topic. Sent a sentence an event, each holding the reply so
     * far, the last final.
     */
    private JsonElement reply(Call c, String idField) {
        JsonObject session = ownSession(c, idField);
        JsonObject config = config(session);
        if (config == null || is(session, "status", FINISHED)) {
            throw ApiError.of(1001, "练习已结束");
        }
        int answered = Json.objects(Json.array(session, "turns"), t -> is(t, "role", STUDENT)).size();
        String topic = Json.str(config, is(session, "kind", "exam") ? "questionName" : "keyWord");
        topic = topic == null || topic.isBlank() ? "that" : topic.trim().toLowerCase(Locale.ROOT).replaceFirst("^my ", "your ");
        // the answer's words (a word the scoring couldn't make out comes as "*")
        String said = (c.param("content") == null ? "" : c.param("content")).replaceAll("[^\\p{L}\\p{N}' ]", "").trim().replaceAll("\\s+", " ");
        List<String> sentences = new ArrayList<>();
        sentences.add(said.isEmpty() ? "Sorry, I didn't catch that." : "You said: " + said + ".");
        sentences.add(String.format(answered >= rounds(session) ? CLOSING : QUESTIONS[Math.max(0, answered - 1) % QUESTIONS.length], topic));
        JsonArray events = new JsonArray();
        for (int i = 0; i < sentences.size(); i++) {
            JsonObject payload = new JsonObject();
            payload.addProperty("content", String.join(" ", sentences.subList(0, i + 1)));
            payload.addProperty("is_final", i == sentences.size() - 1);
            payload.addProperty("is_from_self", false);
            JsonObject event = new JsonObject();
            event.addProperty("type", "reply");
            event.add("payload", payload);
            event.addProperty("message_id", c.param("messageId"));
            events.add(event);
        }
        return events;
    }

    // ---- reports ----

    /** The dialogue a session holds to: its lesson's practice config, or its exam question. */
    private JsonObject config(JsonObject session) {
        return is(session, "kind", "exam")
                ? Json.find(Json.array(aiOral(), "examQuestions"), "examChatQuestionId", Json.str(session, "examChatQuestionId"))
                : Json.find(Json.array(aiOral(), "practiceConfigs"), "textbookContentResourceId", Json.str(session, "textbookContentResourceId"));
    }

    /** The round limit a session was held to: its lesson's rounds, or its exam question's. */
    private long rounds(JsonObject session) {
        return Json.number(config(session), is(session, "kind", "exam") ? "roundLimit" : "rounds", 0);
    }

    /**
     * A session's report: made once the student has answered (or when the exam's session is ended),
     * which finishes the session; null while there is nothing to judge (the app asks again). It is
     * judged from the student's turns: fluency by the words a minute spoken, accuracy (completeness)
     * by the words an answer, the suggestion by the rounds answered of those allowed.
     */
    private JsonElement report(Call c, String idField, boolean end) {
        JsonObject session = ownSession(c, idField);
        JsonObject report = Json.obj(session, "report");
        if (report == null) {
            List<JsonObject> answers = Json.objects(Json.array(session, "turns"), t -> is(t, "role", STUDENT));
            if (answers.isEmpty() && !end) {
                return null;
            }
            report = judge(answers, rounds(session));
            points(session, report, answers.size() >= rounds(session));
            session.add("report", report);
            session.addProperty("status", FINISHED);
        }
        return report;
    }

    private static JsonObject judge(List<JsonObject> answers, long rounds) {
        long words = 0;
        long seconds = 0;
        for (JsonObject answer : answers) {
            words += words(Json.str(answer, "content"));
            seconds += Json.number(answer, "audioSecond", 0);
        }
        long perMinute = seconds == 0 ? 0 : words * 60 / seconds;
        long perAnswer = answers.isEmpty() ? 0 : words / answers.size();
        JsonObject report = new JsonObject();
        report.addProperty("fluencyComment", perMinute >= 80 ? "说得很流利，每分钟约" + perMinute + "个词，语速自然。"
                : perMinute >= 40 ? "表达比较流畅，每分钟约" + perMinute + "个词，偶有停顿。"
                : "停顿较多，每分钟约" + perMinute + "个词，多听多说会更连贯。");
        report.addProperty("accuracyComment", perAnswer >= 8 ? "回答完整，每次平均" + perAnswer + "个词，能用完整的句子表达。"
                : perAnswer >= 4 ? "回答基本完整，每次平均" + perAnswer + "个词，可以试着说更长的句子。"
                : "回答偏短，每次平均" + perAnswer + "个词，试着用完整的句子回答。");
        report.addProperty("suggest", answers.size() >= rounds ? "本次完成了全部" + answers.size() + "轮对话，继续保持，下次试着加入更多细节。"
                : "本次完成了" + answers.size() + "轮对话（共" + rounds + "轮），下次试着把对话坚持到最后。");
        String time = now().substring(0, 16);
        report.addProperty("reportFinishedTime", time);
        report.addProperty("completionTime", time);
        report.add("errMsg", null);
        report.addProperty("errCode", 0);
        report.addProperty("continuousPointStatus", false);
        report.addProperty("continuousDays", 0);
        return report;
    }

    private static int words(String text) {
        return text == null || text.isBlank() ? 0 : text.trim().split("\\s+").length;
    }

    /**
     * The points a report tells: a lesson's dialogue done to its last round earns its lecture's
     * aiReadPoint when the lecture's class rules give it and it was not earned there before; and the
     * student's total of all parts.
     */
    private void points(JsonObject session, JsonObject report, boolean done) {
        String studentId = Json.str(session, "studentId");
        String lectureId = Json.str(session, "miniClassCourseId");
        JsonArray points = EnglishRoutes.records(state, "points");
        JsonObject english = Json.obj(state.data, "english");
        JsonObject lecture = Json.find(Json.array(english, "lectures"), "miniClassCourseId", lectureId);
        JsonObject rules = lecture == null ? null : Json.find(Json.array(english, "pointRules"), "miniClassId", Json.str(lecture, "miniClassId"));
        boolean earnedHere = !Json.objects(points, p -> is(p, "studentId", studentId) && is(p, "pointType", AI_ORAL_POINT)
                && is(p, "miniClassCourseId", lectureId)).isEmpty();
        long point = 0;
        if (done && Json.number(rules, "aiReadPointStatus", 0) == 1 && !earnedHere) {
            point = Json.number(rules, "aiReadPoint", 0);
            EnglishRoutes.earn(points, studentId, AI_ORAL_POINT, lectureId, point);
        }
        report.addProperty("point", point);
        report.addProperty("totalPoint", EnglishRoutes.totalPoints(points, studentId));
        report.addProperty("pointStatus", point > 0);
    }
}
