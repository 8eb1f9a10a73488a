/*
 * Adds no state to DateModel, and each constructor passes straight to its parent. Because of the
 * class check in equals, it never equals a DateModel of the same instant.
 */
package renrerel.kotlin.datetime.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Calendar;
import java.util.Date;

/** A date with its time of day. */
public class DateTimeModel extends DateModel {

    public static final Parcelable.Creator<DateTimeModel> CREATOR = new Parcelable.Creator<DateTimeModel>() {
        @Override
        public DateTimeModel createFromParcel(Parcel in) {
            // Its own creator means a value read back from a parcel keeps this subclass type.
            return new DateTimeModel(in.readLong());
        }

        @Override
        public DateTimeModel[] newArray(int size) {
            return new DateTimeModel[size];
        }
    };

    public DateTimeModel(long timeMillis) {
        super(timeMillis);
    }

    public DateTimeModel(Date date) {
        super(date);
    }

    public DateTimeModel(Calendar calendar) {
        super(calendar);
    }
}
