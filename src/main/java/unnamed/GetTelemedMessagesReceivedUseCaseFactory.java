package unnamed;

/**
 * Builds a new ValueWrapper over the counter source on each get().
 */
public final class GetTelemedMessagesReceivedUseCaseFactory implements Provider3<ValueWrapper> {
    public final Provider3<CounterSource> counterSourceProvider;

    public GetTelemedMessagesReceivedUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final ValueWrapper get() {
        return new ValueWrapper(counterSourceProvider.get());
    }
}
