/*
 * Rebuilds a zzq from a SafeParcel-encoded Parcel. It reads fields by id into locals until the
 * header's declared end, then constructs the object from them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

public final class ParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    boolean flag = false;
    String text = null;
    int firstNumber = 0;
    int secondNumber = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The (char) cast keeps the low 16 bits as the field id, while the full header is still
      // passed so the reader can find the field size.
      switch ((char) header) {
        case 1:
          flag = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          text = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          firstNumber = SafeParcelReader.readInt(parcel, header);
          break;
        case 4:
          secondNumber = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Skipping unknown ids keeps the read position aligned with the next field.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Fields absent from the parcel keep their defaults: false, null, 0 and 0.
    return new zzq(firstNumber, secondNumber, text, flag);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzq[i];
  }
}
