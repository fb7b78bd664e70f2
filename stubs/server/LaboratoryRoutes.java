// Replacement of the app's backend (stubs/server): the laboratory's experiment list (its config file).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.BackendServer.Auth;
import stubs.server.BackendServer.Envelope;

/**
 * The static config file that CustomUrlApi.getLaboratoryConfig reads (LaboratoryConfigBean): the
 * "laboratory" seed, each experiment's page and cover given as a path on this server.
 */
final class LaboratoryRoutes {

    private final BackendState state;

    private LaboratoryRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        LaboratoryRoutes r = new LaboratoryRoutes(server.state);
        server.route("GET", "frontend/courseware-content/config/labV2.json", Envelope.BARE, Auth.NONE, r::config);
    }

    /** The config with each experiment's url and cover made absolute on the host the app asked. */
    private JsonElement config(Call c) {
        JsonObject config = new JsonObject();
        config.add("data", Json.array(state.data, "laboratory").deepCopy());
        String host = "http://" + c.header("Host") + "/";
        for (JsonObject category : Json.objects(Json.array(config, "data"), d -> true)) {
            for (JsonObject type : Json.objects(Json.array(category, "typeList"), t -> true)) {
                for (JsonObject laboratory : Json.objects(Json.array(type, "dataList"), l -> true)) {
                    for (JsonObject experiment : Json.objects(Json.array(laboratory, "list"), e -> true)) {
                        experiment.addProperty("url", host + Json.str(experiment, "url"));
                        experiment.addProperty("cover", host + Json.str(experiment, "cover"));
                    }
                }
            }
        }
        return config;
    }
}
