/*
 * Rounds floats, converts ints and longs to and from little-endian bytes, reverses the byte order
 * of a long, and adds a full alpha byte to a color.
 */
package com.synolor.framework.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NumUtil {

    /**
     * Adds 0.5 and truncates toward zero: 2.5 gives 3, 2.4 gives 2, and -2.6 gives -2.
     */
    public static int floor(float v) {
        return (int) (v + 0.5);
    }

    /**
     * 1 becomes {1, 0, 0, 0}; the returned array is the buffer's whole backing array.
     */
    public static byte[] int2LittleEndianBytes(int v) {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(v);
        ((Buffer) buf).flip();
        return buf.array();
    }

    public static int intFromLittleEndianBytes(byte[] bs, int off) {
        // Returns 0 when fewer than four bytes remain after off.
        if (off + 4 > bs.length) {
            return 0;
        }
        ByteBuffer buf = ByteBuffer.wrap(bs, off, 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf.getInt();
    }

    public static byte[] long2LittleEndianBytes(long v) {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putLong(v);
        ((Buffer) buf).flip();
        return buf.array();
    }

    /**
     * Writes the value big-endian and reads it back little-endian, which reverses the byte order:
     * 0x0102030405060708 becomes 0x0807060504030201.
     */
    public static long longFromLittleEndian(long l) {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(ByteOrder.BIG_ENDIAN);
        buf.putLong(l);
        ((Buffer) buf).flip();
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf.getLong();
    }

    public static long longFromLittleEndianBytes(byte[] bs, int off) {
        if (off + 8 > bs.length) {
            return 0L;
        }
        ByteBuffer buf = ByteBuffer.wrap(bs, off, 8);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf.getLong();
    }

    public static int toColorInt(int v) {
        // ORs 0xff into the top byte: 0x123456 becomes 0xFF123456.
        return 0xff << 24 | v;
    }
}
