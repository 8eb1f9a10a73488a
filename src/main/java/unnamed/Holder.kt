/*
 * Wraps a single nullable ReferralsListGateway, fixed once it is constructed.
 */
package unnamed

class Holder(val value: ReferralsListGateway?)
