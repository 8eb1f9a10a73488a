/*
 * Two-argument callback whose accept may throw android.os.RemoteException to its caller.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteBiConsumer<T, U> {
  void accept(T t, U u) throws RemoteException;
}
