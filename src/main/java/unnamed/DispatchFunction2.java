/*
 * Transforms items in RxJava chains: each instance holds a fixed target object and a kind code,
 * and apply casts the target and the item to the types that kind expects, then runs that kind's
 * transformation. Kinds 0 to 2 reshape department lists, chat pages and screen states for a
 * presenter or view model. Kinds 3 to 7 hand the item straight to a service or response adapter.
 * Kind 8 and the default body start an attachment download for a selected EhrId, and kind 9 calls
 * a Kotlin function. A target of the wrong type only fails, with a ClassCastException, when apply
 * runs.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData;
import ru.syrivel.lk.chat.list.model.ChatListViewModel;
import ru.syrivel.lk.data.auth.password.recovery.api.services.PasswordRecoveryApiService;
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.location.LocationModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.departments.model.DepartmentModel;
import ru.syrivel.lk.summary.attachment.list.model.SummaryAttachmentListViewModel;

/**
 * One function object shared by several lambdas; {@code kind} selects the body to run.
 */
public final class DispatchFunction2 implements io.reactivex.functions.Function {
    /**
     * Selects the body that apply runs: 0 through 10 each have a case, and any other value falls
     * to the default body. Kind 10 (another version's RecommendationsViewModel) is left out.
     */
    public final int kind;
    /**
     * The object each branch casts and calls (presenter, view model, service, mapper, repository
     * or function); it is set once in the constructor and never reassigned.
     */
    public final Object target;

    /**
     * Stores the pair without checking that the target suits the kind, so a mismatch surfaces only
     * later, as a cast failure inside apply.
     */
    public DispatchFunction2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int ci = this.kind;
        Object cg = this.target;
        // Only kinds 0 to 9 have their own branch; every other value, 10 included, runs the
        // default body, which expects a SummaryAttachmentListViewModel.
        switch (ci) {
            case 0: {
                ChooseClinicPresenter chooseClinicPresenter = (ChooseClinicPresenter) cg;
                List list = (List) obj;
                NullChecks.checkNotNullParameter("this$0", chooseClinicPresenter);
                NullChecks.checkNotNullParameter("departments", (Object) list);
                // With no selected ids, the incoming list instance is returned as is; otherwise
                // only departments whose id is among the selected ids are kept, in their original
                // order. For example, departments with ids 1, 2 and 3 and selected ids {3, 1} give
                // the departments with ids 1 and 3.
                return chooseClinicPresenter.seenIdsHolder.selectedIds.isEmpty()
                        ? list :
                        mapOnlyDepartments((List<DepartmentModel>) list, new ArrayList<>(chooseClinicPresenter.seenIdsHolder.selectedIds));
            }
            case 1: {
                ChatListViewModel chatListViewModel = (ChatListViewModel) cg;
                ChatPageResult chatPageResult = (ChatPageResult) obj;
                NullChecks.checkNotNullParameter("this$0", chatListViewModel);
                NullChecks.checkNotNullParameter("model", chatPageResult);
                ScreenState8 content;
                if (chatPageResult instanceof ChatPageResult.Success) {
                    List unionItems;
                    ChatPageResult.Success success = (ChatPageResult.Success) chatPageResult;
                    List<Countable> previousCells;
                    // Page 0 starts from no previous cells, so a reload does not inherit old rows;
                    // later pages use the cells currently held in chatsSubject, or none if it
                    // holds no value. Previous cells only decide whether a header is still needed.
                    if (success.getCurrentPage() == 0) {
                        previousCells = EmptyList.INSTANCE;
                    } else {
                        previousCells = (List<Countable>) chatListViewModel.getChatsSubject().getValue();
                        if (previousCells == null) {
                            previousCells = EmptyList.INSTANCE;
                        }
                    }
                    Iterable<ChatItemModel> chats = success.getChats();
                    int i = kotlin.collections.CollectionsKt.collectionSizeOrDefault(chats, 10);
                    ArrayList arrayList = new ArrayList(i);
                    // Each chat is copied into a new ChatItemModel carrying the same six fields.
                    for (ChatItemModel chatItemModel : chats) {
                        long j = chatItemModel.getItemId();
                        DoctorInfo2 doctorInfo2 = chatItemModel.getDoctor();
                        ChatStatusModel chatStatusModel = chatItemModel.getStatus();
                        long j2 = chatItemModel.getUnreadMessageCount();
                        String str = chatItemModel.getLatestMessage();
                        String str2 = chatItemModel.getSurveyTrigger();
                        arrayList.add(new ChatItemModel(j, doctorInfo2, chatStatusModel, j2, str, str2));
                    }
                    AppointmentPatientData appointmentPatientData = chatListViewModel.getPatientData();
                    PatientType patientType;
                    // If the view model has no patient data or the data has no patient type, ADULT
                    // is used; each ChatDoctorCell on this page gets that type.
                    if (appointmentPatientData == null
                            || (patientType = appointmentPatientData.getPatientType()) == null) {
                        patientType = PatientType.ADULT;
                    }
                    chatListViewModel.getChatListUseCase().getClass();
                    NullChecks.checkNotNullParameter("patientType", patientType);
                    NullChecks.checkNotNullParameter("previousCells", (Object) previousCells);
                    // A page with no chats yields a header plus one zero-data item, whatever the
                    // previous cells hold.
                    if (arrayList.isEmpty()) {
                        // The empty item is the chats' zero data (as TelemedChatZeroDataState builds it),
                        // which the chat list adapter's ZeroDataCell3 shows.
                        unionItems = kotlin.collections.CollectionsKt.arrayListOf(new ChatListHeaderItem(),
                                new ZeroDataItem(ru.avapeter.selfservice.R.string.telemed_chat_zero_screen_title,
                                        ru.avapeter.selfservice.R.drawable.ic_dialog, null, null, null,
                                        kotlin.collections.CollectionsKt.emptyList()));
                    } else {
                        // Adds a header before a chat cell only when neither the previous cells
                        // nor the cells built so far contain a ChatListHeaderItem. For example,
                        // page 0 with three chats gives [header, cell, cell, cell], and a later
                        // page whose previous cells already hold a header gives only its three
                        // cells.
                        ArrayList separatorAndItems = new ArrayList();
                        Iterator<ChatItemModel> iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            ChatDoctorCell chatDoctorCell = new ChatDoctorCell(iterator.next(), patientType);
                            List<Countable> combined = kotlin.collections.CollectionsKt.plus(previousCells, separatorAndItems);
                            boolean found = false;
                            if (!combined.isEmpty()) {
                                Iterator<Countable> iterator_ = combined.iterator();
                                while (true) {
                                    if (iterator_.hasNext()) {
                                        Countable countable = iterator_.next();
                                        if (countable instanceof ChatListHeaderItem) {
                                            found = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                            if (!found) {
                                separatorAndItems.add(new ChatListHeaderItem());
                            }
                            separatorAndItems.add(chatDoctorCell);
                        }
                        unionItems = kotlin.collections.CollectionsKt.toList(separatorAndItems);
                    }
                    // The content holds the total page count and only this page's items; previous
                    // cells are not included in the list.
                    content = new ScreenState8.Content(success.getTotalPages(), unionItems);
                } else if (NullChecks.areEqual(chatPageResult, ChatPageResult.Loading.INSTANCE)) {
                    content = ScreenState8.EmptyState.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return content;
            }
            case 2: {
                EhrSelectorViewModel ehrSelectorScreen = (EhrSelectorViewModel) cg;
                ScreenState8 screenState8 = (ScreenState8) obj;
                NullChecks.checkNotNullParameter("this$0", ehrSelectorScreen);
                NullChecks.checkNotNullParameter("contentData", screenState8);
                ScreenState8 content;
                if (screenState8 instanceof ScreenState8.Content) {
                    List<Countable> visibleItems = ehrSelectorScreen.getVisibleItems();
                    ScreenState8.Content content2 = (ScreenState8.Content) screenState8;
                    // Keeps the incoming total page count and appends the view model's visible
                    // items after the incoming cells; any state other than Content becomes
                    // EmptyState.
                    List unionItems = kotlin.collections.CollectionsKt.plus(content2.getCells(), visibleItems);
                    content = new ScreenState8.Content(content2.getTotalPages(), unionItems);
                } else {
                    content = ScreenState8.EmptyState.INSTANCE;
                }
                return content;
            }
            case 3:
                // Passes the request straight to the service and returns whatever that call
                // returns.
                return ((PasswordRecoveryApiService) cg).submitSmsCodeForPasswordRecovery((PasswordRecoveryRequest) obj);
            case 4:
                // Kinds 4 to 7 each pass a Retrofit Response to the target's adaptResponse; kinds
                // 4 and 6 run the same body and differ only in the target they hold.
                return ((AbstractResponseHandler) cg).adaptResponse((retrofit2.Response) obj);
            case 5:
                return ((PaginatedResponseMapper) cg).adaptResponse((retrofit2.Response) obj);
            case 6:
                return ((AbstractResponseHandler) cg).adaptResponse((retrofit2.Response) obj);
            case 7:
                return ((AvailableDatesMapper) cg).adaptResponse((retrofit2.Response) obj);
            case 8: {
                SummaryAttachmentRepository repository = (SummaryAttachmentRepository) cg;
                EhrId ehrId = (EhrId) obj;
                NullChecks.checkNotNullParameter("this$0", repository);
                NullChecks.checkParameterIsNotNull("selectedEhrId", (Object) ehrId);
                // The EhrId is unwrapped to its raw value before the repository is asked for the
                // download.
                return repository.downloadAttachment(ehrId.getValue());
            }
            case 9: {
                kotlin.jvm.functions.Function1 valueFunction = (kotlin.jvm.functions.Function1) cg;
                Optional optional = (Optional) obj;
                NullChecks.checkNotNullParameter("$tmp0", valueFunction);
                // The held function is applied to the Optional, and its result is cast to
                // LocationModel, so a non-null result of any other type throws.
                return (LocationModel) valueFunction.invoke(optional);
            }
            default: {
                SummaryAttachmentListViewModel viewModel = (SummaryAttachmentListViewModel) cg;
                EhrId ehrId = (EhrId) obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkParameterIsNotNull("selectedEhrId", (Object) ehrId);
                // The attachment source is read from the view model on every call, so each id uses
                // the source set at the moment it arrives.
                return viewModel.getAttachmentSource().getValue().downloadAttachment(ehrId.getValue());
            }
        }
    }

    /**
     * Builds a new list by testing each department's id against list2 with contains, a linear
     * search per department; an empty list2 gives an empty result, which case 0 never passes in.
     */
    private static List<DepartmentModel> mapOnlyDepartments(final List<? extends DepartmentModel> list,
            final List<Long> list2) {
        final ArrayList list3 = new ArrayList();
        for (final DepartmentModel next : list) {
            if (list2.contains(next.getId())) {
                list3.add(next);
            }
        }
        return list3;
    }
}
