package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.payments.api.model.deposits.DepositOwnershipType
import ru.syrivel.lk.data.payments.api.services.DepositApiService

class DepositsProvider(
    val apiService: DepositApiService,
    val converter: DepositListMapper,
) : DepositGateway {

    /**
     * Requests deposits of every ownership type for the account, maps them through the converter,
     * flattens the result, then applies the final indexed step.
     */
    override fun loadDeposits(paymentsTabAccount: Long) =
        io.reactivex.internal.operators.single.SingleMap(
            SingleFlatMap(
                io.reactivex.internal.operators.single.SingleMap(
                    apiService.getDeposits(paymentsTabAccount, DepositOwnershipType.ALL),
                    SelectorFunction(8, converter),
                ),
                DepositFlatMapper.instance,
            ),
            IndexedFunction(1),
        )
}
