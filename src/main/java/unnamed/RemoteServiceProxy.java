/*
 * Base for Binder client proxies. A caller gets a request from obtainRequestParcel, writes its
 * arguments, then passes it to transactVoid or transactForReply with a transaction code. Both
 * calls are synchronous, because flag 0 is not one-way. Both rethrow an exception the service
 * wrote into the reply and recycle the request parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {

   public final IBinder binder;
   public final String descriptor;

   public RemoteServiceProxy(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = descriptor;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   public final Parcel obtainRequestParcel() {
      Parcel data = Parcel.obtain();
      // The receiving service checks this token against its own interface descriptor.
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   public final void transactVoid(Parcel data, int code) throws RemoteException {
      Parcel retval = Parcel.obtain();

      try {
         this.binder.transact(code, data, retval, 0);
         // Rethrows an exception that the remote side wrote into the reply.
         retval.readException();
      } finally {
         data.recycle();
         retval.recycle();
      }
   }

   /**
    * The returned reply is owned by the caller, who must read it and then recycle it.
    */
   public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
      Parcel retval = Parcel.obtain();

      try {
         this.binder.transact(code, data, retval, 0);
         retval.readException();
      } catch (RuntimeException runtimeException) {
         // On failure the reply never reaches the caller, so it is recycled here before
         // rethrowing.
         retval.recycle();
         throw runtimeException;
      } finally {
         data.recycle();
      }

      return retval;
   }

}
