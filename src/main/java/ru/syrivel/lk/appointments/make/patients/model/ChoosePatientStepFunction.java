package ru.syrivel.lk.appointments.make.patients.model;

import unnamed.AbstractResponseHandler;
import unnamed.AppointmentResponseMapper;
import unnamed.PaymentSettingsMapper;

/**
 * Shared function object; {@link #classId} selects which of the bundled functions is applied
 * to the captured object.
 */
public final class ChoosePatientStepFunction implements io.reactivex.functions.Function {
  public final int classId;
  public final Object apiAdapter;

  /**
   * The object must match the type the chosen classId casts it to, or apply fails with a
   * ClassCastException.
   */
  public ChoosePatientStepFunction(int i, Object obj) {
    this.classId = i;
    this.apiAdapter = obj;
  }

  @Override
  public final Object apply(Object input) {
    AbstractResponseHandler responseHandler;
    switch (this.classId) {
      case 1:
        responseHandler = (AppointmentResponseMapper) this.apiAdapter;
        break;
      // Cases 0 (ChoosePatientViewModel), 3 (Binding), 4 (IsUserAuthorizedUseCase) and the old default
      // (ActivityService) are left out (missing classes or other versions); any other classId lands on case 2.
      default:
      case 2:
        responseHandler = (PaymentSettingsMapper) this.apiAdapter;
        break;
    }
    // Cases 1 and 2 share this call, so their input must be a retrofit2.Response or the cast fails.
    return responseHandler.adaptResponse((retrofit2.Response) input);
  }
}
