/*
 * GatewayRepository2 only stores a DetailsRepository as screen and has no behaviour.
 */
package unnamed

class GatewayRepository2(
    val screen: DetailsRepository,
)
