package ru.syrivel.lk.fullscreenstories.common

import android.os.Bundle
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.BookingController
import unnamed.BookingDestinationBuilder
import javax.inject.Provider
import unnamed.ViewHelpers

internal class FullScreenStoriesManager(
    private val bookingFactory: Provider<BookingDestinationBuilder>,
    private val bookingController: Provider<BookingController>,
) {
    fun <T> registerStoriesParent(parent: T, source: AnalyticsEventsFactory.SuccessfulConfirmationSource) where T : BaseFragment, T : DestinationListener {
        bookingController.get()
        // A result without the payload is ignored, and no destination is sent.
        ViewHelpers.setFragmentResultListener(parent, "fullscreen_stories_booking_result") { _: String, bundle: Bundle ->
            bundle.getParcelable<StoryBookingResult?>("fullscreen_stories_booking_result_payload")?.let { result: StoryBookingResult ->
                val builder = bookingFactory.get()
                    .createBuilder(source)
                builder.setPatient(result.patientData)
                result
                    .params
                    .let { params ->
                        params.type?.let { type ->
                            builder.subtypeTitle = type.title
                            // The subtype id comes from the type's detail field, not a separate
                            // id.
                            builder.subtypeId = type.detail
                        }
                        params.clinicIds?.let { builder.clinicData = AppointmentClinicData(it) }
                        params.categoryType?.let { builder.setConfirmation(it) }
                        params.banner?.let { builder.banner = it }
                        // Speciality is used only together with a doctor id; a speciality alone is
                        // dropped.
                        params.doctorId?.let { doctorId: String ->
                            builder.doctorData = AppointmentDoctorData(doctorId, params.speciality)
                        }
                        // The suggested date range starts and ends on the story's date.
                        val date = params.dateFrom
                        // Each bound gets its own DateModel; with no dateFrom, both bounds stay
                        // null.
                        builder.suggestionDateFrom = date?.let { DateModel(it) }
                        builder.suggestionDateTo = date?.let { DateModel(it) }
                        builder.timeFrom = params.timeFrom
                        builder.timeTo = params.timeTo
                    }
                // Only the first built destination is sent; an empty result from build() throws
                // NoSuchElementException.
                parent.onDestination(builder.build().first())
            }
        }
    }

    internal fun interface DestinationListener {
        fun onDestination(data: DestinationData)
    }
}
