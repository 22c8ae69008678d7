package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import net.neoforged.api.distmarker.Dist;

// Stand-in for NeoForge's @EventBusSubscriber: marks a class of event handlers and its sides.
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    /**
     * Empty by default here, whereas NeoForge defaults to both sides.
     */
    Dist[] value() default {};
}
