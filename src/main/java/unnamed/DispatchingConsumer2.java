package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Objects;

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
        // Ids 0 to 11 have their own branch; any other id, including a negative one, goes to the
        // survey branch.
        switch (i) {
            case 0: {
                AppointmentsViewModel viewModel = (AppointmentsViewModel) target;
                Boolean needUpdate = (Boolean) obj;
                // Unboxing a null Boolean throws NullPointerException.
                if (needUpdate) {
                    viewModel.refreshTab(Tabs.FUTURE);
                    // The flag is cleared after the refresh, so later true values trigger another
                    // refresh only once the repository sets it again.
                    viewModel.appointmentsRepository.needUpdate.set(false);
                }
                return;
            }
            case 1: {
                AppointmentEventHandler handler = (AppointmentEventHandler) target;
                Throwable error = (Throwable) obj;
                Timber.e(error);
                NetworkError networkError = handler.errorMapper.map(error);
                EventState.Error event = new EventState.Error(networkError);
                handler.events.onNext(event);
                return;
            }
            case 2: {
                ScheduleViewModel viewModel = (ScheduleViewModel) target;
                List list = (List) obj;
                viewModel.doctorList.setItems(list);
                return;
            }
            case 3: {
                CredentialsFormViewModel viewModel = (CredentialsFormViewModel) target;
                // The value is ignored; receiving it only means loading has started.
                Disposable disposable = (Disposable) obj;
                CredentialsFormState.Loading loading = CredentialsFormState.Loading.INSTANCE;
                viewModel.state.onNext(loading);
                return;
            }
            case 4: {
                ChatConversationViewModel viewModel = (ChatConversationViewModel) target;
                ScreenState screenState = (ScreenState) obj;
                // Objects.equals lets a null state reach the else branch, which changes nothing.
                if (Objects.equals(screenState, ScreenState.Active.INSTANCE)) {
                    viewModel.onScreenActive();
                } else {
                    ValueHolder<ChatMessage> defaultValue = DefaultValuesKt.defaultValue;
                }
                return;
            }
            case 5: {
                EhrListPresenter presenter = (EhrListPresenter) target;
                Throwable error = (Throwable) obj;
                // The error is logged before it is passed to the presenter's handler.
                Timber.e(error);
                ErrorHandler errorHandler = presenter.errorHandler;
                errorHandler.handle(error);
                return;
            }
            case 6: {
                LocationFragment fragment = (LocationFragment) target;
                LocationModel location = (LocationModel) obj;
                int fragmentId = LocationFragment.FRAGMENT_ID;
                fragment.selectedLocation = location;
                return;
            }
            case 7: {
                SberPayInvoiceViewModel viewModel = (SberPayInvoiceViewModel) target;
                Disposable disposable = (Disposable) obj;
                SberPayState.Loading loading = SberPayState.Loading.INSTANCE;
                viewModel.state.onNext(loading);
                return;
            }
            case 8: {
                PediatricsGrowthDetailViewModel viewModel = (PediatricsGrowthDetailViewModel) target;
                Disposable disposable = (Disposable) obj;
                viewModel.loadingEvents.onNext(null);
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
                SettingsState.Loading loading = SettingsState.Loading.INSTANCE;
                viewModel.state.onNext(loading);
                return;
            }
            default: {
                BaseSurveyViewModel viewModel = (BaseSurveyViewModel) target;
                Throwable error = (Throwable) obj;
                // The error is wrapped as a failure state.
                ProgressState.Failure failure = new ProgressState.Failure(error);
                viewModel.progressSubject.onNext(failure);
                return;
            }
        }
    }
}
