/*
 * Implements one RxJava mapping function whose integer kind picks one of seven branches, each
 * casting the captured object and the emitted value to its own types. Kind 0 sets an archive hint
 * on a chat view model and zips three Singles, and kind 1 unpacks a triple to fill the presenter's
 * chat data while passing its second element on. Kinds 2 and 3 hand a Retrofit response to a
 * captured adapter, and kind 4 fetches records for an EHR id. Kind 5 maps vaccinations together
 * with a contact phone, kind 6 finds an EHR by id in a list, and the default branch builds
 * selected-patient info.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.chat.survey.view.adapter.builder.ChatSurveyData;
import ru.syrivel.lk.common.util.DoctorsModelUtilsKt;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel;

// Mapping step of several Rx chains; the kind selects which one runs
public final class ChatSurveyFunction implements io.reactivex.functions.Function {
    /**
     * Branch selector read on every apply call; 0 to 6 have their own cases, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Cast by the chosen branch to a view model, presenter, adapter, repository, subscription,
     * EhrId or EhrModel; if it does not match kind, the cast throws ClassCastException.
     */
    public final Object captured;

    public ChatSurveyFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    ChatConversationViewModel model = (ChatConversationViewModel) captured;
                    String archiveChatMessage = (String) o;
                    NullChecks.checkParameterNotNull("this$0", model);
                    NullChecks.checkParameterNotNull("archiveChatMessage", archiveChatMessage);
                    // The hint is set synchronously when the message arrives, before the three
                    // sources are built, so it does not depend on the zipped Single succeeding.
                    model.getArchiveHintSubject().setValue(archiveChatMessage);
                    ChatDetailsRepository repository = model.getGetChatDetailsUseCase().getRepository();
                    long chatId = model.chatId;
                    SingleFlatMap chatDetails = repository.getChatDetails(chatId);
                    SingleDelayWithCompletable chatStatus = model.chatMessagesRepository.postponeNotification(chatId);
                    io.reactivex.Single survey = model.getGetSelectedEhrUseCase().execute();
                    NullChecks.checkArgumentNotNull("s1", chatDetails);
                    NullChecks.checkArgumentNotNull("s2", chatStatus);
                    // Emits one combined value from chat details, chat status and survey, as a Triple.
                    return io.reactivex.rxkotlin.Singles.INSTANCE.zip(chatDetails, chatStatus, survey);
                }
            case 1:
                {
                    ChatSurveyPresenter presenter = (ChatSurveyPresenter) captured;
                    Triple triple = (Triple) o;
                    NullChecks.checkParameterNotNull("this$0", presenter);
                    NullChecks.checkParameterNotNull("<name for destructuring parameter 0>", triple);
                    // The triple is split by position: the first element gives the conversation,
                    // the second is returned unchanged, and the third is an optional selected EHR.
                    ChatListItem conversation = (ChatListItem) triple.getFirst();
                    ApiResult files = (ApiResult) triple.getSecond();
                    OptionalValue ehrOptional = (OptionalValue) triple.getThird();
                    DoctorSpecialitiesModel specialities = conversation.getSender().getSpeciality();
                    EhrModel ehr = (EhrModel) ehrOptional.value;
                    PatientType patientType;
                    // Falls back to ADULT when no EHR is selected or the EHR has no patient type,
                    // so a speciality list can still be chosen.
                    if (ehr == null || (patientType = ehr.getPatientTypeId()) == null) {
                        patientType = PatientType.ADULT;
                    }
                    String specialitiesText =
                            DoctorsModelUtilsKt.joinDoctorSpecialities(specialities.specialitiesFor(patientType));
                    DoctorInfo2 doctorInfo = conversation.getSender();
                    String fullName = doctorInfo.getFullName();
                    Long doctorId = doctorInfo.getDoctorId();
                    // The chat's details carry the doctor's photo URL as their last field (DashboardMapper).
                    String subject = conversation.getLastMessage();
                    // Stored on the presenter as a side effect; the next step of the chain
                    // receives only the files value returned below.
                    presenter.chatData = new ChatSurveyData(fullName, doctorId, specialitiesText, subject);
                    return files;
                }
            case 2:
                return ((ResponseMapper) captured).adaptResponse((retrofit2.Response) o);
            case 3:
                return ((AbstractResponseHandler) captured).adaptResponse((retrofit2.Response) o);
            case 4:
                {
                    PediatricsGrowthRepository repository = (PediatricsGrowthRepository) captured;
                    EhrId selectedEhrId = (EhrId) o;
                    NullChecks.checkParameterNotNull("this$0", repository);
                    NullChecks.checkValueNotNull("selectedEhrId", selectedEhrId);
                    // The EhrId is unwrapped to its raw value for the API call, and the Single
                    // from getAllRecords becomes the mapped result.
                    return repository.apiService.getAllRecords(selectedEhrId.getValue());
                }
            case 5:
                {
                    VaccinationsSubscription subscription = (VaccinationsSubscription) captured;
                    Pair pair = (Pair) o;
                    NullChecks.checkParameterNotNull("this$0", subscription);
                    NullChecks.checkParameterNotNull("<name for destructuring parameter 0>", pair);
                    ContactsState contactsState = (ContactsState) pair.getFirst();
                    retrofit2.Response vaccinationList = (retrofit2.Response) pair.getSecond();
                    NullChecks.checkValueNotNull("vaccinationList", vaccinationList);
                    String phone = contactsState.getPhone();
                    // The contact phone from the first element of the pair is passed along with the
                    // vaccination list.
                    return subscription.mapper.mapVaccinations(vaccinationList, phone);
                }
            case 6:
                {
                    EhrId selectedEhrId = (EhrId) captured;
                    Iterable ehrList = (List) o;
                    NullChecks.checkParameterNotNull("ehrList", ehrList);
                    Iterator iterator = ehrList.iterator();
                    // Linear search that returns the first EhrModel whose id equals the captured
                    // id's value, or null if the list is empty or nothing matches; for example,
                    // ids [3, 7] with 7 selected return the second item.
                    while (true) {
                        Object item;
                        if (iterator.hasNext()) {
                            item = iterator.next();
                            if (((EhrModel) item).getEhrId_9oMRRPU() != selectedEhrId.getValue()) {
                                continue;
                            }
                        } else {
                            item = null;
                        }
                        return (EhrModel) item;
                    }
                }
            default:
                {
                    EhrModel selectedEhr = (EhrModel) captured;
                    Pair pair = (Pair) o;
                    NullChecks.checkParameterNotNull("$selectedEhr", selectedEhr);
                    NullChecks.checkParameterNotNull("<name for destructuring parameter 0>", pair);
                    Boolean hasChildren = (Boolean) pair.getFirst();
                    Boolean hasChildrenInfo = (Boolean) pair.getSecond();
                    String firstName = selectedEhr.getFirstName();
                    // The first name is preferred, and the patient's real name is used only when
                    // the first name is null.
                    String patientName = firstName == null ? selectedEhr.getPatientRealName() : firstName;
                    // Each flag is checked just before it is unboxed into a primitive boolean.
                    NullChecks.checkValueNotNull("hasChildren", hasChildren);
                    boolean hasChildrenValue = hasChildren;
                    NullChecks.checkValueNotNull("hasChildrenInfo", hasChildrenInfo);
                    boolean hasChildrenInfoValue = hasChildrenInfo;
                    return new SelectedPatientInfo(patientName, hasChildrenValue, hasChildrenInfoValue);
                }
        }
    }
}
