/*
 * Rebuilds a zzcl from a Parcel written in the SafeParcel layout. It first reads the object header
 * to learn where the object ends, then reads field after field until that position, storing each
 * value by its field id. Finally it checks the end position and builds zzcl from the collected
 * values.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzcl;

public final class SafeParcelCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields absent from the parcel keep these defaults of 0, false and null.
    long firstLong = 0L;
    long secondLong = 0L;
    boolean flag = false;
    String firstString = null;
    String secondString = null;
    String thirdString = null;
    Bundle extras = null;
    String fourthString = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of the header carry the field id, and the full header is passed to
      // SafeParcelReader so it can find the field's length.
      switch ((char)header)
      {
      default: 
        // Unrecognised ids are skipped, so parcels carrying extra fields still parse.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        firstLong = SafeParcelReader.readLong(parcel, header);
        break;
      case 2: 
        secondLong = SafeParcelReader.readLong(parcel, header);
        break;
      case 3: 
        flag = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 4: 
        firstString = SafeParcelReader.createString(parcel, header);
        break;
      case 5: 
        secondString = SafeParcelReader.createString(parcel, header);
        break;
      case 6: 
        thirdString = SafeParcelReader.createString(parcel, header);
        break;
      case 7: 
        extras = SafeParcelReader.createBundle(parcel, header);
        break;
      case 8: 
        fourthString = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzcl(firstLong, secondLong, flag, firstString, secondString, thirdString, extras, fourthString);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzcl[size];
  }
}
