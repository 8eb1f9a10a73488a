/*
 * Turns a deposits response into a DepositsState: a successful body maps to a Loaded list of
 * PaymentsDepositModel, and an error body maps to Empty.
 */
package unnamed

import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

/**
 * mapResponse throws if data or any item's depositType is null; a null patients list becomes an
 * empty list and a null patient name becomes an empty string.
 */
class DepositListMapper(
    serviceProxyFactory: ServiceProxyFactory
) : AbstractResponseHandler<DepositsResponse, DepositsState>(serviceProxyFactory) {

    /**
     * An empty list still yields Loaded, not Empty.
     */
    override fun mapResponse(response: DepositsResponse): DepositsState = response
        .data!!.map { item ->
            PaymentsDepositModel(
                contractId = item.contractId,
                balanceAmount = item.balanceAmount,
                availableForPayment = item.availableForPayment,
                depositType = item.depositType!!,
                payerFullName = item.payerFullName,
                payerShortName = item.payerShortName,
                isOwn = item.isOwn,
                contractNumber = item.contractNumber,
                canDownloadDetails = item.depositDetailsEnabled,
                advanceAmount = item.advanceAmount,
                servicesAmount = item.servicesAmount,
                patients = item.patients?.map { PaymentsDepositModel.DepositConsumer(fullName = it.fullName.orEmpty()) }
                    .orEmpty(),
                infoDepositUsers = item.infoDepositUsers
            )
        }.let { loaded -> DepositsState.Loaded(loaded) }

    /**
     * Any error body, whatever its content, gives Empty rather than a separate failure state.
     */
    override fun handleErrorBody(errorBody: ErrorBody): DepositsState = DepositsState.Empty()
}
