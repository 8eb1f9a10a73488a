/*
 * Holds a remote binder and its interface descriptor so subclasses can act as IInterface proxies,
 * handing that binder back from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class AbstractBinderProxy implements IInterface {

   public final IBinder remote;

   public final String descriptor;

   public AbstractBinderProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   @Override
   public final IBinder asBinder() {
      return remote;
   }
}
