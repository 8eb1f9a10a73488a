/*
 * Provider that builds a new Dependencies inner instance, bound to the held AppComponent, on every
 * get call.
 */
package unnamed;

public final class ModuleInstanceProvider3
  implements Provider3
{
  public final AppComponent module;
  
  public ModuleInstanceProvider3(AppComponent module)
  {
    this.module = module;
  }
  
  @Override
  public final Object get()
  {
    return module.new Dependencies();
  }
}
