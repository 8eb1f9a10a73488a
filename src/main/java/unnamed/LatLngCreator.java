/*
 * Rebuilds a LatLng from a safe-parcel by reading tagged fields up to the object's end position.
 * Field 2 is taken as latitude, field 3 as longitude, and any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that is absent leaves its coordinate at 0.0.
        double d = 0.0;
        double d1 = 0.0;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char)readInt) {

                case 2:
                    SafeParcelReader.CzZMYoHvXo6Z8(parcel, readInt, 8);
                    d = parcel.readDouble();
                    break;
                case 3:
                    SafeParcelReader.CzZMYoHvXo6Z8(parcel, readInt, 8);
                    d1 = parcel.readDouble();
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset, which rejects a malformed
        // payload.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LatLng(d, d1);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // Only the size is set here; every slot starts out null.
        return new LatLng[i];
    }
}
