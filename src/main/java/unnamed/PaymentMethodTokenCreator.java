/*
 * Rebuilds a PaymentMethodToken from a safe-parcel encoding. It reads the object header to find
 * where the data ends, then walks the field headers, taking field 2 as the int token type and
 * field 3 as the token string and skipping any other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.PaymentMethodToken;

public final class PaymentMethodTokenCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new PaymentMethodToken[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that is missing from the parcel keeps its default, 0 or null.
        int tokenType = 0;
        String token = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 2:
                    tokenType = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    token = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PaymentMethodToken(tokenType, token);
    }
}
