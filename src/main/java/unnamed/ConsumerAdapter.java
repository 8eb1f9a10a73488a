/*
 * A single adapter serves as both an RxJava Consumer and Function; the integer fixed at
 * construction selects which of several unrelated callbacks runs against the stored target object.
 * accept covers side-effect callbacks: posting screen states, navigating to the full-screen map,
 * showing errors, logging a socket failure and disconnecting, updating text, and forwarding lists.
 * apply covers mappings: building a zipped doctor-search Single, resolving an EHR id, adapting
 * retrofit responses, preparing a chat message for the local queue, and pairing diagnoses with
 * badge flags. The same index means different things in the two methods, so index 0 expects an
 * AppointmentEventHandler in accept but a DoctorsSearchViewModelDelegate in apply.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import android.os.Bundle;
import android.text.Editable;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.appointments.make.doctors.search.model.DoctorsSearchViewModelDelegate;
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis;
import ru.syrivel.lk.home.model.HomeViewModel;
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments;
import ru.syrivel.lk.statecontrol.statewrongdecription.view.StateWrongDescriptionFragment;

import timber.log.Timber;
import timber.log.Timber.Tree;

/**
 * One adapter class serves several callbacks; caseIndex picks the branch, and target must have the
 * type that branch casts to, or a ClassCastException follows. Any index not listed falls through
 * to the default branch. accept 5 (another version's ChatInteractor) and apply 6 (the missing
 * NotificationsAckCompletable) are left out.
 */
public final class ConsumerAdapter implements Consumer, Function {

    /**
     * Both fields are assigned once here with no check of the index or the target's type, so a
     * mismatch only shows up at the first accept or apply call.
     */
    public ConsumerAdapter(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public void accept(final Object p1) {
        ConsumerAdapter adapled = this;
        // accept has no case 5, so index 5 reaches the default branch and needs a
        // StateWrongDescriptionFragment target and a text-change event.
        switch (adapled.caseIndex) {
            case 0:
            {
                AppointmentEventHandler handler = (AppointmentEventHandler)adapled.target;
                Route route2 = (Route)p1;
                // Calling getClass dereferences the handler, so a null target throws
                // NullPointerException here before any state is posted.
                handler.getClass();
                androidx.lifecycle.MutableLiveData responseState = handler.screenState;
                // Route kinds other than TagRoute and IdRoute post no state.
                if (route2 instanceof Route.TagRoute) {
                    responseState.postValue(new ScreenState11.MessageDialog(((Route.TagRoute)route2).getTag()));
                } else if (route2 instanceof Route.IdRoute) {
                    Route.IdRoute routeIdTag = (Route.IdRoute)route2;
                    // The booking confirmation is built only from the route's id and parent id,
                    // with a questionnaire of null, false, null and null or false for every other
                    // argument.
                    QuestionnaireBeforeAppointment questionnaire = new QuestionnaireBeforeAppointment(null,false,null);
                    responseState.postValue(new ScreenState11.BookingConfirmation(routeIdTag.getId(),questionnaire,null,null,null,routeIdTag.getParentId(),false,null));
                }
                break;
            }
            case 1:
            {
                ScheduleFragment fragment1 = (ScheduleFragment)adapled.target;
                DepartmentsFullScreenMapArguments options9 = (DepartmentsFullScreenMapArguments)p1;
                int defaultValue = ScheduleFragment.DEFAULT_VALUE;
                fragment1.getClass();
                // The map arguments travel in the bundle under this exact key string, so whatever
                // reads them must use the same key.
                Bundle bundle2 = BundleFactory.create(new Pair("DepartmentsFullScreenMapFragment_ARG_KEY", options9));
                int resourceId2 = ru.avapeter.selfservice.R.id.action_schedule_to_departments_fullscreen_map;
                // Navigation follows the schedule-to-map action id, passing no navigation options
                // and no extras.
                CommonHelpers.findNavController(fragment1).navigate(resourceId2,bundle2,null,null);
                break;
            }
            case 2:
            {
                ((TimeChooseViewModel)adapled.target).showError((Throwable)p1);
                break;
            }
            case 3:
            {
                AppointmentRegistrationViewModel registrationViewModel = (AppointmentRegistrationViewModel)adapled.target;
                // Only the success message is read from the registration texts, and it replaces
                // the current text state.
                RegistrationResult.RegistrationText texts34 = (RegistrationResult.RegistrationText)p1;
                NullChecks.checkNotNullParameter("this$0", registrationViewModel);
                String messageSuccess2 = texts34.getMessageSuccess();
                registrationViewModel.textState.setValue(messageSuccess2);
                break;
            }
            case 4:
            {
                ChatSocketService chatSocketService = (ChatSocketService)adapled.target;
                Throwable p12 = (Throwable)p1;
                NullChecks.checkNotNullParameter("this$0", chatSocketService);
                String s = "Socket service: initialization failed";
                DebugLogKt.logMessage(s);
                Tree tree8 = Timber.tag("CHAT SOCKET EVENTS");
                NullChecks.checkNotNullExpressionValue("Timber.tag(tag)", tree8);
                String msg18 = "Failed to get socket options parameters";
                // The error is written to the tagged Timber tree only when at least one tree is
                // planted; otherwise only the debug log line above is emitted.
                if (Timber.treeCount() > 0) {
                    tree8.e(p12, msg18);
                }
                // Error reporting is skipped for a null throwable, but the log calls above and the
                // disconnect below still run.
                if (p12 != null) {
                    String msg16 = "Failed to get socket options parameters";
                    CoreUtils.reportError(msg16, p12);
                }
                // The service disconnects on every failure that reaches this branch, after the
                // logging and reporting.
                chatSocketService.disconnect();
                break;
            }
            case 6:
            {
                FaqGroupViewModel faqGroupViewModel = (FaqGroupViewModel)adapled.target;
                Message2 message24 = (Message2)p1;
                NullChecks.checkNotNullParameter("this$0", faqGroupViewModel);
                // Retry is matched by equality to its singleton. A retry restarts the form and
                // posts Success, a Failure posts its message as a LoadResult.Failure, and any
                // other message leaves the questions state untouched.
                boolean isRetry = NullChecks.areEqual(message24,Message2.Retry.INSTANCE);
                StateHolder questionsLiveData = faqGroupViewModel.getQuestionsLiveData();
                if (isRetry) {
                    faqGroupViewModel.getFormHolder().onRetry();
                    questionsLiveData.postResult(LoadResult.Success.INSTANCE);
                } else if (message24 instanceof Message2.Failure) {
                    LoadResult.Failure it = new LoadResult.Failure(((Message2.Failure)message24).message, null);
                    questionsLiveData.postResult(it);
                }

                break;
            }
            case 7:
            {
                HomeViewModel homeViewModel = (HomeViewModel)adapled.target;
                boolean booleanValue2 = ((Boolean)p1).booleanValue();
                homeViewModel.getClass();
                // The push permission result is sent as the granted attribute named push_permission.
                IdentityAttribute.GrantedAttribute property = new IdentityAttribute.GrantedAttribute("push_permission", booleanValue2);
                // The granted attribute, which carries the boolean received, is handed to the
                // session service's subscribe.
                homeViewModel.getSessionService().subscribe(property);
                break;
            }
            case 8:
            {
                ((ValueWrapper2)adapled.target).postValue((List)p1);
                break;
            }
            default:
            {
                StateWrongDescriptionFragment wrongDescriptionFragment = (StateWrongDescriptionFragment)adapled.target;
                com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent event = (com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent)p1;
                NullChecks.checkNotNullParameter("this$0", wrongDescriptionFragment);
                Editable editable2 = event.getEditable();
                RequestCallDoctorViewModel viewModel2 = wrongDescriptionFragment.getViewModel();
                // String.valueOf accepts a null Editable and yields the four-character text
                // "null", so the comment field gets that string rather than an exception.
                String string6 = String.valueOf(editable2);
                viewModel2.getComment().set(string6);
                break;
            }

        }

    }

    @Override
    public Object apply(final Object p1) {
        ConsumerAdapter adapled = this;
        Object _ret;
		// apply has no case 6, so index 6 and any index not listed reach the default branch, which
		// needs a DiagnosisState target and a Map argument.
		switch (adapled.caseIndex) {
            case 0:
            {
                DoctorsSearchViewModelDelegate delegate1 = (DoctorsSearchViewModelDelegate)adapled.target;
                String searchText3 = (String)p1;
                NullChecks.checkNotNullParameter("this$0", delegate1);
                NullChecks.checkNotNullParameter("searchText", searchText3);
                AppointmentCategoryArgs2 appointmentGateway = delegate1.categoryArgs;
                appointmentGateway.getClass();
                PatientType patientTypeId2 = delegate1.patientType;
                NullChecks.checkNotNullParameter("patientTypeId", patientTypeId2);
                AppointmentSlotsRepository2 appointmentSlotsRepository = appointmentGateway.getExtras();
                AppointmentCategoryTypeModel category2 = appointmentGateway.getCategory();
                boolean includeInactive2 = delegate1.flag;
                // The first source looks up slots by the search text, using the patient type, the
                // delegate's flag and the category from the category arguments.
                io.reactivex.internal.operators.single.SingleMap singleZip = appointmentSlotsRepository.getSlotsByName(searchText3,patientTypeId2,includeInactive2,category2);
                io.reactivex.Single a = null;
                // Only new patients trigger the second lookup, with the category taken from the
                // category type state. Other patients get a Single of an empty list, so the zip
                // below still has two sources and emits.
                if (delegate1.isNewPatient) {
                    CategoryTypeState chatMessageRepository = delegate1.categoryTypeState;
                    chatMessageRepository.getClass();
                    PatientType patientTypeId4 = patientTypeId2;
                    boolean includeInactive3 = includeInactive2;
                    String searchText5 = searchText3;
                    AppointmentCategoryTypeModel category4 = chatMessageRepository.getMode();
                    a = chatMessageRepository.getRepository().getSlotsByNameAndType(searchText5,patientTypeId4,includeInactive3,category4);
                } else {
                    a = io.reactivex.Single.just(EmptyList.INSTANCE);
                }

                io.reactivex.functions.BiFunction combiner = Pair::new;
                // The zipped Single emits one Pair of the two results once both succeed, and it
                // fails if either source fails. This branch returns directly instead of going
                // through the shared result variable.
                return io.reactivex.Single.zip(singleZip, a, combiner);
            }
            case 1:
            {
                List ehrsList2 = (List)adapled.target;
                EhrId selectedEhrId = (EhrId)p1;
                NullChecks.checkNotNullParameter("$ehrsList", ehrsList2);
                NullChecks.checkNotNull("selectedEhrId", selectedEhrId);
                long value4 = selectedEhrId.getValue();
                boolean isUnset = EhrId.isUnset(value4);
                // Without a selection, fall back to the main EHR, or to the first one
                if (isUnset) {
                    Object mainEhr = null;
                    // The loop stops at the first EHR whose isMain is true. For example, with [A
                    // not main, B main] and an unset id, B's id is chosen.
                    Iterator iterator = ehrsList2.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((EhrModel)next).isMain()) {
                            mainEhr = next;
                            break;
                        }
                    }

                    EhrModel ehrModel = (EhrModel)mainEhr;
                    if (ehrModel != null) {
                        value4 = ehrModel.getEhrId_9oMRRPU();
                    } else {
                        // With no main EHR the first list entry is used, so [A, B] with neither
                        // main yields A's id. An empty list makes get(0) throw
                        // IndexOutOfBoundsException.
                        value4 = ((EhrModel)ehrsList2.get(0)).getEhrId_9oMRRPU();
                    }
                }

                // A set id is returned as given, and an unset one is replaced by the id resolved
                // above.
                _ret = EhrId.of(value4);
                break;
            }
            case 2:
            {
                // Cases 2, 3, 4 and 7 all hand the retrofit response to the target's adaptResponse
                // and return its result unchanged.
                _ret = ((AbstractResponseHandler)adapled.target).adaptResponse((retrofit2.Response)p1);
                break;
            }
            case 3:
            {
                _ret = ((AbstractResponseHandler)adapled.target).adaptResponse((retrofit2.Response)p1);
                break;
            }
            case 4:
            {
                _ret = ((AbstractResponseHandler)adapled.target).adaptResponse((retrofit2.Response)p1);
                break;
            }
            case 5:
            {
                ChatInteractor sender = (ChatInteractor)adapled.target;
                ChatMessageEntity entity = (ChatMessageEntity)p1;
                NullChecks.checkNotNullParameter("this$0", sender);
                NullChecks.checkNotNullParameter("entity", entity);
                // Mark the message as not yet delivered and stamp it with the current server time
                ChatMessageEntity chatMessage6 = entity.copy(entity.getChatId(),entity.getMessageId(),entity.getText(),entity.getCreatedAt(),entity.getAuthorType(),entity.isLast(),entity.getAppointmentDateTime(),entity.getCompanionMessageStatus(),PatientMessageStatus.CREATED_NOT_DELIVERED,entity.getPatientMessageUUID(),entity.getCompanionMessageActions());
                // Calling getClass on the unread counter throws NullPointerException if the
                // interactor has none, before the message is stamped.
                sender.getUnreadCounter().getClass();
                ZoneId serverZone14 = ServerTimeZones.INSTANCE.getServerTimeZone();
                LocalDateTime now29 = LocalDateTime.now();
                NullChecks.checkNotNull("now()", now29);
                // The second copy keeps every field of the first, including the not-delivered
                // status, and replaces only the creation time with the current local time
                // converted by toServerTime.
                ChatMessageEntity messageEntity2 = chatMessage6.copy(chatMessage6.getChatId(),chatMessage6.getMessageId(),chatMessage6.getText(),ServerTimeZones.INSTANCE.toServerTime(now29),chatMessage6.getAuthorType(),chatMessage6.isLast(),chatMessage6.getAppointmentDateTime(),chatMessage6.getCompanionMessageStatus(),chatMessage6.getPatientMessageStatus(),chatMessage6.getPatientMessageUUID(),chatMessage6.getCompanionMessageActions());
                // The result is whatever enqueueMessage returns, passed on unchanged to the caller.
                _ret = sender.getLocalSource().enqueueMessage(messageEntity2);
                break;
            }
            case 7:
            {
                _ret = ((AbstractResponseHandler)adapled.target).adaptResponse((retrofit2.Response)p1);
                break;
            }
            default:
            {
                DiagnosisState recommendationEvent = (DiagnosisState)adapled.target;
                Map badgesMap2 = (Map)p1;
                NullChecks.checkNotNullParameter("$state", recommendationEvent);
                NullChecks.checkNotNullParameter("badgesMap", badgesMap2);
                // The target must be a Loaded state; other DiagnosisStates fail this cast.
                Iterable diag = ((DiagnosisState.Loaded)recommendationEvent).getDiagnosisList();
                int inital = 10;
                // The list is presized to the diagnosis count when the iterable is a Collection,
                // and to 10 otherwise.
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(diag, inital));
                Iterator iterator = diag.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    PotentialDiagnosis pro = (PotentialDiagnosis)element;
                    Boolean bool3 = (Boolean)badgesMap2.get(pro.getName());
                    // A diagnosis whose name is absent from the badge map counts as true. For
                    // example, a map of {A: false} over diagnoses A and B gives [(A, false), (B,
                    // true)].
                    boolean Boolean5 = (bool3 != null) ? bool3.booleanValue() : true;
                    Pair pair = new Pair(element,Boolean5);
                    destination.add(pair);
                }

                // The pairs keep the order of the diagnosis list, one pair for each diagnosis.
                _ret = destination;
            }
        }

        return _ret;
    }

    /**
     * The object that the selected branch casts and acts on. It is fixed at construction and
     * shared by accept and apply.
     */
    public final Object target;
    /**
     * Selects the branch in both accept and apply. The same value maps to a different callback in
     * each method.
     */
    public final int caseIndex;
}
