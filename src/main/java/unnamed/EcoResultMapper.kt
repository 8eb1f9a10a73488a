package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoResultModel

class EcoResultMapper : Function<Optional<EcoResultModel>, Single<EcoResultModel>>, ValueSupplier {
    override fun apply(optional: Optional<EcoResultModel>): Single<EcoResultModel> {
        // An empty optional becomes a failure result instead of a null success.
        return if (!optional.hasValue()) {
            FragmentUtils.failure("Optional value is null")
        } else {
            Single.just(optional.value as EcoResultModel)
        }
    }

    override fun get(): Any {
        // Reading the list makes its holder class initialize before the flag is read
        val flags = FlagDefinitions.ALL
        // The result is narrowed with toInt before it is returned.
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .CzZMYoHvXo6Z8().toInt()
    }

    /**
     * Two separate instances with the same behaviour; they are distinct objects.
     */
    companion object {
        @JvmField
        val INSTANCE = EcoResultMapper()

        @JvmField
        val ALT_INSTANCE = EcoResultMapper()
    }
}
