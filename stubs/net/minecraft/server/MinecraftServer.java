// Stand-in for the game's server.
package net.minecraft.server;

import net.minecraft.class_7497;

public class MinecraftServer {
    final class_7497 services;

    public MinecraftServer(class_7497 services) {
        this.services = services;
    }

    public class_7497 method_73550() {
        return services;
    }

    /**
     * Fixed false in this stub, unlike the live game server.
     */
    public boolean method_3724() {
        return false;
    }

    public boolean method_3775() {
        return false;
    }
}
