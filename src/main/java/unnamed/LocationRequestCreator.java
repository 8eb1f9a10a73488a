package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzbh;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.validateObjectHeader(parcel);
        zzbf request = null;
        IBinder callback = null;
        IBinder listener = null;
        PendingIntent pendingIntent = null;
        IBinder clientBinder = null;
        String tag = null;
        int version = 0;
        while (parcel.dataPosition() < size) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case '\u0001':
                    version = SafeParcelReader.readInt(parcel, readInt);
                    continue;
                case '\u0002':
                    request = SafeParcelReader.createParcelable(parcel, readInt, zzbf.CREATOR);
                    continue;
                case '\u0003':
                    callback = SafeParcelReader.readIBinder(parcel, readInt);
                    continue;
                case '\u0004':
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    continue;
                case '\u0005':
                    listener = SafeParcelReader.readIBinder(parcel, readInt);
                    continue;
                case '\u0006':
                    clientBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    continue;
                case '\b':
                    tag = SafeParcelReader.createString(parcel, readInt);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new zzbh(version, request, callback, listener, pendingIntent, clientBinder, tag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbh[i];
    }
}
