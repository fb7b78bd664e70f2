// Stand-in for JPush's custom (in-app) message (cn.jpush.android.api).
package cn.jpush.android.api;

/**
 * Only title and message; JPush's also carries ids and extras.
 */
public class CustomMessage {
    public String title;
    public String message;

    public CustomMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + "}";
    }
}
