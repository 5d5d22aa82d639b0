/*
 * Defers client-side encryption setup from the hello handler to the moment its channel listener
 * fires. The first redirect only records the secret key and yields no cipher. The second replaces
 * the listener's runnable with one that hands that stored key to the connection's setupEncryption
 * extension, so the hello redirect must have run before the listener is built.
 */
package one.pkg.fnp_patcher.mixin.network.experimental;

import io.netty.channel.ChannelFutureListener;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import me.steinborn.krypton.mod.shared.network.ClientConnectionEncryptionExtension;

import net.minecraft.class_2535;
import net.minecraft.class_635;
import net.minecraft.class_7648;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_635.class)
public class ClientLoginMixin {
    @Unique
    private Key kfnp$secretKey;

    @Shadow
    @Final
    private class_2535 field_3707;

    @Redirect(method = "method_12587(Lnet/minecraft/class_2905;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3515;method_15235(ILjava/security/Key;)Ljavax/crypto/Cipher;"))
    private Cipher handleHello$initKey(int ignoredMode, Key secretKey) {
        // Only the first key is kept; later calls leave the stored key unchanged.
        if (kfnp$secretKey == null) kfnp$secretKey = secretKey;
        return null;
    }

    @Redirect(method = "method_56151(Lnet/minecraft/class_2917;Ljavax/crypto/Cipher;Ljavax/crypto/Cipher;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_7648;method_45084(Ljava/lang/Runnable;)Lio/netty/channel/ChannelFutureListener;"))
    public ChannelFutureListener initEncryption(Runnable runnable) {
        // The passed runnable is dropped, and the cast throws if the stored key is not a
        // SecretKey.
        return class_7648.method_45084(() -> {
            try {
                ((ClientConnectionEncryptionExtension)this.field_3707).setupEncryption((SecretKey) this.kfnp$secretKey);
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
