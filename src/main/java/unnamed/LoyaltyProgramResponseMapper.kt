/*
 * Turns a loyalty response into a LoyaltyProgramResult status, while the base handler supplies
 * error handling for failed bodies. An explicit error flag yields Error with the response's
 * description and message. Otherwise the fields choose between a not-connected program, a
 * zero-point member and a member with points, with missing level, max level and cashback
 * defaulting to 0. Any response that has no loyalty data or fits none of these shapes becomes
 * Error(null, null). For example, pointsAmount 150 with a label gives Ok wrapping Points(150,
 * level, maxLevel, label, cashback).
 */
package unnamed

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgram
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramMember
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

class LoyaltyProgramResponseMapper(serviceProxyFactory: ServiceProxyFactory) : AbstractResponseHandler<LoyaltyResponse,
        LoyaltyProgramResult.Status>(serviceProxyFactory) {

    /**
     * An error body always maps to a detail-less Error, discarding its contents.
     */
    override fun handleErrorBody(errorBody: ErrorBody) =
        LoyaltyProgramResult.Status.Error(null, null)

    override fun mapResponse(value: LoyaltyResponse) = value.data?.manzanaLoyalty?.let { data ->
        when (data.error) {
            true -> LoyaltyProgramResult.Status.Error(
                data.errorDescription,
                data.errorMessage
            )
            else -> {
                fun loyaltyProgram() = when {
                    // A null isLoyaltyMember does not match here, so membership is then decided by
                    // points and label alone.
                    data.isLoyaltyMember == false -> LoyaltyProgram.NotConnected
                    // Exactly 0 points with a label counts as a member with zero points.
                    data.pointsAmount == 0 && data.loyaltyLevelLabel != null ->
                        LoyaltyProgramMember.ZeroPoints(
                            data.loyaltyLevel ?: 0,
                            data.maxLoyaltyLevel ?: 0,
                            data.loyaltyLevelLabel!!,
                            data.cashbackPercent ?: 0
                        )
                    // A negative or missing pointsAmount, or a missing label, falls through to
                    // null.
                    data.pointsAmount != null &&
                            data.loyaltyLevelLabel != null &&
                            data.pointsAmount!! > 0 -> LoyaltyProgramMember.Points(
                        data.pointsAmount!!,
                        data.loyaltyLevel ?: 0,
                        data.maxLoyaltyLevel ?: 0,
                        data.loyaltyLevelLabel!!,
                        data.cashbackPercent ?: 0
                    )
                    else -> null
                }
                // Wraps any recognised program in Ok, and an unrecognised shape becomes a
                // detail-less Error.
                loyaltyProgram()?.let(LoyaltyProgramResult.Status::Ok) ?:
                LoyaltyProgramResult.Status.Error(null, null)
            }
        }
    } ?: LoyaltyProgramResult.Status.Error(null, null)
}
