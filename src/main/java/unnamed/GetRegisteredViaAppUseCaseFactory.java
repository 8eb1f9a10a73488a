package unnamed;

/**
 * Builds a new ViewModelHolder2 over the counter source on each get().
 */
public final class GetRegisteredViaAppUseCaseFactory implements Provider3<ViewModelHolder2> {
    public final Provider3<CounterSource> counterSourceProvider;

    public GetRegisteredViaAppUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final ViewModelHolder2 get() {
        return new ViewModelHolder2(counterSourceProvider.get());
    }
}
