/*
 * Provider whose get builds a new object chosen by switchId: 0 gives MapStepCache, 1 gives
 * AppointmentsZeroDataDependency, and any other value gives CommonHealthQuestionsDependency.
 */
package unnamed;

public final class SwitchingProvider
  implements Provider2
{
  public final Object module;
  
  public final int switchId;
  
  public SwitchingProvider(int switchId, Object module)
  {
    this.switchId = switchId;
    this.module = module;
  }
  
  @Override
  public final Object get()
  {
    switch (this.switchId)
    {
    case 0: 
      return new MapStepCache();
    case 1: 
      return new AppointmentsZeroDataDependency();
    default: 
      return new CommonHealthQuestionsDependency();
    }
  }
}
