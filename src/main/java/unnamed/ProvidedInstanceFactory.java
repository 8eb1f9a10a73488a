/*
 * Each get call builds a new inner InstanceHolder bound to the held AppComponent.
 */
package unnamed;

public final class ProvidedInstanceFactory implements Provider3 {
  public final AppComponent factory;

  public ProvidedInstanceFactory(AppComponent factory) {
    this.factory = factory;
  }

  @Override
  public final Object get() {
    return factory.new InstanceHolder();
  }
}
