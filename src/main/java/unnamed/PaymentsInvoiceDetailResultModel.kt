package unnamed

/**
 * Результат загрузки деталей счёта: данные счёта или ошибка.
 */
sealed class PaymentsInvoiceDetailResultModel {
    class Success(val data: PaymentsInvoiceDetailModel) : PaymentsInvoiceDetailResultModel()
    object Error : PaymentsInvoiceDetailResultModel()
}
