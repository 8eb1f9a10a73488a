/*
 * Rebuilds a LastLocationRequest from a SafeParcel-encoded Parcel. It walks the field headers up
 * to the end position, keeping the last value read for each known field id, and passes the three
 * values to the constructor. newArray supplies typed arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LastLocationRequest;

public final class LastLocationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // These defaults stand when a field is absent from the parcel: Long.MAX_VALUE, 0 and
        // false.
        long longValue = Long.MAX_VALUE;
        int intValue = 0;
        boolean booleanValue = false;
        int end = SafeParcelReader.S8XFiHFE1Or1VbnW8l33sE6MOIX8(parcel);
        // Field 1 is a long, field 2 an int, field 3 a boolean; other fields are skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the header's low 16 bits, which the switch below compares
            // as the field id.
            char type = (char) header;
            if (type == 1) {
                longValue = SafeParcelReader.aL2u3fEBzufTBCrjxExSp5UkhufQ4(parcel, header);
            } else if (type == 2) {
                intValue = SafeParcelReader.mxa6r0Zve7E0ROGthnl1jyF8(parcel, header);
            } else if (type != 3) {
                SafeParcelReader.hD6dDu8oil2N(parcel, header);
            } else {
                booleanValue = SafeParcelReader.A4nX1bliVOu5tt3JaUwef6k(parcel, header);
            }
        }
        SafeParcelReader.zProvqpaUMaefPSeh(parcel, end);
        return new LastLocationRequest(intValue, longValue, booleanValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LastLocationRequest[i];
    }
}
