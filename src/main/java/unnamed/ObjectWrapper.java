/*
 * Declares a Binder interface for the wrapped-object descriptor, with a stub that converts a raw
 * IBinder into this interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    abstract class Stub extends BinderStub2 implements ObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            // A same-process binder yields its local implementation directly, and any other binder
            // gets a new proxy; a null binder gives null.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) iInterface;
            } else {
                return new ObjectWrapperProxy(iBinder);
            }
        }
    }
}
