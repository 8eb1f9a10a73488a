/*
 * Forwards each accepted object, cast to WindowFeatures, to the handler's show method; a null
 * value throws from the Kotlin check named info.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InfoConsumer implements Consumer2 {
    public final InfoHandler handler;

    public InfoConsumer(InfoHandlerImpl infoHandler) {
        this.handler = infoHandler;
    }

    @Override
    public final void accept(Object obj) {
        WindowFeatures windowFeatures = (WindowFeatures) obj;
        Intrinsics.checkNotNullExpressionValue(windowFeatures, "info");
        this.handler.show(windowFeatures);
    }
}
