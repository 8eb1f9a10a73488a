/*
 * Deletes a bank card for GatewayRepository. The API's Single is first mapped by an
 * RxFlatMapFunction built from 2 and errorMapper, then flat-mapped through
 * AppHelpers2.CONVERTER_INSTANCE.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.bankcard.api.service.BankCardApiService

class BankCardDataSource(
    val api: BankCardApiService,
    val errorMapper: ErrorMessageConverter,
) : GatewayRepository {

    override fun deleteCard(cardId: String) =
        SingleFlatMap(
            io.reactivex.internal.operators.single.SingleMap(
                api.deleteCard(cardId),
                RxFlatMapFunction(2, errorMapper)
            ),
            AppHelpers2.CONVERTER_INSTANCE as io.reactivex.functions.Function<Any, io.reactivex.Single<Any>>
        )
}
