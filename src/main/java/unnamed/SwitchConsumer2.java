package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import android.widget.TextView;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.Iterator;
import java.util.List;

import ru.syrivel.lk.common.sms.util.SmsCodeInputDelegate;
import ru.syrivel.lk.common.view.widget.SmsCodeNumberView;
import ru.syrivel.lk.home.model.HomeViewModel;
import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;
import ru.syrivel.lk.settings.model.SettingsViewModel;
import ru.syrivel.lk.survey.model.BaseSurveyViewModel;

import timber.log.Timber;

/**
 * One consumer serves many call sites, and kind picks the branch. The target and args must have
 * the types that branch casts to, or accept throws ClassCastException. Any kind outside 0 to 15
 * falls to the survey branch.
 */
public final class SwitchConsumer2 implements Consumer {

    public final int kind;
    public final Object target;

    public SwitchConsumer2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        switch (kind) {
            case 0: {
                ConfidentialRequestViewModel viewModel = (ConfidentialRequestViewModel) target;
                String message = (String) args;
                ConfidentialRequestEvent.SendMessage event = new ConfidentialRequestEvent.SendMessage(message);
                viewModel.events.emit(event);
                break;
            }
            case 1: {
                AppointmentsViewModel2 viewModel = (AppointmentsViewModel2) target;
                ContactsState phone = (ContactsState) args;
                viewModel.getSharedState().resolveServiceName(phone);
                break;
            }
            // This branch and the other plain loading branches ignore args.
            case 2: {
                AppointmentEventHandler handler = (AppointmentEventHandler) target;
                handler.state.emit(AppointmentState.Loading.INSTANCE);
                break;
            }
            case 3: {
                LoadingListViewModel viewModel = (LoadingListViewModel) target;
                // Shows a single loading placeholder while the request is running
                List list = CollectionsKt.listOf(LoadingCell2.INSTANCE);
                viewModel.items.emit(list);
                break;
            }
            case 4: {
                CredentialsFormViewModel viewModel = (CredentialsFormViewModel) target;
                Throwable error = (Throwable) args;
                String message = viewModel.errorMessages.getMessage(error);
                CredentialsFormEvent.ShowError event = new CredentialsFormEvent.ShowError(message);
                viewModel.events.emit(event);
                break;
            }
            case 5: {
                EhrSelectorViewModel presenter = (EhrSelectorViewModel) target;
                presenter.setLoading(true);
                break;
            }
            case 6: {
                SmsCodeInputDelegate delegate = (SmsCodeInputDelegate) target;
                CharSequence code = (CharSequence) args;
                // Spread the entered characters over the digit views, blank where nothing is typed yet
                ViewList<SmsCodeNumberView> codeViews = delegate.codeViews;
                if (codeViews != null) {
                    int index = 0;
                    for (Iterator<SmsCodeNumberView> iterator = codeViews.iterator(); iterator.hasNext(); ) {
                        SmsCodeNumberView codeView = iterator.next();
                        // Positions 0 through the last index of code take that character, and the
                        // rest get a space. For example, "12" over four views shows "1", "2", " ",
                        // " ". Characters beyond the number of views are not shown.
                        codeView.setText(String.valueOf(index >= 0
                                && index <= kotlin.text.StringsKt.getLastIndex(code)
                                ? code.charAt(index) : ' '));
                        index++;
                    }
                }
                // Text that does not parse to an Int, including empty text, leaves code at -1.
                Integer parsedCode = StringConversions.toIntOrNull(code.toString());
                delegate.code = parsedCode != null ? parsedCode.intValue() : -1;
                TextView codeInput = delegate.codeInput;
                if (codeInput != null) {
                    // A new editor action listener is attached on every change and replaces the
                    // previous one.
                    codeInput.setOnEditorActionListener(new SmsCodeEditorActionListener(delegate));
                }
                Integer enteredCode = delegate.code;
                // Listeners see the new code before any auto-submit below.
                delegate.onCodeChanged.invoke(enteredCode);
                TextView filledInput = delegate.codeInput;
                // Exactly four characters triggers submission. Any existing code subscription is
                // disposed first, so the submit runs after it is stopped.
                if (filledInput != null && filledInput.length() == 4) {
                    LambdaObserver codeSubscription = delegate.codeSubscription;
                    if (codeSubscription != null) {
                        renrerel.kotlin.rx.RxExtensions.safeDispose(codeSubscription);
                    }
                    delegate.submitCode();
                }
                break;
            }
            case 7: {
                ((ValueWrapper2) target).setItems((List) args);
                break;
            }
            case 8: {
                EmailEditViewModel viewModel = (EmailEditViewModel) target;
                viewModel.citiesState.update(CitiesState.Loading.INSTANCE);
                break;
            }
            case 9: {
                HomeViewModel viewModel = (HomeViewModel) target;
                Throwable error = (Throwable) args;
                Timber.e(error);
                viewModel.getFileDownloadResult().setValue(new FileResult.Error(error));
                break;
            }
            case 10: {
                ((ResponseHandler) target).handle((Response) args);
                break;
            }
            case 11: {
                PaymentsLastOperationsViewModel viewModel = (PaymentsLastOperationsViewModel) target;
                // This is the same single placeholder list, and the loading state follows it.
                List list = CollectionsKt.listOf(LoadingCell2.INSTANCE);
                viewModel.operations.emit(list);
                viewModel.state.emit(PaymentsState.Loading.INSTANCE);
                break;
            }
            case 12: {
                PediatricsGrowthDetailViewModel viewModel = (PediatricsGrowthDetailViewModel) target;
                viewModel.pinnedChart.emit(null);
                break;
            }
            case 13: {
                Throwable error = (Throwable) args;
                Timber.e(error);
                break;
            }
            case 14: {
                SettingsViewModel viewModel = (SettingsViewModel) target;
                Throwable error = (Throwable) args;
                Timber.e(error);
                viewModel.loyaltyProgramState.emit(LoyaltyProgramState.Error.INSTANCE);
                break;
            }
            case 15: {
                RequestCallDoctorViewModel viewModel = (RequestCallDoctorViewModel) target;
                ViewState4 viewState = (ViewState4) args;
                StateHolder stateDelegate = viewModel.getRequestCallDoctorStateHolder();
                // Only Idle (the mapped success, see DefaultValueProvider) and Empty change the call
                // state. Other view states leave it untouched.
                if (viewState instanceof ViewState4.Idle) {
                    stateDelegate.set(ProcessState.Finished.INSTANCE);
                } else if (viewState instanceof ViewState4.Empty) {
                    ProcessState.Failure failed = new ProcessState.Failure("");
                    stateDelegate.set(failed);
                }
                break;
            }
            default: {
                BaseSurveyViewModel.onSurveyResult((BaseSurveyViewModel) target, (ApiResult) args);
                break;
            }
        }
    }
}
