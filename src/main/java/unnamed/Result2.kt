/*
 * Closed result: Success carries invoice details, and Failure is built from a message.
 */
package unnamed

sealed class Result2 {

    class Success(val data: PaymentsInvoiceDetailModel) : Result2()

    class Failure(errorMessage: String) : Result2()
}
