/*
 * Unwraps a nullable-value wrapper holding an add-med-card sending result into a Single, producing
 * the FragmentUtils.failure result when the wrapper is empty. The class also pairs two arbitrary
 * values and returns a count from a measurement-library call chain. The companion holds shared
 * instances, navigation attribute arrays, and small null and equality helpers.
 */
package unnamed

import kotlin.Pair

import org.jetbrains.annotations.ApiStatus

import ru.avapeter.selfservice.R

@ApiStatus.Internal
class AddMedCardMapper :
    Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<AddMedCardSendingResultModel>, Single<AddMedCardSendingResultModel>>,
    Converter<Any, Any>, CallableSource<Any> {
    /**
     * The Single carries the held value only when hasValue() is true, and the cast expects that
     * value to be a non-null AddMedCardSendingResultModel.
     */
    override fun apply(optional: NullableValue<AddMedCardSendingResultModel>): Single<AddMedCardSendingResultModel> =
        if (optional.hasValue()) {
            Single.EfcVhBKTa1o48OMCgwn4(
                optional.value as AddMedCardSendingResultModel
            )
        } else {
            FragmentUtils.failure("Optional value is null")
        }

    /**
     * The result of the call chain is typed Any, so callers must cast it themselves.
     */
    override fun getCount(): Any {
        // The list itself is unused; only the static access of AppConfig happens here
        AppConfig.items
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0().kybft3cuZIyIFHajocZbX7b()
    }

    /**
     * For example, apply(1, "a") gives the pair (1, "a").
     */
    override fun apply(arg1: Any, arg2: Any): Any {
        return Pair(arg1, arg2)
    }

    companion object {
        val INSTANCE = AddMedCardMapper()
        /**
         * In these arrays, the inline numbers mark each attribute's position.
         */
        val NAV_GRAPH_ATTRS = intArrayOf(
            R.attr.startDestination
        )
        val NAV_ACTION_ATTRS = intArrayOf(
            /* 0  */ android.R.attr.id,
            /* 1  */ R.attr.destination,
            /* 2  */ R.attr.enterAnim,
            /* 3  */ R.attr.exitAnim,
            /* 4  */ R.attr.launchSingleTop,
            /* 5  */ R.attr.popEnterAnim,
            /* 6  */ R.attr.popExitAnim,
            /* 7  */ R.attr.popUpTo,
            /* 8  */ R.attr.popUpToInclusive,
            /* 9  */ R.attr.popUpToSaveState,
            /* 10 */ R.attr.restoreState
        )
        val NAV_ARGUMENT_ATTRS = intArrayOf(
            /* 0 */ android.R.attr.name,
            /* 1 */ android.R.attr.defaultValue,
            /* 2 */ R.attr.argType,
            /* 3 */ R.attr.nullable
        )
        val NAV_DEEP_LINK_ATTRS = intArrayOf(
            /* 0 */ android.R.attr.autoVerify,
            /* 1 */ R.attr.action,
            /* 2 */ R.attr.mimeType,
            /* 3 */ R.attr.uri
        )
        val NAV_DESTINATION_ATTRS = intArrayOf(
            /* 0 */ android.R.attr.label,
            /* 1 */ android.R.attr.id,
            /* 2 */ R.attr.route
        )

        @JvmStatic
        fun checkNotNull(lazyMessage: String, arg: Any?) {
            if (arg == null) throw IllegalArgumentException(lazyMessage)
        }
        /**
         * INSTANCE, INSTANCE_FACTORY and INSTANCE_SUPPLIER are three separate objects, so ===
         * between any two of them is false.
         */
        val INSTANCE_FACTORY = AddMedCardMapper()
        val INSTANCE_SUPPLIER = AddMedCardMapper()

        @JvmStatic
        fun areEqual(arg1: Any?, arg2: Any?): Boolean {
            return arg1 === arg2 || arg1 != null && arg1 == arg2
        }
    }
}
