/*
 * Holds a PinAuthRepository as its only member and has no behaviour of its own.
 */
package unnamed

class PinAuthHolder (val service: PinAuthRepository)
