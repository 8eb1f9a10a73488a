package unnamed;

public final class ProviderFactory12 implements Provider2 {
    private final CoreUtils source;

    public ProviderFactory12(CoreUtils source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // fails fast when no source was supplied
        this.source.getClass();
        // Each call builds a new SourceProduct; source is checked but never passed in.
        return new SourceProduct();
    }
}
