// Replacement of the app's backend (stubs/server): the in-memory state, seeded from backend-data.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts, students, their classes and the rest, as the data file gives them, plus what
 * requests add: issued login codes, tokens of every kind, auth-code sessions. Every handler runs
 * under this object's lock.
 */
final class BackendState {

    enum Kind { APP, GF, GF_REFRESH, H5 }

    /** Who a token stands for and until when. */
    static final class Session {
        final String token;
        final Kind kind;
        final String phone;
        final String studentId;
        final long expiresAt;
        /** For a Gf token won by an auth code: the code's key. */
        String authKey;

        Session(String token, Kind kind, String phone, String studentId, long expiresAt) {
            this.token = token;
            this.kind = kind;
            this.phone = phone;
            this.studentId = studentId;
            this.expiresAt = expiresAt;
        }
    }

    /** A login code sent to a phone. */
    static final class Captcha {
        String code;
        long sentAt;
        long expiresAt;
        LocalDate day;
        int sentToday;
    }

    /** A submitted auth code, waiting for the other side's confirmation. */
    static final class AuthSession {
        final String key;
        final String studentId;
        final long createdAt;
        final long expiresAt;
        boolean confirmed;
        boolean used;

        AuthSession(String key, String studentId, long createdAt, long expiresAt) {
            this.key = key;
            this.studentId = studentId;
            this.createdAt = createdAt;
            this.expiresAt = expiresAt;
        }
    }

    final JsonObject data;
    final JsonObject settings;
    final JsonArray accounts;
    final JsonArray students;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Captcha> captchas = new HashMap<>();
    final Map<String, AuthSession> authSessions = new HashMap<>();
    /** Failed logins per phone, and when a phone's lock ends. */
    final Map<String, Integer> loginFailures = new HashMap<>();
    final Map<String, Long> loginLockedUntil = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    BackendState(Path dataFile) throws IOException {
        this.data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject givenSettings = Json.obj(data, "settings");
        this.settings = givenSettings == null ? new JsonObject() : givenSettings;
        this.accounts = Json.array(data, "accounts");
        this.students = Json.array(data, "students");
    }

    long setting(String name, long fallback) {
        return Json.number(settings, name, fallback);
    }

    // ---- tokens ----

    Session issue(Kind kind, String phone, String studentId, long lifetimeMillis) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(token, kind, phone, studentId, System.currentTimeMillis() + lifetimeMillis);
        sessions.put(token, session);
        return session;
    }

    Session issueAppToken(String phone, String studentId) {
        return issue(Kind.APP, phone, studentId, setting("appTokenHours", 720) * 3_600_000L);
    }

    /** The live session of a token of the given kind, or null when unknown or expired. */
    Session session(String token, Kind kind) {
        if (token == null) {
            return null;
        }
        Session session = sessions.get(token.trim());
        if (session == null || session.kind != kind) {
            return null;
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(session.token);
            return null;
        }
        return session;
    }

    // ---- login codes ----

    String newCaptchaCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** Whether code is the live code last sent to phone. */
    boolean captchaMatches(String phone, String code) {
        Captcha captcha = captchas.get(phone);
        return captcha != null && code != null && captcha.code.equals(code.trim())
                && captcha.expiresAt >= System.currentTimeMillis();
    }

    // ---- accounts and students ----

    JsonObject account(String phone) {
        return Json.find(accounts, "phone", phone);
    }

    JsonObject createAccount(String phone) {
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.add("students", new JsonArray());
        account.add("bound", new JsonArray());
        accounts.add(account);
        return account;
    }

    JsonObject student(String id) {
        return Json.find(students, "id", id);
    }

    /** The account's own students, then those bound from other accounts, in the data's order. */
    List<String> studentIds(JsonObject account) {
        List<String> ids = new ArrayList<>(Json.strings(account, "students"));
        for (String id : Json.strings(account, "bound")) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    boolean canUse(String phone, String studentId) {
        JsonObject account = account(phone);
        return account != null && studentId != null && studentIds(account).contains(studentId);
    }

    /** The account that owns a student (lists it under "students"). */
    JsonObject owner(String studentId) {
        for (JsonObject account : Json.objects(accounts, a -> Json.strings(a, "students").contains(studentId))) {
            return account;
        }
        return null;
    }

    /** A student as the app's Student bean reads it. */
    JsonObject studentView(String id) {
        JsonObject student = student(id);
        return student == null ? null : student.deepCopy();
    }

    JsonArray studentViews(List<String> ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            JsonObject view = studentView(id);
            if (view != null) {
                array.add(view);
            }
        }
        return array;
    }

    JsonObject grade(String id) {
        return Json.find(Json.array(data, "grades"), "id", id);
    }

    String newStudentId() {
        String id;
        do {
            id = "s" + (10000 + random.nextInt(90000));
        } while (student(id) != null);
        return id;
    }

    /** The per-student object under a top-level map (configs, grade confirmations …), created when absent. */
    JsonObject perStudent(String mapName, String studentId) {
        JsonObject map = Json.obj(data, mapName);
        if (map == null) {
            map = new JsonObject();
            data.add(mapName, map);
        }
        JsonObject entry = Json.obj(map, studentId);
        if (entry == null) {
            entry = new JsonObject();
            map.add(studentId, entry);
        }
        return entry;
    }
}
