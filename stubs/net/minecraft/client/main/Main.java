// Stand-in for the game's start.
package net.minecraft.client.main;

import com.mojang.authlib.yggdrasil.ProfileResult;
import io.netty.buffer.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    /**
     * Runs scripted login, VarLong and thread checks instead of the game's startup; args are a
     * name, then longs.
     */
    public static void main(String[] args) throws Exception {
        class_2535 client = new class_2535();
        new class_635(client).method_12587(new class_2905());
        System.out.println("key sent: " + (client.encryptionKey == client.sent.key()));
        class_3248 login = new class_3248(new MinecraftServer(new class_7497((name, hash, address) ->
                new ProfileResult(class_4844.method_54140(name)))), new class_2535(), args[0]);
        login.method_12642(client.sent);
        for (int i = 0; i < 100 && login.profile == null; i++) Thread.sleep(50);
        System.out.println("verifying " + login.profile);
        for (int i = 1; i < args.length; i++) {
            long value = Long.parseLong(args[i]);
            System.out.println(value + ": " + class_8704.method_53019(value) + " bytes "
                    + ByteBufUtil.hexDump(class_8704.method_53021(Unpooled.buffer(), value)));
        }
        System.out.println(new class_9847().pool.submit(Thread::currentThread).get());
    }
}
