/*
 * Holds one instant in a Calendar in the default time zone and reads calendar fields from it.
 * Every constructor but the day, month and year one goes through the milliseconds one. Ordering,
 * equality, hashing and parcelling all use the milliseconds alone. getCalendar and truncateToDay
 * hand out clones, so the held calendar is changed only by its constructors.
 */
package renrerel.kotlin.datetime.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Calendar;
import java.util.Date;

/** A point in time read as a calendar date; month is 0-based like Calendar's. */
public class DateModel implements Parcelable, Comparable<DateModel> {

    public static final Parcelable.Creator<DateModel> CREATOR = new Parcelable.Creator<DateModel>() {
        @Override
        public DateModel createFromParcel(Parcel in) {
            // Only the instant crosses the parcel, so the calendar is rebuilt in the reading
            // side's default time zone, and its day fields can differ from the writer's.
            return new DateModel(in.readLong());
        }

        @Override
        public DateModel[] newArray(int size) {
            return new DateModel[size];
        }
    };

    private final Calendar calendar;

    public DateModel(Calendar calendar) {
        this(calendar.getTimeInMillis());
    }

    public DateModel(Date date) {
        this(date.getTime());
    }

    public DateModel(long timeMillis) {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
    }

    /**
     * clear() drops the current time, so the result is midnight of that day; month is 0-based and
     * Calendar is lenient by default, so (32, 0, y) gives the first of February.
     */
    public DateModel(int dayOfMonth, int month, int year) {
        calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
    }

    /** A copy, so callers can't change this model. */
    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    public long getTimeMillis() {
        return calendar.getTimeInMillis();
    }

    public Date getDate() {
        return calendar.getTime();
    }

    /** This date at 00:00:00.000. */
    public Calendar truncateToDay() {
        Calendar day = getCalendar();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int compareTo(DateModel other) {
        // Compares instants, so two models on the same day but at different times are not equal
        // here.
        return Long.compare(getTimeMillis(), other.getTimeMillis());
    }

    @Override
    public boolean equals(Object other) {
        // The class check means a DateModel never equals a DateTimeModel holding the same
        // milliseconds.
        return other != null && other.getClass() == getClass() && ((DateModel) other).getTimeMillis() == getTimeMillis();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getTimeMillis());
    }

    /** The date as text, "dd.MM.yyyy" (the payments list's invoice cards put it after the invoice number). */
    @Override
    public String toString() {
        return new java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault()).format(getDate());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getTimeMillis());
    }
}
