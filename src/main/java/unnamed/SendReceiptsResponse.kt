/*
 * Response body of sending receipts, adding no fields to ApiResponse2.
 */
package unnamed

class SendReceiptsResponse : ApiResponse2()
