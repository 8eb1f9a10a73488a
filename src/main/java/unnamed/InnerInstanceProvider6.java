package unnamed;

public final class InnerInstanceProvider6 implements Provider3 {

  public final DaggerAppComponent owner;

  public InnerInstanceProvider6(DaggerAppComponent owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    // Each call creates a new InnerHelper bound to owner; nothing is cached.
    return owner.new InnerHelper();
  }

}
