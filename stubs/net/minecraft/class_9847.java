// Stand-in for the game's chat filter.
package net.minecraft;

import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

public class class_9847 {
    private static final AtomicInteger field_52366 = new AtomicInteger(1);
    private static final ThreadFactory field_52367 = r -> new Thread(r, "Chat-Filter-Worker-" + field_52366.getAndIncrement());
    public final ExecutorService pool = Executors.newCachedThreadPool(field_52367);
}
