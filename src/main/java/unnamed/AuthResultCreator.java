/*
 * Rebuilds a zat from a Parcel by reading field headers one at a time until the parcel position
 * reaches a precomputed end. Each header selects version, account, type or the sign-in account.
 * After the loop, the four values go to the zat constructor in that order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int version = 0;
        Account account = null;
        GoogleSignInAccount account2 = null;
        int type = 0;
        // The returned value bounds the loop below as a parcel position, and it is passed again to
        // zProvqpaUMaefPSeh once reading stops.
        final int end = SafeParcelReader.S8XFiHFE1Or1VbnW8l33sE6MOIX8(parcel);
        while (parcel.dataPosition() < end) {
            final int dataPosition = parcel.readInt();
            // Casting the header to char keeps only its low 16 bits, so a header of 0x00080002
            // selects case 2.
            switch ((char) dataPosition) {
                case 2: {
                    account = SafeParcelReader.createParcelable(parcel, dataPosition, Account.CREATOR);
                    break;
                }
                case 3: {
                    type = SafeParcelReader.mxa6r0Zve7E0ROGthnl1jyF8(parcel, dataPosition);
                    break;
                }
                case 4: {
                    account2 = SafeParcelReader.createParcelable(parcel, dataPosition, GoogleSignInAccount.CREATOR);
                    break;
                }
                case 1: {
                    version = SafeParcelReader.mxa6r0Zve7E0ROGthnl1jyF8(parcel, dataPosition);
                    break;
                }
                // Headers with any other id go to hD6dDu8oil2N; fields never seen keep their
                // initial 0 or null.
                default: {
                    SafeParcelReader.hD6dDu8oil2N(parcel, dataPosition);
                    break;
                }
            }
        }
        SafeParcelReader.zProvqpaUMaefPSeh(parcel, end);
        return new zat(version, account, type, account2);
    }

    @Override
    public final Object[] newArray(int length) {
        return new zat[length];
    }
}
