/*
 * Builds a sign-in options extension object from safe-parcel data. The object header gives the end
 * position, and the loop reads field headers until it reaches that position, storing fields 1 to 3
 * and skipping any other field. A final check confirms the parcel stopped exactly at the end
 * before the object is built.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInOptionsExtensionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that never appears keeps its default: 0 for both ints and null for the bundle.
        int versionCode = 0;
        Bundle bundle = null;
        int extensionType = 0;
        while (parcel.dataPosition() < end) {
            final int fieldHeader = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id; for example, header 0x00040002
            // selects case 2.
            switch ((char) fieldHeader) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
                }
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                }
                case 2: {
                    extensionType = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                }
                case 3: {
                    bundle = SafeParcelReader.createBundle(parcel, fieldHeader);
                    break;
                }
            }
        }
        // This call checks that the parcel position matches end exactly after the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(versionCode, extensionType, bundle);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
