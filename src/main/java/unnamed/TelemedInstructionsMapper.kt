/*
 * Rx mapper that unwraps an Optional list of telemed instructions. An empty Optional gives the
 * ResultFactory failure, and a present one gives a Single that emits the list.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsModel

internal class TelemedInstructionsMapper :
    Function<Optional<List<TelemedInstructionsModel>>, Single<List<TelemedInstructionsModel>>> {

    override fun apply(optional: Optional<List<TelemedInstructionsModel>>): Single<List<TelemedInstructionsModel>> {
        return if (!optional.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            Single.just(optional.value as List<TelemedInstructionsModel>)
        }
    }

    /**
     * INSTANCE and LIST_INSTANCE are two separate instances of the same mapper, and they behave
     * identically.
     */
    companion object {

        @JvmField
        val INSTANCE = TelemedInstructionsMapper()

        @JvmField
        val LIST_INSTANCE = TelemedInstructionsMapper()
    }
}
