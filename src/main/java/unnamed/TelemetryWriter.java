/*
 * Wraps one target object and serves three interfaces, casting the target to a different type in
 * each method. For copyStreamToFile the target is an ObjectCache that lends a 64 KiB buffer. For
 * accept it is a TelemetryData sent over a binder transaction. For forwardLog it is a
 * LogForwarder. An instance is meant for the method matching what it was built with, and a
 * mismatched cast throws ClassCastException.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public final class TelemetryWriter implements TelemetrySink, RemoteBiConsumer, DataHandler {
    public final Object target;

    public TelemetryWriter(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean copyStreamToFile(Object data, File file, LoadOptions loadOptions) {
        InputStream inputStream = (InputStream) data;
        ObjectCache objectCache = (ObjectCache) this.target;
        // Borrows a 65536-byte array from the cache, and each exit path below hands it back with
        // put.
        byte[] buffer = objectCache.get(65536, byte[].class);
        // Stays false, so an IOException makes the method return false while any other throwable
        // is rethrown.
        boolean copied = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // read returns -1 only at end of stream, and each chunk of read bytes is written
                // before the next read.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                }
            }
            objectCache.put(buffer);
            return copied;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                }
            }
            objectCache.put(buffer);
            throw th;
        }
        // The stream was already closed in the try, and this second close has any exception
        // ignored.
        try {
            outputStream.close();
        } catch (IOException e) {
        }
        objectCache.put(buffer);
        return true;
    }

    @Override // unnamed.RemoteBiConsumer
    public final void accept(Object obj, Object obj2) {
        // transact() throws a checked RemoteException that accept() does not declare
        try {
            TelemetryData telemetryData = (TelemetryData) this.target;
            TelemetryServiceClient client = (TelemetryServiceClient) obj;
            TaskCompletion taskCompletion = (TaskCompletion) obj2;
            com.google.android.gms.common.api.S0pL2XZBZA4<TelemetryOptions> api = TelemetryClient.api;
            TelemetryServiceProxy proxy = (TelemetryServiceProxy) client.getService();
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken(proxy.descriptor);
            int i = ParcelUtils.value;
            // A leading int tells the receiver whether data follows: 0 for null, or 1 followed by
            // the TelemetryData's parcel form.
            if (telemetryData == null) {
                parcelObtain.writeInt(0);
            } else {
                parcelObtain.writeInt(1);
                telemetryData.writeToParcel(parcelObtain, 0);
            }
            try {
                // Sends transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel.
                // The request parcel is recycled whether or not transact throws.
                proxy.remote.transact(1, parcelObtain, null, 1);
            } finally {
                parcelObtain.recycle();
            }
            // The task is completed, with null, only after transact returns without throwing.
            taskCompletion.setResult(null);
        } catch (Throwable th) {
            // Rethrows the original throwable itself, not a wrapper around it.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void forwardLog(String text, int code, Throwable error, byte[] payload, Map values) {
        ((LogForwarder) this.target).onLog(text, code, error, payload, values);
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw, though the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
