package unnamed;

/**
 * Builds a new GetCurrentPinCodeUseCase over the PIN code repository on each get().
 */
public final class GetCurrentPinCodeUseCaseFactory implements Provider3<GetCurrentPinCodeUseCase> {
    public final Provider3<SearchStateProvider> pinCodeRepositoryProvider;

    public GetCurrentPinCodeUseCaseFactory(Provider3<SearchStateProvider> pinCodeRepositoryProvider) {
        this.pinCodeRepositoryProvider = pinCodeRepositoryProvider;
    }

    @Override
    public final GetCurrentPinCodeUseCase get() {
        return new GetCurrentPinCodeUseCase(pinCodeRepositoryProvider.get());
    }
}
