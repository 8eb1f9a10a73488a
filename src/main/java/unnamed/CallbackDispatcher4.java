/*
 * accept casts the receiver to the view model or repository that its id stands for, and casts the
 * value to what that case consumes. Id 0 turns an appointment-cancel error into a message on
 * navigationSubject, id 3 handles a failed message retry, and id 5 saves an announcement banner.
 * Every other id falls to the default, which prepares date-picker parameters for the growth detail
 * screen.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.Calendar;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;

import renrerel.kotlin.datetime.model.DateModel;


import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.domain.chat.conversation.exception.SendMessageToArchivedChatException;
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailArgument;

// Shared callback whose behaviour is selected by id; the receiver holds the captured owner object.
// Accept id 7 moved out to PaymentsListDataConsumer, apply id 1 to ChatMessagesCacheFunction;
// accept ids 1, 2, 4, 6 and apply ids 0, 2 to 5 and the rest are left out (their hosts stay out of the build
// or are other versions).
public final class CallbackDispatcher4 implements Consumer {
    /**
     * An id other than 0, 3 or 5 runs the default branch, not a no-op.
     */
    public final int id;
    public final Object receiver;

    public CallbackDispatcher4(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public void accept(Object t) {
        int id = this.id;
        Object receiver = this.receiver;
        switch (id) {
            case 0:
                {
                    AppointmentDetailViewModel model = (AppointmentDetailViewModel) receiver;
                    Throwable e = (Throwable) t;
                    CoreUtils.logThrowable("Appointment cancel error", e);
                    String message = model.getErrorMapper().describe(e);
                    AppointmentCancelState.Error event = new AppointmentCancelState.Error(message);
                    model.navigationSubject.setValue(event);
                    return;
                }
            case 3:
                {
                    ChatConversationViewModel model = (ChatConversationViewModel) receiver;
                    Throwable e = (Throwable) t;
                    // Only the archived-chat exception changes the chat status, to ARCHIVED. Every
                    // error, archived or not, is then logged and reported.
                    if (e instanceof SendMessageToArchivedChatException) {
                        ChatStatusModel status = ChatStatusModel.ARCHIVED;
                        model.chatStatusSubject.setValue(status);
                    }
                    CoreUtils.logThrowable("Message retry sending error", e);
                    CoreUtils.reportError("Message retry sending error", e);
                    return;
                }
            case 5:
                {
                    AnnouncementBannerRepositoryImpl delegate = (AnnouncementBannerRepositoryImpl) receiver;
                    AnnouncementBannerModel payload = (AnnouncementBannerModel) t;
                    BannerStorage bannerStorage = delegate.bannerStorage;
                    AnnouncementBannerModel stored = bannerStorage.getBanner();
                    // The banner is written only when its message passes the isNullOrEmpty check
                    // and it differs from the stored one under Objects.equals, which also accepts
                    // a null stored banner. An unchanged banner leaves storage untouched.
                    if (!StringUtils.isNullOrEmpty(payload.getMessage())
                            && !Objects.equals(stored, payload)) {
                        bannerStorage.setBanner(payload);
                    }
                    return;
                }
            default:
                {
                    PediatricsGrowthDetailViewModel viewModel = (PediatricsGrowthDetailViewModel) receiver;
                    OptionalValue optional = (OptionalValue) t;
                    EhrModel ehr = (EhrModel) optional.value;
                    // Stays null when the argument or its date set is null, so DatePickerParams
                    // then gets no disabled dates.
                    Collection disabledDates = null;
                    DateModel birthDate = ehr != null ? ehr.getBirthDate() : null;
                    Calendar calendar = viewModel.selectedDate;
                    DateModel selectedDate = calendar != null ? new DateModel(calendar) : null;
                    PediatricsGrowthDetailArgument argument = viewModel.getArgument();
                    if (argument != null) {
                        Set<DateModel> dates = argument.getDates();
                        if (dates != null) {
                            // A copy of the argument's dates without the selected date: dates {A,
                            // B} with B selected give {A}, so the current choice stays selectable.
                            // With no selected date, nothing is removed.
                            disabledDates = kotlin.collections.CollectionsKt.toMutableSet(dates);
                            kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(disabledDates);
                            disabledDates.remove(selectedDate);
                        }
                    }
                    // Built from the EHR's birth date (null with no EHR), the current time and the
                    // disabled dates.
                    viewModel.pendingRecord = new DatePickerParams(birthDate, new DateModel(System.currentTimeMillis()),
                            disabledDates);
                    return;
                }
        }
    }
}
