/*
 * Supplies a new NothingFoundZeroData on each get() call, built from five dependencies held as
 * Provider3 fields. The providers are resolved inside get(), and their results are passed straight
 * to the constructor, with nothing cached between calls.
 */
package unnamed;

import android.content.Context;

public final class ServiceInfoViewModelProvider implements Provider2 {
  public final FormatHelper module;

  public final Provider3<ServiceInfoUseCases> serviceInfoUseCase;

  public final Provider3<AppointmentSourceProvider> schedulers;

  public final Provider3<ServiceNameResolver> serviceInfoDecorator;

  public final Provider3<Context> context;

  public final Provider3<SessionService> eventTracker;

  /**
   * serviceInfoUseCase must be a Provider3 of
   * ServiceInfoUseCases to fit the field.
   */
  public ServiceInfoViewModelProvider(FormatHelper module,
      Provider3<ServiceInfoUseCases> serviceInfoUseCase,
      Provider3<AppointmentSourceProvider> schedulers,
      Provider3<ServiceNameResolver> serviceInfoDecorator, Provider3<Context> context,
      Provider3<SessionService> eventTracker) {
    this.module = module;
    this.serviceInfoUseCase = serviceInfoUseCase;
    this.schedulers = schedulers;
    this.serviceInfoDecorator = serviceInfoDecorator;
    this.context = context;
    this.eventTracker = eventTracker;
  }

  /**
   * Declared as Object to fit Provider2. The concrete result is a NothingFoundZeroData, not a type
   * whose name matches this class.
   */
  @Override
  public final Object get() {
    ServiceInfoUseCases serviceInfoUseCase = this.serviceInfoUseCase.get();
    ServiceNameResolver serviceInfoDecorator = this.serviceInfoDecorator.get();
    Context context = this.context.get();
    SessionService eventTracker = this.eventTracker.get();
    // The schedulers are resolved last, after all other dependencies.
    AppointmentSourceProvider schedulers = this.schedulers.get();
    // The constructor takes schedulers second, between the use case and the decorator, even though
    // it is resolved last. The other four values keep their resolution order.
    return new NothingFoundZeroData(serviceInfoUseCase, schedulers, serviceInfoDecorator, context, eventTracker);
  }
}
