package unnamed;

import com.github.ajalt.reprint.core.AuthenticationResult;

/**
 * Only keeps the callback passed to the constructor; the field is final, so it never changes
 * afterwards.
 */
public final class AuthCallbackHolder implements TypedMarker2<AuthenticationResult> {
    public final com.github.ajalt.reprint.core.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf callback;

    public AuthCallbackHolder(com.github.ajalt.reprint.core.SkGhdaWEKaWfcqtwESGtUicNna callback) {
        this.callback = callback;
    }
}
