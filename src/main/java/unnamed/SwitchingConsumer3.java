/*
 * An RxJava Consumer that routes each emitted value by id to one of nine handlers. Each handler
 * casts target to a specific owner and the value to the type it expects, then updates that owner's
 * state, logs, or forwards an error. The id and the target type must be paired as the switch
 * expects, or the casts in accept throw ClassCastException.
 */
package unnamed;

import io.sentry.Sentry;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import io.sentry.SentryLevel;

import java.util.List;

import ru.syrivel.lk.auth.password.change.model.PasswordChangeViewModel;
import ru.syrivel.lk.auth.password.temp.model.TempPasswordChangeViewModel;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.home.model.HomeViewModel;
import ru.syrivel.lk.settings.model.SettingsViewModel;

import timber.log.Timber;

public final class SwitchingConsumer3 implements Consumer {

    /**
     * Selects the branch in accept; any value other than 0 through 7 falls through to the
     * SettingsViewModel branch.
     */
    public final int id;

    /**
     * The owner the selected branch acts on; its runtime type must match what that branch casts it
     * to.
     */
    public final Object target;

    public SwitchingConsumer3(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object e) {
        switch (this.id) {
            case 0:
                AppointmentEventHandler.handleError((AppointmentEventHandler) this.target, (Throwable) e);
                return;
            case 1: {
                PasswordChangeViewModel viewModel = (PasswordChangeViewModel) this.target;
                Outcome2 outcome = (Outcome2) e;
                // A Failure is reported to Sentry and shown as an error message; any other outcome
                // counts as success and asks for an SMS code.
                boolean isFailure = outcome instanceof Outcome2.Failure;
                StateHolder events = viewModel.getState();
                if (isFailure) {
                    Outcome2.Failure failure = (Outcome2.Failure) outcome;
                    Sentry.captureMessage(failure.getMessage(), SentryLevel.ERROR);
                    String errorMessage = failure.getMessage();
                    NullChecks.checkNotNullParameter("errorMessage", errorMessage);
                    events.setValue(new ChangePasswordState.ErrorMessage(errorMessage));
                } else {
                    // The old and new passwords are read from the view model at emission time, not
                    // when the consumer was created.
                    events.setValue(new ChangePasswordState.SmsCodeIsRequested(viewModel.getOldPassword().getValue(),
                            viewModel.getNewPassword().getValue()));
                }
                return;
            }
            case 2: {
                TempPasswordChangeViewModel tempPasswordViewModel = (TempPasswordChangeViewModel) this.target;
                NullChecks.checkNotNullParameter("this$0", tempPasswordViewModel);
                PasswordChangeState.Success changed = PasswordChangeState.Success.INSTANCE;
                // The emitted value is ignored; any emission marks the temporary password change
                // as successful.
                tempPasswordViewModel.getStateLiveData().setValue(changed);
                return;
            }
            case 3: {
                ErrorForwarder errorForwarder = (ErrorForwarder) this.target;
                Throwable error = (Throwable) e;
                NullChecks.checkNotNullParameter("this$0", errorForwarder);
                // The error is logged first and then passed on to the forwarder's sink.
                Timber.e(error);
                ErrorSink errorSink = errorForwarder.errorSink;
                NullChecks.checkNotNullExpressionValue("error", error);
                errorSink.onError(error);
                return;
            }
            case 4: {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                List configurableBanners = (List) e;
                NullChecks.checkNotNullParameter("this$0", dashboardViewModel);
                StateHolder itemsStore = dashboardViewModel.surveyListState;
                List currentItems = (List) itemsStore.getValue();
                NullChecks.checkNotNullExpressionValue("configurableBanners", configurableBanners);
                // The fresh banners are merged into the current list by the cells builder, and the
                // result replaces the stored list.
                itemsStore.setValue(dashboardViewModel.cellsBuilder.updateConfigurableBannerCell(currentItems, configurableBanners));
                return;
            }
            case 5: {
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                Boolean availableAndShouldSuggest = (Boolean) e;
                NullChecks.checkNotNullParameter("this$0", homeViewModel);
                NullChecks.checkNotNullExpressionValue("availableAndShouldSuggest", availableAndShouldSuggest);
                // Only true fires the fingerprint suggestion event; false leaves it untouched.
                if (availableAndShouldSuggest) {
                    kotlin.Unit value = kotlin.Unit.INSTANCE;
                    homeViewModel.getFingerprintSuggestionEvent().setValue(value);
                }
                return;
            }
            case 6: {
                DepositListHolder depositListHolder = (DepositListHolder) this.target;
                NullChecks.checkNotNullParameter("this$0", depositListHolder);
                // The emitted value is ignored; the list is replaced with a single loading cell.
                List list = CollectionsKt.listOf(LoadingCell2.INSTANCE);
                depositListHolder.getItems().setValue(list);
                return;
            }
            case 7: {
                PatientDataViewModel patientDataViewModel = (PatientDataViewModel) this.target;
                Timber.e((Throwable) e);
                // After logging, the patient list is replaced with one empty-state item from the
                // error mapper.
                List list = CollectionsKt.listOf(patientDataViewModel.errorMapper.getEmptyState());
                patientDataViewModel.patientsSubject.setValue(list);
                return;
            }
            default: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                NullChecks.checkNotNullParameter("this$0", settingsViewModel);
                // The emitted value is ignored; any emission, and any unmatched id, turns the
                // settings loading flag on.
                settingsViewModel.setLoading(true);
                return;
            }
        }
    }
}
