package bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the window.XiaoAppJSBridge protocol between the page and the app: a call (action,
 * data, and callbackId when the caller waits for an answer) or an answer to a call (responseId,
 * responseData). Gson writes it as JSON for the page.
 */
public class Message {
    @SerializedName("action")
    private String action;
    @SerializedName("callbackId")
    private String callbackId;
    @SerializedName("responseId")
    private String responseId;
    @SerializedName("data")
    private JsonElement data;
    @SerializedName("responseData")
    private JsonElement responseData;

    /**
     * The page posts one message or an array of messages.
     */
    public static List<Message> toArrayList(String json) {
        Gson gson = new Gson();
        JsonElement element = JsonParser.parseString(json);
        List<Message> messages = new ArrayList<>();
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                messages.add(gson.fromJson(item, Message.class));
            }
        } else {
            messages.add(gson.fromJson(element, Message.class));
        }
        return messages;
    }

    private static String asString(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    /**
     * The call's data as the handlers take it: JSON text, or the string itself when the page sent
     * a string.
     */
    public String getData() {
        return asString(data);
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public String getResponseData() {
        return asString(responseData);
    }

    public void setResponseData(MessageData responseData) {
        this.responseData = new Gson().toJsonTree(responseData);
    }
}
