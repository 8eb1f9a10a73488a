/*
 * Carries one LocationSource reference, which may be null.
 */
package unnamed

class ResponseHolder2(val location: LocationSource?)
