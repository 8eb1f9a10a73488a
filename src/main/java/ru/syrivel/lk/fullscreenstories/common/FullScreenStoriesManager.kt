/*
 * Connects a fragment to the result of a full-screen stories booking flow. registerStoriesParent
 * installs a fragment-result listener under a fixed key. When a bundle carrying a
 * StoryBookingResult arrives, it fills a booking destination builder from the result's patient and
 * optional params, then hands the first built destination to the parent. The generic bound
 * requires the parent to be both a BaseFragment and a DestinationListener. A new builder is
 * fetched from its provider for each result, so no builder state carries over between results.
 */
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
import unnamed.Provider
import unnamed.setFragmentResultListener

internal class FullScreenStoriesManager(
    private val bookingFactory: Provider<BookingDestinationBuilder>,
    private val bookingController: Provider<BookingController>,
) {
    fun <T> registerStoriesParent(parent: T, source: AnalyticsEventsFactory.SuccessfulConfirmationSource) where T : BaseFragment, T : DestinationListener {
        bookingController.get()
        // A bundle without the payload parcelable is ignored and nothing reaches the parent.
        parent.setFragmentResultListener("fullscreen_stories_booking_result") { _: String, bundle: Bundle ->
            bundle.getParcelable<StoryBookingResult?>("fullscreen_stories_booking_result_payload")?.let { result: StoryBookingResult ->
                val builder = bookingFactory.get()
                    .create(source)
                builder.setPatient(result.patientData)
                result
                    .params
                    .let { params ->
                        params.type?.let { type ->
                            builder.subtype = type.title
                            // The subtype label comes from the type's detail field.
                            builder.subtypeLabel = type.detail
                        }
                        // An absent param leaves its builder field untouched.
                        params.clinicIds?.let { builder.clinic = AppointmentClinicData(it) }
                        params.mode?.let { builder.setCategoryType(it) }
                        params.banner?.let { builder.banner = it }
                        // A doctor id is used only together with a speciality; an id alone is
                        // dropped.
                        params.speciality?.let { speciality: String ->
                            builder.doctor = AppointmentDoctorData(speciality, params.doctorId)
                        }
                        // The suggested date range starts and ends on the story's date.
                        val date = params.dateFrom
                        // Two separate DateModel instances are built from the same date; a missing
                        // date sets both to null.
                        builder.startDate = date?.let { DateModel(it) }
                        builder.endDate = date?.let { DateModel(it) }
                        // These two are assigned even when null, clearing whatever the builder
                        // held.
                        builder.comment = params.timeFrom
                        builder.reason = params.timeTo
                    }
                // Only the first destination is delivered; first() throws if build yields an empty
                // collection.
                parent.onDestination(builder.build().first())
            }
        }
    }

    /**
     * The single method that a parent implements to receive the built destination.
     */
    internal fun interface DestinationListener {
        fun onDestination(data: DestinationData)
    }
}
