/*
 * Carries an optional payment result and an optional open source through a Parcel. The result is
 * written as a nested Parcelable, and the enum as a presence int followed by its constant name.
 * The creator reads the values back in exactly that order.
 */
package ru.syrivel.lk.payments.list.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.payments.PaymentExternalResult

class PaymentsListArguments(
    val result: PaymentExternalResult? = null,
    val openSource: AnalyticsEventsFactory.PaymentOpenSource? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(result, flags)
        // The presence flag lets the reader know whether a name follows. When openSource is null,
        // only 0 is written and no string comes after it.
        out.writeInt((if (openSource != null) 1 else 0))
        openSource?.let {
            out.writeString(it.name)
        }
    }

    class PaymentsListArgumentsCreator : Parcelable.Creator<PaymentsListArguments> {
        override fun createFromParcel(parcel: Parcel): PaymentsListArguments {
            // This class's class loader is passed so that the nested PaymentExternalResult can be
            // instantiated when the parcel is read.
            val result = parcel.readParcelable<PaymentExternalResult>(PaymentsListArguments::class.java.classLoader)
            val hasOpenSource = parcel.readInt()
            // valueOf must receive a name that writeToParcel produced. The string is read only
            // when the flag is non-zero, which keeps the read position aligned with what was
            // written.
            val openSource = if (hasOpenSource != 0) AnalyticsEventsFactory.PaymentOpenSource.valueOf(parcel.readString()!!) else null
            return PaymentsListArguments(result, openSource)
        }

        override fun newArray(size: Int): Array<PaymentsListArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsListArguments> = PaymentsListArgumentsCreator()
    }
}
