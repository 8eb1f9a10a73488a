/*
 * Wraps one AnxietyTestGateway as item, adding no behaviour of its own.
 */
package unnamed

class SummaryDataEhrsForPayUseCase(val item: AnxietyTestGateway)
