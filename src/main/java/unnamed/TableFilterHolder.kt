/*
 * Holds a SessionService, exposed as source, with no behaviour of its own.
 */
package unnamed

class TableFilterHolder(val source: SessionService)
