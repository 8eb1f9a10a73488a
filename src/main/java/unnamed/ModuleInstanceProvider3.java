package unnamed;

public final class ModuleInstanceProvider3
  implements Provider3
{
  public final DaggerAppComponent module;
  
  public ModuleInstanceProvider3(DaggerAppComponent module)
  {
    this.module = module;
  }
  
  @Override
  public final Object get()
  {
    // Each call builds a new Dependencies bound to module, and nothing is cached.
    return module.new Dependencies();
  }
}
