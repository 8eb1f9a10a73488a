/*
 * Sends an SMS retriever request over Binder: accept takes the client and a task source, wraps the
 * task source in a binder callback, and makes a synchronous transaction against the client's
 * remote service. A remote exception written into the reply is rethrown locally.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class BinderCallbackProxy implements RemoteBiConsumer {
    public final Object callback;

    /**
     * Either constructor only fills the callback field; accept does not read it.
     */
    public BinderCallbackProxy(CallbackHolder holder) {
        this.callback = holder;
    }

    public BinderCallbackProxy() {
        this.callback = new RefreshSignal();
    }

    @Override // unnamed.RemoteBiConsumer
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ServiceClientBase client2 = (SmsRetrieverClient2) obj;
        TaskSource taskSource = (TaskSource) obj2;
        SmsRetrieverServiceProxy proxy = (SmsRetrieverServiceProxy) client2.cryptoHelper();
        RunnerAdapter runnerAdapter = new RunnerAdapter(taskSource);
        Parcel obtain = Parcel.obtain();
        // The interface token must be written first so the remote side can check the descriptor
        // before reading the callback binder.
        obtain.writeInterfaceToken(proxy.descriptor);
        int i = ApiVersion.VERSION;
        obtain.writeStrongBinder(runnerAdapter);
        Parcel obtain2 = Parcel.obtain();
        try {
            proxy.remote.transact(1, obtain, obtain2, 0);
            // Rethrows any exception the service wrote into the reply parcel.
            obtain2.readException();
        } finally {
            // Both parcels are returned to the pool even when transact or readException throws.
            obtain.recycle();
            obtain2.recycle();
        }
    }
}
