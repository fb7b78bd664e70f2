// Replacement of the app's backend (stubs/server): the live class's room (its video room and chat group).
package stubs.server;

import static stubs.server.Call.required;
import static stubs.server.Call.studentOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * LiveApi's live lessons and rooms over the seed key "live": the rooms of the lessons given live
 * (their state, video room and chat group) under the live service's app ids; the lessons are
 * those of the schedule (classroom.courses).
 */
final class LiveRoutes {

    private final BackendState state;

    private LiveRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        LiveRoutes r = new LiveRoutes(server.state);
        server.route("POST", "api/live/app/room/selectStudentLiveCourse", Envelope.GF, Auth.GF_APP, r::liveCourses);
        server.route("POST", "api/live/app/room/getRoom", Envelope.GF, Auth.GF_APP, r::room);
    }

    private JsonObject live() {
        JsonObject live = Json.obj(state.data, "live");
        return live == null ? new JsonObject() : live;
    }

    private JsonObject classroom() {
        JsonObject classroom = Json.obj(state.data, "classroom");
        return classroom == null ? new JsonObject() : classroom;
    }

    /** The student's lessons that have a room, with the room's live state. */
    private JsonElement liveCourses(Call c) {
        String studentId = studentOf(c);
        JsonArray list = new JsonArray();
        for (JsonObject room : Json.objects(Json.array(live(), "rooms"), x -> true)) {
            JsonObject lesson = Json.find(Json.array(classroom(), "courses"), "miniClassCourseId", Json.str(room, "miniClassCourseId"));
            if (lesson == null || !Json.strings(lesson, "students").contains(studentId)) {
                continue;
            }
            JsonObject course = new JsonObject();
            for (String field : new String[]{"miniClassCourseId", "miniClassId", "miniClassName", "courseTime", "courseDate", "courseNum"}) {
                course.add(field, lesson.get(field));
            }
            course.add("status", room.get("status"));
            course.add("watchPermission", room.get("watchPermission"));
            course.addProperty("liveStartTime", Json.str(lesson, "courseDate") + " " + Json.str(lesson, "courseTime"));
            course.addProperty("liveEndTime", Json.str(lesson, "courseDate") + " " + Json.str(lesson, "courseEndTime"));
            list.add(course);
        }
        return list;
    }

    /** The room of one of the student's lessons, with the student's user id and fresh signatures. */
    private JsonElement room(Call c) {
        String studentId = studentOf(c);
        String lessonId = required(c, "miniClassCourseId");
        JsonObject lesson = Json.find(Json.array(classroom(), "courses"), "miniClassCourseId", lessonId);
        if (lesson == null || !Json.strings(lesson, "students").contains(studentId)) {
            throw ApiError.of(1003, "不是该课次的学生");
        }
        JsonObject room = Json.find(Json.array(live(), "rooms"), "miniClassCourseId", lessonId);
        if (room == null) {
            throw ApiError.of(1004, "该课次没有直播");
        }
        JsonObject student = state.student(studentId);
        JsonObject answer = new JsonObject();
        answer.addProperty("courseRoomId", Json.str(room, "courseRoomId"));
        answer.addProperty("rtcAppId", Json.str(live(), "rtcAppId"));
        answer.addProperty("roomToken", UUID.randomUUID().toString());
        answer.addProperty("privateMapKey", UUID.randomUUID().toString());
        answer.addProperty("imToken", UUID.randomUUID().toString());
        answer.addProperty("imAppId", Json.str(live(), "imAppId"));
        answer.addProperty("imGroupId", Json.str(room, "imGroupId"));
        answer.addProperty("userId", student == null ? studentId : Json.str(student, "xhBossID"));
        return answer;
    }
}
