/*
 * Binder interface to a remote measurement service: it logs a named event with parameters, a
 * timestamp and a source, and reports the service version; both calls can throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MeasurementService extends IInterface {
    void logEvent(long time, Bundle params, String eventName, String source) throws RemoteException;

    int getVersion() throws RemoteException;
}
