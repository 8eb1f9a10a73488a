package unnamed;

import com.github.ajalt.reprint.core.AuthenticationResult;

import io.reactivex.functions.Function;

/**
 * Maps one fingerprint check event of [FingerprintFlowFactory] (target) to the state the lock
 * screen shows. Id 0 is the only mapping (it was case 0 of SwitchingFunction.2).
 */
public final class RetryTarget implements Function<AuthenticationResult, FingerprintState> {
    public final int id;
    public final Object target;

    public RetryTarget(final int id, final Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final FingerprintState apply(final AuthenticationResult authenticationResult) {
        final FingerprintFlowFactory factory = (FingerprintFlowFactory)target;
        factory.getClass();
        // Success always hides the error, whatever message the result carries.
        if (authenticationResult.status == AuthenticationResult.Status.SUCCESS) {
            return FingerprintState.Idle.INSTANCE;
        }
        String message = null;
        final CharSequence errorMessage = authenticationResult.errorMessage;
        if (errorMessage != null) {
            message = errorMessage.toString();
        }
        // A missing message becomes an empty string, so Error never gets null.
        if (message == null) {
            message = "";
        }
        return new FingerprintState.Error(message);
    }
}
