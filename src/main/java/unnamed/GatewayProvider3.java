/*
 * Builds one of three use-case objects chosen by switchId, each wrapping the single gateway
 * obtained from delegate on every get() call. The module is only null-checked through getClass(),
 * and the gateway is cast to the type the chosen case expects before its own null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GatewayProvider3 implements Provider2 {
  public final AnxietyTestDataModule module;

  public final Provider3 delegate;

  public final int switchId;

  public GatewayProvider3(AnxietyTestDataModule module, Provider3 delegate, int switchId) {
    this.switchId = switchId;
    this.module = module;
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    switch (switchId) {
      case 0:
        {
          AnxietyTestDataModule module = this.module;
          // For switchId 0 the delegate must yield a CompletableProvider; any other type fails
          // here with ClassCastException.
          CompletableProvider logoutGateway = (CompletableProvider) delegate.get();
          module.getClass();
          Intrinsics.checkNotNullParameter(logoutGateway, "logoutGateway");
          return new ForceLogoutUseCase(logoutGateway);
        }

      case 1:
        {
          AnxietyTestDataModule module = this.module;
          FeatureTogglesRepository gateway = (FeatureTogglesRepository) delegate.get();
          module.getClass();
          Intrinsics.checkNotNullParameter(gateway, "gateway");
          return new FeatureToggleUseCase(gateway);
        }

      // Every switchId other than 0 and 1, negatives included, builds a ReferenceWrapper around a
      // SearchStateProvider.
      default:
        {
          AnxietyTestDataModule module = this.module;
          SearchStateProvider pinCodeGateway = (SearchStateProvider) delegate.get();
          module.getClass();
          Intrinsics.checkNotNullParameter(pinCodeGateway, "pinCodeGateway");
          return new ReferenceWrapper(pinCodeGateway);
        }
    }
  }
}
