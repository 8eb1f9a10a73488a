/*
 * Runnable that fetches a Firebase Messaging value and reports it to a callback.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FcmTokenRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final TokenCallback callback;

    public FcmTokenRunnable(FirebaseMessaging firebaseMessaging, TokenCallback tokenCallback) {
        this.messaging = firebaseMessaging;
        this.callback = tokenCallback;
    }

    @Override
    public final void run() {
        TokenCallback tokenCallback = this.callback;
        com.google.firebase.messaging.J44KRH0nZ2CA768UcJxQf staticInstance = FirebaseMessaging.aL2u3fEBzufTBCrjxExSp5UkhufQ4;
        // An Exception thrown by the fetch, or by onSuccess itself, is caught and passed to
        // onFailure instead of escaping run.
        try {
            tokenCallback.onSuccess(this.messaging.iWxGtQnFK3Ejj4XQu0());
        } catch (Exception e) {
            tokenCallback.onFailure(e);
        }
    }
}
