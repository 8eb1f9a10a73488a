package ru.syrivel.lk.chat.list.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData;
import ru.syrivel.lk.chat.list.model.ChatListViewModel;
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import unnamed.*;

/**
 * Case 1 of DispatchFunction2, moved here because ChatListViewModel stays out of the build.
 */
public final class ChatPageStateFunction implements io.reactivex.functions.Function {
    public final Object target;

    public ChatPageStateFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        Object cg = this.target;
                ChatListViewModel chatListViewModel = (ChatListViewModel) cg;
                ChatPageResult chatPageResult = (ChatPageResult) obj;
                NullChecks.checkNotNullParameter("this$0", chatListViewModel);
                NullChecks.checkNotNullParameter("model", chatPageResult);
                ScreenState8 content;
                if (chatPageResult instanceof ChatPageResult.Success) {
                    List unionItems;
                    ChatPageResult.Success success = (ChatPageResult.Success) chatPageResult;
                    List<Countable> previousCells;
                    // Page 0 starts from nothing, and a later page reads the current cells from
                    // the subject. A subject with no value counts as empty.
                    if (success.getCurrentPage() == 0) {
                        previousCells = EmptyList.INSTANCE;
                    } else {
                        previousCells = (List<Countable>) chatListViewModel.getChatsSubject().getValue();
                        if (previousCells == null) {
                            previousCells = EmptyList.INSTANCE;
                        }
                    }
                    Iterable<ChatItemModel> chats = success.getChats();
                    // The capacity is the size of chats when it is a collection, otherwise 10. For
                    // example, 3 chats give an initial capacity of 3.
                    int i = kotlin.collections.CollectionsKt.collectionSizeOrDefault(chats, 10);
                    ArrayList arrayList = new ArrayList(i);
                    // Each item is copied into a new ChatItemModel with the same six fields.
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
                    // With no patient data, or no patient type in it, cells are built as ADULT.
                    if (appointmentPatientData == null
                            || (patientType = appointmentPatientData.getPatientType()) == null) {
                        patientType = PatientType.ADULT;
                    }
                    chatListViewModel.getChatListUseCase().getClass();
                    NullChecks.checkNotNullParameter("patientType", patientType);
                    NullChecks.checkNotNullParameter("previousCells", (Object) previousCells);
                    // A page with no chats yields only a header and an empty item, whatever
                    // earlier pages held.
                    if (arrayList.isEmpty()) {
                        // The empty item is the chats' zero data (as TelemedChatZeroDataState builds it),
                        // which the chat list adapter's ZeroDataCell3 shows.
                        unionItems = kotlin.collections.CollectionsKt.arrayListOf(new ChatListHeaderItem(),
                                new ZeroDataItem(ru.avapeter.selfservice.R.string.telemed_chat_zero_screen_title,
                                        ru.avapeter.selfservice.R.drawable.ic_dialog, null, null, null,
                                        kotlin.collections.CollectionsKt.emptyList()));
                    } else {
                        ArrayList separatorAndItems = new ArrayList();
                        Iterator<ChatItemModel> iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            ChatDoctorCell chatDoctorCell = new ChatDoctorCell(iterator.next(), patientType);
                            // The header search looks at earlier pages plus the cells built so
                            // far. At most one header is added across pages, and it goes before
                            // the first chat cell.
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
                        // The result holds only this page's cells and a header if none existed
                        // yet. Previous cells are read only for the header check.
                        unionItems = kotlin.collections.CollectionsKt.toList(separatorAndItems);
                    }
                    content = new ScreenState8.Content(success.getTotalPages(), unionItems);
                } else if (NullChecks.areEqual(chatPageResult, ChatPageResult.Loading.INSTANCE)) {
                    content = ScreenState8.EmptyState.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return content;
    }
}
