/*
 * Gathers helpers for fragments and Java callers: toasts, snackbars, a styled date picker, bounded
 * reading of system properties, chat-action parsing and mapping of a health-record model to
 * appointment patient data. The class itself also acts as an Rx function that turns an optional
 * token holder into a Single, and as a constructor of empty lists. Companion members carry
 * @JvmStatic or @JvmField, so Java code reaches them without going through Companion.
 * getIntProperty delegates to getLongProperty, so both share one parse, range check and fallback
 * path, and showShortSnackbar delegates to showSnackbar.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.google.gson.internal.ObjectConstructor
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar

import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.fragment.getColor

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jetbrains.annotations.ApiStatus

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.chat.conversation.model.message.ChatAction
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

@ApiStatus.Internal
public class FragmentUtils2 : InternalMarker, Function<Any, Any>, ObjectConstructor<Any> {

    /**
     * Each call returns a new empty ArrayList, so no two callers share the returned list.
     */
    override fun construct(): Any {
        return ArrayList<Any>()
    }

    /**
     * The cast throws ClassCastException when the argument is not an Optional; an empty Optional
     * becomes a Single that fails with NoSuchElementException, and a filled one becomes a Single
     * emitting the value cast to TokenResponse.
     */
    override fun apply(optional: Any): Any {
        optional as Optional<*>
        return if (!optional.hasValue()) {
            Single.error<TokenResponse>(NoSuchElementException("Optional value is null"))
        } else {
            val tokenResponse = optional.value as TokenResponse
            Single.just(tokenResponse)
        }
    }

    public companion object {

        /**
         * Each of these three fields holds its own instance; the class keeps no fields, so any of
         * them behaves the same.
         */
        @JvmField
        public val INSTANCE: FragmentUtils2 = FragmentUtils2()

        @JvmField
        public val DEFAULT: FragmentUtils2 = FragmentUtils2()

        @JvmField
        public val SHARED: FragmentUtils2 = FragmentUtils2()

        // Int.MIN_VALUE is used as the "no value" marker.
        @JvmStatic
        public fun Int.toNullableInt(): Int? = takeIf { it != Int.MIN_VALUE }

        /**
         * Nothing is shown when the fragment is detached and context is null; the margin is the
         * vertical one, as a fraction of the container, while the horizontal margin stays 0.
         */
        @JvmStatic
        public fun Fragment.showToastWithMargin(messageResId: Int, margin: Float) {
            context?.let {
                Toast.makeText(it, messageResId, Toast.LENGTH_SHORT).apply {
                    setMargin(0f, margin)
                }.show()
            }
        }

        /**
         * String.format writes a null namespace or appId as the text null, so a string always
         * comes back; for example, namespace p1 and appId a.b give the base followed by
         * /project/p1/performance/app/android:a.b.
         */
        @JvmStatic
        public fun buildPerformanceUrl(namespace: String?, appId: String?): String {
            val baseUrl = "https://console.firebase.google.com"
            return String.format(
                "%s/project/%s/performance/app/android:%s",
                baseUrl,
                namespace,
                appId
            )
        }

        // Parses a comma-separated list of chat actions; returns null if the value is absent or invalid.
        @JvmStatic
        public fun parseChatActions(value: String?): ArrayList<ChatAction>? {
            if (value != null) {
                try {
                    // valueOf needs each piece to match a constant name exactly, so with "A,B"
                    // both pieces are looked up, but with "A, B" the piece " B" throws and the
                    // whole result is null; an empty string splits to one empty piece and also
                    // yields null.
                    return value.split(",").mapTo(ArrayList()) { ChatAction.valueOf(it) }
                } catch (e: Throwable) {
                }
            }
            return null
        }

        @JvmStatic
        public fun BaseFragment.showToast(text: String) {
            // Works like showToastWithMargin but with a literal string and a fixed vertical margin
            // of 0.1.
            context?.let {
                Toast.makeText(it, text, Toast.LENGTH_SHORT).apply {
                    setMargin(0f, 0.1f)
                }.show()
            }
        }

        /**
         * Since the long result has already been checked against Int bounds, toInt() cannot
         * truncate it; with the defaults the accepted range is 1..Int.MAX_VALUE.
         */
        @JvmStatic
        public fun getIntProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
            return getLongProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()
        }

        @JvmStatic
        public fun showDatePicker(
            fragment: BaseFragment,
            onDateSetListener: DatePickerDialog.OnDateSetListener?,
            defaultDate: Calendar,
            minDate: Calendar,
            maxDate: Calendar,
            availableDates: List<DateModel>?
        ) {
            // The dialog opens on defaultDate and reports the picked date through
            // onDateSetListener, which may be null.
            val datePickerDialog = DatePickerDialog.newInstance(onDateSetListener, defaultDate)
            datePickerDialog.run {
                setMinDate(minDate)
                setMaxDate(maxDate)
                // With null availableDates no selectable-day list is set, so only the min and max
                // bounds limit the choice.
                if (availableDates != null) {
                    val daysToSelect = availableDates.map { it.calendar }
                    setSelectableDays(daysToSelect.toTypedArray())
                }
                val color = getColor(R.color.text_caption, fragment)
                // Alpha is forced to 255, so the button colour is opaque whatever alpha the
                // resource has; only its RGB channels are kept.
                setCancelColor(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)))
                val highlightColor = getColor(R.color.second_accent, fragment)
                setOkColor(Color.argb(
                    255,
                    Color.red(highlightColor),
                    Color.green(highlightColor),
                    Color.blue(highlightColor)
                ))
                setOkText(fragment.getString(R.string.choose_schedule_ok_dpd))
                setCancelText(fragment.getString(R.string.choose_schedule_cancel_dpd))
            }
            // Using the child fragment manager ties the dialog to this fragment; the dialog's
            // class name serves as the tag.
            datePickerDialog.show(
                fragment.childFragmentManager,
                datePickerDialog.javaClass.name
            )
        }

        @JvmStatic
        public fun EhrModel.toAppointmentPatientData(): AppointmentPatientData {
            // Arguments are passed by position in the constructor's order, with ehrId unwrapped to
            // its value.
            return AppointmentPatientData(
                ehrId.value,
                patientRealName,
                phone,
                birthDate,
                patientTypeId,
                isLoyaltyMember
            )
        }

        @JvmStatic
        public fun startCoroutine(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> Unit
        ): Job {
            // No extra context is added, so the job uses the scope's context and is cancelled with
            // the scope; DEFAULT start schedules the block at once.
            return scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)
        }

        @JvmStatic
        public fun getLongProperty(
            name: String,
            default: Long,
            min: Long,
            max: Long
        ): Long {
            // A missing property and one the security manager blocks both fall back to default,
            // which is returned without a range check; for example, an unset name with default 5
            // returns 5.
            val value = try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            } ?: return default
            // A present but non-numeric value is not treated as missing: error() throws
            // IllegalStateException, as it also does for a value outside min..max, such as "0"
            // with min 1.
            val parsed = value.toLongOrNull() ?: error("System property '$name' has unrecognized value '$value'")
            if (parsed !in min..max) {
                error("System property '$name' should be in range $min..$max, but is '$parsed'")
            }
            return parsed
        }

        @JvmStatic
        public fun Fragment.showSnackbar(textResId: Int, duration: Int, container: ViewGroup?): Snackbar {
            val text = getString(textResId)
            // With a null container the fragment's root view anchors the snackbar; requireView
            // throws IllegalStateException if the fragment has no view yet.
            val snackbar = Snackbar.make(container ?: requireView(), text, duration)
            snackbar.show()
            return snackbar
        }

        @JvmStatic
        public fun Context.showLongToastWithMargin(messageResId: Int, margin: Float) {
            // Unlike the fragment variants, this needs a non-null Context receiver, so it always
            // shows, and it uses the long duration.
            Toast.makeText(this, messageResId, Toast.LENGTH_LONG).apply {
                setMargin(0f, margin)
            }.show()
        }

        @JvmStatic
        public fun Fragment.showShortSnackbar(textResId: Int) {
            // Passing null as the container makes the fragment's own view the anchor.
            showSnackbar(textResId, Snackbar.LENGTH_SHORT, null)
        }
    }
}
