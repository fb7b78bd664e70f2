// Stand-in for the Flutter engine's Dart executor. No Dart runs here.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Its messenger is a pair of ends, the platform end the app's channels use and the Dart end, which stands for the Dart
 * side (a test or other code sends and listens there); what one end sends reaches the handlers of the other.
 */
public class DartExecutor {
    private final End platformEnd = new End();
    private final End dartEnd = new End();

    public DartExecutor() {
        platformEnd.peer = dartEnd;
        dartEnd.peer = platformEnd;
    }

    /** The platform end, which the app's channels use. */
    public BinaryMessenger getBinaryMessenger() {
        return platformEnd;
    }

    /** The end that stands for the Dart side. */
    public BinaryMessenger getDartMessenger() {
        return dartEnd;
    }

    private static final class End implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
        private End peer;

        @Override
        public void send(String channel, ByteBuffer message) {
            send(channel, message, null);
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            BinaryMessageHandler handler = peer.handlers.get(channel);
            if (handler == null) {
                if (callback != null) {
                    callback.reply(null);
                }
                return;
            }
            handler.onMessage(message, reply -> {
                if (callback != null) {
                    callback.reply(reply);
                }
            });
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}
