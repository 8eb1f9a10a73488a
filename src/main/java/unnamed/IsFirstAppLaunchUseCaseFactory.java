package unnamed;

/**
 * Builds a new ValueHolder20 over the counter source on each get().
 */
public final class IsFirstAppLaunchUseCaseFactory implements Provider3<ValueHolder20> {
    public final Provider3<CounterSource> counterSourceProvider;

    public IsFirstAppLaunchUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final ValueHolder20 get() {
        return new ValueHolder20(counterSourceProvider.get());
    }
}
