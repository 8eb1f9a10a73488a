/*
 * Provider that creates a new InnerHelper inner-class instance, bound to the given AppComponent,
 * on every get() call.
 */
package unnamed;

public final class InnerInstanceProvider6 implements Provider3 {

  public final AppComponent owner;

  public InnerInstanceProvider6(AppComponent owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return owner.new InnerHelper();
  }

}
