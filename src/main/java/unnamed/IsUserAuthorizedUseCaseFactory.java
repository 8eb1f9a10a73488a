package unnamed;

/**
 * Builds a new IsUserAuthorizedUseCase over the login gateway on each get().
 */
public final class IsUserAuthorizedUseCaseFactory implements Provider3<IsUserAuthorizedUseCase> {
    public final Provider3<DoctorsRepository> loginGatewayProvider;

    public IsUserAuthorizedUseCaseFactory(Provider3<DoctorsRepository> loginGatewayProvider) {
        this.loginGatewayProvider = loginGatewayProvider;
    }

    @Override
    public final IsUserAuthorizedUseCase get() {
        return new IsUserAuthorizedUseCase(loginGatewayProvider.get());
    }
}
