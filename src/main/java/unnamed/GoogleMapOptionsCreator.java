package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CameraPosition cameraPosition = null;
        Float valueOf = null;
        Float valueOf2 = null;
        LatLngBounds latLngBounds = null;
        byte b = -1;
        byte b2 = -1;
        Integer num = null;
        String str = null;
        byte b3 = -1;
        byte b4 = -1;
        int i = 0;
        byte b5 = -1;
        byte b6 = -1;
        byte b7 = -1;
        byte b8 = -1;
        byte b9 = -1;
        byte b10 = -1;
        byte b11 = -1;
        byte b12 = -1;
        byte b13 = -1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0002':
                    b = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case '\u0003':
                    b2 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case '\u0004':
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    cameraPosition = (CameraPosition) SafeParcelReader.createParcelable(parcel, readInt, CameraPosition.CREATOR);
                    break;
                case 6:
                    b3 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 7:
                    b4 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case '\b':
                    b5 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case '\t':
                    b6 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case '\n':
                    b7 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 11:
                    b8 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case '\f':
                    b9 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case '\r':
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
                case 14:
                    b10 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 15:
                    b11 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 16:
                    valueOf = SafeParcelReader.readFloatObject(parcel, readInt);
                    break;
                case 17:
                    valueOf2 = SafeParcelReader.readFloatObject(parcel, readInt);
                    break;
                case 18:
                    latLngBounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                case 19:
                    b12 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 20:
                    // Optional Integer: a zero-sized field means null
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    if (size != 0) {
                        SafeParcelReader.aum4cuEdsXhUXrukbQHtp3(parcel, size, 4);
                        num = Integer.valueOf(parcel.readInt());
                        break;
                    } else {
                        num = null;
                        break;
                    }
                case 21:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleMapOptions(b, b2, i, cameraPosition, b3, b4, b5, b6, b7, b8, b9, b10, b11, valueOf, valueOf2, latLngBounds, b12, num, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleMapOptions[i];
    }
}
