/*
 * Holds one DoctorsDataProvider, exposed read-only as gateway.
 */
package unnamed

class DoctorsGatewayHolder(val gateway: DoctorsDataProvider)
