package ru.syrivel.lk.about;

import androidx.appcompat.widget.AppCompatTextView;

import io.sentry.SentryLevel;

import java.net.URI;
import java.util.List;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.auth.password.change.model.PasswordChangeViewModel;
import ru.syrivel.lk.auth.password.temp.model.TempPasswordChangeViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.payments.deposit.list.view.adapter.DepositListCellsBuilder;
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel;

import unnamed.ChangePasswordState;
import unnamed.ContactsState;
import unnamed.DepositListHolder;
import unnamed.EhrSelectorViewModel;
import io.sentry.Sentry;
import unnamed.ListHelpers;
import unnamed.LoadingCell2;
import unnamed.LoginViewModel;
import unnamed.Outcome2;
import unnamed.PasswordChangeState;
import unnamed.PatientDataViewModel;
import unnamed.PediatricGrowthState;
import unnamed.PediatricGrowthViewModel;
import unnamed.RegistrationState;
import unnamed.RegistrationViewModel;
import unnamed.ScreenState8;
import unnamed.ServiceSelection;
import io.reactivex.functions.Consumer;
import unnamed.TimeChooseState;
import unnamed.ViewHelpers;

/* One consumer type shared by several screens; the id picks which callback runs on the target. */
public final class AboutScreenConsumer implements Consumer {
    /**
     * Cases 0 to 9 are explicit; any other id falls to the default branch.
     */
    public final int id;
    public final Object target;

    /**
     * The target must have the class that the id's case casts to, otherwise accept throws
     * ClassCastException.
     */
    public AboutScreenConsumer(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // This catch also covers checked exceptions such as URISyntaxException from a malformed
        // site URL. They are rethrown unchanged because accept declares none.
        try {
            switch (this.id) {
                case 0: {
                    AboutAppFragment fragment = (AboutAppFragment) this.target;
                    ContactsState serviceInfo = (ContactsState) obj;
                    // The host is null when the URL has no authority: "site.org" without a scheme
                    // parses as a path. The null then goes to the text view and to the click
                    // handler.
                    String host = new URI(serviceInfo.getSite()).getHost();
                    ((AppCompatTextView) fragment.requireView().findViewById(R.id.appSiteTextView)).setText(host);
                    AppCompatTextView view = (AppCompatTextView) fragment.requireView().findViewById(R.id.appSiteTextView);
                    view.setOnClickListener(v -> new OpenUrlAction(fragment, host).currentValue());
                    return;
                }
                case 1: {
                    TimeChooseViewModel viewModel = (TimeChooseViewModel) this.target;
                    ServiceSelection selection = (ServiceSelection) obj;
                    viewModel.stateLiveData.postValue(TimeChooseState.Loading.INSTANCE);
                    viewModel.selectedServiceLiveData.postValue(selection);
                    return;
                }
                case 2: {
                    PasswordChangeViewModel viewModel = (PasswordChangeViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ViewHelpers.logError("Failed to change password", error);
                    String errorMessage = viewModel.errorMessageMapper.map(error);
                    viewModel.stateLiveData.postValue(new ChangePasswordState.Error(errorMessage));
                    return;
                }
                case 3: {
                    TempPasswordChangeViewModel viewModel = (TempPasswordChangeViewModel) this.target;
                    Outcome2 it = (Outcome2) obj;
                    // Both password fields are cleared on every outcome, before the outcome is
                    // checked.
                    viewModel.newPassword.setValue("");
                    viewModel.repeatPassword.setValue("");
                    if (it instanceof Outcome2.Failure) {
                        viewModel.stateLiveData.postResult(PasswordChangeState.Idle.INSTANCE);
                        return;
                    } else {
                        // The Success value is a message: it is reported at ERROR level and shown
                        // as the Error state.
                        if (it instanceof Outcome2.Success) {
                            Outcome2.Success success = (Outcome2.Success) it;
                            Sentry.captureMessage(success.getValue(), SentryLevel.ERROR);
                            viewModel.stateLiveData.postResult(new PasswordChangeState.Error(success.getValue()));
                            return;
                        }
                        // Any other outcome only clears the fields.
                        return;
                    }
                }
                case 4: {
                    RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
                    // Cases 4, 6, 8 and 9 ignore the accepted value.
                    viewModel.stateLiveData.postValue(RegistrationState.Loading.INSTANCE);
                    return;
                }
                case 5:
                    ((EhrSelectorViewModel) this.target).onEhrLoadResult((ScreenState8) obj);
                    return;
                case 6: {
                    LoginViewModel viewModel = (LoginViewModel) this.target;
                    viewModel.analyticsEvents.postValue(AnalyticsEventsFactory.loginEvent);
                    return;
                }
                case 7: {
                    DepositListHolder holder = (DepositListHolder) this.target;
                    List it2 = (List) obj;
                    List list = DepositListCellsBuilder.cells(it2);
                    holder.cellsLiveData.setValue(list);
                    return;
                }
                case 8: {
                    PatientDataViewModel viewModel = (PatientDataViewModel) this.target;
                    // A single loading cell stands in for the patient list until data arrives.
                    List list = ListHelpers.listOf(LoadingCell2.INSTANCE);
                    viewModel.patientsSubject.postValue(list);
                    return;
                }
                case 9: {
                    PediatricGrowthViewModel viewModel = (PediatricGrowthViewModel) this.target;
                    viewModel.stateLiveData.postValue(PediatricGrowthState.Loading.INSTANCE);
                    return;
                }
                default: {
                    RecommendationsViewModel viewModel = (RecommendationsViewModel) this.target;
                    List list = (List) obj;
                    viewModel.countersLiveData.postValue(list);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only ends the method
            // for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast checks nothing at runtime and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
