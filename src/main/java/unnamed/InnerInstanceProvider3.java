/*
 * Provider that creates a fresh inner Instance of the given AppComponent on each get().
 */
package unnamed;

public final class InnerInstanceProvider3 implements Provider3 {
  public final AppComponent componentImpl;

  public InnerInstanceProvider3(AppComponent componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return componentImpl.new Instance();
  }
}
