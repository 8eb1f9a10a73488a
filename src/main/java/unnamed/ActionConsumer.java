/*
 * Runs one callback, chosen by the int given at construction, that casts the captured receiver and
 * the incoming value to the types its branch expects. Most branches turn a loaded result or an
 * error into state on the receiver: schedule pages, registration errors, chat status, error-screen
 * questions, banners, saved sign-in tokens, vaccination errors, consultation launch data or
 * payments refresh state. Both fields are final and set once in the constructor, so a given
 * instance runs the same branch on every call.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.domain.chat.conversation.exception.SendMessageToArchivedChatException;
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;

/** Shared consumer that runs one of several actions, picked by {@code classId}, against the captured receiver. */
// The calls SDK's internal connect step (id 7, CallConnector) that R8 merged in here is dropped: no app code builds it.
public final class ActionConsumer implements Consumer {
    /**
     * Only 0 to 6, 8 and 9 have a case, so any other value makes accept fall out of the switch and
     * do nothing.
     */
    public final int classId;
    /**
     * Receiver of the chosen branch; in cases 3 and 4 it is the only input used, because those
     * branches ignore the accepted value.
     */
    public final Object captured;

    @Override
    public final void accept(Object obj) {
        // classId picks the branch and captured must be of the type that branch casts to, or a
        // ClassCastException is thrown. The decision default moved to
        // DecisionLoadedConsumer.
        switch (this.classId) {
            case 0:
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.captured;
                ScheduleViewModel.SchedulePagedData schedulePagedData = (ScheduleViewModel.SchedulePagedData) obj;
                scheduleViewModel.getMainScheduleState().onResult(schedulePagedData.getMainSchedule());
                scheduleViewModel.getExtendedScheduleState().onResult(schedulePagedData.getExtendedSchedule());
                // Both schedule states are updated on every page, but the PagedDataLoaded event is
                // emitted only while the view model reports an initial load.
                if (scheduleViewModel.isInitialLoad()) {
                    scheduleViewModel.getEventsState().setValue(ScheduleEvent.PagedDataLoaded.INSTANCE);
                    return;
                }
                return;
            case 1:
                RegistrationStep3ViewModel registrationStep3ViewModel = (RegistrationStep3ViewModel) this.captured;
                RegistrationStepResult stepResult = (RegistrationStepResult) obj;
                // Only an Empty step result raises the error event; any other result is accepted
                // silently.
                if (stepResult instanceof RegistrationStepResult.Empty) {
                    registrationStep3ViewModel.getErrorEvent().setValue(MessageContent.Empty.INSTANCE);
                    return;
                }
                return;
            case 2:
                ChatConversationViewModel chatConversationViewModel = (ChatConversationViewModel) this.captured;
                Throwable th = (Throwable) obj;
                // The archived status is pushed before logging, and the error is still logged and
                // reported for every throwable, archived or not.
                if (th instanceof SendMessageToArchivedChatException) {
                    chatConversationViewModel.chatStatusSubject.onNext(ChatStatusModel.ARCHIVED);
                }
                CoreUtils.logThrowable("Message sending error", th);
                CoreUtils.reportError("Message sending error", th);
                return;
            case 3:
                ErrorViewModel errorViewModel = (ErrorViewModel) this.captured;
                // The accepted value is unused; the questions list is replaced by a one-item list
                // holding the loading cell.
                errorViewModel.questionsState.set(NavigationListsKt.singletonListOf(LoadingCell2.INSTANCE));
                return;
            case 4:
                CuprumBannersViewModel bannersViewModel = (CuprumBannersViewModel) this.captured;
                // Resets the banners to Idle whatever value arrives.
                bannersViewModel.getBannersSubject().setValue(BannersState.Idle.INSTANCE);
                return;
            case 5:
                ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl authRepositoryImpl = (ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl) this.captured;
                ru.syrivel.lk.domain.auth.login.model.LoginResultModel ehrState = (ru.syrivel.lk.domain.auth.login.model.LoginResultModel) obj;
                // Tokens are saved only for MessageState2 (a completed sign-in). Every other auth
                // state leaves the storage untouched.
                if (ehrState instanceof ru.syrivel.lk.domain.auth.login.model.LoginResultModel.MessageState2) {
                    ru.syrivel.lk.domain.auth.login.model.LoginResultModel.MessageState2 tokensReceived = (ru.syrivel.lk.domain.auth.login.model.LoginResultModel.MessageState2) ehrState;
                    authRepositoryImpl.getUserAuthStorage().update(new AuthTokens2(tokensReceived.getAccessToken(), tokensReceived.getRefreshToken()));
                    return;
                }
                return;
            // A vaccination failure is reported and logged first, then wrapped in VaccinationError
            // and passed to the parent's relay so subscribers see the error state.
            case 6:
                VaccinationsSubscription vaccinationLoader = (VaccinationsSubscription) this.captured;
                Throwable th2 = (Throwable) obj;
                CoreUtils.reportUnspecifiedError(th2);
                CoreUtils.logThrowable(null, th2);
                vaccinationLoader.parent.getValue().getRelay().accept(new VaccinationState.VaccinationError(th2));
                return;
            case 8:
                ConsultationsViewModel consultationsViewModel = (ConsultationsViewModel) this.captured;
                ConsultationsViewModel.LaunchData launchData = (ConsultationsViewModel.LaunchData) obj;
                boolean z = launchData.isUserAuthorized();

                // The authorization attribute is set before the screen data is emitted.
                consultationsViewModel.getResourceProvider().subscribe(new IdentityAttribute.AuthorizationStatusAttribute(z));
                // LaunchState.Data carries the same authorization flag as the attribute above,
                // together with the pin code model from the launch data.
                consultationsViewModel.getDataHolder().put(new LaunchState.Data(z, launchData.getPinCodeModel()));
                return;
            case 9:
                PaymentsListViewModel paymentsListViewModel = (PaymentsListViewModel) this.captured;
                LoadResult6 loadResult = (LoadResult6) obj;
                // Failure maps to a failure view state that keeps only the message. For example, a
                // failed load with message "timeout" becomes ViewState6.Failure("timeout").
                if (loadResult instanceof LoadResult6.Failure) {
                    paymentsListViewModel.getRefreshSubject().setValue(new ViewState6.Failure(((LoadResult6.Failure) loadResult).getMessage()));
                    return;
                } else {
                    // Success maps to a Timed view state holding the loaded value; a result that
                    // is neither Failure nor Success leaves the refresh subject unchanged.
                    if (loadResult instanceof LoadResult6.Success) {
                        paymentsListViewModel.getRefreshSubject().setValue(new ViewState6.Timed(((LoadResult6.Success) loadResult).getValue()));
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * The id and the receiver must be paired by the caller, since nothing here checks that the
     * receiver suits the branch the id selects.
     */
    public ActionConsumer(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }
}
