/*
 * Binder interface that returns a version and a wrapped config; each call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ConfigService extends IInterface {

  int getVersion() throws RemoteException;

  ObjectWrapper getConfig() throws RemoteException;
}
