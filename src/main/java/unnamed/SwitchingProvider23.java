/*
 * Provider that builds one of three objects on each get call, chosen by switchId: an
 * AppointmentsZeroDataView, a TimeChooseViewModel or a SupportLoginViewModel. The six Provider3
 * fields are generic slots whose contents depend on the binding, so each case casts their results
 * to different types, and the field names match only some of those types. Every call resolves the
 * needed providers again and creates a new object, so nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData;
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData;
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments;
import ru.syrivel.lk.auth.support.di.SupportLoginModule;
import ru.syrivel.lk.auth.support.view.SupportLoginFragment;
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType;
import ru.syrivel.lk.domain.common.patientType.PatientType;

public final class SwitchingProvider23
  implements Provider2
{
  public final Object module;
  
  public final Provider3 argsProvider;
  
  public final Provider3 contextProvider;
  
  public final Provider3 schedulersProvider;
  
  public final Provider3 decoratorProvider;
  
  public final Provider3 eventTrackerProvider;
  
  public final Provider3 extraProvider;
  
  public final int switchId;
  
  /**
   * Parameter order differs from field order: schedulersProvider is the third argument and
   * contextProvider the fifth, so callers must pass providers in this constructor's order.
   */
  public SwitchingProvider23(Object module, Provider3 argsProvider, Provider3 schedulersProvider, Provider3 decoratorProvider, Provider3 contextProvider, Provider3 eventTrackerProvider, Provider3 extraProvider, int switchId)
  {
    this.switchId = switchId;
    this.module = module;
    this.argsProvider = argsProvider;
    this.schedulersProvider = schedulersProvider;
    this.decoratorProvider = decoratorProvider;
    this.contextProvider = contextProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.extraProvider = extraProvider;
  }
  
  // The provider fields are shared by all bindings; switchId selects which binding is built.
  @Override
  public final Object get()
  {
    switch (this.switchId)
    {
    case 0: 
    {
      // In this binding argsProvider yields the gateway wrapper and schedulersProvider yields the
      // source provider, not arguments and schedulers. The view constructor also takes them in a
      // different order from the order in which they are resolved.
      ScheduleGatewayWrapper serviceInfoUseCase = (ScheduleGatewayWrapper)this.argsProvider.get();
      ServiceNameResolver serviceInfoDecorator = (ServiceNameResolver)this.decoratorProvider.get();
      Context context = (Context)this.contextProvider.get();
      SessionService eventTracker = (SessionService)this.eventTrackerProvider.get();
      AppointmentsListCurrentTabStorage tabStorage = (AppointmentsListCurrentTabStorage)this.extraProvider.get();
      AppointmentSourceProvider schedulers = (AppointmentSourceProvider)this.schedulersProvider.get();
      return new AppointmentsZeroDataView(serviceInfoUseCase, schedulers, serviceInfoDecorator, context, eventTracker, tabStorage);
    }
    case 1: 
    {
      TimeChooseArguments args = (TimeChooseArguments)this.argsProvider.get();
      GetScheduleByEhrUseCase getScheduleByEhrUseCase = (GetScheduleByEhrUseCase)this.schedulersProvider.get();
      GetScheduleByDoctorTypeUseCase getScheduleByDoctorTypeUseCase = (GetScheduleByDoctorTypeUseCase)this.decoratorProvider.get();
      GetAvailableDatesUseCase getAvailableDatesUseCase = (GetAvailableDatesUseCase)this.contextProvider.get();
      CategorizedAppointment getExtendedScheduleUseCase = (CategorizedAppointment)this.eventTrackerProvider.get();
      GetAvailableDatesForDiscountDatesUseCase getAvailableDatesForDiscountDatesUseCase = (GetAvailableDatesForDiscountDatesUseCase)this.extraProvider.get();
      // Values from the navigation arguments are copied out so the view model receives plain ids,
      // types and the date range. This requires args.patient, args.doctor, args.services and
      // args.datesRange to be non-null, since each is dereferenced here.
      BookingAppointmentType type = args.appointmentType;
      AppointmentPatientData patient = args.patient;
      long patientId = patient.id;
      List<Long> serviceIds = args.services.ids;
      AppointmentDoctorData doctor = args.doctor;
      Long doctorId = doctor.id;
      PatientType patientType = patient.patientType;
      String doctorType = doctor.doctorType;
      ScheduleDatesRangeData datesRange = args.datesRange;
      String endDate = datesRange.endDate;
      String startDate = datesRange.startDate;
      Boolean patientFlag = patient.patientFlag;
      // The fourth constructor argument is always an empty list for this binding.
      EmptyList emptyList = EmptyList.INSTANCE;
      return new TimeChooseViewModel(patientId, doctorId, serviceIds, emptyList, patientType, doctorType, type, startDate, endDate, patientFlag, getScheduleByEhrUseCase, getScheduleByDoctorTypeUseCase, getAvailableDatesUseCase, getExtendedScheduleUseCase, getAvailableDatesForDiscountDatesUseCase);
    }
    default: 
    {
      // Only the fragment is resolved here, and the other five providers are handed to
      // SupportLoginModule as providers rather than as resolved values.
      SupportLoginFragment fragment = (SupportLoginFragment)this.argsProvider.get();
      SupportLoginViewModel viewModel = SupportLoginModule.provideSupportLoginViewModel(fragment, this.schedulersProvider, this.decoratorProvider, this.contextProvider, this.eventTrackerProvider, this.extraProvider);
      // The module's result goes through AppointmentHelpers.checkProvidesNonNull before it is
      // returned to the caller.
      AppointmentHelpers.checkProvidesNonNull(viewModel);
      return viewModel;
    }
    }
  }
}
