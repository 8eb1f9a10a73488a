package unnamed

/**
 * Wraps one AnxietyTestGateway and adds no behaviour of its own.
 */
class DataHolder2(val item: AnxietyTestGateway)
