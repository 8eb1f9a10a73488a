package unnamed

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgram
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramMember
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

class LoyaltyProgramResponseMapper(serviceProxyFactory: ServiceProxyFactory) : AbstractResponseHandler<LoyaltyResponse,
        LoyaltyProgramResult.Status>(serviceProxyFactory) {

    override fun handleErrorBody(errorBody: MW4N8CP6CI) =
        LoyaltyProgramResult.Status.Error(null, null)

    /**
     * A missing data or manzanaLoyalty block yields Error(null, null).
     */
    override fun mapResponse(value: LoyaltyResponse) = value.data?.manzanaLoyalty?.let { data ->
        when (data.errorDescription) {
            // Only an explicit true is an error; null or false go on to the program checks.
            true -> LoyaltyProgramResult.Status.Error(
                data.isLoyaltyMember,
                data.errorMessage
            )
            else -> {
                fun loyaltyProgram() = when {
                    // Checked first, so an explicit false means NotConnected even when level data
                    // is present.
                    data.cashbackPercent == false -> LoyaltyProgram.NotConnected
                    // A level of exactly 0 with a label counts as a member with zero points.
                    data.maxLoyaltyLevel == 0 && data.loyaltyLevelLabel != null ->
                        LoyaltyProgramMember.ZeroPoints(
                            data.loyaltyLevel ?: "",
                            data.pointsAmount ?: 0,
                            data.loyaltyLevelLabel,
                            data.error.intOrZero()
                        )
                    // A negative or missing maxLoyaltyLevel, or a missing label, falls through to
                    // null.
                    data.maxLoyaltyLevel != null &&
                            data.loyaltyLevelLabel != null &&
                            data.maxLoyaltyLevel > 0 -> LoyaltyProgramMember.Points(
                        data.maxLoyaltyLevel,
                        data.pointsAmount ?: 0,
                        data.loyaltyLevelLabel,
                        data.loyaltyLevel ?: "",
                        data.error.intOrZero()
                    )
                    else -> null
                }
                // No matching program state is reported as Error(null, null).
                loyaltyProgram()?.let(LoyaltyProgramResult.Status::Ok) ?:
                LoyaltyProgramResult.Status.Error(null, null)
            }
        }
    } ?: LoyaltyProgramResult.Status.Error(null, null)
}
