/*
 * Provider that builds a new InnerComponent bound to the given AppComponent on each get call.
 */
package unnamed;

public final class InnerInstanceProvider7 implements Provider3 {
  public final AppComponent outer;

  public InnerInstanceProvider7(AppComponent outer) {
    this.outer = outer;
  }

  @Override
  public final Object get() {
    return outer.new InnerComponent();
  }
}
