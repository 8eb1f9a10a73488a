/*
 * Fetches the payment config from the API, maps it through case 2 of SwitchingFunction to an
 * Optional, and flattens that with PaymentConfigOptionalMapper. Any error in that chain is
 * replaced by the value that CellStateMapper(0) returns, so callers get that fallback config
 * instead of the upstream error.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import ru.syrivel.lk.data.payments.api.services.PaymentConfigApiService

class PaymentConfigRepository(
    private val cache: TitlePairTransformer,
    private val apiService: PaymentConfigApiService
) : ConfigProvider {

    override fun getConfig(): Single<ToggleFlags> {
        val config = apiService.getConfig()
        // The API result is routed through SwitchingFunction's case 2 (the cache's adaptResponse)
        // before PaymentConfigOptionalMapper flattens it.
        val cachedConfig = io.reactivex.internal.operators.single.SingleMap(config, SwitchingFunction(2, cache) as Function<Any, Optional<ToggleFlags>>)
        return SingleOnErrorReturn(
            SingleFlatMap(cachedConfig, PaymentConfigOptionalMapper),
            CellStateMapper(0) as Function<Throwable, ToggleFlags>,
            null
        )
    }
}
