package unnamed;

import com.github.ajalt.reprint.core.AuthenticationResult;

/**
 * Only keeps the callback passed to the constructor; the field is final, so it never changes
 * afterwards.
 */
public final class AuthCallbackHolder implements TypedMarker2<AuthenticationResult> {
    public final com.github.ajalt.reprint.core.Reprint.RestartPredicate callback;

    public AuthCallbackHolder(com.github.ajalt.reprint.core.Reprint.RestartPredicate callback) {
        this.callback = callback;
    }
}
