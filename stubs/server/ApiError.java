// Replacement of the app's backend (stubs/server): a refused request, rendered by each service's envelope.
package stubs.server;

import com.google.gson.JsonObject;

/**
 * A request the backend refuses: the HTTP status it is sent with, the service's error code and
 * its message. Extra fields go into the error body beside code and message.
 */
final class ApiError extends RuntimeException {
    /** The code the subscribers treat as an expired login (with HTTP 401). */
    static final int TOKEN_EXPIRED = 10000000;

    final int status;
    final int code;
    final JsonObject extra = new JsonObject();

    ApiError(int status, int code, String msg) {
        super(msg);
        this.status = status;
        this.code = code;
    }

    /** A refused request sent with HTTP 400, as the old services answer a business error. */
    static ApiError of(int code, String msg) {
        return new ApiError(400, code, msg);
    }

    static ApiError expired() {
        return new ApiError(401, TOKEN_EXPIRED, "登录已过期，请重新登录");
    }

    ApiError with(String name, Number value) {
        extra.addProperty(name, value);
        return this;
    }
}
