/*
 * Dispatches incoming binder transactions to this object as an EventHandlerProxy. Code 1 reads an
 * event and passes it to onEvent, code 2 writes back getVersion's int, and any other code returns
 * false. Both handled codes cast this to EventHandlerProxy, so a subclass that does not implement
 * it fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventHandlerStub extends BinderStub implements MeasurementService {

  public EventHandlerStub() {
    super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
  }

  @Override
  public final boolean handleTransaction(
      int code, Parcel data, Parcel reply)
      throws RemoteException {
    // The fields are read in the order the sender wrote them, so reordering these reads would
    // misread the parcel.
    if (code == 1) {
      String packageName = data.readString();
      String eventName = data.readString();
      Bundle parameters = (Bundle) ParcelReader.readCreatable(data, Bundle.CREATOR);
      long timestamp = data.readLong();
      ParcelReader.skipHeader(data);
      ((EventHandlerProxy) this).onEvent(timestamp, parameters, packageName, eventName);
      reply.writeNoException();
      return true;
    }
    else if (code == 2) {
      int result = ((EventHandlerProxy) this).getVersion();
      reply.writeNoException();
      reply.writeInt(result);
      return true;
    }
    else {
      // Returning false reports that this code was not handled here.
      return false;
    }
  }

}
