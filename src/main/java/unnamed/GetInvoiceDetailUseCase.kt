package unnamed

/**
 * Получение деталей счёта через шлюз раздела оплат.
 */
class GetInvoiceDetailUseCase(val toggles: AnxietyTestGateway)
