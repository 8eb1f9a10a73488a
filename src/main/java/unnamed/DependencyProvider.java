/*
 * Builds one of two view models on demand from providers injected at construction, choosing the
 * branch by a fixed index. Providers are not invoked until get() runs. The schedule branch unwraps
 * each provider, casting every result, and flattens ScheduleArguments plus the extended search
 * selection into constructor values. The other branch passes the same provider slots, unopened, to
 * PasswordChangeModule.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData;
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData;
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments;
import ru.syrivel.lk.auth.password.change.di.PasswordChangeModule;
import ru.syrivel.lk.auth.password.change.model.PasswordChangeViewModel;
import ru.syrivel.lk.auth.password.change.view.PasswordChangeFragment;
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType;
import ru.syrivel.lk.domain.common.patientType.PatientType;

// Shared factory: depIndex 0 builds the schedule view model, any other index
// builds the password change view model from the same provider slots.
public final class DependencyProvider
    implements InstanceFactory {

  /**
   * Only stores references; no provider is called here, so mismatched provider types surface only
   * later as ClassCastException in get().
   */
  public DependencyProvider(
      Object module,
      Provider argumentsProvider,
      Provider ehrUseCaseProvider,
      Provider doctorTypeUseCaseProvider,
      Provider availableDatesUseCaseProvider,
      Provider extendedScheduleUseCaseProvider,
      Provider extendedSearchParametersProvider,
      Provider discountDatesUseCaseProvider,
      int depIndex) {
    this.depIndex = depIndex;
    this.module = module;
    this.argumentsProvider = argumentsProvider;
    this.ehrUseCaseProvider = ehrUseCaseProvider;
    this.doctorTypeUseCaseProvider = doctorTypeUseCaseProvider;
    this.availableDatesUseCaseProvider = availableDatesUseCaseProvider;
    this.extendedScheduleUseCaseProvider = extendedScheduleUseCaseProvider;
    this.extendedSearchParametersProvider = extendedSearchParametersProvider;
    this.discountDatesUseCaseProvider = discountDatesUseCaseProvider;
  }

  @Override
  public final Object get() {
    // Every call to get() re-invokes the providers it uses, so the result reflects whatever they
    // return at that moment.
    switch (depIndex) {
      case 0: {
        // The casts in this branch assume each slot holds the schedule dependency its name
        // suggests; a provider of another type fails here with ClassCastException.
        ScheduleArguments arguments = (ScheduleArguments) argumentsProvider.get();
        GetScheduleByEhrUseCase getScheduleByEhrUseCase =
            (GetScheduleByEhrUseCase) ehrUseCaseProvider.get();
        GetScheduleByDoctorTypeUseCase getScheduleByDoctorTypeUseCase =
            (GetScheduleByDoctorTypeUseCase) doctorTypeUseCaseProvider.get();
        GetAvailableDatesUseCase getAvailableDatesUseCase =
            (GetAvailableDatesUseCase) availableDatesUseCaseProvider.get();
        GetExtendedScheduleUseCase getExtendedScheduleUseCase =
            (GetExtendedScheduleUseCase) extendedScheduleUseCaseProvider.get();
        GetAvailableDatesForDiscountDatesUseCase getAvailableDatesForDiscountDatesUseCase =
            (GetAvailableDatesForDiscountDatesUseCase) discountDatesUseCaseProvider.get();
        BookingAppointmentType bookingType = arguments.bookingType;
        AppointmentPatientData patient = arguments.patient;
        long patientId = patient.id;
        List<Long> clinicIds = arguments.clinics.ids;
        AppointmentDoctorData doctor = arguments.doctor;
        Long doctorId = doctor.id;
        PatientType patientType = patient.type;
        String specialty = doctor.specialty;
        // Both dates stay null when datesRange is null; otherwise each is copied from it.
        String startDate = null;
        ScheduleDatesRangeData datesRange = arguments.datesRange;
        String endDate = datesRange != null ? datesRange.endDate : null;
        if (datesRange != null) {
          startDate = datesRange.startDate;
        }
        ExtendedSearchParameters extendedSearchParameters =
            (ExtendedSearchParameters) extendedSearchParametersProvider.get();
        // Ids of the extended search, empty when it is disabled or nothing is chosen
        List extendedIds;
        // Chosen in order: disabled gives empty; a selection without a group gives selectedIds; a
        // selected group gives its ids, or empty when those are null; enabled with neither a
        // selection nor a group gives empty. For example, enabled with a group selected whose ids
        // are null yields an empty list.
        if (!extendedSearchParameters.isEnabled()) {
          extendedIds = EmptyList.INSTANCE;
        } else if (extendedSearchParameters.selection != null
            && !extendedSearchParameters.isGroupSelected()) {
          extendedIds = extendedSearchParameters.selectedIds;
        } else if (extendedSearchParameters.isGroupSelected()) {
          extendedIds = extendedSearchParameters.group.ids;
          if (extendedIds == null) {
            extendedIds = EmptyList.INSTANCE;
          }
        } else {
          extendedIds = EmptyList.INSTANCE;
        }
        Boolean isChild = patient.isChild;
        // Arguments are positional, so reordering the ScheduleViewModel constructor parameters
        // must be mirrored here.
        return new ScheduleViewModel(patientId, doctorId, clinicIds, extendedIds, patientType,
            specialty, bookingType, startDate, endDate, isChild, getScheduleByEhrUseCase,
            getScheduleByDoctorTypeUseCase, getAvailableDatesUseCase, getExtendedScheduleUseCase,
            getAvailableDatesForDiscountDatesUseCase);
      }
      default: {
        // Here the arguments slot must yield the fragment, and the remaining six providers go to
        // the module as providers rather than as values.
        PasswordChangeFragment fragment = (PasswordChangeFragment) argumentsProvider.get();
        PasswordChangeViewModel viewModel = PasswordChangeModule.provideViewModel(fragment,
            ehrUseCaseProvider, doctorTypeUseCaseProvider, availableDatesUseCaseProvider,
            extendedScheduleUseCaseProvider, extendedSearchParametersProvider,
            discountDatesUseCaseProvider);
        // The view model is returned only after ProvisionChecks.requireProvided is called on it.
        ProvisionChecks.requireProvided(viewModel);
        return viewModel;
      }
    }
  }

  /**
   * Fixed at construction, so a given instance always takes the same branch of get().
   */
  public final int depIndex;
  public final Object module;
  public final Provider argumentsProvider;
  public final Provider ehrUseCaseProvider;
  public final Provider doctorTypeUseCaseProvider;
  public final Provider availableDatesUseCaseProvider;
  public final Provider extendedScheduleUseCaseProvider;
  public final Provider extendedSearchParametersProvider;
  public final Provider discountDatesUseCaseProvider;
}
