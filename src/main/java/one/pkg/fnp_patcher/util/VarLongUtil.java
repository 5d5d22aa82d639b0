/*
 * Encodes a long as a VarLong, seven bits per byte starting from the low end, with the high bit
 * set on every byte except the last, and counts the bytes that takes.
 */
package one.pkg.fnp_patcher.util;

import io.netty.buffer.ByteBuf;

public final class VarLongUtil {
    public static int getVarLongLength(long value) {
        int length = 1;
        while ((value >>>= 7) != 0L) length++;
        return length;
    }

    public static void writeVarLongFull(ByteBuf buffer, long value) {
        while ((value & ~0x7FL) != 0L) {
            buffer.writeByte((int) (value & 0x7FL | 0x80L));
            value >>>= 7;
        }
        buffer.writeByte((int) value);
    }
}
