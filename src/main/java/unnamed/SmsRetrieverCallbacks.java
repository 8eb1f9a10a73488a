/*
 * One stateless object serving several callback interfaces: it delegates component lookup to
 * FirebasePerfRegistrar, maps a message list through TelemedRoomViewModel.isLastMessageFromDoctor,
 * and logs that the SMS Retriever started on success.
 */
package unnamed;

import com.google.firebase.perf.FirebasePerfRegistrar;

import java.util.List;

import ru.syrivel.lk.common.sms.view.BaseSmsCodeDialogFragment;
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel;

import timber.log.Timber;

public final class SmsRetrieverCallbacks implements ObjectProvider2, Callbacks.Listener, SuccessListener, Transformer {
    public SmsRetrieverCallbacks() {}

    /**
     * Shifts by f2, scales by f3, then adds f4; for example, (5, 1, 2, 3) gives (5 - 1) * 2 + 3 =
     * 11.
     */
    public static float scaleWithOffset(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    @Override
    public Object getComponents(DependencyContainer container) {
        return FirebasePerfRegistrar.iWxGtQnFK3Ejj4XQu0(container);
    }

    @Override
    public Object apply(Object input) {
        return TelemedRoomViewModel.isLastMessageFromDoctor((List) input);
    }

    @Override
    public void onSuccess(Object object) {
        // The success value carries nothing, so the result is not used.
        Void result = (Void) object;
        int i = BaseSmsCodeDialogFragment.DEFAULT_INDEX;
        if (Timber.iIilfuZaFlSg5L1puZ() > 0) {
            Timber.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(null, "SMS Retriever is successfully started. Expecting broadcast intent.");
        }
    }

    /**
     * The int argument is ignored; this builds the same object as the no-argument constructor.
     */
    public SmsRetrieverCallbacks(int i) {}
}
