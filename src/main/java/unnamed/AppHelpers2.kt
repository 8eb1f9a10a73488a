/*
 * Gathers unrelated helpers as companion members of a class that also implements an RxJava
 * Function: argument and index checks, clamping, lookup in paired arrays, a Google app id read
 * from string resources, lenient JSON parsing, random longs over a full range and navigation
 * destination lists for two patient tests. The helpers share no state. The only mutable field is a
 * nullable shared instance. The instance methods cast their untyped input: apply turns a present
 * Optional value into a Single of NavigationState or a failure, and convert reads a long from a
 * JsonReader.
 */
package unnamed

import io.reactivex.Single

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.widget.textChanges as textViewTextChanges
import io.reactivex.functions.Function
import java.io.EOFException
import java.io.IOException
import kotlin.random.Random
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.arguments.EmotionalStateTestCommonInfoArguments
import ru.syrivel.lk.fullscreenstories.common.model.StoryAnalyticEvent
import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.arguments.LifestyleTestCommonInfoArguments
import ru.syrivel.lk.survey.view.SurveyBuilder

class AppHelpers2 : Function<Any, Any> {

    companion object {

        /**
         * Throws a message-less IllegalArgumentException when the condition is false and does
         * nothing otherwise.
         */
        fun checkArgument(value: Boolean) {
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Forwards the story event's name and params unchanged as one AnalyticsEvent to this
         * tracker.
         */
        fun EventTracker.logStoryAnalyticEvent(
            event: StoryAnalyticEvent
        ) {
            val eventName = event.name
            track(AnalyticsEvent(eventName, event.params))
        }

        /**
         * For example, clamp(15, 0, 10) gives 10, clamp(-3, 0, 10) gives 0 and clamp(7, 0, 10)
         * gives 7.
         */
        fun clamp(i: Int, min: Int, max: Int) = when {
            i < min -> min
            i > max -> max
            else -> i
        }

        /**
         * Scans only as many entries as both arrays have and returns the result entry at the index
         * of the first source entry equal to key. For example, key "b" with sources ["a", "b"] and
         * results ["x", "y", "z"] gives "y". A key that is not found gives null.
         */
        fun findMappedValue(
            key: String?,
            mappingSrc: Array<String>,
            mappingResult: Array<String>
        ): String? {
            mappingSrc.take(minOf(mappingSrc.size, mappingResult.size)).forEachIndexed { index, value ->
                if (key == null && value == null || key != null && key == value) {
                    return mappingResult[index]
                }
            }
            return null
        }

        /**
         * Builds a two-step navigation path. The first step goes to the tests screen with no
         * arguments, and the second opens the emotional state test with the patient wrapped in
         * arguments under the fragment's bundle key.
         */
        fun emotionalStateTestDestinations(patient: AppointmentPatientData): List<DestinationData> =
            listOf(
                DestinationData(R.id.action_more_to_tests, null),
                DestinationData(
                    R.id.action_tests_to_emotional_state_test,
                    bundleOf(
                        "EmotionalStateTestCommonInfoFragment_ARG_KEY" to
                                EmotionalStateTestCommonInfoArguments(patient)
                    )
                )
            )

        /**
         * A toIndex equal to size passes, so an exclusive end bound at the list's end is accepted.
         */
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        fun TextView.textChanges(): InitialValueObservable<CharSequence> = textViewTextChanges()

        /**
         * Looks up the "google_app_id" string resource in the given package, falling back to the
         * resolved package name when the argument is null or empty. A resource id of 0 means no
         * such resource, and that case gives null, as does a NotFoundException on reading it.
         */
        fun getGoogleAppId(context: Context, packageName: String?): String? {
            NullChecks.checkNotNull(context)
            val resources: Resources = context.getResources()
            val resourceId: Int = resources.getIdentifier(
                "google_app_id", "string",
                if (TextUtils.isEmpty(packageName)) PackageNameResolver.resolvePackageName(context) else packageName
            );
            if (resourceId == 0) {
                return null;
            } else {
                try {
                    return resources.getString(resourceId);
                } catch (e: Resources.NotFoundException) {
                    return null;
                }
            }
        }

        @JvmStatic
        fun <T> List<T>.nullIfEmpty(): List<T>? = if (isEmpty()) null else this

        /**
         * Maps 0 through 6 to 1 through 7, so 3 gives 4. Any other input, including negatives and
         * 7, gives 0.
         */
        fun toOneBasedIndex(index: Int) = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            else -> 0
        }

        @Throws(JsonParseException::class)
        fun parseNullableJson(reader: JsonReader): JsonElement {
            // An EOF before the first token means an empty document
            var isEmpty = true
            try {
                // Peek throws EOFException only when no token exists. Because isEmpty turns false
                // just after it, a later EOF inside the element is a truncated document and
                // becomes a syntax error instead of JsonNull.
                reader.peek()
                isEmpty = false
                return TypeAdapters.JSON_ELEMENT.read(reader)
            } catch (e: EOFException) {
                if (!isEmpty) {
                    throw JsonSyntaxException(e)
                }
                return JsonNull.INSTANCE
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        /**
         * The upper bound of nextLong is exclusive, so endInclusive + 1 would overflow at
         * Long.MAX_VALUE. The second branch shifts the range down by one instead: for
         * 5..Long.MAX_VALUE it draws from [4, MAX) and adds 1. Only the full Long range falls to
         * an unbounded nextLong().
         */
        fun nextLongInRange(random: Random.Default, range: kotlin.ranges.LongRange): Long {
            var start = range.start
            val endInclusive = range.endInclusive
            if (start > endInclusive) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            if (endInclusive < Long.MAX_VALUE) {
                return random.nextLong(start, endInclusive + 1)
            } else if (start > Long.MIN_VALUE) {
                return random.nextLong(start - 1, endInclusive) + 1
            } else {
                return random.nextLong()
            }
        }

        /**
         * Same two-step path as the emotional state test, but the second step opens the lifestyle
         * test under its own argument key.
         */
        fun lifestyleTestDestinations(patient: AppointmentPatientData): List<DestinationData> =
            listOf(
                DestinationData(R.id.action_more_to_tests, null),
                DestinationData(
                    R.id.action_tests_to_lifestyle_test,
                    bundleOf(
                        "LifestyleTestCommonInfoFragment_ARG_KEY" to LifestyleTestCommonInfoArguments(
                            patient
                        )
                    )
                )
            )

        /**
         * Runs the block on a fresh SurveyBuilder and returns its build() result.
         */
        fun buildSurvey(block: SurveyBuilder.() -> Unit): List<*> =
            SurveyBuilder().apply(block).build()

        /**
         * Starts as null and can be reassigned by any caller.
         */
        var sharedInstance: AppHelpers2? = null

        /**
         * The class has no fields, so these four instances behave identically.
         */
        val LOOKUP_INSTANCE = AppHelpers2()

        val CALLBACK_INSTANCE = AppHelpers2()

        val CONVERTER_INSTANCE = AppHelpers2()

        val PARSER_INSTANCE = AppHelpers2()

        /**
         * Entries pair by index with RESERVED_PARAM_ABBREVIATIONS, both holding 15 items, the
         * layout findMappedValue expects for its source and result arrays.
         */
        val RESERVED_EVENT_PARAMS = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        val RESERVED_PARAM_ABBREVIATIONS = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
        )
    }

    @Throws(IOException::class)
    fun convert(item: Any?): Any = (item as JsonReader).nextLong()

    /**
     * A present value is cast to NavigationState and emitted by Single.just. An empty Optional
     * yields the failure built from the given message.
     */
    override fun apply(optional: Any): Any = (optional as Optional<*>).run {
        if (hasValue()) Single.just((value as NavigationState))
        else FragmentUtils.failure<NavigationState>("Optional value is null")
    }
}
