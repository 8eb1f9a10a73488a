package unnamed;

/**
 * Action that clears the provider's flag when run (the VRT info has been shown), not when the wrapper is built.
 */
public final class SecondaryStateFunction implements io.reactivex.functions.Action {
    public final CompletableSourceProvider provider;

    public SecondaryStateFunction(CompletableSourceProvider completableSourceProvider) {
        this.provider = completableSourceProvider;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.provider.source.setEnabled(false);
    }
}
