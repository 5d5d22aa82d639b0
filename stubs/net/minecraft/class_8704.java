// Stand-in for the game's VarLong codec.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/**
 * Both methods throw, unlike the game's VarLong codec, which computes results.
 */
public class class_8704 {
    public static int method_53019(long data) {
        throw new UnsupportedOperationException();
    }

    public static ByteBuf method_53021(ByteBuf buffer, long value) {
        throw new UnsupportedOperationException();
    }
}
