/*
 * A listener contract with separate callbacks for a closed and a failed connection.
 */
package unnamed

interface ConnectionListener {
    fun onConnectionClosed()

    fun onConnectionFailed()
}
