/*
 * Rebuilds a zzbv from a safe-parcel Parcel by reading headers up to the end position returned by
 * the first reader call, routing each field by its id and keeping defaults for fields that are
 * absent. After the loop the end position is passed to a final reader call, and the two ints and
 * two longs go to the zzbv constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzbv;

public final class ParcelableLongIntCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.S8XFiHFE1Or1VbnW8l33sE6MOIX8(parcel);
        // Defaults used when a field id never appears: -1 for both longs and 1 for both ints.
        long firstLong = -1;
        long secondLong = -1;
        int firstInt = 1;
        int secondInt = 1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which carry the field id.
            switch ((char) header) {
                case 1:
                    firstInt = SafeParcelReader.mxa6r0Zve7E0ROGthnl1jyF8(parcel, header);
                    break;
                case 2:
                    secondInt = SafeParcelReader.mxa6r0Zve7E0ROGthnl1jyF8(parcel, header);
                    break;
                case 3:
                    firstLong = SafeParcelReader.aL2u3fEBzufTBCrjxExSp5UkhufQ4(parcel, header);
                    break;
                case 4:
                    secondLong = SafeParcelReader.aL2u3fEBzufTBCrjxExSp5UkhufQ4(parcel, header);
                    break;
                default:
                    // Ids other than 1 to 4 are handed to the reader with their header instead of
                    // stopping the loop.
                    SafeParcelReader.hD6dDu8oil2N(parcel, header);
                    break;
            }
        }
        SafeParcelReader.zProvqpaUMaefPSeh(parcel, end);
        return new zzbv(firstInt, secondInt, firstLong, secondLong);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzbv[i];
    }
}
