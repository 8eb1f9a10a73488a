/*
 * Holds a LoyaltyService and exposes it as useCase.
 */
package unnamed

class UseCaseHolder(val useCase: LoyaltyService)
