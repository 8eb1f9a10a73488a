/*
 * Continuation that runs a Remote Config fetch after the installation ID and auth token tasks
 * finish. It checks the ID task first, then the token task. A failed task becomes a failed result
 * wrapping a FirebaseRemoteConfigClientException with the task's exception as its cause. When both
 * tasks succeed, the ID, token and stored fetch time go to the fetch handler. The method returns
 * either a completed result or a follow-on task.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;

public final class RemoteConfigFetchContinuation implements UiCallback {
    public final com.google.firebase.remoteconfig.internal.S0pL2XZBZA4 fetchHandler;
    public final AsyncResult installationIdTask;
    public final AsyncResult installationTokenTask;
    /**
     * Passed unchanged to the fetch handler as its date argument.
     */
    public final Date fetchTime;

    public RemoteConfigFetchContinuation(com.google.firebase.remoteconfig.internal.S0pL2XZBZA4 fetchHandler, AsyncResult installationIdTask, AsyncResult installationTokenTask, Date fetchTime) {
        this.fetchHandler = fetchHandler;
        this.installationIdTask = installationIdTask;
        this.installationTokenTask = installationTokenTask;
        this.fetchTime = fetchTime;
    }

    @Override
    public final Object then(AsyncResult asyncResult) {
        AsyncResult success;
        Date date = this.fetchTime;
        com.google.firebase.remoteconfig.internal.S0pL2XZBZA4 fetchHandler = this.fetchHandler;
        AsyncResult installationIdTask = this.installationIdTask;
        // Because the ID is checked first, a run where both tasks failed reports only the ID
        // failure.
        if (!installationIdTask.isSuccessful()) {
            success = RemoteConfigSettings.failure(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        } else {
            AsyncResult installationTokenTask = this.installationTokenTask;
            if (!installationTokenTask.isSuccessful()) {
                success = RemoteConfigSettings.failure(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationTokenTask.getException()));
            } else {
                String str = (String) installationIdTask.getResult();
                // The token task's result must be an InstallationToken; only its token string is
                // sent to the fetch.
                String token = ((InstallationToken) installationTokenTask.getResult()).getToken();
                try {
                    com.google.firebase.remoteconfig.internal.S0pL2XZBZA4.S0pL2XZBZA4_2 fetch = fetchHandler.iWxGtQnFK3Ejj4XQu0(str, token, date);
                    // A nonzero iWxGtQnFK3Ejj4XQu0 field returns the fetch result at once as a
                    // success. Zero chains a further task on KrrcSMReOtn2xhK0dNZvdMKPVMS and binds
                    // the fetch result through ModelBinder.
                    if (fetch.iWxGtQnFK3Ejj4XQu0 != 0) {
                        success = RemoteConfigSettings.success(fetch);
                    } else {
                        success = fetchHandler.y61wN2d5JekZpCxk2eKuJ8mngVO2Y.iIilfuZaFlSg5L1puZ(fetch.X3Yl47W6qeLqh).continueWithTask(fetchHandler.KrrcSMReOtn2xhK0dNZvdMKPVMS, new ModelBinder(fetch));
                    }
                } catch (FirebaseRemoteConfigException e) {
                    // Only FirebaseRemoteConfigException from the fetch is turned into a failed
                    // result; other exceptions propagate to the caller.
                    return RemoteConfigSettings.failure(e);
                }
            }
        }
        return success;
    }
}
