/*
 * Static helpers for the appointment screens: navigation through the fragment's nav host provider,
 * conversion of a scheduled appointment into calendar reminder data, null and argument checks that
 * throw with fixed messages, and small value conversions. The class itself works both as a Gson
 * object constructor that yields a fresh empty ArrayDeque and as an RxJava function that turns an
 * Optional into a Single. The helpers keep no shared mutable state, so they can be called in any
 * order.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

import com.google.gson.internal.ObjectConstructor
import io.reactivex.Single
import io.reactivex.functions.Function

import com.bumptech.glide.load.engine.GlideException

import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Locale

import renrerel.kotlin.datetime.model.DateTimeModel

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.ViewUtils.Companion.findNavHostProvider

class AppointmentHelpers : ObjectConstructor<Any>, Function<Any, Any> {

    /**
     * Each call yields a new empty deque, so collections Gson fills never share storage.
     */
    override fun construct(): Any = ArrayDeque<Any>()

    /**
     * A present value is emitted through Single.just, and an absent one becomes an error Single
     * carrying IllegalStateException, so a downstream flatMap fails instead of receiving null. An
     * input that is not an Optional throws ClassCastException.
     */
    override fun apply(o: Any): Any {
        val optional = o as Optional<*>
        val result: Single<*>
        if (!optional.hasValue()) {
            result = Single.error<Any>(IllegalStateException("Optional value is null"))
        } else {
            result = Single.just(optional.value)
        }
        return result
    }

    companion object {

        @JvmField
        val INSTANCE = AppointmentHelpers()

        @JvmField
        val SHARED_INSTANCE = AppointmentHelpers()

        @JvmField
        val DEFAULT_INSTANCE = AppointmentHelpers()

        @JvmStatic
        fun toList(value: Any): List<Any> = listOf(value)

        /** A provider method's result, which may not be null (as Dagger's Preconditions.checkNotNullFromProvides). */
        @JvmStatic
        fun <T> checkProvidesNonNull(value: T?): T =
            value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

        /**
         * Interleaves the characters of [key] and [interleave]; [key] must be equal in length
         * or exactly one character longer.
         */
        @JvmStatic
        fun joinWithSeparator(key: String, interleave: String): String {
            // The length difference must be 0 or 1. For example, "abc" with "12" gives 1 and
            // yields "a1b2c", while "ab" with "xyz" gives -1 and throws.
            val i = key.length - interleave.length
            if (i < 0 || i > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val firstWord = key.length + interleave.length
            val builder = StringBuilder(firstWord)
            for (index in key.indices) {
                builder.append(key[index])
                // When key is one character longer, its last character has no partner and is
                // appended alone.
                if (interleave.length > index) {
                    builder.append(interleave[index])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun identityHashHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

        @JvmStatic
        fun checkObject(
            component: dagger.android.AndroidInjector<*>?,
            componentClass: Class<*>,
            errorMessageTemplate: String
        ) {
            // A non-null component returns silently. For a null one, the template must contain
            // exactly one %s, which is replaced with the class's canonical name in the thrown
            // NullPointerException. A template failing either check throws
            // IllegalArgumentException instead.
            if (component == null) {
                require(errorMessageTemplate.contains("%s")) { "errorMessageTemplate has no format specifiers" }
                require(errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
                    "errorMessageTemplate has more than one format specifier"
                }
                throw NullPointerException(
                    errorMessageTemplate.replace("%s", componentClass.canonicalName)
                )
            }
        }

        @JvmStatic
        fun navigateToAddMedCard(fragment: BaseFragment) {
            // No tab switch is given, only the single add-card destination. If the fragment has no
            // nav host provider, nothing happens.
            val osb = BottomNavigationIntentData(
                null,
                listOf(
                    DestinationData(
                        R.id.action_home_to_add_med_card,
                        null
                    )
                ),
                true
            )
            fragment
                .findNavHostProvider()
                ?.handleIntentData(osb)
        }

        /** Returns whether any root cause of the load failure is an [UnknownHostException]. */
        @JvmStatic
        fun isNetworkError(exception: GlideException): Boolean =
            exception.rootCauses.firstOrNull { it is UnknownHostException } != null

        @JvmStatic
        fun applyAnimatedHeight(view: View, animator: ValueAnimator) {
            // Assigning layoutParams back, rather than only changing height, makes the view
            // request a new layout on each frame. The animator must produce Int values or the cast
            // throws.
            view.layoutParams = view.layoutParams.apply { height = animator.animatedValue as Int }
        }

        @JvmStatic
        fun roundSafely(value: Float): Int {
            // Math.round turns NaN into 0, which would hide a bad input, so NaN is rejected first.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun checkProvidedNotNull(value: Any?) {
            // Uses the same message as checkProvidesNonNull but returns nothing, for callers that
            // only need the check.
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic @JvmName("booleanOrFalse")
        fun Boolean?.orFalse(): Boolean = this ?: false

        @JvmStatic
        fun navigateToConfirmation(
            fragment: BaseFragment,
            destinationBuilder: BookingDestinationBuilder,
            viewModel: PatientDataProvider
        ) {
            // Without patient data, no destinations are built and nothing is navigated.
            val patient: AppointmentPatientData = viewModel.getPatientData() ?: return
            val destinations = destinationBuilder
                .create(AnalyticsEventsFactory.SuccessfulConfirmationSource.NEW)
                .apply { setPatient(patient) }
                .build()

            // Switches to the MAKE_APPOINTMENT tab and opens the confirmation destinations built
            // above in the same intent.
            val osb = BottomNavigationIntentData(
                TabSwitchData(
                    HomeNavigationTab.MAKE_APPOINTMENT.id,
                    true
                ),
                destinations,
                true
            )
            fragment.findNavHostProvider()
                ?.handleIntentData(osb)
        }

        @JvmStatic
        fun concatenate(arrays: Array<ByteArray>): ByteArray {
            // An empty input yields a zero-length array, and a single array is returned as the
            // same instance, not a copy. Otherwise the parts are written in order, so [1,2] and
            // [3] give [1,2,3].
            var totalLength = 0
            for (array in arrays) {
                totalLength += array.size
            }
            val result: ByteArray
            if (arrays.isEmpty()) {
                result = ByteArray(0)
            } else if (arrays.size == 1) {
                result = arrays[0]
            } else {
                val buffer = ByteBuffer.allocate(totalLength)
                for (array in arrays) {
                    buffer.put(array)
                }
                result = buffer.array()
            }
            return result
        }

        @JvmStatic @JvmName("intOrZero")
        fun orZero(value: Int?): Int = value ?: 0

        @JvmStatic
        fun longOrMinusOne(id: Long?): Long = id ?: -1L

        @JvmStatic
        fun orMinusOne(value: Int?): Int = value ?: -1

        @JvmStatic
        fun toCalendarReminderData(provider: ResourceProvider, model: AppointmentFullModel): CalendarReminderData {
            val now = DateTimeModel(System.currentTimeMillis())
            val startDateTime = model.date
            // A start later than the current moment takes the primary-type string, and any other
            // start takes the repeated-type string. The specialities for the model's age type
            // follow after a space, and trim drops that space when the joined text is empty.
            val title = ((if (startDateTime.compareTo(now) > 0) {
                provider.getString(R.string.appointment_type_primary)
            } else {
                provider.getString(R.string.appointment_type_repeated)
            }) + " " + joinDoctorSpecialities(model.doctorSpecialities.specialitiesFor(model.ageType))).trim()

            val description = buildString {
                append(provider.getString(R.string.appointment_detail_calendar_description))
                append(": ")
                var serviceName = model.name
                // Lower-cases the first character so the name reads as part of the sentence.
                if (serviceName.isNotEmpty() && !Character.isLowerCase(serviceName[0])) {
                    serviceName = serviceName.substring(0, 1).lowercase(Locale.getDefault()) + serviceName.substring(1)
                }
                append(serviceName)
            }
            val calendar = Calendar.getInstance().apply { timeInMillis = startDateTime.timeMillis }
            // Without a duration the event lasts 60 minutes, so a 10:00 start ends at 11:00.
            calendar.add(Calendar.MINUTE, model.durationInMinutes ?: 60)
            val endDateTime = DateTimeModel(calendar.timeInMillis)

            val place = model.department.address
            return CalendarReminderData(
                title,
                place,
                description,
                startDateTime,
                endDateTime
            )
        }

        @JvmStatic
        fun checkRequirementSet(requirementClass: Class<*>, value: Any?) {
            // The message is the canonical class name followed by " must be set".
            if (value == null) {
                throw IllegalStateException(requirementClass.canonicalName + " must be set")
            }
        }
    }
}
