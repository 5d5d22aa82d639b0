// Stand-in for the game's server login listener.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;
import org.slf4j.*;

public class class_3248 {
    static final Logger field_14166 = LoggerFactory.getLogger("Login");
    private static final AtomicInteger field_14157 = new AtomicInteger();
    final class_2535 field_14158;
    final MinecraftServer field_14162;
    String field_45028;
    public volatile GameProfile profile;

    public class_3248(MinecraftServer server, class_2535 connection, String name) {
        field_14162 = server;
        field_14158 = connection;
        field_45028 = name;
    }

    void method_14380(class_2561 reason) {
    }

    void method_52417(GameProfile profile) {
        this.profile = profile;
    }

    public void method_12642(class_2917 packet) {
        String serverHash = packet.toString();
        field_14158.method_10746(null, null);
        // The thread is empty here; the game's authenticator thread checks the session service,
        // then sets the profile.
        new Thread(() -> {}, "User Authenticator #" + field_14157.incrementAndGet()).start();
    }
}
