// Stand-in for the game's network connection.
package net.minecraft;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.embedded.EmbeddedChannel;
import java.net.SocketAddress;
import javax.crypto.*;
import me.steinborn.krypton.mod.shared.network.ClientConnectionEncryptionExtension;

public class class_2535 implements ClientConnectionEncryptionExtension {
    private final EmbeddedChannel channel = new EmbeddedChannel();
    public class_2917 sent;
    public SecretKey encryptionKey;

    public SocketAddress method_10755() {
        return channel.remoteAddress();
    }

    /**
     * Does nothing here; the game's connection adds cipher handlers to its pipeline.
     */
    public void method_10746(Cipher decrypt, Cipher encrypt) {
    }

    public void setupEncryption(SecretKey key) {
        encryptionKey = key;
    }

    public void send(class_2917 packet, ChannelFutureListener listener) {
        channel.writeAndFlush(sent = packet).addListener(listener);
    }
}
