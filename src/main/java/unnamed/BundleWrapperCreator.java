package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzau;

public final class BundleWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.S8XFiHFE1Or1VbnW8l33sE6MOIX8(parcel);
        Bundle that = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != '\u0002') {
                SafeParcelReader.hD6dDu8oil2N(parcel, header);
            } else {
                that = SafeParcelReader.iWxGtQnFK3Ejj4XQu0(parcel, header);
            }
        }
        SafeParcelReader.zProvqpaUMaefPSeh(parcel, end);
        return new zzau(that);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzau[i];
    }
}
