// Replacement of the app's backend (stubs/server): the document files that the seed data names (study materials, lesson files, reports, score sheets), a PDF's audio and a class file's preview page.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * The files of the seed folder {@value #FOLDER}, served (as the stored objects are) under
 * files/&lt;name&gt;, where the seed data's file URLs point; a PDF report is also answered at its
 * reportUrl (h5/report/&lt;reportId&gt;.pdf) with the folder's file of that name.
 * The app-log upload config (which students upload their logs) is the seed's "appOssLog".
 * WordBankApi's getPdfAudioInfo answers the audio that "pdfAudios" gives a PDF (by its eventType
 * and eventId), or nothing.
 * The document service's preview page of a class file (the WebofficeURL that LessonRoutes gives a file
 * that is only previewed) shows the file to the holder of a live access token (access_token).
 */
final class FileRoutes {

    static final String FOLDER = "stubs/server/files";

    private FileRoutes() {
    }

    static void register(BackendServer server) {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(FOLDER))) {
            for (Path file : files) {
                server.files.put("files/" + file.getFileName(), Files.readAllBytes(file));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject report : Json.objects(Json.array(server.state.data, "reports"), r -> Json.str(r, "file") != null)) {
            String name = Json.str(report, "reportId") + "." + Json.str(report, "file");
            byte[] file = server.files.get("files/" + name);
            if (file != null) {
                server.files.put("h5/report/" + name, file);
            }
        }
        server.route("GET", "android/android_log_stu.txt", Envelope.BARE, Auth.NONE, c -> Json.obj(server.state.data, "appOssLog"));
        server.route("POST", "api/teach-app/app/textbookPreview/getPdfAudioInfo", Envelope.GF, Auth.GF_APP, c -> {
            List<JsonObject> audios = Json.objects(Json.array(server.state.data, "pdfAudios"),
                    a -> Json.str(a, "eventType").equals(c.param("eventType")) && Json.str(a, "eventId").equals(c.param("eventId")));
            return audios.isEmpty() ? null : audios.get(0);
        });
        server.route("GET", "weboffice/{id}", Envelope.PAGE, Auth.NONE, c -> {
            JsonObject file = Json.find(Json.array(Json.obj(server.state.data, "lessons"), "classMaterials"), "textbookGlobalResourceId", c.var("id"));
            if (file == null || server.state.session(c.param("access_token"), BackendState.Kind.H5) == null) {
                throw new ApiError(401, 401, "文档不存在或令牌无效");
            }
            return new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(file, "name")
                    + "</title></head><body style=\"margin:0\"><embed src=\"" + Json.str(file, "url")
                    + "\" type=\"application/pdf\" style=\"display:block;width:100%;height:100vh\"></body></html>");
        });
    }
}
