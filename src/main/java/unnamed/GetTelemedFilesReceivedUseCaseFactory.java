package unnamed;

/**
 * Builds a new ViewModelHolder over the counter source on each get().
 */
public final class GetTelemedFilesReceivedUseCaseFactory implements Provider3<ViewModelHolder> {
    public final Provider3<CounterSource> counterSourceProvider;

    public GetTelemedFilesReceivedUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final ViewModelHolder get() {
        return new ViewModelHolder(counterSourceProvider.get());
    }
}
