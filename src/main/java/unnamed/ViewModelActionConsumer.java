package unnamed;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.departments.common.delegates.BaseDepartmentsListViewModelDelegate;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Routes several unrelated callbacks through one class. The index picks the branch, and the target
 * must be the type that branch casts to, or accept throws ClassCastException.
 */
public final class ViewModelActionConsumer implements io.reactivex.functions.Consumer {

    public final int index;
    public final Object target;

    public ViewModelActionConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Any index outside 0 to 7 falls through to the default branch.
        switch (this.index) {
            case 0: {
                AppointmentDetailViewModel appointmentDetailViewModel = (AppointmentDetailViewModel) this.target;
                Disposable it = (Disposable) value;
                NullChecks.checkNotNullParameter("this$0", appointmentDetailViewModel);
                // The disposable itself is unused; each subscription only resets navigation to
                // Idle.
                appointmentDetailViewModel.navigationSubject.onNext(AppointmentCancelState.Idle.INSTANCE);
                return;
            }
            case 1: {
                SurveyStore this$02 = (SurveyStore) this.target;
                Throwable aThrowable = (Throwable) value;
                NullChecks.checkNotNullParameter("this$0", this$02);
                NullChecks.checkParameterIsNotNull("error", aThrowable);
                // The throwable is turned into a message before the Error state is published, so
                // the state carries the text and not the throwable.
                String errorMessage = this$02.network.mapError(aThrowable);
                this$02.holder.onNext(new SurveyState.Error(errorMessage));
                return;
            }
            case 2: {
                ChatConversationViewModel this$0 = (ChatConversationViewModel) this.target;
                Throwable it = (Throwable) value;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkParameterIsNotNull("error", it);
                CoreUtils.logThrowable("Error during messages history loading", it);
                this$0.updateHistoryState(new LoadState2.Failure(it));
                return;
            }
            case 3: {
                EhrRepositoryImpl this$03 = (EhrRepositoryImpl) this.target;
                List it = (List) value;
                NullChecks.checkNotNullParameter("this$0", this$03);
                NullChecks.checkParameterIsNotNull("ehrList", it);
                this$03.itemsView.setItems(it);
                EhrModel currentEhr = this$03.getCurrentEhr();
                long selectedId = this$03.booking.getTimeMillis();
                // keep the selected record while it is still in the list, otherwise fall back to the current one
                boolean found = false;
                // An undefined selected id skips the search, so it is never kept.
                if (!EhrId.isUndefined(selectedId)) {
                    Iterator iterator = it.iterator();
                    while (iterator.hasNext()) {
                        if (EhrId.areEqual(((EhrModel) iterator.next()).getEhrId_9oMRRPU(), selectedId)) {
                            found = true;
                            break;
                        }
                    }
                }
                // For example, if selected 5 is missing from the list and the current record is 7,
                // newId is 7. With no current record, newId is -1.
                long newId;
                if (found) {
                    newId = selectedId;
                } else if (currentEhr != null) {
                    newId = currentEhr.getEhrId_9oMRRPU();
                } else {
                    newId = -1L;
                }
                // The setter is called only when the id actually changes.
                if (!EhrId.areEqual(newId, selectedId)) {
                    this$03.booking.setEhrId(newId);
                }
                // The cache is cleared after every delivered list, whether the id changed or not.
                this$03.cachedEhrs = null;
                return;
            }
            case 4: {
                NotificationsAckCompletable this$04 = (NotificationsAckCompletable) this.target;
                EhrResult it = (EhrResult) value;
                NullChecks.checkNotNullParameter("this$0", this$04);
                if (it instanceof EhrResult.Success) {
                    Iterable ehrs = ((EhrResult.Success) it).getEhrs();
                    // Presizes with the collection size, or 10 when the size is unknown.
                    ArrayList<EhrSummary> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ehrs, 10));
                    for (EhrSummary summary : (Iterable<EhrSummary>) ehrs) {
                        items.add(new EhrSummary(summary.id, summary.count, summary.timestamp));
                    }
                    this$04.getRetryPolicy().setItems(items);
                    return;
                }
                if (it instanceof EhrResult.Empty) {
                    this$04.getRetryPolicy().setItems(EmptyList.INSTANCE);
                    return;
                }
                if (it instanceof EhrResult.Error) {
                    // an error leaves the shown list as it is
                }
                return;
            }
            case 5: {
                BaseDepartmentsListViewModelDelegate this$05 = (BaseDepartmentsListViewModelDelegate) this.target;
                LocationState currentLocation = (LocationState) value;
                NullChecks.checkNotNullParameter("this$0", this$05);
                NullChecks.checkParameterIsNotNull("currentLocation", currentLocation);
                this$05.currentLocation = currentLocation;
                return;
            }
            case 6: {
                Holder this$06 = (Holder) this.target;
                Boolean isFirst = (Boolean) value;
                NullChecks.checkNotNullParameter("this$0", this$06);
                NullChecks.checkParameterIsNotNull("isFirst", isFirst);
                // Unboxing throws on null, which the check above already rules out. Only true runs
                // the action.
                if (isFirst) {
                    this$06.getValue().clear();
                }
                return;
            }
            case 7: {
                PinCodeViewModel3 this$07 = (PinCodeViewModel3) this.target;
                PinCodeState it = (PinCodeState) value;
                NullChecks.checkNotNullParameter("this$0", this$07);
                if (it instanceof PinCodeState.EncodedPinCodeState) {
                    this$07.currentPinCode = ((PinCodeState.EncodedPinCodeState) it).getEncodedPinCode();
                    return;
                }
                // Any state other than an encoded PIN throws here instead of being ignored.
                throw new IllegalArgumentException("PIN-code is not set, but expected".toString());
            }
            default: {
                TelemedFileAttachmentPresenter.onSendingResult((TelemedFileAttachmentPresenter) this.target, (Disposable) value);
            }
        }
    }
}
