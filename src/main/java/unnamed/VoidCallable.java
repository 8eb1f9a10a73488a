/*
 * Callable that resets the held state handler when invoked and returns Kotlin's Unit, so it
 * carries no result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class VoidCallable implements Callable {
    public final StateHandler handler;

    public VoidCallable(StateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object call() {
        this.handler.reset();
        return kotlin.Unit.INSTANCE;
    }
}
