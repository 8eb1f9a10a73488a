/*
 * Supplies a new ScopedInstance bound to the held AppComponent on every get call.
 */
package unnamed;

public final class OuterInstanceProvider implements Provider3 {
  public final AppComponent outer;

  public OuterInstanceProvider(AppComponent outer) {
    this.outer = outer;
  }

  @Override
  public Object get() {
    return outer.new ScopedInstance();
  }
}
