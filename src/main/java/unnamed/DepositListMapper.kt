package unnamed

import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

class DepositListMapper(
    serviceProxyFactory: ServiceProxyFactory
) : AbstractResponseHandler(serviceProxyFactory) {

    /**
     * Assumes the response is a DataResponse5 of DepositInfo, or the cast throws
     * ClassCastException. An empty list still yields Loaded, not Empty.
     */
    override fun mapSuccess(response: ApiResponse2): DepositsState = (response as DataResponse5<List<DepositInfo>>)
        .data.map { item ->
            PaymentsDepositModel(
                contractId = item.contractId,
                balanceAmount = item.balanceAmount,
                isAvailableForPayment = item.isAvailableForPayment,
                depositType = item.depositType,
                payerFullName = item.payerFullName,
                payerShortName = item.payerShortName,
                isOwn = item.isOwn,
                contractNumber = item.contractNumber,
                isDepositDetailsEnabled = item.isDepositDetailsEnabled,
                advanceAmount = item.advanceAmount,
                servicesAmount = item.servicesAmount,
                consumers = item.patients?.map { PaymentsDepositModel.DepositConsumer(fullName = it.fullName) }
                    .orEmpty(),
                infoDepositUsers = item.infoDepositUsers
            )
        }.let { loaded -> DepositsState.Loaded(loaded) }

    /**
     * Every error body maps to Empty, and its details are dropped.
     */
    override fun mapError(errorBody: ErrorResponseBody): DepositsState = DepositsState.Empty()
}
