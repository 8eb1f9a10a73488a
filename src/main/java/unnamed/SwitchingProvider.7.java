/*
 * Returns one of three repositories, chosen by the kind fixed at construction. Each repository
 * wraps the object from delegate, cast to the gateway type that kind expects. A delegate of the
 * wrong type fails with ClassCastException.
 */
package unnamed;

public final class SwitchingProvider implements Provider2 {
  public final int kind;

  public final AnxietyTestDataModule factory;

  public final Provider3 delegate;

  public SwitchingProvider(AnxietyTestDataModule factory, Provider3 delegate, int kind) {
    this.kind = kind;
    this.factory = factory;
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        SearchStateProvider gateway = (SearchStateProvider) delegate.get();
        // getClass() only forces a NullPointerException when factory is null.
        factory.getClass();
        NullChecks.checkParameter("gateway", gateway);
        return new SearchStateRepository(gateway);
      }
      case 1: {
        ValidityChecker gateway = (ValidityChecker) delegate.get();
        factory.getClass();
        NullChecks.checkParameter("gateway", gateway);
        return new ValidityRepository(gateway);
      }
      // Every kind other than 0 and 1 lands here and builds a PinCodeRepository.
      default: {
        CounterSource pinCodeGateway = (CounterSource) delegate.get();
        factory.getClass();
        NullChecks.checkParameter("pinCodeGateway", pinCodeGateway);
        return new PinCodeRepository(pinCodeGateway);
      }
    }
  }
}
