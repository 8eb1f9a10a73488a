package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.payments.api.model.deposits.DepositOwnershipType
import ru.syrivel.lk.data.payments.api.services.DepositApiService
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

class DepositsProvider(
    val apiService: DepositApiService,
    val converter: DepositListMapper,
) : DepositGateway {

    /**
     * Requests deposits of every ownership type for the account, maps them through the converter,
     * flattens the result, then takes the loaded deposits (none when the state is Empty).
     */
    override fun loadDeposits(paymentsTabAccount: Long) =
        io.reactivex.internal.operators.single.SingleMap(
            SingleFlatMap(
                io.reactivex.internal.operators.single.SingleMap(
                    apiService.getDeposits(paymentsTabAccount, DepositOwnershipType.ALL),
                    converter,
                ),
                Function<Optional<DepositsState>, Single<DepositsState>> { it.toSingle() },
            ),
            Function<DepositsState, List<PaymentsDepositModel>> { (it as? DepositsState.Loaded)?.deposits.orEmpty() },
        )
}
