package unnamed;

/**
 * Builds a new ValueHolder14 over the counter source on each get().
 */
public final class GetTelemedMessagesSentUseCaseFactory implements Provider3<ValueHolder14> {
    public final Provider3<CounterSource> counterSourceProvider;

    public GetTelemedMessagesSentUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final ValueHolder14 get() {
        return new ValueHolder14(counterSourceProvider.get());
    }
}
