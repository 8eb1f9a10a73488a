/*
 * Rebuilds zzbf objects from a Parcel in SafeParcel layout. It reads the object header to learn
 * where the object ends, then loops over field headers until it reaches that position. Each header
 * is dispatched on its field id to the matching SafeParcelReader call. Fields that are absent keep
 * their defaults, unknown ids are skipped, and ensureAtEnd checks the final position. newArray
 * supplies typed zzbf arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzbf[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Used as the client list when field 5 is absent from the parcel.
        List clients = zzbf.tPpPApliEa0;
        LocationRequest request = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        // Stays Long.MAX_VALUE unless field 14 is present.
        long j = Long.MAX_VALUE;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits, the field id; for example a header 0x00040007
            // selects case 7. The char literals below are simply ids 9, 10, 12 and 13.
            switch ((char) readInt) {
                case 1:
                    request = SafeParcelReader.createParcelable(parcel, readInt, LocationRequest.CREATOR);
                    break;
                case 5:
                    clients = SafeParcelReader.createTypedList(parcel, readInt, ClientIdentity.CREATOR);
                    break;
                case 6:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 8:
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\t':
                    z3 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\n':
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 11:
                    z4 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\f':
                    z5 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\r':
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 14:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    // Uses the size in the header to step over fields this creator does not know.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 in order.
        return new zzbf(request, clients, str, z, z2, z3, str2, z4, z5, str3, j);
    }
}
