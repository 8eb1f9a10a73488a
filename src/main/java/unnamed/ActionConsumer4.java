package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Each kind expects one fixed target type and payload type, so a kind paired with the wrong target
 * fails with ClassCastException inside accept.
 */
public final class ActionConsumer4 implements Consumer {

    public final int kind;

    public final Object target;

    public ActionConsumer4(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Only kind 1 and the default (VaccinationPresenter) have a body here; the other kinds moved to
        // classes of their own: AppointmentTypesLoadedConsumer, RegistrationTextConsumer,
        // EhrListPresenterDisposeConsumer, PasswordChangeFailureConsumer, BannerShownConsumer,
        // DepartmentsErrorConsumer, GrowthRecordErrorConsumer, PinCodeSettingsConsumer, LogoutProgressConsumer
        // and VaccinationVisibilityConsumer.
        switch (this.kind) {
            case 1:
                ((ValueWrapper2) this.target).setValue((List) obj);
                return;
            default:
                VaccinationPresenter this_8 = (VaccinationPresenter) this.target;
                // The state is replaced by a list holding only the loading cell.
                List singleton2 = java.util.Collections.singletonList(LoadingCell2.INSTANCE);
                this_8.stateSubject.onNext(singleton2);
                return;
        }
    }
}
