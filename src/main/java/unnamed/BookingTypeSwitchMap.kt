/*
 * A lookup table for a when over BookingType: an enum's ordinal gives a case number from 1 to 5.
 */
package unnamed

import ru.syrivel.lk.domain.common.booking.BookingType

class BookingTypeSwitchMap {
    companion object {
        // Maps each BookingType ordinal to its switch case label.
        @JvmField
        val `$SwitchMap$ru$syrivel$lk$domain$common$booking$BookingType`: IntArray =
            IntArray(BookingType.values().size).also {
                it[BookingType.OFFLINE.ordinal] = 1
                it[BookingType.ONLINE.ordinal] = 2
                it[BookingType.SERVICES.ordinal] = 3
                it[BookingType.COVID_TEST.ordinal] = 4
                it[BookingType.COVID_VACCINATION.ordinal] = 5
            }
    }
}
