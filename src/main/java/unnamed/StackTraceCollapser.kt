/*
 * Bundles unrelated interface implementations; the substantial one, collapseFrames, shortens stack
 * traces that repeat a run of frames back to back. apply unwraps a NullableValue into an
 * AsyncValue or an AsyncErrors result, and the companion holds shared instances, a marker,
 * attribute arrays and a debug logger.
 */
package unnamed

import io.sentry.SentryLevel
import java.io.BufferedInputStream
import java.io.IOException
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class StackTraceCollapser : InputStreamParser, FrameCollapser, ValueMapper, CallableSource {

    companion object {
        /**
         * INSTANCE, DEFAULT and SHARED are separate objects of a class that declares no
         * properties.
         */
        @JvmField
        val INSTANCE = StackTraceCollapser()

        @JvmField
        val DEFAULT = StackTraceCollapser()

        @JvmField
        val NULL_MARKER = NamedMarker("NULL")

        @JvmField
        val DRAWER_LAYOUT_ATTRS = intArrayOf(com.appsflyer.R.attr.keylines, com.appsflyer.R.attr.statusBarBackground)

        @JvmField
        val LAYOUT_PARAMS_ATTRS = intArrayOf(
            android.R.attr.layout_gravity, com.appsflyer.R.attr.layout_anchor,
            com.appsflyer.R.attr.layout_anchorGravity, com.appsflyer.R.attr.layout_behavior,
            com.appsflyer.R.attr.layout_dodgeInsetEdges, com.appsflyer.R.attr.layout_insetEdge,
            com.appsflyer.R.attr.layout_keyline
        )

        @JvmField
        val SHARED = StackTraceCollapser()

        @JvmStatic
        fun logTypeMismatch(logger: Logger2, type: Class<*>, hint: Any?) {
            logger.log(
                SentryLevel.DEBUG, "%s is not %s", if (hint != null) hint.javaClass.canonicalName else "Hint",
                type.canonicalName
            )
        }
    }

    @Throws(IOException::class)
    override fun parse(stream: BufferedInputStream): Item? {
        return null
    }

    /**
     * One pass: lastOccurrence gives each frame's last index, so the gap to a repeat is the
     * candidate run length. Example: a b a b a b c keeps all 7 frames and the original array is
     * returned; twelve back-to-back copies of a two-frame run shrink from 24 to 20 frames.
     */
    override fun collapseFrames(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastOccurrence = HashMap<StackTraceElement, Int>()
        var currentIndex = 0
        var recursionDepth = 1
        val result = elements.copyOf()

        var i = 0
        while (i < elements.size) {
            val e = elements[i]
            val prev = lastOccurrence[e]
            var recursive = false
            var skip = 0
            if (prev != null) {
                val length = i - prev
                // check the next "length" elements from prev and current
                // to ensure they're the same. This way we don't get faulty
                // positives for cases like aaaabcdaaaabecf
                if (runMatches(elements, prev, i, length)) {
                    val stepBack = i - prev
                    // Once depth reaches 10, further matched runs are advanced over without being
                    // copied.
                    if (recursionDepth < 10) {
                        // keep at most 10 repetitions of the repeated run
                        System.arraycopy(elements, i, result, currentIndex, stepBack)
                        currentIndex += stepBack
                        recursionDepth++
                    }
                    // With the final +1 this moves i past the matched run; only the run's first
                    // frame is recorded in lastOccurrence.
                    skip = stepBack - 1
                    recursive = true
                }
            }
            if (!recursive) {
                result[currentIndex++] = elements[i]
                // Any singly appended frame ends the streak, so a later repeat counts from 1
                // again.
                recursionDepth = 1
            }
            lastOccurrence[e] = i

            i += skip + 1
        }

        val collapsed = result.copyOfRange(0, currentIndex)

        // Empty input, or input with nothing dropped, returns the same array instance.
        return if (currentIndex < elements.size) {
            collapsed
        } else {
            // return the original if no collapsing was necessary
            elements
        }
    }

    /**
     * Compares length frames from start1 and start2 by equals; a second run that would pass the
     * array end counts as no match.
     */
    private fun runMatches(
        elements: Array<StackTraceElement>,
        start1: Int,
        start2: Int,
        length: Int
    ): Boolean {
        if (start2 + length > elements.size) {
            return false
        }
        for (i in 0 until length) {
            if (elements[start1 + i] != elements[start2 + i]) {
                return false
            }
        }
        return true
    }

    override fun apply(o: Any): Any {
        // Empty optionals become an error result; present values must be AnalysisShortModel or the
        // cast throws.
        val optional = o as NullableValue
        return if (!optional.hasValue()) {
            AsyncErrors.fromMessage("Optional value is null")
        } else {
            AsyncValue.of(optional.value as AnalysisShortModel)
        }
    }

    override fun getDefault(): Any {
        // reading the list makes sure its holder class is initialized first
        val flags: List<*> = FlagRegistry.ALL_FLAGS
        return com.google.android.gms.internal.measurement.T4QFoy1dNPZMJbf.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .iIilfuZaFlSg5L1puZ()
    }
}
