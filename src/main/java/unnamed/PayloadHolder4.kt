/*
 * Wraps one read-only reference given at construction, adding no behaviour.
 */
package unnamed

class PayloadHolder4(val payload: AnxietyTestGateway)
