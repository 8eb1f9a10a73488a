/*
 * Continuation that decides whether to store the payer result of the task held in the second
 * field. It stores that result through the client's store unless the task in the third field also
 * succeeded with a result carrying an equal key. Every other path yields an already completed
 * FALSE.
 */
package unnamed;

public final class CheckedSwitchFunction implements FetchContinuation {
    public final Object first;
    public final Object second;
    public final Object third;

    public CheckedSwitchFunction(Client client, PrefsListener prefsListener, PrefsListener prefsListener2) {
        this.first = client;
        this.second = prefsListener;
        this.third = prefsListener2;
    }

    @Override
    public final Object then(PrefsListener prefsListener) {
        Client client = (Client) this.first;
        PrefsListener prefsListener2 = (PrefsListener) this.second;
        PrefsListener prefsListener3 = (PrefsListener) this.third;
        // Throws a NullPointerException if the client is null, before any task is read.
        client.getClass();
        boolean z = true;
        if (prefsListener2.isSuccessful() && prefsListener2.getResult() != null) {
            PayerResult payerResult = (PayerResult) prefsListener2.getResult();
            if (prefsListener3.isSuccessful()) {
                PayerResult payerResult2 = (PayerResult) prefsListener3.getResult();
                if (payerResult2 == null || !payerResult.key.equals(payerResult2.key)) {
                    z = false;
                }
                // Nothing is stored when both results carry the same key.
                if (z) {
                    return RemoteConfigSettings.completed(Boolean.FALSE);
                }
            }
            // Also reached when the third task failed, so a failed comparison never blocks the
            // store.
            return client.store.put(payerResult).continueWith(client.executor, new DispatchConsumer(1, client));
        }
        return RemoteConfigSettings.completed(Boolean.FALSE);
    }
}
