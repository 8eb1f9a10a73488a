package unnamed;

/**
 * Builds a new GetTelemedMessagesSentUseCase over the counter source on each get().
 */
public final class GetTelemedMessagesSentUseCaseFactory implements Provider3<GetTelemedMessagesSentUseCase> {
    public final Provider3<CounterSource> counterSourceProvider;

    public GetTelemedMessagesSentUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final GetTelemedMessagesSentUseCase get() {
        return new GetTelemedMessagesSentUseCase(counterSourceProvider.get());
    }
}
