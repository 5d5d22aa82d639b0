// Stand-in for the game's UUID helper.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public class class_4844 {
    public static GameProfile method_54140(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
    }
}
