/*
 * Bundles unrelated helpers in one stateless class. apply turns an optional wrapper into an
 * operation result. The companion loads classes by name, logging failures to a Sentry logger
 * instead of throwing. Two routines copy a collection into an array, trusting the iterator over
 * the reported size. The rest are fixed lists of resource attribute ids, where the order sets each
 * entry's index. The array helpers share only EMPTY_ARRAY and need no call order.
 */
package unnamed

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import ru.avapeter.selfservice.R
import java.util.Arrays

class AnnouncementViewModel : MapFunction, ValueSupplier {

    /**
     * Any input that is not an OptionalValue fails the cast with ClassCastException. An absent
     * value becomes an error result. A present value becomes a success holding the value cast to
     * AppointmentCancellingResultModel.
     */
    override fun apply(input: Any?): Any? {
        val optional = input as OptionalValue
        val result: OperationResult = if (!optional.isPresent()) {
            ErrorResults.fromMessage("Optional value is null")
        } else {
            OperationResult.success(optional.value as AppointmentCancellingResultModel)
        }
        return result
    }

    override fun get(): Any? {
        val registeredFlags = FlagRegistry.flags
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .KrrcSMReOtn2xhK0dNZvdMKPVMS()
    }

    companion object {
        @JvmField
        val INSTANCE = AnnouncementViewModel()

        /**
         * Returned by toArray for empty input, so every empty call shares this one zero-length
         * instance, which has no slots to write.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any> = arrayOf()

        /**
         * True only when loadClassSafely finds the class; with null options the failure is still
         * swallowed but nothing is logged.
         */
        @JvmStatic
        fun isClassAvailable(className: String, options: SentryOptions?): Boolean =
            loadClassSafely(className, options?.logger) != null

        @JvmStatic
        fun loadClassSafely(className: String, logger: Logger?): Class<*>? {
            return try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                logger?.log(
                    SentryLevel.DEBUG,
                    "Class not available:$className",
                    e
                )
                null
            } catch (e: UnsatisfiedLinkError) {
                logger?.log(
                    SentryLevel.ERROR,
                    "Failed to load (UnsatisfiedLinkError) $className",
                    e
                )
                null
            } catch (e: Throwable) {
                logger?.log(
                    SentryLevel.ERROR,
                    "Failed to initialize $className",
                    e
                )
                null
            }
        }

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size: Int = collection.size
            if (size == 0) {
                return EMPTY_ARRAY as Array<Any?>
            }
            val it = collection.iterator()
            // The iterator can be empty even though size was nonzero, so this second check is
            // needed.
            if (!it.hasNext()) {
                return EMPTY_ARRAY as Array<Any?>
            }
            var i = 0
            var result: Array<Any?> = arrayOfNulls(size)
            while (true) {
                result[i] = it.next()
                if (++i >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    // Grows by about half: a full array of 10 becomes (31 ushr 1) = 15. If i*3+1
                    // overflows, the shifted value drops to i or below, so capacity is capped at
                    // 2147483645, and OutOfMemoryError is thrown once i has reached that cap.
                    var newCapacity = (i * 3 + 1) ushr 1
                    if (newCapacity <= i) {
                        newCapacity = 2147483645
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newCapacity)
                } else if (!it.hasNext()) {
                    // Trims to the elements actually read: a reported size of 5 with only 3
                    // elements gives a length-3 copy.
                    return Arrays.copyOf(result, i)
                }
            }
        }

        @JvmStatic
        fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size: Int = collection.size
            if (size == 0) {
                val newSize2 = array.size
                return if (newSize2 > 0) {
                    val array02 = array
                    array02[0] = null
                    array
                } else {
                    array
                }
            }
            val it =
                collection.iterator()
            if (!it.hasNext()) {
                val newSize3 = array.size
                return if (newSize3 > 0) {
                    val array03 = array
                    array03[0] = null
                    array
                } else {
                    array
                }
            }
            var i = 0
            var result = if (size <= array.size) {
                array
            } else {
                // Reflective allocation keeps the runtime component type of the given array rather
                // than producing a plain Object array.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                result[i] = it.next()
                if (++i >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    var newCapacity = (i * 3 + 1) ushr 1
                    if (newCapacity <= i) {
                        newCapacity = 2147483645
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    // After growing, result is a new array, so the identity check below no longer
                    // matches the caller's array.
                    result = Arrays.copyOf(result, newCapacity)
                } else if (!it.hasNext()) {
                    // Only the caller's own array is returned with spare room. An allocated or
                    // grown array is trimmed to exactly i. For example, with a caller array of
                    // length 5 and 3 elements, index 3 is nulled and indices 4 onward are left as
                    // they were.
                    return if (result === array) {
                        // Marks the end of the copied elements in the caller's array
                        array[i] = null
                        array
                    } else {
                        Arrays.copyOf(result, i)
                    }
                }
            }
        }

        @JvmField
        val DefaultTextStartColorAttrs: IntArray = intArrayOf(
            R.attr.defaultText,
            R.attr.startColor
        )

        @JvmField
        val TextAttrs: IntArray = intArrayOf(android.R.attr.text)

        @JvmField
        val SegmentedBarAttrs: IntArray = intArrayOf(
            R.attr.activeSegment,
            R.attr.segmentsActiveColor,
            R.attr.segmentsCount,
            R.attr.segmentsInactiveColor,
            R.attr.segmentsYScale
        )

        @JvmField
        val ItemTextAttrs: IntArray = intArrayOf(
            R.attr.itemText
        )

        @JvmField
        val CircleRadiusAttrs: IntArray = intArrayOf(
            R.attr.circleRadiusDp
        )

        @JvmField
        val CardAttrs: IntArray = intArrayOf(
            R.attr.cardAmount,
            R.attr.cardDescription,
            R.attr.cardIcon
        )

        /**
         * PlainTextAttrs, LabelTextAttrs and TextAttrs hold the same single id but are distinct
         * array instances.
         */
        @JvmField
        val PlainTextAttrs: IntArray = intArrayOf(android.R.attr.text)

        @JvmField
        val LabelTextAttrs: IntArray = intArrayOf(android.R.attr.text)

        @JvmField
        val TextStyleAttrs: IntArray = intArrayOf(
            android.R.attr.text,
            R.attr.textStyle
        )

        @JvmField
        val ExpandableViewAttrs: IntArray = intArrayOf(
            R.attr.expandableViewHorizontalPadding,
            R.attr.expandableViewTitleStyle,
            R.attr.iconCollapse,
            R.attr.iconExpand,
            R.attr.iconTopMarginDp
        )

        @JvmField
        val CollapsibleTextAttrs: IntArray = intArrayOf(
            R.attr.collapseButtonDrawable,
            R.attr.collapseButtonText,
            R.attr.collapsedMaxLines,
            R.attr.expandButtonDrawable,
            R.attr.expandButtonText,
            R.attr.hasShadow
        )

        @JvmField
        val StoryAttrs: IntArray = intArrayOf(
            R.attr.storyImage,
            R.attr.storyText
        )

        /**
         * Mixes ids from the app's R class with ids from the com.appsflyer R class.
         */
        @JvmField
        val MenuItemAttrs: IntArray = intArrayOf(
            R.attr.hasBadge,
            R.attr.iconDrawable,
            com.appsflyer.R.attr.subtitle,
            com.appsflyer.R.attr.title
        )

        @JvmField
        val StepHeaderAttrs: IntArray = intArrayOf(
            R.attr.headerText,
            R.attr.stepText
        )

        @JvmField
        val BadgeTextAttrs: IntArray = intArrayOf(
            R.attr.badgeText
        )

        @JvmField
        val BadgeBackgroundAttrs: IntArray = intArrayOf(
            R.attr.badgeBackground
        )

        @JvmField
        val InputFieldAttrs: IntArray = intArrayOf(
            R.attr.hint,
            com.appsflyer.R.attr.icon,
            R.attr.interceptClick,
            R.attr.maxLengthSymbols,
            R.attr.measureUnit
        )

        @JvmField
        val AlwaysExpandedAttrs: IntArray = intArrayOf(
            R.attr.alwaysExpanded
        )

        /**
         * A second instance separate from INSTANCE; the class has no fields, so both behave the
         * same.
         */
        @JvmField
        val ALTERNATE_INSTANCE = AnnouncementViewModel()
    }
}
