package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

import renrerel.kotlin.common.DefaultValuesKt;

import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.domain.common.Tabs;
import ru.syrivel.lk.domain.common.location.LocationModel;
import ru.syrivel.lk.settings.model.SettingsViewModel;
import ru.syrivel.lk.survey.model.BaseSurveyViewModel;

import timber.log.Timber;

/** One consumer class that dispatches to a different handler depending on {@link #classId}. */
public final class DispatchingConsumer2 implements Consumer {
    public final int classId;
    public final Object target;

    /**
     * The id decides how accept casts both the target and each value, so a target of the wrong
     * type fails on the first value.
     */
    public DispatchingConsumer2(int i, Object target) {
        this.classId = i;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.classId;
        Object target = this.target;
        // Ids 0 to 11 other than 3 and 5 have their own branch; any other id, including a
        // negative one, goes to the survey branch. (Ids 3 and 5, for
        // CredentialsFormViewModel and EhrListPresenter, which stay out, are left out.)
        switch (i) {
            case 0: {
                AppointmentsViewModel2 viewModel = (AppointmentsViewModel2) target;
                Boolean needUpdate = (Boolean) obj;
                // Unboxing a null Boolean throws NullPointerException.
                if (needUpdate) {
                    // Selecting the tab again reloads it.
                    viewModel.selectTab(Tabs.FUTURE);
                }
                return;
            }
            case 1: {
                AppointmentEventHandler handler = (AppointmentEventHandler) target;
                Throwable error = (Throwable) obj;
                // Logs the error, then posts it as a failure state.
                AppointmentEventHandler.handleError(handler, error);
                return;
            }
            case 2: {
                ScheduleViewModel viewModel = (ScheduleViewModel) target;
                List list = (List) obj;
                viewModel.getDoctors().onNext(list);
                return;
            }
            case 4: {
                ChatConversationViewModel viewModel = (ChatConversationViewModel) target;
                // The chat bus's screen state (Active is a lost name for its one object, Idle).
                ScreenState10 screenState = (ScreenState10) obj;
                // Objects.equals lets a null state reach the else branch, which changes nothing.
                if (Objects.equals(screenState, ScreenState10.Idle.INSTANCE)) {
                    viewModel.refreshPendingChat();
                } else {
                    Object defaultValue = DefaultValuesKt.getDO_NOTHING();
                }
                return;
            }
            case 6: {
                LocationFragment fragment = (LocationFragment) target;
                LocationModel location = (LocationModel) obj;
                fragment.selectedLocation = location;
                return;
            }
            case 7: {
                SberPayInvoiceViewModel viewModel = (SberPayInvoiceViewModel) target;
                Disposable disposable = (Disposable) obj;
                PaymentState.LoadingState loading = PaymentState.LoadingState.INSTANCE;
                viewModel.getStateHolder().changeState(loading);
                return;
            }
            case 8: {
                PediatricsGrowthDetailViewModel viewModel = (PediatricsGrowthDetailViewModel) target;
                Disposable disposable = (Disposable) obj;
                // Subscribing starts a load, so loading is switched on.
                viewModel.isLoadingState().setValue(true);
                return;
            }
            case 9: {
                AppointmentPatientViewModel viewModel = (AppointmentPatientViewModel) target;
                Long value = (Long) obj;
                // Narrowing to int keeps only the low 32 bits, so 4294967297L becomes 1.
                Integer counter = (int) value.longValue();
                viewModel.counter.onNext(counter);
                return;
            }
            case 10:
                ((StateHolder) target).setValue((SummaryItemKind) obj);
                return;
            case 11: {
                SettingsViewModel viewModel = (SettingsViewModel) target;
                Disposable disposable = (Disposable) obj;
                // While loading, the list holds only the loading cell.
                viewModel.getCellsLiveData().setValue(CollectionsKt.listOf(LoadingCell2.INSTANCE));
                return;
            }
            default: {
                BaseSurveyViewModel viewModel = (BaseSurveyViewModel) target;
                Throwable error = (Throwable) obj;
                // The error is wrapped as a failure state.
                LoadState2.Failure failure = new LoadState2.Failure(error);
                viewModel.getProgressSubject().onNext(failure);
                return;
            }
        }
    }
}
