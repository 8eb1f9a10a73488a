/*
 * Screen states: Idle and Empty carry nothing, Booking carries one appointment's text fields and
 * its DateModel date, and Failure carries an error message.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

sealed class ViewState5 {
    object Idle: ViewState5()
    object Empty: ViewState5()

    class Booking(
            val id: String,
            val doctorName : String,
            val clinicName: String,
            val timeSlot: String,
            val status: String,
            val date: DateModel
    ) : ViewState5()
    class Failure(val errorMessage: String): ViewState5()
}
