/*
 * Provider3 that returns a new inner Product of the held AppComponent on every get() call.
 */
package unnamed;

public final class ObjectFactory implements Provider3 {
  public final AppComponent module;

  public ObjectFactory(AppComponent appComponent) {
      this.module = appComponent;
  }

  @Override
  public final Object get() {
      return this.module.new Product();
  }
}
