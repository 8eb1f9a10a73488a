/*
 * Holds one AnxietyTestGateway, exposed unchanged as the public delegate property.
 */
package unnamed

class AnxietyTestGatewayHolder(val delegate: AnxietyTestGateway)
