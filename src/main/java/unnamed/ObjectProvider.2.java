/*
 * Supplies a new SubcomponentImpl of the held AppComponent on every get call, caching nothing.
 */
package unnamed;

public final class ObjectProvider implements Provider3 {
  public final AppComponent component;

  public ObjectProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return component.new SubcomponentImpl();
  }
}
