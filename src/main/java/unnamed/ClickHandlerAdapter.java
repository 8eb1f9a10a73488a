/*
 * Adapts the dispatcher's listener callback to a logger: every event, whatever its arguments,
 * becomes one onClick call on the stored handler.
 */
package unnamed;

public final class ClickHandlerAdapter implements EventDispatcher.Listener {
    public final EventLogger handler;

    public ClickHandlerAdapter(ClickEventLogger eventLogger) {
        this.handler = eventLogger;
    }

    @Override
    public final void onEvent(Object[] objArr) {
        EventLogger handler = this.handler;
        NullChecks.checkNotNull("$handler", handler);
        handler.onClick();
    }
}
