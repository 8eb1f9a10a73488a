/*
 * Assembles a DecisionRepositoryImpl from four injected dependencies. get() first asks each
 * provider for its value, then checks the component for null, then null-checks each dependency by
 * name, and only then constructs the repository.
 */
package unnamed;

import ru.syrivel.lk.data.auth.password.recovery.api.services.PasswordRecoveryApiService;

/**
 * Every get() builds a new DecisionRepositoryImpl; nothing is cached between calls.
 */
public final class PasswordRecoveryPresenterProvider implements Provider2 {
  /**
   * Read only for a null check in get(); none of its methods are called.
   */
  public final CoreUtils component;

  public final Provider3<ViewStateStore> userAuthStorageProvider;

  public final Provider3<PasswordRecoveryApiService> apiServiceProvider;

  public final Provider3<ApiResultMapper> loginResponseMapperProvider;

  public final Provider3<ResultMapper2> recoveryResponseMapperProvider;

  /**
   * The parameters are raw Provider3 values assigned into typed fields, so a provider of the wrong
   * type only fails when its value is used.
   */
  public PasswordRecoveryPresenterProvider(CoreUtils component,
      Provider3 userAuthStorageProvider,
      Provider3 apiServiceProvider,
      Provider3 loginResponseMapperProvider,
      Provider3 recoveryResponseMapperProvider) {
    this.component = component;
    this.userAuthStorageProvider = userAuthStorageProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.loginResponseMapperProvider = loginResponseMapperProvider;
    this.recoveryResponseMapperProvider = recoveryResponseMapperProvider;
  }

  @Override
  public final Object get() {
    ViewStateStore userAuthStorage = userAuthStorageProvider.get();
    PasswordRecoveryApiService apiService = apiServiceProvider.get();
    ApiResultMapper loginResponseMapper = loginResponseMapperProvider.get();
    ResultMapper2 recoveryResponseMapper = recoveryResponseMapperProvider.get();
    // Fails fast when the module is missing.
    component.getClass();
    // These checks run after all four get() calls, so every provider has already been invoked by
    // the time a null one is reported. The name passed identifies which dependency was null.
    NullChecks.checkNotNull("userAuthStorage", userAuthStorage);
    NullChecks.checkNotNull("apiService", apiService);
    NullChecks.checkNotNull("loginResponseMapper", loginResponseMapper);
    NullChecks.checkNotNull("recoveryResponseMapper", recoveryResponseMapper);
    // The arguments are passed in the same order as the fields.
    return new DecisionRepositoryImpl(userAuthStorage, apiService, loginResponseMapper, recoveryResponseMapper);
  }
}
