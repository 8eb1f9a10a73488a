package unnamed

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Scheduler
import java.util.Calendar
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder

/*
 * Helpers that several screens' support files had each written for themselves (the same body under the names their
 * screens call); the screens import these, under their own names where they differ (`import unnamed.forSource as source`).
 */

/** The booking destinations' builder for the given confirmation source. */
fun BookingDestinationBuilder.forSource(source: SuccessfulConfirmationSource) = create(source)

fun AppointmentBookingBuilder.setDoctor(doctor: AppointmentDoctorData?) = apply { this.doctor = doctor }
fun AppointmentBookingBuilder.setSubtypeLabel(label: String?) = apply { subtypeLabel = label }
fun AppointmentBookingBuilder.setSubtype(subtype: String?) = apply { this.subtype = subtype }
fun AppointmentBookingBuilder.patient(patient: AppointmentPatientData) = setPatient(patient)

fun <T> StateHolder<T>.observe(owner: LifecycleOwner, observer: Observer<in T>) = liveData.observe(owner, observer)

fun ItemsAdapter.submitList(items: List<Countable>) = setItems(items)

/** The provider's io (background) and main schedulers. */
fun AppointmentSourceProvider.io(): Scheduler = referralSource
fun AppointmentSourceProvider.main(): Scheduler = appointmentSource

fun TextInputLayout.resetError() = CommonHelper.resetError(this)

/** The date as a Calendar (a copy). */
fun DateModel.toCalendar(): Calendar = calendar

/** The action bar shows (expanded) or hides. */
fun ActionBar.setExpanded(expanded: Boolean) = if (expanded) show() else hide()

fun ActionBar.setTitleRes(@StringRes titleRes: Int) = setTitle(titleRes)

/** The screen event is sent once per repeat-free run. */
fun SessionService.trackEvent(event: AnalyticsEvent) = setErrorListener(event)

fun MakeAppointmentToolbarView.setHeaderText(text: String) {
    headerText = text
}

fun MakeAppointmentToolbarView.setStepText(text: String) {
    stepText = text
}

/** An API path's full URL on the current endpoint. */
fun ApiUrlBuilder.resolve(path: String) = buildUrl(path)
