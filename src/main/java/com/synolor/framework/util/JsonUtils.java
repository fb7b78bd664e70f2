/*
 * Converts between JSON text and Java objects through one Gson instance that is created on first
 * use and shared by every method. It also pretty-prints JSON strings with tab indentation and
 * wraps text in an org.json JSONObject. The conversion methods catch exceptions and return a
 * fallback instead: null for beans and lists, an empty string for serialization, and an empty
 * JSONObject for bad text. Lists are read by handing Gson a ParameterizedType built by getType, so
 * the element class is kept despite erasure.
 */
package com.synolor.framework.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * Created on first use by getGson; every conversion in this class goes through it.
     */
    private static Gson gson;

    /**
     * Returns null when Gson throws for malformed text or a type mismatch, so callers can't tell a
     * failure apart from a null result.
     */
    public static <T> T jsonToBean(Class<T> cls, String jsonStr) {
        T objInstence = null;
        try {
            objInstence = getGson().fromJson(jsonStr, cls);
        } catch (Exception e) {
            return null;
        }

        return objInstence;
    }
    public static <T> T jsonToBean(Class<T> cls, JsonElement jsonStr) {
        T objInstence = null;
        try {
            objInstence = getGson().fromJson(jsonStr, cls);
        } catch (Exception e) {
            return null;
        }
        return objInstence;
    }
    /**
     * Same as the JsonElement overload, since a JsonObject is handed to Gson as a JsonElement.
     */
    public static <T> T jsonToBean(Class<T> cls, JsonObject jsonStr) {
        T objInstence = null;
        try {
            objInstence = getGson().fromJson(jsonStr, cls);
        } catch (Exception e) {
            return null;
        }
        return objInstence;
    }


    private static String indent(int number) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < number; i++) {
            result.append('\t');
        }
        return result.toString();
    }

    /**
     * An empty string, not null, signals that serialization failed.
     */
    public static String beanToJson(Object bean) {
        String jsonString;
        try {
            jsonString = getGson().toJson(bean);
        } catch (Exception e) {
            return "";
        }
        return jsonString;
    }

    /**
     * Re-indents JSON with one tab per nesting level: a line break after each '{', '[' and ',', a
     * space after ':', and each closing bracket on its own line. Example: {"a":[1,2]} becomes
     * {\n\t"a": [\n\t\t1,\n\t\t2\n\t]\n}. Any whitespace already outside strings is copied as is.
     */
    public static String formatJSONString(String jsonString) {
        int indent = 0;
        StringBuffer result = new StringBuffer();
        int length = jsonString.length();
        char previousChar = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < length; i++) {
            char ch = jsonString.charAt(i);
            // Characters inside string literals, and the quotes around them, are copied untouched,
            // so braces or commas inside values don't change the layout.
            if (inString || ch == '"') {
                if (ch == '"' && !escaped) {
                    inString = !inString;
                }
                // A backslash marks the next character as escaped, so an escaped quote doesn't end
                // the string. A second backslash clears the mark, so a quote after two backslashes
                // does end it.
                escaped = inString && ch == '\\' && !escaped;
                result.append(ch);
                previousChar = ch;
                continue;
            }
            switch (ch) {
                case '{':
                    indent++;
                    result.append(ch + "\n");
                    result.append(indent(indent));
                    break;
                case '}':
                    indent--;
                    result.append("\n" + indent(indent) + ch);
                    break;
                case ',':
                    result.append(ch + "\n");
                    result.append(indent(indent));
                    break;
                case ':':
                    result.append(ch + " ");
                    break;
                // An empty array stays on one line as []. The opening bracket gets no line break
                // when the next character is ']', and the ']' case skips its break when the
                // previous character was '['. This lookahead needs a character after every '['.
                case '[':
                    indent++;
                    char secondChar = jsonString.charAt(i + 1);
                    if (secondChar == ']') {
                        result.append(ch);
                    } else {
                        result.append(ch + "\n");
                        result.append(indent(indent));
                    }
                    break;
                case ']':
                    indent--;
                    if (previousChar == '[') {
                        result.append(ch);
                    } else {
                        result.append("\n" + indent(indent) + ch);
                    }
                    break;
                default:
                    result.append(ch);
                    break;
            }

            previousChar = ch;
        }
        return result.toString();
    }

    /**
     * Lazily builds a default Gson on the first call and returns the same instance afterwards.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * Builds a ParameterizedType with raw as its raw type, args as its type arguments and no
     * owner; for example, getType(List.class, User.class) stands for List<User>.
     */
    public static ParameterizedType getType(final Class raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }
        };
    }

    /**
     * Returns null when parsing fails.
     */
    public static <T> List<T> jsonToList(Class<T> cls, String json) {
        try {
            return getGson().fromJson(json, getType(List.class, cls));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过 字符串 json 转化成JSONObject，如果字符串不是 符合规范的json 格式，则会转成空json对象,防止异常
     */
    public static JSONObject stringToJSONObject(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (Exception de) {}
        if (jsonObj == null) {
            jsonObj = new JSONObject();
        }
        return jsonObj;
    }


}
