/*
 * Binder interface that trades one Bundle request for one Bundle reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleRpc extends IInterface {
    Bundle call(Bundle bundle) throws RemoteException;
}
