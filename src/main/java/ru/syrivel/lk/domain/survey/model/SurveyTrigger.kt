/*
 * Wraps a single string value as a Parcelable, writing and reading only that string, with equality
 * and hashing by value.
 */
package ru.syrivel.lk.domain.survey.model

import android.os.Parcel
import android.os.Parcelable

public class SurveyTrigger(
    public val value: String,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.value)
    }

    public override fun equals(o: Any?): Boolean {
        // There is no identity shortcut: a SurveyTrigger, including this one, compares by value,
        // while null or any other type gives false.
        if (o !is SurveyTrigger) return false
        return this.value == o.value
    }

    public override fun hashCode(): Int = this.value.hashCode()

    public override fun toString(): String = "SurveyTrigger(value=${this.value})"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SurveyTrigger> =
            object : Parcelable.Creator<SurveyTrigger> {
                // A null string read here throws because of the non-null assertion.
                public override fun createFromParcel(source: Parcel): SurveyTrigger =
                    SurveyTrigger(source.readString()!!)

                public override fun newArray(size: Int): Array<SurveyTrigger?> = arrayOfNulls(size)
            }
    }
}
