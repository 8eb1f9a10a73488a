/*
 * Holds one PaymentSource2, exposed unchanged as the public delegate property.
 */
package unnamed

class PaymentSourceHolder(val delegate: PaymentSource2)
