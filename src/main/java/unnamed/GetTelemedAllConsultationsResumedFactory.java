package unnamed;

/**
 * Builds a new ModelHolder9 over the counter source on each get().
 */
public final class GetTelemedAllConsultationsResumedFactory implements Provider3<ModelHolder9> {
    public final Provider3<CounterSource> counterSourceProvider;

    public GetTelemedAllConsultationsResumedFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final ModelHolder9 get() {
        return new ModelHolder9(counterSourceProvider.get());
    }
}
