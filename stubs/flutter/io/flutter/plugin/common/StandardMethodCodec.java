// Stand-in for the Flutter engine's method codec.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * A method call is its name and arguments, a reply is a success or error envelope, all written with a
 * StandardMessageCodec.
 */
public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);

    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    /** Writes and reads the values (same package, so its protected methods are reachable). */
    private final StandardMessageCodec values;

    public StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.values = messageCodec;
    }

    public ByteBuffer encodeMethodCall(MethodCall call) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        values.writeValue(stream, call.method);
        values.writeValue(stream, call.arguments);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        ByteBuffer buffer = message.duplicate();
        Object method = values.readValue(buffer);
        Object arguments = values.readValue(buffer);
        if (!(method instanceof String) || buffer.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCall((String) method, arguments);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(SUCCESS);
        values.writeValue(stream, result);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(ERROR);
        values.writeValue(stream, errorCode);
        values.writeValue(stream, errorMessage);
        values.writeValue(stream, errorDetails);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    /** The result of a success reply; an error reply is thrown as FlutterException. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        ByteBuffer buffer = envelope.duplicate();
        byte kind = buffer.get();
        if (kind == SUCCESS) {
            return values.readValue(buffer);
        }
        if (kind == ERROR) {
            Object code = values.readValue(buffer);
            Object message = values.readValue(buffer);
            Object details = values.readValue(buffer);
            throw new FlutterException((String) code, (String) message, details);
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
