// Replacement of the app's backend (stubs/server): the pre-class preview videos (their files and who watched them through).
package stubs.server;

import static stubs.server.Call.studentOf;
import static stubs.server.Call.required;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * WordBankApi's preview video calls over the seed key "videos": a preview video's detail (its
 * file's address on this server), and its completion, stored per student under
 * "previewCompletions" (preview id → content resource and lecture).
 */
final class VideoRoutes {

    private final BackendState state;

    private VideoRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        VideoRoutes r = new VideoRoutes(server.state);
        server.route("POST", "api/teach-app/app/textbookPreview/detail", Envelope.GF, Auth.GF_APP, r::previewDetail);
        server.route("POST", "api/teach-app/app/textbookPreview/complete", Envelope.GF, Auth.GF_APP, r::previewComplete);
    }

    private JsonObject preview(String id) {
        JsonObject preview = Json.find(Json.array(Json.obj(state.data, "videos"), "previews"), "textbookPreviewId", id);
        if (preview == null) {
            throw ApiError.of(4001, "预习资料不存在");
        }
        return preview;
    }

    private JsonElement previewDetail(Call c) {
        JsonObject detail = preview(required(c, "textbookPreviewId")).deepCopy();
        detail.addProperty("url", "http://" + c.header("Host") + Json.str(detail, "url"));
        return detail;
    }

    private JsonElement previewComplete(Call c) {
        String id = required(c, "textbookPreviewId");
        preview(id);
        JsonObject done = new JsonObject();
        done.addProperty("textbookContentResourceId", c.param("textbookContentResourceId"));
        done.addProperty("miniClassCourseId", c.param("miniClassCourseId"));
        state.perStudent("previewCompletions", studentOf(c)).add(id, done);
        return new JsonPrimitive(true);
    }
}
