/*
 * Moves the server's session check for a logging-in player onto a virtual thread. The injection
 * runs right after the connection receives its two ciphers. It takes the server hash from the
 * enclosing method's locals, starts the check and cancels the rest of the vanilla method. The
 * check's outcome either starts client verification with a profile or disconnects the player, and
 * the helper supplies the client address passed to the session service.
 */
package one.pkg.fnp_patcher.mixin.network.experimental;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.yggdrasil.ProfileResult;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_140;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2917;
import net.minecraft.class_3248;
import net.minecraft.class_4844;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_3248.class, priority = 900)
public abstract class ServerLoginPacketListenerImplMixin {
    @Shadow
    @Final
    static Logger field_14166;

    @Shadow
    @Final
    private static AtomicInteger field_14157;

    @Shadow
    @Final
    class_2535 field_14158;

    @Shadow
    @Final
    MinecraftServer field_14162;

    @Shadow
    String field_45028;

    @Invoker("method_14380")
    abstract void krypton_Multi$disconnect(class_2561 reason);

    @Invoker("method_52417")
    abstract void krypton_Multi$startClientVerification(GameProfile gameProfile);

    @Inject(method = "method_12642(Lnet/minecraft/class_2917;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2535;method_10746(Ljavax/crypto/Cipher;Ljavax/crypto/Cipher;)V", shift = At.Shift.AFTER), cancellable = true)
    private void krypton_Multi$authenticateOnVirtualThread(class_2917 packet, CallbackInfo ci, @Local String serverHash) {
        // run the session check on a virtual thread instead of the vanilla authenticator thread
        final Runnable doAuth = () -> {
            // A missing name throws inside the virtual thread, where it reaches the uncaught
            // exception handler set below rather than the login code.
            final String playerName = Objects.requireNonNull(this.field_45028, "Player name not initialized");
            try {
                ProfileResult profileResult = this.field_14162
                        .method_73550().comp_837()
                        .hasJoinedServer(playerName, serverHash, this.krypton_Multi$getAddress());
                // A null result means the session was not confirmed. The player is still admitted
                // with a profile made from the name alone when method_3724 returns true, and is
                // disconnected otherwise.
                if (profileResult != null) {
                    GameProfile gameProfile = profileResult.profile();
                    field_14166.info("UUID of player {} is {}", gameProfile.name(), gameProfile.id());
                    this.krypton_Multi$startClientVerification(gameProfile);
                } else if (this.field_14162.method_3724()) {
                    field_14166.warn("Failed to verify username but will let them in anyway!");
                    this.krypton_Multi$startClientVerification(class_4844.method_54140(playerName));
                } else {
                    this.krypton_Multi$disconnect(class_2561.method_43471("multiplayer.disconnect.unverified_username"));
                    field_14166.error("Username '{}' tried to join with an invalid session", playerName);
                }
            } catch (AuthenticationUnavailableException e) {
                // Unreachable session servers follow the same rule: method_3724 decides between a
                // name-only profile and a disconnect.
                if (this.field_14162.method_3724()) {
                    field_14166.warn("Authentication servers are down but will let them in anyway!");
                    this.krypton_Multi$startClientVerification(class_4844.method_54140(playerName));
                } else {
                    this.krypton_Multi$disconnect(class_2561.method_43471("multiplayer.disconnect.authservers_down"));
                    field_14166.error("Couldn't verify username because servers are unavailable");
                }
            }
        };
        // The shared counter numbers threads from 1, since incrementAndGet returns the new value,
        // so concurrent logins get distinct thread names.
        Thread.ofVirtual()
                .name("User Authenticator #" + field_14157.incrementAndGet())
                .uncaughtExceptionHandler(new class_140(field_14166))
                .start(doAuth);
        // Cancelling skips the remaining vanilla code after the cipher call, so the session check
        // runs only on the virtual thread.
        ci.cancel();
    }

    @Unique
    private InetAddress krypton_Multi$getAddress() {
        SocketAddress socketAddress = this.field_14158.method_10755();
        // The address is passed only when method_3775 returns true and the socket is an
        // InetSocketAddress; otherwise hasJoinedServer gets null.
        return this.field_14162.method_3775() && socketAddress instanceof InetSocketAddress
                ? ((InetSocketAddress)socketAddress).getAddress()
                : null;
    }
}
