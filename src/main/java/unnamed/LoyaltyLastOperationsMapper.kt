/*
 * Turns a loyalty history response into a Loaded state that holds parsed operations and
 * pagination, and turns any error body into Idle. The base handler, built from the proxy factory,
 * calls these two hooks. The private toModel extensions convert the response, then each operation.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramLastOperationsListModel
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramOperationModel

class LoyaltyLastOperationsMapper(
    serviceProxyFactory: ServiceProxyFactory,
    private val dateTimeFormatter: DateTimeFormatter,
) : AbstractResponseHandler<LoyaltyHistoryResponse, LoyaltyOperationsState>(serviceProxyFactory) {

    override fun handleErrorBody(errorBody: ErrorBody): LoyaltyOperationsState {
        return LoyaltyOperationsState.Idle()
    }

    override fun mapResponse(response: LoyaltyHistoryResponse): LoyaltyOperationsState {
        val data = response as LoyaltyHistoryResponse
        return LoyaltyOperationsState.Loaded(data.toModel())
    }

    private fun LoyaltyHistoryResponse.toModel(): LoyaltyProgramLastOperationsListModel {
        return LoyaltyProgramLastOperationsListModel(
            data.orEmpty()
                .filter { it.typeOperation != null && it.dateOperation != null }
                .map { it.toModel() },
            pagination?.hasNext ?: false,
            pagination?.offset ?: 0,
        )
    }

    private fun LoyaltyHistoryResponse.LoyaltyOperation.toModel(): LoyaltyProgramOperationModel {
        return LoyaltyProgramOperationModel(
            invoiceId,
            serviceName.orEmpty(),
            serviceAmount,
            typeOperation!!,
            dateTimeFormatter.parseDate(dateOperation!!),
            writeOffBonus,
            chargedBonus,
        )
    }
}
