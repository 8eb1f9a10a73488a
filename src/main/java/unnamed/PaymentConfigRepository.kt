package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.payments.api.services.PaymentConfigApiService

class PaymentConfigRepository(
    private val cache: TitlePairTransformer,
    private val apiService: PaymentConfigApiService
) : PaymentConfigProvider {

    override fun getConfig(): PushListResult {
        val config = apiService.getConfig()
        // The API result is routed through SwitchingFunction's case 2 (the cache's adaptResponse)
        // before PaymentConfigOptionalMapper flattens it.
        val cachedConfig = io.reactivex.internal.operators.single.SingleMap(config, SwitchingFunction(2, cache))
        return PushListResult(
            SingleFlatMap(cachedConfig, PaymentConfigOptionalMapper),
            CellStateMapper0(0),
            null
        )
    }
}
