package unnamed

import renrerel.kotlin.common.DO_NOTHING

class BooleanResultCallback(
    val onFalseCallback: Action<vpNMoPN3utld>?,
    val onTrueCallback: Action<vpNMoPN3utld>
) : ValueConsumer<Boolean?> {
    override fun accept(result: Boolean?) {
        when (result) {
            true -> onTrueCallback.currentValue()
            // A false result with no false callback does nothing, the same as null.
            false -> onFalseCallback?.currentValue()
            // No result: nothing to run
            null -> DO_NOTHING
        }
    }
}
