package unnamed

import com.google.android.gms.internal.measurement.QD01ZPG6IWmCKmPd9
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsModel

/**
 * Turns an Optional list into a result; an absent value becomes a failure.
 */
internal class TelemedInstructionsMapper :
    Function<Optional<List<TelemedInstructionsModel>>, Result3<List<TelemedInstructionsModel>>>,
    ValueSupplier {

    override fun apply(optional: Optional<List<TelemedInstructionsModel>>): Result3<List<TelemedInstructionsModel>> {
        return if (!optional.hasValue()) {
            FragmentUtils.failure("Optional value is null")
        } else {
            Result3.success(optional.value as List<TelemedInstructionsModel>)
        }
    }

    override fun get(): Any {
        val telemedInstructions = Constants.telemedInstructions
        return QD01ZPG6IWmCKmPd9.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0().D6GCTfKS7CbSrzB()
    }

    companion object {

        /**
         * JvmField exposes these as plain static fields for Java callers.
         */
        @JvmField
        val INSTANCE = TelemedInstructionsMapper()

        @JvmField
        val LIST_INSTANCE = TelemedInstructionsMapper()
    }
}
