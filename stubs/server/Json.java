// Replacement of the app's backend (stubs/server): small helpers over Gson's JSON tree.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Json {
    private Json() {
    }

    /** A field as text (numbers and booleans too); null when absent or JSON null. */
    static String str(JsonObject object, String name) {
        if (object == null) {
            return null;
        }
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean bool(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    static long number(JsonObject object, String name, long fallback) {
        String value = str(object, name);
        try {
            return value == null ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject obj(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    /** The array under name, created in place when absent. */
    static JsonArray array(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonArray()) {
            JsonArray created = new JsonArray();
            object.add(name, created);
            return created;
        }
        return value.getAsJsonArray();
    }

    static List<String> strings(JsonObject object, String name) {
        List<String> values = new ArrayList<>();
        for (JsonElement element : array(object, name)) {
            if (element.isJsonPrimitive()) {
                values.add(element.getAsString());
            }
        }
        return values;
    }

    static List<JsonObject> objects(JsonArray array, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array) {
            if (element.isJsonObject() && filter.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonObject object : objects(array, o -> value != null && value.equals(str(o, field)))) {
            return object;
        }
        return null;
    }

    static JsonArray toArray(List<? extends JsonElement> elements) {
        JsonArray array = new JsonArray();
        elements.forEach(array::add);
        return array;
    }

    /** A copy without the named fields (the server's own bookkeeping the app never reads). */
    static JsonObject without(JsonObject object, String... names) {
        JsonObject copy = object.deepCopy();
        for (String name : names) {
            copy.remove(name);
        }
        return copy;
    }
}
