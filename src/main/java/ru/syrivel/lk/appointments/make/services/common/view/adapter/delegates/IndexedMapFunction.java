/*
 * A single RxJava Function whose apply method picks one of seven unrelated mappings by the index
 * fixed at construction, working on the target object captured with it. The branches cover
 * building a first page of service and doctor cells, sending a password-recovery SMS request,
 * converting stored chat entities into typed messages, adapting two kinds of HTTP response, and
 * pairing a profile with a badge flag. The last branch takes a loaded EHR, publishes it, starts a
 * test-count load and returns a Single that combines eight badge lookups. The target's runtime
 * type must match what the index's branch casts it to, or apply throws ClassCastException.
 */
package ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import io.reactivex.internal.operators.single.SingleMap;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import renrerel.kotlin.common.DefaultValuesKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.data.auth.password.recovery.api.services.PasswordRecoveryApiService;
import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus;
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel;

import unnamed.ActionResult;
import unnamed.Countable;
import unnamed.AdminMessage;
import unnamed.AbstractResponseHandler;
import unnamed.AppointmentHelpers;
import unnamed.CellListKtKt;
import unnamed.ChatMessage;
import unnamed.ChatMessageEntity;
import unnamed.NotificationsApi;
import unnamed.DoctorMessage;
import unnamed.ErrorConsumer7;
import unnamed.GeneralRecommendationPatientProfile;
import unnamed.MedicalServiceListModel;
import unnamed.MessageGroupMapper;
import unnamed.NewBadgeCombiner;
import unnamed.NullChecks;
import unnamed.Optional;
import unnamed.OperationCareViewModel;
import unnamed.PagedContentData;
import unnamed.PasswordRecoveryRequest;
import unnamed.PatientMessage;
import unnamed.ProviderOfSearchState;
import unnamed.ResultMapper4;
import unnamed.TestCountLoader;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import retrofit2.Response;

// Shared function object: the index picks which mapping is applied to the input.
public final class IndexedMapFunction implements io.reactivex.functions.Function {
    /**
     * Branch selector: values 0 to 5 have their own case, and every other value, negative ones
     * included, runs the default EHR branch.
     */
    public final int index;
    /**
     * Object the selected branch casts and calls into; its expected type differs per index.
     */
    public final Object target;

    /**
     * No check ties the index to the target's type; a mismatch surfaces only when apply casts.
     */
    public IndexedMapFunction(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.index;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Case 0 expects a Pair whose first element is the service list model and whose
                // second is the doctor list.
                final ProviderOfSearchState providerOfSearchState = (ProviderOfSearchState) obj2;
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter("this$0", providerOfSearchState);
                NullChecks.checkNotNullParameter("model", pair);
                final List<MedicalServiceModel> medicalServiceList = ((MedicalServiceListModel) pair.getFirst()).getMedicalServices();
                List list = (List) pair.getSecond();
                NullChecks.checkNotNullExpressionValue("doctors", list);
                PatientType patientType = providerOfSearchState.getPatientType();
                // Patient type is read from the search state at apply time, so a later change
                // shows up in the next emission only.
                final List<Countable> buildCellList = CellListKtKt.buildCellList(new ContentCellsBuilder(providerOfSearchState, list, medicalServiceList, patientType));
                // The built cells are always wrapped as page 1.
                return new PagedContentData(1, buildCellList);
            case 1:
                // Case 1 passes the request straight to the API service and returns its result
                // unchanged.
                return ((PasswordRecoveryApiService) obj2).requestSmsCodeForPasswordRecovery((PasswordRecoveryRequest) obj);
            case 2:
                NotificationsApi chatMessageRepository2 = (NotificationsApi) obj2;
                Iterable iterable = (List) obj;
                NullChecks.checkNotNullParameter("this$0", chatMessageRepository2);
                NullChecks.checkNotNullParameter("entities", iterable);
                // The input is a List, so the capacity is its size; the default 10 applies only to
                // non-Collection iterables.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    ChatMessageEntity chatMessageEntity = (ChatMessageEntity) it.next();
                    chatMessageRepository2.getMessageMapper().getClass();
                    NullChecks.checkNotNullParameter("entity", chatMessageEntity);
                    // The author type's ordinal picks the message class: 1 and 3 give
                    // AdminMessage, 0 gives DoctorMessage, 2 gives PatientMessage, and any other
                    // ordinal throws NoWhenBranchMatchedException.
                    int ordinal = chatMessageEntity.getAuthorType().ordinal();
                    CompanionMessageStatus companionMessageStatus = chatMessageEntity.getCompanionMessageStatus();
                    // Read once here and shared by all branches; the boxed value goes through
                    // booleanOrFalse before reaching a constructor.
                    Boolean isLast = chatMessageEntity.isLast();
                    ChatMessage chatMessage;
                    switch (ordinal) {
                        case 1:
                        case 3:
                            long messageId = chatMessageEntity.getMessageId();
                            String text = chatMessageEntity.getText();
                            LocalDateTime createdAt = chatMessageEntity.getCreatedAt();
                            boolean booleanOrFalse = AppointmentHelpers.booleanOrFalse(isLast);
                            LocalDateTime appointmentDateTime = chatMessageEntity.getAppointmentDateTime();
                            // A missing companion status defaults to VIEWED.
                            if (companionMessageStatus == null) {
                                companionMessageStatus = CompanionMessageStatus.VIEWED;
                            }
                            // Missing actions become an empty list, and toSet then drops duplicate
                            // actions; for example, actions [A, A, B] end up as the set {A, B}.
                            List list2 = chatMessageEntity.getCompanionMessageActions();
                            if (list2 == null) {
                                list2 = EmptyList.INSTANCE;
                            }
                            Set set = CollectionsKt.toSet(list2);
                            chatMessage = new AdminMessage(messageId, text, createdAt, booleanOrFalse, appointmentDateTime, set, companionMessageStatus);
                            break;
                        case 0:
                            long messageId4 = chatMessageEntity.getMessageId();
                            String text4 = chatMessageEntity.getText();
                            LocalDateTime createdAt4 = chatMessageEntity.getCreatedAt();
                            boolean booleanOrFalse4 = AppointmentHelpers.booleanOrFalse(isLast);
                            LocalDateTime appointmentDateTime4 = chatMessageEntity.getAppointmentDateTime();
                            if (companionMessageStatus == null) {
                                companionMessageStatus = CompanionMessageStatus.VIEWED;
                            }
                            // Doctor messages take no action set, unlike admin messages, but get
                            // the same VIEWED default for status.
                            chatMessage = new DoctorMessage(messageId4, text4, createdAt4, booleanOrFalse4, appointmentDateTime4, companionMessageStatus);
                            break;
                        case 2:
                            long messageId2 = chatMessageEntity.getMessageId();
                            String text2 = chatMessageEntity.getText();
                            LocalDateTime createdAt2 = chatMessageEntity.getCreatedAt();
                            boolean booleanOrFalse2 = AppointmentHelpers.booleanOrFalse(isLast);
                            LocalDateTime appointmentDateTime2 = chatMessageEntity.getAppointmentDateTime();
                            // Patient messages ignore the companion status and use their own
                            // status field instead.
                            PatientMessageStatus patientMessageStatus = chatMessageEntity.getPatientMessageStatus();
                            if (patientMessageStatus == null) {
                                // A missing patient status defaults to DELIVERED_READ.
                                patientMessageStatus = PatientMessageStatus.DELIVERED_READ;
                            }
                            String patientMessageUUID = chatMessageEntity.getPatientMessageUUID();
                            chatMessage = new PatientMessage(messageId2, text2, createdAt2, booleanOrFalse2, appointmentDateTime2, patientMessageStatus, patientMessageUUID);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Output keeps the input order, one message per entity; one unknown author
                    // type fails the whole list.
                    arrayList.add(chatMessage);
                }
                return arrayList;
            case 3:
                // Cases 3 and 4 each hand the Retrofit response to their own handler's
                // adaptResponse.
                return ((AbstractResponseHandler) obj2).adaptResponse((Response) obj);
            case 4:
                return ((MessageGroupMapper) obj2).adaptResponse((Response) obj);
            case 5:
                final GeneralRecommendationPatientProfile generalRecommendationPatientProfile = (GeneralRecommendationPatientProfile) obj2;
                Boolean bool = (Boolean) obj;
                NullChecks.checkNotNullParameter("$profile", generalRecommendationPatientProfile);
                NullChecks.checkNotNullParameter("hasBadge", bool);
                final boolean booleanValue = bool.booleanValue();
                // Case 5 unboxes the badge flag and pairs it with the captured profile in a
                // completed result.
                return new ActionResult.CompletedActionResult(generalRecommendationPatientProfile, booleanValue);
            default:
                // Default branch expects an Optional holding an EhrModel; an empty Optional fails
                // the non-null check before anything is published.
                final OperationCareViewModel operationCareViewModel = (OperationCareViewModel) obj2;
                Optional nullableValue = (Optional) obj;
                NullChecks.checkNotNullParameter("this$0", operationCareViewModel);
                NullChecks.checkNotNullParameter("ehr", nullableValue);
                Object obj3 = nullableValue.getValue();
                NullChecks.checkNotNull(obj3);
                // The EHR is set on the live data before any load starts, so observers see the new
                // record first.
                operationCareViewModel.ehrLiveData.setValue(obj3);
                final EhrModel ehrModel = (EhrModel) obj3;
                // The EHR id keys the test-count load and all eight badge fetches below.
                long ehrId_9oMRRPU = ehrModel.getEhrId_9oMRRPU();
                final TestCountLoader newBadgeRepository = operationCareViewModel.testCountLoader;
                // Test counts load on the subscribe scheduler and report on the observe scheduler.
                Completable andThen = newBadgeRepository.loadTestCounts(ehrId_9oMRRPU).subscribeOn(operationCareViewModel.appointmentSourceProvider.getReferralSource()).observeOn(operationCareViewModel.appointmentSourceProvider.getAppointmentSource());
                // Completion runs a no-op action, and errors go to ErrorConsumer7 with mode 2;
                // nothing from this chain reaches the returned Single.
                Action positionedAction = DefaultValuesKt.getDO_NOTHING()::invoke;
                ErrorConsumer7 errorConsumer7 = new ErrorConsumer7(2);
                CallbackCompletableObserver callbackCompletableObserver = new CallbackCompletableObserver(errorConsumer7, positionedAction);
                andThen.subscribe(callbackCompletableObserver);
                // The observer is passed to untilCleared after subscribing, so the load is already
                // running when it is registered.
                operationCareViewModel.untilCleared(callbackCompletableObserver);
                // The notifications count is told to reload right after the chain is subscribed,
                // without waiting for it to complete.
                operationCareViewModel.onActionListener.onAction();
                // The id is read again from the same EhrModel, so it equals the one used for the
                // count load.
                long ehrId_9oMRRPU2 = ehrModel.getEhrId_9oMRRPU();
                // Test type and subtype go to the repository as their toString forms.
                String obj4 = TestType.ANXIETY_TEST.toString();
                TestSubType testSubType = TestSubType.BADGE;
                // All eight loads use the same EHR id and the BADGE subtype. Only the test type
                // differs; each loaded flag is negated into its test's badge flag (ResultMapper4 case 2).
                SingleMap map = new SingleMap<>(newBadgeRepository.getRepository().fetchTests(ehrId_9oMRRPU2, obj4, testSubType.toString()), new ResultMapper4(2));
                SingleMap map2 = new SingleMap<>(newBadgeRepository.getRepository().fetchTests(ehrModel.getEhrId_9oMRRPU(), TestType.ERECTILE_DYSFUNCTION_TEST.toString(), testSubType.toString()), new ResultMapper4(2));
                SingleMap map3 = new SingleMap<>(newBadgeRepository.getRepository().fetchTests(ehrModel.getEhrId_9oMRRPU(), TestType.HEARING_TEST.toString(), testSubType.toString()), new ResultMapper4(2));
                SingleMap map4 = new SingleMap<>(newBadgeRepository.getRepository().fetchTests(ehrModel.getEhrId_9oMRRPU(), TestType.SYMPTOMS_AFTER_COVID_TEST.toString(), testSubType.toString()), new ResultMapper4(2));
                SingleMap map5 = new SingleMap<>(newBadgeRepository.getRepository().fetchTests(ehrModel.getEhrId_9oMRRPU(), TestType.URINATION_TEST.toString(), testSubType.toString()), new ResultMapper4(2));
                SingleMap map6 = new SingleMap<>(newBadgeRepository.getRepository().fetchTests(ehrModel.getEhrId_9oMRRPU(), TestType.VISION_TEST.toString(), testSubType.toString()), new ResultMapper4(2));
                SingleMap map7 = new SingleMap<>(newBadgeRepository.getRepository().fetchTests(ehrModel.getEhrId_9oMRRPU(), TestType.LIFESTYLE_TEST.toString(), testSubType.toString()), new ResultMapper4(2));
                SingleMap map8 = new SingleMap<>(newBadgeRepository.getRepository().fetchTests(ehrModel.getEhrId_9oMRRPU(), TestType.EMOTIONAL_STATE_TEST.toString(), testSubType.toString()), new ResultMapper4(2));
                // The combiner is bound to this view model and receives the eight flags.
                NewBadgeCombiner newBadgeCombiner = new NewBadgeCombiner(operationCareViewModel);
                // Combine the badge states of all eight tests into one result
                return Single.<Object, Object>zipArray(flags -> {
                    // Each flag is cast to Boolean, so a mapper that emits anything else throws at
                    // this point.
                    newBadgeCombiner.invoke((Boolean) flags[0], (Boolean) flags[1], (Boolean) flags[2], (Boolean) flags[3], (Boolean) flags[4], (Boolean) flags[5], (Boolean) flags[6], (Boolean) flags[7]);
                    // The result carries no data; the combiner's side effects are the point of
                    // this branch.
                    return Unit.INSTANCE;
                }, map, map2, map3, map4, map5, map6, map7, map8);
        }
    }
}
