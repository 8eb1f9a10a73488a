/*
 * Builds a payment client for the given activity from Google Pay options whose environment is set
 * to 1.
 */
package unnamed

class ResponseFactory : GooglePayClientFactory {
    override fun create(activity: ActivityProvider): PaymentClient {
        val builder = GooglePay.Options.Builder()
        builder.environment = 1
        val options = GooglePay.Options(builder)
        val api = GooglePay.paymentsApi
        return PaymentClient(activity, options)
    }
}
