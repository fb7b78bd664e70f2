package bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The app's answer to a call of the page: a status code (200 done, 404 no such action…), a
 * message and the result.
 */
public class MessageData {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private JsonObject data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
