// Replacement of the app's backend (stubs/server): sign-in, accounts, students and their settings (Xiao and NewXiao services).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;
import stubs.server.BackendState.Captcha;
import stubs.server.BackendState.Kind;
import stubs.server.BackendState.Session;

/**
 * The endpoints of xiao.AuthApi, newxiao.AuthApi, newxiao.ConfigApi, newxiao.StudentApi and the
 * start-up calls of ChooseCourseApi, FeedApi and XPetApi, with the codes the login screens check.
 */
final class AccountRoutes {

    private final BackendState state;
    /** Phones whose students a signed-in phone has proven (by a login code) it may bind. */
    private final Map<String, Set<String>> bindGrants = new HashMap<>();

    private AccountRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        AccountRoutes r = new AccountRoutes(server.state);
        Envelope bare = Envelope.BARE;
        Envelope wrapped = Envelope.WRAPPED;
        // xiao.AuthApi
        server.route("POST", "tequila/captcha/common", bare, Auth.NONE, r::sendCaptcha);
        server.route("POST", "tequila/check/captcha", bare, Auth.NONE, r::checkCaptcha);
        server.route("POST", "tequila/xhAndSs/login", bare, Auth.NONE, r::login);
        server.route("PUT", "tequila/user/student", bare, Auth.APP, r::setCurrentStudent);
        server.route("POST", "tequila/student", bare, Auth.APP, r::createStudent);
        server.route("PUT", "tequila/user/password", bare, Auth.NONE, r::setPassword);
        server.route("GET", "tequila/{phone}/status", bare, Auth.NONE, c -> r.phoneStatus(c.var("phone")));
        server.route("GET", "tequila/student/xhAndSs/relation", bare, Auth.APP, r::relationStudents);
        server.route("POST", "tequila/student/xhAndSs/addRelation", bare, Auth.APP, r::addRelation);
        server.route("GET", "tequila/common/location/all", bare, Auth.NONE, c -> Json.obj(r.state.data, "locations").deepCopy());
        server.route("GET", "tequila/student/grade/confirm", bare, Auth.APP, r::gradeConfirmInfo);
        server.route("POST", "tequila/student/grade/confirm", bare, Auth.APP, r::gradeConfirm);
        // newxiao.AuthApi
        server.route("GET", "app-account-service/app/user/getStatus", wrapped, Auth.NONE, c -> r.phoneStatus(c.param("phone")));
        server.route("GET", "app-account-service/login/loginRecord", bare, Auth.NONE, r::loginRecord);
        server.route("GET", "app-account-service/app/student/queryStudentList", wrapped, Auth.APP, r::studentList);
        server.route("PUT", "app-account-service/app/student/updateStudent", wrapped, Auth.APP, r::updateStudent);
        server.route("GET", "app-account-service/app/grade/list", wrapped, Auth.NONE, r::gradeList);
        server.route("GET", "app-account-service/app/auth/refresh/token", wrapped, Auth.APP, r::refreshToken);
        // newxiao.StudentApi, ConfigApi
        server.route("GET", "app-account-service/app/student/queryCurrentStudent", bare, Auth.APP, r::currentStudent);
        server.route("GET", "app-account-service/login/dynamicShow", wrapped, Auth.APP, r::studentConfig);
        server.route("POST", "app-teach-service/learningCard/time", wrapped, Auth.APP, r::learningTime);
        // ChooseCourseApi (h5Token), FeedApi (message bar), XPetApi (daily login)
        server.route("GET", "app-account-service/app/course/v2/getH5Token", wrapped, Auth.NONE, r::h5Token);
        server.route("GET", "app-feed-service/feed/messageRemind", bare, Auth.APP, r::messageRemind);
        server.route("POST", "app-point-service/point/everyday/login", bare, Auth.APP, r::dailyLogin);
    }

    // ---- login codes and sign-in ----

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static String checkedPhone(String phone) {
        if (!isPhone(phone)) {
            throw ApiError.of(11010009, "手机号无效");
        }
        return phone;
    }

    private JsonElement sendCaptcha(Call c) {
        String phone = checkedPhone(c.param("phone"));
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now();
        Captcha captcha = state.captchas.computeIfAbsent(phone, p -> new Captcha());
        long interval = state.setting("captchaIntervalSeconds", 60) * 1000L;
        if (captcha.code != null && now - captcha.sentAt < interval) {
            double remain = (interval - (now - captcha.sentAt)) / 1000.0;
            throw ApiError.of(11010001, "验证码发送太频繁").with("remainTime", remain);
        }
        if (!today.equals(captcha.day)) {
            captcha.day = today;
            captcha.sentToday = 0;
        }
        if (captcha.sentToday >= state.setting("captchaDailyLimit", 5)) {
            throw ApiError.of(11010017, "今日验证码发送次数已达上限");
        }
        if (captcha.sentToday >= state.setting("captchaVerifyAfter", 3) && !isVerified(Json.obj(c.body(), "data"))) {
            throw ApiError.of(11010019, "请先完成安全验证");
        }
        captcha.code = state.newCaptchaCode();
        captcha.sentAt = now;
        captcha.expiresAt = now + state.setting("captchaMinutes", 5) * 60_000L;
        captcha.sentToday++;
        // This stub sends no SMS or any other message to the phone, unlike a real login-code send.
        // It only writes the code to the server log, so whoever is testing reads it from there and
        // types it into the app.
        BackendServer.log("login code for " + phone + ": " + captcha.code);
        return new JsonObject();
    }

    /** Whether a send carries the result of the H5 slider check (the captcha service is a stand-in: any result it gave). */
    private static boolean isVerified(JsonObject data) {
        return data != null && List.of("token", "sig", "sessionId").stream()
                .allMatch(field -> Json.str(data, field) != null && !Json.str(data, field).isEmpty());
    }

    private JsonElement checkCaptcha(Call c) {
        String phone = checkedPhone(c.param("phone"));
        if (!state.captchaMatches(phone, c.param("captcha"))) {
            throw ApiError.of(11010010, "验证码错误");
        }
        return new JsonObject();
    }

    private void checkNotLocked(String phone) {
        Long until = state.loginLockedUntil.get(phone);
        if (until != null && until > System.currentTimeMillis()) {
            throw ApiError.of(11010020, "登录失败频繁，请10分钟后再试");
        }
    }

    private ApiError loginFailed(String phone, int code, String msg) {
        int failures = state.loginFailures.merge(phone, 1, Integer::sum);
        if (failures >= state.setting("loginFailLimit", 5)) {
            state.loginFailures.remove(phone);
            state.loginLockedUntil.put(phone, System.currentTimeMillis() + state.setting("loginLockMinutes", 10) * 60_000L);
        }
        return ApiError.of(code, msg);
    }

    /** By login code (a new phone gets an account) or by password; answers XiaoUser. */
    private JsonElement login(Call c) {
        String phone = checkedPhone(c.param("phone"));
        checkNotLocked(phone);
        String captcha = c.param("captcha");
        String password = c.param("password");
        JsonObject account = state.account(phone);
        if (captcha != null && !captcha.isEmpty()) {
            if (!state.captchaMatches(phone, captcha)) {
                throw loginFailed(phone, 11010010, "验证码错误");
            }
            if (account == null) {
                account = state.createAccount(phone);
            }
        } else if (password != null && !password.isEmpty()) {
            if (account == null || !password.equals(Json.str(account, "password"))) {
                throw loginFailed(phone, 11010011, "账号或密码错误");
            }
        } else {
            throw ApiError.of(11010003, "请输入验证码或密码");
        }
        state.loginFailures.remove(phone);
        Session session = state.issueAppToken(phone, null);
        JsonObject user = new JsonObject();
        user.addProperty("token", session.token);
        user.addProperty("phone", phone);
        user.add("studentList", state.studentViews(state.studentIds(account)));
        return user;
    }

    private JsonElement setPassword(Call c) {
        String phone = checkedPhone(c.param("phone"));
        if (!state.captchaMatches(phone, c.param("captcha"))) {
            throw ApiError.of(11020001, "验证码错误");
        }
        String password = c.param("password");
        if (password == null || !password.matches("[A-Za-z0-9]{8,16}")) {
            throw ApiError.of(11020002, "密码需要8-16位字母、数字");
        }
        JsonObject account = state.account(phone);
        if (account == null) {
            account = state.createAccount(phone);
        }
        account.addProperty("password", password);
        Session current = state.session(c.header("x-token"), Kind.APP);
        String studentId = current != null && phone.equals(current.phone) ? current.studentId : null;
        return token(state.issueAppToken(phone, studentId).token);
    }

    private JsonElement phoneStatus(String phone) {
        JsonObject account = isPhone(phone) ? state.account(phone) : null;
        JsonObject status = new JsonObject();
        String password = account == null ? null : Json.str(account, "password");
        status.addProperty("hasPassword", password != null && !password.isEmpty());
        status.addProperty("hasStudent", account != null && !state.studentIds(account).isEmpty());
        return status;
    }

    private JsonElement loginRecord(Call c) {
        JsonObject account = state.account(c.param("phone"));
        if (account != null) {
            account.addProperty("lastLoginTime", System.currentTimeMillis());
        }
        return new JsonObject();
    }

    private JsonElement refreshToken(Call c) {
        return new JsonPrimitive(state.issueAppToken(c.session.phone, c.session.studentId).token);
    }

    private static JsonObject token(String token) {
        JsonObject object = new JsonObject();
        object.addProperty("token", token);
        return object;
    }

    // ---- students ----

    private JsonObject accountOf(Session session) {
        JsonObject account = state.account(session.phone);
        if (account == null) {
            throw ApiError.expired();
        }
        return account;
    }

    /** Makes a student of the account the current one; answers a token bound to it. */
    private JsonElement setCurrentStudent(Call c) {
        String studentId = c.param("studentID");
        if (!state.canUse(c.session.phone, studentId)) {
            throw ApiError.of(11050008, "学生不存在");
        }
        accountOf(c.session).addProperty("currentStudentId", studentId);
        return token(state.issueAppToken(c.session.phone, studentId).token);
    }

    private void checkName(JsonObject account, String name, String exceptId) {
        if (name == null || !name.trim().matches("[\\p{IsHan}A-Za-z·]{2,20}")) {
            throw ApiError.of(11050012, "姓名不合法，请填写真实姓名。");
        }
        for (String id : state.studentIds(account)) {
            JsonObject other = state.student(id);
            if (!id.equals(exceptId) && other != null && name.trim().equals(Json.str(other, "name"))) {
                throw ApiError.of(11050007, "该名字已存在");
            }
        }
    }

    private JsonObject checkedGrade(String gradeId) {
        JsonObject grade = state.grade(gradeId);
        if (grade == null) {
            throw ApiError.of(11050013, "年级不存在");
        }
        return grade;
    }

    private JsonElement createStudent(Call c) {
        JsonObject account = accountOf(c.session);
        String name = c.param("name");
        checkName(account, name, null);
        JsonObject grade = checkedGrade(c.param("gradeID"));
        JsonObject student = new JsonObject();
        student.addProperty("id", state.newStudentId());
        student.addProperty("name", name.trim());
        student.addProperty("gender", "-1");
        student.addProperty("xhStatus", "101");
        student.add("grade", grade.deepCopy());
        state.students.add(student);
        Json.array(account, "students").add(student.get("id"));
        BackendServer.log("student " + Json.str(student, "id") + " created for " + c.session.phone);
        return student.deepCopy();
    }

    private JsonElement updateStudent(Call c) {
        JsonObject account = accountOf(c.session);
        String studentId = c.param("studentId");
        if (studentId == null) {
            studentId = c.session.studentId;
        }
        if (!state.canUse(c.session.phone, studentId)) {
            throw ApiError.of(11050008, "学生不存在");
        }
        JsonObject student = state.student(studentId);
        JsonObject body = c.body();
        if (body.has("name") && !body.get("name").isJsonNull()) {
            checkName(account, c.param("name"), studentId);
            student.addProperty("name", c.param("name").trim());
        }
        if (c.param("gradeID") != null) {
            student.add("grade", checkedGrade(c.param("gradeID")).deepCopy());
        }
        if (c.param("gender") != null) {
            student.addProperty("gender", c.param("gender"));
        }
        JsonObject avatar = Json.obj(body, "avatar");
        if (avatar != null) {
            student.add("avatar", avatar.deepCopy());
        }
        return new JsonPrimitive(true);
    }

    private JsonElement studentList(Call c) {
        JsonObject account = accountOf(c.session);
        JsonObject list = new JsonObject();
        String current = c.session.studentId != null ? c.session.studentId : Json.str(account, "currentStudentId");
        list.addProperty("currentStudentID", current);
        list.add("studentList", state.studentViews(state.studentIds(account)));
        return list;
    }

    private String currentStudentId(Session session) {
        if (session.studentId == null || !state.canUse(session.phone, session.studentId)) {
            throw ApiError.of(11050008, "未选择学生");
        }
        return session.studentId;
    }

    private JsonElement currentStudent(Call c) {
        return state.studentView(currentStudentId(c.session));
    }

    private JsonElement gradeList(Call c) {
        JsonObject list = new JsonObject();
        list.add("gradeList", Json.array(state.data, "grades").deepCopy());
        return list;
    }

    /** Students of another phone, once its login code is given, to bind to this account. */
    private JsonElement relationStudents(Call c) {
        String phone = checkedPhone(c.param("phone"));
        if (phone.equals(c.session.phone)) {
            throw ApiError.of(11050010, "手机号为当前登录账号");
        }
        if (!state.captchaMatches(phone, c.param("captcha"))) {
            throw ApiError.of(11050011, "验证码不匹配");
        }
        JsonObject other = state.account(phone);
        JsonArray found = new JsonArray();
        if (other != null) {
            for (String id : Json.strings(other, "students")) {
                JsonObject student = state.studentView(id);
                if (student != null && isEnrolled(student)) {
                    student.addProperty("isRelation", state.canUse(c.session.phone, id));
                    found.add(student);
                }
            }
        }
        if (found.isEmpty()) {
            throw ApiError.of(11050009, "此账号未报名课程");
        }
        bindGrants.computeIfAbsent(c.session.phone, p -> new HashSet<>()).add(phone);
        return found;
    }

    private static boolean isEnrolled(JsonObject student) {
        String xh = Json.str(student, "xhBossID");
        String ss = Json.str(student, "ssBossID");
        return (xh != null && !xh.isEmpty()) || (ss != null && !ss.isEmpty());
    }

    private JsonElement addRelation(Call c) {
        JsonObject account = accountOf(c.session);
        String phone = c.param("phone");
        boolean granted = bindGrants.getOrDefault(c.session.phone, Set.of()).contains(phone);
        JsonObject other = state.account(phone);
        JsonArray success = new JsonArray();
        JsonArray fail = new JsonArray();
        for (String id : Json.strings(c.body(), "studentIDList")) {
            JsonObject student = state.student(id);
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            result.addProperty("name", student == null ? null : Json.str(student, "name"));
            boolean ok = granted && other != null && student != null && isEnrolled(student)
                    && Json.strings(other, "students").contains(id) && !state.canUse(c.session.phone, id);
            if (ok) {
                Json.array(account, "bound").add(id);
                success.add(result);
            } else {
                fail.add(result);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("successList", success);
        answer.add("failList", fail);
        return answer;
    }

    // ---- per-student settings ----

    /** The switches of the token's student, else of the account's current student. */
    private JsonElement studentConfig(Call c) {
        JsonObject config = new JsonObject();
        config.addProperty("showChoseCourseTab", false);
        String studentId = c.session.studentId != null ? c.session.studentId : Json.str(accountOf(c.session), "currentStudentId");
        if (studentId != null) {
            state.perStudent("studentConfigs", studentId).entrySet()
                    .forEach(e -> config.add(e.getKey(), e.getValue().deepCopy()));
        }
        return config;
    }

    private JsonElement gradeConfirmInfo(Call c) {
        String studentId = currentStudentId(c.session);
        JsonObject confirm = state.perStudent("gradeConfirms", studentId);
        JsonObject info = new JsonObject();
        info.addProperty("needConfirm", Json.bool(confirm, "needConfirm"));
        info.addProperty("confirmReason", Json.number(confirm, "confirmReason", 0));
        info.add("currentGrade", state.student(studentId).get("grade"));
        return info;
    }

    private JsonElement gradeConfirm(Call c) {
        JsonObject confirm = state.perStudent("gradeConfirms", currentStudentId(c.session));
        confirm.addProperty("needConfirm", Json.bool(c.body(), "needConfirm"));
        return new JsonObject();
    }

    private JsonElement learningTime(Call c) {
        JsonObject total = state.perStudent("learningTimes", currentStudentId(c.session));
        for (String field : List.of("collectionTime", "errorbookTime", "learningTime", "studiousTime", "xpetTime")) {
            long add = Json.number(c.body(), field, 0);
            total.addProperty(field, Json.number(total, field, 0) + add);
        }
        return null;
    }

    private JsonElement h5Token(Call c) {
        String phone = checkedPhone(c.param("phone"));
        if (state.account(phone) == null) {
            throw ApiError.of(11010009, "手机号无效");
        }
        Session current = state.session(c.header("x-token"), Kind.APP);
        String studentId = current != null && phone.equals(current.phone) ? current.studentId : null;
        Session session = state.issue(Kind.H5, phone, studentId, state.setting("h5TokenHours", 2) * 3_600_000L);
        JsonObject token = token(session.token);
        token.addProperty("expired", session.expiresAt / 1000);
        return token;
    }

    /** The current student's unread messages that pop up as a bar (messages with toast true). */
    private JsonElement messageRemind(Call c) {
        String studentId = c.session.studentId;
        List<JsonObject> unread = Json.objects(Json.array(state.data, "messages"),
                m -> studentId != null && studentId.equals(Json.str(m, "studentId"))
                        && Json.bool(m, "toast") && !Json.bool(m, "read"));
        JsonArray list = new JsonArray();
        unread.forEach(m -> list.add(Json.without(m, "studentId", "toast", "read")));
        JsonObject answer = new JsonObject();
        answer.add("messageToastList", list);
        return answer;
    }

    private JsonElement dailyLogin(Call c) {
        JsonObject logins = state.perStudent("dailyLogins", currentStudentId(c.session));
        logins.addProperty(LocalDate.now().toString(), true);
        return new JsonObject();
    }
}
