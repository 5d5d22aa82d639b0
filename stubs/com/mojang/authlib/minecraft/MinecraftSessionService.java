// Stand-in for authlib's session service.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.yggdrasil.ProfileResult;
import java.net.InetAddress;

public interface MinecraftSessionService {
    ProfileResult hasJoinedServer(String name, String serverHash, InetAddress address) throws AuthenticationUnavailableException;
}
