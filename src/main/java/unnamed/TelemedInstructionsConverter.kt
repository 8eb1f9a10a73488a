/*
 * Converts a telemedicine instructions response into domain models. Every missing list becomes an
 * empty list and every missing title becomes an empty string, so callers never see nulls. An error
 * body yields an empty list instead of a failure.
 */
package unnamed

import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsBlockModel
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsModel
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsPointModel

class TelemedInstructionsConverter(errorBodyConverter: ErrorBodyConverter) : AbstractResponseHandler<TelemedInstructionsResponse, List<TelemedInstructionsModel>>(errorBodyConverter) {

    override fun mapResponse(response: TelemedInstructionsResponse): List<TelemedInstructionsModel> {

        return response.data?.map {
            TelemedInstructionsModel(
                title = it.title ?: "",
                points = it.points?.map {
                    TelemedInstructionsPointModel(
                        // blocks without a type are skipped
                        blocks = it.blocks?.map {
                            // Content and link still default to empty strings when only they are
                            // missing.
                            it.type?.let { type ->
                                TelemedInstructionsBlockModel(type, it.content ?: "", it.link ?: "")
                            }
                        }?.filterNotNull() ?: emptyList()
                    )
                } ?: emptyList()
            )
        } ?: emptyList()
    }

    /**
     * An error response is treated as having no instructions rather than as a failure.
     */
    override fun handleErrorBody(errorBody: ErrorBody) = emptyList<TelemedInstructionsModel>()
}
