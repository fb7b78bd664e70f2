// Replacement of the app's backend (stubs/server): the AI speech script, written from the asked topic and sent as an event stream.
package stubs.server;

import static stubs.server.Call.required;
import static stubs.server.Call.studentOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * SpeechApi's generateStream (StreamApiClient.startContentStreamRequest): a script on the asked
 * topic (the request's title) from its category's template under "speechScripts" (opening, body
 * and closing sentences, "{topic}" standing for the topic), the body repeated until the script
 * has the asked number of words. It is sent a sentence an event, each event holding the whole
 * script so far (the app shows each as the full text), the last one marked final. A category
 * without a template is refused with an HTTP error.
 */
final class SpeechRoutes {

    private final BackendState state;

    private SpeechRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        SpeechRoutes r = new SpeechRoutes(server.state);
        server.route("POST", "api/english-app/speech/aiContent/generateStream", Envelope.EVENTS, Auth.GF_APP, r::generate);
    }

    private JsonElement generate(Call c) {
        studentOf(c);
        String topic = required(c, "title");
        JsonObject scripts = Json.obj(state.data, "speechScripts");
        JsonObject template = Json.obj(scripts, required(c, "speechCategoryId"));
        if (template == null) {
            throw new ApiError(404, 404, "该类型未配置提示词");
        }
        long words = Json.number(c.body(), "wordCount", 50);
        List<String> body = sentences(template, "body", topic);
        List<String> closing = sentences(template, "closing", topic);
        long closingWords = closing.stream().mapToLong(SpeechRoutes::wordsOf).sum();
        List<String> sentences = sentences(template, "opening", topic);
        long count = sentences.stream().mapToLong(SpeechRoutes::wordsOf).sum();
        for (int i = 0; !body.isEmpty() && count + closingWords < words; i++) {
            sentences.add(body.get(i % body.size()));
            count += wordsOf(body.get(i % body.size()));
        }
        sentences.addAll(closing);
        JsonArray events = new JsonArray();
        StringBuilder script = new StringBuilder();
        for (int i = 0; i < sentences.size(); i++) {
            script.append(i == 0 ? "" : " ").append(sentences.get(i));
            JsonObject payload = new JsonObject();
            payload.addProperty("content", script.toString());
            payload.addProperty("is_final", i == sentences.size() - 1);
            payload.addProperty("is_from_self", false);
            JsonObject event = new JsonObject();
            event.addProperty("type", "reply");
            event.add("payload", payload);
            events.add(event);
        }
        return events;
    }

    private static List<String> sentences(JsonObject template, String part, String topic) {
        List<String> sentences = new ArrayList<>();
        for (String sentence : Json.strings(template, part)) {
            sentences.add(sentence.replace("{topic}", topic));
        }
        return sentences;
    }

    private static long wordsOf(String sentence) {
        return sentence.trim().split("\\s+").length;
    }
}
