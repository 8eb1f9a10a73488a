package unnamed

/**
 * Wraps one RecommendedTestsRepository under the name payment and adds no behavior.
 */
class PaymentHolder(val payment: RecommendedTestsRepository)
