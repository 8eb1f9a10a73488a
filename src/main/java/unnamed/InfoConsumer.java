package unnamed;

/**
 * Passes each WindowFeatures to the handler. Any other object fails the cast.
 */
public final class InfoConsumer implements androidx.core.util.Consumer {
    public final InfoHandler handler;

    public InfoConsumer(InfoHandlerImpl infoHandler) {
        this.handler = infoHandler;
    }

    @Override
    public final void accept(Object obj) {
        WindowFeatures windowFeatures = (WindowFeatures) obj;
        NullChecks.checkNotNullExpressionValue("info", windowFeatures);
        this.handler.show(windowFeatures);
    }
}
