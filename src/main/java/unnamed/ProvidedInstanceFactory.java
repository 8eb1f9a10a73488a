package unnamed;

public final class ProvidedInstanceFactory implements Provider3 {
  public final DaggerAppComponent factory;

  public ProvidedInstanceFactory(DaggerAppComponent factory) {
    this.factory = factory;
  }

  /**
   * Builds a new InstanceHolder tied to the stored DaggerAppComponent on every call; nothing is cached.
   */
  @Override
  public final Object get() {
    return factory.new InstanceHolder();
  }
}
