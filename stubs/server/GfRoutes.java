// Replacement of the app's backend (stubs/server): the Ketang/Gf service (tokens, auth codes, update check, tab data) and the mall's city calls.
package stubs.server;

import static stubs.server.Call.required;
import static stubs.server.Call.studentOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;
import stubs.server.BackendState.AuthSession;
import stubs.server.BackendState.Kind;
import stubs.server.BackendState.Session;

/**
 * The endpoints of gf.UseApi, the start-up calls of OfflineCourseApi, OnlineCourseApi and
 * GfCommomApi, GfCommomApi's exams (the seed's "examActivities", each with its "exams") and the
 * scores the student enters, and XhmallApi / InsightApi's city and branch lists.
 */
final class GfRoutes {

    private static final String APP_TOKEN_GRANT = "XSpark@";
    private static final String AUTH_CODE_GRANT = "XhAppAuthCode@";

    private final BackendState state;

    private GfRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        GfRoutes r = new GfRoutes(server.state);
        Envelope gf = Envelope.GF;
        // gf.UseApi
        server.route("POST", "api/auth/oauth/token", Envelope.BARE, Auth.NONE, r::gfToken);
        server.route("POST", "api/teach-app/app/authCode/submit", gf, Auth.NONE, r::submitAuthCode);
        server.route("POST", "api/teach-app/app/authCode/poll", gf, Auth.NONE, r::pollAuthCode);
        server.route("POST", "api/teach-app/app/authCode/getAppToken", gf, Auth.NONE, r::appToken);
        server.route("POST", "api/teach-app/app/apkVersion/getLatest", gf, Auth.NONE, r::updateApkInfo);
        server.route("POST", "api/teach-app/common/file/getDomain", gf, Auth.GF_APP, r::domain);
        server.route("POST", "api/teach-app/app/student/convertStudentId", gf, Auth.GF_APP, r::convertStudentId);
        server.route("POST", "api/teach-app/common/file/getLogSts", gf, Auth.GF_APP, r::logSts);
        server.route("POST", "api/teach-app/common/file/getSts", Envelope.BARE, Auth.GF_APP, r::uploadSts);
        server.route("POST", "api/teach-app/app/dotRecord/add", gf, Auth.NONE, r::dotRecord);
        // the main screen's tabs
        server.route("POST", "api/teach-app/miniClassStudentAttendent/getStudentMiniClassList", gf, Auth.GF_APP, r::studentClasses);
        server.route("GET", "new/api/classCourseChange/listStudentClass", gf, Auth.GF, r::studentClasses);
        server.route("POST", "api/eduNew-app/app/courseUser/getList", gf, Auth.GF_APP, r::onlineCourses);
        server.route("POST", "api/teach-app/thExamActivity/v2/getList", gf, Auth.GF_APP, r::examActivities);
        server.route("POST", "api/teach-app/thExam/getListByExamId", gf, Auth.GF_APP, r::exams);
        server.route("POST", "api/teach-app/thExamScore/getList", gf, Auth.GF_APP, c -> r.scores(c).deepCopy());
        server.route("POST", "api/teach-app/thExamScore/v2/addOrUpdate", gf, Auth.GF_APP, r::saveExamScores);
        server.route("POST", "api/teach-app/thExamScore/ignore", gf, Auth.GF_APP, r::ignoreExam);
        // XhmallApi, InsightApi
        server.route("POST", "new/api/cservice/open/region/listCity", Envelope.MALL, Auth.NONE, r::cities);
        server.route("POST", "new/api/loginmark/saveLoginMark", Envelope.MALL, Auth.NONE, r::saveLoginMark);
        server.route("GET", "api/open/city/listOrgsByCityId", Envelope.MALL, Auth.NONE, r::orgsByCity);
    }

    // ---- tokens ----

    /**
     * The Gf token for a password "XSpark@&lt;app token&gt;" (the signed-in student) or
     * "XhAppAuthCode@&lt;key&gt;" (a confirmed auth code); answers GfUserResp.
     */
    private JsonElement gfToken(Call c) {
        String password = c.param("password");
        Session gf;
        if (password != null && password.startsWith(APP_TOKEN_GRANT)) {
            Session app = state.session(password.substring(APP_TOKEN_GRANT.length()), Kind.APP);
            if (app == null) {
                throw ApiError.expired();
            }
            gf = issueGf(app.phone, app.studentId);
        } else if (password != null && password.startsWith(AUTH_CODE_GRANT)) {
            AuthSession auth = liveAuthSession(password.substring(AUTH_CODE_GRANT.length()));
            if (!auth.confirmed) {
                throw ApiError.of(1003, "授权码尚未确认");
            }
            JsonObject owner = state.owner(auth.studentId);
            gf = issueGf(owner == null ? null : Json.str(owner, "phone"), auth.studentId);
            gf.authKey = auth.key;
        } else {
            throw ApiError.of(1001, "参数不正确");
        }
        Session refresh = state.issue(Kind.GF_REFRESH, gf.phone, gf.studentId, gf.expiresAt - System.currentTimeMillis());
        JsonObject user = new JsonObject();
        user.addProperty("access_token", gf.token);
        user.addProperty("refresh_token", refresh.token);
        user.addProperty("user_id", gfUserId(gf.phone));
        return user;
    }

    private Session issueGf(String phone, String studentId) {
        return state.issue(Kind.GF, phone, studentId, state.setting("gfTokenHours", 6) * 3_600_000L);
    }

    private String gfUserId(String phone) {
        JsonObject account = state.account(phone);
        String id = account == null ? null : Json.str(account, "gfUserId");
        return id != null ? id : "gf" + phone;
    }

    // ---- auth code sign-in ----

    /** The code as sent: CommonUtils.encryptBase64 of the six digits. */
    private static String decodeAuthCode(String sent) {
        try {
            return sent == null ? null : new String(Base64.getDecoder().decode(sent.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonElement submitAuthCode(Call c) {
        String code = decodeAuthCode(c.param("authCode"));
        JsonObject issued = Json.find(Json.array(state.data, "authCodes"), "code", code);
        if (issued == null || Json.bool(issued, "used") || state.student(Json.str(issued, "studentId")) == null) {
            throw ApiError.of(1001, "授权码无效");
        }
        long now = System.currentTimeMillis();
        String key = UUID.randomUUID().toString().replace("-", "");
        AuthSession auth = new AuthSession(key, Json.str(issued, "studentId"), now,
                now + state.setting("authCodeMinutes", 10) * 60_000L);
        auth.confirmed = Json.bool(issued, "confirmed");
        state.authSessions.put(key, auth);
        issued.addProperty("used", true);
        BackendServer.log("auth code " + code + " submitted for student " + auth.studentId + (auth.confirmed ? " (confirmed)" : " (waiting)"));
        return authView(auth);
    }

    private AuthSession liveAuthSession(String key) {
        AuthSession auth = key == null ? null : state.authSessions.get(key);
        if (auth == null) {
            throw ApiError.of(1001, "授权码无效");
        }
        if (auth.expiresAt < System.currentTimeMillis() || auth.used) {
            throw ApiError.of(1018, "授权码已过期，请重新获取");
        }
        return auth;
    }

    private JsonElement pollAuthCode(Call c) {
        return authView(liveAuthSession(c.param("key")));
    }

    private static JsonObject authView(AuthSession auth) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        JsonObject view = new JsonObject();
        view.addProperty("key", auth.key);
        view.addProperty("confirm", auth.confirmed);
        view.addProperty("studentId", auth.studentId);
        view.addProperty("createTime", format.format(new Date(auth.createdAt)));
        view.addProperty("expireTime", format.format(new Date(auth.expiresAt)));
        return view;
    }

    /** The app token for the Gf token that the auth code's key won; answers AuthCodeLoginResp. */
    private JsonElement appToken(Call c) {
        String bearer = c.header("Authorization");
        if (bearer != null && bearer.startsWith("Bearer ")) {
            bearer = bearer.substring("Bearer ".length());
        }
        Session gf = state.session(bearer, Kind.GF);
        if (gf == null) {
            throw new ApiError(424, 424, "token已失效");
        }
        AuthSession auth = liveAuthSession(c.param("key"));
        if (!auth.key.equals(gf.authKey) || gf.phone == null) {
            throw ApiError.of(1003, "该用户无权限");
        }
        auth.used = true;
        Session app = state.issueAppToken(gf.phone, auth.studentId);
        JsonObject account = state.account(gf.phone);
        if (account != null) {
            account.addProperty("currentStudentId", auth.studentId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("contact", gf.phone);
        answer.addProperty("studentId", auth.studentId);
        answer.addProperty("token", app.token);
        return answer;
    }

    // ---- update check, domain, tracking ----

    /** The newest version of the application above the asked versionCode; null data when there is none. */
    private JsonElement updateApkInfo(Call c) {
        String applicationId = c.param("applicationId");
        long above = Json.number(c.body(), "versionCode", 0);
        String asked = c.param("versionCode");
        if (asked != null && asked.matches("\\d+")) {
            above = Long.parseLong(asked);
        }
        long floor = above;
        return Json.objects(Json.array(state.data, "appVersions"),
                        v -> (applicationId == null || applicationId.equals(Json.str(v, "applicationId")))
                                && Json.number(v, "versionCode", 0) > floor)
                .stream()
                .max(Comparator.comparingLong(v -> Json.number(v, "versionCode", 0)))
                .map(JsonObject::deepCopy)
                .orElse(null);
    }

    /** Where relative file paths are completed: this server (no trailing slash, as RootUrls.getDomain). */
    private JsonElement domain(Call c) {
        String host = c.header("Host");
        JsonObject domain = new JsonObject();
        domain.addProperty("url", "http://" + (host == null ? "127.0.0.1" : host));
        return domain;
    }

    /** The current student's id on the Gf side. */
    private JsonElement convertStudentId(Call c) {
        JsonObject student = state.student(studentOf(c));
        String gfId = student == null ? null : Json.str(student, "gfStudentId");
        JsonObject id = new JsonObject();
        id.addProperty("id", gfId != null ? gfId : "gf-" + c.session.studentId);
        return id;
    }

    /** Short-lived credentials for the log service's stand-in, for as long as a Gf token lives. */
    private JsonElement logSts(Call c) {
        long hours = state.setting("gfTokenHours", 6);
        Session sts = state.issue(Kind.GF_REFRESH, c.session.phone, c.session.studentId, hours * 3_600_000L);
        JsonObject answer = new JsonObject();
        answer.addProperty("accessKeyId", "STS." + sts.token.substring(0, 16));
        answer.addProperty("accessKeySecret", sts.token.substring(16));
        answer.addProperty("securityToken", sts.token);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        answer.addProperty("expiration", utc.format(new Date(sts.expiresAt)));
        return answer;
    }

    /** Upload credentials for the object storage, as OssStsResp carries them: Base64 of {code, data}. */
    private JsonElement uploadSts(Call c) {
        JsonObject token = logSts(c).getAsJsonObject();
        token.addProperty("bucketName", "xhx-upload");
        JsonObject info = new JsonObject();
        info.addProperty("code", 0);
        info.add("data", token);
        JsonObject answer = new JsonObject();
        answer.addProperty("encryption", Base64.getEncoder().encodeToString(BackendServer.GSON.toJson(info).getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    /** Stores a tracking record; the record's appToken, when live, names who sent it. */
    private JsonElement dotRecord(Call c) {
        JsonObject record = c.body().deepCopy();
        Session app = state.session(Json.str(record, "appToken"), Kind.APP);
        record.remove("appToken");
        record.addProperty("phone", app == null ? null : app.phone);
        Json.array(state.data, "dotRecords").add(record);
        return new JsonPrimitive(true);
    }

    // ---- the main screen's tab data ----

    /** The current student's classes (one subject tab per subject). */
    private JsonElement studentClasses(Call c) {
        String studentId = studentOf(c);
        JsonArray classes = new JsonArray();
        Json.objects(Json.array(state.data, "classes"), k -> studentId.equals(Json.str(k, "studentId")))
                .forEach(k -> classes.add(Json.without(k, "studentId")));
        return classes;
    }

    /** Online courses of the signed-in account's students, pinned ones first. */
    private JsonElement onlineCourses(Call c) {
        JsonObject account = state.account(c.session.phone);
        List<String> students = account == null ? List.of() : state.studentIds(account);
        List<JsonObject> courses = Json.objects(Json.array(state.data, "onlineCourses"),
                k -> students.contains(Json.str(k, "appStudentId")));
        courses.sort(Comparator.comparingLong((JsonObject k) -> Json.number(k, "topFlag", 0)).reversed());
        return Json.toArray(courses);
    }

    /**
     * Exam activities for the current student: those with a pop-up when popAdFlag is "1"; with
     * onlyFillable, only those open now that the student has neither filled in nor ignored.
     */
    private JsonElement examActivities(Call c) {
        String studentId = studentOf(c);
        String popAdFlag = c.param("popAdFlag");
        boolean onlyFillable = Json.bool(c.body(), "onlyFillable");
        JsonObject done = state.perStudent("examActivityStates", studentId);
        String now = BackendServer.now();
        JsonObject student = state.student(studentId);
        String gradeId = student == null ? null : Json.str(Json.obj(student, "grade"), "id");
        List<JsonObject> activities = Json.objects(Json.array(state.data, "examActivities"), a -> {
            List<String> grades = Json.strings(a, "gradeIds");
            if (!grades.isEmpty() && !grades.contains(gradeId)) {
                return false;
            }
            if ("1".equals(popAdFlag) && !"1".equals(Json.str(a, "popAdFlag"))) {
                return false;
            }
            if (!onlyFillable) {
                return true;
            }
            String start = Json.str(a, "fillStartTime");
            String end = Json.str(a, "fillEndTime");
            return !done.has(Json.str(a, "examActivityId"))
                    && (start == null || start.compareTo(now) <= 0) && (end == null || end.compareTo(now) >= 0);
        });
        JsonArray list = new JsonArray();
        activities.forEach(a -> list.add(Json.without(a, "gradeIds", "exams")));
        return list;
    }

    /** The exams of an exam activity, in their order. */
    private JsonElement exams(Call c) {
        studentOf(c);
        JsonObject activity = Json.find(Json.array(state.data, "examActivities"), "examActivityId", c.param("examActivityId"));
        if (activity == null) {
            throw ApiError.of(1004, "考试活动不存在");
        }
        List<JsonObject> exams = Json.objects(Json.array(activity, "exams"), e -> true);
        exams.sort(Comparator.comparingLong(e -> Json.number(e, "sort", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject exam : exams) {
            JsonObject view = exam.deepCopy();
            view.addProperty("examActivityId", Json.str(activity, "examActivityId"));
            list.add(view);
        }
        return list;
    }

    /** The activity that holds an exam. */
    private JsonObject activityOfExam(String examId) {
        return Json.objects(Json.array(state.data, "examActivities"), a -> Json.find(Json.array(a, "exams"), "examId", examId) != null)
                .stream().findFirst().orElseThrow(() -> ApiError.of(1004, "考试不存在"));
    }

    /** The student's exam scores, in the order entered. */
    private JsonArray scores(Call c) {
        return Json.array(state.perStudent("examScores", studentOf(c)), "scores");
    }

    /** Marks an exam activity filled in or ignored, so that it is no longer offered. */
    private void done(Call c, JsonObject activity, String how) {
        state.perStudent("examActivityStates", studentOf(c)).addProperty(Json.str(activity, "examActivityId"), how);
    }

    /**
     * Keeps each submitted score while its activity is open for filling in (one per exam, a new one
     * in the old one's place) and marks the activity filled in; an exam's first score earns the
     * fillRewardPoints of the chosen award level, added to the point records.
     */
    private JsonElement saveExamScores(Call c) {
        String studentId = studentOf(c);
        JsonArray scores = scores(c);
        String now = BackendServer.now();
        long points = 0;
        for (JsonObject item : Json.objects(Json.array(c.body(), "itemList"), i -> true)) {
            JsonObject activity = activityOfExam(Json.str(item, "examId"));
            String start = Json.str(activity, "fillStartTime");
            String end = Json.str(activity, "fillEndTime");
            if (start != null && start.compareTo(now) > 0 || end != null && end.compareTo(now) < 0) {
                throw ApiError.of(1005, "不在填写时间内");
            }
            done(c, activity, "filled");
            JsonObject exam = Json.find(Json.array(activity, "exams"), "examId", Json.str(item, "examId"));
            JsonObject old = Json.find(scores, "examId", Json.str(item, "examId"));
            JsonObject level = Json.find(Json.array(exam, "itemConfigList"), "awardLevelName", Json.str(item, "awardLevel"));
            long point = old != null ? Json.number(old, "point", 0) : Json.number(level, "fillRewardPoints", 0);
            JsonObject file = Json.obj(item, "fileUploadDto");
            JsonObject score = Json.without(item, "fileUploadDto");
            score.addProperty("examScoreId", studentId + "-" + Json.str(item, "examId"));
            score.addProperty("examName", Json.str(exam, "name"));
            score.addProperty("examActivityId", Json.str(activity, "examActivityId"));
            score.addProperty("studentName", Json.str(state.student(studentId), "name"));
            // the upload went to the bucket that the upload credentials name (LessonRoutes.uploadSts)
            score.addProperty("scoreDocumentUrl", file == null ? "" : "/lessons/" + Json.str(file, "fileName"));
            score.addProperty("point", point);
            score.addProperty("extraPointAuditStatus", "10");
            score.addProperty("updateTime", now);
            scores.remove(old);
            scores.add(score);
            if (old == null && point > 0) {
                points += point;
                JsonObject record = new JsonObject();
                record.addProperty("studentId", studentId);
                record.addProperty("point", point);
                record.addProperty("reason", Json.str(exam, "name") + "奖项录入");
                record.addProperty("date", now.substring(0, 10));
                Json.array(Json.obj(state.data, "classroom"), "pointRecords").add(record);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("point", String.valueOf(points));
        return answer;
    }

    /** "不再提醒": the exam's activity is no longer offered to the student. */
    private JsonElement ignoreExam(Call c) {
        done(c, activityOfExam(required(c, "examId")), "ignored");
        return new JsonPrimitive(true);
    }

    // ---- mall and branch lists ----

    private JsonElement cities(Call c) {
        return Json.array(state.data, "cities").deepCopy();
    }

    private JsonElement orgsByCity(Call c) {
        String cityId = c.param("cityId");
        JsonArray orgs = new JsonArray();
        Json.objects(Json.array(state.data, "orgs"), o -> cityId != null && cityId.equals(Json.str(o, "cityId")))
                .forEach(o -> orgs.add(Json.without(o, "cityId")));
        return orgs;
    }

    /** Records the city and branch a signed-in account (by its H5 token) chose. */
    private JsonElement saveLoginMark(Call c) {
        Session h5 = state.session(c.header("Authorization"), Kind.H5);
        if (h5 == null) {
            throw ApiError.of(401, "请先登录");
        }
        JsonObject account = state.account(h5.phone);
        account.add("loginMark", c.body().deepCopy());
        return new JsonPrimitive(true);
    }
}
