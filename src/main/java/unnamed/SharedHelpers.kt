/*
 * Gathers static helpers and an Rx Function that unwraps an Optional DecisionsListModel into a
 * Single, or into a failure from FragmentUtils. The companion holds three separate instances, two
 * arrays of attribute ids, a rethrow for fatal JVM errors, a diagnosis name mapper and a
 * null-tolerant equality check. The class has no fields, so all three instances behave the same.
 */
package unnamed

import unnamed.Single
import io.reactivex.functions.Function
import org.jetbrains.annotations.ApiStatus
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

@ApiStatus.Internal
class SharedHelpers : Function<Any, Any> {

    companion object {
        @JvmField
        val instance = SharedHelpers()
        @JvmField
        val secondaryInstance = SharedHelpers()
        @JvmField
        val tertiaryInstance = SharedHelpers()

        /**
         * Positions in this array are the indexes into any TypedArray obtained with it, so
         * reordering the entries changes those indexes, and the same holds for flexboxChildAttrs.
         */
        @JvmField
        val flexboxAttrs = intArrayOf(
            R.attr.alignContent,
            R.attr.alignItems,
            R.attr.dividerDrawable,
            R.attr.dividerDrawableHorizontal,
            R.attr.dividerDrawableVertical,
            R.attr.flexDirection,
            R.attr.flexWrap,
            R.attr.justifyContent,
            R.attr.maxLine,
            R.attr.showDivider,
            R.attr.showDividerHorizontal,
            R.attr.showDividerVertical,
        )

        @JvmField
        val flexboxChildAttrs = intArrayOf(
            R.attr.layout_alignSelf,
            R.attr.layout_flexBasisPercent,
            R.attr.layout_flexGrow,
            R.attr.layout_flexShrink,
            R.attr.layout_maxHeight,
            R.attr.layout_maxWidth,
            R.attr.layout_minHeight,
            R.attr.layout_minWidth,
            R.attr.layout_order,
            R.attr.layout_wrapBefore,
        )


        /**
         * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged. Any other
         * throwable returns normally, and the caller must handle it.
         */
        @JvmStatic
        fun rethrowFatal(fatal: Throwable) {

            if (fatal is VirtualMachineError) {
                throw fatal
            }

            if (fatal is ThreadDeath) {
                throw fatal
            }

            if (fatal is LinkageError) {
                throw fatal
            }

        }

        @JvmStatic
        fun mapDiagnosisList(list: List<PotentialDiagnosis>): ArrayList<String> {
            // The list is presized to the input size, and the names keep the input order.
            val destination = ArrayList<String>(
                list.size
            )
            for (item in list) {
                destination.add(item.name)
            }
            return destination
        }

        /**
         * Returns true when a and b are the same reference, including when both are null.
         * Otherwise a null a gives false and a non-null a compares by equals, so ("x", "x") is
         * true and (null, "x") is false.
         */
        @JvmStatic
        fun equalsNullable(a: String?, b: Any?): Boolean {
            return if (a !== b) {
                a != null && a == b
            } else {
                true
            }
        }
    }

    /**
     * The cast checks only the Optional class, so a non-Optional argument throws
     * ClassCastException. A missing value gives FragmentUtils.failure, and a present value gives a
     * Single of the model.
     */
    override fun apply(params: Any): Any {
        val optional = params as Optional<DecisionsListModel?>
        return if (!optional.hasValue()) {
            FragmentUtils.failure<DecisionsListModel>("Optional value is null")
        } else {
            Single.just(optional.value as DecisionsListModel)
        }
    }

    /**
     * Returns wall-clock milliseconds since the epoch, which can jump when the system clock
     * changes.
     */
    fun currentTime(): Long {
        return System.currentTimeMillis()
    }
}
