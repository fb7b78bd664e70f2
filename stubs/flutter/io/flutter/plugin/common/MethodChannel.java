// Stand-in for the Flutter engine's method channel: method calls over a BinaryMessenger channel, with success, error or not-implemented replies.
package io.flutter.plugin.common;

import android.util.Log;

import java.nio.ByteBuffer;

public class MethodChannel {
    private static final String TAG = "MethodChannel";

    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMethodCodec codec = StandardMethodCodec.INSTANCE;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Handles the calls that come in on this channel; null stops handling them. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call;
            try {
                call = codec.decodeMethodCall(message);
            } catch (RuntimeException e) {
                Log.e(TAG, "Bad method call on " + name, e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                return;
            }
            try {
                handler.onMethodCall(call, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(codec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to handle method call " + call.method + " on " + name, e);
                // Flutter's channel sends null details here and puts the stack trace in a field of
                // its own.
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** Calls method on the other end of the channel; callback hears its reply. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object result;
            try {
                result = codec.decodeEnvelope(reply);
            } catch (FlutterException e) {
                callback.error(e.code, e.getMessage(), e.details);
                return;
            }
            callback.success(result);
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
