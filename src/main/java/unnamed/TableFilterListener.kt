/*
 * Callback for a changed table filter, which receives a session service.
 */
package unnamed

interface TableFilterListener {
    fun onTableFilterChanged(sessionService: SessionService)
}
