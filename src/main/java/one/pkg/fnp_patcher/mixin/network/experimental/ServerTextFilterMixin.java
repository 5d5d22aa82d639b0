/*
 * Swaps the chat filter's static thread factory for one that makes unstarted virtual threads.
 */
package one.pkg.fnp_patcher.mixin.network.experimental;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_9847;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_9847.class)
public class ServerTextFilterMixin {
    @Shadow
    @Final
    private static AtomicInteger field_52366;

    /**
     * Mutable lets this initializer replace the final field, and getAndIncrement names the first
     * worker Chat-Filter-Worker-0.
     */
    @Mutable
    @Final
    @Shadow
    private static ThreadFactory field_52367 = r -> Thread.ofVirtual()
            .name("Chat-Filter-Worker-" + ServerTextFilterMixin.field_52366.getAndIncrement()).unstarted(r);
}
