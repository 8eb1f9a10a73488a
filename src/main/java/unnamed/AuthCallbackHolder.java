package unnamed;

import com.github.ajalt.reprint.core.AuthenticationResult;
import com.github.ajalt.reprint.core.Reprint;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Only keeps the callback passed to the constructor; the field is final, so it never changes
 * afterwards. Each subscription starts one fingerprint check with it.
 */
public final class AuthCallbackHolder implements FlowableOnSubscribe<AuthenticationResult> {
    public final com.github.ajalt.reprint.core.Reprint.RestartPredicate callback;

    public AuthCallbackHolder(com.github.ajalt.reprint.core.Reprint.RestartPredicate callback) {
        this.callback = callback;
    }

    /** Emits every event of the check; a success or a fatal failure completes the flow. */
    @Override
    public void subscribe(final FlowableEmitter<AuthenticationResult> emitter) {
        Reprint.authenticate(result -> {
            emitter.onNext(result);
            if (result.status != AuthenticationResult.Status.NONFATAL_FAILURE) {
                emitter.onComplete();
            }
        }, callback);
        emitter.setCancellable(Reprint::cancelAuthentication);
    }
}
