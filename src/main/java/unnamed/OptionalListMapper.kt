package unnamed

import ru.syrivel.lk.domain.pediatrics.checkup.model.PediatricsCheckupsGroupModel

/**
 * Maps an optional list of checkup groups to a result, failing when the optional has no value.
 */
class OptionalListMapper : MapFunction<OptionalValue<List<PediatricsCheckupsGroupModel>>, Result3<List<PediatricsCheckupsGroupModel>>> {

    override fun apply(optional: OptionalValue<List<PediatricsCheckupsGroupModel>>): Result3<List<PediatricsCheckupsGroupModel>> = when {
        // An absent value becomes an error result, never an empty list.
        !optional.isPresent() -> errorResult("Optional value is null")
        else -> Result3.just(optional.value as List<PediatricsCheckupsGroupModel>)
    }

    companion object {
        /**
         * A shared stateless instance. JvmField exposes it to Java as a static field.
         */
        @JvmField
        val INSTANCE = OptionalListMapper()
    }
}
