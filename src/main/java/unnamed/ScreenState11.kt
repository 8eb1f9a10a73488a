/*
 * Models what an appointment or booking screen can show: singleton objects for idle, empty and
 * loading, a failure with its message, two confirmation payloads, and message types with a title
 * and body. None of these classes is a data class, so two instances with equal fields are not
 * equal.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.common.price.BookingPrice

/**
 * Each screen outcome is one subclass, so a when over ScreenState11 can be exhaustive.
 */
sealed class ScreenState11 {

    /**
     * Each object is a singleton, so a state can be checked against it by identity.
     */
    object Idle : ScreenState11()

    object Empty : ScreenState11()

    object Loading : ScreenState11()

    class Failure(val errorMessage: String) : ScreenState11()

    class AppointmentConfirmation(
        val id: Long,
        val doctorName: String?,
        val clinicName: String?,
        val address: String?,
        val phone: String?,
        val status: String?,
        val email: String?,
        val date: DateModel?,
        val dateTime: DateTimeModel?,
        val note: String?
    ) : ScreenState11()

    // The questionnaire is required but not kept by this state.
    class BookingConfirmation(
        val id: Long,
        questionnaire: QuestionnaireBeforeAppointment,
        val doctorName: String?,
        val clinicName: String?,
        val price: BookingPrice?,
        val reviewId: Long?,
        val canBeReviewed: Boolean,
        val discounts: List<AppointmentDiscountInfo>?
    ) : ScreenState11()

    /**
     * These four title-and-message types share one shape and differ only by class.
     */
    class WarningMessage(
        val title: String,
        val message: String
    ) : ScreenState11()

    class InfoMessage(
        val title: String,
        val message: String
    ) : ScreenState11()

    class SuccessMessage(
        val title: String,
        val message: String
    ) : ScreenState11()

    class ConfirmMessage(
        val title: String,
        val message: String
    ) : ScreenState11()

    class MessageDialog @JvmOverloads constructor(
        val title: String,
        val message: String = ""
    ) : ScreenState11()
}
