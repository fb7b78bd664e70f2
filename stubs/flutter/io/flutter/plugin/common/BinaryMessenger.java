// Stand-in for the Flutter engine's message pipe: named channels carry byte messages to the handler set on the other end, and replies back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    /** callback hears the reply, or null when no handler is set for channel on the other end. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Sets (or with null removes) the handler of the messages that come in on channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
