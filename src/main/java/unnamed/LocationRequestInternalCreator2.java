/*
 * Rebuilds a zzh from a Parcel in SafeParcel format. It reads the object header to find the end
 * position, then reads tagged fields until that point and passes them to the zzh constructor.
 * newArray supplies typed arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.location.zzw;

import java.util.List;

public final class LocationRequestInternalCreator2 implements Parcelable.Creator {
    @Override
    public final zzh createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these zzh static defaults, and the tag stays null.
        zzw request = zzh.qx4bPtDWsiJ4bEaAtS;
        List clients = zzh.YGrmlw8EP2RkMqduGsSae;
        String tag = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, which select the field id.
            switch ((char) readHeader) {
                case 1:
                    request = (zzw) SafeParcelReader.createParcelable(parcel, readHeader, zzw.CREATOR);
                    break;
                case 2:
                    clients = SafeParcelReader.createTypedList(parcel, readHeader, ClientIdentity.CREATOR);
                    break;
                case 3:
                    tag = SafeParcelReader.createString(parcel, readHeader);
                    break;
                // Unknown field ids are skipped rather than rejected.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzh(request, clients, tag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzh[i];
    }
}
