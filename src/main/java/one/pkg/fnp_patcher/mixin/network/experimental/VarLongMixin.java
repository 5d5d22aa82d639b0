/*
 * Replaces the varlong size and write methods: sizing goes to VarLongUtil, and writing handles
 * one- and two-byte values inline before falling back to VarLongUtil.
 */
package one.pkg.fnp_patcher.mixin.network.experimental;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8704;

import one.pkg.fnp_patcher.util.VarLongUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = class_8704.class, priority = 900)
public class VarLongMixin {
    @Overwrite
    public static int method_53019(long data) {
        return VarLongUtil.getVarLongLength(data);
    }

    @Overwrite
    public static ByteBuf method_53021(ByteBuf buffer, long value) {
        if ((value & ~0x7FL) == 0L) {
            buffer.writeByte((int) value);
        } else if ((value & ~0x3FFFL) == 0L) {
            // For 300, the low bits 0x2C with 0x80 set, shifted up, give 0xAC00; adding 300>>>7=2
            // makes 0xAC02, which is written big-endian as bytes AC 02.
            buffer.writeShort((int) ((value & 0x7FL | 0x80L) << 8 | (value >>> 7)));
        } else {
            VarLongUtil.writeVarLongFull(buffer, value);
        }
        return buffer;
    }
}
