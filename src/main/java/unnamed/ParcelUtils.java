/*
 * Static helpers for Android Parcel data: writing nullable binder interfaces, reading optional
 * parcelables that are preceded by an int presence flag, and checking that a parcel was read to
 * its end.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final int NULL_FLAG = 0;

    static {
        // Fetches the class loader during class initialisation and discards the result.
        ParcelUtils.class.getClassLoader();
    }

    /**
     * Записывает binder интерфейса; null передается как null.
     */
    public static void writeNullableInterface(Parcel parcel, IInterface value) {
        if (value == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(value.asBinder());
        }
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail is the number of bytes left between the read position and the end. Any
        // positive count, such as 8 unread bytes, throws, while zero passes.
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(ErrorRecoveryFunction.concatWithInt("Parcel data not fully consumed, unread size: ", dataAvail));
        }
    }

    /**
     * Возвращает null, если при записи в качестве флага использован {@link #NULL_FLAG}.
     */
    public static Parcelable readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == NULL_FLAG) {
            return null;
        }

        // The flag int is consumed in either case. Any nonzero flag means the creator reads the
        // object from the bytes that follow it.
        return (Parcelable) creator.createFromParcel(parcel);
    }
}
