/*
 * Rebuilds a zzo from a safe-parcel Parcel. It reads field headers up to the object's end
 * position, fills five locals by field id, and then constructs the object from them.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzo;

public final class ZzoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: null for the string and the binder,
        // false for the three flags.
        String str = null;
        IBinder authenticatorResponse = null;

        // The returned end position of this object's data bounds the read loop below.
        int num = SafeParcelReader.validateObjectHeader(parcel);
        boolean bool1 = false, bool2 = false, bool3 = false;
        while (parcel.dataPosition() < num) {
            int num2 = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) num2) {
                default: {
                    // Unknown ids are skipped, so a parcel that carries extra fields can still be
                    // read.
                    SafeParcelReader.skipUnknownField(parcel, num2);
                } break;
                case 0x1: {
                    str = SafeParcelReader.createString(parcel, num2);
                } break;
                case 0x2: {
                    bool1 = SafeParcelReader.readBoolean(parcel, num2);
                } break;
                case 0x3: {
                    bool2 = SafeParcelReader.readBoolean(parcel, num2);
                } break;
                case 0x4: {
                    authenticatorResponse = SafeParcelReader.readIBinder(parcel, num2);
                } break;
                case 0x5: {
                    bool3 = SafeParcelReader.readBoolean(parcel, num2);
                } break;
            }
        }
        // This fails if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, num);
        return new zzo(str, bool1, bool2, authenticatorResponse, bool3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzo[i];
    }
}
