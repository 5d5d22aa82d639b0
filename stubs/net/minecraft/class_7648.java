// Stand-in for the game's packet send listener.
package net.minecraft;

import io.netty.channel.ChannelFutureListener;

public interface class_7648 {
    static ChannelFutureListener method_45084(Runnable runnable) {
        return future -> {
            if (future.isSuccess()) runnable.run();
        };
    }
}
