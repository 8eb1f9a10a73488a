package unnamed;

/**
 * Builds a new IsFirstAppLaunchUseCase over the counter source on each get().
 */
public final class IsFirstAppLaunchUseCaseFactory implements Provider3<IsFirstAppLaunchUseCase> {
    public final Provider3<CounterSource> counterSourceProvider;

    public IsFirstAppLaunchUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final IsFirstAppLaunchUseCase get() {
        return new IsFirstAppLaunchUseCase(counterSourceProvider.get());
    }
}
