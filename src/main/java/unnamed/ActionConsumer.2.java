/*
 * Dispatches each accept call to one of eleven callbacks, chosen by the classId fixed at
 * construction. Each branch casts the captured object to the receiver type it expects and casts
 * the incoming value to its own event type. Branches push results into the receiver's subjects or
 * live data, persist tokens, log and report errors, open a call connection, or build a list of
 * cells plus an analytics event. Ids 0 through 9 have their own cases, and any other id takes the
 * default branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import kotlin.collections.EmptyList;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.domain.chat.conversation.exception.SendMessageToArchivedChatException;
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;

/** Shared consumer that runs one of several actions, picked by {@code classId}, against the captured receiver. */
public final class ActionConsumer implements ThrowingConsumer {
    /**
     * Selects the branch in accept. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int classId;
    /**
     * Receiver the selected branch acts on. Its runtime type must match the cast in that branch,
     * or accept fails with ClassCastException.
     */
    public final Object captured;

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.captured;
                ScheduleViewModel.SchedulePagedData schedulePagedData = (ScheduleViewModel.SchedulePagedData) obj;
                scheduleViewModel.mainSchedule.postValue(schedulePagedData.mainSchedule);
                scheduleViewModel.extendedSchedule.postValue(schedulePagedData.extendedSchedule);
                // Only the initial load emits the loaded event, and it does so after both
                // schedules are posted. Later pages just update the two schedule values.
                if (scheduleViewModel.isInitialLoad) {
                    scheduleViewModel.pagedDataState.onNext(PagedDataLoadedEvent.INSTANCE);
                    return;
                }
                return;
            case 1:
                RegistrationStep3ViewModel registrationStep3ViewModel = (RegistrationStep3ViewModel) this.captured;
                RegistrationStepResult stepResult = (RegistrationStepResult) obj;
                // Only an Empty result raises an error event. Any other step result passes through
                // without effect here.
                if (stepResult instanceof RegistrationStepResult.Empty) {
                    registrationStep3ViewModel.errorEvent.onNext(RegistrationErrorEvent.Empty.INSTANCE);
                    return;
                }
                return;
            case 2:
                ChatConversationViewModel chatConversationViewModel = (ChatConversationViewModel) this.captured;
                Throwable th = (Throwable) obj;
                // An archived-chat failure also marks the chat as archived. Every error, archived
                // or not, is then logged and reported under the same message.
                if (th instanceof SendMessageToArchivedChatException) {
                    chatConversationViewModel.chatStatusSubject.onNext(ChatStatusModel.ARCHIVED);
                }
                ViewHelpers.logError("Message sending error", th);
                ViewHelpers.reportError("Message sending error", th);
                return;
            case 3:
                ErrorViewModel errorViewModel = (ErrorViewModel) this.captured;
                // The incoming value is ignored, and the item list is replaced by a single loading
                // cell.
                errorViewModel.items.onNext(AppointmentMappers.singletonListOf(LoadingCell.INSTANCE));
                return;
            case 4:
                BannersViewModel bannersViewModel = (BannersViewModel) this.captured;
                // The incoming value is ignored, and the banner state is reset to Idle.
                bannersViewModel.bannersSubject.setValue(BannersState.Idle.INSTANCE);
                return;
            case 5:
                AuthRepositoryImpl authRepositoryImpl = (AuthRepositoryImpl) this.captured;
                EhrState ehrState = (EhrState) obj;
                // Only a TokensReceived state stores its access and refresh token pair in the
                // cache. Other states are dropped.
                if (ehrState instanceof EhrState.TokensReceived) {
                    EhrState.TokensReceived tokensReceived = (EhrState.TokensReceived) ehrState;
                    authRepositoryImpl.cache.save(new SessionTokens(tokensReceived.accessToken, tokensReceived.refreshToken));
                    return;
                }
                return;
            case 6:
                VaccinationLoader vaccinationLoader = (VaccinationLoader) this.captured;
                Throwable th2 = (Throwable) obj;
                CoreUtils.reportUnspecifiedError(th2);
                CoreUtils.logThrowable(null, th2);
                // After reporting and logging, the error is wrapped in a VaccinationError and
                // pushed through the parent's relay, so observers of the vaccination state receive
                // it.
                vaccinationLoader.parent.relay.consumer.accept(new VaccinationState.VaccinationError(th2));
                return;
            case 7:
                CallConnector callConnector = (CallConnector) this.captured;
                String str = ServerConfig.DEFAULT.media;
                // An empty media address yields an empty list rather than a one-element list
                // holding an empty string. Connect is called with false either way.
                List singletonListOf = str.length() == 0 ? EmptyList.INSTANCE : AppointmentMappers.singletonListOf(str);
                callConnector.voxClient.connect(false, singletonListOf);
                return;
            case 8:
                ConsultationsViewModel consultationsViewModel = (ConsultationsViewModel) this.captured;
                ConsultationsViewModel.LaunchData launchData = (ConsultationsViewModel.LaunchData) obj;
                boolean z = launchData.isUserAuthorized;
                // The authorization flag is recorded as an attribute first, then decides the
                // screen data. Authorized users get the pin-code variant, which is flagged true
                // only when the pin state is encoded. Everyone else gets the variant without a pin
                // code.
                consultationsViewModel.resourceProvider.setAttribute(new IdentityAttribute.AuthorizationStatusAttribute(z));
                consultationsViewModel.dataHolder.onNext(z ? new ConsultationsScreenData.WithPinCode(launchData.pinCodeModel instanceof PinCodeState.EncodedPinCodeState, consultationsViewModel.stringProvider) : new ConsultationsScreenData.WithoutPinCode(consultationsViewModel.stringProvider));
                return;
            case 9:
                PaymentsListViewModel paymentsListViewModel = (PaymentsListViewModel) this.captured;
                LoadResult loadResult = (LoadResult) obj;
                // Failure carries its message, and Success carries its value, into the refresh
                // state. Any other result leaves the refresh state unchanged.
                if (loadResult instanceof LoadResult.Failure) {
                    paymentsListViewModel.refreshSubject.setValue(new PaymentsRefreshState.Failure(((LoadResult.Failure) loadResult).message));
                    return;
                } else {
                    if (loadResult instanceof LoadResult.Success) {
                        paymentsListViewModel.refreshSubject.setValue(new PaymentsRefreshState.Timed(((LoadResult.Success) loadResult).value));
                        return;
                    }
                    return;
                }
            default:
                // Reached by any classId not listed above, including negative ids.
                DecisionViewModel decisionViewModel = (DecisionViewModel) this.captured;
                SurveyDecision surveyDecision = (SurveyDecision) obj;
                FormattedDateHolder formattedDateHolder = decisionViewModel.errorHandler;
                // Cells are added in display order: title header, doctor info, spacer, formatted
                // date subheader, then the yes and no buttons.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new HeaderWithSubheaderCell(formattedDateHolder.dateSource.getString(R.string.state_control_condition_title), formattedDateHolder.dateSource.getString(R.string.state_control_condition_subtitle)));
                arrayList.add(new DoctorInfoCell(surveyDecision.doctorName, surveyDecision.speciality, surveyDecision.doctorPhotoUrl));
                arrayList.add(new SpaceDividerCell(null));
                arrayList.add(new SubheaderCell(formattedDateHolder.formatter.format(surveyDecision.date), 4));
                arrayList.add(new StateConditionYesButtonCell());
                arrayList.add(new StateConditionNoButtonItem());
                decisionViewModel.items.onNext(arrayList);
                // The doctor name is stored only after the new items have been emitted.
                decisionViewModel.doctorName = surveyDecision.doctorName;
                new DateModel(System.currentTimeMillis());
                long diseaseMillis = surveyDecision.date.millis;
                new DateTimeModel(diseaseMillis);
                long currentTimeMillis = System.currentTimeMillis();
                new DateModel(currentTimeMillis);
                // whole days passed since the disease date
                long daysAfterDisease = (currentTimeMillis - diseaseMillis) / 1000 / 60 / 60 / 24;
                AnalyticsEventsFactory factoryEvent = AnalyticsEventsFactory.INSTANCE;
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("health_check_open", AnalyticsParams.of("days_after_disease", String.valueOf(daysAfterDisease)));
                // The day count is sent as a string parameter of the event pushed to the tracker
                // subject.
                decisionViewModel.tracker.onNext(analyticsEvent);
                return;
        }
    }

    /**
     * The id and the receiver must be paired so that the receiver's type matches the branch the id
     * selects.
     */
    public ActionConsumer(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }
}
