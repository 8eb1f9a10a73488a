/*
 * Routes each value of an RxJava stream to one view-model action chosen by index, casting target
 * to that case's owner type and value to its emitted type, so a mismatched pair throws
 * ClassCastException. The actions reset appointment navigation to idle, log and record a chat
 * history loading failure, store a departments list's current location, clear a holder's value on
 * a true flag, and keep an encoded PIN code.
 */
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

public final class ViewModelActionConsumer implements io.reactivex.functions.Consumer {

    /**
     * Fixed at construction together with target; it alone decides which case accept runs.
     */
    public final int index;
    public final Object target;

    public ViewModelActionConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Any index outside 0 to 7 does nothing. Case 3 stands in EhrListSelectionConsumer;
        // cases 1, 4 and the old default branch (written for missing or other versions of their hosts) are left out.
        switch (this.index) {
            case 0: {
                AppointmentDetailViewModel appointmentDetailViewModel = (AppointmentDetailViewModel) this.target;
                Disposable it = (Disposable) value;
                NullChecks.checkNotNullParameter("this$0", appointmentDetailViewModel);
                // The Disposable is only the trigger: every emission pushes the same Idle state to
                // navigationSubject.
                appointmentDetailViewModel.navigationSubject.onNext(AppointmentCancelState.Idle.INSTANCE);
                return;
            }
            case 2: {
                ChatConversationViewModel this$0 = (ChatConversationViewModel) this.target;
                Throwable it = (Throwable) value;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkParameterIsNotNull("error", it);
                CoreUtils.logThrowable("Error during messages history loading", it);
                // The same throwable is both logged and wrapped in LoadState2.Failure for the
                // history state.
                this$0.updateHistoryState(new LoadState2.Failure(it));
                return;
            }
            case 5: {
                BaseDepartmentsListViewModelDelegate this$05 = (BaseDepartmentsListViewModelDelegate) this.target;
                LocationState currentLocation = (LocationState) value;
                NullChecks.checkNotNullParameter("this$0", this$05);
                NullChecks.checkParameterIsNotNull("currentLocation", currentLocation);
                // Each emission replaces the stored location, so the latest LocationState wins.
                this$05.currentLocation = currentLocation;
                return;
            }
            case 6: {
                Holder this$06 = (Holder) this.target;
                Boolean isFirst = (Boolean) value;
                NullChecks.checkNotNullParameter("this$0", this$06);
                NullChecks.checkParameterIsNotNull("isFirst", isFirst);
                // Unboxed flag: true clears the held value and false leaves it, so emitting true,
                // false, true clears twice.
                if (isFirst) {
                    this$06.getValue().clear();
                }
                return;
            }
            case 7: {
                PinCodeViewModel3 this$07 = (PinCodeViewModel3) this.target;
                PinCodeState it = (PinCodeState) value;
                NullChecks.checkNotNullParameter("this$0", this$07);
                // Only an EncodedPinCodeState is accepted; its encoded PIN replaces
                // currentPinCode, and every other state throws IllegalArgumentException.
                if (it instanceof PinCodeState.EncodedPinCodeState) {
                    this$07.currentPinCode = ((PinCodeState.EncodedPinCodeState) it).getEncodedPinCode();
                    return;
                }
                throw new IllegalArgumentException("PIN-code is not set, but expected".toString());
            }
        }
    }
}
